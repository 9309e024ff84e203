/*
 * Deletes the group's blobs from the device as well as locally. The inherited local pass runs
 * first; its onLocalDeleted hook then sends one batch delete for the group's media files through
 * the DJI media manager, with this object as the callback. On success, the blob records are
 * deleted on the executor before the action reports success; a missing manager or a failed
 * callback ends as a failure.
 */
package company.km.syncosmo.android.dji_service.blobs;

import androidx.annotation.NonNull;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.log.LogWriter;

import dji.media.DJIMediaManager;
import dji.media.callback.ICallback;
import dji.sdk.keyvalue.value.media.MediaBatchFileRequestResult;

import java.util.ArrayList;

class BlobActionDeleteFull extends BlobActionDeleteLocal implements ICallback<MediaBatchFileRequestResult> {

    BlobActionDeleteFull(BlobOperationGroup group, float weight) {
        super(group, TYPE_TASKS_REMOVE, weight);
    }

    @Override
    protected void onLocalDeleted() {
        IBlobOperationContext context = getOperationsContext();
        DJIMediaManager manager = context.getMediaManager();
        if (manager != null) {
            // Each operation's blob is mapped to its device MediaFile, and the whole group goes in
            // one request.
            manager.deleteFileList(Functions.map(getOperation().getGroup(), operation -> context.getMediaFile(operation.getBlob())), this);
        } else {
            onFailure();
        }
    }

    @Override
    public void onSuccess(@NonNull MediaBatchFileRequestResult result) {
        // The SDK callback is moved onto the action's executor. An error while deleting records is
        // logged only, and success is reported anyway.
        getExecutor().execute(() -> {
            try {
                ArrayList<DjiBlob> blobs = Functions.map(getOperation().getGroup(), BlobOperation::getBlob);
                getOperationsContext().deleteBlobs(blobs);
            } catch (Exception e) {
                LogWriter.e(e);
            }
            super.onSuccess();
        });
    }

    @Override
    public void onFailed(int error, String description) {
        // The SDK error code and description are not passed on; the failure is reported with no
        // error data.
        super.onFailure();
    }
}
