/*
 * Centered popup whose rounded background takes the solid color of the layout's root view. It uses
 * pop_map8_view unless bindLayoutId is nonzero.
 */
package com.ixvivio.newstartmap.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ixvivio.newstartmap.R;

public class Pop8AccuracyView extends CenterPopupView {

    public Pop8AccuracyView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId==0? R.layout.pop_map8_view:bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The cast requires the root background to be a ColorDrawable, otherwise a
        // ClassCastException is thrown; popupInfo.borderRadius rounds all four corners.
        int color = ((ColorDrawable) findViewById(R.id.root).getBackground()).getColor();
        getPopupImplView().setBackground(XPopupUtils.createDrawable(color, popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));
    }
}
