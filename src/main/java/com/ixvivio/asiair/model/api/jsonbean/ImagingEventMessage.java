package com.ixvivio.asiair.model.api.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * An event line pushed by the main server: its name under the key "Event", its state and, for the
 * filter wheel, the slot it reached.
 */
public class ImagingEventMessage {
    @SerializedName("Event")
    private String event;
    @SerializedName("Timestamp")
    private String timestamp;
    private String state;
    private Integer position;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
