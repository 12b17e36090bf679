/*
 * Binds the notification message popup layout, a LinearLayout root holding two TextViews, to typed
 * fields. Both inflate overloads inflate without attaching, optionally add the root to the parent,
 * and call bind. bind finds tv_top and then tv_top_title, returning a binding only when both exist
 * and otherwise throwing with the first missing ID.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZPopupNotificationMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTopTitle;

  private ZPopupNotificationMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTop,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.tvTop = tvTop;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZPopupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZPopupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so bind gets the layout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.z_popup_notification_msg, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZPopupNotificationMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // tv_top is checked first, so when both views are absent the message names tv_top.
      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ZPopupNotificationMsgBinding((LinearLayout) rootView, tvTop, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the view not found, so callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
