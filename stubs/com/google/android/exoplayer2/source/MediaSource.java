// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSource): what to play, a Uri
// and its content type.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public class MediaSource {
    public final Uri uri;
    public final int type;

    public MediaSource(Uri uri, int type) {
        this.uri = uri;
        this.type = type;
    }
}
