/*
 * Gives typed access to the views of the item_message_at_me_layout row and holds three bindable
 * variables: a Context, a click presenter and a NoticitionType item. Instances come only from the
 * static inflate and bind paths, which pass this layout's resource id to ViewDataBinding and get
 * back a concrete subclass. That subclass must implement setAc, setPresenter and setItem. The
 * getters simply return the protected fields, so each reports null until its setter has run.
 */
package com.ixvivio.community.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixvivio.community.model.api.entity.jsonapi.NoticitionType;
import com.ixvivio.community.view.EllipsizingTextView;

public abstract class ItemMessageAtMeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView followBtnInList;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final LinearLayout lin;

  /**
   * Assigned from its own constructor argument like the other views, separately from the _root
   * passed to super; getRoot() returns _root, not this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EllipsizingTextView tvTitle2;

  /**
   * Bindable Context variable; it is stored and returned only through the subclass setter and this
   * class's getter.
   */
  @Bindable
  protected Context mAc;

  /**
   * Click handler variable; stays null until setPresenter is called.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Data item for the row, typed as NoticitionType.
   */
  @Bindable
  protected NoticitionType mItem;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, and each view argument is stored
   * in the matching final field.
   */
  protected ItemMessageAtMeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView followBtnInList, ShapeableImageView ivHeadPortrait,
      LinearLayout lin, ConstraintLayout rootView, TextView tvTitle, EllipsizingTextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBtnInList = followBtnInList;
    this.ivHeadPortrait = ivHeadPortrait;
    this.lin = lin;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Left abstract, like the other two setters, so the subclass decides how a change is recorded
   * and rebound.
   */
  public abstract void setAc(@Nullable Context ac);

  @Nullable
  public Context getAc() {
    return mAc;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable NoticitionType item);

  @Nullable
  public NoticitionType getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageAtMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAtMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_message_at_me_layout and returns its binding, adding the view
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMessageAtMeLayoutBinding>inflateInternal(inflater, R.layout.item_message_at_me_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageAtMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAtMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachment leave the view detached, without layout params from a
    // parent.
    return ViewDataBinding.<ItemMessageAtMeLayoutBinding>inflateInternal(inflater, R.layout.item_message_at_me_layout, null, false, component);
  }

  public static ItemMessageAtMeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageAtMeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup's result is cast to this type, so view should be a root inflated from this
    // layout.
    return (ItemMessageAtMeLayoutBinding)bind(component, view, R.layout.item_message_at_me_layout);
  }
}
