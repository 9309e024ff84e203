/*
 * Drives video playback of one media file at a time through the connection's media manager.
 * prepare and playBlob store a pending VideoPlaybackTask; tryCapture promotes it to active and
 * starts it with preparePlayData, then playVideo posted on the connection looper's handler. Pause,
 * resume, stop and view attach act only when the given blob matches the active task. Playback
 * state updates from the SDK go to onUpdate, which applies the initial seek and stop positions,
 * grabs a preview frame and publishes VideoStreamInfo through LiveData. release clears the pending
 * and active slots only while they still hold the given task, so late callbacks for an old task
 * leave a newer one in place.
 */
package company.km.syncosmo.android.dji_service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.live_data_models.VideoStreamInfo;
import company.km.syncosmo.android.dji_service.views.ViewVideoStreamV2;

import dji.media.DJIMediaManager;
import dji.media.callback.ICallback;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.media.MediaPlaybackState;
import dji.sdk.keyvalue.value.media.PlaybackStatus;

import java.util.concurrent.atomic.AtomicReference;

public class DjiUnitVideoMediaManager implements IDjiUnitVideo {

    final DJIMediaManager _mediaManager;
    /**
     * Runs on the connection's looper; playVideo, seeks from onUpdate and pause attempts are
     * posted here, and playVideoFile drops every callback still queued.
     */
    final Handler _handler;
    private static final int RETRY_COUNT = 1;
    private static final String TAG = "SyncDji";

    @Override
    public ISync4DjiContext getContext() {
        return _context;
    }

    /**
     * Task whose file is being played; non-null means isActive.
     */
    final AtomicReference<VideoPlaybackTask> _activeTask = new AtomicReference<>(null);
    /**
     * Set by prepare and taken by tryCapture; a newer prepare replaces a pending task that has not
     * been captured yet.
     */
    final AtomicReference<VideoPlaybackTask> _pendingTask = new AtomicReference<>(null);

    private final ISync4DjiContext _context;
    private final Sync4DjiDeviceConnection _connection;
    private final MutableLiveData<VideoStreamInfo> _videoStreamData;

    DjiUnitVideoMediaManager(ISync4DjiContext context, Sync4DjiDeviceConnection connection) {
        _context = context;
        _connection = connection;
        _mediaManager = connection.getMediaManager();
        _videoStreamData = new MutableLiveData<>();
        // Playback state updates reach onUpdate only when the connection has a media manager.
        if (_mediaManager != null) {
            _mediaManager.listenPlayBackState((i, i1, mediaPlaybackState) ->
                    onUpdate(i, i1, mediaPlaybackState));
        }
        _handler = new Handler(connection.getLooper());
    }

    @Override
    public void playBlob(IMediaBlob blob, View view) {
        playBlob(blob, view, 0);
    }

    @Override
    public void playBlob(IMediaBlob blob, View view, long initPositionMs) {
        prepare(blob, view, initPositionMs, true);
    }

    @Override
    public void prepare(IMediaBlob blob, View view, long initPositionMs) {
        prepare(blob, view, initPositionMs, false);
    }

    private void prepare(IMediaBlob blob, View view, long initPositionMs, boolean autoPlay) {
        // Non-video blobs, or a connection without playback support, leave the pending slot
        // unchanged; a video blob must be a DjiBlob for the cast to succeed.
        if (blob.isVideo() && _connection.isVideoPlaybackSupported()) {
            final VideoPlaybackTask task = new VideoPlaybackTask(_connection,
                    (DjiBlob) blob, view, initPositionMs, autoPlay);
            this._pendingTask.set(task);
        }
    }

    @Override
    public void pauseBlob(IMediaBlob blob) {
        final VideoPlaybackTask activeTask = _activeTask.get();
        if (VideoPlaybackTask.equals(activeTask, blob)) {
            _mediaManager.pauseVideo(activeTask.getFileIndex(), new ICallback<BoolMsg>() {
                @Override
                public void onSuccess(@NonNull BoolMsg boolMsg) {
                }

                @Override
                public void onFailed(int i, String s) {
                }
            });
        }
    }

    @Override
    public void resumeBlob(IMediaBlob blob) {
        final VideoPlaybackTask activeTask = _activeTask.get();
        // Acts only on the active task: a STOPPED task is restarted through playVideoFile, and any
        // other status is resumed.
        if (VideoPlaybackTask.equals(activeTask, blob)) {
            // try set playing state
            if (activeTask.getPlaybackStatus() == PlaybackStatus.STOPPED) {
                playVideoFile(activeTask);
            } else {
                _mediaManager.resumeVideo(activeTask.getFileIndex(), _playCallback);
            }
        }
    }

    @Override
    public void stopBlob(IMediaBlob blob) {
        final VideoPlaybackTask activeTask = _activeTask.get();
        if (VideoPlaybackTask.equals(activeTask, blob)) {
            _mediaManager.stopVideo(activeTask.getFileIndex(), new ICallback<BoolMsg>() {
                @Override
                public void onSuccess(@NonNull BoolMsg boolMsg) {
                    // release video playback resources
                    if (VideoPlaybackTask.equals(_activeTask.get(), blob)) {
                        // The active slot may have changed before this callback, so release
                        // happens only while the blob is still active; on failure the task is
                        // released anyway.
                        release(activeTask);
                    }
                }

                @Override
                public void onFailed(int i, String s) {
                    logError(i, s);
                    release(activeTask);
                }
            });
        }
    }

