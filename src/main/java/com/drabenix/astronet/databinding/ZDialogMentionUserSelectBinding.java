/*
 * Binds the user-selection dialog of a mention flow: a search field, a list and three text views
 * under a shape-styled root. inflate builds the tree without attaching it, optionally adds it to a
 * parent, and hands it to bind. bind resolves all five children by id, in a fixed order, before it
 * builds the holder. A missing child stops the process with a NullPointerException carrying that
 * id's resource name.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.drabenix.astronet.R;

public final class ZDialogMentionUserSelectBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeEditText edtSearch;

  /**
   * Only the view reference is held; no adapter or layout manager is set here, so callers
   * configure the list themselves.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private ZDialogMentionUserSelectBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeEditText edtSearch, @NonNull RecyclerView recycler, @NonNull TextView tvClose,
      @NonNull TextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.recycler = recycler;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogMentionUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogMentionUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout parameters without adding the view, so
    // attaching happens in one place below.
    View root = inflater.inflate(R.layout.z_dialog_mention_user_select, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogMentionUserSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one exits the block to the error below.
    int id;
    missingId: {
      id = R.id.edt_search;
      // findChildViewById searches the views below the root, not the root itself, so none of these
      // ids can match the root.
      ShapeEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new ZDialogMentionUserSelectBinding((ShapeConstraintLayout) rootView, edtSearch,
          recycler, tvClose, tvDelete, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if only
    // tv_delete is absent, the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
