package com.ixvivio.community.model.api.entity.model;

/**
 * A yes/no answer of the server (data).
 */
public class BoolDto {

    private boolean data;

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
