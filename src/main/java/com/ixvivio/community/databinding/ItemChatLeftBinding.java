/*
 * Declares the typed binding for the item_chat_left layout: a ShapeableImageView and two TextViews
 * exposed as final fields, plus the bindable variables vm (a ChatMsgVm), item (a
 * DialogMessageEntity) and presenter. Subclasses implement the abstract setters so they can mark
 * views dirty; the getters only return the protected fields. The static inflate and bind helpers
 * pass R.layout.item_chat_left to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.DialogMessageEntity;
import com.ixvivio.community.vm.chat.ChatMsgVm;

public abstract class ItemChatLeftBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView11;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @Bindable
  protected ChatMsgVm mVm;

  @Bindable
  protected DialogMessageEntity mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * The three views are handed in already found from the subclass's mapped bindings array.
   * _localFieldCount sets how many observable slots the base class tracks.
   */
  protected ItemChatLeftBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ShapeableImageView imageView11, @NonNull TextView textView11,
      @NonNull TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView11 = imageView11;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  /**
   * Subclasses decide here whether a new vm marks views dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable ChatMsgVm vm);

  @Nullable
  public ChatMsgVm getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable DialogMessageEntity item);

  @Nullable
  public DialogMessageEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root gets no parent layout params.
    return ViewDataBinding.<ItemChatLeftBinding>inflateInternal(inflater, R.layout.item_chat_left, null, false, component);
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is also added to root.
    return ViewDataBinding.<ItemChatLeftBinding>inflateInternal(inflater, R.layout.item_chat_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_chat_left, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_chat_left, because bind resolves the
    // binding class by that layout id.
    return (ItemChatLeftBinding)bind(component, view, R.layout.item_chat_left);
  }
}
