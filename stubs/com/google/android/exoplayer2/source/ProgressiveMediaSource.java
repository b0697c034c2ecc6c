// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.ProgressiveMediaSource): its Factory makes
// a MediaSource of content type C.TYPE_OTHER.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource {

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public MediaSource createMediaSource(Uri uri) {
            return new MediaSource(uri, C.TYPE_OTHER);
        }
    }
}
