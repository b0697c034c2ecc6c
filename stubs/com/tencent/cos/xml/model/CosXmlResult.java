// Stand-in for Tencent COS's CosXmlResult (the COS SDK is not served): where the object can be read.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
