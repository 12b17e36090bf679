/*
 * Bubble popup, on a #202020 bubble, that shows one string. The constructor stores the text, and
 * onCreate writes it into tv_tip after super.onCreate, when the layout's views can be found.
 */
package com.ixvivio.newstartmap.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.ixvivio.newstartmap.R;

public class TipPopupView extends BubbleAttachPopupView {
    Context mContext;
    String tipStr;


    public TipPopupView(Context context,String tipStr) {
        super(context);
        this.mContext = context;
        this.tipStr = tipStr;
        setBubbleBgColor(Color.parseColor("#202020"));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_tip_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        TextView tvTip = findViewById(R.id.tv_tip);
        // A null tipStr is passed straight to setText, which shows empty text.
        tvTip.setText(tipStr);
    }
}
