/*
 * Holds direct references to forty views of the z_activity_work_create_more layout plus its root,
 * so callers reach them through fields instead of repeated lookups. Callers either build the tree
 * through an inflate overload, which always ends in bind, or call bind on a tree they already
 * inflated. bind looks up each id in a fixed order and hands all the results to the private
 * constructor, so a finished instance never holds a null field. An instance keeps no further
 * state, and getRoot returns the same view that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

/**
 * Because the class is final and its constructor private, instances come only from bind, directly
 * or through inflate, and that path guarantees every reference below is present.
 */
public final class ZActivityWorkCreateMoreBinding implements ViewBinding {
  /**
   * The view that bind was called with, cast to ConstraintLayout; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten ConstraintLayout fields fall into calibration, light, scene and software groups, each
   * with separate title and detail containers; only light and software also have a delete
   * container.
   */
  @NonNull
  public final ConstraintLayout clCalibrationDetail;

  @NonNull
  public final ConstraintLayout clCalibrationTitle;

  @NonNull
  public final ConstraintLayout clLightDelete;

  @NonNull
  public final ConstraintLayout clLightDetail;

  @NonNull
  public final ConstraintLayout clLightTitle;

  @NonNull
  public final ConstraintLayout clSceneDetail;

  @NonNull
  public final ConstraintLayout clSceneTitle;

  @NonNull
  public final ConstraintLayout clSoftwareDelete;

  @NonNull
  public final ConstraintLayout clSoftwareDetail;

  @NonNull
  public final ConstraintLayout clSoftwareTitle;

  /**
   * The twelve ImageView fields require an ImageView or a subclass at these ids; any other widget
   * type there makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalibrationArrow;

  @NonNull
  public final ImageView ivLightAdd;

  @NonNull
  public final ImageView ivLightArrow;

  @NonNull
  public final ImageView ivLightDelete;

  @NonNull
  public final ImageView ivSceneArrow;

  @NonNull
  public final ImageView ivSelectCalibration;

  @NonNull
  public final ImageView ivSelectLight;

  @NonNull
  public final ImageView ivSelectScene;

  @NonNull
  public final ImageView ivSelectSoftware;

  @NonNull
  public final ImageView ivSoftwareArrow;

  @NonNull
  public final ImageView ivSoftwareDelete;

  /**
   * Typed only as View, so any widget with the id line satisfies the lookup, but callers get no
   * widget-specific methods from this field.
   */
  @NonNull
  public final View line;

  /**
   * Seven RecyclerViews: four in the calibration group (bias, dark, dark flat, flat) and one each
   * for light, scene and software. Each is an independent view, so each needs its own adapter and
   * layout manager from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerCalibrationBias;

  @NonNull
  public final RecyclerView recyclerCalibrationDark;

  @NonNull
  public final RecyclerView recyclerCalibrationDarkFlat;

  @NonNull
  public final RecyclerView recyclerCalibrationFlat;

  @NonNull
  public final RecyclerView recyclerLight;

  @NonNull
  public final RecyclerView recyclerScene;

  @NonNull
  public final RecyclerView recyclerSoftware;

  /**
   * tvBias, tvDark, tvDarkFlat and tvFlat match the four calibration RecyclerViews by name, while
   * light and software each get a clear and finish pair.
   */
  @NonNull
  public final TextView tvBias;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvDarkFlat;

  @NonNull
  public final TextView tvFlat;

  @NonNull
  public final TextView tvLightClear;

  @NonNull
  public final TextView tvLightFinish;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSoftwareClear;

  @NonNull
  public final TextView tvSoftwareFinish;

