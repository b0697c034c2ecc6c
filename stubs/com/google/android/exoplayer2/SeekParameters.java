// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.SeekParameters): where a seek may land,
// as android.media.MediaPlayer's seek modes.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

public final class SeekParameters {
    public static final SeekParameters EXACT = new SeekParameters(MediaPlayer.SEEK_CLOSEST);
    public static final SeekParameters CLOSEST_SYNC = new SeekParameters(MediaPlayer.SEEK_CLOSEST_SYNC);
    public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(MediaPlayer.SEEK_PREVIOUS_SYNC);
    public static final SeekParameters NEXT_SYNC = new SeekParameters(MediaPlayer.SEEK_NEXT_SYNC);

    final int mediaPlayerMode;

    private SeekParameters(int mediaPlayerMode) {
        this.mediaPlayerMode = mediaPlayerMode;
    }
}
