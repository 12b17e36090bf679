/*
 * Abstract binding for the comment_edit_layout layout, which exposes no view fields or variables.
 * The inflate overloads go through ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads cast the binding for a view already inflated from it. The non-deprecated
 * overloads add DataBindingUtil's default component.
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

public abstract class CommentEditLayoutBinding extends ViewDataBinding {
  /**
   * Passes _localFieldCount to the base class, which tracks that many observable fields.
   */
  protected CommentEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. A non-null root with attachToRoot true receives the inflated views.
    return ViewDataBinding.<CommentEditLayoutBinding>inflateInternal(inflater, R.layout.comment_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be attached by the caller.
    return ViewDataBinding.<CommentEditLayoutBinding>inflateInternal(inflater, R.layout.comment_edit_layout, null, false, component);
  }

  public static CommentEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to hold, view must be the root of comment_edit_layout.
    return (CommentEditLayoutBinding)bind(component, view, R.layout.comment_edit_layout);
  }
}
