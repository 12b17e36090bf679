/*
 * Holds direct references to the views of the gallery screen layout, whose root is a LinearLayout.
 * The inflate overloads build the layout and hand its root to bind, which looks up each required
 * child by id and fails fast if any is absent, so a returned instance always has every field set.
 * Callers keep the instance and reach views through its fields instead of repeated lookups.
 */
package com.lanbetec.ui.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lanbetec.ui.material.R;

public final class MaterialGalleryActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final AppCompatTextView finderAll;

  @NonNull
  public final FrameLayout galleryFrame;

  @NonNull
  public final AppCompatTextView openPrev;

  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final Toolbar toolbar;

  private MaterialGalleryActivityGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull AppCompatTextView finderAll,
      @NonNull FrameLayout galleryFrame, @NonNull AppCompatTextView openPrev,
      @NonNull AppCompatTextView select, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.finderAll = finderAll;
    this.galleryFrame = galleryFrame;
    this.openPrev = openPrev;
    this.select = select;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialGalleryActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialGalleryActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it always returns the layout's own root rather than
    // the parent; attaching is then done by hand when asked, and the same root goes to bind.
    View root = inflater.inflate(R.layout.material_gallery_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialGalleryActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // one; for example, if bottom_view is found but finder_all is not, the block stops at
    // finder_all and the error names that id.
    missingId: {
      id = R.id.bottom_view;
      RelativeLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.finder_all;
      AppCompatTextView finderAll = rootView.findViewById(id);
      if (finderAll == null) {
        break missingId;
      }

      id = R.id.galleryFrame;
      FrameLayout galleryFrame = rootView.findViewById(id);
      if (galleryFrame == null) {
        break missingId;
      }

      id = R.id.open_prev;
      AppCompatTextView openPrev = rootView.findViewById(id);
      if (openPrev == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatTextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, so bind expects the view passed in to be a LinearLayout.
      return new MaterialGalleryActivityGalleryBinding((LinearLayout) rootView, bottomView,
          finderAll, galleryFrame, openPrev, select, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
