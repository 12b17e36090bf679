/*
 * Gives typed access to the fourteen views of the thought detail layout, including a
 * ShimmerRecyclerView and several ConstraintLayout groups. inflate builds the layout and defers to
 * bind. bind locates each view in turn and hands them to the private constructor only when all are
 * present; otherwise it throws, naming the first missing id. A returned object holds nothing but
 * these final references and the root.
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
import com.drabenix.astronet.R;

public final class ZActivityThoughtDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTranslateLoading;

  /**
   * Typed TextView, not EditText, so bind accepts any TextView under edt_comment, and callers get
   * only TextView methods through this field.
   */
  @NonNull
  public final TextView edtComment;

  @NonNull
  public final ImageView ivShare;

  /**
   * The one library view type here; bind assigns the view under recycler to ShimmerRecyclerView,
   * so a plain RecyclerView in the layout fails with ClassCastException.
   */
  @NonNull
  public final ShimmerRecyclerView recycler;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTranslateLoading;

  @NonNull
  public final TextView tvTranslateText;

  /**
   * Pure assignment; arguments are positional and most are TextView, so the order in bind's call
   * must stay aligned with this list or fields silently point at the wrong views.
   */
  private ZActivityThoughtDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clTranslateLoading, @NonNull TextView edtComment,
      @NonNull ImageView ivShare, @NonNull ShimmerRecyclerView recycler, @NonNull TextView tvBack,
      @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvPraise,
      @NonNull TextView tvTopTitle, @NonNull TextView tvTranslate,
      @NonNull TextView tvTranslateLoading, @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.clTop = clTop;
    this.clTranslateLoading = clTranslateLoading;
    this.edtComment = edtComment;
    this.ivShare = ivShare;
    this.recycler = recycler;
    this.tvBack = tvBack;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.tvTopTitle = tvTopTitle;
    this.tvTranslate = tvTranslate;
    this.tvTranslateLoading = tvTranslateLoading;
    this.tvTranslateText = tvTranslateText;
  }

  /**
   * Returns the root bind received, the same tree all fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater drops the root's layout_ attributes.
   */
  @NonNull
  public static ZActivityThoughtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityThoughtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // requires; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.z_activity_thought_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityThoughtDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id tracks the latest lookup, so the message below names the first missing view in this
    // order, from cl_action through tv_translate_text.
    missingId: {
      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_translate_loading;
      ConstraintLayout clTranslateLoading = ViewBindings.findChildViewById(rootView, id);
      if (clTranslateLoading == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      TextView edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A lookup can fail here by absence or, through the typed assignment, by the view under
      // recycler being another class.
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translate_loading;
      TextView tvTranslateLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLoading == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ZActivityThoughtDetailBinding((ConstraintLayout) rootView, clAction, clTop,
          clTranslateLoading, edtComment, ivShare, recycler, tvBack, tvCollect, tvComment, tvPraise,
          tvTopTitle, tvTranslate, tvTranslateLoading, tvTranslateText);
    }
    // Converts the failing id into its resource name for the message; an id with no name makes
    // this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's result non-null, so the missing-view case
    // surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
