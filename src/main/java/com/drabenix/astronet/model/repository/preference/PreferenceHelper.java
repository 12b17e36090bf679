/*
 * Stores app settings such as the first-entry flag, the language code and the theme choices as
 * key-value pairs in one MMKV store that several processes can share. init must run before any
 * getter or setter, because every other method uses the static sp, which stays null until then.
 * Getters supply defaults when a key is absent: first entry and dark theme default to true,
 * follow-system defaults to false, and language and app version default to an empty string. The
 * dark-theme and follow-system keys work together: turning on follow-system deletes the stored
 * dark-theme value.
 */
package com.drabenix.astronet.model.repository.preference;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.norsarex.community.utils.ZLog;

/**
 * Preference 助手
 */
public class PreferenceHelper {
    /**
     * Shared store for every method here; it is public and static so other classes can reach it,
     * and it is null until init runs.
     */
    public static MMKV sp = null;

    private static final String PREFERENCE_NAME = "zwo_community_preference";
    private static final String USER_ID = "user_id";
    private static final String TOKEN = "api_token";
    private static final String DOWN_VERSION = "down_version";
    private static final String VIEW_TIME = "view_timg";
    private static final String ACTIVITY = "actitivty";
    private static final String ISHAVE_GUIDE = "ishave_guide";
    private static final String FIRSTINJUDGE ="firstInJudge";
    private static final String JUDGE ="judge";
    private static final String EMOJI ="emoji";
    private static final String REFUSE_PREMISS_WRITE_READ = "refuse_premiss_white_read";
    private static final String LOGIN_TYPE = "login_type";
    private static final String LOGIN_USERNAME = "login_username";
    private static final String TOPICLINK = "topiclinks";
    private static final String ACCEPT_POLICY_CODE = "accept_policy_code";
    private static final String ADVERDIALOG_ID = "adver_dialog_id";
    private static final String TOPICS = "topics";
    private static final String LOCATION = "app_location";
    private static final String SEND_REGISTER_MAIL_VERIFY_CODE_TIME_STAMP = "send_register_mail_verify_code_time_stamp";
    private static final String SEND_REGISTER_SMS_VERIFY_CODE_TIME_STAMP = "send_register_sms_verify_code_time_stamp";
    private static final String SEND_FORGET_PWD_EMAIL_CODE_TIME_STAMP = "send_forget_pwd_email_code_time_stamp";
    private static final String SEND_FORGET_PWD_SMS_CODE_TIME_STAMP = "send_forget_pwd_sms_code_time_stamp";
    private static final String SEND_FORGET_PWD_EMAIL_CODE_LANG_LANG = "send_forget_pwd_email_code_lang_lang";
    private static final String SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT = "send_forget_pwd_email_code_day_night";
    private static final String SEND_FORGET_PWD_EMAIL_CODE_DAYNIGHT_SYSTEM = "send_forget_pwd_email_code_daynight_system";
    private static final String SEND_FORGET_PWD_EMAIL_CODE_COUNTRY_COUNTRY = "send_forget_pwd_email_code_country_country";
    private static final String SEND_FORGET_PWD_EMAIL_CODE_Nearb_LANG = "send_forget_pwd_email_code_nerb_lang";

    private static final String APP_VERSION = "app_version";
    private static final String TAG_NEARBY_ENABLE = "tag_nearby_enable";
    private static final String TAG_NEARBY_ENABLE_PUBLISH = "tag_nearby_enable_publish";


    public static void init(Context context) {
        // Only the first call creates the store; later calls keep the existing instance.
        if (sp == null) {
            // MULTI_PROCESS_MODE lets other processes of the app read and write the same
            // "InterProcessKV" store.
            sp = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE);
        }
    }

    public static void setFirstinJudge(boolean firstinJudge) {
        sp.encode(FIRSTINJUDGE, firstinJudge);
    }
    public static Boolean getFirstInJudge() {
        // Returns true when the key was never written, so a fresh install reads as a first entry
        // until setFirstinJudge(false) is called.
        return sp.decodeBool(FIRSTINJUDGE, true);
    }

    public static String getAppVersion() {
        return sp.decodeString(APP_VERSION, "");
    }
    public static void setAppVersion(String version_name) {
        ZLog.INSTANCE.log("setAppVersion" + version_name);
    }

    public static void setLANG(String lang) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_LANG_LANG, lang);
    }

    public static String getLANGE() {
        // An empty result means no language was saved; AppUtil.getCurrentLang then falls back to
        // the system locale.
        return sp.decodeString(SEND_FORGET_PWD_EMAIL_CODE_LANG_LANG, "");
    }

    public static Boolean getDAYNIGHT() {
        // Reads the same key and default as isDarkTheme, and setDAYNIGHT writes it exactly as
        // setThemeDark does.
        return sp.decodeBool(SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT, true);
    }
    public static void setDAYNIGHT(boolean lang) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT, lang);
    }

    public static void setThemeFollowSystem(boolean theme) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_DAYNIGHT_SYSTEM, theme);
        // Removing the dark-theme value makes later isDarkTheme calls return their default true;
        // passing false keeps whatever dark-theme value was stored.
        if (theme) {
            sp.remove(SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT);
        }
    }
    public static void setThemeDark(boolean theme) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT, theme);
    }

    public static Boolean isFollowSystem() {
        return sp.decodeBool(SEND_FORGET_PWD_EMAIL_CODE_DAYNIGHT_SYSTEM, false);
    }
    public static Boolean isDarkTheme() {
        return sp.decodeBool(SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT, true);
    }

    /**
     * Same key and default as isFollowSystem, so both always return the same value.
     */
    public static Boolean getDaySystem() {
        return sp.decodeBool(SEND_FORGET_PWD_EMAIL_CODE_DAYNIGHT_SYSTEM, false);

    }


}
