package com.ixvivio.asiair.model.api.jsonbean;

/**
 * State of the camera rotator (CAA): state text and the id of the connected device.
 */
public class CaaState {
    private String state;
    private Integer id;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
