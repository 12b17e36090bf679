/*
 * Binds like and system notifications, each with an avatar, a title, a subtitle and a relative
 * time. Like rows also pass the first post's image to a data-binding helper. For likes, the
 * subtitle changes with whether the message carries post content.
 */
package com.ixvivio.community.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsanor.basemode.utils.StringUtils;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.model.MessageModel;
import com.ixvivio.community.util.UiUtils;
import com.ixvivio.community.util.yyUtil.KeybordUtil;

public class ThumbsUpAdapter extends BaseQuickAdapter<BaseData<MessageModel>, BaseViewHolder>
        implements LoadMoreModule {

    public ThumbsUpAdapter() {
        super(R.layout.item_message_thumbs_up_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseData<MessageModel> itemData) {

        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title_2 = holder.getView(R.id.tv_title_2);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_head_portrait = holder.getView(R.id.iv_head_portrait);
        /*点赞信息*/
        MessageModel attributes = itemData.getAttributes();
        if (attributes.getType().equals("liked")) {
            // The nickname goes through StringUtils.INSTANCE.empty, with the com_user_not_found
            // text given as the alternative.
            tv_title.setText(StringUtils.INSTANCE.empty(attributes.getUsernickname(), getContext().getString(R.string.com_user_not_found)));
            // Empty post content selects com_likedyou; any post content selects
            // com_likedyour_comment.
            if (StringUtils.INSTANCE.isEmpty(attributes.getPost_content())) {
                tv_title_2.setText(getContext().getString(R.string.com_likedyou));
            } else {
                tv_title_2.setText(getContext().getString(R.string.com_likedyour_comment));
            }
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
            // A null avatar is replaced by "" so the request still runs with the dark- or
            // light-mode placeholder.
            Glide.with(getContext()).load(attributes.getUserAvatar() != null ? attributes.getUserAvatar() : "").apply(requestOptions).into(iv_head_portrait);
            // The follow_btn_in_list view is looked up and cast to ImageView here, then handed to
            // DatabindKt together with the first post image value.
            DatabindKt.com_image_url_crop_default_gone1((ImageView) holder.getView(R.id.follow_btn_in_list), attributes.getFirst_post_image());
        }
        /*系统消息*/
        else if (attributes.getType().equals("system")) {
            tv_title.setText(attributes.getTitle());
            tv_title_2.setText(attributes.getContent());
            RequestOptions requestOptions = new RequestOptions();
            // System rows use the zwo_logo placeholder, and their avatar is loaded without the
            // null-to-empty replacement.
            requestOptions.placeholder(R.drawable.zwo_logo);
            Glide.with(getContext()).load(attributes.getUserAvatar()).apply(requestOptions).into(iv_head_portrait);
        }

        // Any failure converting the created-at value is printed and leaves tv_time empty.
        try {
            String s = KeybordUtil.switchCreateTimeMsg(attributes.getCreatedAt());
            tv_time.setText(s);
        } catch (Exception e) {
            tv_time.setText("");
            e.printStackTrace();
        }
    }

}
