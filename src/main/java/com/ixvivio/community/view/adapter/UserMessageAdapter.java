/*
 * Binds notification messages into rows of item_user_message_layout, with load-more paging. A type
 * string in each item's attributes picks which fields fill the two title lines and the avatar.
 * "liked" shows the liking user and the thread title, "followed" shows the followed user's name
 * and signature, and "system" shows a title and content. All three format the creation time
 * through KeybordUtil.switchCreateTime and use an avatar placeholder that follows dark mode.
 */
package com.ixvivio.community.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.model.MessageModel;
import com.ixvivio.community.util.UiUtils;
import com.ixvivio.community.util.yyUtil.KeybordUtil;

public class UserMessageAdapter extends BaseQuickAdapter<BaseData<MessageModel>, BaseViewHolder> implements LoadMoreModule {


    public UserMessageAdapter() {
        super(R.layout.item_user_message_layout);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseData<MessageModel> item) {

        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTitle2 = holder.getView(R.id.tv_title_2);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView ivHeadPortrait = holder.getView(R.id.iv_head_portrait);
        ImageView ivRedPoint = holder.getView(R.id.iv_red_point);

        // Views are fetched before this check, but a null item returns before any of them is
        // changed, so the recycled row keeps its old content.
        if (item == null)
            return;

        // Only these three type values set any view; any other type leaves the row as it was last
        // bound.
        if (item.getAttributes().getType().equals("liked")) {

            tvTitle.setText(item.getAttributes().getUserName());
            tvTitle2.setText(item.getAttributes().getThread_title_original());
            tvTime.setText(KeybordUtil.switchCreateTime(item.getAttributes().getCreatedAt()));
            RequestOptions options = new RequestOptions();
            // The placeholder drawable follows the current dark mode, so the avatar shown while
            // loading matches the theme.
            options.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
            // An empty or null avatar string starts no load, so the image view keeps whatever it
            // last displayed.
            if (!TextUtils.isEmpty(item.getAttributes().getUserAvatar()))
                Glide.with(getContext())
                        .load(item.getAttributes().getUserAvatar())
                        .apply(options)
                        .into(ivHeadPortrait);

        } else if (item.getAttributes().getType().equals("followed")) {
            tvTitle.setText(item.getAttributes().getFollowed_user_name());
            tvTitle2.setText(item.getAttributes().getForm_user_signature());
            tvTime.setText(KeybordUtil.switchCreateTime(item.getAttributes().getCreatedAt()));
            RequestOptions options = new RequestOptions();
            options.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
            // Same rule as above: with no followed-user avatar no load starts and the previous
            // image stays.
            if (!TextUtils.isEmpty(item.getAttributes().getFollowed_user_avatar()))
                Glide.with(getContext())
                        .load(item.getAttributes().getFollowed_user_avatar())
                        .apply(options)
                        .into(ivHeadPortrait);

        } else if (item.getAttributes().getType().equals("system")) {

            tvTitle.setText(item.getAttributes().getTitle());
            tvTitle2.setText(item.getAttributes().getContent());
            tvTime.setText(KeybordUtil.switchCreateTime(item.getAttributes().getCreatedAt()));
            RequestOptions options = new RequestOptions();
            options.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
            if (!TextUtils.isEmpty(item.getAttributes().getFollowed_user_avatar()))
                Glide.with(getContext())
                        .load(item.getAttributes().getFollowed_user_avatar())
                        .apply(options)
                        .into(ivHeadPortrait);
        }
    }
}
