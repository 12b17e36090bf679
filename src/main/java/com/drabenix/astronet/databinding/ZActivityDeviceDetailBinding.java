/*
 * Inflates the z_activity_device_detail layout and keeps typed references to nine views inside it,
 * plus the ConstraintLayout at its root. Both inflate overloads end in bind. bind looks up each
 * required id in a fixed order and either builds the holder with every reference filled or throws,
 * naming the first id it could not find. The constructor is private and only bind calls it, so
 * every public field is final and non-null for as long as the holder lives. Callers read the
 * fields instead of searching the view tree again.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ZActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A second RecyclerView, told apart from recycler only by its id; both share a type, so swapping
   * the two ids in the layout would still bind without error.
   */
  @NonNull
  public final RecyclerView recyclerWorks;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; the lookup in bind asks for
   * this exact type.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that the only way to get an instance is through bind, which guarantees none of the
   * arguments is null.
   */
  private ZActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvComment, @NonNull ImageView ivBack, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerWorks,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvCommentNum,
      @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvComment = cvComment;
    this.ivBack = ivBack;
    this.progress = progress;
    this.recycler = recycler;
    this.recyclerWorks = recyclerWorks;
    this.refresh = refresh;
    this.tvCommentNum = tvCommentNum;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params; attaching
    // is left to the next step so that the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.z_activity_device_detail, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Any break leaves the block before the constructor runs and falls through to the throw below.
    missingId: {
      id = R.id.cv_comment;
      CardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_works;
      RecyclerView recyclerWorks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorks == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; anything else raises
      // ClassCastException here.
      return new ZActivityDeviceDetailBinding((ConstraintLayout) rootView, cvComment, ivBack,
          progress, recycler, recyclerWorks, refresh, tvCommentNum, tvScore, tvTitle);
    }
    // getResourceName returns a package:type/entry string. For example, if only tv_score is
    // absent, the checks for cv_comment through tv_comment_num pass and the message ends in
    // id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
