// Stand-in for Android-skin-support (not served by any registry): keeps the chosen skin name, lets the added inflaters make the views,
// and, as the library does for a built-in skin, gives each view's background, text colour and image, and each window's background, the
// resource's x_<skin> twin while that skin is on and the resource again on the default theme, on open screens as soon as the skin changes.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatTextHelper;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    /** Where a LayoutInflater looks for a tag without a package, in its order. */
    private static final String[] WIDGET_PACKAGES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};

    private static SkinCompatManager instance;
    private final Application application;
    private final SharedPreferences prefs;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());
    private final Map<View, ViewSkin> views = new WeakHashMap<>();
    private final Set<Activity> skinnedWindows = Collections.newSetFromMap(new WeakHashMap<>());
    private String skinName = "";

    public interface SkinLoaderListener {
        void onSuccess();
    }

    private SkinCompatManager(Application application) {
        this.application = application;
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
                applyWindowBackground(activity);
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

    /** The manager of this application; an application started anew (a new process) gets a new one. */
    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null || instance.application != application) instance = new SkinCompatManager(application);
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
            if (activity.getWindow() == null) continue;
            applyWindowBackground(activity);
            applySkin(activity.getWindow().getDecorView());
        }
        if (listener != null) listener.onSuccess();
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    public String getCurSkinName() {
        return skinName;
    }

    private void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) ((SkinCompatSupportable) view).applySkin();
        ViewSkin skin = views.get(view);
        if (skin != null) skin.apply(view);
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
            View view = null;
            for (int i = 0; i < inflaters.size() && view == null; i++) view = inflaters.get(i).createView(context, name, attrs);
            if (view == null && activity instanceof AppCompatActivity) {
                view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
            }
            if (view == null) view = createViewFromTag(context, name, attrs);
            if (view != null) {
                ViewSkin skin = ViewSkin.read(view, attrs);
                if (skin != null) {
                    views.put(view, skin);
                    skin.apply(view);
                }
            }
            return view;
        }

        @Override
        public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }

    /** The view for a tag as the LayoutInflater makes it; null where only its own factories can (fragments). */
    private static View createViewFromTag(Context context, String name, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String prefix : name.indexOf('.') < 0 ? WIDGET_PACKAGES : new String[]{null}) {
            try {
                return inflater.createView(context, name, prefix, attrs);
            } catch (ClassNotFoundException e) {
                // not in this package: the next one
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** Gives the window the twin of its theme's background while the skin is on, and its own background again when it is off. */
    private void applyWindowBackground(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int id = SkinCompatHelper.checkResourceId(a.getResourceId(0, SkinCompatHelper.INVALID_ID));
        a.recycle();
        if (id == SkinCompatHelper.INVALID_ID || activity.getWindow() == null) return;
        int target = SkinCompatResources.skinned(activity, id);
        if (target == id && !skinnedWindows.remove(activity)) return;
        activity.getWindow().setBackgroundDrawable(SkinCompatResources.getDrawable(activity, id));
        if (target != id) skinnedWindows.add(activity);
    }

    /**
     * The resources of a view that follow the skin: its background, text colour (the theme's where the layout sets none) and hint
     * colour, and image. Each is given again (its twin, or itself on the default theme) while the view still shows what was given
     * last; one the code has set since is the code's.
     */
    private static final class ViewSkin {
        private static final int[] ATTRS = {android.R.attr.background, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.src};
        private static final int[] SORTED = ATTRS.clone();

        static {
            Arrays.sort(SORTED);
        }

        private final int[] ids = new int[ATTRS.length];
        private final Object[] shown = new Object[ATTRS.length];
        private final boolean[] twin = new boolean[ATTRS.length];

        /**
         * The skinnable resources the view was inflated with, or null when it has none. A skin-aware view skins its own text and
         * image; its background is taken here too, as not every one of them skins it (a shape layout skins only its shape's fill).
         */
        static ViewSkin read(View view, AttributeSet attrs) {
            boolean own = view instanceof SkinCompatSupportable;
            TypedArray a = view.getContext().obtainStyledAttributes(attrs, SORTED);
            ViewSkin skin = new ViewSkin();
            boolean any = false;
            for (int i = 0; i < ATTRS.length; i++) {
                if (own && i != 0 || (i == 1 || i == 2) && !(view instanceof TextView) || i == 3 && !(view instanceof ImageView)) continue;
                int index = Arrays.binarySearch(SORTED, ATTRS[i]);
                skin.ids[i] = i == 1 && !a.hasValue(index) ? SkinCompatTextHelper.themeTextColorResId((TextView) view)
                        : SkinCompatHelper.checkResourceId(a.getResourceId(index, SkinCompatHelper.INVALID_ID));
                skin.shown[i] = skin.current(view, i);
                any |= skin.ids[i] != SkinCompatHelper.INVALID_ID;
            }
            a.recycle();
            return any ? skin : null;
        }

        private Object current(View view, int i) {
            switch (i) {
                case 0: return view.getBackground();
                case 1: return ((TextView) view).getTextColors();
                case 2: return ((TextView) view).getHintTextColors();
                default: return ((ImageView) view).getDrawable();
            }
        }

        void apply(View view) {
            Context context = view.getContext();
            for (int i = 0; i < ATTRS.length; i++) {
                if (ids[i] == SkinCompatHelper.INVALID_ID) continue;
                if (current(view, i) != shown[i]) {
                    ids[i] = SkinCompatHelper.INVALID_ID;
                    continue;
                }
                int target = SkinCompatResources.skinned(context, ids[i]);
                if (target == ids[i] && !twin[i]) continue;
                switch (i) {
                    case 0:
                        int left = view.getPaddingLeft(), top = view.getPaddingTop(), right = view.getPaddingRight(), bottom = view.getPaddingBottom();
                        view.setBackground(SkinCompatResources.getDrawable(context, ids[i]));
                        view.setPadding(left, top, right, bottom);
                        break;
                    case 1:
                        ((TextView) view).setTextColor(SkinCompatResources.getColorStateList(context, ids[i]));
                        break;
                    case 2:
                        ((TextView) view).setHintTextColor(SkinCompatResources.getColorStateList(context, ids[i]));
                        break;
                    default:
                        ((ImageView) view).setImageDrawable(SkinCompatResources.getDrawable(context, ids[i]));
                }
                twin[i] = target != ids[i];
                shown[i] = current(view, i);
            }
        }
    }
}
