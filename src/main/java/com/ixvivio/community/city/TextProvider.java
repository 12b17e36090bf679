package com.ixvivio.community.city;

/**
 * Defined how to cast an object to String.
 */
public interface TextProvider {
    /**
     * Get display text of this object.
     * @return text to be displayed
     */
    String provideText();
}
