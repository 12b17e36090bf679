// Stand-in for PanelSwitchHelper (not served by any registry): switches the area below the content between the soft keyboard, one of the PanelViews, or nothing.
package com.effective.android.panel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.TriggerViewClickInterceptor;
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnViewClickListener;
import com.effective.android.panel.utils.PanelUtil;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

public class PanelSwitchHelper {
    private final Builder builder;
    private final View root;
    private EditText editText;
    private PanelContainer panelContainer;
    private final List<PanelView> panels = new ArrayList<>();
    private PanelView currentPanel;
    private boolean keyboardShown;

    private PanelSwitchHelper(Builder builder, boolean showKeyboard) {
        this.builder = builder;
        this.root = builder.root;
        collect(root);
        if (editText != null) {
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                for (OnEditFocusChangeListener l : builder.focusListeners) l.onFocusChange(v, hasFocus);
            });
            editText.setOnClickListener(v -> toKeyboardState());
        }
        for (PanelView panel : panels) {
            panel.setVisibility(View.GONE);
            View trigger = panel.getBindingTriggerViewId() == 0 ? null : root.findViewById(panel.getBindingTriggerViewId());
            if (trigger == null) continue;
            trigger.setOnClickListener(v -> {
                for (OnViewClickListener l : builder.clickListeners) l.onClickBefore(v);
                if (builder.interceptor != null && builder.interceptor.intercept(v.getId())) return;
                if (currentPanel == panel) toKeyboardState();
                else toPanelState(panel);
            });
        }
        if (panelContainer != null) panelContainer.setVisibility(View.GONE);
        if (showKeyboard) root.post(this::toKeyboardState);
    }

    private void collect(View view) {
        if (view instanceof PanelContainer) panelContainer = (PanelContainer) view;
        if (view instanceof PanelView) panels.add((PanelView) view);
        int editId = view instanceof LinearContentContainer ? ((LinearContentContainer) view).getEditViewId()
                : view instanceof RelativeContentContainer ? ((RelativeContentContainer) view).getEditViewId() : 0;
        if (editId != 0 && view.findViewById(editId) instanceof EditText) editText = view.findViewById(editId);
        if (editText == null && view instanceof EditText) editText = (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }

    private void toKeyboardState() {
        hidePanel();
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = imm();
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        keyboardShown = true;
        // This stub never measures the keyboard, so the height is whatever PanelUtil has stored or
        // its 260dp default. The real helper measures the keyboard from window layout changes.
        int height = PanelUtil.getKeyBoardHeight(root.getContext());
        for (OnKeyboardStateListener l : builder.keyboardListeners) l.onKeyboardChange(true, height);
        for (OnPanelChangeListener l : builder.panelListeners) l.onKeyboard();
    }

    private void toPanelState(PanelView panel) {
        hideKeyboard();
        currentPanel = panel;
        for (PanelView p : panels) p.setVisibility(p == panel ? View.VISIBLE : View.GONE);
        if (panelContainer != null) {
            ViewGroup.LayoutParams lp = panelContainer.getLayoutParams();
            if (lp != null) {
                lp.height = PanelUtil.getKeyBoardHeight(root.getContext());
                panelContainer.setLayoutParams(lp);
            }
            panelContainer.setVisibility(View.VISIBLE);
        }
        for (OnPanelChangeListener l : builder.panelListeners) l.onPanel(panel);
        int oldWidth = panel.getWidth(), oldHeight = panel.getHeight();
        panel.post(() -> {
            boolean portrait = root.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            int height = panel.getHeight() > 0 ? panel.getHeight() : PanelUtil.getKeyBoardHeight(root.getContext());
            for (OnPanelChangeListener l : builder.panelListeners) {
                l.onPanelSizeChange(panel, portrait, oldWidth, oldHeight, panel.getWidth(), height);
            }
        });
    }

    private void hidePanel() {
        currentPanel = null;
        for (PanelView p : panels) p.setVisibility(View.GONE);
        if (panelContainer != null) panelContainer.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        if (!keyboardShown) return;
        keyboardShown = false;
        InputMethodManager imm = imm();
        if (imm != null) imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
        for (OnKeyboardStateListener l : builder.keyboardListeners) l.onKeyboardChange(false, 0);
    }

    private InputMethodManager imm() {
        return (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Closes the keyboard or the open panel; true if there was one to close (the back press is used up). */
    public boolean hookSystemBackByPanelSwitcher() {
        if (currentPanel == null && !keyboardShown) return false;
        hideKeyboard();
        hidePanel();
        if (editText != null) editText.clearFocus();
        for (OnPanelChangeListener l : builder.panelListeners) l.onNone();
        return true;
    }

    public static class Builder {
        private final View root;
        private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
        private final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();
        private final List<OnViewClickListener> clickListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        private final List<ContentScrollMeasurer> scrollMeasurers = new ArrayList<>();
        private TriggerViewClickInterceptor interceptor;

        public Builder(Activity activity) {
            this(activity.getWindow(), activity.findViewById(android.R.id.content));
        }

        public Builder(Window window, View root) {
            this.root = root;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            keyboardListeners.add(listener);
            return this;
        }

        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener listener) {
            focusListeners.add(listener);
            return this;
        }

        public Builder addViewClickListener(OnViewClickListener listener) {
            clickListeners.add(listener);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelListeners.add(listener);
            return this;
        }

        public Builder addContentScrollMeasurer(ContentScrollMeasurer measurer) {
            // Stored only: the content never moves here. The real helper asks each measurer how
            // far to scroll its view when the keyboard or a panel opens.
            scrollMeasurers.add(measurer);
            return this;
        }

        public Builder setTriggerViewClickInterceptor(TriggerViewClickInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder logTrack(boolean log) {
            // The flag is ignored; in the real library it turns on logging of panel switching.
            return this;
        }

        public PanelSwitchHelper build() {
            return build(false);
        }

        public PanelSwitchHelper build(boolean showKeyboard) {
            return new PanelSwitchHelper(this, showKeyboard);
        }
    }
}
