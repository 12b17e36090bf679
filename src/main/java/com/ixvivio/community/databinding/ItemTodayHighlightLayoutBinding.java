/*
 * Plain view binding for item_today_highlight_layout: it finds each required view by id once and
 * keeps direct references, with no variables and no rebinding. inflate builds the tree and passes
 * its root to bind. bind looks up the ten child views in a fixed order and builds the binding only
 * when every one exists. The first missing view stops the lookup and raises a NullPointerException
 * naming that view's resource id. The root must be a LinearLayout, because bind casts it before
 * calling the private constructor.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.community.util.yyUtil.ShapedImageView;

public final class ItemTodayHighlightLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child view fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCheckBox cbMyFavorite;

  @NonNull
  public final ShapedImageView imageView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvMyFavoriteNum;

  @NonNull
  public final TextView tvNumOfView;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only entry point, and it passes only views it has already checked for
   * null.
   */
  private ItemTodayHighlightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyCheckBox cbMyFavorite, @NonNull ShapedImageView imageView,
      @NonNull ImageView ivComment, @NonNull ShapeableImageView ivHeadPortrait,
      @NonNull ImageView ivShare, @NonNull TextView tvCommentNum,
      @NonNull TextView tvMyFavoriteNum, @NonNull TextView tvNumOfView,
      @NonNull TextView tvShareNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbMyFavorite = cbMyFavorite;
    this.imageView = imageView;
    this.ivComment = ivComment;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivShare = ivShare;
    this.tvCommentNum = tvCommentNum;
    this.tvMyFavoriteNum = tvMyFavoriteNum;
    this.tvNumOfView = tvNumOfView;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the layout's top-level layout_
    // attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. This way, bind
    // receives the new tree's root rather than the parent, which LayoutInflater returns when it
    // attaches the view itself.
    View root = inflater.inflate(R.layout.item_today_highlight_layout, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayHighlightLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Each failed null check breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      id = R.id.cb_my_favorite;
      // findViewById searches rootView and all its descendants. If a view with this id has another
      // type, the assignment fails with ClassCastException rather than reaching the null check.
      MyCheckBox cbMyFavorite = rootView.findViewById(id);
      if (cbMyFavorite == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      ShapeableImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_my_favorite_num;
      TextView tvMyFavoriteNum = rootView.findViewById(id);
      if (tvMyFavoriteNum == null) {
        break missingId;
      }

      id = R.id.tv_num_of_view;
      TextView tvNumOfView = rootView.findViewById(id);
      if (tvNumOfView == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The (LinearLayout) cast throws ClassCastException if bind was given a root of another
      // type.
      return new ItemTodayHighlightLayoutBinding((LinearLayout) rootView, cbMyFavorite, imageView,
          ivComment, ivHeadPortrait, ivShare, tvCommentNum, tvMyFavoriteNum, tvNumOfView,
          tvShareNum, tvTitle);
    }
    // getResourceName returns the package:id/entry form. For example, if tv_title alone is
    // missing, the lookup breaks at that step and the message ends in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
