/*
 * Binds the item_map_poi_select_layout row with plain view lookups, with no variables and no
 * rebind cycle. inflate builds the view tree, optionally attaches it, then hands the root to bind.
 * bind finds each required view by id and throws naming the first one that is absent. The root
 * view also serves as rlItem, so getRoot() and rlItem return the same object.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.view.EllipsizingTextView;

public final class ItemMapPoiSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout rlItem;

  /**
   * Looked up like the other required views, so a layout without tv_customize fails in bind.
   */
  @NonNull
  public final TextView tvCustomize;

  /**
   * Declared as EllipsizingTextView, so a view of another class with this id fails with
   * ClassCastException on assignment in bind.
   */
  @NonNull
  public final EllipsizingTextView tvLocationDetail;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvSelect;

  private ItemMapPoiSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout4,
      @NonNull ConstraintLayout rlItem, @NonNull TextView tvCustomize,
      @NonNull EllipsizingTextView tvLocationDetail, @NonNull TextView tvLocationName,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout4 = linearLayout4;
    this.rlItem = rlItem;
    this.tvCustomize = tvCustomize;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationName = tvLocationName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, which is the same object as rlItem.
    return rootView;
  }

  @NonNull
  public static ItemMapPoiSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPoiSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view manually, so the returned root is the
    // inflated view and not the parent. Precondition: parent must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_map_poi_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPoiSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the item container; a root of another type
      // throws ClassCastException here.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_customize;
      TextView tvCustomize = rootView.findViewById(id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_location_detail;
      EllipsizingTextView tvLocationDetail = rootView.findViewById(id);
      if (tvLocationDetail == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemMapPoiSelectLayoutBinding((ConstraintLayout) rootView, imageView,
          linearLayout4, rlItem, tvCustomize, tvLocationDetail, tvLocationName, tvSelect);
    }
    // Example: if tv_select is absent, id is still R.id.tv_select and the exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
