/*
 * Abstract data-binding holder for the item_normal_choose layout, exposing an image, a
 * LinearLayout and a TextView. It keeps four bindable inputs: a CustomerSettingsType.DataDTO item,
 * a position, a NormalBean selection and an ItemClickPresenter. The setters are abstract, and the
 * getters here only return the stored field. The static inflate and bind overloads create or
 * attach the binding through ViewDataBinding, using DataBindingUtil's default component unless one
 * is passed.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.api.entity.jsonapi.CustomerSettingsType;
import com.ixvivio.community.vm.NormalBean;

public abstract class ItemNormalChooseBinding extends ViewDataBinding {
  /**
   * Bindable fields start as null and stay null until something assigns them; the getters never
   * compute a value.
   */
  @Bindable
  protected CustomerSettingsType.DataDTO mItem;

  @NonNull
  public final ImageView imgXt;

  @NonNull
  public final LinearLayout ptline;

  @NonNull
  public final TextView ptms;

  /**
   * Boxed Integer, so an unset position reads as null rather than 0.
   */
  @Bindable
  protected Integer mPos;

  @Bindable
  protected NormalBean mSelect;

  @Bindable
  protected ItemClickPresenter mPresenter;

  protected ItemNormalChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgXt, LinearLayout ptline, TextView ptms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgXt = imgXt;
    this.ptline = ptline;
    this.ptms = ptms;
  }

  public abstract void setItem(@Nullable CustomerSettingsType.DataDTO item);

  @Nullable
  public CustomerSettingsType.DataDTO getItem() {
    return mItem;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setSelect(@Nullable NormalBean select);

  @Nullable
  public NormalBean getSelect() {
    return mSelect;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemNormalChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNormalChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding inflateInternal creates; component is handed through to
    // it.
    return ViewDataBinding.<ItemNormalChooseBinding>inflateInternal(inflater, R.layout.item_normal_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNormalChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNormalChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemNormalChooseBinding>inflateInternal(inflater, R.layout.item_normal_choose, null, false, component);
  }

  public static ItemNormalChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNormalChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_normal_choose; the cast assumes the binding found
    // for it is of this type.
    return (ItemNormalChooseBinding)bind(component, view, R.layout.item_normal_choose);
  }
}
