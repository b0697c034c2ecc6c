package com.um.qianqian.utils;

import android.content.ContentResolver;
import android.content.Context;

/**
 * The android.resource:// uri of a bundled image.
 */
public class MipmapToUri {

    public static String getMipmapToUri(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }
}
