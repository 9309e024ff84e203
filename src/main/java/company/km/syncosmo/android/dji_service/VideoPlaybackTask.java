/*
 * Holds the state of one playback of a media blob in a player view: the start position, an
 * optional stop position, the last playback status, an error counter and a one-shot init flag. The
 * view is held through a weak reference, so the task does not keep it alive, and the view can be
 * swapped later by attachView. The device's MediaFile is looked up by blob id in the connection
 * handler's file snapshot on each call. Tasks match a blob by id, and match each other by blob id
 * plus the views they currently reference.
 */
package company.km.syncosmo.android.dji_service;

import android.view.View;

import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.views.ViewVideoStreamV2;

import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.media.PlaybackStatus;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class VideoPlaybackTask {
    private static final long FRAME_OFFSET = 100;
    /**
     * Sentinel shared by the error counter and the stop position, meaning "nothing recorded".
     */
    private static final int EMPTY = -1;

    /**
     * Starting at EMPTY makes the first nextError() return 0, the second 1, and so on;
     * resetError() restarts this count.
     */
    private final AtomicInteger _errorsCounter = new AtomicInteger(EMPTY);
    private final AtomicBoolean _isInit = new AtomicBoolean(false);
    private long _initPosition;
    private AtomicLong _stopPosition;
    private PlaybackStatus _playbackStatus = PlaybackStatus.UNKNOWN;
    private final Sync4DjiDeviceConnection _connection;
    private WeakReference<View> _playerViewRef;
    private final DjiBlob _blob;


    VideoPlaybackTask(Sync4DjiDeviceConnection connection, DjiBlob blob, View view, long initPosition) {
        this(connection, blob, view, initPosition, true);
    }

    /**
     * With keepStop true the stop position stays EMPTY (-1). With false it starts at initPosition,
     * so a task built at 5000 ms also stops at 5000 ms.
     */
    VideoPlaybackTask(Sync4DjiDeviceConnection connection, DjiBlob blob, View view, long initPosition, boolean keepStop) {
        _stopPosition = new AtomicLong(EMPTY);
        _blob = blob;
        _initPosition = initPosition;
        _connection = connection;
        if (!keepStop) {
            _stopPosition.set(initPosition);
        }
        _playerViewRef = new WeakReference<>(view);
    }

    public boolean equals(IMediaBlob mediaBlob) {
        return mediaBlob != null && _blob.getId().equals(mediaBlob.getId());
    }

    public boolean equals(VideoPlaybackTask task) {
        // Views are compared by their current referents, so two tasks for the same blob whose
        // views have both been collected compare equal, since both give null.
        return task != null && _blob.getId().equals(task.getBlobId()) && Objects.equals(_playerViewRef.get(), task._playerViewRef.get());
    }

    public static boolean equals(VideoPlaybackTask playbackTask, IMediaBlob mediaBlob) {
        return playbackTask != null && playbackTask.equals(mediaBlob);
    }

    public static boolean equals(VideoPlaybackTask playbackTask, VideoPlaybackTask otherTask) {
        return playbackTask != null && playbackTask.equals(otherTask);
    }

    public String getBlobId() {
        return _blob.getId();
    }

    public DjiBlob getBlob() {
        return _blob;
    }

    long getInitPositionInMillis() {
        return _initPosition;
    }

    PlaybackStatus getPlaybackStatus() {
        return _playbackStatus;
    }

    void setPlaybackStatus(PlaybackStatus playbackStatus) {
        this._playbackStatus = playbackStatus;
    }

    int nextError() {
        return _errorsCounter.incrementAndGet();
    }

    void resetError() {
        _errorsCounter.set(EMPTY);
    }

    MediaFile getMediaFile() {
        Sync4DjiHandlerRemote handler = _connection.getHandler();
        // Yields null when there is no handler, or when the snapshot has no entry for this blob
        // id.
        return handler == null ? null : handler.getFilesSnapshot().get(getBlobId());
    }

    int getFileIndex() {
        // Valid only while getMediaFile() is non-null, meaning a handler exists and its snapshot
        // holds this blob.
        return getMediaFile().getFileIndex();
    }

    long getStopPositionInMillis() {
        return _stopPosition.get();
    }

    void resetStopPosition(long stopPosition) {
        // Clears the stop position only if it still equals the given value. If 3000 was replaced
        // by 4000 in the meantime, resetStopPosition(3000) leaves 4000 in place.
        _stopPosition.compareAndSet(stopPosition, EMPTY);
    }

    void attachView(IDjiUnitVideo djiUnit, View view) {
        // The old view is dropped first. A null view just detaches, with no player set.
        this._playerViewRef = new WeakReference<>(view);
        if (view != null) {
            attachPlayer(djiUnit);
        }
    }

    void refreshView() {
        ViewVideoStreamV2 view = getView();
        if (view != null) {
            view.refreshView();
        }
    }

    boolean hasPreview() {
        return _blob.isLocal() || _blob.getPreviewName() != null;
    }

    <T extends View> T getView() {
        // Unchecked cast: the caller's target type decides the type, so a view of another type
        // fails with ClassCastException at the caller's assignment.
        return (T) _playerViewRef.get();
    }

    void setStopPosition(long stopPosition) {
        this._stopPosition.set(stopPosition);
    }

    boolean isInit(){
        // Returns the previous flag and sets it in the same step, so it yields false only on the
        // very first call and true after that.
        return _isInit.getAndSet(true);
    }

    /**
     * Needs a live view that is a ViewVideoStreamV2, since the weak referent is cast directly.
     */
    void attachPlayer(IDjiUnitVideo djiUnit) {
        ((ViewVideoStreamV2) getView()).setPlayer(djiUnit);
    }
}
