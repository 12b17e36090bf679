/*
 * Shows a list of image URLs as full-size pages, each loaded by Glide into a PhotoView with an
 * empty-picture placeholder.
 */
package com.ixvivio.community.view.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixvivio.community.R;

import java.util.List;

public class WorkBigImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WorkBigImagePreviewAdapter(List<String> data) {
        // The given list becomes the adapter's initial data.
        super(R.layout.item_wrok_big_image_preview_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        PhotoView photoView = helper.getView(R.id.photo_view);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.empty_pic);
        // A null or empty URL starts no load, so the page keeps whatever image its recycled view
        // held.
        if (!TextUtils.isEmpty(item))
            Glide.with(getContext())
                    .load(item)
                    .apply(options)
                    .into(photoView);
    }
}
