/*
 * Static holder for one multi-process MMKV store that keeps the language setting, plus two shared
 * string fields.
 */
package com.valsanor.sharelibrary;

import com.tencent.mmkv.MMKV;

public class PreferenceBaseHelper {
    private static final String LANGUAGE_ENV = "language_env";
    public static MMKV sp;

    public static void init() {
        // init must run before the language getter or setter, since both use sp directly; repeated
        // calls keep the first store.
        if (sp == null) {
            sp = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE);
        }
    }

    public static String getLanguageEnv() {
        return sp.decodeString(LANGUAGE_ENV,"");
    }

    public static void setLanguageEnv(String language) {
        sp.encode(LANGUAGE_ENV, language);
    }


    public static String version = "";
    public static String FLAVOR = "";
}
