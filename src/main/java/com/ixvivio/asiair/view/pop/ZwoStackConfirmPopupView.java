/*
 * Shows a centered dialog that follows a stacking job, with an optional title, an elapsed-time
 * counter and a cancel/action button. Its layout is inflated through data binding with this popup
 * as the bound item. Before the popup is created, the caller must supply the shared ObservableInt
 * through setProcess and the AirLiveData through setState, because onCreate, timerTxt and onClick
 * read both without null checks. Unless the state already reads 100, an RxJava interval counts up
 * from initTime once a second into timeString, and a state observer stops it at 100 or at any
 * negative value. Clicks are reported to the OnStateListener as codes -1, 0, 1 or 2.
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
import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnStateListener;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.architecture.AirLiveData;
import com.ixvivio.asiair.databinding.XpopupCenterImplStackZwoConfirmBinding;
import com.ixvivio.asiair.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ZwoStackConfirmPopupView extends CenterPopupView implements View.OnClickListener {

    /**
     * A non-empty title is also copied into stackTitle. A non-empty cancelText replaces the
     * button's default label.
     */
    public CharSequence title, cancelText;
    /**
     * Formatted elapsed time, written only by timerTxt on the main thread.
     */
    public ObservableField<CharSequence> timeString = new ObservableField<>("");

    private ObservableField<String> stackTitle = new ObservableField<>("");
    /**
     * Supplied by the caller. Values of -1 or less, values below 100 and exactly 100 each select a
     * different click result and timer behaviour.
     */
    private ObservableInt process;

    OnStateListener cancelListener;
    View divider1;
    TextView tv_title, tv_content, tv_cancel;
    private ObservableField<CharSequence> processString;
    XpopupCenterImplStackZwoConfirmBinding mbinding;
    private String outputPath;
    /**
     * Starting count in seconds for the elapsed-time counter, so a reopened popup can continue
     * from an earlier value.
     */
    private int initTime = 0;
    Disposable disposable;

    public ZwoStackConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        // bindLayoutId must be set before addInnerContent, which reads it through getImplLayoutId.
        // A value of 0 falls back to the default layout.
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
    }

    public AirLiveData<Integer> getState() {
        return state;
    }

    public void setState(AirLiveData<Integer> state) {
        this.state = state;
    }

    private AirLiveData<Integer> state;

    // inflate the content through data binding so the layout can bind to this popup
    @Override
    protected void addInnerContent() {

        // Inflating with centerPopupContainer as parent but not attaching gives the root
        // FrameLayout.LayoutParams, which the cast below relies on. The root is then centred and
        // attached by hand.
        mbinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getImplLayoutId(), centerPopupContainer, false);
        contentView = mbinding.getRoot();

        FrameLayout.LayoutParams contentLp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentLp.gravity = Gravity.CENTER;
        centerPopupContainer.addView(mbinding.getRoot(), contentLp);
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout._xpopup_center_impl_stack_zwo_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Sets the layout's item variable so its binding expressions can read this popup's fields.
        mbinding.setItem(this);

        tv_title = mbinding.tvTitle;
        tv_content = mbinding.tvContent;
        tv_cancel = mbinding.tvCancel;
        divider1 = mbinding.xpopupDivider1;
        tv_cancel.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            stackTitle.set(title.toString());
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) tv_cancel.setText(cancelText);

        applyTheme();

        // If the state is already 100, the counter is shown once at initTime and never ticks.
        // Otherwise the ticker starts and the observer below is attached.
        if (state.getValue() == 100) {
            if (disposable != null)
                disposable.dispose();
            timerTxt(initTime);
        } else {
            startTimer(initTime);
            // stop the timer once stacking finishes or fails
            callback = integer -> {
                if (integer == 100) {
                    if (disposable != null)
                        disposable.dispose();
                } else if (integer <= -1) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            };
            // The popup is passed as the lifecycle owner, and onDestroy also removes the callback
            // explicitly.
            state.observe(this, callback);
        }

    }

    private void startTimer(int start) {
        timerTxt(start);
        // interval emits 0, 1, 2… every second starting at once, and each value is offset by
        // start. With start 65, the label shows 65, 66, 67 seconds formatted by
        // Utils.getFormatHMS. Errors and completion are ignored.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(aLong -> start + aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> timerTxt(time.intValue()), throwable -> {
                }, () -> {
                });
    }


    private void timerTxt(int time) {
        // Progress below 100, negative values included, only updates the text. Exactly 100 stops
        // the ticker and writes the final value. Anything above 100 leaves the text unchanged.
        if (process.get() < 100) {
            timeString.set(Utils.getFormatHMS(getContext(), time));
        } else if (process.get() == 100) {
            if (disposable != null) {
                disposable.dispose();
            }
            timeString.set(Utils.getFormatHMS(getContext(), time));
        }
    }

    Observer<Integer> callback;

    @Override
    public void onDestroy() {
        // Detach the observer and stop the ticker first, then reset the shared progress objects to
        // empty text and 0 so later readers of them see cleared values.
        if (callback != null) {
            state.removeObserver(callback);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (processString != null) processString.set("");
        if (process != null) {
            process.set(0);
        }
        super.onDestroy();
    }


    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();
        if (divider1 != null)
            divider1.setBackgroundColor(getResources().getColor(R.color._xpopup_list_divider));
    }

    public TextView getTitleTextView() {
        return (TextView) findViewById(R.id.tv_title);
    }

    public TextView getContentTextView() {
        return (TextView) findViewById(R.id.tv_content);
    }

    public TextView getCancelTextView() {
        return (TextView) findViewById(R.id.tv_cancel);
    }


    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        if (divider1 != null)
            divider1.setBackgroundColor(getResources().getColor(R.color._xpopup_list_dark_divider));
    }

    public ZwoStackConfirmPopupView setListener(OnStateListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ZwoStackConfirmPopupView setTitleContent(CharSequence title) {
        this.title = title;
        return this;
    }

    public ZwoStackConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }


    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            // At -1 or below, the popup closes itself and reports -1. Otherwise it stays open and
            // reports 0 below 100, or 1 at 100 and above, leaving the next step to the listener.
            if (process.get() <= -1) {
                dismiss();
                if (cancelListener != null) cancelListener.confirm(-1);
            } else {
                if (cancelListener != null)
                    cancelListener.confirm(process.get() < 100 ? 0 : 1);
            }
        } else if (v.getId() == R.id.tv_know) {
            dismiss();
        } else if (v.getId() == R.id.tv_look) {
            // Reports code 2 without dismissing the popup.
            if (cancelListener != null) cancelListener.confirm(2);
        }
    }

    public ObservableInt getProcess() {
        return process;
    }

    public void setProcess(ObservableInt process) {
        this.process = process;
    }

    public ObservableField<CharSequence> getProcessString() {
        return processString;
    }

    public void setProcessString(ObservableField<CharSequence> processString) {
        this.processString = processString;
    }


    public ObservableField<String> getStackTitle() {
        return stackTitle;
    }

    public void setInitTime(int initTime) {
        this.initTime = initTime;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

}
