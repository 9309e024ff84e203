package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.data_access_layer.OperationExportSettings;
import company.km.syncosmo.android.data_access_layer.OperationTrimSettings;
import company.km.syncosmo.android.dji_service.blobs.timelapse.BlobDataHyperLapse;

public interface IOperationData {
    OperationExportSettings getOperationExportSettings();

    OperationTrimSettings getTrimSettings();

    BlobDataHyperLapse getHyperlapseSettings();
}
