/*
 * Immutable pair passed along with a request: both references are fixed at construction and
 * returned as given.
 */
package company.km.syncosmo.android.model;

import company.km.syncosmo.android.data_access_layer.OperationExportSettings;
import company.km.syncosmo.android.dji_service.blobs.timelapse.BlobDataHyperLapse;

/**
 * The settings a request runs with: how to export, and the hyperlapse to make.
 */
public class ProcessExportSettingsModel {
    private final OperationExportSettings _exportSettings;
    private final BlobDataHyperLapse _hyperlapseSettings;

    /**
     * Takes the two as they are, with no null check, so either getter can return null.
     */
    public ProcessExportSettingsModel(OperationExportSettings exportSettings, BlobDataHyperLapse hyperlapseSettings) {
        _exportSettings = exportSettings;
        _hyperlapseSettings = hyperlapseSettings;
    }

    public OperationExportSettings getExportSettings() {
        return _exportSettings;
    }

    public BlobDataHyperLapse getHyperlapseSettings() {
        return _hyperlapseSettings;
    }
}
