// Stand-in for Tencent COS's CosXmlRequest (the COS SDK is not served): the base of a request.
package com.tencent.cos.xml.model;

import java.util.Set;

public abstract class CosXmlRequest {
    protected long signDuration;

    public void setSign(long signDuration, Set<String> headerKeys, Set<String> queryParameterKeys) {
        this.signDuration = signDuration;
    }
}
