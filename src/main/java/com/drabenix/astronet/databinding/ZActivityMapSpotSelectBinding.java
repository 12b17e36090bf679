/*
 * Gives typed, non-null handles to the 24 named views of the z_activity_map_spot_select layout, so
 * screen code can reach them without its own ID lookups. Instances come from either inflate
 * overload, which inflates the layout and passes its root to bind, or from bind on a view tree
 * that is already inflated. bind checks the children in a fixed order and builds the object only
 * when every one is present. Otherwise it throws and builds nothing. All fields are final, so a
 * binding keeps pointing at the view tree it was built from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.drabenix.astronet.R;
import com.drabenix.astronet.util.yyUtil.ClearableEditText;

/**
 * Implements the ViewBinding contract, whose single required member is getRoot; the public fields
 * give direct access to the children.
 */
public final class ZActivityMapSpotSelectBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final TextView cannelTv;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView homeIvSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Material ShapeableImageView, so its outline shape can be changed from code as well as from the
   * layout.
   */
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeLinearLayout llCenter;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerResult;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCanCreate;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEmptyAddress;

  @NonNull
  public final TextView tvPeopleCount;

  /**
   * Project-specific ClearableEditText from the util package, not a plain TextView, although the
   * field name begins with tv.
   */
  @NonNull
  public final ClearableEditText tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorksCount;

  /**
   * Private, so bind is the only way to create an instance. By then every argument has been
   * checked for null and the root has been cast.
   */
  private ZActivityMapSpotSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull TextView cannelTv,
      @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSearchHistory,
      @NonNull ConstraintLayout clSearchResult, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView homeIvSearch, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivCover, @NonNull ShapeLinearLayout llCenter,
      @NonNull RecyclerView recyclerHistory, @NonNull RecyclerView recyclerResult,
      @NonNull LinearLayout toolBar, @NonNull TextView tvAddress, @NonNull TextView tvCanCreate,
      @NonNull TextView tvCenter, @NonNull TextView tvCreate, @NonNull TextView tvEmptyAddress,
      @NonNull TextView tvPeopleCount, @NonNull ClearableEditText tvSearch, @NonNull TextView tvTitle,
      @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cannelTv = cannelTv;
    this.clDetail = clDetail;
    this.clEmpty = clEmpty;
    this.clSearch = clSearch;
    this.clSearchHistory = clSearchHistory;
    this.clSearchResult = clSearchResult;
    this.coordinatorLayout = coordinatorLayout;
    this.homeIvSearch = homeIvSearch;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.llCenter = llCenter;
    this.recyclerHistory = recyclerHistory;
    this.recyclerResult = recyclerResult;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
    this.tvCanCreate = tvCanCreate;
    this.tvCenter = tvCenter;
    this.tvCreate = tvCreate;
    this.tvEmptyAddress = tvEmptyAddress;
    this.tvPeopleCount = tvPeopleCount;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvWorksCount = tvWorksCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call. It is the view to hand to setContentView or to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ZActivityMapSpotSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityMapSpotSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Attaching is done by hand so
    // the binding always wraps the inflated root itself, because inflate(..., true) would return
    // the parent instead. attachToParent = true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.z_activity_map_spot_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityMapSpotSelectBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself, and returns null when nothing matches. That null is what sends control
      // out of the labelled block.
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cannel_tv;
      TextView cannelTv = ViewBindings.findChildViewById(rootView, id);
      if (cannelTv == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      ConstraintLayout clSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.home_iv_search;
      ImageView homeIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeIvSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_center;
      ShapeLinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_result;
      RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_can_create;
      TextView tvCanCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCanCreate == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_empty_address;
      TextView tvEmptyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAddress == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ClearableEditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_works_count;
      TextView tvWorksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of any type other than
      // ConstraintLayout. Every lookup has to succeed before this line is reached.
      return new ZActivityMapSpotSelectBinding((ConstraintLayout) rootView, bottomSheet, cannelTv,
          clDetail, clEmpty, clSearch, clSearchHistory, clSearchResult, coordinatorLayout,
          homeIvSearch, ivBack, ivCover, llCenter, recyclerHistory, recyclerResult, toolBar,
          tvAddress, tvCanCreate, tvCenter, tvCreate, tvEmptyAddress, tvPeopleCount, tvSearch,
          tvTitle, tvWorksCount);
    }
    // getResourceName yields the full "package:type/entry" form. For example, if tv_search is
    // absent, the message ends in ":id/tv_search", which names the first child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource exception, so code that catches around
    // bind or inflate must handle that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
