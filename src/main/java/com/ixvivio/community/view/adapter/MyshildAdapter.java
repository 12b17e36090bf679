/*
 * Lists users with their avatar, display name and signature, plus a status button whose text and
 * color depend on each user's getDenyStatus(). The button state is read only at bind time. After
 * the flag changes, the item has to be rebound for the button to update.
 */
package com.ixvivio.community.view.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.util.UiUtils;

/**
 * 描述 :屏蔽用户
 */
public class MyshildAdapter extends BaseQuickAdapter<UserType, BaseViewHolder> implements LoadMoreModule {
    public MyshildAdapter() {
        super(R.layout.item_myshield);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserType itemData) {
        ImageView iv_head_portrait = holder.getView(R.id.iv_head_portrait);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title_2 = holder.getView(R.id.tv_title_2);
        TextView flollow_btn = holder.getView(R.id.flollow_btn);

        /*头像*/
        RequestOptions requestOptions = new RequestOptions();
        // The placeholder follows UiUtils' dark-mode check, choosing the night or day empty-user
        // drawable.
        requestOptions.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
        Glide.with(getContext()).load(itemData.getAvatarUrl()).apply(requestOptions).into(iv_head_portrait);

        /*名字*/
        if (!TextUtils.isEmpty(itemData.getNickname())) {
            // A non-empty nickname wins; otherwise the username is shown, so nickname "" with
            // username "abc" shows "abc".
            tv_title.setText(itemData.getNickname());
        } else {
            tv_title.setText(itemData.getUsername());
        }
        /*签名*/
        tv_title_2.setText(itemData.getSignature());
        /*屏蔽状态按钮*/
        if (!itemData.getDenyStatus()) {
            /*未屏蔽*/
            ColorStateList colorStateList_gray = ColorStateList.valueOf(getContext().getResources().getColor(R.color.com_gray_400));
            // Deny status false gives the level-2 text color and the com_message_yjc label.
            flollow_btn.setTextColor(ContextCompat.getColor(getContext(), R.color.com_text_level_2));
            flollow_btn.setText(getContext().getResources().getString(R.string.com_message_yjc));
        } else {
            /*已屏蔽*/
            if (itemData.getDenyStatus()) {
                ColorStateList colorStateList_red = ColorStateList.valueOf(getContext().getResources().getColor(R.color.com_main_red));
                // Deny status true gives the main red text color and the com_message_jcpb label.
                flollow_btn.setTextColor(ContextCompat.getColor(getContext(), R.color.com_main_red));
                flollow_btn.setText(getContext().getResources().getString(R.string.com_message_jcpb));
            }
        }

    }
}
