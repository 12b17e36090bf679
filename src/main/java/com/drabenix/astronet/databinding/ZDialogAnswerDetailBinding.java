/*
 * Binds the comment popup layout z_dialog_answer_detail to seven child views, including a list, a
 * comment count, an input text and a dismiss text. Its root is a ShapeConstraintLayout rather than
 * a plain ConstraintLayout. inflate creates the view tree unattached, optionally adds it to a
 * parent, and passes it to bind. bind checks the seven ids in declaration order and aborts on the
 * first one that is absent. getRoot is typed to the shape layout, so callers receive it without
 * casting.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.drabenix.astronet.R;

/**
 * 评论弹窗
 */
public final class ZDialogAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ShimmerRecyclerView recycler;

  /**
   * Despite its name, this field is a ConstraintLayout container, not a text view. The id
   * R.id.textView38 is used as written.
   */
  @NonNull
  public final ConstraintLayout textView38;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvInput;

  private ZDialogAnswerDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ImageView img,
      @NonNull ShimmerRecyclerView recycler, @NonNull ConstraintLayout textView38,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDismiss, @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.img = img;
    this.recycler = recycler;
    this.textView38 = textView38;
    this.tvCommentCount = tvCommentCount;
    this.tvDismiss = tvDismiss;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflated layout's root is not a ShapeConstraintLayout, bind's final cast throws a
    // ClassCastException.
    View root = inflater.inflate(R.layout.z_dialog_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogAnswerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // recycler is checked as a ShimmerRecyclerView. If the view under this id has another class,
      // the assignment throws a ClassCastException instead of reaching the missing-view path.
      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView38;
      ConstraintLayout textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // This is only reached when all seven lookups succeeded, so none of the constructor
      // arguments is null.
      return new ZDialogAnswerDetailBinding((ShapeConstraintLayout) rootView, clComment, img,
          recycler, textView38, tvCommentCount, tvDismiss, tvInput);
    }
    // id still holds the last id assigned before the break. For example, if tv_dismiss is absent,
    // clComment through tvCommentCount were all found and the message names tv_dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
