/*
 * Binds PostType comments into item_message_comment_detail_layout rows for a paged list, with
 * LoadMoreModule letting the list request further pages. Each row shows the author's avatar and
 * name, looked up in the post's user map, along with like state, creation time, text, like count
 * and a reply-count label. The author lookup is guarded twice, so a missing map or a missing entry
 * leaves the placeholder avatar and an empty name for that bind.
 */
package com.ixvivio.community.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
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
 * @ClassName CommentDetailAdapter
 * @Description 评论二级适配器
 */
public class CommentDetailAdapter extends BaseQuickAdapter<PostType, BaseViewHolder> implements LoadMoreModule {

    public CommentDetailAdapter() {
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
        MyCheckBox myCheckBox = baseViewHolder.getView(R.id.myCheckBox);


        // The user map is keyed by the post's document, so get(getDocument()) returns the author.
        // The avatar and name are reset first, so if the map or the entry is null the row shows
        // the placeholder and an empty name rather than values from an earlier item.
        Glide.with(getContext()).clear(ivHeadPortrait);
        ivHeadPortrait.setImageResource(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
        tvUserName.setText("");
        if (dto.getUser() != null) {
            UserType user = dto.getUser().get(dto.getDocument());
            if (user != null) {
                RequestOptions options = new RequestOptions();
                // The placeholder drawable follows the dark or light theme as reported by UiUtils,
                // and it is shown while the avatar loads.
                options.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
                Glide.with(getContext()).load(user.getAvatarUrl()).apply(options).into(ivHeadPortrait);
                // A non-empty nickname wins; otherwise the username is shown. For example,
                // nickname "" and username "user01" displays "user01".
                if (!TextUtils.isEmpty(user.getNickname())) {
                    tvUserName.setText(user.getNickname());
                } else {
                    tvUserName.setText(user.getUsername());
                }
            }
        }

        myCheckBox.setChecked(dto.getLiked());
        tvTime.setText(KeybordUtil.switchCreateTime(dto.getCreatedAt()));
        tvCommentContent.setText(dto.getContent());
        tvThumbsUpNum.setText(String.valueOf(dto.getLikeCount()));
        // The reply count is concatenated in front of the localized com_post_tiaohuifu text. For
        // example, 3 replies gives "3" followed by that string.
        replyText.setText(dto.getReplyCount() + getContext().getString(R.string.com_post_tiaohuifu));
    }


}
