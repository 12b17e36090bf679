/*
 * Declares the bindable parts of the follow-more list row: a root ConstraintLayout, a click
 * presenter and a FollowAndThreadEntity item, with the setters left abstract for the implementing
 * class. All static inflate and bind methods end in the data binding library with this row's
 * layout id. They use the default binding component unless a caller passes one.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.FollowAndThreadEntity;

public abstract class ItemMessageFollowNewMulMoreBinding extends ViewDataBinding {
  /**
   * Set from the first mapped view of the layout by the implementing class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected FollowAndThreadEntity mItem;

  protected ItemMessageFollowNewMulMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView) {
    // _localFieldCount is how many observable fields the subclass may register, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable FollowAndThreadEntity item);

  @Nullable
  public FollowAndThreadEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageFollowNewMulMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the row is added to root at
    // once, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object. Pass null,
   * DataBindingUtil.getDefaultComponent() or a custom DataBindingComponent instance.
   */
  @NonNull
  @Deprecated
  public static ItemMessageFollowNewMulMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or in the two-argument variant below, with the same layout id.
    return ViewDataBinding.<ItemMessageFollowNewMulMoreBinding>inflateInternal(inflater, R.layout.item_message_follow_new_mul_more, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMessageFollowNewMulMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object. Pass null,
   * DataBindingUtil.getDefaultComponent() or a custom DataBindingComponent instance.
   */
  @NonNull
  @Deprecated
  public static ItemMessageFollowNewMulMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so the caller must add the root view to a view
    // tree itself.
    return ViewDataBinding.<ItemMessageFollowNewMulMoreBinding>inflateInternal(inflater, R.layout.item_message_follow_new_mul_more, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMessageFollowNewMulMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object. Pass null,
   * DataBindingUtil.getDefaultComponent() or a custom DataBindingComponent instance.
   */
  @NonNull
  @Deprecated
  public static ItemMessageFollowNewMulMoreBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view; the cast holds only if that view came from this layout.
    return (ItemMessageFollowNewMulMoreBinding)bind(bindingComponent, view, R.layout.item_message_follow_new_mul_more);
  }
}
