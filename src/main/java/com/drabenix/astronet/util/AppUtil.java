/*
 * Holds language, version and signing helpers. getCurrentLang prefers the language saved through
 * PreferenceHelper and otherwise picks "zh" or "en" from the default locale. compareVersion orders
 * dotted version strings by their numeric parts. stringToSign computes an HMAC over the input and
 * turns it into hex with byte2hex.
 */
package com.drabenix.astronet.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LanguageUtils;
import com.drabenix.astronet.model.repository.preference.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * App工具类
 */
public class AppUtil {

    /**
     * Algorithm name passed to both Mac.getInstance and SecretKeySpec.
     */
    private static final String HMAC_SHA1 = "HmacSHA256";
    public static boolean isChineseEnv(Context context) {
        // Uses the locale of the given context; any language code that starts with "zh" counts as
        // Chinese.
        return LanguageUtils.getContextLanguage(context).getLanguage().startsWith("zh");
    }

    /**
     * 获取当前语言
     * @return
     */
    public static String getCurrentLang() {

        String lang = PreferenceHelper.getLANGE();

        // Null or empty saved values fall back to the locale, and every non-Chinese locale maps to
        // "en".
        if (TextUtils.isEmpty(lang)){

            if (!Locale.getDefault().getLanguage().startsWith("zh")){
                lang = "en";
            }else {
                lang = "zh";
            }

        }

        return lang;
    }

    /**
     * 比较两个版本号大小
     *
     * @param version1
     * @param version2
     * @return
     */
    public static int compareVersion(String version1, String version2) {
        // A limit of -1 keeps trailing empty pieces, so "1.2." splits into three parts and its
        // empty part is read as 0.
        String[] version1Array = version1.split("\\.", -1);
        String[] version2Array = version2.split("\\.", -1);
        int minLenth = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        int version1Num, version2Num;
        for (int i = 0; i < minLenth; i++) {
            version1Num = "".equals(version1Array[i]) ? 0 : Integer.parseInt(version1Array[i]);
            version2Num = "".equals(version2Array[i]) ? 0 : Integer.parseInt(version2Array[i]);
            if (version1Num != version2Num) {
                diff = version1Num - version2Num;
                break;
            }
        }
        // When all shared parts are equal, the string with more parts is larger: ("1.2", "1.2.0")
        // gives 2 - 3 = -1. For ("1.10", "1.9") the loop gives 10 - 9 = 1. A non-numeric part
        // makes parseInt throw NumberFormatException.
        diff = diff != 0 ? diff : version1Array.length - version2Array.length;
        return diff;
    }

    public static String stringToSign(String input) {
        try {
            Mac mac = Mac.getInstance(HMAC_SHA1);
            // The key string is encoded as UTF-8, but input.getBytes below uses the platform
            // default charset.
            SecretKeySpec sk = new SecretKeySpec("YOUR_HMAC_SECRET_KEY".getBytes("UTF-8"), HMAC_SHA1);
            mac.init(sk);
            byte[] hash = mac.doFinal(input.getBytes());
            return byte2hex(hash);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException | InvalidKeyException e) {

        }
        // Reached when the algorithm lookup, key encoding or key init throws, so callers get an
        // empty string instead of an exception.
        return "";
    }

    /**
     * 二進制轉十六進制
     *
     * @param bytes
     * @return
     */
    private static String byte2hex(byte[] bytes) {
        String hex = "";
        String stmp = "";
        for (int n = 0; n < bytes.length; n++) {
            // & 0xFF maps a signed byte to 0..255, and single-digit results get a leading zero so
            // every byte gives two characters, e.g. 0x0A becomes "0a".
            stmp = Integer.toHexString(bytes[n] & 0xFF);
            hex = hex + ((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return hex;
    }

}
