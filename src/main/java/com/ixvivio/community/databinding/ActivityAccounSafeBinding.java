/*
 * Binding for the activity_accoun_safe layout: it exposes the toolbar view and holds one variable,
 * vm, an AccounSafeViewMode. Each static inflate and bind method passes
 * R.layout.activity_accoun_safe to the data binding library, which returns the matching
 * implementation. setVm is left to that implementation.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.AccounSafeViewMode;

public abstract class ActivityAccounSafeBinding extends ViewDataBinding {
  /**
   * Found in the layout by id and assigned once in the constructor; never null.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Read through getVm; it stays null until setVm or setVariable stores a value.
   */
  @Bindable
  protected AccounSafeViewMode mVm;

  protected ActivityAccounSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  public abstract void setVm(@Nullable AccounSafeViewMode vm);

  @Nullable
  public AccounSafeViewMode getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root is added to
   * root.
   */
  @NonNull
  public static ActivityAccounSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccounSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccounSafeBinding>inflateInternal(inflater, R.layout.activity_accoun_safe, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot(), as setContentView does.
   */
  @NonNull
  public static ActivityAccounSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccounSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccounSafeBinding>inflateInternal(inflater, R.layout.activity_accoun_safe, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAccounSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccounSafeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccounSafeBinding)bind(component, view, R.layout.activity_accoun_safe);
  }
}