    @Override
    public void play() {
        // Same restart-or-resume choice as resumeBlob, but for whatever task is active.
        final VideoPlaybackTask activeTask = _activeTask.get();
        if (activeTask == null) {
            return;
        }
        // try set playing state
        if (activeTask.getPlaybackStatus() == PlaybackStatus.STOPPED) {
            playVideoFile(activeTask);
        } else {
            _mediaManager.resumeVideo(activeTask.getFileIndex(), _playCallback);
        }
    }

    private ICallback<BoolMsg> _playCallback = new ICallback<BoolMsg>() {

        @Override
        public void onSuccess(@NonNull BoolMsg boolMsg) {

        }

        @Override
        public void onFailed(int i, String s) {
        }
    };

    final void logError(int i, String s) {
        Log.v(TAG, i + " :   " + s);
    }

    @Override
    public void pause() {
        if (isActive()) {
            tryPause();
        }
    }

    @Override
    public void seekTo(final long positionMs) {
        final VideoPlaybackTask activeTask = _activeTask.get();
        if (activeTask != null) {
            // Negative positions are clamped to zero before conversion.
            final long pos = positionMs < 0 ? 0 : positionMs;
            _mediaManager.seekVideo(getSeekMsg(pos), new ICallback<BoolMsg>() {
                @Override
                public void onSuccess(@NonNull BoolMsg boolMsg) {
                    Log.v(TAG, "ok");
                }

                @Override
                public void onFailed(int i, String s) {
                    Log.v(TAG, s + i);
                }
            });
        }
    }

    private String getSeekMsg(long positionMs) {
        // Milliseconds become whole seconds by integer division, e.g. 1999 becomes 1, then are
        // sent as the JSON text of an IntMsg.
        return new IntMsg((int) (positionMs / 1000)).toJson().toString();
    }

    @Override
    public void seekToMs(long positionInMs) {
        if (positionInMs < 0) {
            return;
        }
        final VideoPlaybackTask activeTask = _activeTask.get();
        if (activeTask != null) {
            // The stop position makes onUpdate pause once playback reaches it; negative input
            // returns before anything changes.
            activeTask.setStopPosition(positionInMs);
            _mediaManager.seekVideo(getSeekMsg(positionInMs), new ICallback<BoolMsg>() {
                @Override
                public void onSuccess(@NonNull BoolMsg boolMsg) {
                }

                @Override
                public void onFailed(int i, String s) {
                }
            });
        }
    }

    private void tryPause() {
        tryPause(1);
    }

    /**
     * Attempt i is posted after i*20 ms (20, 40, up to 100 ms); each failure schedules the next
     * attempt, and after attempt 5 it gives up; the task is captured when the attempt is
     * scheduled.
     */
    final void tryPause(int i) {
        if (i > 5) {
            return;
        }
        Log.d("SynDji", String.valueOf(i));
        final VideoPlaybackTask activeTask = _activeTask.get();
        if (activeTask == null) {
            return;
        }
        _handler.postDelayed(() -> {
            _mediaManager.pauseVideo(activeTask.getFileIndex(), new ICallback<BoolMsg>() {
                @Override
                public void onSuccess(@NonNull BoolMsg boolMsg) {
                }

                @Override
                public void onFailed(int code, String s) {
                    // retry with the next attempt number
                    tryPause(i + 1);
                }
            });
        }, i * 20);
    }

    @Override
    public void attachVideoView(IMediaBlob blob, View view) {
        final VideoPlaybackTask activeTask = _activeTask.get();
        if (VideoPlaybackTask.equals(activeTask, blob)) {
            activeTask.attachView(this, view);
        }
    }

    final void release(VideoPlaybackTask activeTask) {
        // compareAndSet clears a slot only if it still holds this task.
        _pendingTask.compareAndSet(activeTask, null);
        _activeTask.compareAndSet(activeTask, null);
    }

    @Override
    public boolean waiting() {
        return _pendingTask.get() != null || isActive();
    }

    @Override
    public boolean isActive() {
        return _activeTask.get() != null;
    }

    @Override
    public boolean tryCapture() {
        final VideoPlaybackTask newTask = _pendingTask.getAndSet(null);
        if (newTask == null) {
            return false;
        }
        final PlaybackStatus status = newTask.getPlaybackStatus();
        if (status == PlaybackStatus.STOPPED || status == PlaybackStatus.UNKNOWN) {

            final VideoPlaybackTask activeTask = _activeTask.get();
            if (!VideoPlaybackTask.equals(activeTask, newTask)) {
                _activeTask.set(newTask);
                playVideoFile(newTask);
            }
            return true;
        } else {
            return false;
        }
    }

