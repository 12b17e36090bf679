/*
 * Holds typed references to the views of the z_activity_nearby_seek_spot layout, so callers need
 * not look each one up by id. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds every required child by resource id, casts the root to CoordinatorLayout and
 * passes everything to the private constructor; bind is also the entry point when the tree already
 * exists. All references are final and set once, so a binding stays tied to the single tree it was
 * built from. A layout that lacks any listed id makes bind throw rather than return a partial
 * binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.drabenix.astronet.R;

public final class ZActivityNearbySeekSpotBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind passes the same
   * object here and to the public coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clSeekSpotType;

  @NonNull
  public final ConstraintLayout clSeekSpotUser;

  @NonNull
  public final ConstraintLayout clSeekSpotWorks;

  @NonNull
  public final ConstraintLayout clWant;

  /**
   * Not a child view: bind fills it by casting the root, so it refers to the very same
   * CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivWant;

  @NonNull
  public final ShapeLinearLayout llAction;

  @NonNull
  public final ShapeLinearLayout llCenter;

  @NonNull
  public final ShimmerRecyclerView recycler;

  /**
   * Field names mirror their layout ids in camel case, as with tv_seek_spot_title becoming
   * tvSeekSpotTitle; this one keeps the id textView52 unchanged.
   */
  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView tvBigger;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLp;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSeekSpotAddress;

  @NonNull
  public final TextView tvSeekSpotTitle;

  @NonNull
  public final TextView tvSeekSpotWent;

  @NonNull
  public final TextView tvSmaller;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWant;

  @NonNull
  public final TextView tvWorksCount;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null; the constructor only stores references and does no lookups of its own.
   */
  private ZActivityNearbySeekSpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ShapeConstraintLayout clContent,
      @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clList,
      @NonNull ConstraintLayout clSeekSpotType, @NonNull ConstraintLayout clSeekSpotUser,
      @NonNull ConstraintLayout clSeekSpotWorks, @NonNull ConstraintLayout clWant,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgSlide,
      @NonNull ImageView ivBack, @NonNull ImageView ivDismiss, @NonNull ImageView ivWant,
      @NonNull ShapeLinearLayout llAction, @NonNull ShapeLinearLayout llCenter,
      @NonNull ShimmerRecyclerView recycler, @NonNull TextView textView52,
      @NonNull TextView tvBigger, @NonNull TextView tvCenter, @NonNull TextView tvDetail,
      @NonNull TextView tvGo, @NonNull TextView tvLp, @NonNull TextView tvNameTitle,
      @NonNull TextView tvSearch, @NonNull TextView tvSeekSpotAddress,
      @NonNull TextView tvSeekSpotTitle, @NonNull TextView tvSeekSpotWent,
      @NonNull TextView tvSmaller, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvTypeTitle, @NonNull TextView tvUserName, @NonNull TextView tvWant,
      @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.clContent = clContent;
    this.clDetail = clDetail;
    this.clList = clList;
    this.clSeekSpotType = clSeekSpotType;
    this.clSeekSpotUser = clSeekSpotUser;
    this.clSeekSpotWorks = clSeekSpotWorks;
    this.clWant = clWant;
    this.coordinatorLayout = coordinatorLayout;
    this.imgSlide = imgSlide;
    this.ivBack = ivBack;
    this.ivDismiss = ivDismiss;
    this.ivWant = ivWant;
    this.llAction = llAction;
    this.llCenter = llCenter;
    this.recycler = recycler;
    this.textView52 = textView52;
    this.tvBigger = tvBigger;
    this.tvCenter = tvCenter;
    this.tvDetail = tvDetail;
    this.tvGo = tvGo;
    this.tvLp = tvLp;
    this.tvNameTitle = tvNameTitle;
    this.tvSearch = tvSearch;
    this.tvSeekSpotAddress = tvSeekSpotAddress;
    this.tvSeekSpotTitle = tvSeekSpotTitle;
    this.tvSeekSpotWent = tvSeekSpotWent;
    this.tvSmaller = tvSmaller;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.tvUserName = tvUserName;
    this.tvWant = tvWant;
    this.tvWorksCount = tvWorksCount;
  }

  /**
   * Returns the CoordinatorLayout given to the constructor, the top of the tree that the caller
   * shows or attaches.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's own layout_ attributes
   * produce no LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ZActivityNearbySeekSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityNearbySeekSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams for the root from the parent's type,
    // but attachToRoot is always false, so the returned View is the layout root itself rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.z_activity_nearby_seek_spot, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout and that holds every listed id below that
   * root. A missing id ends in the NullPointerException at the end, and a root of another type
   * ends in ClassCastException at the cast.
   */
  @NonNull
  public static ZActivityNearbySeekSpotBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block used as a forward jump: each break leaves the block with id still holding the
    // id that failed, and only the final return exits normally, so the code after the block runs
    // only on failure.
    missingId: {
      // id is assigned before each lookup, not inline in the call, so its value survives the
      // break. For example, if cl_detail is absent, the break at that check leaves id equal to
      // R.id.cl_detail and the message names it.
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cl_content;
      // findChildViewById is generic, with its type inferred from this variable, so a view with
      // this id but of another class fails here with ClassCastException rather than at the null
      // check.
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_seek_spot_type;
      ConstraintLayout clSeekSpotType = ViewBindings.findChildViewById(rootView, id);
      if (clSeekSpotType == null) {
        break missingId;
      }

      id = R.id.cl_seek_spot_user;
      ConstraintLayout clSeekSpotUser = ViewBindings.findChildViewById(rootView, id);
      if (clSeekSpotUser == null) {
        break missingId;
      }

      id = R.id.cl_seek_spot_works;
      ConstraintLayout clSeekSpotWorks = ViewBindings.findChildViewById(rootView, id);
      if (clSeekSpotWorks == null) {
        break missingId;
      }

      id = R.id.cl_want;
      ConstraintLayout clWant = ViewBindings.findChildViewById(rootView, id);
      if (clWant == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only the views
      // below the root, not the root itself. Because the cast sits between lookups, a root of the
      // wrong type is only detected after the first eight ids are found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_slide;
      ImageView imgSlide = ViewBindings.findChildViewById(rootView, id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_want;
      ImageView ivWant = ViewBindings.findChildViewById(rootView, id);
      if (ivWant == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ShapeLinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_center;
      ShapeLinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.tv_bigger;
      TextView tvBigger = ViewBindings.findChildViewById(rootView, id);
      if (tvBigger == null) {
        break missingId;
      }

      // Lookups run in the order written, which decides what gets reported: if both tv_center and
      // tv_go are absent, the message names tv_center because it is checked first.
      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_lp;
      TextView tvLp = ViewBindings.findChildViewById(rootView, id);
      if (tvLp == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_seek_spot_address;
      TextView tvSeekSpotAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekSpotAddress == null) {
        break missingId;
      }

      id = R.id.tv_seek_spot_title;
      TextView tvSeekSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekSpotTitle == null) {
        break missingId;
      }

      id = R.id.tv_seek_spot_went;
      TextView tvSeekSpotWent = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekSpotWent == null) {
        break missingId;
      }

      id = R.id.tv_smaller;
      TextView tvSmaller = ViewBindings.findChildViewById(rootView, id);
      if (tvSmaller == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_want;
      TextView tvWant = ViewBindings.findChildViewById(rootView, id);
      if (tvWant == null) {
        break missingId;
      }

      id = R.id.tv_works_count;
      TextView tvWorksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; both casts yield the same object, so
      // rootView and coordinatorLayout refer to one view.
      return new ZActivityNearbySeekSpotBinding((CoordinatorLayout) rootView, bottomSheet, clContent,
          clDetail, clList, clSeekSpotType, clSeekSpotUser, clSeekSpotWorks, clWant,
          coordinatorLayout, imgSlide, ivBack, ivDismiss, ivWant, llAction, llCenter, recycler,
          textView52, tvBigger, tvCenter, tvDetail, tvGo, tvLp, tvNameTitle, tvSearch,
          tvSeekSpotAddress, tvSeekSpotTitle, tvSeekSpotWent, tvSmaller, tvTitle, tvType,
          tvTypeTitle, tvUserName, tvWant, tvWorksCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
