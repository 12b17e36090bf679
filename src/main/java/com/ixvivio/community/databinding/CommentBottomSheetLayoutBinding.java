/*
 * Abstract binding for the comment_bottom_sheet_layout layout, with no view fields or variables.
 * The inflate overloads load the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads cast the binding for a view already inflated from this layout. The non-deprecated
 * overloads only add DataBindingUtil's default component before delegating.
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

public abstract class CommentBottomSheetLayoutBinding extends ViewDataBinding {
  /**
   * The base class uses _localFieldCount to size its tracking of observable fields.
   */
  protected CommentBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed. Attaching only happens when root is non-null and attachToRoot is
    // true.
    return ViewDataBinding.<CommentBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.comment_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the binding's root view to a hierarchy
    // itself.
    return ViewDataBinding.<CommentBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.comment_bottom_sheet_layout, null, false, component);
  }

  public static CommentBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of comment_bottom_sheet_layout.
    return (CommentBottomSheetLayoutBinding)bind(component, view, R.layout.comment_bottom_sheet_layout);
  }
}
