/*
 * Binding base for one country row. It exposes the name and group text views and holds three
 * bindable variables: the PersonalInfoNewVm, the CountryType item and the ItemClickPresenter.
 * Their setters are abstract and the implementation maps them onto views, while the getters return
 * whatever was last set, or null before that. The static inflate overloads inflate
 * R.layout.fragment_county_selected, and bind wraps an existing view. The overloads without a
 * component use DataBindingUtil's default.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.api.entity.jsonapi.CountryType;
import com.ixvivio.community.vm.PersonalInfoNewVm;

public abstract class FragmentCountySelectedBinding extends ViewDataBinding {
  /**
   * The implementation shows the item's name here and colours it according to whether this row is
   * the selected country.
   */
  @NonNull
  public final TextView content;

  /**
   * The implementation shows the item's group here, visible only when the item is a top item.
   */
  @NonNull
  public final TextView itemNumber;

  /**
   * Supplies the current country code that each row compares against its own item's code.
   */
  @Bindable
  protected PersonalInfoNewVm mVm;

  /**
   * The row's data. The implementation reads it null-safely and passes it, even when null, to the
   * presenter on click.
   */
  @Bindable
  protected CountryType mItem;

  /**
   * Receives clicks on the row's root view. It is read at click time, not when binding runs.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Receives views already unpacked from the bindings array by the implementation; the local field
   * count covers the vm's country code observable.
   */
  protected FragmentCountySelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, TextView itemNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.itemNumber = itemNumber;
  }

  public abstract void setVm(@Nullable PersonalInfoNewVm vm);

  @Nullable
  public PersonalInfoNewVm getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable CountryType item);

  @Nullable
  public CountryType getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentCountySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentCountySelectedBinding>inflateInternal(inflater, R.layout.fragment_county_selected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no parent layout params.
    return ViewDataBinding.<FragmentCountySelectedBinding>inflateInternal(inflater, R.layout.fragment_county_selected, null, false, component);
  }

  public static FragmentCountySelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountySelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and narrows it to this
    // type.
    return (FragmentCountySelectedBinding)bind(component, view, R.layout.fragment_county_selected);
  }
}
