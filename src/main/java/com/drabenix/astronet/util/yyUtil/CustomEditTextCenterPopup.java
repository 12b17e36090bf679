/*
 * Shows a centred XPopup dialog with a title, one text field and confirm and cancel buttons. The
 * type string given at construction sets the field's length limit and keyboard, and decides what
 * confirm does with empty input. Title, hint and prefilled text are stored by the constructor and
 * applied in onCreate when the popup view is built. The OnSubmitListener, if set, gets the trimmed
 * text on submit or a call when cancel is pressed.
 */
package com.drabenix.astronet.util.yyUtil;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.drabenix.astronet.R;

public class CustomEditTextCenterPopup extends CenterPopupView {

    private Context mContext;

    // 用于区分不同输入类型的常量
    public static final String ADRESS = "adress";
    public static final String SOFTWARE = "software";
    public static final String EXPROTIME = "exproTime";
    public static final String EXPROCOUNT = "exproCount";
    /**
     * Static, so it is shared by every instance and holds the type of the most recently constructed
     * popup; onCreate and confirm use each popup's own mType instead.
     */
    public static String mInputType;
    private final String mType;
    // 标题、提示和内容字段
    private String mTitle;
    private String mHint;
    private String mInput = "";

    /**
     * Leaves mInput as "", so the field opens empty with the cursor at position 0.
     */
    public CustomEditTextCenterPopup(Context context, String title, String hint, String inputType) {
        super(context);
        mContext = context;
        mTitle = title;
        mHint = hint;
        mInputType = inputType;
        mType = inputType;
    }

    /**
     * The input must not be null, because onCreate calls mInput.length() on it.
     */
    public CustomEditTextCenterPopup(Context context, String title, String hint,String input,String inputType) {
        super(context);
        mContext = context;
        mTitle = title;
        mHint = hint;
        mInput = input;
        mInputType = inputType;
        mType = inputType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.z_dialog_simple_edit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 初始化视图组件
        TextView tvTitle = findViewById(R.id.tv_title);
        EditText etInput = findViewById(R.id.et_input);
        tvTitle.setText(mTitle);
        etInput.setHint(mHint);
        etInput.setText(mInput);
        // Puts the cursor after the prefilled text; with "abc" the selection index is 3.
        etInput.setSelection(mInput.length());
        // setFilters replaces any filters from the layout. SOFTWARE caps input at 30 characters,
        // and both expiry types get a number keyboard and at most 7 characters (up to 9999999).
        // ADRESS and any other type keep the layout's settings.
        if (SOFTWARE.equals(mType)){
            etInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(30)});
        } else if (EXPROTIME.equals(mType)) {
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            etInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(7)});
        } else if (EXPROCOUNT.equals(mType)) {
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            etInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(7)});
        }

        // 设置确认按钮点击事件
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces counts as empty.
            String input = ((TextView) findViewById(R.id.et_input)).getText().toString().trim();
            // An empty address shows a toast and leaves the popup open. Empty software text closes
            // it without calling the listener. Anything else, including empty text for the other
            // types, is passed to onSubmit before the popup closes.
            if (TextUtils.isEmpty(input) && ADRESS.equals(mType)) {
                ToastUtils.show(mContext.getString(R.string.com_publish_location_pick_customize_empty));
            } else if (TextUtils.isEmpty(input) && SOFTWARE.equals(mType)){
                // 取消弹窗
                dismiss();
            } else {
                if (myListener != null) {
                    myListener.onSubmit(input);
                }
                dismiss();
            }
        });

        // 处理取消按钮点击事件
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before dismiss runs; with no listener, cancel only closes
                // the popup.
                if (myListener != null){
                    myListener.onCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Read at click time, so it may be set directly or through setSubmitListener even after
     * onCreate.
     */
    public OnSubmitListener myListener;

    public void setSubmitListener(OnSubmitListener listener) {
        this.myListener = listener;
    }

    public interface OnSubmitListener {
        void onSubmit(String submitStr);
        void onCancel();

    }

}
