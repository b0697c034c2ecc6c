// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls.HlsMediaSource): its Factory makes
// a MediaSource of content type C.TYPE_HLS.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource {

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public MediaSource createMediaSource(Uri uri) {
            return new MediaSource(uri, C.TYPE_HLS);
        }
    }
}
