/*
 * Abstract binding for the item_vp_word_line_bottom layout. It exposes one SkinCompatTextView
 * named tv and one bindable String item. The constructor stores the text view passed by a
 * subclass, setItem is left to the subclass, and getItem reads the stored field. The inflate and
 * bind overloads all resolve to the same layout id.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import skin.support.widget.SkinCompatTextView;

public abstract class ItemVpWordLineBottomBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never null afterwards.
   */
  @NonNull
  public final SkinCompatTextView tv;

  @Bindable
  protected String mItem;

  /**
   * tv arrives from slot 1 of the subclass's bindings array.
   */
  protected ItemVpWordLineBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  /**
   * Implemented by the concrete binding; null is allowed.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVpWordLineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpWordLineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ItemVpWordLineBottomBinding>inflateInternal(inflater, R.layout.item_vp_word_line_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVpWordLineBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpWordLineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree that is not added to any parent.
    return ViewDataBinding.<ItemVpWordLineBottomBinding>inflateInternal(inflater, R.layout.item_vp_word_line_bottom, null, false, component);
  }

  public static ItemVpWordLineBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVpWordLineBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for item_vp_word_line_bottom to this type, so view should come from
    // that layout.
    return (ItemVpWordLineBottomBinding)bind(component, view, R.layout.item_vp_word_line_bottom);
  }
}
