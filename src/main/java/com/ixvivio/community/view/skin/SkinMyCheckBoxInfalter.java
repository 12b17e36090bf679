package com.ixvivio.community.view.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenix.baselibrary.widget.MyCheckBox;

import skin.support.app.SkinLayoutInflater;

/**
 * Creates the app's MyCheckBox for its tag in layout XML, so skinned layouts that hold one still
 * get it; other tags are left to the other inflaters.
 */
public class SkinMyCheckBoxInfalter implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("com.drabenix.baselibrary.widget.MyCheckBox".equals(name)) {
            return new MyCheckBox(context, attrs);
        }
        return null;
    }
}
