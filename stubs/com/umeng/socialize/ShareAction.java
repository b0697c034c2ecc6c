/*
 * Stand-in for Umeng's ShareAction (the Umeng share/login SDK is not served here). No platform client
 * is on this device, so a share (or the board, which offers the first platform of its list) ends in
 * the listener's onError with the SDK's "not installed" message.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null || platform == null) return;
        listener.onStart(platform);
        if (media == null) listener.onError(platform, new Throwable("分享内容为空"));
        else listener.onError(platform, new Throwable(UMShareAPI.NOT_INSTALLED));
    }

    public void open() {
        if (displayList.length == 0) return;
        platform = displayList[0];
        share();
    }
}
