/*
 * Inflates a small item layout with a ConstraintLayout root and binds its three TextViews to final
 * fields. Both inflate methods build the item and hand it to bind, which is the only caller of the
 * private constructor. bind checks tv_checked, tv_item and tv_selected_bg in that order and throws
 * at the first one that is absent, so a returned object never holds a null view.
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

public final class ZActivityTopicDetailSortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvSelectedBg;

  private ZActivityTopicDetailSortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChecked, @NonNull TextView tvItem, @NonNull TextView tvSelectedBg) {
    this.rootView = rootView;
    this.tvChecked = tvChecked;
    this.tvItem = tvItem;
    this.tvSelectedBg = tvSelectedBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityTopicDetailSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityTopicDetailSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root is added only by the addView below, while the parent still
    // provides layout params. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.z_activity_topic_detail_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityTopicDetailSortItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id set to that view. For example, with tv_checked present
    // and tv_item missing, tv_item is reported and tv_selected_bg is never checked.
    missingId: {
      id = R.id.tv_checked;
      TextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_selected_bg;
      TextView tvSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBg == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout, otherwise ClassCastException.
      return new ZActivityTopicDetailSortItemBinding((ConstraintLayout) rootView, tvChecked, tvItem,
          tvSelectedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
