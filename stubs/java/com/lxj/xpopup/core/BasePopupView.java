// Stand-in for XPopup (not served by any registry): base popup; its content is shown in a Dialog by show() and closed by dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPopupUtils;

import skin.support.SkinCompatManager;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    protected Dialog dialog;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;
    /** Run each time the popup starts to close (set by the app's popups). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> beforeDissmiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Layout inflated straight into this view (popups that extend BasePopupView itself). */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout of the content that the Center/Bottom/Attach popups put into their container. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    protected boolean hasContent() {
        return getChildCount() > 0;
    }

    /** Content view built in code; when it returns a view, getInnerLayoutId is not used. */
    protected View createInnerView() {
        return null;
    }

    protected void addInnerContent() {
        View inner = createInnerView();
        if (inner != null) addView(inner);
        else if (getInnerLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, true);
    }

    /**
     * The library's rounded ground behind content that brings no background of its own: dark while the app's "night" skin is on and
     * light otherwise, whatever isDarkTheme says, as the content's words follow the skin.
     */
    protected void applyThemeGround(View container, View content, boolean roundBottom) {
        if (content == null || content.getBackground() != null) return;
        float r = popupInfo.borderRadius;
        SkinCompatManager skin = SkinCompatManager.getInstance();
        boolean dark = skin != null && "night".equals(skin.getCurSkinName());
        container.setBackground(XPopupUtils.createDrawable(dark ? Color.rgb(40, 40, 40) : Color.WHITE,
                r, r, roundBottom ? r : 0, roundBottom ? r : 0));
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return getPopupContentView();
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    protected void applyTheme() {
        if (popupInfo.isDarkTheme) applyDarkTheme();
        else applyLightTheme();
    }

    protected void applyDarkTheme() {
    }

    protected void applyLightTheme() {
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || (activity != null && (activity.isFinishing() || activity.isDestroyed()))) return this;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            if (!hasContent()) addInnerContent();
            created = true;
            onCreate();
            moveLifecycle(Lifecycle.Event.ON_CREATE);
            if (callback != null) callback.onCreated(this);
        }
        if (dialog == null) createDialog();
        if (callback != null) callback.beforeShow(this);
        beforeShow();
        showing = true;
        dialog.show();
        placeWindow(dialog.getWindow());
        if (popupInfo.autoOpenSoftInput) openSoftInput();
        moveLifecycle(Lifecycle.Event.ON_START);
        moveLifecycle(Lifecycle.Event.ON_RESUME);
        doAfterShow();
        return this;
    }

    /**
     * This stub plays no show or dismiss animation. Here doAfterShow runs inside show() as soon as
     * the dialog opens, and onDialogDismissed runs as soon as the dialog closes. XPopup animates
     * popups in and out, and calls onShow and onDismiss only after those animations end.
     */
    protected void doAfterShow() {
        onShow();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onShow(this);
            callback.onShow();
        }
    }

    public void dismiss() {
        if (!showing || dialog == null) return;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        beforeDismiss();
        if (beforeDissmiss != null) beforeDissmiss.invoke();
        if (popupInfo.autoCloseSoftInput) hideSoftInput();
        dialog.dismiss();
    }

    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public void destroy() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDestroy();
        moveLifecycle(Lifecycle.Event.ON_DESTROY);
    }

    private void onDialogDismissed() {
        if (!showing) return;
        showing = false;
        moveLifecycle(Lifecycle.Event.ON_PAUSE);
        moveLifecycle(Lifecycle.Event.ON_STOP);
        onDismiss();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onDismiss(this);
            callback.onDismiss();
        }
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) runnable.run();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    private void createDialog() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        dialog.setOnDismissListener(d -> onDialogDismissed());
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if (callback != null && callback.onBackPressed(this)) return true;
                if (popupInfo.isDismissOnBackPressed) dismiss();
            }
            return true;
        });
    }

    /** Size and place of the dialog window; subclasses place it at their anchor or edge. */
    protected void placeWindow(Window window) {
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (popupInfo.hasShadowBg) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (popupInfo.popupType == PopupType.Bottom) {
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        lp.x = popupInfo.offsetX;
        lp.y = popupInfo.offsetY;
        window.setAttributes(lp);
    }

    /** Places the window below popupInfo.atView (or above it when there is no room below). */
    protected void placeAtView(Window window, boolean fullWidth) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            lp.x = fullWidth ? 0 : location[0] + popupInfo.offsetX;
            lp.y = location[1] + atView.getHeight() + popupInfo.offsetY;
        }
        if (fullWidth) lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? mode : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    private void openSoftInput() {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | (popupInfo.isMoveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : 0));
        }
        if (popupInfo.autoFocusEditText) {
            EditText editText = firstEditText(this);
            if (editText != null) editText.requestFocus();
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    protected Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void moveLifecycle(Lifecycle.Event event) {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) lifecycleRegistry.handleLifecycleEvent(event);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
