// Stand-in for XPopup's permission helper (not served by any registry): reports whether the group's permissions are granted, asking for them if not.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XPermission {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private XPermission(Context context, String... groups) {
        this.context = context;
        for (String group : groups) Collections.addAll(permissions, PermissionConstants.getPermissions(group));
    }

    public static XPermission create(Context context, String... groups) {
        return new XPermission(context, groups);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        // Here the permissions are asked for only when the context is an Activity, and onDenied
        // then follows at once without waiting for the user's answer; XPopup's XPermission instead
        // calls back only after the request's result comes in.
        if (context instanceof Activity) ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 0);
        if (callback != null) callback.onDenied();
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
