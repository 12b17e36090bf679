/*
 * The classic load-more footer, placed in a list as a plain view rather than inside a refresh
 * layout: onStateChanged(state) shows a state (e.g. loading) by itself when the list asks for
 * more.
 */
package com.ixvivio.community.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class MyClassicsFooter extends ClassicsFooter {

    private RefreshState state = RefreshState.None;

    public MyClassicsFooter(Context context) {
        super(context);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStateChanged(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        onStateChanged(null, oldState, newState);
    }
}
