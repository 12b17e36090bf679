/*
 * A mutable bean whose id is a primitive int, so a missing id reads as 0 rather than null.
 */
package com.ixvivio.asiair.model.api.jsonbean;

/**
 * A connected camera rotator: name and id.
 */
public class CaaDevice {
    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
