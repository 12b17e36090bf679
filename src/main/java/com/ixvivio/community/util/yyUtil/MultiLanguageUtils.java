/*
 * Reads the languages the system is set to, independent of the language the app has chosen.
 */
package com.ixvivio.community.util.yyUtil;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

public class MultiLanguageUtils {

    public static LocaleListCompat getSystemLanguage() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    }
}
