// Stand-in for Tencent COS's COSXMLUploadTask (the COS SDK is not served): an upload that runs once its listener is set.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final PutObjectRequest request;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        service.putObjectAsync(request, listener);
    }
}
