/*
 * Declares the view fields and the vm property for the header_layout_tags_new layout and gives the
 * static entry points that inflate or bind it. A subclass supplies setVm and the rebinding logic.
 * All inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.header_layout_tags_new, and bind routes to ViewDataBinding.bind with the same layout
 * id. The instance returned is therefore whatever binding class the data binding library maps to
 * that layout.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.tag.TagDetailNewVM;

public abstract class HeaderLayoutTagsNewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar appCompatProgressBar;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView tvCommentNum;

  @Bindable
  protected TagDetailNewVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; each view
   * argument is stored as given in the field of the same name.
   */
  protected HeaderLayoutTagsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar appCompatProgressBar, ImageView img1, ImageView img2, ImageView img3,
      ImageView img4, ImageView img5, RecyclerView recyclerView2, TextView textView58,
      TextView textView59, TextView tvCommentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatProgressBar = appCompatProgressBar;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.recyclerView2 = recyclerView2;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.tvCommentNum = tvCommentNum;
  }

  /**
   * The implementation stores the vm, marks it dirty and schedules a rebind, so views are not
   * updated inside this call.
   */
  public abstract void setVm(@Nullable TagDetailNewVM vm);

  @Nullable
  public TagDetailNewVM getVm() {
    return mVm;
  }

  @NonNull
  public static HeaderLayoutTagsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutTagsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderLayoutTagsNewBinding>inflateInternal(inflater, R.layout.header_layout_tags_new, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLayoutTagsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutTagsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<HeaderLayoutTagsNewBinding>inflateInternal(inflater, R.layout.header_layout_tags_new, null, false, component);
  }

  public static HeaderLayoutTagsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLayoutTagsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being a HeaderLayoutTagsNewBinding.
    return (HeaderLayoutTagsNewBinding)bind(component, view, R.layout.header_layout_tags_new);
  }
}
