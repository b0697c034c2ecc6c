// Stand-in for Umeng's UMWeb (the Umeng share/login SDK is not served): a shared link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