    private void playVideoFile(final VideoPlaybackTask task) {
        // Clearing the handler cancels pause attempts and seeks left from the previous task, and
        // posting null resets the stream info before the new file starts.
        _handler.removeCallbacksAndMessages(null);
        _videoStreamData.postValue(null);
        task.attachPlayer(this);
        _mediaManager.preparePlayData(task.getFileIndex(), new ICallback<BoolMsg>() {
            @Override
            public void onSuccess(@NonNull BoolMsg boolMsg) {
                Log.v(TAG, boolMsg.getValue().toString());
                _handler.post(() -> {
                    _mediaManager.playVideo(task.getFileIndex(), new ICallback<BoolMsg>() {
                        @Override
                        public void onSuccess(@NonNull BoolMsg boolMsg) {
                            task.resetError();
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            // When nextError() is below 1, the task moves from active back to
                            // pending (only if pending is empty) so the next tryCapture retries
                            // it; otherwise it is released and the error logged.
                            if (task.nextError() < 1) {
                                _activeTask.compareAndSet(task, null);
                                _pendingTask.compareAndSet(null, task);
                            } else {
                                release(task);
                                logError(i, s);
                            }
                        }
                    });
                });
            }

            @Override
            public void onFailed(int i, String s) {
                Log.v(TAG, i + " :   " + s);
                release(task);
            }
        });
    }

    @Override
    public boolean tryRelease() {
        tryPause();
        return true;
    }

    @Override
    public LiveData<VideoStreamInfo> getVideoStreamInfo() {
        return _videoStreamData;
    }

    /**
     * Ignored when no task is active or the update is for another file index.
     */
    private void onUpdate(int i, int j, MediaPlaybackState mediaPlaybackState) {
        final VideoPlaybackTask activeTask = _activeTask.get();
        if (activeTask != null) {
            final int fi = mediaPlaybackState.getFileIndex();
            if (fi != activeTask.getFileIndex()) {
                return;
            }
            VideoStreamInfo info;
            PlaybackStatus status = mediaPlaybackState.getStatus();
            final PlaybackStatus previousStatus = activeTask.getPlaybackStatus();
            // The reported position is scaled by 1000 into the millisecond units of the stop and
            // initial positions, e.g. 12.345 becomes 12345.
            final long pos = (long) (Math.abs(mediaPlaybackState.getPlayingPosition().doubleValue() * 1000));
            final long initPos = activeTask.getInitPositionInMillis();
            // While the last recorded status is PLAYING and the task is not initialised, a
            // positive initial position triggers a posted seek to it and nothing is published.
            if (previousStatus == PlaybackStatus.PLAYING && !activeTask.isInit() && initPos > 0) {
                // seek to init position
                Log.v(TAG, "init start position");
                _handler.post(() -> {
                    seekToMs(initPos);
                });
            } else if ((previousStatus == PlaybackStatus.PLAYING || previousStatus == PlaybackStatus.PAUSED) && status == PlaybackStatus.STOPPED) {
                // Moving from PLAYING or PAUSED to STOPPED records the status, posts a seek back
                // to the initial position and publishes the stopped state.
                Log.v(TAG, "stopped");
                // notify playback completed
                activeTask.setPlaybackStatus(status);
                _handler.post(() -> {
                    seekTo(initPos);
                });
                info = VideoStreamInfo.status(mediaPlaybackState, activeTask.getBlobId());
                _videoStreamData.postValue(info);
            } else {
                final long stopPos = activeTask.getStopPositionInMillis();
                // A reached stop position pauses playback, e.g. stop 5000 with position 5200
                // resets the stop position, starts pause attempts and refreshes the view without
                // publishing.
                if ((stopPos >= 0 && stopPos <= pos)) {
                    // stop
                    activeTask.resetStopPosition(stopPos);
                    tryPause();
                    Log.v(TAG, "seek to position and stop");
                    activeTask.refreshView();
                } else if (previousStatus == status && status != PlaybackStatus.PLAYING) {
                    // status unchanged, nothing to report
                } else {
                    if (pos < 0) {
                        return;
                    }
                    // A preview frame is taken when a PLAYING update falls between 800 and 1200
                    // ms; unchanged non-playing statuses are skipped above, while repeated PLAYING
                    // updates keep publishing positions.
                    if (status == PlaybackStatus.PLAYING && pos > 800 && pos <= 1200) {
                        checkPreview(activeTask);
                    }
                    activeTask.setPlaybackStatus(status);
                    info = VideoStreamInfo.status(mediaPlaybackState, activeTask.getBlobId());
                    _videoStreamData.postValue(info);
                }
            }
        }
    }

    /**
     * Done at most once per task: skipped when the task already has a preview or has no view, and
     * a null bitmap is ignored.
     */
    private void checkPreview(VideoPlaybackTask activeTask) {
        // taking preview!
        if (activeTask.hasPreview()) {
            return;
        }
        final ViewVideoStreamV2 view = activeTask.getView();
        if (view == null) {
            return;
        }
        final Bitmap preview = view.getBitmap();
        if (preview != null) {
            getContext().getBlobContext().attachVideoPreview(activeTask.getBlob(), preview);
        }
    }
}
