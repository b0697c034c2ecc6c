/*
 * Stand-in for Tencent COS's CosXmlService (the COS SDK is not served here). There is no COS to
 * reach: a put reads the local file (and fails as the SDK would when it cannot), reports its size as
 * progress and answers with the object's address under the placeholder host cos.example, without a
 * scheme as COS gives it.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;

public class CosXmlService {

    public CosXmlService(Context context) {
    }

    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        File file = request.srcPath == null ? null : new File(request.srcPath);
        if (file == null || !file.isFile() || !file.canRead()) {
            listener.onFail(request, new CosXmlClientException("upload file does not exist: " + request.srcPath), null);
            return;
        }
        if (request.progressListener != null) request.progressListener.onProgress(file.length(), file.length());
        CosXmlResult result = new CosXmlResult();
        String key = request.cosPath.startsWith("/") ? request.cosPath.substring(1) : request.cosPath;
        result.accessUrl = "cos.example/" + request.bucket + "/" + key;
        listener.onSuccess(request, result);
    }
}
