// Stand-in for Tencent IM's V2TIMSendCallback (the cloud IM SDK is not served): a value callback with progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
