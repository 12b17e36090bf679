/*
 * Binds the comment-footer layout to typed fields: a nested ConstraintLayout and two text views,
 * all under a ConstraintLayout root. inflate creates the tree from
 * R.layout.z_layout_item_comment_footer and hands it to bind. bind looks up the three views by ID
 * in order. It returns a complete binding or throws naming the first ID not found.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZLayoutItemCommentFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMore;

  /**
   * The field is typed TextView, so the view under iv_more must be a TextView. Any other view type
   * makes the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final TextView ivMore;

  @NonNull
  public final TextView tvMore;

  /**
   * The constructor is private and is reached only from bind after all three lookups succeed, so
   * every field is non-null.
   */
  private ZLayoutItemCommentFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMore, @NonNull TextView ivMore, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.z_layout_item_comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemCommentFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id tracks the current step, so a break reports the failing ID. For example, if cl_more and
    // iv_more are found but tv_more is missing, the message names tv_more. If cl_more is missing,
    // neither text view is searched.
    missingId: {
      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the layout's root has another type.
      return new ZLayoutItemCommentFooterBinding((ConstraintLayout) rootView, clMore, ivMore,
          tvMore);
    }
    // getResourceName turns the numeric ID left in id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
