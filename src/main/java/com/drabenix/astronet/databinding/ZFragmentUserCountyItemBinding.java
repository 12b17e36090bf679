/*
 * Binds one row of the country list: a prefix label, a content label and a selection image inside
 * a ConstraintLayout. inflate builds the row and hands it to bind, which checks three child IDs in
 * turn and throws on the first one that is missing. clContent is not looked up by ID but taken
 * from the root itself.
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

import com.drabenix.astronet.R;

public final class ZFragmentUserCountyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrefix;

  /**
   * Because bind passes the root for both rootView and clContent, getRoot() and clContent return
   * the same object.
   */
  private ZFragmentUserCountyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivSelect,
      @NonNull TextView tvContent, @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentUserCountyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentUserCountyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs next, and only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.z_fragment_user_county_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentUserCountyItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the content container.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    // The cast to clContent above runs before this block, so a root that is not a ConstraintLayout
    // fails with ClassCastException before any ID is checked.
    int id;
    missingId: {
      id = R.id.iv_select;
      // The lookup searches the root's descendants. A view of another class under this ID causes
      // ClassCastException at this assignment.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // tvContent and tvPrefix are both TextViews, so their order must match the constructor's
      // parameters. Swapping them would compile and bind the labels the wrong way round.
      return new ZFragmentUserCountyItemBinding((ConstraintLayout) rootView, clContent, ivSelect,
          tvContent, tvPrefix);
    }
    // Reached only through a break. It turns the last ID tried into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
