/*
 * Keeps app-wide settings in a single static MMKV store: login token and type, user id and
 * serialized user profile, language, country and theme choices, nearby toggles, and the last send
 * time for SMS and email verification codes. init must run before any other method, because every
 * accessor uses the shared store and would throw a NullPointerException while it is still null.
 * setToken and both setUserInfo methods also copy their value into InterProcessPreferenceHelper so
 * the two stores stay in step, and setToken posts the login status through StatusLogic. Getters
 * return fixed defaults when a key was never written, mostly empty strings, zero or false.
 */
package com.ixvivio.community.model.repository.preference;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.valsanor.basemode.log.PLog;
import com.valsanor.basemode.utils.StringUtils;
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper;
import com.ixvivio.community.all.StatusLogic;
import com.ixvivio.community.model.api.ApiClient;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;

/**
 * 偏好设置存储帮助类
 */
public class PreferenceHelper {
    private static final String PREFERENCE_NAME = "zwo_community_preference";
    private static final String TOKEN = "api_token";
    private static final String USER_ID = "user_id";
    private static final String ISHAVE_GUIDE = "ishave_guide";

    private static final String LOGIN_TYPE = "login_type";

    /**
     * Shared by every static method; stays null until init assigns the default MMKV instance.
     */
    private static MMKV sp;

    /**
     * The context argument is not used; the null check means repeated calls keep the first
     * instance rather than replacing it.
     */
    public static void init(Context context) {
        if (sp == null) {
            sp = MMKV.defaultMMKV();
        }
    }

    public static void setLoginType(int type) {
        sp.encode(LOGIN_TYPE, type);
    }

    public static int getLoginType() {
        // Returns 0 when no login type has been stored yet.
        return sp.decodeInt(LOGIN_TYPE, 0);
    }

    private static final String ACCEPT_POLICY_CODE = "accept_policy_code";

    public static int getAcceptPolicyCode() {
        return sp.decodeInt(ACCEPT_POLICY_CODE, 0);
    }

    public static void setAcceptPolicyCode(int policy) {
        sp.encode(ACCEPT_POLICY_CODE, policy);
    }

    /**
     * The token is written locally and to InterProcessPreferenceHelper, then login status is posted
     * from whether it is empty: setToken("") stores an empty token and posts false, while any
     * non-empty token posts true. postValue allows calls from any thread, with observers notified
     * later on the main thread.
     */
    public static void setToken(String token) {
        sp.encode(TOKEN, token);
        InterProcessPreferenceHelper.setToken(token);
		if (StringUtils.INSTANCE.isEmpty(token)){
			StatusLogic.INSTANCE.getLoginStatus().postValue(false);
		}else {
			StatusLogic.INSTANCE.getLoginStatus().postValue(true);
		}


    }

    public static String getToken() {
        // Gives an empty string when no token was ever saved, which callers can treat as logged
        // out.
        String token = sp.decodeString(TOKEN, "");
        return token;
    }

    public static Boolean getHaveGuide() {
        return sp.decodeBool(ISHAVE_GUIDE, false);
    }

    public static void setUserId(String  userId) {
        PLog.INSTANCE.e("setUserId" + userId);
        sp.encode(USER_ID, userId);
    }

    public static void setHaveGuide(Boolean isHaveGuide) {
        PLog.INSTANCE.e("isHaveGuide" + isHaveGuide);
        sp.encode(ISHAVE_GUIDE, isHaveGuide);
    }

    public static String getUserId() {
        return sp.decodeString(USER_ID, "");
    }

    private static final String SEND_FORGET_PWD_EMAIL_CODE_LANG_LANG = "send_forget_pwd_email_code_lang_lang";

