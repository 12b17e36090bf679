// Stand-in for Tencent COS (not served by any registry): a failure on this side (file unreadable, cancelled).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
