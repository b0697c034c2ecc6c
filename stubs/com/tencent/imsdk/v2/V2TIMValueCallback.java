// Stand-in for Tencent IM's V2TIMValueCallback (the cloud IM SDK is not served): a call's value or error.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
