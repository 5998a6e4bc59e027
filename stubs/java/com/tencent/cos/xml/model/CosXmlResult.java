// Stand-in for a Tencent COS result: the HTTP status and the URL of the uploaded object.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public final int httpCode;
    public final String accessUrl;

    public CosXmlResult(int httpCode, String accessUrl) {
        this.httpCode = httpCode;
        this.accessUrl = accessUrl;
    }
}
