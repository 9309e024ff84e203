/*
 * Requests camera file lists for one device and reports them through a callback. Storage locations
 * are queued by camera-key listeners: once when the SD card is reported verified and again after
 * photo-count changes. tryCapture claims the active flag and pushes a file-list Task to the front
 * of the task manager with this object as holder; the Task callbacks deliver the list and then a
 * teardown that dequeues the head location. While no location is queued, waiting, capture and
 * release go to the operation queue provider for this device id. The media manager's file-list
 * state is tracked so no list is requested while it syncs or deletes.
 */
package company.km.syncosmo.android.dji_service;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.IOperationQueueProvider;

import dji.media.task.Task;
import dji.media.task.TaskManager;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.DJIKeyManager;
import dji.sdk.keyvalue.key.DJICameraKey;
import dji.sdk.keyvalue.value.camera.CameraStorageLocation;
import dji.sdk.keyvalue.value.file.FileLocation;
import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.media.MediaFileDownloadRequest;
import dji.sdk.keyvalue.value.media.MediaFileListRequest;
import dji.sdk.keyvalue.value.media.MediaFileListState;
import dji.sdk.keyvalue.value.media.MediaRequestType;
import dji.sdk.keyvalue.value.media.MediaTaskDefer;
import dji.sdk.keyvalue.value.media.MediaTaskDuplicate;
import dji.sdk.keyvalue.value.media.MediaTaskPriority;
import dji.sdk.keyvalue.value.media.MediaTaskRequest;
import dji.sdk.keyvalue.value.media.MediaTaskResponse;
import dji.sdk.keyvalue.value.media.MediaTaskType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DjiUnitContent implements IDjiMediaUnit, Task.ITaskResponseHolder {

    /**
     * Pending storage locations; the head is the one being listed and is removed by release.
     */
    private final ArrayDeque<CameraStorageLocation> _queue = new ArrayDeque<>();
    /**
     * Set only by a successful compare-and-set in capture, cleared by release and by the transient
     * error codes.
     */
    private final AtomicBoolean _isActive = new AtomicBoolean(false);
    /**
     * Volatile because the media manager listener writes it and isFilesBusy reads it.
     */
    private volatile MediaFileListState _fileListState = MediaFileListState.UNKNOWN;
    private final IOperationQueueProvider _queueProvider;
    private final TaskManager _taskManager;
    /**
     * Receives a blobs location code, a storage status and the file list.
     */
    private final Functions.IAction3<Integer, EStorageStatus, List<MediaFile>> _blobsListCallback;
    private final Handler _handler;
    private final String _deviceId;
    /**
     * Gates the photo-count listener so no resync is queued before the card is verified.
     */
    private AtomicBoolean _isSdCardVerified = new AtomicBoolean(false);

    private int getBlobsLocation(CameraStorageLocation location) {
        // EMMC maps to internal storage, SDCARD1 to the extended SD card, and every other
        // location, SDCARD included, to SDCARD.
        return location == CameraStorageLocation.EMMC ? BlobsLocation.INTERNAL_STORAGE : location == CameraStorageLocation.SDCARD1 ? BlobsLocation.SDCARD_EXTENDED : BlobsLocation.SDCARD;
    }

    private String getDeviceId(){
        return _deviceId;
    }

    DjiUnitContent(ISync4DjiContext context, Sync4DjiDeviceConnection connection, IOperationQueueProvider provider,
                     Functions.IAction3<Integer, EStorageStatus, List<MediaFile>> action){
        _blobsListCallback = action;
        _queueProvider = provider;
        _taskManager = connection.getTaskManager();
        _deviceId = connection.getDeviceId();
        bindCallbacks();

        _handler = new Handler(connection.getLooper());
        // Registered on the connection's looper; each TRUE report of the verified key enqueues
        // SDCARD again.
        _handler.post(() ->
                DJIKeyManager.listen(DJICameraKey.create(connection.getId(), 0, DJICameraKey.KeyCameraSDCardVerified),
                        this, (key, old, current) -> {
                            if (current != null && Boolean.TRUE.equals(current.getValue())) {
                                _isSdCardVerified.set(true);
                                _queue.add(CameraStorageLocation.SDCARD);
                            }
                        }));
        connection.getMediaManager().listenFileListState(this::onMediaFileListStateChanged);
    }

    private void onMediaFileListStateChanged(final MediaFileListState state){
        _fileListState = state;
        Log.v("SyncDji", state.name());
    }

    @Override
    public boolean waiting() {
        // True while a local location is pending or the provider holds an operation for this
        // device.
        return !_queue.isEmpty() || _queueProvider.hasOperation(getDeviceId());
    }

    @Override
    public boolean isActive() {
        // Active if a file list is in flight, the media manager is syncing or deleting, or the
        // provider is busy for this device.
        return _isActive.get() || isFilesBusy() || _queueProvider.isActive(getDeviceId());
    }

    @Override
    public boolean tryCapture() {
        // False only when there is no local location, nothing is active and the provider has no
        // operation.
        if (_queue.isEmpty() && !isActive() && !_queueProvider.hasOperation(getDeviceId())) {
            return false;
        }
        // Queued locations take precedence over provider operations; the list is requested only by
        // the caller that wins capture, so a second call while active returns false.
        if (!_queue.isEmpty()) {
            boolean capture = capture();
            if (capture) {
                syncFiles();
            }
            return capture;
        }
        return _queueProvider.tryCapture(getDeviceId());
    }

    @Override
    public boolean tryRelease() {
        // Refuses while any location is still queued; otherwise the provider decides.
        return _queue.isEmpty() && _queueProvider.tryRelease(getDeviceId());
    }

    private void syncFiles() {
        // While the media manager is busy nothing is requested and the active flag set by capture
        // is left as is.
        if (isFilesBusy()) {
            return;
        }
        CameraStorageLocation location = _queue.peek();
        if (location == null) {
            return;
        }
        FileLocation fileLocation = getFileLocation(location);
        // An unmapped location is dropped through release so it does not hold the head of the
        // queue.
        if (fileLocation == FileLocation.UNKNOWN) {
            release();
            return;
        }
        MediaFileListRequest fileListRequest = new MediaFileListRequest();
        fileListRequest.setLocation(fileLocation);
        fileListRequest.setIsAllList(true);
        fileListRequest.setSubType(MediaRequestType.ORIGIN);
        fileListRequest.setCount(-1);
        fileListRequest.setIndex(1);

        // High priority, duplicates not merged, and deferred tasks go back to the queue; pushFront
        // puts it ahead of tasks already queued.
        MediaTaskRequest request = new MediaTaskRequest();
        request.setPriority(MediaTaskPriority.HIGH);
        request.setDuplicateType(MediaTaskDuplicate.NONE);
        request.setDeferType(MediaTaskDefer.BACK_TO_QUEUE);
        request.setType(MediaTaskType.FILE_LIST);
        request.setListReq(Collections.singletonList(fileListRequest));

        Task task = new Task(request);
        // Routes the list and teardown callbacks of this task to this object.
        task.setHolder(this);
        _taskManager.pushFront(task);
    }

    @Override
    public void onListReqForward(@Nullable MediaFileListRequest mediaFileListRequest, int i, int i1) {
        Log.v("SyncDji", i + ": " + i1);
    }

    @Override
    public void onListReqResponse(@NonNull List<MediaFile> list) {
        // A successful list is reported with status OK. The teardown that follows dequeues the
        // head location and clears the flag.
        notifyListChanges(BlobsLocation.DEVICE, EStorageStatus.OK, list);
    }

    @Override
    public void onDataReqForward(@Nullable MediaFileDownloadRequest mediaFileDownloadRequest, int i, int i1) {

    }

    @Override
    public void onDataReqResponse(@Nullable MediaFileDownloadRequest mediaFileDownloadRequest, byte[] bytes, long l) {

    }

    @Override
    public void onRequestTearDown(int i, @Nullable MediaTaskResponse mediaTaskResponse) {
        // Every teardown goes through processError, which always ends in release.
        processError(i, "test list");
    }

    private void processError(final int code, final String message) {
        Log.v("SyncDji", message + ": " + code);
        // These codes only clear the active flag; release follows either way.
        if (DJIErrorCode.INVALID_REQUEST_IN_CURRENT_STATE.value() == code ||
                DJIErrorCode.REQUEST_TIMEOUT.value() == code ||
                DJIErrorCode.COMMAND_INTERRUPTED.value() == code ||
                DJIErrorCode.EXECUTION_FAILED.value() == code ||
                DJIErrorCode.FILE_LIST_UPDATE_ERROR.value() == code) {
            _isActive.set(false);
        } else if (DJIErrorCode.FILE_LIST_NOT_EXIST.value() == code ||
                DJIErrorCode.DOWNLOAD_ABORT_BY_FIRMWARE_UNKNOWN.value() == code) {
            notifyListChanges(BlobsLocation.SDCARD,
                    EStorageStatus.NOT_FOUND,
                    new ArrayList<>());
        }
        release();
    }

    private FileLocation getFileLocation(CameraStorageLocation location) {
        // Locations other than EMMC, SDCARD and SDCARD1 yield UNKNOWN, which syncFiles treats as
        // unusable.
        switch (location) {
            case EMMC:
                return FileLocation.INTERNAL_STORAGE;
            case SDCARD:
                return FileLocation.SD_CARD;
            case SDCARD1:
                return FileLocation.EXTENDED_SD_CARD;
            default:
                return FileLocation.UNKNOWN;
        }
    }

    private boolean capture() {
        // Succeeds for exactly one caller until release or an error clears the flag.
        return _isActive.compareAndSet(false, true);
    }

    private void release() {
        // Removes the head location; on an empty queue poll returns null and only the flag is
        // cleared.
        _queue.poll();
        _isActive.set(false);
    }

    private boolean isFilesBusy(MediaFileListState state) {
        // Only syncing and deleting count as busy.
        return state == MediaFileListState.SYNCING ||
                state == MediaFileListState.DELETING;
    }

    private boolean isFilesBusy() {
        return isFilesBusy(_fileListState);
    }

    private void notifyListChanges(int location, EStorageStatus status, List<MediaFile> list) {
        _blobsListCallback.run(location, status, list);
    }

    private void bindCallbacks() {
        // Once the SD card is verified, any change of the available photo count schedules a resync
        DJIKeyManager.listen(DJICameraKey.create(DJICameraKey.KeySDCardAvailablePhotoCount), this,
                (key, old, current) -> {
                    // Ignores reports before SD card verification and any report whose old or new
                    // value is null.
                    if (!_isSdCardVerified.get() || old == null || current == null) {
                        return;
                    }
                    // Enqueues the SD card on the handler thread after 100 ms.
                    _handler.postDelayed(() -> { _queue.add(CameraStorageLocation.SDCARD); }, 100);
                });
    }
}
