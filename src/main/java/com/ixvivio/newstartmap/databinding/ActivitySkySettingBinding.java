/*
 * Gives typed access to the activity_sky_setting layout: a RelativeLayout header, a back
 * ImageButton, a title TextView and nine Switch views, plus one bindable Presenter. Callers obtain
 * instances from the static inflate and bind methods, which pass R.layout.activity_sky_setting to
 * ViewDataBinding with the default or a supplied binding component. The constructor stores each
 * view once in a final field. The Presenter is written through the abstract setPresenter and read
 * through getPresenter.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.base.Presenter;

public abstract class ActivitySkySettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch azimuthalGridSwitch;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Switch constellationsLabelsSwitch;

  @NonNull
  public final Switch constellationsLinesSwitch;

  @NonNull
  public final Switch constellationsPictureSwitch;

  @NonNull
  public final Switch eclipticSwitch;

  @NonNull
  public final Switch equatorLineSwitch;

  @NonNull
  public final Switch equatorialGridSwitch;

  @NonNull
  public final Switch landscapesSwitch;

  @NonNull
  public final Switch meridianSwitch;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for getPresenter; it is protected so a subclass's setPresenter can assign it,
   * and it is null until then.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The view parameters follow the alphabetical order of the fields, not their order in the
   * layout. A subclass must match them by position, because the nine Switch parameters would
   * accept one another's views without any error.
   */
  protected ActivitySkySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch azimuthalGridSwitch, ImageButton backBtn, Switch constellationsLabelsSwitch,
      Switch constellationsLinesSwitch, Switch constellationsPictureSwitch, Switch eclipticSwitch,
      Switch equatorLineSwitch, Switch equatorialGridSwitch, Switch landscapesSwitch,
      Switch meridianSwitch, RelativeLayout topLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.azimuthalGridSwitch = azimuthalGridSwitch;
    this.backBtn = backBtn;
    this.constellationsLabelsSwitch = constellationsLabelsSwitch;
    this.constellationsLinesSwitch = constellationsLinesSwitch;
    this.constellationsPictureSwitch = constellationsPictureSwitch;
    this.eclipticSwitch = eclipticSwitch;
    this.equatorLineSwitch = equatorLineSwitch;
    this.equatorialGridSwitch = equatorialGridSwitch;
    this.landscapesSwitch = landscapesSwitch;
    this.meridianSwitch = meridianSwitch;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * How a stored presenter affects rebinding is up to the subclass; getPresenter only returns the
   * field.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * getDefaultComponent() is null unless the app has set one; with attachToRoot true, the inflated
   * root becomes a child of root.
   */
  @NonNull
  public static ActivitySkySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySkySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding;
    // component may be null.
    return ViewDataBinding.<ActivitySkySettingBinding>inflateInternal(inflater, R.layout.activity_sky_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySkySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySkySettingBinding>inflateInternal(inflater, R.layout.activity_sky_setting, null, false, component);
  }

  /**
   * Expects the root of an already inflated activity_sky_setting view.
   */
  public static ActivitySkySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @Deprecated
  public static ActivitySkySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ActivitySkySettingBinding)bind(component, view, R.layout.activity_sky_setting);
  }
}
