/*
 * Shows a centered progress dialog for a stacking job, with its layout inflated through data
 * binding and bound to this popup. The constructor inflates the content at once, using
 * bindLayoutId or a default layout when it is 0. onCreate then wires the cancel button, applies
 * the optional title and cancel label, and applies the theme. The progress value comes from the
 * caller through setProcess and is only stored and returned here. The cancel button only notifies
 * the OnCancelListener and leaves dismissing to it.
 */
package com.ixvivio.asiair.view.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.databinding.XpopupZwoProgressLayoutBinding;

public class ZwoStackPrcessPopupView extends CenterPopupView implements View.OnClickListener {

    CharSequence title, cancelText;
    OnCancelListener cancelListener;
    View divider1;
    TextView tv_title, tv_cancel;

    /**
     * Injected by the caller; this class never changes its value.
     */
    private ObservableInt process;
    private ObservableField<String> processString;
    XpopupZwoProgressLayoutBinding mbinding;

    public ZwoStackPrcessPopupView(Context context, int bindLayoutId) {
        super(context);
        // bindLayoutId must be assigned before addInnerContent, because getImplLayoutId reads it
        // to choose the layout.
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
    }

    // inflate the content through data binding so the layout can bind to this popup
    @Override
    protected void addInnerContent() {

        // Inflating without attaching gives the root FrameLayout.LayoutParams from
        // centerPopupContainer, which lets it be cast, centred and added by hand.
        mbinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getImplLayoutId(), centerPopupContainer, false);
        contentView = mbinding.getRoot();

        FrameLayout.LayoutParams contentLp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentLp.gravity = Gravity.CENTER;
        centerPopupContainer.addView(mbinding.getRoot(), contentLp);
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout._xpopup_zwo_progress_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Sets the layout's item variable so its binding expressions can read this popup.
        mbinding.setItem(this);

        tv_title = mbinding.tvTitle;
        tv_cancel = mbinding.tvCancel;
        divider1 = mbinding.xpopupDivider1;
        tv_cancel.setOnClickListener(this);


        // A null or empty title hides the title view. A null or empty cancelText keeps the
        // layout's default label.
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);
        else tv_title.setVisibility(GONE);
        if (!TextUtils.isEmpty(cancelText)) tv_cancel.setText(cancelText);


        applyTheme();
    }


    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();
        // The null check skips the divider when a theme is applied before onCreate has assigned
        // divider1.
        if (divider1 != null)
            divider1.setBackgroundColor(getResources().getColor(R.color._xpopup_list_divider));
    }

    public TextView getTitleTextView() {
        return findViewById(R.id.tv_title);
    }

    public TextView getContentTextView() {
        return findViewById(R.id.tv_content);
    }

    public TextView getCancelTextView() {
        return findViewById(R.id.tv_cancel);
    }


    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        if (divider1 != null)
            divider1.setBackgroundColor(getResources().getColor(R.color._xpopup_list_dark_divider));
    }

    public ZwoStackPrcessPopupView setListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ZwoStackPrcessPopupView setTitleContent(CharSequence title) {
        this.title = title;
        return this;
    }

    public ZwoStackPrcessPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }


    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {

            // Only notifies the listener; the popup stays open unless the listener closes it.
            if (cancelListener != null) cancelListener.onCancel();

        }


    }

    public ObservableInt getProcess() {
        return process;
    }

    public void setProcess(ObservableInt process) {
        this.process = process;
    }

}