    public static void setLANG(String lang) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_LANG_LANG, lang);
    }

    public static String  getLANGE() {
        return sp.decodeString(SEND_FORGET_PWD_EMAIL_CODE_LANG_LANG, "");
    }

    private static final String SEND_FORGET_PWD_EMAIL_CODE_COUNTRY_COUNTRY = "send_forget_pwd_email_code_country_country";

    public static void setCOUNTRY(String cou) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_COUNTRY_COUNTRY, cou);
    }

    public static String getCOUNTRY() {
        return sp.decodeString(SEND_FORGET_PWD_EMAIL_CODE_COUNTRY_COUNTRY, "");
    }


    private static final String SEND_FORGET_PWD_EMAIL_CODE_Nearb_LANG = "send_forget_pwd_email_code_nerb_lang";

    public static void setNEARB(String nerb) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_Nearb_LANG, nerb);
    }

    public static String getNEARB() {
        // Unlike the other string getters, the default here is "1", so an unset value reads as "1"
        // rather than empty.
        return sp.decodeString(SEND_FORGET_PWD_EMAIL_CODE_Nearb_LANG, "1");
    }


    private static final String SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT = "send_forget_pwd_email_code_day_night";

    public static void setDAYNIGHT(boolean daynht) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT, daynht);
    }

    public static Boolean getDAYNIGHT() {
        // Defaults to true when nothing was stored, including right after setDaySystem(true)
        // removes the key.
        return sp.decodeBool(SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT, true);
    }

    private static final String SEND_FORGET_PWD_EMAIL_CODE_DAYNIGHT_SYSTEM = "send_forget_pwd_email_code_daynight_system";

    /**
     * Turning system mode on deletes the stored day/night choice, so getDAYNIGHT falls back to
     * true until setDAYNIGHT is called again; turning it off restores nothing.
     */
    public static void setDaySystem(boolean systemmode) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_DAYNIGHT_SYSTEM, systemmode);
        if (systemmode) {
            sp.remove(SEND_FORGET_PWD_EMAIL_CODE_DAY_NIGHT);
        }
    }

    public static Boolean getDaySystem() {
        return sp.decodeBool(SEND_FORGET_PWD_EMAIL_CODE_DAYNIGHT_SYSTEM, false);
    }


    private static final String TAG_NEARBY_ENABLE = "tag_nearby_enable";

    public static void setNearbyEnable(boolean enable) {
        sp.encode(TAG_NEARBY_ENABLE, enable);
    }

    public static Boolean getNearbyEnable() {
        return sp.decodeBool(TAG_NEARBY_ENABLE, false);
    }

    private static final String TAG_NEARBY_ENABLE_PUBLISH = "tag_nearby_enable_publish";
    public static void setNearbyEnablePublish(boolean enable) {
        sp.encode(TAG_NEARBY_ENABLE_PUBLISH, enable);
    }

    public static Boolean getNearbyEnablePublish() {
        return sp.decodeBool(TAG_NEARBY_ENABLE_PUBLISH, false);
    }

    /**
     * The send-time getters return 0 when no code was sent yet; the stored value is whatever long
     * the caller passed, with no unit applied here.
     */
    private static final String SEND_REGISTER_SMS_VERIFY_CODE_TIME_STAMP = "send_register_sms_verify_code_time_stamp";

    public static void setSendRegisterSmsVerifyCodeTimeStamp(long timeStamp) {
        sp.encode(SEND_REGISTER_SMS_VERIFY_CODE_TIME_STAMP, timeStamp);
    }

    public static Long getSendRegisterSmsVerifyCodeTimeStamp() {
        return sp.decodeLong(SEND_REGISTER_SMS_VERIFY_CODE_TIME_STAMP, 0);
    }
    //邮箱验证码存储
    private static final String SEND_REGISTER_MAIL_VERIFY_CODE_TIME_STAMP = "send_register_mail_verify_code_time_stamp";

    public static void setSendRegisterMailVerifyCodeTimeStamp(long timeStamp) {
        sp.encode(SEND_REGISTER_MAIL_VERIFY_CODE_TIME_STAMP, timeStamp);
    }

    public static Long getSendRegisterMailVerifyCodeTimeStamp() {
        return sp.decodeLong(SEND_REGISTER_MAIL_VERIFY_CODE_TIME_STAMP, 0);
    }

    private static final String SEND_FORGET_PWD_SMS_CODE_TIME_STAMP = "send_forget_pwd_sms_code_time_stamp";

    public static void setSendForgetPwdSmsCodeTimeStamp(long timeStamp) {
        sp.encode(SEND_FORGET_PWD_SMS_CODE_TIME_STAMP, timeStamp);
    }

    public static Long getSendForgetPwdSmsCodeTimeStamp() {
        return sp.decodeLong(SEND_FORGET_PWD_SMS_CODE_TIME_STAMP, 0);
    }

    private static final String SEND_FORGET_PWD_EMAIL_CODE_TIME_STAMP = "send_forget_pwd_email_code_time_stamp";

    public static void setSendForgetPwdEmailCodeTimeStamp(long timeStamp) {
        sp.encode(SEND_FORGET_PWD_EMAIL_CODE_TIME_STAMP, timeStamp);
    }

    public static Long getSendForgetPwdEmailCodeTimeStamp() {
        return sp.decodeLong(SEND_FORGET_PWD_EMAIL_CODE_TIME_STAMP, 0);
    }

    private static final String LOGIN_USERNAME = "login_username";

    public static void setLoginUsername(String loginUsername) {
        sp.encode(LOGIN_USERNAME, loginUsername);
    }

    public static String getLoginUsername() {
        return sp.decodeString(LOGIN_USERNAME, "");
    }

    private static final String LOGIN_PASSWORD = "login_password";

    public static void setLoginPassword(String loginPassword) {
        sp.encode(LOGIN_PASSWORD, loginPassword);
    }

    public static String getLoginPassword() {
        return sp.decodeString(LOGIN_PASSWORD, "");
    }

    private static final String LOGIN_USERINFO = "LOGIN_USERINFO";

    /**
     * Serializes the profile with the Moshi adapter from ApiClient, then saves the same JSON
     * string to this store and to InterProcessPreferenceHelper.
     */
    public static void setUserInfo(UserType userInfo) {
        String userInfoJson = ApiClient.getInstance().getMoshi().adapter(UserType.class).toJson(userInfo);
        sp.encode(LOGIN_USERINFO, userInfoJson);
		InterProcessPreferenceHelper.setUserInfo(userInfoJson);
    }

    /**
     * Stores the string as given without parsing it; if it is not valid UserType JSON, getUserInfo
     * later returns null.
     */
    public static  void setUserInfo(String info){
        sp.encode(LOGIN_USERINFO, info);
        InterProcessPreferenceHelper.setUserInfo(info);
    }

    /**
     * The key comes from the caller and shares the store with the fixed keys above, so passing one
     * of those names would overwrite that setting.
     */
    public static void setPersonInfo(String key, boolean flag) {
        sp.encode(key, flag);
    }

    public static Boolean getPersonInfo(String key) {
        // Uses the SharedPreferences-style read with default true, so a flag never set reads as
        // enabled.
        return sp.getBoolean(key, true);
    }

	public static Integer getPersonInfoStatus(String key) {
		// Returns 0 when the key is absent.
		return sp.getInt(key, 0);
	}

	public static void setPersonInfoStatus(String key,int status) {
		 sp.encode(key, status);
	}



    /**
     * Returns null both when no profile was saved and when the stored JSON fails to parse, since
     * any exception from the adapter is caught and only printed.
     */
    public static UserType getUserInfo() {
        String userInfoJson = sp.decodeString(LOGIN_USERINFO, "");
        if (StringUtils.INSTANCE.isEmpty(userInfoJson)) {
            return null;
        }
        try {
            return ApiClient.getInstance().getMoshi().adapter(UserType.class).fromJson(userInfoJson);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
