/*
 * Carries the progress of a stacked-video job on top of BaseEvent: input and output file, percent
 * done, a procedure stage with its code, a working flag and an error text. The fields keep their
 * snake_case names with no annotations, so the JSON keys must match them as written. The int and
 * boolean fields read 0 or false when a key is absent, while code and error stay null.
 */
package com.ixvivio.asiair.model.api.event;

import com.ixvivio.asiair.model.api.event.base.BaseEvent;

public class StackVideoStateEvent extends BaseEvent {

    /**
     * Integer, unlike procedure_code, so null shows the key was absent.
     */
    private Integer code;


    private String error;

    private String output_file;

    /**
     * No range check here; the stage note below pairs success with 100.
     */
    private int percent;

    private String input_file;

    //0：未进行，1：正在合成，2：合成成功（100），3：合成失败
    private int procedure;


    private int procedure_code;

    private boolean is_working;


    public int getProcedure_code() {
        return procedure_code;
    }

    public void setProcedure_code(int procedure_code) {
        this.procedure_code = procedure_code;
    }

    public boolean isIs_working() {
        return is_working;
    }

    public void setIs_working(boolean is_working) {
        this.is_working = is_working;
    }

    public String getInput_file() {
        return input_file;
    }

    public void setInput_file(String input_file) {
        this.input_file = input_file;
    }

    public int getProcedure() {
        return procedure;
    }

    public void setProcedure(int procedure) {
        this.procedure = procedure;
    }

    public int getPercent() {
        return percent;
    }

    public String getOutput_file() {
        return output_file;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setOutput_file(String output_file) {
        this.output_file = output_file;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
