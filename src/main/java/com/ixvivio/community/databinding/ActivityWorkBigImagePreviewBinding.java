/*
 * Exposes the four id-marked views of the activity_work_big_image_preview layout as public final
 * fields and offers static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the fixed layout id, using DataBindingUtil's
 * default component when none is given. The concrete subclass supplies the views to the
 * constructor.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.baselibrary.widget.MyIndicatorView;
import com.ixvivio.community.R;

public abstract class ActivityWorkBigImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final MyIndicatorView indicator;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Only the subclass calls this, passing views it has already looked up. The fields are final, so
   * they point at the same views for the life of the binding.
   */
  protected ActivityWorkBigImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnMore, MyIndicatorView indicator, RecyclerView rvList,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.indicator = indicator;
    this.rvList = rvList;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityWorkBigImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBigImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkBigImagePreviewBinding>inflateInternal(inflater, R.layout.activity_work_big_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkBigImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBigImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityWorkBigImagePreviewBinding>inflateInternal(inflater, R.layout.activity_work_big_image_preview, null, false, component);
  }

  public static ActivityWorkBigImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkBigImagePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result to this type; the layout id tells the binding lookup which subclass
    // to build for the view.
    return (ActivityWorkBigImagePreviewBinding)bind(component, view, R.layout.activity_work_big_image_preview);
  }
}
