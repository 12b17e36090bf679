/*
 * Reads a JSON text into an object of the given (possibly generic) type with Gson.
 */
package com.ixvivio.community.util.yyUtil;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CommonUtil {

    public static <T> T fromToJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
