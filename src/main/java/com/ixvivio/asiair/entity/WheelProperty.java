/*
 * Holds a wheel's slot names, per-slot exposure times and the current slot index, which stays -1
 * until a position is set.
 */
package com.ixvivio.asiair.entity;

import java.util.List;

public class WheelProperty {

    private List<String> slotsName;
    private List<Float> slotsExpTime;
    private int currentPosition = -1;

    public List<String> getSlotsName() {
        return slotsName;
    }

    public void setSlotsName(List<String> slotsName) {
        this.slotsName = slotsName;
    }

    public List<Float> getSlotsExpTime() {
        return slotsExpTime;
    }

    public void setSlotsExpTime(List<Float> slotsExpTime) {
        this.slotsExpTime = slotsExpTime;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Returns a name only when the list exists and the index lies in 0..size-1, e.g. position 3
     * with three names, or -1, gives null.
     */
    public String getCurrentName() {
        if (slotsName != null) {
            if (currentPosition >= 0 && currentPosition <= (slotsName.size() - 1)) {
                return slotsName.get(currentPosition);
            }
        }

        return null;
    }
}
