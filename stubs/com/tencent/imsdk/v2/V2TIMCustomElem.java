// Stand-in for Tencent IM's V2TIMCustomElem (the cloud IM SDK is not served): a custom message's bytes.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    byte[] data;

    public byte[] getData() {
        return data;
    }
}
