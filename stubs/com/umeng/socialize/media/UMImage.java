// Stand-in for Umeng's UMImage (the Umeng share/login SDK is not served): a shared image by url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String url) {
        this.url = url;
    }
}
