/*
 * Static facade over one multi-process MMKV store that keeps display settings, the API token,
 * login JSON and version numbers. init() must run before any accessor, since every method reads
 * the shared sp field. convert turns stored user JSON into its Attributes.
 */
package com.ixvivio.baselibrary.util;

import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.ixvivio.baselibrary.bean.Attributes;
import com.ixvivio.baselibrary.bean.UserModel;

public class InterProcessPreferenceHelper {

    public static final String TOKEN = "api_token";
    public static final String LOGIN_USERINFO = "LOGIN_USERINFO";

    /**
     * Null until init(); any getter or setter called earlier throws NullPointerException.
     */
    private static MMKV sp;

    public static void init() {
        if (sp == null) {
            // MULTI_PROCESS_MODE lets other processes of the app open the same "InterProcessKV"
            // store; the null check keeps repeated init() calls from reopening it.
            sp = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE);
        }
    }

    public static boolean getEquatorialGridVisible() {
        return sp.decodeBool("equatorial_grid_state", true);
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public static void setEquatorialGridVisible(Boolean equatorialGridVisible) {
        sp.encode("equatorial_grid_state", equatorialGridVisible.booleanValue());
    }

    public static boolean getLandscapesVisible() {
        return sp.decodeBool("landscapes_state", true);
    }

    public static void setLandscapesVisible(Boolean equatorialGridVisible) {
        sp.encode("landscapes_state", equatorialGridVisible.booleanValue());
    }

    /**
     * Reads through MMKV's SharedPreferences interface; a missing key gives false.
     */
    public static boolean getB(String key) {
        return sp.getBoolean(key, false);
    }

    public static boolean setB(String key, Boolean value) {
        return sp.encode(key, value.booleanValue());
    }

    public static String getStr(String key) {
        return sp.getString(key, "");
    }

    public static boolean setStr(String key, String value) {
        return sp.encode(key, value);
    }

    public static void setToken(String token) {
        sp.encode(TOKEN, token);
    }

    public static String getToken() {
        return sp.decodeString(TOKEN, "");
    }

    public static void setUserInfo(String userInfo) {
        sp.encode(LOGIN_USERINFO, userInfo);
    }

    public static String getUserInfo() {
        return sp.decodeString(LOGIN_USERINFO, "");
    }

    /**
     * Parse failures are caught and printed, so malformed JSON yields null rather than an
     * exception; a parsed bean returns its attributes.
     */
    public static Attributes convert(String json) {
        Log.e("UserInfoModel", "json length " + (json == null ? 0 : json.length()));
        UserModel bean = null;
        try {
            bean = new Gson().fromJson(json, UserModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("UserInfoModel", "bean parsed " + (bean != null));

        if (bean == null)
            return null;
        else
            return bean.getAttributes();
    }

    public static int getAppVersionForReportBug() {
        // Falls back to 68 when nothing has been stored under this key.
        return sp.decodeInt("app_version_for_report_bug", 68);
    }

    public static void setAppVersionForReportBug(int value) {
        sp.encode("app_version_for_report_bug", value);
    }

    public static int getCometsVersionFromNet() {
        return sp.decodeInt("comets_version_for_update_air", 0);
    }

    public static void setCometsVersionFromNet(int value) {
        sp.encode("comets_version_for_update_air", value);
    }
}
