/*
 * Supplies the banner pages. createView inflates one of two layouts and remembers its ImageView,
 * then onBind loads the page's image string into that view with Glide.
 */
package com.ixvivio.community.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.ixvivio.community.R;

public class BannerViewHolder implements MZViewHolder<String> {

    private ImageView mImageView;
    /**
     * Selects the layout: the value 1 picks item_banner_layout1, and any other value picks
     * item_banner_layout.
     */
    private int page;

    public BannerViewHolder(int page) {
        this.page = page;
    }

    @Override
    public View createView(Context context) {
        View view;
        if (1 == page) {
            view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout1, null);
        } else view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout, null);
        // The view is kept in a field so onBind can reach it without another lookup. onBind
        // depends on createView having run first, or mImageView is null.
        mImageView = view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // data goes to Glide unchanged as the image source.
        Glide.with(context).load(data).into(mImageView);
    }
}
