/*
 * Holds typed references to the views of header_message_center_layout and provides static inflate
 * and bind entry points for it. This layout declares no binding variables, so there is no setter
 * or vm field. The views come in four groups, each a ConstraintLayout (layThumbsUp, layComment,
 * layForward, layFollow) with one of imageView4 to imageView7 and one of likesRed, commentRed,
 * forwordRed, followRed. The Impl's ID table lists them in that order.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class HeaderMessageCenterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commentRed;

  @NonNull
  public final ImageView followRed;

  @NonNull
  public final ImageView forwordRed;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout layComment;

  @NonNull
  public final ConstraintLayout layFollow;

  @NonNull
  public final ConstraintLayout layForward;

  @NonNull
  public final ConstraintLayout layThumbsUp;

  @NonNull
  public final ImageView likesRed;

  /**
   * The subclass passes 0 for _localFieldCount since nothing observable is bound; each view
   * argument is stored unchanged in the field of the same name.
   */
  protected HeaderMessageCenterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView commentRed, ImageView followRed, ImageView forwordRed,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ConstraintLayout layComment, ConstraintLayout layFollow, ConstraintLayout layForward,
      ConstraintLayout layThumbsUp, ImageView likesRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRed = commentRed;
    this.followRed = followRed;
    this.forwordRed = forwordRed;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.layComment = layComment;
    this.layFollow = layFollow;
    this.layForward = layForward;
    this.layThumbsUp = layThumbsUp;
    this.likesRed = likesRed;
  }

  @NonNull
  public static HeaderMessageCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, then inflates header_message_center_layout
    // through ViewDataBinding.inflateInternal with the given parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderMessageCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderMessageCenterLayoutBinding>inflateInternal(inflater, R.layout.header_message_center_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderMessageCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderMessageCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: no parent is given and the root is never attached.
    return ViewDataBinding.<HeaderMessageCenterLayoutBinding>inflateInternal(inflater, R.layout.header_message_center_layout, null, false, component);
  }

  public static HeaderMessageCenterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderMessageCenterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (HeaderMessageCenterLayoutBinding)bind(component, view, R.layout.header_message_center_layout);
  }
}
