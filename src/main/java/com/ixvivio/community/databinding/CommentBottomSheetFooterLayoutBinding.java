/*
 * Abstract binding for the comment_bottom_sheet_footer_layout layout, which exposes no view fields
 * or variables. The inflate overloads load the layout through ViewDataBinding.inflateInternal,
 * either under a given parent or with no parent. The bind overloads wrap a view already inflated
 * from this layout, and the non-deprecated forms supply the default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class CommentBottomSheetFooterLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded unchanged, and the base class uses it to size its
   * observable-field tracking.
   */
  protected CommentBottomSheetFooterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommentBottomSheetFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentBottomSheetFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true and root is given, the inflated tree is added to
    // root.
    return ViewDataBinding.<CommentBottomSheetFooterLayoutBinding>inflateInternal(inflater, R.layout.comment_bottom_sheet_footer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentBottomSheetFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentBottomSheetFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned binding's root view to a
    // hierarchy.
    return ViewDataBinding.<CommentBottomSheetFooterLayoutBinding>inflateInternal(inflater, R.layout.comment_bottom_sheet_footer_layout, null, false, component);
  }

  public static CommentBottomSheetFooterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentBottomSheetFooterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of comment_bottom_sheet_footer_layout.
    return (CommentBottomSheetFooterLayoutBinding)bind(component, view, R.layout.comment_bottom_sheet_footer_layout);
  }
}
