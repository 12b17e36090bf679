// Stand-in for AMap search (its services need the network, which this machine has not): the search language and privacy consent flags.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static final ServiceSettings instance = new ServiceSettings();
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private String language = "zh-CN";

    public static ServiceSettings getInstance() {
        return instance;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
