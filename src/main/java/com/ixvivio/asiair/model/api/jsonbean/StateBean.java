package com.ixvivio.asiair.model.api.jsonbean;

/**
 * State of a device such as the filter wheel: its state text (idle, moving, close, error …), id and reply code.
 */
public class StateBean {
    private String state;
    private int id;
    private Integer code;
    private boolean unidirection;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public boolean isUnidirection() {
        return unidirection;
    }

    public void setUnidirection(boolean unidirection) {
        this.unidirection = unidirection;
    }
}
