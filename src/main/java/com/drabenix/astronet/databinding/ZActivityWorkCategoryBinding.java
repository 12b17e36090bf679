/*
 * Gives typed access to six views of the z_activity_work_category layout under a ConstraintLayout
 * root. These are a CardView held as cvCreate, a MagicIndicator, an ImageView held as ivPhoto, two
 * TextViews held as tvBack and tvTitle, and a ViewPager2. Inflation creates the tree and calls
 * bind, which looks up each child in a fixed order before calling the private constructor. A
 * binding therefore exists only when all six views were found.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenix.astronet.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ZActivityWorkCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCreate;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  private ZActivityWorkCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCreate, @NonNull MagicIndicator indicator, @NonNull ImageView ivPhoto,
      @NonNull TextView tvBack, @NonNull TextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.cvCreate = cvCreate;
    this.indicator = indicator;
    this.ivPhoto = ivPhoto;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityWorkCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityWorkCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind can search the layout root directly. addView
    // attaches it afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.z_activity_work_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityWorkCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups sets id before searching. The first null result breaks out with id
    // naming that view, and later lookups are skipped. For example, a layout missing iv_photo
    // reports iv_photo even if tv_title and vp are also absent.
    missingId: {
      id = R.id.cv_create;
      CardView cvCreate = ViewBindings.findChildViewById(rootView, id);
      if (cvCreate == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // This return runs only when all six lookups found their views. The root cast throws
      // ClassCastException for any root that is not a ConstraintLayout.
      return new ZActivityWorkCategoryBinding((ConstraintLayout) rootView, cvCreate, indicator,
          ivPhoto, tvBack, tvTitle, vp);
    }
    // Only a break reaches this line, so id names a missing view. getResourceName expands it into
    // a readable name for the message, such as package:id/iv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
