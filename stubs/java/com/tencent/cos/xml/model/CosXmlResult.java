// Stand-in for Tencent COS (not served by any registry): the result of a request, with the URL of the stored object.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode = 200;
    public String accessUrl;

    public String printResult() {
        return httpCode + "\n" + accessUrl;
    }
}
