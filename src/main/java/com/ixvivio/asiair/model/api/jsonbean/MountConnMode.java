package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * Reply of the mount connection mode: the modes offered and the index of the one in use.
 */
public class MountConnMode {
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
