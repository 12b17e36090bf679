/*
 * Binds CommentType replies into item_message_comment_detail_layout, the same layout the PostType
 * comment adapters use, for a paged list. Unlike those adapters, each reply row hides the nested
 * reply block and the reply-count text, so only the author, time, content, like state and like
 * count are shown. The author is taken from the reply's user map, keyed by the reply's document.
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
import com.ixvivio.community.model.api.entity.jsonapi.CommentType;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.util.UiUtils;
import com.ixvivio.community.util.yyUtil.KeybordUtil;

/**
 * @ClassName CommentReplyAdapter
 * @Description 二级评论回复
 */
public class CommentReplyAdapter extends BaseQuickAdapter<CommentType, BaseViewHolder> implements LoadMoreModule {

    public CommentReplyAdapter() {
        super(R.layout.item_message_comment_detail_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentType dto) {
        TextView tvUserName = baseViewHolder.getView(R.id.tv_user_name);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        ImageView ivHeadPortrait = baseViewHolder.getView(R.id.iv_head_portrait);
        TextView tvCommentContent = baseViewHolder.getView(R.id.tv_comment_content);
        TextView tvThumbsUpNum = baseViewHolder.getView(R.id.tv_thumbs_up_num);
        TextView replyYtv = baseViewHolder.getView(R.id.reply_ytv);//评论回复文字
        LinearLayout llHasComment = baseViewHolder.getView(R.id.lay_has_comment);//评论回复布局
        MyCheckBox myCheckBox = baseViewHolder.getView(R.id.myCheckBox);


        // These views are hidden on every bind rather than once, because rows are recycled.
        // Setting the visibility explicitly keeps them hidden whatever the shared layout's default
        // is.
        llHasComment.setVisibility(View.GONE);//隐藏回复信息
        replyYtv.setVisibility(View.GONE);//隐藏回复数
        myCheckBox.setChecked(dto.getLiked());

        // Both guards matter: with no user map, or no entry for getDocument(), the avatar and name
        // keep the cleared values set here for this bind.
        Glide.with(getContext()).clear(ivHeadPortrait);
        ivHeadPortrait.setImageResource(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
        tvUserName.setText("");
        if (dto.getUser() != null) {
            UserType user = dto.getUser().get(dto.getDocument());
            if (user != null) {
                RequestOptions options = new RequestOptions();
                // The placeholder drawable is chosen by UiUtils' dark-mode check and is shown
                // while Glide loads the avatar.
                options.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
                Glide.with(getContext()).load(user.getAvatarUrl()).apply(options).into(ivHeadPortrait);
                // The nickname is preferred when it is non-empty, and the username is shown
                // otherwise.
                if (!TextUtils.isEmpty(user.getNickname())) {
                    tvUserName.setText(user.getNickname());
                } else {
                    tvUserName.setText(user.getUsername());
                }
            }
        }

        // The time is formatted by KeybordUtil.switchCreateTime from getCreatedAt(). No try/catch
        // surrounds this call, so any exception it throws leaves convert.
        tvTime.setText(KeybordUtil.switchCreateTime(dto.getCreatedAt()));
        tvCommentContent.setText(dto.getContent());
        tvThumbsUpNum.setText(String.valueOf(dto.getLikeCount()));
    }


}
