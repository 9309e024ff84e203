/*
 * Deletes the group's media from the device in one batch call through the DJI media manager. Null,
 * video and panorama entries, and blobs with no device MediaFile, are left out. The SDK callback
 * is moved onto the common executor; the action succeeds only if the result lists no failed files,
 * and fails if the manager is absent or the call fails. Timeouts and cancel are both off, so the
 * outcome comes only from the callback.
 */
package company.km.syncosmo.android.dji_service.blobs;

import android.util.Log;

import androidx.annotation.NonNull;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import dji.media.DJIMediaManager;
import dji.media.callback.ICallback;
import dji.sdk.keyvalue.value.media.MediaBatchFileRequestResult;
import dji.sdk.keyvalue.value.media.MediaFile;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class BlobActionDeleteRemote extends BlobActionMulti implements ICallback<MediaBatchFileRequestResult> {
    /**
     * Separate from the base class's private start time: set just before the request and used only
     * to log how long it took.
     */
    private long _startTime;

    BlobActionDeleteRemote(BlobOperationGroup group, float weight) {
        this(group, TYPE_REMOVE_REMOTE, weight);
    }

    private BlobActionDeleteRemote(BlobOperationGroup group, int actionType, float weight) {
        super(group, actionType, weight);
    }

    @Override
    ExecutorService getExecutor() {
        return COMMON_EXECUTOR;
    }

    @Override
    protected boolean isTimeoutSupport() {
        return false;
    }

    @Override
    public void onSuccess(@NonNull MediaBatchFileRequestResult result) {
        getExecutor().execute(() -> {
            long finishTime = System.nanoTime();
            // TimeUnit.convert truncates, so 2.7 s is logged as "2 seconds".
            Log.v("SyncDji",  TimeUnit.SECONDS.convert(finishTime - _startTime, TimeUnit.NANOSECONDS) + " seconds");

            // One failed file fails the whole action, even if the other files were deleted.
            if (Functions.isEmpty(result.getFailedFiles())) {
                onSuccess();
            } else {
                onFailure();
            }
        });
    }

    @Override
    public void onFailed(int error, String description) {
        getExecutor().execute(this::onFailure);
    }

    @Override
    protected void startAsync() {
        IBlobOperationContext context = getOperationsContext();
        DJIMediaManager manager = context.getMediaManager();
        // With no media manager, nothing is sent and the action fails.
        if (manager != null) {
            ArrayList<MediaFile> files = new ArrayList<>();
            for (BlobOperation operation : getOperation().getGroup()) {
                DjiBlob blob = operation.getBlob();
                if (blob == null || blob.isVideoEntry() || blob.isPanoEntry()) continue;
                MediaFile file = context.getMediaFile(blob);
                if (file != null) {
                    files.add(file);
                }
            }
            _startTime = System.nanoTime();
            // Sent even when every entry was skipped and the list is empty.
            manager.deleteFileList(files, this);
        } else {
            onFailure();
        }
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }
}
