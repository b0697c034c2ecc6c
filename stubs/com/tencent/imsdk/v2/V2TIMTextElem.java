// Stand-in for Tencent IM's V2TIMTextElem (the cloud IM SDK is not served): a text message's text.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    String text;

    public String getText() {
        return text;
    }
}
