/*
 * Binds top-level PostType comments into item_message_comment_detail_layout for a paged list. Each
 * row shows the author's avatar and name, the like state, creation time, text, like count and a
 * reply-count label. The nested reply block and its text are hidden on every bind, so each row
 * shows only the comment itself. It differs from CommentDetailAdapter in that hiding and in
 * skipping the avatar load when the URL is empty.
 */
package com.ixvivio.community.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.jsonapi.PostType;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.util.UiUtils;
import com.ixvivio.community.util.yyUtil.KeybordUtil;

/**
 * @ClassName CommentTopAdapter
 * @Description 评论一级适配器
 */
public class CommentTopAdapter extends BaseQuickAdapter<PostType, BaseViewHolder> implements LoadMoreModule {

    public CommentTopAdapter() {
        super(R.layout.item_message_comment_detail_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostType dto) {
        TextView tvUserName = baseViewHolder.getView(R.id.tv_user_name);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        ImageView ivHeadPortrait = baseViewHolder.getView(R.id.iv_head_portrait);
        TextView tvCommentContent = baseViewHolder.getView(R.id.tv_comment_content);
        TextView tvThumbsUpNum = baseViewHolder.getView(R.id.tv_thumbs_up_num);

        TextView replyText = baseViewHolder.getView(R.id.reply_text);
        TextView replyYtv = baseViewHolder.getView(R.id.reply_ytv);//评论回复文字
        LinearLayout lay_has_comment = baseViewHolder.getView(R.id.lay_has_comment);//评论回复布局
        MyCheckBox myCheckBox = baseViewHolder.getView(R.id.myCheckBox);


        // This runs on every bind because rows are recycled. Setting the visibility here is what
        // keeps the nested block hidden for each comment.
        lay_has_comment.setVisibility(View.GONE);//隐藏回复信息
        replyYtv.setVisibility(View.GONE);//隐藏回复数
        myCheckBox.setChecked(dto.getLiked());

        if (dto.getUser() != null) {
            UserType user = dto.getUser().get(dto.getDocument());
            if (user != null) {
                RequestOptions options = new RequestOptions();
                options.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
                // When the avatar URL is null or empty, no load is made. Any pending request is
                // cleared and the ImageView shows the placeholder instead.
                if (!TextUtils.isEmpty(user.getAvatarUrl())) {
                    Glide.with(getContext()).load(user.getAvatarUrl()).apply(options).into(ivHeadPortrait);

                } else {
                    Glide.with(getContext()).clear(ivHeadPortrait);
                    ivHeadPortrait.setImageResource(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
                }
                // A non-empty nickname is shown; otherwise the username is used, so nickname ""
                // with username "user01" displays "user01".
                if (!TextUtils.isEmpty(user.getNickname())) {
                    tvUserName.setText(user.getNickname());
                } else {
                    tvUserName.setText(user.getUsername());
                }
            }
        }

        tvTime.setText(KeybordUtil.switchCreateTime(dto.getCreatedAt()));
        tvCommentContent.setText(dto.getContent());
        tvThumbsUpNum.setText(String.valueOf(dto.getLikeCount()));
        // The count is prepended to the localized suffix, so 12 replies shows "12" followed by the
        // com_post_tiaohuifu text.
        replyText.setText(dto.getReplyCount() + getContext().getString(R.string.com_post_tiaohuifu));
    }


}
