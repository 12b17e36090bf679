/*
 * Callback receiving three picked linkage values, typed only as Object.
 */
package com.ixvivio.community.city;

public interface OnLinkagePickedListener {

    void onLinkagePicked(Object first, Object second, Object third);

}
