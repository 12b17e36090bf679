/*
 * Holds direct references to the five views of the item_message_comment_layout row: a
 * ConstraintLayout root, two image views and three text views. inflate builds the layout and hands
 * its root to bind, which finds each view by id and fails at once if any is absent.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;

public final class ItemMessageCommentLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout root must
     * be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView followBtnInList;

    @NonNull
    public final ShapeableImageView ivHeadPortrait;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    private ItemMessageCommentLayoutBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ShapeableImageView followBtnInList, @NonNull ShapeableImageView ivHeadPortrait,
                                            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.followBtnInList = followBtnInList;
        this.ivHeadPortrait = ivHeadPortrait;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ItemMessageCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {

        // Always inflates with attachToParent false and then adds the root itself. The returned
        // view is then the layout root rather than the parent, which bind needs, while parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.item_message_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageCommentLayoutBinding bind(@NonNull View rootView) {
        // Every lookup is required: a missing id throws NullPointerException with "Missing
        // required view with ID: " followed by that view's full resource name.
        ShapeableImageView followBtnInList = rootView.findViewById(R.id.follow_btn_in_list);
        if (followBtnInList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.follow_btn_in_list);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }
        ShapeableImageView ivHeadPortrait = rootView.findViewById(R.id.iv_head_portrait);
        if (ivHeadPortrait == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_head_portrait);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }
        TextView tvTime = rootView.findViewById(R.id.tv_time);
        if (tvTime == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_time);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_title);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }
        TextView tvTitle2 = rootView.findViewById(R.id.tv_title_2);
        if (tvTitle2 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_title_2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }
        // Reached only when all five views were found, so every field of the binding is non-null.
        return new ItemMessageCommentLayoutBinding((ConstraintLayout) rootView, followBtnInList,
                ivHeadPortrait, tvTime, tvTitle, tvTitle2);

    }
}
