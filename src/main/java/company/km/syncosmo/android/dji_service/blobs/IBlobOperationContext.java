package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.data_access_layer.EntityOperation;
import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;
import company.km.syncosmo.android.dji_service.extensions.OperationStatus;

import dji.media.DJIMediaManager;
import dji.media.task.TaskManager;
import dji.sdk.keyvalue.value.media.MediaFile;

import java.util.List;

/**
 * Services a blob operation relies on while it runs: the DJI media and task managers, the
 * application context, and callbacks through which it reports transfer rate, progress per action
 * type and status changes. It also reads, adds, updates and deletes blobs, resolves a blob to the
 * SDK's MediaFile, and persists operation entities singly or in batches.
 */
public interface IBlobOperationContext {

    DJIMediaManager getMediaManager();

    TaskManager getTaskManager();

    ISync4DjiContext getContext();

    void onOperationRateChanged(IOperation operation, IBlobAction processAction, long rate);

    void onOperationProgressChanged(IOperation operation, int actionType, ActionProgressStamp progressStamp);

    void onOperationStatusChanged(IOperation operation, OperationStatus status);

    /**
     * Estimated time left for the operation, given its current action and the size left to process.
     */
    long getEta(IOperation operation, IBlobAction processAction, long size);

    List<IMediaBlob> getHyperlapseEntries(IMediaBlob remoteFile);

    IMediaBlob getBlob(String identifier);
    void addBlob(EntityBlob entity);
    void deleteBlob(DjiBlob blob);
    void deleteBlobs(List<DjiBlob> blobs);
    void updateBlob(DjiBlob blob);
    MediaFile getMediaFile(IMediaBlob blob);
    void updateOperation(EntityOperation operation);
    void updateOperations(List<EntityOperation> operations);
    long nextCreationDate(DjiBlob blob);
}
