// Stand-in for Android-skin-support (not served by any registry): keeps the chosen skin name, lets the added inflaters make the views, and re-skins open screens on a change.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static SkinCompatManager instance;
    private final SharedPreferences prefs;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());
    private String skinName = "";

    public interface SkinLoaderListener {
        void onSuccess();
    }

    private SkinCompatManager(Application application) {
        prefs = application.getSharedPreferences("skin_support", Context.MODE_PRIVATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                installFactory(activity);
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                installFactory(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null) instance = new SkinCompatManager(application);
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    /**
     * Puts the skin view factory on the activity's inflater while it has none (AppCompat installs its
     * own in onCreate; SkinAppCompatDelegateImpl calls this first).
     */
    public static void installFactory(Activity activity) {
        if (instance == null || activity.getBaseContext() == null || activity.getWindow() == null) return;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater.getFactory() == null) inflater.setFactory2(instance.new SkinFactory(activity));
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        return this;
    }

    /** Loads the skin chosen last time. */
    public void loadSkin() {
        String saved = prefs.getString("skin_name", "");
        if (saved.isEmpty()) restoreDefaultTheme();
        else loadSkin(saved, null, prefs.getInt("skin_strategy", SKIN_LOADER_STRATEGY_BUILD_IN));
    }

    /** Build-in skins: a resource named x_<skinName> replaces x while the skin is on. */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        this.skinName = skinName == null ? "" : skinName;
        prefs.edit().putString("skin_name", this.skinName).putInt("skin_strategy", strategy).apply();
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getWindow() != null) applySkin(activity.getWindow().getDecorView());
        }
        if (listener != null) listener.onSuccess();
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    public String getCurSkinName() {
        return skinName;
    }

    private static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) ((SkinCompatSupportable) view).applySkin();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applySkin(group.getChildAt(i));
        }
    }

    private class SkinFactory implements LayoutInflater.Factory2 {
        private final Activity activity;

        SkinFactory(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View onCreateView(View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            for (SkinLayoutInflater inflater : inflaters) {
                View view = inflater.createView(context, name, attrs);
                if (view != null) return view;
            }
            if (activity instanceof AppCompatActivity) {
                return ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
            }
            return null;
        }

        @Override
        public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
