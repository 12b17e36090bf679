package com.ixvivio.asiair.util;

import android.text.TextUtils;

import com.google.gson.JsonParser;

public class JsonUtils {

    /**
     * True when the text is one well-formed JSON value (a reply line from the device).
     */
    public static boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JsonParser.parseString(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
