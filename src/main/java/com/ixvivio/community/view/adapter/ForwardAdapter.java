/*
 * Binds BaseData<MessageModel> notifications into item_message_forward_layout for a paged list.
 * Each row shows the sender's nickname and a fixed com_fillowyou second line. It also shows a
 * creation time and the sender's avatar. Both the nickname and the avatar value pass through
 * StringUtils.empty before use.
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
import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.model.MessageModel;
import com.ixvivio.community.util.UiUtils;
import com.ixvivio.community.util.yyUtil.KeybordUtil;

public class ForwardAdapter extends BaseQuickAdapter<BaseData<MessageModel>, BaseViewHolder> implements LoadMoreModule {

    public ForwardAdapter() {
        super(R.layout.item_message_forward_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseData<MessageModel> dto) {
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvTitle2 = baseViewHolder.getView(R.id.tv_title_2);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        ImageView ivHeadPortrait = baseViewHolder.getView(R.id.iv_head_portrait);
        // The nickname is passed to StringUtils.empty together with the com_user_not_found string,
        // and the result fills the title.
        tvTitle.setText(StringUtils.INSTANCE.empty(dto.getAttributes().getForm_user_nickname(), getContext().getString(R.string.com_user_not_found)));
        tvTitle2.setText(getContext().getString(R.string.com_fillowyou));

        // Any exception from formatting the time is caught and printed. tvTime is then
        // cleared, while the rest of the row, including the avatar, is still bound.
        try {
            tvTime.setText(KeybordUtil.switchCreateTime(dto.getAttributes().getCreatedAt()));
        } catch (Exception e) {
            e.printStackTrace();
            tvTime.setText("");
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
        // The placeholder follows dark mode, and the avatar value is passed through
        // StringUtils.empty before Glide loads it.
        Glide.with(getContext()).load(StringUtils.INSTANCE.empty(dto.getAttributes().getForm_user_avatar())).apply(options).into(ivHeadPortrait);

    }


}
