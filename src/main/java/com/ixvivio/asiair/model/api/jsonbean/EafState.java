package com.ixvivio.asiair.model.api.jsonbean;

/**
 * Reply of get_focuser_state: state of the focuser, its id and the largest step it can move to.
 */
public class EafState {
    private String state;
    private Integer id;
    private Integer max_step_range;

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

    public Integer getMax_step_range() {
        return max_step_range;
    }

    public void setMax_step_range(Integer max_step_range) {
        this.max_step_range = max_step_range;
    }
}
