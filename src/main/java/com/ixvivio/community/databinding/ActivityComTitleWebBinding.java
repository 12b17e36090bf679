/*
 * Declares the handles and the one bindable variable for the titled web layout, which holds a back
 * image, a close image and a WebView, and provides static factories to inflate or bind it. The
 * constructor sets each final view field once. The variable is stored by a subclass's setVm and
 * read through getVm. The non-deprecated overloads pass DataBindingUtil's default component to the
 * deprecated ones, and those use R.layout.activity_com_title_web.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.ComNormalWebVM;

public abstract class ActivityComTitleWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView webView;

  @Bindable
  protected ComNormalWebVM mVm;

  /**
   * ivBack and ivClose share a type, so swapping them in this call would compile but bind the
   * wrong views.
   */
  protected ActivityComTitleWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivClose, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.webView = webView;
  }

  /**
   * The concrete binding implements this and decides whether a new value requests a rebind.
   */
  public abstract void setVm(@Nullable ComNormalWebVM vm);

  @Nullable
  public ComNormalWebVM getVm() {
    // Null until setVm or setVariable has stored a value.
    return mVm;
  }

  @NonNull
  public static ActivityComTitleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component as it stands at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComTitleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated R.layout.activity_com_title_web to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityComTitleWebBinding>inflateInternal(inflater, R.layout.activity_com_title_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComTitleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComTitleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the returned root view unattached.
    return ViewDataBinding.<ActivityComTitleWebBinding>inflateInternal(inflater, R.layout.activity_com_title_web, null, false, component);
  }

  public static ActivityComTitleWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComTitleWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.activity_com_title_web.
    return (ActivityComTitleWebBinding)bind(component, view, R.layout.activity_com_title_web);
  }
}
