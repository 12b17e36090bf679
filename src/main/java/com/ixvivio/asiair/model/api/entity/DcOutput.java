/*
 * Keeps one DC output's index, on/off state, level, name, type and current/voltage info, both as
 * plain fields and as data-binding observables for the UI. Each setter stores the raw value first,
 * then posts the observable update through ThreadUtils.runOnUiThread. It replaces null with a
 * default there: false for the state, 100 for the level, 5 for the type and "" for the name. The
 * readings in DcAVInfo reach av_a and av_v only when changeAvInfo is called, and setAvTag derives
 * avErr from the same info.
 */
package com.ixvivio.asiair.model.api.entity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class DcOutput {
    private Integer index = 0;
    private Boolean boolState;
    private Integer IntState;
    private String name;
    public ObservableBoolean boolStateObser = new ObservableBoolean(false);
    public ObservableInt IntStateObser = new ObservableInt(0);
    public ObservableField<String> obserName = new ObservableField<>("");
    private Integer type;
    /**
     * Starts at 5 to match the value getType returns for a null type.
     */
    public ObservableInt typeObser = new ObservableInt(5);
    private DcAVInfo avInfo;
    public ObservableDouble av_a = new ObservableDouble(0);//目前电流
    public ObservableDouble av_v = new ObservableDouble(-1);//目前电压
    public ObservableBoolean avErr = new ObservableBoolean(false);//电流错误
    public ObservableBoolean hideMini = new ObservableBoolean(true);
    /**
     * The one-argument constructor replaces this with the caller's instance, so several outputs
     * built from one ObservableInt share a single picked index.
     */
    public ObservableInt pickIndex = new ObservableInt(-1);


    public DcOutput(ObservableInt pickIndex) {
        this.pickIndex = pickIndex;
    }

    public DcOutput() {

    }

    public void changeTypeTag() {
    }

    /**
     * avErr turns on when the current is 3 or more. For example, 3.2 sets it to true and 2.9 to
     * false; with no info stored it is cleared. It sets the value on the calling thread, unlike
     * the setters.
     */
    public void setAvTag() {
        if (avInfo != null) {
            avErr.set(avInfo.getA() >= 3);
        } else {
            avErr.set(false);
        }
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Boolean getBoolState() {
        return boolState;
    }

    public void setBoolState(Boolean boolState) {
        this.boolState = boolState;
        ThreadUtils.runOnUiThread(() -> {
            boolStateObser.set(boolState == null ? false : boolState);
        });
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        ThreadUtils.runOnUiThread(() -> {
            obserName.set(StringUtils.isEmpty(name) ? "" : name);
        });
    }

    public Integer getIntState() {
        // Falls back to 100 when unset, the same default the setter pushes into IntStateObser.
        return IntState == null ? 100 : IntState;
    }

    public void setIntState(Integer intState) {
        IntState = intState;
        ThreadUtils.runOnUiThread(() -> {
            IntStateObser.set(intState == null ? 100 : intState);
        });
    }

    public Integer getType() {
        // Falls back to 5 when unset, in line with typeObser's start value.
        return type == null ? 5 : type;
    }

    public void setType(Integer type) {
        this.type = type;
        ThreadUtils.runOnUiThread(() -> {
            typeObser.set(type == null ? 5 : type);
        });
    }

    public DcAVInfo getAvInfo() {
        return avInfo;
    }

    public void setAvInfo(DcAVInfo avInfo) {
        this.avInfo = avInfo;
        // Only a null info resets av_v, to -1; av_a keeps its last value, and a non-null info
        // shows nothing until changeAvInfo runs.
        if (avInfo == null) {
            ThreadUtils.runOnUiThread(() -> {
                av_v.set(-1);
            });
        }
    }

    public void changeAvInfo() {
        // Copies voltage and current into the observables on the calling thread; with no info
        // stored, both are left unchanged.
        if (avInfo != null) {
            av_v.set(avInfo.getV());
            av_a.set(avInfo.getA());
        }
    }

    @Override
    public String toString() {
        return "DcOutput{" +
                "index=" + index +
                ", boolState=" + boolState +
                ", IntState=" + IntState +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", avInfo=" + avInfo +
                '}';
    }
}
