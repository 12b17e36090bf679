/*
 * Fetches an application's Resources from the PackageManager by package name and switches their
 * configuration to a given locale, with English and US kept as the default language and country
 * codes. Both helpers are private.
 */
package com.ixvivio.asiair.util;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

  public static final String TAG = "LanguageUtil";
  public static final String ERROR_LABEL = "";

  private static final String APPNAME = "com.ixvivio.asiair";
  private static final String DEFAULT_LANGUAGE = "en";
  private static final String DEFAULT_COUNTRY = "US";

  // Loads the given app's resources and applies the locale to them
  private static Resources getApplicationResource(PackageManager pManager, String appName, Locale locale) {
    Resources resources = null;
    try {
      // If no package has this name the exception is swallowed and null is returned, so callers
      // must handle a null result.
      resources = pManager.getResourcesForApplication(appName);
      updateResource(resources, locale);
    } catch (PackageManager.NameNotFoundException e) {
    }
    return resources;
  }

  private static void updateResource(Resources resource, Locale locale) {
    Configuration conf = resource.getConfiguration();
    // Writes the locale into the configuration from getConfiguration and reapplies it; passing
    // null display metrics keeps the current ones.
    conf.locale = locale;
    resource.updateConfiguration(conf, null);
  }
}
