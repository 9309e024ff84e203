package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2.x's ExtractorMediaSource, which the served ExoPlayer 2.14.2 no longer
 * has: its Factory hands on to ProgressiveMediaSource.Factory, which plays local files the same way.
 */
public final class ExtractorMediaSource {
    private ExtractorMediaSource() {
    }

    public static final class Factory {
        private final ProgressiveMediaSource.Factory _factory;

        public Factory(DataSource.Factory dataSourceFactory) {
            _factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public MediaSource createMediaSource(Uri uri) {
            return _factory.createMediaSource(uri);
        }
    }
}
