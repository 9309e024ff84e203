/*
 * Downloads one drone media file into a local file, resuming from the bytes the file already
 * holds, and marks the blob as local when done. startDownload builds a single-item SDK task whose
 * ActionTask holder receives data chunks, tear-down and errors. Each chunk is appended through a
 * buffered stream on a one-thread executor, so writes, the final flush and close, and error
 * handling run in the order they were queued. A successful tear-down moves the file into the data
 * directory and updates blob state. Errors either fail the action or stop it so it can be started
 * again, and connection-type errors are limited to a fixed retry count.
 */
package company.km.syncosmo.android.dji_service.blobs;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.dji_service.Sync4DjiHandlerLocal;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.log.LogWriter;

import dji.media.task.Task;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.media.MediaFileDownloadRequest;
import dji.sdk.keyvalue.value.media.MediaFileListRequest;
import dji.sdk.keyvalue.value.media.MediaRequestType;
import dji.sdk.keyvalue.value.media.MediaTaskPriority;
import dji.sdk.keyvalue.value.media.MediaTaskRequest;
import dji.sdk.keyvalue.value.media.MediaTaskResponse;
import dji.sdk.keyvalue.value.media.MediaTaskType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BlobActionDownload extends BlobActionSingle {
    private static final int RETRY_COUNT = 5;
    private static final String DIR_SUFFIX = "_origin";
    /**
     * 8 MiB (8 * 1024 * 1024). The buffer is never larger than this, and it is smaller when less
     * than this remains to download.
     */
    private static final int BUFFER_SIZE = 8388608;
    /**
     * One thread is shared by every download action, so all writes for all downloads are
     * serialized. A chunk queued before tear-down is always written before the stream is flushed
     * and closed.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(1);
    /**
     * Starts at -1 so the first connection-type error increments it to 0. Such errors keep
     * stopping the action for a retry while the new value is below RETRY_COUNT, which gives five
     * stops and a failure on the sixth error. This class never resets it.
     */
    private final AtomicInteger _abortCounter = new AtomicInteger(-1);

    private long _remainingSize;
    /**
     * Opened fresh by each startDownload in append mode, then written, flushed and closed only on
     * EXECUTOR.
     */
    private OutputStream _outStream;
    private ActionTask _actionTask;
    /**
     * True until a download task is built, and true again after the current task stops, so
     * isActive reports false before the first start.
     */
    private boolean _stopped = true;

    BlobActionDownload(BlobOperation operation, float weight) {
        super(operation, TYPE_DOWNLOAD, weight);
    }

    BlobActionDownload(BlobOperation operation, int actionType, float weight) {
        super(operation, actionType, weight);
    }

    @Override
    ExecutorService getExecutor() {
        return EXECUTOR;
    }

    protected MediaFile getMediaFile(IMediaBlob blob) {
        return getOperationsContext().getMediaFile(blob);
    }

    @Override
    protected void startAsync() {
        DjiBlob item = getBlob();
        if (item.isLocal()) {
            onSuccess();
            return;
        }

        startDownload(null);
    }

    /**
     * A null downloadSize requests the rest of the file, starting at the current local length. A
     * non-null value limits the request to that many bytes from the same offset. Missing media
     * metadata ends the action through onStop rather than through failure.
     */
    void startDownload(Integer downloadSize) {
        DjiBlob item = getBlob();
        MediaFile mediaFile = getMediaFile(item);
        if (mediaFile == null) {
            onStop();
            return;
        }

        _stopped = false;
        final MediaTaskRequest downloadRequest = new MediaTaskRequest();
        downloadRequest.setType(MediaTaskType.FILE_DATA);
        downloadRequest.setPriority(MediaTaskPriority.MIDDLE);
        File file = getTargetFile(item);
        List<MediaFileDownloadRequest> list = new ArrayList<>();
        list.add(getItemRequest(mediaFile, file, downloadSize));
        downloadRequest.setDataReq(list);

        Task task = new Task(downloadRequest);
        // With a fixed downloadSize, progress counts from 0 up to that size. Otherwise it counts
        // from the bytes already on disk up to the full blob size, so 40 MB saved of a 100 MB blob
        // starts progress at 40 MB.
        long totalSize, currentSize = 0;
        if (downloadSize != null)
            totalSize = downloadSize.intValue();
        else {
            currentSize = file.length();
            totalSize = item.size();
        }

        // Replacing the task makes onStopDownload ignore stop events from any earlier
        // ActionTask.
        _actionTask = new ActionTask(this, task, file, totalSize, currentSize);
        try {
            // A file already at full size gives a buffer size of 0, which BufferedOutputStream
            // rejects with an exception. That case lands in the catch below and fails the action.
            int bufSize = getBufferSize(mediaFile, file);
            // Append mode keeps the bytes already downloaded, which matches the request offset set
            // to the file's current length.
            _outStream = new BufferedOutputStream(new FileOutputStream(file, true), bufSize);
        } catch (Exception e) {
            LogWriter.e(e);
            super.onFailure();
            return;
        }

        // Queued only after _actionTask and _outStream are set, because the task's callbacks use
        // both.
        getOperationsContext().getTaskManager().pushBack(task);
    }

    private int getBufferSize(MediaFile mediaFile, File file) {
        // Remaining is the media size minus the local length. For example, 3,000,000 bytes left
        // gives a 3,000,000-byte buffer, and 20,000,000 left gives 8,388,608. The range check
        // keeps the int cast from overflowing.
        long remaining = mediaFile.getFileSize() - file.length();
        //noinspection ConditionCoveredByFurtherCondition
        return remaining <= Integer.MAX_VALUE ?
                Math.min((int) remaining, BUFFER_SIZE) :
                BUFFER_SIZE;
    }

    /**
     * Creates the per-file directory if needed and names the file after the blob's identifier, so
     * a later start finds and extends the same partial file.
     */
    private File getTargetFile(DjiBlob item) {
        File targetDir = getTargetDir(item);
        if (!targetDir.exists())
            targetDir.mkdir();

        return new File(targetDir, getTargetFileName(item));
    }

    private MediaFileDownloadRequest getItemRequest(MediaFile mediaFile, File file, Integer downloadSize) {
        MediaFileDownloadRequest downloadRequest = new MediaFileDownloadRequest();
        downloadRequest.setIndex(mediaFile.getFileIndex());
        downloadRequest.setSubIndex(mediaFile.getSubIndex());
        downloadRequest.setSegSubIndex(mediaFile.getSegSubIndex());
        downloadRequest.setType(MediaRequestType.ORIGIN);
        // The offset equals the bytes already on disk, which lets an interrupted download resume
        // instead of starting over.
        downloadRequest.setOffSet(file.length());
        if (downloadSize != null) {
            downloadRequest.setDataSize(downloadSize);
        }

        downloadRequest.setCount(1);
        return downloadRequest;
    }

    protected File getTargetDir(IMediaBlob item) {
        // The directory sits under the export dir and is named by the identifier plus "_origin".
        // The mkdir result is ignored, so a failure only shows when the stream is opened.
        File targetDir = new File(StorageUtil.getExportDir(getContext()), item.getFileIdentifier() + DIR_SUFFIX);
        if (!targetDir.exists())
            targetDir.mkdir();

        return targetDir;
    }

    @SuppressWarnings("WeakerAccess")
    String getTargetFileName(DjiBlob item) {
        return item.getFileIdentifier();
    }

    @Override
    public boolean isActive() {
        // Also false while no download task is running, even if the base action counts as active.
        return super.isActive() && !_stopped;
    }

    /**
     * Stops the action only for the current ActionTask.
     */
    protected void onStopDownload(ActionTask actionTask) {
        if (_actionTask == actionTask) {
            _stopped = true;
            onStop();
        }
    }

    @Override
    protected void stopAsync(boolean force) {
        super.stopAsync(force);
        stopDownload();
    }

    /**
     * Cancellation is asynchronous: the action stops only once the task manager reports NO_ERROR.
     * Any other result is logged, and the action stays as it is.
     */
    void stopDownload() {
        ActionTask actionTask = _actionTask;
        if (actionTask != null) {
            getOperationsContext().getTaskManager().cancel(actionTask._task, errorCode -> {
                Log.v("SyncDji", "Download cancel:" + errorCode);
                if (errorCode == DJIErrorCode.NO_ERROR.value()) {
                    onStopDownload(actionTask);
                } else {
                    LogWriter.d(String.valueOf(errorCode));
                }
            });
        } else {
            // With no task ever started, onStopDownload(null) matches the null _actionTask and
            // stops at once.
            onStopDownload(actionTask);
        }
    }

    /**
     * Moves the finished file into the data directory under the same name. If the rename fails,
     * the file stays in its download directory and only a debug log is written.
     */
    private void validateFilePath(File file) {
        File dataDir = StorageUtil.getDataDir(getContext());
        File result = new File(dataDir, file.getName());
        if (!file.renameTo(result)) {
            LogWriter.d(String.format(Locale.US, "Can't move file from dir: %s", file.getName()));
        }
    }

    /**
     * Receives the SDK callbacks for one download task and forwards data, tear-down and errors to
     * the owning action along with itself, so the action can tell the current task from a replaced
     * one.
     */
    @SuppressWarnings("unused")
    protected static final class ActionTask implements Task.ITaskResponseHolder {
        private final Task _task;
        private final BlobActionDownload _action;
        private final File _file;
        private final long _total;
        /**
         * Set on a successful tear-down. The next data response after that logs its size once and
         * clears the flag.
         */
        private final AtomicBoolean _completed = new AtomicBoolean(false);
        /**
         * Bytes received so far. For a resumed download it starts at the on-disk length, and it is
         * updated on the SDK callback thread.
         */
        private long _current;

        ActionTask(BlobActionDownload action, Task task, File file, long total, long current) {
            _action = action;
            _task = task;
            // Registers this holder so the SDK task delivers its responses here.
            task.setHolder(this);
            _file = file;
            _total = total;
            _current = current;
        }

        @Override
        public void onDataReqForward(@Nullable MediaFileDownloadRequest request, int cameraIndex, int count) {
        }

        @Override
        public void onListReqForward(@Nullable MediaFileListRequest request, int cameraIndex, int count) {

        }

        @Override
        public void onDataReqResponse(@Nullable MediaFileDownloadRequest request, byte[] bytes, long l) {
            if (_completed.compareAndSet(true, false))
                Log.v("SyncDji", bytes != null ? String.valueOf(bytes.length) : "null bytes");

            // A null chunk ends the callback before any write or progress update.
            if (bytes == null)
                return;

            // Only queues the write, so the progress below is updated before the bytes reach the
            // file.
            _action.writeData(bytes);

            _current += bytes.length;
            // Passes l divided by 8 as the rate. onDownloadRate skips the rate when that value is
            // 0 or less.
            _action.onDownloadRate(_total, _current, l / 8);
        }

        @Override
        public void onListReqResponse(@NonNull List<MediaFile> list) {

        }

        @Override
        public void onRequestTearDown(int i, @Nullable MediaTaskResponse mediaTaskResponse) {
            Log.v("SyncDji", "Download Tear Down:" + i);
            // Only NO_ERROR counts as completion. Every other code goes through the error
            // classification in onDownloadError.
            if (DJIErrorCode.NO_ERROR.value() == i) {
                _completed.set(true);
                _action.onDownloadTearDown(this);
            } else {
                _action.onDownloadError(i, this);
            }
        }
    }

    @Override
    protected long getRemainingSize() {
        // Cached from progress updates. When it is 0 or less it is recomputed as the blob size
        // minus the local file length, so a 100 MB blob with 30 MB on disk gives 70 MB.
        if (_remainingSize <= 0) {
            DjiBlob item = getBlob();
            _remainingSize = item.size() - getTargetFile(item).length();
        }

        return _remainingSize;
    }

    private void onDownloadTearDown(ActionTask actionTask) {
        // Queued on the same executor as the writes, so every chunk received before tear-down is
        // written before the flush.
        getExecutor().execute(() -> {
            try {
                _outStream.flush();
                _outStream.close();
            } catch (Exception e) {
                LogWriter.e(e);
                // критично: файл может быть неполным
                onFailure();
                return;
            }
            // Runs only if flush/close succeeded.
            onDownloadCompleted(actionTask);
        });
    }

    /**
     * Errors while moving the file or updating blob state are only logged, and the action still
     * reports success.
     */
    protected void onDownloadCompleted(ActionTask actionTask) {
        try {
            validateFilePath(actionTask._file);
            DjiBlob item = getBlob();
            applyLocalState(item);
            // The hyperlapse parent is marked local only when the group reports the hyperlapse
            // complete. Otherwise null is passed, and applyLocalState skips it.
            if (item.isHyperLapseEntry()) {
                DjiBlob parent = getOperation().getGroup()
                                               .isHyperlapseCompleted(item) ?
                        (DjiBlob) item.getParent() :
                        null;
                applyLocalState(parent);
            }
            Sync4DjiHandlerLocal.applyLocalPreview(getContext(), item);
            getOperationsContext().updateBlob(item);
        } catch (Exception e) {
            LogWriter.e(e);
        }

        onSuccess();
    }

    /**
     * Sets bit 0 of FileState and LocalFlag without touching other bits, then saves the blob. A
     * null item does nothing.
     */
    private void applyLocalState(DjiBlob item) {
        if (item == null) return;

        EntityBlob entity = item.getEntity();
        entity.FileState |= 1;
        entity.LocalFlag |= 1;
        getOperationsContext().updateBlob(item);
    }

    /**
     * Runs after any queued writes. The stream is closed first, so a restart can open a new one on
     * the same file.
     */
    private void onDownloadError(int i, ActionTask actionTask) {
        getExecutor().execute(() -> {
            try {
                if (_outStream != null)
                    _outStream.close();
            } catch (Exception e) {
                // не критично
            }

            // Empty data or an invalid-state request fails at once. Connection or firmware aborts
            // stop for a retry until the counter runs out. MEDIA_TASK_ABORT and MEDIA_TASK_CANCEL
            // only stop the action, and any other code fails it.
            if (isFileError(i)) {
                onFailure();
            } else if (isServerOrConnectionError(i)) {
                if (_abortCounter.incrementAndGet() < RETRY_COUNT) {
                    onStopDownload(actionTask);
                } else {
                    onFailure();
                }
            } else if (isClientAbortedError(i)) {
                onStopDownload(actionTask);
            } else {
                onFailure();
            }
        });
    }

    private static boolean isServerOrConnectionError(int i) {
        return DJIErrorCode.DOWNLOAD_ABORT_BY_FIRMWARE.value() == i ||
                DJIErrorCode.DISCONNECTED.value() == i ||
                DJIErrorCode.EXECUTION_FAILED.value() == i ||
                DJIErrorCode.COMMAND_INTERRUPTED.value() == i ||
                DJIErrorCode.DOWNLOAD_ABORT_BY_FIRMWARE_FORCE.value() == i ||
                DJIErrorCode.SYSTEM_ERROR.value() == i ||
                DJIErrorCode.DOWNLOAD_ABORT_BY_FIRMWARE_SESSION_REALLOC.value() == i ||
                DJIErrorCode.DOWNLOAD_ABORT_BY_FIRMWARE_SESSION_ALLOC_ERROR.value() == i ||
                DJIErrorCode.REQUEST_TIMEOUT.value() == i;
    }

    private static boolean isClientAbortedError(int i) {
        return DJIErrorCode.MEDIA_TASK_ABORT.value() == i ||
                DJIErrorCode.MEDIA_TASK_CANCEL.value() == i;
    }

    private static boolean isFileError(int i) {
        return DJIErrorCode.DOWNLOADED_EMPTY_DATA.value() == i ||
                DJIErrorCode.INVALID_REQUEST_IN_CURRENT_STATE.value() == i;
    }

    /**
     * The remaining size is set on the callback thread, while progress and rate are posted to the
     * shared COMMON_EXECUTOR.
     */
    protected void onDownloadRate(long total, long current, long bps) {
        _remainingSize = total - current;
        BlobAbstractAction.COMMON_EXECUTOR.execute(() -> {
            super.onProgress(total, current);
            if (bps > 0)
                super.onRate(bps);
        });
    }

    /**
     * Each chunk is written in arrival order by the single-thread executor. A write error cancels
     * the task and fails the action.
     */
    private void writeData(byte[] bytes) {
        getExecutor().execute(() -> {
            try {
                _outStream.write(bytes);
            } catch (Exception e) {
                LogWriter.e(e);
                stopDownload();
                onFailure();
            }
        });
    }
}
