/*
 * Holds five on/off switches, named bin, date_time, temp, gain and camera_name, plus a
 * custom_suffix string, each with a plain getter and setter. Every switch starts false and the
 * suffix starts as a non-null string, so a fresh instance can be read without null checks. Boolean
 * getters use the isName form, for example isDate_time, matching bean property naming.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class FileNameRuleBean {

    private boolean bin = false;
    private boolean date_time = false;
    private boolean temp = false;
    private boolean gain = false;
    private boolean camera_name = false;
    private String custom_suffix = "";

    public boolean isBin() {
        return bin;
    }

    public void setBin(boolean bin) {
        this.bin = bin;
    }

    public boolean isDate_time() {
        return date_time;
    }

    public void setDate_time(boolean date_time) {
        this.date_time = date_time;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public boolean isGain() {
        return gain;
    }

    public void setGain(boolean gain) {
        this.gain = gain;
    }

    public boolean isCamera_name() {
        return camera_name;
    }

    public void setCamera_name(boolean camera_name) {
        this.camera_name = camera_name;
    }

    public String getCustom_suffix() {
        return custom_suffix;
    }

    public void setCustom_suffix(String custom_suffix) {
        this.custom_suffix = custom_suffix;
    }
}
