/*
 * Abstract binding holder for the activity_xingye_photography layout. It exposes the app bar,
 * collapsing toolbar, toolbar, tab layout, ViewPager2, title, two images, a divider view and a
 * bottom TextView as final fields. It also holds one bindable variable, an
 * XingyePhotograpyActivity, whose setter a subclass implements. The inflate overloads build a view
 * tree from the layout and bind it, while bind wraps a tree that is already inflated. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.activity.xingye.XingyePhotograpyActivity;

public abstract class ActivityXingyePhotographyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnPublishBottom;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * The only bindable variable; getAc returns whatever the subclass setter last stored, or null
   * before that.
   */
  @Bindable
  protected XingyePhotograpyActivity mAc;

  /**
   * Each field is assigned once from views the subclass found in the tree; _localFieldCount passes
   * through to the base for observable tracking.
   */
  protected ActivityXingyePhotographyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView btnPublishBottom,
      CollapsingToolbarLayout collToolbar, ImageView imageView, ImageView img, View line1,
      TabLayout tabLayout, TextView title, Toolbar toolBar, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnPublishBottom = btnPublishBottom;
    this.collToolbar = collToolbar;
    this.imageView = imageView;
    this.img = img;
    this.line1 = line1;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolBar = toolBar;
    this.viewPage = viewPage;
  }

  public abstract void setAc(@Nullable XingyePhotograpyActivity ac);

  @Nullable
  public XingyePhotograpyActivity getAc() {
    return mAc;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityXingyePhotographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXingyePhotographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXingyePhotographyBinding>inflateInternal(inflater, R.layout.activity_xingye_photography, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityXingyePhotographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXingyePhotographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXingyePhotographyBinding>inflateInternal(inflater, R.layout.activity_xingye_photography, null, false, component);
  }

  /**
   * The view must be the root of an activity_xingye_photography tree, because the result is cast
   * to this binding type.
   */
  public static ActivityXingyePhotographyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXingyePhotographyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXingyePhotographyBinding)bind(component, view, R.layout.activity_xingye_photography);
  }
}
