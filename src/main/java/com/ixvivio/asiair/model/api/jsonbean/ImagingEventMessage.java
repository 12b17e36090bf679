/*
 * Models one pushed event line as a flat bean that covers many event kinds at once. Which fields
 * are filled depends on the event name, and every other field stays null. Gson maps the
 * capitalised keys Event and Timestamp and the snake_case frame totals onto camelCase fields,
 * while all other keys match field names as they are.
 */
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
    /**
     * value is typed Number because the same key can carry an integer or a decimal. Read it with
     * intValue or doubleValue, since its concrete class depends on the parser.
     */
    private Number value;
    private Integer code;
    private Integer id;
    private Integer seconds;
    /**
     * progress is a nested PlanProgressBean parsed from the object under the key progress, and it
     * is null for events that carry none.
     */
    private PlanProgressBean progress;
    @SerializedName("total_lapse_frame")
    private Integer totalLapseFrame;
    @SerializedName("total_frame")
    private Integer totalFrame;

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

    public Number getValue() {
        return value;
    }

    public void setValue(Number value) {
        this.value = value;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public PlanProgressBean getProgress() {
        return progress;
    }

    public void setProgress(PlanProgressBean progress) {
        this.progress = progress;
    }

    public Integer getTotalLapseFrame() {
        return totalLapseFrame;
    }

    public void setTotalLapseFrame(Integer totalLapseFrame) {
        this.totalLapseFrame = totalLapseFrame;
    }

    public Integer getTotalFrame() {
        return totalFrame;
    }

    public void setTotalFrame(Integer totalFrame) {
        this.totalFrame = totalFrame;
    }
}
