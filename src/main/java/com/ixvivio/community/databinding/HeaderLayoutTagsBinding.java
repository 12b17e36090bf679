/*
 * Declares the typed holder for the header_layout_tags layout. It exposes six views (a RatingBar,
 * a RecyclerView, three TextViews and a plain View) and one TagDetailVM variable, vm. The concrete
 * subclass chosen for this layout id implements setVm and decides how vm reaches the views. All
 * static inflate and bind overloads go through ViewDataBinding with the same layout id. Callers
 * inflate or bind first, then set vm.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.tag.TagDetailVM;

public abstract class HeaderLayoutTagsBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar appCompatRatingBar;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView tvCommentNum;

  /**
   * view12 is held as a plain View, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View view12;

  /**
   * Holds the last value passed to setVm. getVm returns it directly.
   */
  @Bindable
  protected TagDetailVM mVm;

  /**
   * Only subclasses call this, with views already resolved from the inflated tree.
   * _localFieldCount sizes the base class's observable tracking.
   */
  protected HeaderLayoutTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar appCompatRatingBar, RecyclerView recyclerView2, TextView textView58,
      TextView textView59, TextView tvCommentNum, View view12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatRatingBar = appCompatRatingBar;
    this.recyclerView2 = recyclerView2;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.tvCommentNum = tvCommentNum;
    this.view12 = view12;
  }

  /**
   * Abstract so the implementation can mark vm dirty and schedule a rebind. Views change only when
   * bindings execute.
   */
  public abstract void setVm(@Nullable TagDetailVM vm);

  @Nullable
  public TagDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static HeaderLayoutTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root and attachToRoot behave as in
    // LayoutInflater.inflate, so with a null root the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderLayoutTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the layout id fixes which binding class is
    // created.
    return ViewDataBinding.<HeaderLayoutTagsBinding>inflateInternal(inflater, R.layout.header_layout_tags, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLayoutTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderLayoutTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<HeaderLayoutTagsBinding>inflateInternal(inflater, R.layout.header_layout_tags, null, false, component);
  }

  public static HeaderLayoutTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLayoutTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from header_layout_tags. The cast
    // is needed because the base bind returns ViewDataBinding.
    return (HeaderLayoutTagsBinding)bind(component, view, R.layout.header_layout_tags);
  }
}
