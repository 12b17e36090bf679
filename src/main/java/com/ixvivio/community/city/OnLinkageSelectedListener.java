/*
 * Callback receiving three selected linkage values, one per level, as Object.
 */
package com.ixvivio.community.city;

public interface OnLinkageSelectedListener {

    void onLinkageSelected(Object first, Object second, Object third);

}
