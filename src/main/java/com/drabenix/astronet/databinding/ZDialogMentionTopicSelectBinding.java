/*
 * Binds z_dialog_mention_topic_select: an EditText, a RecyclerView and two TextViews under a
 * ConstraintLayout root. inflate builds the tree from the layout and hands it to bind. bind checks
 * all four ids and only then calls the private constructor, so a returned object never holds a
 * null view, and getRoot gives back the same root it was built from.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZDialogMentionTopicSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDelete;

  private ZDialogMentionTopicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull RecyclerView recycler, @NonNull TextView tvClose,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.recycler = recycler;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogMentionTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogMentionTopicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.z_dialog_mention_topic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogMentionTopicSelectBinding bind(@NonNull View rootView) {
    int id;
    // The order is edt_search, recycler, tv_close, then tv_delete. Only the first missing view is
    // reported even when several are absent. For example, with recycler and tv_delete both gone,
    // the message names recycler.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the root is some other view type.
      return new ZDialogMentionTopicSelectBinding((ConstraintLayout) rootView, edtSearch, recycler,
          tvClose, tvDelete);
    }
    // The id left from the failed lookup becomes a full resource name in the message, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
