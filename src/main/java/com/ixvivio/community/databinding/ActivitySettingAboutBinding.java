/*
 * Exposes the views of the activity_setting_about layout as public final fields and provides
 * factories that inflate that layout or bind to an existing view of it. All paths pass
 * R.layout.activity_setting_about into ViewDataBinding, which picks the concrete subclass and
 * calls the protected constructor with the located views. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the longer ones, so the resource id appears
 * only in the three methods that reach ViewDataBinding.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivitySettingAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layCheckVersionUpdate;

  @NonNull
  public final ConstraintLayout layCredits;

  @NonNull
  public final ConstraintLayout layFunctionIntroduce;

  /**
   * Despite the lay prefix, this and layUserProtocol are TextView instances rather than
   * containers.
   */
  @NonNull
  public final TextView layPrivacyProtocol;

  @NonNull
  public final TextView layUserProtocol;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Stores the nine views once; because the fields are final, a binding can never point at a
   * different view tree.
   */
  protected ActivitySettingAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layCheckVersionUpdate, ConstraintLayout layCredits,
      ConstraintLayout layFunctionIntroduce, TextView layPrivacyProtocol, TextView layUserProtocol,
      LinearLayout llBottom, LinearLayout llTop, Toolbar toolBar, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layCheckVersionUpdate = layCheckVersionUpdate;
    this.layCredits = layCredits;
    this.layFunctionIntroduce = layFunctionIntroduce;
    this.layPrivacyProtocol = layPrivacyProtocol;
    this.layUserProtocol = layUserProtocol;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.toolBar = toolBar;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it produces the same result as the four-argument
    // form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingAboutBinding>inflateInternal(inflater, R.layout.activity_setting_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached tree that the caller must add to a
    // window or container.
    return ViewDataBinding.<ActivitySettingAboutBinding>inflateInternal(inflater, R.layout.activity_setting_about, null, false, component);
  }

  public static ActivitySettingAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated activity_setting_about layout.
    return (ActivitySettingAboutBinding)bind(component, view, R.layout.activity_setting_about);
  }
}
