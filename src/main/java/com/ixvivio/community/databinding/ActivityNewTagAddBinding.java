/*
 * Abstract binding for the activity_new_tag_add layout that holds final references to six of its
 * views and two bindable variables, an AddDeviceVm and a TagNewAddEntity. The static inflate
 * overloads build an instance from the layout resource through ViewDataBinding.inflateInternal.
 * The bind overloads attach an instance to a view tree that is already inflated. A concrete
 * subclass supplies the setters, callers set the variables once they have the binding, and the
 * getters return whatever was last stored, null until then.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.model.entity.TagNewAddEntity;
import com.ixvivio.community.view.MaxRecyclerView;
import com.ixvivio.community.vm.device.AddDeviceVm;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public abstract class ActivityNewTagAddBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomRec1;

  @NonNull
  public final VerticalRecyclerView bottomRec2;

  @NonNull
  public final TextView btnMenul;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final MaxRecyclerView topRec;

  @Bindable
  protected AddDeviceVm mVm;

  @Bindable
  protected TagNewAddEntity mEdit;

  /**
   * Receives views that the subclass has already located in the inflated tree; _localFieldCount
   * goes on to ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected ActivityNewTagAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomRec1, VerticalRecyclerView bottomRec2, TextView btnMenul,
      TextView textView10, Toolbar toolBar, MaxRecyclerView topRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRec1 = bottomRec1;
    this.bottomRec2 = bottomRec2;
    this.btnMenul = btnMenul;
    this.textView10 = textView10;
    this.toolBar = toolBar;
    this.topRec = topRec;
  }

  /**
   * Implemented by the subclass, which decides what storing a new value also does.
   */
  public abstract void setVm(@Nullable AddDeviceVm vm);

  @Nullable
  public AddDeviceVm getVm() {
    return mVm;
  }

  public abstract void setEdit(@Nullable TagNewAddEntity edit);

  @Nullable
  public TagNewAddEntity getEdit() {
    return mEdit;
  }

  @NonNull
  public static ActivityNewTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null, and then
    // nothing is attached.
    return ViewDataBinding.<ActivityNewTagAddBinding>inflateInternal(inflater, R.layout.activity_new_tag_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewTagAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view's layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityNewTagAddBinding>inflateInternal(inflater, R.layout.activity_new_tag_add, null, false, component);
  }

  public static ActivityNewTagAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTagAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view tree inflated from activity_new_tag_add, because bind looks up the
    // binding class by that layout id.
    return (ActivityNewTagAddBinding)bind(component, view, R.layout.activity_new_tag_add);
  }
}
