/*
 * Wraps one baud rate integer, which stays 0 when the no-argument constructor is used and the
 * value is never set.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import com.google.gson.annotations.SerializedName;

public class MountBaudRate {
    /**
     * Gson reads and writes this field under the key baud_rate instead of the Java name baudRate.
     */
    @SerializedName("baud_rate")
    private int baudRate;

    public MountBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public MountBaudRate() {
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }
}
