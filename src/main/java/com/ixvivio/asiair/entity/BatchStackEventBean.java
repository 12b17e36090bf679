/*
 * Carries one batch-stacking event as mutable fields whose names copy the keys of the sample
 * above, including the capitalised Event and Timestamp, with plain getters and setters and no
 * checks. Ints and doubles that are never set stay 0 and strings stay null, so a code of 0 cannot
 * be told apart from a code that was never set.
 */
package com.ixvivio.asiair.entity;

public class BatchStackEventBean {
    /**
     * Event : AutoGoto
     * Timestamp : 180.2356870
     * error : "GoLive: cannot find focus star"
     * code : 0
     * state :
     * frame_type : Light
     * lapse_ms: 1000
     * percent : 100.0
     * stacked_img : 21
     * ignore_img : 0
     * stack_fail_img : 12
     * total_img : 18
     * output_file : c:\test\2.fit
     */

    private String Event;
    /**
     * Kept as text even though the sample value is numeric, so callers must parse it before doing
     * any arithmetic.
     */
    private String Timestamp;
    private String error;
    /**
     * A plain int; the error text lives separately in the error field.
     */
    private int code;
    private String state;
    private String frame_type;
    private int lapse_ms;
    /**
     * A double, 100.0 in the sample; nothing here limits it to the range 0 to 100.
     */
    private double percent;
    /**
     * The four image counters are independent ints, and nothing here keeps them consistent with
     * each other or with total_img.
     */
    private int stacked_img;
    private int ignore_img;
    private int stack_fail_img;
    private int total_img;
    /**
     * Stored exactly as given, backslashes included as in the sample path.
     */
    private String output_file;


    public String getEvent() {
        return Event;
    }

    public void setEvent(String Event) {
        this.Event = Event;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFrame_type() {
        return frame_type;
    }

    public void setFrame_type(String frame_type) {
        this.frame_type = frame_type;
    }

    public int getLapse_ms() {
        return lapse_ms;
    }

    public void setLapse_ms(int lapse_ms) {
        this.lapse_ms = lapse_ms;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public int getStacked_img() {
        return stacked_img;
    }

    public void setStacked_img(int stacked_img) {
        this.stacked_img = stacked_img;
    }

    public int getIgnore_img() {
        return ignore_img;
    }

    public void setIgnore_img(int ignore_img) {
        this.ignore_img = ignore_img;
    }

    public int getStack_fail_img() {
        return stack_fail_img;
    }

    public void setStack_fail_img(int stack_fail_img) {
        this.stack_fail_img = stack_fail_img;
    }

    public int getTotal_img() {
        return total_img;
    }

    public void setTotal_img(int total_img) {
        this.total_img = total_img;
    }

    public String getOutput_file() {
        return output_file;
    }

    public void setOutput_file(String output_file) {
        this.output_file = output_file;
    }
}
