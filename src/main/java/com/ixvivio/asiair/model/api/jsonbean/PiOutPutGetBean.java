package com.ixvivio.asiair.model.api.jsonbean;

/**
 * One DC output port of the power box, as read by pi_output_get2 and sent by pi_output_set2: on/off, value, the device type on it and whether it is a PWM port.
 */
public class PiOutPutGetBean {
    private boolean state;
    private int value;
    private String type;
    private boolean is_pwm;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIs_pwm() {
        return is_pwm;
    }

    public void setIs_pwm(boolean is_pwm) {
        this.is_pwm = is_pwm;
    }
}
