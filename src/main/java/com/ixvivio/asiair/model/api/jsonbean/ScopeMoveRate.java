package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * Reply of scope_get_slew_rate: the slew speeds the mount offers and the index of the one in use.
 */
public class ScopeMoveRate {
    private List<String> list;
    private int index;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
