// Stand-in for Tencent COS's CosXmlClientException (the COS SDK is not served): an upload that failed on the device.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
