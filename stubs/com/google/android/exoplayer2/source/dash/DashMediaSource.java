// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.dash.DashMediaSource): its Factory makes
// a MediaSource of content type C.TYPE_DASH.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource {

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public MediaSource createMediaSource(Uri uri) {
            return new MediaSource(uri, C.TYPE_DASH);
        }
    }
}
