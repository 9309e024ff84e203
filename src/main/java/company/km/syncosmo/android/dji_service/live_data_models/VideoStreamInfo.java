/*
 * Immutable pair of a playback status code and the blob it concerns, built either from a raw code
 * or from the SDK's MediaPlaybackState.
 */
package company.km.syncosmo.android.dji_service.live_data_models;

import dji.sdk.keyvalue.value.media.MediaPlaybackState;
import dji.sdk.keyvalue.value.media.PlaybackStatus;

/**
 * Playback state of the shown video. Status: 1 playing, 2 paused, 3 stopped, 4 buffering, 5
 * error.
 */
public class VideoStreamInfo {
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_STOPPED = 3;

    private final int _status;
    private final String _blobId;

    private VideoStreamInfo(int status, String blobId) {
        _status = status;
        _blobId = blobId;
    }

    /**
     * Takes the code as given, unchecked, so it may be any of the documented values.
     */
    public static VideoStreamInfo status(int status, String blobId) {
        return new VideoStreamInfo(status, blobId);
    }

    /**
     * From the camera's playback report.
     */
    public static VideoStreamInfo status(MediaPlaybackState state, String blobId) {
        PlaybackStatus status = state.getStatus();
        // Only playing, paused and stopped are mapped; any other SDK status becomes 0, which
        // matches none of the named constants.
        int code = status == PlaybackStatus.PLAYING ? STATUS_PLAYING
                : status == PlaybackStatus.PAUSED ? STATUS_PAUSED
                : status == PlaybackStatus.STOPPED ? STATUS_STOPPED : 0;
        return new VideoStreamInfo(code, blobId);
    }

    public int getStatus() {
        return _status;
    }

    public String getBlobId() {
        return _blobId;
    }
}
