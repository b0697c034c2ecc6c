// Stand-in for Tencent IM's V2TIMCallback (the cloud IM SDK is not served): a call's outcome.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
