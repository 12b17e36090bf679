/*
 * Declares the view fields and the two bound variables, a MessageVm and a UsetInfoMessageModel,
 * for the message_header data-binding layout, and leaves the logic that turns values into view
 * state to a concrete subclass. Every inflate and bind factory goes through ViewDataBinding, which
 * builds the subclass registered for R.layout.message_header and returns it under this type.
 * Callers pass vm and user through the abstract setters. The concrete setters store them into mVm
 * and mUser, so the getters here return them, and the views change on the next binding pass.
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
import com.ixvivio.community.vm.MessageVm;
import com.ixvivio.community.vm.UsetInfoMessageModel;

public abstract class MessageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView4;

  @NonNull
  public final ShapeableImageView imageView5;

  @NonNull
  public final ShapeableImageView imageView6;

  @NonNull
  public final ShapeableImageView imageView7;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final ConstraintLayout layComment;

  @NonNull
  public final ConstraintLayout layFollow;

  @NonNull
  public final ConstraintLayout layForward;

  @NonNull
  public final ConstraintLayout layThumbsUp;

  @NonNull
  public final LinearLayout messitem;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView tvPhotoType;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Set by setVm in the subclass, which also marks the value dirty and schedules a rebind.
   * Assigning this field directly would skip that refresh.
   */
  @Bindable
  protected MessageVm mVm;

  /**
   * Set by setUser in the subclass. Its observable counters are read, and listened to, during each
   * binding pass.
   */
  @Bindable
  protected UsetInfoMessageModel mUser;

  /**
   * _localFieldCount is the number of observable slots the subclass may register listeners in. The
   * view arguments come in already resolved from the inflated layout and are stored as given.
   */
  protected MessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView4, ShapeableImageView imageView5, ShapeableImageView imageView6,
      ShapeableImageView imageView7, ShapeableImageView ivHeadPortrait, ImageView ivRedPoint,
      ConstraintLayout layComment, ConstraintLayout layFollow, ConstraintLayout layForward,
      ConstraintLayout layThumbsUp, LinearLayout messitem, TextView textView30,
      TextView tvPhotoType, TextView tvSubTitle, TextView tvTime, TextView tvTitle, View view6,
      View view7, View view8, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivRedPoint = ivRedPoint;
    this.layComment = layComment;
    this.layFollow = layFollow;
    this.layForward = layForward;
    this.layThumbsUp = layThumbsUp;
    this.messitem = messitem;
    this.textView30 = textView30;
    this.tvPhotoType = tvPhotoType;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  public abstract void setVm(@Nullable MessageVm vm);

  @Nullable
  public MessageVm getVm() {
    return mVm;
  }

  public abstract void setUser(@Nullable UsetInfoMessageModel user);

  @Nullable
  public UsetInfoMessageModel getUser() {
    return mUser;
  }

  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.message_header and returns the binding that ViewDataBinding's layout
    // mapper creates for it. attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<MessageHeaderBinding>inflateInternal(inflater, R.layout.message_header, root, attachToRoot, component);
  }

  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return ViewDataBinding.<MessageHeaderBinding>inflateInternal(inflater, R.layout.message_header, null, false, component);
  }

  public static MessageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated. The layout id tells the mapper
    // which binding class to build, and the generic result is cast to this type.
    return (MessageHeaderBinding)bind(component, view, R.layout.message_header);
  }
}
