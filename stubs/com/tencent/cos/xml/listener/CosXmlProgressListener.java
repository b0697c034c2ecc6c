// Stand-in for Tencent COS's CosXmlProgressListener (the COS SDK is not served): bytes sent so far.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
