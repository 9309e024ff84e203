package dji.media;

import dji.jni.CameraDevice;
import dji.media.callback.ICallback;
import dji.sdk.common.CallBack;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.media.MediaBatchFileRequestResult;
import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.media.MediaFileListState;
import dji.sdk.keyvalue.value.media.MediaPlaybackState;
import dji.sdk.keyvalue.value.media.PlaybackStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the SDK's media manager of one product, answered by the stand-in camera on its
 * thread. It pushes the camera's file list state (SYNCING while a TaskManager lists, DELETING while
 * files are deleted, then IDLE), deletes card files, and plays one card video at a time: each
 * playback call pushes the playback state, and so does every TICK_MS of playing until the video's
 * end, where it stops. A call for a file that is not a card video, or out of turn, fails with
 * INVALID_PARAM or INVALID_REQUEST_IN_CURRENT_STATE.
 */
public class DJIMediaManager {
    private static final long TICK_MS = 250;
    private static final Set<DJIMediaManager> sManagers = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));
    private static final ScheduledExecutorService sClock =
            Executors.newSingleThreadScheduledExecutor(CameraDevice.threads("camera-playback"));

    private final int productId;
    private volatile CallBack<MediaFileListState> fileListStateListener;
    private volatile PlaybackStateListener playbackStateListener;

    /**
     * Playback state, used on the camera's thread only; the position is in seconds.
     */
    private int playIndex = -1;
    private int durationMs;
    private PlaybackStatus status = PlaybackStatus.STOPPED;
    private double position;
    private long playStart;
    private ScheduledFuture<?> ticks;

    public interface PlaybackStateListener {
        void onUpdate(int productId, int componentIndex, MediaPlaybackState state);
    }

    private interface Operation {
        DJIErrorCode run();
    }

    public DJIMediaManager(int productId) {
        this.productId = productId;
        sManagers.add(this);
    }

    public void listenFileListState(CallBack<MediaFileListState> listener) {
        fileListStateListener = listener;
    }

    public void listenPlayBackState(PlaybackStateListener listener) {
        playbackStateListener = listener;
    }

    /**
     * Called by the camera when its file list state changes.
     */
    public static void onFileListState(int productId, MediaFileListState state) {
        synchronized (sManagers) {
            for (DJIMediaManager manager : sManagers) {
                CallBack<MediaFileListState> listener = manager.fileListStateListener;
                if (manager.productId == productId && listener != null) {
                    listener.invoke(state);
                }
            }
        }
    }

    /**
     * Files that are not on the card, or cannot be deleted, come back as failed.
     */
    public void deleteFileList(List<MediaFile> files, ICallback<MediaBatchFileRequestResult> callback) {
        CameraDevice.worker.execute(() -> {
            if (!CameraDevice.addresses(productId)) {
                callback.onFailed(DJIErrorCode.DISCONNECTED.value(), DJIErrorCode.DISCONNECTED.name());
                return;
            }
            onFileListState(productId, MediaFileListState.DELETING);
            List<MediaFile> failed = new ArrayList<>();
            for (MediaFile mediaFile : files) {
                File file = CameraDevice.file(mediaFile.getFileIndex());
                if (file == null || !file.delete()) {
                    failed.add(mediaFile);
                }
            }
            onFileListState(productId, MediaFileListState.IDLE);
            CameraDevice.refreshCard();
            callback.onSuccess(new MediaBatchFileRequestResult(failed));
        });
    }

    public void preparePlayData(int fileIndex, ICallback<BoolMsg> callback) {
        answer(callback, () -> {
            File file = CameraDevice.file(fileIndex);
            if (file == null || !CameraDevice.isVideo(file)) {
                return DJIErrorCode.INVALID_PARAM;
            }
            playIndex = fileIndex;
            durationMs = CameraDevice.durationMs(file);
            return play(PlaybackStatus.STOPPED, 0);
        });
    }

    public void playVideo(int fileIndex, ICallback<BoolMsg> callback) {
        answer(callback, () -> fileIndex != playIndex ? DJIErrorCode.INVALID_REQUEST_IN_CURRENT_STATE
                : play(PlaybackStatus.PLAYING, position()));
    }

    public void pauseVideo(int fileIndex, ICallback<BoolMsg> callback) {
        answer(callback, () -> fileIndex != playIndex || status != PlaybackStatus.PLAYING
                ? DJIErrorCode.INVALID_REQUEST_IN_CURRENT_STATE : play(PlaybackStatus.PAUSED, position()));
    }

    public void resumeVideo(int fileIndex, ICallback<BoolMsg> callback) {
        answer(callback, () -> fileIndex != playIndex || status == PlaybackStatus.PLAYING
                ? DJIErrorCode.INVALID_REQUEST_IN_CURRENT_STATE : play(PlaybackStatus.PLAYING, position()));
    }

    public void stopVideo(int fileIndex, ICallback<BoolMsg> callback) {
        answer(callback, () -> fileIndex != playIndex ? DJIErrorCode.INVALID_REQUEST_IN_CURRENT_STATE
                : play(PlaybackStatus.STOPPED, 0));
    }

    /**
     * The JSON is an IntMsg of seconds; the position stays within the video.
     */
    public void seekVideo(String secondsJson, ICallback<BoolMsg> callback) {
        answer(callback, () -> {
            IntMsg seconds = IntMsg.fromJson(secondsJson);
            if (seconds == null || playIndex < 0) {
                return DJIErrorCode.INVALID_PARAM;
            }
            double limit = durationMs > 0 ? durationMs / 1000.0 : Double.MAX_VALUE;
            return play(status, Math.max(0, Math.min(seconds.getValue(), limit)));
        });
    }

    private void answer(ICallback<BoolMsg> callback, Operation operation) {
        CameraDevice.worker.execute(() -> {
            DJIErrorCode code = CameraDevice.addresses(productId) ? operation.run() : DJIErrorCode.DISCONNECTED;
            if (code == DJIErrorCode.NO_ERROR) {
                callback.onSuccess(new BoolMsg(true));
            } else {
                callback.onFailed(code.value(), code.name());
            }
        });
    }

    private DJIErrorCode play(PlaybackStatus newStatus, double newPosition) {
        status = newStatus;
        position = newPosition;
        playStart = System.nanoTime();
        if (ticks != null) {
            ticks.cancel(false);
            ticks = null;
        }
        if (status == PlaybackStatus.PLAYING) {
            ticks = sClock.scheduleAtFixedRate(() -> CameraDevice.worker.execute(this::tick), TICK_MS, TICK_MS,
                    TimeUnit.MILLISECONDS);
        }
        push();
        return DJIErrorCode.NO_ERROR;
    }

    private void tick() {
        if (status != PlaybackStatus.PLAYING) {
            return;
        }
        if (durationMs > 0 && position() * 1000 >= durationMs) {
            play(PlaybackStatus.STOPPED, 0);
        } else {
            push();
        }
    }

    private double position() {
        return status == PlaybackStatus.PLAYING ? position + (System.nanoTime() - playStart) / 1e9 : position;
    }

    private void push() {
        PlaybackStateListener listener = playbackStateListener;
        if (listener != null) {
            listener.onUpdate(productId, 0, new MediaPlaybackState(playIndex, status, position()));
        }
    }
}
