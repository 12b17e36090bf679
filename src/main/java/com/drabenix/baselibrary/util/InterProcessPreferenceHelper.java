/*
 * Static facade over one multi-process MMKV store that keeps display settings, the API token,
 * login JSON, version numbers, sky-map layer switches, the global language and the air-module restart
 * flag. init() must run before any accessor, since every method reads
 * the shared sp field. convert turns stored user JSON into its Attributes.
 */
package com.drabenix.baselibrary.util;

import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.drabenix.baselibrary.bean.Attributes;
import com.drabenix.baselibrary.bean.UserModel;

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

    public static boolean getAzimuthalGridVisible() {
        return sp.decodeBool("azimuthal_grid_state", true);
    }

    public static void setAzimuthalGridVisible(Boolean azimuthalGridVisible) {
        sp.encode("azimuthal_grid_state", azimuthalGridVisible.booleanValue());
    }

    public static boolean getMeridianVisible() {
        return sp.decodeBool("meridian_state", true);
    }

    public static void setMeridianVisible(Boolean meridianVisible) {
        sp.encode("meridian_state", meridianVisible.booleanValue());
    }

    public static boolean getEquatorLineVisible() {
        return sp.decodeBool("equator_line_state", true);
    }

    public static void setEquatorLineVisible(Boolean equatorLineVisible) {
        sp.encode("equator_line_state", equatorLineVisible.booleanValue());
    }

    public static boolean getEclipticVisible() {
        return sp.decodeBool("ecliptic_state", true);
    }

    public static void setEclipticVisible(Boolean eclipticVisible) {
        sp.encode("ecliptic_state", eclipticVisible.booleanValue());
    }

    public static boolean getConstellationsPictureVisible() {
        return sp.decodeBool("constellations_picture_state", true);
    }

    public static void setConstellationsPictureVisible(Boolean constellationsPictureVisible) {
        sp.encode("constellations_picture_state", constellationsPictureVisible.booleanValue());
    }

    public static boolean getConstellationsLinesVisible() {
        return sp.decodeBool("constellations_lines_state", true);
    }

    public static void setConstellationsLinesVisible(Boolean constellationsLinesVisible) {
        sp.encode("constellations_lines_state", constellationsLinesVisible.booleanValue());
    }

    public static boolean getConstellationsLabelsVisible() {
        return sp.decodeBool("constellations_labels_state", true);
    }

    public static void setConstellationsLabelsVisible(Boolean constellationsLabelsVisible) {
        sp.encode("constellations_labels_state", constellationsLabelsVisible.booleanValue());
    }

    /**
     * "zh", "en", or "" when the app follows the system language.
     */
    public static String getGlobalLanguage() {
        return sp.decodeString("global_language", "");
    }

    public static void setGlobalLanguage(String language) {
        sp.encode("global_language", language);
    }

    /**
     * Set when the air module has to be entered again (for example after a language change); the
     * Air tab reads and clears it.
     */
    public static boolean ifNeedRestartAirModule() {
        return sp.decodeBool("need_restart_air_module", false);
    }

    public static void setNeedRestartAirModule(boolean value) {
        sp.encode("need_restart_air_module", value);
    }

    public static int getNewAppVersionFromNet() {
        return sp.decodeInt("new_app_version_from_net", 0);
    }

    public static void setNewAppVersionFromNet(int value) {
        sp.encode("new_app_version_from_net", value);
    }

    /**
     * The mount firmware entries hold the JSON of the latest firmware found online, "" until one is
     * downloaded.
     */
    public static String getAM3FirmwareVersion() {
        return sp.decodeString("am3_firmware_version", "");
    }

    public static void saveAM3FirmwareVersion(String json) {
        sp.encode("am3_firmware_version", json);
    }

    public static String getAM5FirmwareVersion() {
        return sp.decodeString("am5_firmware_version", "");
    }

    public static void saveAM5FirmwareVersion(String json) {
        sp.encode("am5_firmware_version", json);
    }
}