  /**
   * R.id.tv_title is also looked up by the two item bindings; an id constant is shared across
   * layouts, so each binding finds its own view only because it searches under its own root.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and it must pass arguments in exactly this order; many parameters share
   * a type, so swapping two would still compile but wire the wrong view to a field.
   */
  private ZActivityWorkCreateMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalibrationDetail, @NonNull ConstraintLayout clCalibrationTitle,
      @NonNull ConstraintLayout clLightDelete, @NonNull ConstraintLayout clLightDetail,
      @NonNull ConstraintLayout clLightTitle, @NonNull ConstraintLayout clSceneDetail,
      @NonNull ConstraintLayout clSceneTitle, @NonNull ConstraintLayout clSoftwareDelete,
      @NonNull ConstraintLayout clSoftwareDetail, @NonNull ConstraintLayout clSoftwareTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivCalibrationArrow,
      @NonNull ImageView ivLightAdd, @NonNull ImageView ivLightArrow,
      @NonNull ImageView ivLightDelete, @NonNull ImageView ivSceneArrow,
      @NonNull ImageView ivSelectCalibration, @NonNull ImageView ivSelectLight,
      @NonNull ImageView ivSelectScene, @NonNull ImageView ivSelectSoftware,
      @NonNull ImageView ivSoftwareArrow, @NonNull ImageView ivSoftwareDelete, @NonNull View line,
      @NonNull RecyclerView recyclerCalibrationBias,
      @NonNull RecyclerView recyclerCalibrationDark,
      @NonNull RecyclerView recyclerCalibrationDarkFlat,
      @NonNull RecyclerView recyclerCalibrationFlat, @NonNull RecyclerView recyclerLight,
      @NonNull RecyclerView recyclerScene, @NonNull RecyclerView recyclerSoftware,
      @NonNull TextView tvBias, @NonNull TextView tvDark, @NonNull TextView tvDarkFlat,
      @NonNull TextView tvFlat, @NonNull TextView tvLightClear, @NonNull TextView tvLightFinish,
      @NonNull TextView tvSave, @NonNull TextView tvSoftwareClear,
      @NonNull TextView tvSoftwareFinish, @NonNull TextView tvTitle) {
    // Plain stores with no checks; the non-null guarantee comes from the lookups in bind, not from
    // this constructor.
    this.rootView = rootView;
    this.clCalibrationDetail = clCalibrationDetail;
    this.clCalibrationTitle = clCalibrationTitle;
    this.clLightDelete = clLightDelete;
    this.clLightDetail = clLightDetail;
    this.clLightTitle = clLightTitle;
    this.clSceneDetail = clSceneDetail;
    this.clSceneTitle = clSceneTitle;
    this.clSoftwareDelete = clSoftwareDelete;
    this.clSoftwareDetail = clSoftwareDetail;
    this.clSoftwareTitle = clSoftwareTitle;
    this.ivBack = ivBack;
    this.ivCalibrationArrow = ivCalibrationArrow;
    this.ivLightAdd = ivLightAdd;
    this.ivLightArrow = ivLightArrow;
    this.ivLightDelete = ivLightDelete;
    this.ivSceneArrow = ivSceneArrow;
    this.ivSelectCalibration = ivSelectCalibration;
    this.ivSelectLight = ivSelectLight;
    this.ivSelectScene = ivSelectScene;
    this.ivSelectSoftware = ivSelectSoftware;
    this.ivSoftwareArrow = ivSoftwareArrow;
    this.ivSoftwareDelete = ivSoftwareDelete;
    this.line = line;
    this.recyclerCalibrationBias = recyclerCalibrationBias;
    this.recyclerCalibrationDark = recyclerCalibrationDark;
    this.recyclerCalibrationDarkFlat = recyclerCalibrationDarkFlat;
    this.recyclerCalibrationFlat = recyclerCalibrationFlat;
    this.recyclerLight = recyclerLight;
    this.recyclerScene = recyclerScene;
    this.recyclerSoftware = recyclerSoftware;
    this.tvBias = tvBias;
    this.tvDark = tvDark;
    this.tvDarkFlat = tvDarkFlat;
    this.tvFlat = tvFlat;
    this.tvLightClear = tvLightClear;
    this.tvLightFinish = tvLightFinish;
    this.tvSave = tvSave;
    this.tvSoftwareClear = tvSoftwareClear;
    this.tvSoftwareFinish = tvSoftwareFinish;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout to match the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so layout_ attributes
   * on the layout's root element are ignored and the caller gets a detached tree to add itself.
   */
  @NonNull
  public static ZActivityWorkCreateMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params for the root; the inflater never attaches it,
   * because the third argument passed to inflate is always false.
   */
  @NonNull
  public static ZActivityWorkCreateMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_activity_work_create_more, parent, false);
    // Attaching here instead of in the inflater keeps the value given to bind as the inflated
    // root; with attach set to true, LayoutInflater returns the parent, and bind would search and
    // cast the wrong view.
    if (attachToParent) {
      // With attachToParent true and parent null this throws NullPointerException; with
      // attachToParent false a null parent is accepted.
      parent.addView(root);
    }
    // The root is already attached when bind runs, so if a lookup fails and bind throws, the root
    // stays in the parent.
    return bind(root);
  }

  /**
   * Searches the children of rootView, never rootView itself, so the root's own id is never
   * matched; when an id occurs twice, the first match in child order is taken. If rootView is not
   * a ViewGroup, every lookup returns null and cl_calibration_detail is the id reported.
   */
  @NonNull
  public static ZActivityWorkCreateMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the failing constant; control never falls off the end of the block, because its last
    // statement returns.
    missingId: {
      id = R.id.cl_calibration_detail;
      ConstraintLayout clCalibrationDetail = ViewBindings.findChildViewById(rootView, id);
      // Each check runs before id is reassigned, so id always names the view that was actually
      // missing when the break happens.
      if (clCalibrationDetail == null) {
        break missingId;
      }

      id = R.id.cl_calibration_title;
      ConstraintLayout clCalibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCalibrationTitle == null) {
        break missingId;
      }

      id = R.id.cl_light_delete;
      ConstraintLayout clLightDelete = ViewBindings.findChildViewById(rootView, id);
      if (clLightDelete == null) {
        break missingId;
      }

      id = R.id.cl_light_detail;
      ConstraintLayout clLightDetail = ViewBindings.findChildViewById(rootView, id);
      if (clLightDetail == null) {
        break missingId;
      }

      id = R.id.cl_light_title;
      ConstraintLayout clLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (clLightTitle == null) {
        break missingId;
      }

      // Example: if the layout lacks cl_scene_detail, the five lookups before it succeed, id
      // becomes R.id.cl_scene_detail, the lookup returns null, the break fires, and the remaining
      // thirty-four ids are never checked.
      id = R.id.cl_scene_detail;
      ConstraintLayout clSceneDetail = ViewBindings.findChildViewById(rootView, id);
      if (clSceneDetail == null) {
        break missingId;
      }

      id = R.id.cl_scene_title;
      ConstraintLayout clSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSceneTitle == null) {
        break missingId;
      }

      id = R.id.cl_software_delete;
      ConstraintLayout clSoftwareDelete = ViewBindings.findChildViewById(rootView, id);
      if (clSoftwareDelete == null) {
        break missingId;
      }

      id = R.id.cl_software_detail;
      ConstraintLayout clSoftwareDetail = ViewBindings.findChildViewById(rootView, id);
      if (clSoftwareDetail == null) {
        break missingId;
      }

      id = R.id.cl_software_title;
      ConstraintLayout clSoftwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSoftwareTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calibration_arrow;
      ImageView ivCalibrationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCalibrationArrow == null) {
        break missingId;
      }

      id = R.id.iv_light_add;
      ImageView ivLightAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivLightAdd == null) {
        break missingId;
      }

      id = R.id.iv_light_arrow;
      ImageView ivLightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLightArrow == null) {
        break missingId;
      }

      id = R.id.iv_light_delete;
      ImageView ivLightDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLightDelete == null) {
        break missingId;
      }

      id = R.id.iv_scene_arrow;
      ImageView ivSceneArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneArrow == null) {
        break missingId;
      }

      id = R.id.iv_select_calibration;
      ImageView ivSelectCalibration = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCalibration == null) {
        break missingId;
      }

      id = R.id.iv_select_light;
      ImageView ivSelectLight = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLight == null) {
        break missingId;
      }

      id = R.id.iv_select_scene;
      ImageView ivSelectScene = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectScene == null) {
        break missingId;
      }

      id = R.id.iv_select_software;
      ImageView ivSelectSoftware = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSoftware == null) {
        break missingId;
      }

      id = R.id.iv_software_arrow;
      ImageView ivSoftwareArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSoftwareArrow == null) {
        break missingId;
      }

      id = R.id.iv_software_delete;
      ImageView ivSoftwareDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSoftwareDelete == null) {
        break missingId;
      }

      // Only a null result fails here; since the variable is a plain View, no type cast can fail
      // for this lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_calibration_bias;
      RecyclerView recyclerCalibrationBias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalibrationBias == null) {
        break missingId;
      }

      id = R.id.recycler_calibration_dark;
      RecyclerView recyclerCalibrationDark = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalibrationDark == null) {
        break missingId;
      }

      id = R.id.recycler_calibration_dark_flat;
      RecyclerView recyclerCalibrationDarkFlat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalibrationDarkFlat == null) {
        break missingId;
      }

      id = R.id.recycler_calibration_flat;
      RecyclerView recyclerCalibrationFlat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalibrationFlat == null) {
        break missingId;
      }

      id = R.id.recycler_light;
      RecyclerView recyclerLight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLight == null) {
        break missingId;
      }

      id = R.id.recycler_scene;
      RecyclerView recyclerScene = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScene == null) {
        break missingId;
      }

      id = R.id.recycler_software;
      RecyclerView recyclerSoftware = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSoftware == null) {
        break missingId;
      }

      id = R.id.tv_bias;
      TextView tvBias = ViewBindings.findChildViewById(rootView, id);
      if (tvBias == null) {
        break missingId;
      }

      id = R.id.tv_dark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tv_dark_flat;
      TextView tvDarkFlat = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkFlat == null) {
        break missingId;
      }

      id = R.id.tv_flat;
      TextView tvFlat = ViewBindings.findChildViewById(rootView, id);
      if (tvFlat == null) {
        break missingId;
      }

      id = R.id.tv_light_clear;
      TextView tvLightClear = ViewBindings.findChildViewById(rootView, id);
      if (tvLightClear == null) {
        break missingId;
      }

      id = R.id.tv_light_finish;
      TextView tvLightFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLightFinish == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_software_clear;
      TextView tvSoftwareClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareClear == null) {
        break missingId;
      }

      id = R.id.tv_software_finish;
      TextView tvSoftwareFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareFinish == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all forty child views were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only after every child was found, so a root that is not a
      // ConstraintLayout but has all children present throws ClassCastException instead of the
      // missing-view error.
      return new ZActivityWorkCreateMoreBinding((ConstraintLayout) rootView, clCalibrationDetail,
          clCalibrationTitle, clLightDelete, clLightDetail, clLightTitle, clSceneDetail,
          clSceneTitle, clSoftwareDelete, clSoftwareDetail, clSoftwareTitle, ivBack,
          ivCalibrationArrow, ivLightAdd, ivLightArrow, ivLightDelete, ivSceneArrow,
          ivSelectCalibration, ivSelectLight, ivSelectScene, ivSelectSoftware, ivSoftwareArrow,
          ivSoftwareDelete, line, recyclerCalibrationBias, recyclerCalibrationDark,
          recyclerCalibrationDarkFlat, recyclerCalibrationFlat, recyclerLight, recyclerScene,
          recyclerSoftware, tvBias, tvDark, tvDarkFlat, tvFlat, tvLightClear, tvLightFinish, tvSave,
          tvSoftwareClear, tvSoftwareFinish, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_save ends with id/tv_save
    // in the message rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; every failed lookup ends here, with the exception
    // naming only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
