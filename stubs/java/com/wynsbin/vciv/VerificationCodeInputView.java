// Stand-in for VerificationCodeInputView (not served by any registry): a digit field for a code of vciv_et_number digits (default 6) that reports input and a complete code;
// its digits take the theme's text colour and follow the skin, as the app's other text does.
package com.wynsbin.vciv;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatTextHelper;

public class VerificationCodeInputView extends LinearLayout implements SkinCompatSupportable {
    public interface OnInputListener {
        void onComplete(String code);

        default void onInput() {
        }
    }

    private final EditText editText;
    private final SkinCompatTextHelper textHelper;
    private final int digits;
    private OnInputListener listener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int number = 6;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Only vciv_et_number is read, matched by name alone; the library's other vciv_et_
                // attributes, such as input type, text colour and box size and spacing, are
                // ignored, so the code shows as one centred number field.
                if ("vciv_et_number".equals(attrs.getAttributeName(i))) number = attrs.getAttributeIntValue(i, number);
            }
        }
        digits = number;
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits)});
        editText.setGravity(Gravity.CENTER);
        editText.setLetterSpacing(0.8f);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                if (s.length() == digits) listener.onComplete(s.toString());
                else listener.onInput();
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textHelper = SkinCompatTextHelper.create(editText);
        textHelper.loadFromAttributes(null, 0);
    }

    @Override
    public void applySkin() {
        textHelper.applySkin();
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        editText.setText("");
    }
}
