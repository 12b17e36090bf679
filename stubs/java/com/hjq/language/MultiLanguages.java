// Stand-in for hjq MultiLanguages (not served by any registry): keeps the chosen Locale in SharedPreferences and applies it to a Context's configuration.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static Application application;

    public static void init(Application app) {
        application = app;
        Locale locale = getSavedLocale(app);
        if (locale != null) apply(app, locale);
    }

    /** For attachBaseContext: the context with the chosen language, or the context itself when none is chosen. */
    public static Context attach(Context base) {
        Locale locale = getSavedLocale(base);
        if (locale == null) return base;
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(context.getResources().getConfiguration().getLocales().get(0));
        prefs(context).edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry()).apply();
        // Only the application's resources change: a screen's resources come from attach(), shared by every
        // later screen of the same language, so changing them would give those screens the wrong language.
        // Screens take the language when they are next created.
        apply(app(context), locale);
        if (application != null) apply(application, locale);
        return changed;
    }

    public static void clearAppLanguage(Context context) {
        prefs(context).edit().clear().apply();
        apply(app(context), getSystemLanguage());
        if (application != null) apply(application, getSystemLanguage());
    }

    public static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** True while no language has been chosen, so the app follows the system. */
    public static boolean isSystemLanguage() {
        return application == null || getSavedLocale(application) == null;
    }

    private static Locale getSavedLocale(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString("language", null);
        return language == null ? null : new Locale(language, prefs.getString("country", ""));
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return app(context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Context app(Context context) {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
