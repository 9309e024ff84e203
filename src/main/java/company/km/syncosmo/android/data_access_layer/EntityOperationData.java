/*
 * Settings of an operation, parsed by Gson from the JSON in EntityOperation.Data and written back
 * through setDataObject. A section absent from that JSON stays null, and each getter below returns
 * its field unchanged, null included.
 */
package company.km.syncosmo.android.data_access_layer;

import company.km.syncosmo.android.dji_service.blobs.IOperationData;
import company.km.syncosmo.android.dji_service.blobs.timelapse.BlobDataHyperLapse;

/**
 * The settings an operation runs with, and the error it failed with.
 */
public class EntityOperationData implements IOperationData {
    public OperationErrorData ErrorData;
    public OperationExportSettings ExportSettings;
    public OperationTrimSettings TrimSettings;
    public BlobDataHyperLapse HyperlapseSettings;

    @Override
    public OperationExportSettings getOperationExportSettings() {
        return ExportSettings;
    }

    @Override
    public OperationTrimSettings getTrimSettings() {
        return TrimSettings;
    }

    @Override
    public BlobDataHyperLapse getHyperlapseSettings() {
        return HyperlapseSettings;
    }
}
