/*
 * Binds the item_banner_layout4 layout, whose one required view, img_big, is a
 * ComSubsamplingScaleImageView under a ConstraintLayout root; inflate creates the layout and bind
 * checks for that view.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;
import com.drabenix.astronet.view.subImgView.ComSubsamplingScaleImageView;

public final class ItemBannerLayout4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ComSubsamplingScaleImageView, so the view with id img_big must be that class or a
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ComSubsamplingScaleImageView imgBig;

  private ItemBannerLayout4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ComSubsamplingScaleImageView imgBig) {
    this.rootView = rootView;
    this.imgBig = imgBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent only provides layout params and, when
    // attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.item_banner_layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLayout4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_big;
      ComSubsamplingScaleImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      return new ItemBannerLayout4Binding((ConstraintLayout) rootView, imgBig);
    }
    // Reached only when img_big is absent; getResourceName turns its id into a readable name for
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
