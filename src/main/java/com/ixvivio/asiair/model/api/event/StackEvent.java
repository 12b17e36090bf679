/*
 * Carries one stacking progress event on top of BaseEvent: state, frame type, frame counts,
 * elapsed time, a file name and a code. The counts and time are wrapper types, so missing keys
 * stay null rather than 0, and callers must check before unboxing. The annotated fields map
 * snake_case keys for both fastjson and Gson. fileName and code have no annotation and map to keys
 * spelled exactly as their names.
 */
package com.ixvivio.asiair.model.api.event;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.ixvivio.asiair.model.api.event.base.BaseEvent;

public class StackEvent extends BaseEvent {

    /**
     * stacking
     * idle
     * start
     */
    private String state;


    //LIGHT,DARK
    @JSONField(name = "frame_type")
    @SerializedName("frame_type")
    private String frameType;
    //Stack成功的帧数
    @JSONField(name = "stacked_frame")
    @SerializedName("stacked_frame")
    private Integer stackedFrame;
    //Stack丢弃的帧数（无法继续stack）
    @JSONField(name = "dropped_frame")
    @SerializedName("dropped_frame")
    private Integer droppedFrame;
    //Stack总帧数
    @JSONField(name = "total_frame")
    @SerializedName("total_frame")
    private Integer totalFrame;
    //ms为单位的总耗时
    @JSONField(name = "lapse_ms")
    @SerializedName("lapse_ms")
    private Long lapseMs;
    /**
     * No annotation, so the JSON key must be fileName as written, unlike the snake_case keys
     * above.
     */
    private String fileName;

    /**
     * Integer wrapper, so an event without this key leaves it null.
     */
    private Integer code;


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFrameType() {
        return frameType;
    }

    public void setFrameType(String frameType) {
        this.frameType = frameType;
    }

    /**
     * Each count is read as sent; nothing here checks it against the total.
     */
    public Integer getStackedFrame() {
        return stackedFrame;
    }

    public void setStackedFrame(Integer stackedFrame) {
        this.stackedFrame = stackedFrame;
    }

    public Integer getDroppedFrame() {
        return droppedFrame;
    }

    public void setDroppedFrame(Integer droppedFrame) {
        this.droppedFrame = droppedFrame;
    }

    public Integer getTotalFrame() {
        return totalFrame;
    }

    public void setTotalFrame(Integer totalFrame) {
        this.totalFrame = totalFrame;
    }

    /**
     * Milliseconds as a Long: 90500 divided by 1000 gives 90.5 seconds. A null here throws if
     * unboxed to long.
     */
    public Long getLapseMs() {
        return lapseMs;
    }

    public void setLapseMs(Long lapseMs) {
        this.lapseMs = lapseMs;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
