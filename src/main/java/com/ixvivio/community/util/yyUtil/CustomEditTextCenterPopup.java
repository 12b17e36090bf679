/*
 * Centred dialog with a title, a single text input and confirm and cancel buttons. The title and
 * hint come from the constructor and are applied in onCreate. Confirm trims the input and shows a
 * toast for empty text; otherwise it passes the text to the listener and closes. Cancel notifies
 * the listener and closes.
 */
package com.ixvivio.community.util.yyUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvivio.community.R;

public class CustomEditTextCenterPopup extends CenterPopupView {

  private Context mContext;

  private String mTitle = "";

  private String mHint = "";

  /**
   * Optional; both buttons still dismiss the dialog when no listener is set.
   */
  public OnSubmitListener myListener;

  public CustomEditTextCenterPopup(Context context, String title, String inputHint) {
    super(context);
    this.mContext = context;
    this.mTitle = title;
    this.mHint = inputHint;
  }

  /**
   * The layout must contain tv_title, et_input, tv_confirm and tv_cancel, because onCreate looks
   * all of them up.
   */
  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_simple_edit;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    TextView tv_title = findViewById(R.id.tv_title);
    TextView et_input = findViewById(R.id.et_input);
    tv_title.setText(mTitle);
    et_input.setHint(mHint);
    TextView tv_confirm = findViewById(R.id.tv_confirm);
    tv_confirm.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The text is read at click time, and trimming means input of only spaces counts as empty.
        final String content = ((TextView) findViewById(R.id.et_input)).getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
          ToastUtils.show(mContext.getString(R.string.com_publish_location_pick_customize_empty));
          return;
        }
        if (myListener != null) {
          myListener.onSubmit(content);
        }
        // The dialog is dismissed only after a non-empty submit, so on empty input it stays open
        // for correction.
        dismiss();
      }
    });
    TextView tv_cancel = findViewById(R.id.tv_cancel);
    tv_cancel.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (myListener != null) {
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
   * Can be called before or after the dialog is shown, because both click handlers read the field
   * on every click.
   */
  public void setSubmitListener(OnSubmitListener listener) {
    this.myListener = listener;
  }

  /**
   * Button callbacks; onSubmit always receives non-empty, trimmed text.
   */
  public interface OnSubmitListener {
    void onSubmit(String content);

    void onCancel();
  }
}
