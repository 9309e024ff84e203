package company.km.syncosmo.android.dji_service.blobs;

import android.view.View;

import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.dji_service.live_data_models.VideoStreamInfo;

/**
 * Plays video blobs in a view; the playback state arrives through getVideoStreamInfo.
 */
public interface IVideoBlobContext {
    void playBlob(IMediaBlob blob, View videoView);

    void playBlob(IMediaBlob blob, View videoView, long from);

    /**
     * Loads the blob without starting playback.
     */
    void prepare(IMediaBlob blob, View videoView, long from);

    void resumeBlob(IMediaBlob blob);

    void stopBlob(IMediaBlob blob);

    void pauseBlob(IMediaBlob blob);

    void attachVideoView(IMediaBlob blob, View videoView);

    LiveData<VideoStreamInfo> getVideoStreamInfo();

    void seekToMs(long ms);
}
