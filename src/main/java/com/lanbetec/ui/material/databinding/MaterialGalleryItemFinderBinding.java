/*
 * Binds a single folder entry of the gallery's folder list: a LinearLayout root with an icon
 * container and two text labels for the folder name and its file count. Callers can either inflate
 * a fresh entry, optionally under a parent, or bind a view that already exists, and both routes
 * end in the same three lookups.
 */
package com.lanbetec.ui.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lanbetec.ui.material.R;

public final class MaterialGalleryItemFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ivGalleryFinderIcon;

  @NonNull
  public final AppCompatTextView tvGalleryFinderFileCount;

  @NonNull
  public final AppCompatTextView tvGalleryFinderName;

  private MaterialGalleryItemFinderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ivGalleryFinderIcon, @NonNull AppCompatTextView tvGalleryFinderFileCount,
      @NonNull AppCompatTextView tvGalleryFinderName) {
    this.rootView = rootView;
    this.ivGalleryFinderIcon = ivGalleryFinderIcon;
    this.tvGalleryFinderFileCount = tvGalleryFinderFileCount;
    this.tvGalleryFinderName = tvGalleryFinderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialGalleryItemFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialGalleryItemFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be derived; attaching is left to the
    // explicit addView, so the returned root is always this item's own view.
    View root = inflater.inflate(R.layout.material_gallery_item_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialGalleryItemFinderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in layout order and stop at the first null; the id left behind is used to name
    // the missing view, e.g. a missing name label after icon and count resolve yields
    // tv_gallery_finder_name.
    missingId: {
      id = R.id.iv_gallery_finder_icon;
      FrameLayout ivGalleryFinderIcon = rootView.findViewById(id);
      if (ivGalleryFinderIcon == null) {
        break missingId;
      }

      id = R.id.tv_gallery_finder_file_count;
      AppCompatTextView tvGalleryFinderFileCount = rootView.findViewById(id);
      if (tvGalleryFinderFileCount == null) {
        break missingId;
      }

      id = R.id.tv_gallery_finder_name;
      AppCompatTextView tvGalleryFinderName = rootView.findViewById(id);
      if (tvGalleryFinderName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MaterialGalleryItemFinderBinding((LinearLayout) rootView, ivGalleryFinderIcon,
          tvGalleryFinderFileCount, tvGalleryFinderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
