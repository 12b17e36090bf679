/*
 * Binds the preview screen layout, a LinearLayout root holding a toolbar, a fragment container, a
 * count label and a bottom bar with a select label. Inflation and binding follow the same route as
 * the other bindings: inflate without attaching, optionally add to the parent, then resolve every
 * required child by id and throw if one is absent.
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

public final class MaterialGalleryActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final AppCompatTextView bottomViewSelect;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final FrameLayout preFragment;

  @NonNull
  public final LinearLayout preRootView;

  @NonNull
  public final Toolbar toolbar;

  private MaterialGalleryActivityPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull AppCompatTextView bottomViewSelect,
      @NonNull AppCompatTextView count, @NonNull FrameLayout preFragment,
      @NonNull LinearLayout preRootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewSelect = bottomViewSelect;
    this.count = count;
    this.preFragment = preFragment;
    this.preRootView = preRootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialGalleryActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialGalleryActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated root; the manual addView supplies
    // attachment so bind never receives the parent by mistake.
    View root = inflater.inflate(R.layout.material_gallery_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialGalleryActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so on a break it names the exact missing
    // view; if count is absent after bottom_view and bottom_view_select resolve, the message
    // reports count.
    missingId: {
      id = R.id.bottom_view;
      RelativeLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_select;
      AppCompatTextView bottomViewSelect = rootView.findViewById(id);
      if (bottomViewSelect == null) {
        break missingId;
      }

      id = R.id.count;
      AppCompatTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.preFragment;
      FrameLayout preFragment = rootView.findViewById(id);
      if (preFragment == null) {
        break missingId;
      }

      // No lookup is made for preRootView: it is the root view itself, so preRootView and rootView
      // refer to the same object and this step can never trigger the missing-id error.
      LinearLayout preRootView = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new MaterialGalleryActivityPreviewBinding((LinearLayout) rootView, bottomView,
          bottomViewSelect, count, preFragment, preRootView, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
