package com.ixvivio.asiair.util;

import com.google.gson.Gson;

/**
 * One shared Gson instance (Gson is thread-safe).
 */
public class GsonUtil {
    public static final Gson gson = new Gson();
}
