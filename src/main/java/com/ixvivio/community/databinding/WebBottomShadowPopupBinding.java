/*
 * Abstract binding for the web_bottom_shadow_popup layout that exposes the layout's WebView and a
 * bindable WebPopUPView variable, and offers static inflate and bind entry points. Every inflate
 * overload ends in inflateInternal with this layout id. The short forms pass DataBindingUtil's
 * default component, and the forms without a parent inflate detached with a null root. bind casts
 * the binding built for an existing view, so the view must come from this layout. setPop is left
 * to the subclass, which stores the value into mPop.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.view.pop.WebPopUPView;

public abstract class WebBottomShadowPopupBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  protected WebPopUPView mPop;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
   * passes 0.
   */
  protected WebBottomShadowPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setPop(@Nullable WebPopUPView pop);

  @Nullable
  public WebPopUPView getPop() {
    return mPop;
  }

  @NonNull
  public static WebBottomShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebBottomShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebBottomShadowPopupBinding>inflateInternal(inflater, R.layout.web_bottom_shadow_popup, root, attachToRoot, component);
  }

  @NonNull
  public static WebBottomShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebBottomShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated unattached, so the caller must add binding.getRoot() to
    // a container itself.
    return ViewDataBinding.<WebBottomShadowPopupBinding>inflateInternal(inflater, R.layout.web_bottom_shadow_popup, null, false, component);
  }

  public static WebBottomShadowPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebBottomShadowPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebBottomShadowPopupBinding)bind(component, view, R.layout.web_bottom_shadow_popup);
  }
}
