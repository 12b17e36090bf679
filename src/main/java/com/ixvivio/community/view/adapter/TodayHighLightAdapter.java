/*
 * Binds forum thread items into rows of item_today_highlight_layout, with load-more paging from
 * LoadMoreModule. For each item, convert resolves the author and the first post through the item's
 * document. It then fills the title, a "nickname · views" line with avatar, the first post's first
 * image, its like state and count, and the thread's comment and forward counts. Rows are recycled,
 * so each view that can change is set on every call, except where a branch below skips it.
 */
package com.ixvivio.community.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsanor.basemode.log.PLog;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.jsonapi.AttachmentType;
import com.ixvivio.community.model.api.entity.jsonapi.PostType;
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.util.UiUtils;
import com.ixvivio.community.util.yyUtil.ShapedImageView;

import java.util.List;

public class TodayHighLightAdapter extends BaseQuickAdapter<ThreadType, BaseViewHolder> implements LoadMoreModule {

    /**
     * Reassigned on every convert call, so after binding these point at the views of the row bound
     * last, not at any particular row.
     */
    MyCheckBox cbFavorite;
    TextView tvFavoriteNum;

    public TodayHighLightAdapter() {
        super(R.layout.item_today_highlight_layout);
    }


    ThreadType ty;
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ThreadType item) {

        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvViewNum = holder.getView(R.id.tv_num_of_view);
        ImageView ivHeadPortrait = holder.getView(R.id.iv_head_portrait);
        ShapedImageView imageView = holder.getView(R.id.image_view);

        cbFavorite = holder.getView(R.id.cb_my_favorite);
        tvFavoriteNum = holder.getView(R.id.tv_my_favorite_num);
        ImageView ivComment = holder.getView(R.id.iv_comment);
        TextView tvCommentNum = holder.getView(R.id.tv_comment_num);
        ImageView ivShare = holder.getView(R.id.iv_share);
        TextView tvShareNum = holder.getView(R.id.tv_share_num);

        ty = item;
        //  用户
        if (item.getUser() != null) {
            // The user relationship is resolved against the item's document; when no user
            // resolves, the view-count line and avatar keep what an earlier binding set.
            UserType userType = (UserType) item.getUser().get(item.getDocument());
            if (userType != null) {
                tvViewNum.setText(userType.getNickname() + " · " + item.getViewCount() + getContext().getString(R.string.com_post_ciliul));
                RequestOptions options = new RequestOptions();
                // The placeholder follows the current dark mode, so the avatar shown while loading
                // matches the theme.
                options.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
                Glide.with(getContext())
                        .load(userType.getAvatarUrl())
                        .apply(options)
                        .into(ivHeadPortrait);
            }
        }

        // The first post is resolved the same way and is expected to be present; its image list is
        // looked up in the post's own document.
        PostType postType = (PostType) item.getFirstPost().get(item.getDocument());
        List<AttachmentType> p = postType.getImages().get(postType.getDocument());

        tvTitle.setText(item.getTitle());
        // Only the first image is shown; with no images no load starts and the image view is
        // cleared.
        if(p.size()>0){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.empty_pic);
            Glide.with(getContext())
                    .load(p.get(0).getFeedUrl())
                    .apply(options)
                    .into(imageView);

            PLog.INSTANCE.e("打印图片"+p.get(0).getFeedUrl());
        }else {
            Glide.with(getContext()).clear(imageView);
        }

        cbFavorite.setChecked((postType.getLiked()));
        // Counts of zero or below show blank text rather than "0"; for example, 3 likes shows "3".
        // The comment and forward counts below follow the same rule.
        if(postType.getLikeCount() >0 ){
            tvFavoriteNum.setText(postType.getLikeCount()+"");
        }else {
            tvFavoriteNum.setText("");
        }
        if (item.getCommentCount() > 0) {
            tvCommentNum.setText("" + item.getCommentCount() );
        } else {
            tvCommentNum.setText("");
        }
        // 转发数量
        if (item.getForwardCount() > 0) {
            tvShareNum.setText("" + item.getForwardCount());
        } else {
            tvShareNum.setText("");
        }

    }


}
