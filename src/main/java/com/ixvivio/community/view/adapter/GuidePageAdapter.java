/*
 * Shows guide pages from a list of drawable resource IDs, one page per Integer, each loaded into
 * photo_view with Glide.
 */
package com.ixvivio.community.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;

import java.util.List;

public class GuidePageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public GuidePageAdapter(List<Integer> data) {
        super(R.layout.item_guide_page_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer id) {
        ImageView photoView = baseViewHolder.getView(R.id.photo_view);
        // Passing the ImageView to Glide.with ties the request to that view's lifecycle. The
        // Integer is loaded as a resource ID.
        Glide.with(photoView).load(id).into(photoView);

    }
}
