/*
 * Binds the z_activity_message layout to typed view references. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up thirty child views in a fixed order,
 * casts the root to ConstraintLayout and passes all thirty-one objects to the private constructor.
 * A missing view stops bind with a NullPointerException that names it, so no binding is ever
 * created with an absent view. Every field is final, so a caller that needs views from a fresh
 * tree must create a new binding.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabenix.astronet.R;

public final class ZActivityMessageBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These six containers are found by bind under the snake-case form of each name, for example
   * cl_at for clAt and cl_question for clQuestion.
   */
  @NonNull
  public final ConstraintLayout clAt;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clFans;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clQuestion;

  /**
   * The four ShapeableImageView fields are looked up under ids that keep their names unchanged,
   * imageView4 through imageView7.
   */
  @NonNull
  public final ShapeableImageView imageView4;

  @NonNull
  public final ShapeableImageView imageView5;

  @NonNull
  public final ShapeableImageView imageView6;

  @NonNull
  public final ShapeableImageView imageView7;

  /**
   * ivBack is a plain ImageView, while ivMessageAvatar below is a ShapeableImageView; the declared
   * types must match the layout, because findChildViewById returns the view cast to the variable's
   * type.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivMessageAvatar;

  @NonNull
  public final ImageView ivMessageRed;

  /**
   * Declared as plain View, so any view class in the layout under the line id satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  /**
   * Typed as ShimmerRecyclerView, so the layout element under the recycler id must be that class
   * or a subclass.
   */
  @NonNull
  public final ShimmerRecyclerView recycler;

  /**
   * Typed as SmartRefreshLayout; a different class under the refresh id fails the cast in bind
   * instead of returning null.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView textView30;

  /**
   * The five count fields and the three message fields that follow are all TextViews found under
   * snake-case ids such as tv_at_count.
   */
  @NonNull
  public final TextView tvAtCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * view6 to view9 are plain Views, checked last in bind, so they are reported missing only after
   * every earlier view was found.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private and called only from bind, in one call after every lookup succeeded; argument order
   * must match the parameter list, since many parameters share a type and a swap would still
   * compile.
   */
  private ZActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAt,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clFans,
      @NonNull ConstraintLayout clLike, @NonNull ConstraintLayout clMessage,
      @NonNull ConstraintLayout clQuestion, @NonNull ShapeableImageView imageView4,
      @NonNull ShapeableImageView imageView5, @NonNull ShapeableImageView imageView6,
      @NonNull ShapeableImageView imageView7, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivMessageAvatar, @NonNull ImageView ivMessageRed,
      @NonNull View line, @NonNull ShimmerRecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView textView30, @NonNull TextView tvAtCount, @NonNull TextView tvCommentCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvTitle, @NonNull View view6, @NonNull View view7, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.clAt = clAt;
    this.clComment = clComment;
    this.clFans = clFans;
    this.clLike = clLike;
    this.clMessage = clMessage;
    this.clQuestion = clQuestion;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivBack = ivBack;
    this.ivMessageAvatar = ivMessageAvatar;
    this.ivMessageRed = ivMessageRed;
    this.line = line;
    this.recycler = recycler;
    this.refresh = refresh;
    this.textView30 = textView30;
    this.tvAtCount = tvAtCount;
    this.tvCommentCount = tvCommentCount;
    this.tvFollowCount = tvFollowCount;
    this.tvLikeCount = tvLikeCount;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.tvQuestionCount = tvQuestionCount;
    this.tvTitle = tvTitle;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Returns the root exactly as stored, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ZActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added by hand
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.z_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // The search follows the field order; if cl_at and cl_comment exist but cl_fans does not, id
    // ends as R.id.cl_fans and the twenty-seven remaining lookups are skipped.
    missingId: {
      id = R.id.cl_at;
      ConstraintLayout clAt = ViewBindings.findChildViewById(rootView, id);
      if (clAt == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_fans;
      ConstraintLayout clFans = ViewBindings.findChildViewById(rootView, id);
      if (clFans == null) {
        break missingId;
      }

      id = R.id.cl_like;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cl_question;
      ConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ShapeableImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ShapeableImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ShapeableImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ShapeableImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_message_avatar;
      ShapeableImageView ivMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAvatar == null) {
        break missingId;
      }

      id = R.id.iv_message_red;
      ImageView ivMessageRed = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageRed == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.tv_at_count;
      TextView tvAtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAtCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view.
      return new ZActivityMessageBinding((ConstraintLayout) rootView, clAt, clComment, clFans,
          clLike, clMessage, clQuestion, imageView4, imageView5, imageView6, imageView7, ivBack,
          ivMessageAvatar, ivMessageRed, line, recycler, refresh, textView30, tvAtCount,
          tvCommentCount, tvFollowCount, tvLikeCount, tvMessageContent, tvMessageTime,
          tvMessageTitle, tvQuestionCount, tvTitle, view6, view7, view8, view9);
    }
    // The resource name, in package:id/entry form, makes the exception message identify which of
    // the thirty views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
