/*
 * Shows the user's works as image tiles with a pending-review overlay. For each ThreadType it
 * looks up the author and the first post by the thread's own getDocument() key. It loads the
 * author's avatar into the tile, then loads the first post image over it when one exists. The
 * overlay is shown while getIsApproved() is 0.
 */
package com.ixvivio.community.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.jsonapi.AttachmentType;
import com.ixvivio.community.model.api.entity.jsonapi.PostType;
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.util.UiUtils;

import java.util.List;

public class MyWorkAdapter extends BaseQuickAdapter<ThreadType, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * No list is passed here; data reaches the adapter later through the base class.
     */
    public MyWorkAdapter() {
        super(R.layout.item_my_work_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThreadType itemData) {
        ImageView img_big = holder.getView(R.id.img_big);
        if (itemData.getUser() != null) {
            // getUser() is a map keyed by the thread's document; a missing entry skips all image
            // loading, the post image included.
            UserType userType = itemData.getUser().get(itemData.getDocument());
            if (userType != null) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
                if (!TextUtils.isEmpty(userType.getAvatarUrl())) {
                    // An empty avatar URL loads no avatar; img_big is reset to the placeholder.
                    Glide.with(getContext()).load(userType.getAvatarUrl()).apply(requestOptions).into(img_big);
                } else {
                    Glide.with(getContext()).load((String) null).apply(requestOptions).into(img_big);
                }
                // A thread with a user but no first post or image map loads no post image.
                PostType postType = itemData.getFirstPost() != null ? itemData.getFirstPost().get(itemData.getDocument()) : null;
                List<AttachmentType> attachmentTypes = postType != null && postType.getImages() != null ? postType.getImages().get(postType.getDocument()) : null;
                if (attachmentTypes != null && attachmentTypes.size() > 0) {
                    RequestOptions requestOptions_pic = new RequestOptions();
                    requestOptions_pic.placeholder(R.drawable.empty_pic);
                    // Glide replaces the pending avatar request on the same ImageView, so with at
                    // least one image the tile ends up showing the first image's feed URL.
                    Glide.with(getContext()).load(attachmentTypes.get(0).getFeedUrl()).apply(requestOptions_pic).into(img_big);
                }
            }
        }
        View layout_audit = holder.getView(R.id.layout_audit);
        // This runs outside the user lookup, so every row updates its overlay even when no image
        // was loaded.
        layout_audit.setVisibility(itemData.getIsApproved() == 0 ? View.VISIBLE : View.GONE);
    }
}
