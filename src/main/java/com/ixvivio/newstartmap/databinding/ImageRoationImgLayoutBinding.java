/*
 * Defines the typed view holder for the image_roation_img_layout layout. It keeps final references
 * to ten views, supplied once by the constructor, and two bindable variables, a Presenter and a
 * MapRotateEntity, whose setters a concrete subclass must implement. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.image_roation_img_layout.
 * The overloads without a component argument only add DataBindingUtil.getDefaultComponent(). The
 * getters return whatever the last setter stored, so they read null until a setter has run.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.base.Presenter;
import com.ixvivio.newstartmap.entity.MapRotateEntity;
import com.drabenix.baselibrary.widget.VerticalFloatScaleView;

public abstract class ImageRoationImgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final VerticalFloatScaleView scaleView1;

  @NonNull
  public final TextView tvBottomAuto;

  @NonNull
  public final TextView tvBottomRefresh;

  @NonNull
  public final TextView tvMiddle1;

  @NonNull
  public final TextView tvMideleValue;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final View vBottomLine;

  /**
   * Assign this through setPresenter, not directly. In the concrete binding the setter also marks
   * the binding dirty and requests a rebind, and a plain field write would leave the views showing
   * stale listeners.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected MapRotateEntity mTabEntity;

  /**
   * Subclasses pass views already located in the inflated hierarchy, and they are stored as given
   * with no null checks. _localFieldCount tells the base class how many observable slots to
   * reserve for updateRegistration.
   */
  protected ImageRoationImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, VerticalFloatScaleView scaleView1, TextView tvBottomAuto,
      TextView tvBottomRefresh, TextView tvMiddle1, TextView tvMideleValue, TextView tvTop1,
      View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.scaleView1 = scaleView1;
    this.tvBottomAuto = tvBottomAuto;
    this.tvBottomRefresh = tvBottomRefresh;
    this.tvMiddle1 = tvMiddle1;
    this.tvMideleValue = tvMideleValue;
    this.tvTop1 = tvTop1;
    this.vBottomLine = vBottomLine;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setTabEntity(@Nullable MapRotateEntity tabEntity);

  @Nullable
  public MapRotateEntity getTabEntity() {
    return mTabEntity;
  }

  /**
   * Inflates under root with the default component. When attachToRoot is false, root only supplies
   * layout params and the returned view stays detached.
   */
  @NonNull
  public static ImageRoationImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageRoationImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageRoationImgLayoutBinding>inflateInternal(inflater, R.layout.image_roation_img_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ImageRoationImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageRoationImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageRoationImgLayoutBinding>inflateInternal(inflater, R.layout.image_roation_img_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from image_roation_img_layout instead of creating a new
   * hierarchy. The two-argument overload casts the library's result to this type.
   */
  public static ImageRoationImgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageRoationImgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageRoationImgLayoutBinding)bind(component, view, R.layout.image_roation_img_layout);
  }
}
