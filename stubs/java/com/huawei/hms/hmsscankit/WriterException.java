// Stand-in for HMS Scan Kit (not served by any registry): a code could not be written.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
