/*
 * Binds comment and reply notifications (BaseData<MessageModel>) into item_message_comment_layout
 * for a paged list. Each row shows the commenter's nickname and a prefix string followed by the
 * post text, with emotions and mentions rendered by UiUtils. It also shows the commenter's avatar,
 * the post's first image as a thumbnail and a formatted time.
 */
package com.ixvivio.community.view.adapter;

import android.text.SpannableStringBuilder;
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

/**
 * @ClassName MessageCommentAdapter
 * @Description 评论
 */
public class MessageCommentAdapter extends BaseQuickAdapter<BaseData<MessageModel>, BaseViewHolder> implements LoadMoreModule {

    public MessageCommentAdapter() {
        super(R.layout.item_message_comment_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseData<MessageModel> dto) {
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvTitle2 = baseViewHolder.getView(R.id.tv_title_2);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        ImageView ivHeadPortrait = baseViewHolder.getView(R.id.iv_head_portrait);
        // The nickname is passed to StringUtils.empty together with the com_user_not_found string
        // for the title.
        tvTitle.setText(StringUtils.INSTANCE.empty(dto.getAttributes().getUsernickname(), getContext().getString(R.string.com_user_not_found)));
        // A replyPostId of 0 selects com_commented_context, and any other value, such as 15,
        // selects com_replyed_context.
        String parentText = getContext().getString(dto.getAttributes().getReplyPostId() == 0 ?
                R.string.com_commented_context : R.string.com_replyed_context);
        // The prefix is a plain string, and the emotion spannable is appended after it, so spans
        // built by buildEmotionSpannable survive in the combined text.
        tvTitle2.setText(new SpannableStringBuilder(parentText).append(UiUtils.INSTANCE.buildEmotionSpannable(getContext(), dto.getAttributes().getPost_content_original(), dto.getAttributes().getPost_user_mention())));

        RequestOptions options = new RequestOptions();
        options.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
        // The placeholder drawable follows dark mode while the commenter's avatar loads.
        Glide.with(getContext()).load(dto.getAttributes().getUserAvatar()).apply(options).into(ivHeadPortrait);

        ImageView iv = baseViewHolder.getView(R.id.follow_btn_in_list);
        // The first post image is bound through the DatabindKt helper com_image_url_crop_default
        // into follow_btn_in_list.
        DatabindKt.com_image_url_crop_default(iv, dto.getAttributes().getFirst_post_image());

        // This uses switchCreateTimeMsg rather than switchCreateTime. Any exception is caught and
        // printed, and tvTime keeps its earlier text.
        try {
            tvTime.setText(KeybordUtil.switchCreateTimeMsg(dto.getAttributes().getCreatedAt()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
