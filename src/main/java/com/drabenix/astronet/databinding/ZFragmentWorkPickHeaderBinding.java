/*
 * Holds typed references to the ConstraintLayout root of the z_fragment_work_pick_header layout
 * and to 25 views inside it, so callers reach each view through a final field instead of searching
 * by id. Either inflate overload turns the layout resource into a view tree and passes it to bind,
 * which can also be called on a tree inflated elsewhere. bind looks each id up in a fixed order,
 * stops at the first one not found and throws a NullPointerException naming it. An instance
 * therefore exists only when every view was found, and the private constructor leaves bind as the
 * only way to build one.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZFragmentWorkPickHeaderBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; every public view field below points into the
   * tree under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor and is never null on a built instance,
   * because bind returns only after every lookup succeeded.
   */
  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clPhotoAction;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final ConstraintLayout clPraise;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final CardView cvErrorRetry;

  @NonNull
  public final ImageView imgDownPull;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvErrorIcon;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with views already checked for null, so nothing is checked here; the
   * parameter order must match the argument list at the end of bind.
   */
  private ZFragmentWorkPickHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clError,
      @NonNull ConstraintLayout clNormal, @NonNull ConstraintLayout clPhoto,
      @NonNull ConstraintLayout clPhotoAction, @NonNull ConstraintLayout clPlaceholder,
      @NonNull ConstraintLayout clPraise, @NonNull ConstraintLayout clShare,
      @NonNull CardView cvErrorRetry, @NonNull ImageView imgDownPull,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivComment,
      @NonNull ImageView ivPraise, @NonNull ImageView ivShare, @NonNull ImageView ivVideo,
      @NonNull ImageView ivWork, @NonNull TextView tvCommentCount, @NonNull TextView tvErrorIcon,
      @NonNull TextView tvErrorTip, @NonNull TextView tvNickname, @NonNull TextView tvPlaceHolder,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clError = clError;
    this.clNormal = clNormal;
    this.clPhoto = clPhoto;
    this.clPhotoAction = clPhotoAction;
    this.clPlaceholder = clPlaceholder;
    this.clPraise = clPraise;
    this.clShare = clShare;
    this.cvErrorRetry = cvErrorRetry;
    this.imgDownPull = imgDownPull;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivComment = ivComment;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.ivWork = ivWork;
    this.tvCommentCount = tvCommentCount;
    this.tvErrorIcon = tvErrorIcon;
    this.tvErrorTip = tvErrorTip;
    this.tvNickname = tvNickname;
    this.tvPlaceHolder = tvPlaceHolder;
    this.tvPraiseCount = tvPraiseCount;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout and returns the same
   * root object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params for the root from, and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ZFragmentWorkPickHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentWorkPickHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params for the root come from it; attachToRoot stays
    // false so the call returns the layout root, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.z_fragment_work_pick_header, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentWorkPickHeaderBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a failed lookup leaves the labeled block it still
    // holds the id that was not found.
    int id;
    // Each failed lookup breaks out to the error code after this block; the only normal exit is
    // the return at its end. The label shares its name with the later String, which Java allows
    // because labels and variables are separate namespaces.
    missingId: {
      id = R.id.cl_comment;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none matches; its type is inferred from the variable, so a view of another class with
      // this id fails with a ClassCastException.
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.cl_photo_action;
      ConstraintLayout clPhotoAction = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoAction == null) {
        break missingId;
      }

      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (clPlaceholder == null) {
        break missingId;
      }

      id = R.id.cl_praise;
      ConstraintLayout clPraise = ViewBindings.findChildViewById(rootView, id);
      if (clPraise == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cv_error_retry;
      CardView cvErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorRetry == null) {
        break missingId;
      }

      id = R.id.img_down_pull;
      ImageView imgDownPull = ViewBindings.findChildViewById(rootView, id);
      if (imgDownPull == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The view with this id must be a ShapeableImageView, not just an ImageView.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_work;
      ImageView ivWork = ViewBindings.findChildViewById(rootView, id);
      if (ivWork == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_error_icon;
      TextView tvErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_place_holder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the cast of rootView fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ZFragmentWorkPickHeaderBinding((ConstraintLayout) rootView, clComment, clError,
          clNormal, clPhoto, clPhotoAction, clPlaceholder, clPraise, clShare, cvErrorRetry,
          imgDownPull, ivAvatar, ivBg, ivComment, ivPraise, ivShare, ivVideo, ivWork,
          tvCommentCount, tvErrorIcon, tvErrorTip, tvNickname, tvPlaceHolder, tvPraiseCount,
          tvShare, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // iv_video is absent, the lookups through iv_share succeed, id holds R.id.iv_video, and the
    // message ends with :id/iv_video.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
