/*
 * Keeps its own checked and enabled flags and mirrors them onto an inflated checkbox and checked
 * text view. Styled attributes are read first, because initView uses the colour, background,
 * enabled state and text they set. A click anywhere on the layout toggles the state and then calls
 * the listener stored by the overridden setOnClickListener.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ixvivio.asiair.R;

/**
 * 封装了CheckBox + TextView ，为 RadioButton、CheckBox 提供了方便
 */
public class AirCheckedView extends RelativeLayout {

    private AppCompatCheckBox checkBox;

    private CheckedTextView textView;

    /**
     * The source of truth for isChecked; the child views only mirror it through setChecked.
     */
    private boolean checked;

    /**
     * Defaults to true when the attribute is absent. While it is false, setChecked and toggle
     * change nothing.
     */
    private boolean enable = true;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * The caller's click listener, run after the toggle. The view's own handler is set once
     * through super in initView.
     */
    private OnClickListener onClickListener;


    private ColorStateList textColor;
    private Drawable drawable;
    private CharSequence text;

    public AirCheckedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initView(context);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.AirCheckedView);
        this.textColor = ta.getColorStateList(R.styleable.AirCheckedView_checked_text_color);
        this.drawable = ta.getDrawable(R.styleable.AirCheckedView_checked_box_background);
        this.enable = ta.getBoolean(R.styleable.AirCheckedView_enable, true);
        this.text = ta.getText(R.styleable.AirCheckedView_text);
        // The TypedArray is recycled only after every attribute has been read from it.
        ta.recycle();
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.air_checked_layout, this, true);
        checkBox = findViewById(R.id.air_checked_view_checkbox);
        textView = findViewById(R.id.air_checked_view_textview);
        checkBox.setEnabled(enable);
        textView.setEnabled(enable);
        if (drawable != null) {
            checkBox.setBackground(drawable);
        }
        if (textColor != null) {
            textView.setTextColor(textColor);
        } else {
            // Without a checked_text_color attribute the text falls back to white.
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (text != null) {
            textView.setText(text);
        }
        //为整个布局设置监听器
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }


    /**
     * Storing the listener instead of passing it to super keeps the internal toggle handler in
     * place.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
    }

    /**
     * Passing the current value returns early. Otherwise the flag and both children are updated,
     * and isEnabled reads back the flag.
     */
    @Override
    public void setEnabled(boolean enable) {
        if (enable == this.enable) {
            return;
        }
        this.enable = enable;
        checkBox.setEnabled(enable);
        textView.setEnabled(enable);
    }

    public void setText(String text) {
        if (text != null) {
            textView.setText(text);
        }
    }

    public void setCheckBoxBackground(Drawable drawable) {
        if (drawable != null) {
            checkBox.setBackground(drawable);
        }
    }

    /**
     * Subject to the same enabled check as setChecked, so it is ignored while disabled.
     */
    public void toggle() {
        setChecked(!checked);
    }

    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public boolean isEnabled() {
        return this.enable;
    }

    /**
     * Does nothing while disabled or when the state is unchanged, so the listener fires only on a
     * real change, and it receives null as the button.
     */
    public void setChecked(boolean checked) {
        if (!enable) {
            return;
        }
        if (checked != this.checked) {
            this.checked = checked;
            checkBox.setChecked(checked);
            textView.setChecked(checked);

            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(null, checked);
            }
        }

    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
