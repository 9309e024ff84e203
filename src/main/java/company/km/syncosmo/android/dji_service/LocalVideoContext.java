/*
 * Plays locally stored video files for media blobs through a single ExoPlayer instance created at
 * construction, attaching it to whichever PlayerView the caller supplies. playBlob and prepare
 * resolve the blob's video path to a data file and URI, then prepare the player with or without
 * autoplay and an optional start position. The id of the blob last prepared gates resume and view
 * reattachment, and it tags every status posted. A player listener maps ExoPlayer state changes
 * and errors to VideoStreamInfo status codes published through LiveData.
 */
package company.km.syncosmo.android.dji_service;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.IVideoBlobContext;
import company.km.syncosmo.android.dji_service.live_data_models.VideoStreamInfo;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.ui.ViewUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class LocalVideoContext implements IVideoBlobContext {

    private final ISync4DjiContext _context;
    private final SimpleExoPlayer _player;
    /**
     * Held weakly so the player does not keep a detached view alive; it starts empty, so
     * resumeBlob returns early until a view is attached.
     */
    private WeakReference<PlayerView> _playerViewRef = new WeakReference<>(null);
    private DefaultDataSourceFactory _mediaDataSourceFactory;
    private MutableLiveData<VideoStreamInfo> _videoStreamData;
    /**
     * Set by every playBlob or prepare call that reaches a non-null view; resumeBlob and the
     * public attachVideoView ignore any other blob.
     */
    private String _currentBlobId;

    LocalVideoContext(ISync4DjiContext context) {
        _context = context;
        // Must run after _context is assigned, because createPlayer reads it; it also fills
        // _mediaDataSourceFactory, which getMediaSource relies on.
        _player = createPlayer(context.getApplicationContext());
        _videoStreamData = new MutableLiveData<>();
    }

    @Override
    public void playBlob(IMediaBlob blob, @Nullable View videoView) {
        // A start of -1 means no seek, and the player prepares from the default position.
        playBlob(blob, videoView, -1);
    }

    @Override
    public void playBlob(IMediaBlob blob, @Nullable View videoView, long from) {
        playBlob(blob, videoView, from, true);
    }

    @Override
    public void prepare(IMediaBlob blob, @Nullable View videoView, long from) {
        // Same path as playing, but with playWhenReady false, so the video loads paused at from.
        playBlob(blob, videoView, from, false);
    }

    /**
     * Returns without loading anything when no view is given, so a null view only detaches the
     * previous one. The path and id are read outside the try block, so exceptions from them reach
     * the caller, while failures while preparing are logged.
     */
    private void playBlob(IMediaBlob blob, @Nullable View videoView, long from, boolean playWhenReady) {
        PlayerView view = attachVideoView(videoView);
        if (view == null)
            return;
        String videoPath = blob.getVideoInfo().getPath();
        _currentBlobId = blob.getId();
        try {
            view.setPlayer(_player);
            _player.setPlayWhenReady(playWhenReady);
            // For from = 2500 the player seeks to 2500 ms and then prepares with resetPosition
            // false, keeping that seek; for from = -1 it skips the seek and prepares with
            // resetPosition true.
            if (from >= 0)
                _player.seekTo(from);
            // resetState true clears the state left by the previously prepared media.
            _player.prepare(getMediaSource(StorageUtil.getDataFile(_context, videoPath)), from < 0, true);

        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void resumeBlob(IMediaBlob blob) {
        // Resumes only when a view is still held and the blob is the one last prepared; a null
        // blob, a collected view or another blob is ignored.
        if (blob == null)
            return;
        PlayerView view = _playerViewRef.get();
        if (view == null)
            return;
        String currentVideoId = blob.getId();
        if (!currentVideoId.equals(_currentBlobId))
            return;
        try {
            _player.setPlayWhenReady(true);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void stopBlob(IMediaBlob blob) {
        // The blob is not consulted; stop(true) also drops the loaded media, so nothing plays
        // again until playBlob or prepare runs.
        _player.stop(true);
    }

    @Override
    public void pauseBlob(IMediaBlob blob) {
        try {
            _player.setPlayWhenReady(false);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Casts the given View to PlayerView, so any other view type throws ClassCastException. A null
     * view detaches the player from the previously held view, while a non-null one is made visible
     * and given focus. Either way the weak reference now holds the new view, even when it is null.
     */
    private PlayerView attachVideoView(@Nullable View newView) {
        PlayerView view = _playerViewRef.get();
        if (newView == null) {
            if (view != null)
                view.setPlayer(null);
        } else {
            ViewUtils.visibility(newView, View.VISIBLE);
            newView.requestFocusFromTouch();
        }
        PlayerView result = (PlayerView) newView;
        _playerViewRef = new WeakReference<>(result);
        return result;
    }

    @Override
    public void attachVideoView(IMediaBlob blob, View videoView) {
        // Only the blob last prepared may be reattached; for any other blob the current view is
        // left as it is.
        if (!blob.getId().equals(_currentBlobId))
            return;
        PlayerView view = attachVideoView(videoView);
        if (view != null)
            try {
                view.setPlayer(_player);
            } catch (Exception e) {
                LogWriter.e(e);
            }
    }

    @Override
    public LiveData<VideoStreamInfo> getVideoStreamInfo() {
        return _videoStreamData;
    }

    /**
     * Builds the player with a default renderers factory and an adaptive track selector, and
     * registers both listeners. As a side effect it stores the data source factory, built with the
     * bandwidth meter, for later media sources.
     */
    private SimpleExoPlayer createPlayer(Context context) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        _mediaDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "mediaPlayerSample"), bandwidthMeter);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(
                context,
                new DefaultRenderersFactory(_context.getApplicationContext()),
                trackSelector);
        player.addListener(_playerEventListener);
        player.addVideoListener(_videoListener);
        return player;
    }

    /**
     * Milliseconds; ExoPlayer reports C.TIME_UNSET from getDuration while the duration is unknown.
     */
    public long getCurrentPosition() {
        return _player.getCurrentPosition();
    }

    public long getDuration() {
        return _player.getDuration();
    }

    /**
     * Wraps the file's URI from StorageUtil in an extractor source built on the factory that
     * createPlayer created.
     */
    private MediaSource getMediaSource(File file) {
        return new ExtractorMediaSource
                .Factory(_mediaDataSourceFactory)
                .createMediaSource(StorageUtil.uriFromFile(_context.getApplicationContext(), file));
    }

    @Override
    public void seekToMs(long ms) {
        _player.seekTo(ms);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * createPlayer registers it.
     */
    private final Player.EventListener _playerEventListener = new Player.EventListener() {
        @Override
        public void onLoadingChanged(boolean isLoading) {

            LogWriter.d("Loading test");
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // VideoStreamInfo status codes; 0 means nothing is posted
            int event = 4;

            // Ready maps to 1 when playing and 2 when paused, and not ready while paused maps to
            // 2. Playing while buffering keeps 4, ended rewinds and pauses without posting, and
            // any other state while playing, such as idle, posts nothing.
            if (playbackState == Player.STATE_READY) {
                if (playWhenReady) {
                    event = 1;
                } else {
                    event = 2;
                }
            } else if (playWhenReady) {
                switch (playbackState) {
                    case Player.STATE_ENDED:
                        /*
                         * Swap to beginning of file and pause on finish
                         */
                        _player.seekTo(0);
                        _player.setPlayWhenReady(false);
                        event = 0;
                        break;
                    case Player.STATE_BUFFERING:
                        break;
                    default:
                        event = 0;
                        break;
                }
            } else {
                event = 2;
            }
            if (event == 0)
                return;

            postStatus(VideoStreamInfo.status(event, _currentBlobId));
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogWriter.e(error);
            // Errors post code 5 for the current blob after logging.
            postStatus(VideoStreamInfo.status(5, _currentBlobId));

        }

    };

    /**
     * Only first-frame rendering is logged; size changes are ignored.
     */
    private final VideoListener _videoListener = new VideoListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {

        }

        @Override
        public void onRenderedFirstFrame() {

            LogWriter.d("On first farme");
        }
    };

    /**
     * postValue may be called from any thread and delivers on the main thread; several posts made
     * before delivery collapse into the last one.
     */
    private void postStatus(VideoStreamInfo streamInfo) {
        _videoStreamData.postValue(streamInfo);
    }

}
