/*
 * Abstract data binding for item_user_message_bind_layout. It holds the seven views from that
 * layout and two bindable variables, a DialogEntity and an ItemClickPresenter, whose setters a
 * subclass implements to schedule refreshes. The static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil, which pick the concrete binding class for this layout id;
 * overloads without a component use DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.DialogEntity;

public abstract class ItemUserMessageBindLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout item;

    @NonNull
    public final ShapeableImageView ivHeadPortrait;

    @NonNull
    public final ImageView ivRedPoint;

    @NonNull
    public final LinearLayout lin;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

  /**
   * mPresenter and mItem change only through the abstract setters; the getters return the last
   * value set, or null before any set.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected DialogEntity mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * with updateRegistration.
   */
  protected ItemUserMessageBindLayoutBinding(Object _bindingComponent,
      View _root,int _localFieldCount, ConstraintLayout item,
      ShapeableImageView ivHeadPortrait, ImageView ivRedPoint,
      LinearLayout lin,
      TextView tvTime, TextView tvTitle, TextView tvTitle2
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are assigned once here and are final, so a binding instance stays tied to one inflated
    // layout for its life.
    this.item = item;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivRedPoint = ivRedPoint;
    this.lin = lin;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable DialogEntity item);

  @Nullable
  public DialogEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserMessageBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMessageBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserMessageBindLayoutBinding>inflateInternal(inflater, R.layout.item_user_message_bind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserMessageBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMessageBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the XML root are not resolved until the
    // view is added to a parent.
    return ViewDataBinding.<ItemUserMessageBindLayoutBinding>inflateInternal(inflater, R.layout.item_user_message_bind_layout, null, false, component);
  }

  public static ItemUserMessageBindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserMessageBindLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of item_user_message_bind_layout, since the base bind
    // looks up the binding by this layout id before the cast.
    return (ItemUserMessageBindLayoutBinding)bind(component, view, R.layout.item_user_message_bind_layout);
  }
}
