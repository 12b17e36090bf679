/*
 * Abstract binding for the item_xingye_img layout, exposing a single ImageView field set by the
 * subclass's constructor call. The inflate overloads and bind all target that layout id.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ItemXingyeImgBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor from the subclass's slot 1.
   */
  @NonNull
  public final ImageView iamgeViewFlexBoxTest;

  /**
   * The ImageView is stored after the superclass has been initialised.
   */
  protected ItemXingyeImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iamgeViewFlexBoxTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iamgeViewFlexBoxTest = iamgeViewFlexBoxTest;
  }

  @NonNull
  public static ItemXingyeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXingyeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the tree is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemXingyeImgBinding>inflateInternal(inflater, R.layout.item_xingye_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXingyeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXingyeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<ItemXingyeImgBinding>inflateInternal(inflater, R.layout.item_xingye_img, null, false, component);
  }

  public static ItemXingyeImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXingyeImgBinding bind(@NonNull View view, @Nullable Object component) {
    // view should come from item_xingye_img, because the binding for that layout id is cast to
    // this type.
    return (ItemXingyeImgBinding)bind(component, view, R.layout.item_xingye_img);
  }
}
