// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Format): a track's format.
package com.google.android.exoplayer2;

public final class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }

    public static String toLogString(Format format) {
        return format == null ? "null" : "mimeType=" + format.sampleMimeType;
    }
}
