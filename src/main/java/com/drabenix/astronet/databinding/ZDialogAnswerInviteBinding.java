/*
 * Binds the invite popup layout z_dialog_answer_invite, whose root is a ShapeConstraintLayout. It
 * holds a search EditText, a dismiss image, three text views and two lists: a ShimmerRecyclerView
 * and a plain RecyclerView. inflate builds the tree without attaching it, optionally adds it to
 * the parent, and then calls bind. bind resolves each id in turn and throws, naming the first one
 * that is missing. The two lists are kept apart by both type and id, recycler and
 * recycler_invited.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.drabenix.astronet.R;

public final class ZDialogAnswerInviteBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * This field is typed as an EditText, so the view under R.id.edt_search must be an EditText or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ShimmerRecyclerView recycler;

  /**
   * Unlike recycler, this is typed as a plain RecyclerView, so bind accepts any RecyclerView
   * subclass under R.id.recycler_invited.
   */
  @NonNull
  public final RecyclerView recyclerInvited;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvTitle;

  private ZDialogAnswerInviteBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivDismiss,
      @NonNull ShimmerRecyclerView recycler, @NonNull RecyclerView recyclerInvited,
      @NonNull TextView tvClear, @NonNull TextView tvInvited, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivDismiss = ivDismiss;
    this.recycler = recycler;
    this.recyclerInvited = recyclerInvited;
    this.tvClear = tvClear;
    this.tvInvited = tvInvited;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogAnswerInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogAnswerInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_dialog_answer_invite, parent, false);
    // Attaching manually keeps the binding anchored on root. inflater.inflate with attachToRoot
    // true would return the parent instead, and bind would then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogAnswerInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // The id name recycler appears in other layouts too. The lookup is scoped to this rootView,
      // so it finds this layout's list.
      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_invited;
      RecyclerView recyclerInvited = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInvited == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_invited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout to match getRoot's return type. A root of a
      // different class, including a plain ConstraintLayout, makes this cast throw.
      return new ZDialogAnswerInviteBinding((ShapeConstraintLayout) rootView, edtSearch, ivDismiss,
          recycler, recyclerInvited, tvClear, tvInvited, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
