// Stand-in for Tencent COS's CosXmlServiceException (the COS SDK is not served): an upload the service refused.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
