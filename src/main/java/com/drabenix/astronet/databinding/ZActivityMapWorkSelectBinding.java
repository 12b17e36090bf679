/*
 * Gathers typed references to the 23 named views of the z_activity_map_work_select layout into one
 * immutable object for the screen code that uses that layout. Both inflate overloads inflate the
 * layout and then delegate to bind. bind can also be called directly with a view that was inflated
 * elsewhere. bind resolves the IDs one by one and builds the object only after all of them are
 * found. The first ID it cannot find ends the process with an exception that names it.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.drabenix.astronet.R;

/**
 * Final and built only by bind; getRoot satisfies the ViewBinding interface, and the children are
 * exposed as public final fields.
 */
public final class ZActivityMapWorkSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast guarantees it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeConstraintLayout from the hjq shape library rather than the stock ConstraintLayout; bind
   * looks it up by that type.
   */
  @NonNull
  public final ShapeConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clNoPermission;

  @NonNull
  public final ConstraintLayout clUserAddressList;

  @NonNull
  public final ConstraintLayout clUserLocation;

  @NonNull
  public final TextView darkModelTv;

  @NonNull
  public final ImageView imgd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUserLocation;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutTopSearch;

  /**
   * Typed as plain View, so the layout may use any widget class for this ID without breaking the
   * binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShapeLinearLayout llCenter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBigger;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvSmaller;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLocation;

  /**
   * The constructor only stores its arguments. Any validation has already been done by bind, which
   * is the only caller.
   */
  private ZActivityMapWorkSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clBottom, @NonNull ConstraintLayout clNoPermission,
      @NonNull ConstraintLayout clUserAddressList, @NonNull ConstraintLayout clUserLocation,
      @NonNull TextView darkModelTv, @NonNull ImageView imgd, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivUserLocation,
      @NonNull LinearLayout layoutSelect, @NonNull LinearLayout layoutTopSearch, @NonNull View line,
      @NonNull ShapeLinearLayout llCenter, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recycler, @NonNull TextView tvBigger, @NonNull TextView tvCenter,
      @NonNull TextView tvPermission, @NonNull TextView tvSmaller, @NonNull TextView tvT1,
      @NonNull TextView tvT2, @NonNull TextView tvTitle, @NonNull TextView tvUserLocation) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clNoPermission = clNoPermission;
    this.clUserAddressList = clUserAddressList;
    this.clUserLocation = clUserLocation;
    this.darkModelTv = darkModelTv;
    this.imgd = imgd;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivUserLocation = ivUserLocation;
    this.layoutSelect = layoutSelect;
    this.layoutTopSearch = layoutTopSearch;
    this.line = line;
    this.llCenter = llCenter;
    this.llSearch = llSearch;
    this.recycler = recycler;
    this.tvBigger = tvBigger;
    this.tvCenter = tvCenter;
    this.tvPermission = tvPermission;
    this.tvSmaller = tvSmaller;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvTitle = tvTitle;
    this.tvUserLocation = tvUserLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the instance that bind received, so repeated calls never create a new view.
    return rootView;
  }

  @NonNull
  public static ZActivityMapWorkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false is the only valid combination without a
    // container. The result is a detached root with unresolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityMapWorkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps root equal to the layout's
    // own top view. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.z_activity_map_work_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityMapWorkSelectBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      // A null result from any lookup means the ID is absent beneath the root, or the root is not
      // a ViewGroup. In either case control jumps past the construction.
      ShapeConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_no_permission;
      ConstraintLayout clNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (clNoPermission == null) {
        break missingId;
      }

      id = R.id.cl_user_address_list;
      ConstraintLayout clUserAddressList = ViewBindings.findChildViewById(rootView, id);
      if (clUserAddressList == null) {
        break missingId;
      }

      id = R.id.cl_user_location;
      ConstraintLayout clUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (clUserLocation == null) {
        break missingId;
      }

      id = R.id.dark_model_tv;
      TextView darkModelTv = ViewBindings.findChildViewById(rootView, id);
      if (darkModelTv == null) {
        break missingId;
      }

      id = R.id.imgd;
      ImageView imgd = ViewBindings.findChildViewById(rootView, id);
      if (imgd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_user_location;
      ImageView ivUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLocation == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_top_search;
      LinearLayout layoutTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopSearch == null) {
        break missingId;
      }

      id = R.id.line;
      // Any View subclass satisfies this lookup, because the target type is the base View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_center;
      ShapeLinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_bigger;
      TextView tvBigger = ViewBindings.findChildViewById(rootView, id);
      if (tvBigger == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_smaller;
      TextView tvSmaller = ViewBindings.findChildViewById(rootView, id);
      if (tvSmaller == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_location;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The cast fails with ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ZActivityMapWorkSelectBinding((ConstraintLayout) rootView, clBottom,
          clNoPermission, clUserAddressList, clUserLocation, darkModelTv, imgd, ivBack, ivClose,
          ivUserLocation, layoutSelect, layoutTopSearch, line, llCenter, llSearch, recycler,
          tvBigger, tvCenter, tvPermission, tvSmaller, tvT1, tvT2, tvTitle, tvUserLocation);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that child's, such as ":id/tv_permission" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended; no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
