/*
 * Builds each option row in code instead of from a layout: onCreateDefViewHolder makes a
 * full-width TextView, and convert only sets its text from the item's name.
 */
package com.ixvivio.asiair.view.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.entity.OptItemBean;

import java.util.List;

/**
 * List of options (one line of text each) in a menu dialog; the rows are plain TextViews.
 */
public class OptListAdapter extends BaseQuickAdapter<OptItemBean, BaseViewHolder> {
    public OptListAdapter(List<OptItemBean> data) {
        // Layout id 0 is never inflated, because onCreateDefViewHolder is overridden to create the
        // row itself.
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 12 dp is turned into pixels for the screen density, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#DCDCDC"));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(textView);
    }

    /**
     * The cast relies on onCreateDefViewHolder making the item view a TextView.
     */
    @Override
    protected void convert(BaseViewHolder helper, OptItemBean item) {
        ((TextView) helper.itemView).setText(item.getName());
    }
}
