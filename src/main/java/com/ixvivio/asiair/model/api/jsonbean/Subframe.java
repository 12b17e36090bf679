/*
 * Wraps one boolean; the no-argument constructor leaves subframe false, and the other constructor
 * sets it directly.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class Subframe {
    private boolean subframe;

    public Subframe(boolean subframe) {
        this.subframe = subframe;
    }

    public Subframe() {
    }

    public boolean isSubframe() {
        return subframe;
    }

    public void setSubframe(boolean subframe) {
        this.subframe = subframe;
    }
}
