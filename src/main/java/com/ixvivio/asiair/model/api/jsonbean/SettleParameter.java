package com.ixvivio.asiair.model.api.jsonbean;

/**
 * Settle param of the guide command: distance in pixels, time and timeout in seconds.
 */
public class SettleParameter {
    private Double pixels;
    private Integer time;
    private Integer timeout;

    public Double getPixels() {
        return pixels;
    }

    public void setPixels(Double pixels) {
        this.pixels = pixels;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }
}
