/*
 * Exposes typed references to the views of the item_today_highlight_bind_layout_demo layout. The
 * root is a LinearLayout and imageView is an ImageView, but every other view is typed only as
 * View. The class declares no bindable variables, so it has no setters or getters, only view
 * fields. Instances come from the inflate overloads, which pass
 * DataBindingUtil.getDefaultComponent() through to ViewDataBinding.inflateInternal, or from bind
 * for a tree that is already inflated.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ItemTodayHighlightBindLayoutDemoBinding extends ViewDataBinding {
  /**
   * Typed as View rather than a concrete widget. A caller that needs widget methods must cast, and
   * the cast throws ClassCastException if the view is some other type.
   */
  @NonNull
  public final View cbMyFavorite;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View ivComment;

  @NonNull
  public final View ivHeadPortrait;

  @NonNull
  public final View ivShare;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View tvCommentNum;

  @NonNull
  public final View tvCreateTime;

  @NonNull
  public final View tvMyFavoriteNum;

  @NonNull
  public final View tvNumOfView;

  @NonNull
  public final View tvShareNum;

  @NonNull
  public final View tvTitle;

  /**
   * The subclass passes the views in parameter order, and they are copied into the final fields
   * without null checks.
   */
  protected ItemTodayHighlightBindLayoutDemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cbMyFavorite, ImageView imageView, View ivComment,
      View ivHeadPortrait, View ivShare, LinearLayout root, View tvCommentNum, View tvCreateTime,
      View tvMyFavoriteNum, View tvNumOfView, View tvShareNum, View tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMyFavorite = cbMyFavorite;
    this.imageView = imageView;
    this.ivComment = ivComment;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivShare = ivShare;
    this.root = root;
    this.tvCommentNum = tvCommentNum;
    this.tvCreateTime = tvCreateTime;
    this.tvMyFavoriteNum = tvMyFavoriteNum;
    this.tvNumOfView = tvNumOfView;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Forwards with the default component. If attachToRoot is false, the tree stays detached, though
   * root still supplies the layout params.
   */
  @NonNull
  public static ItemTodayHighlightBindLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayHighlightBindLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTodayHighlightBindLayoutDemoBinding>inflateInternal(inflater, R.layout.item_today_highlight_bind_layout_demo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned tree is always detached.
   */
  @NonNull
  public static ItemTodayHighlightBindLayoutDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayHighlightBindLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTodayHighlightBindLayoutDemoBinding>inflateInternal(inflater, R.layout.item_today_highlight_bind_layout_demo, null, false, component);
  }

  /**
   * Wraps a tree already inflated from the demo layout; the cast in the overload assumes the view
   * came from that layout id.
   */
  public static ItemTodayHighlightBindLayoutDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodayHighlightBindLayoutDemoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTodayHighlightBindLayoutDemoBinding)bind(component, view, R.layout.item_today_highlight_bind_layout_demo);
  }
}
