// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.Util): the user agent string and the
// content type a Uri's path (or an extension given instead) names.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

public final class Util {

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.8";
    }

    public static int inferContentType(Uri uri, String overrideExtension) {
        String name = overrideExtension != null && !overrideExtension.isEmpty() ? "." + overrideExtension : uri.getPath();
        String path = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (path.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (path.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (path.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }
}
