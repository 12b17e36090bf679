/*
 * Shows a bubble tooltip attached to an anchor view with one message passed at construction. The
 * constructor fixes the bubble colour and shifts the arrow by minus 5 dp converted to pixels.
 * onCreate then writes the message into the layout's tv_msg label.
 */
package com.ixvivio.asiair.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ixvivio.asiair.R;

public class UserTipPopupView extends BubbleAttachPopupView {

    Context mContext;
    String msg;

    public UserTipPopupView(Context context, String msg) {
        super(context);
        mContext = context;
        this.msg = msg;

        setBubbleBgColor(Color.parseColor("#303338"));
        setArrowOffset(-XPopupUtils.dp2px(mContext,5));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_pop_user_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }


    private void initView() {
        TextView textView=findViewById(R.id.tv_msg);
        textView.setText(msg);

    }


}
