/*
 * Binds the z_fragment_work_pick_body layout, a ConstraintLayout root with seven required
 * children. They are three TextViews, an ImageView, a ShimmerRecyclerView and a
 * NestedScrollableHost from the project's kit package. inflate inflates the layout and delegates
 * to bind. bind resolves the children by ID in declaration order and either builds the holder or
 * throws an exception naming the first missing ID.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.drabenix.astronet.R;
import com.drabenix.kit.view.NestedScrollableHost;

public final class ZFragmentWorkPickBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view carrying img_hot in the layout must be a TextView or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgHot;

  @NonNull
  public final ImageView ivTopCn;

  @NonNull
  public final ShimmerRecyclerView recycler;

  @NonNull
  public final NestedScrollableHost recyclerHost;

  @NonNull
  public final TextView tvGlobalText;

  @NonNull
  public final TextView tvTextEn;

  @NonNull
  public final TextView tvTextEn1;

  /**
   * Private and called only from bind, after each of the seven lookups has returned a non-null
   * view.
   */
  private ZFragmentWorkPickBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imgHot, @NonNull ImageView ivTopCn, @NonNull ShimmerRecyclerView recycler,
      @NonNull NestedScrollableHost recyclerHost, @NonNull TextView tvGlobalText,
      @NonNull TextView tvTextEn, @NonNull TextView tvTextEn1) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.ivTopCn = ivTopCn;
    this.recycler = recycler;
    this.recyclerHost = recyclerHost;
    this.tvGlobalText = tvGlobalText;
    this.tvTextEn = tvTextEn;
    this.tvTextEn1 = tvTextEn1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentWorkPickBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentWorkPickBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. If attachToParent
    // is true, parent must be non-null, because the root is added with addView.
    View root = inflater.inflate(R.layout.z_fragment_work_pick_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentWorkPickBodyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Every lookup sets id before searching, so a break leaves id on the view that was not found.
    // Falling through to the return means all seven views exist.
    missingId: {
      id = R.id.img_hot;
      TextView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.iv_top_cn;
      ImageView ivTopCn = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCn == null) {
        break missingId;
      }

      // recycler is checked before recycler_host. If both are missing, the message names recycler,
      // and tv_global_text and the later IDs are not checked.
      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_host;
      NestedScrollableHost recyclerHost = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHost == null) {
        break missingId;
      }

      id = R.id.tv_global_text;
      TextView tvGlobalText = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalText == null) {
        break missingId;
      }

      id = R.id.tv_text_en;
      TextView tvTextEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEn == null) {
        break missingId;
      }

      id = R.id.tv_text_en1;
      TextView tvTextEn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEn1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ZFragmentWorkPickBodyBinding((ConstraintLayout) rootView, imgHot, ivTopCn, recycler,
          recyclerHost, tvGlobalText, tvTextEn, tvTextEn1);
    }
    // getResourceName turns the ID that failed into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
