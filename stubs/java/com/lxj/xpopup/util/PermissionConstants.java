// Stand-in for XPopup's permission groups (not served by any registry): the Android permissions of a named group.
package com.lxj.xpopup.util;

import android.Manifest;

public class PermissionConstants {
    public static final String LOCATION = "LOCATION";
    public static final String STORAGE = "STORAGE";
    public static final String CAMERA = "CAMERA";

    public static String[] getPermissions(String group) {
        switch (group) {
            case LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            default:
                return new String[]{group};
        }
    }
}
