/*
 * Supplies the page views for the MZBanner pager and loads each banner image URL into them. The
 * page number given to the constructor picks both the layout and the image view that later
 * receives pictures. createView must run before onBind on the same instance, since onBind draws
 * into the view that createView stored.
 */
package com.drabenix.astronet.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.drabenix.astronet.R;
import com.drabenix.astronet.util.UiUtils;

public class BannerViewHolder implements MZViewHolder<String> {
    private ImageView mImageView;
    private ImageView mImageBig;
    /**
     * Selects the layout: 0, 1, 2 and 4 each map to their own layout, and page 4 is the only one
     * that uses the img_big view.
     */
    private int page;

    public BannerViewHolder(int p) {
        page = p;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = null;

        if (1 == page) {
            view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout1, null);
        } else if (0 == page) {
            view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout0, null);
        } else if (2 == page) {
            view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout, null);
        } else if (4 == page) {
            view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout4, null);
        }

        // The image view is kept in a field because onBind loads into it, not into the returned
        // view.
        if (page == 4) {
            mImageBig = (ImageView) view.findViewById(R.id.img_big);
        } else {
            mImageView = (ImageView) view.findViewById(R.id.iv_banner);
        }

        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // 数据绑定

        int empty_pic;
        // One drawable, chosen by day or night theme, serves as the placeholder while loading and
        // as the error image when the URL fails.
        if (!UiUtils.INSTANCE.isDarkMode(context)) {
            empty_pic = R.drawable.empty_pic;
        } else {
            empty_pic = R.drawable.empty_pic_night;
        }

        if (page == 4) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(empty_pic);
            Glide.with(context).load(data).error(empty_pic).apply(requestOptions).into(mImageBig);
        } else {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(empty_pic);
            Glide.with(context).load(data).error(empty_pic).apply(requestOptions).into(mImageView);
        }
    }

}
