package com.ixvivio.community.city;

/**
 * Defined how to cast an object to String.
 */
public interface WheelFormatter {
    /**
     * Get display text of this object.
     * @param item the item to format
     * @return text to be displayed
     */
    String formatItem(Object item);
}
