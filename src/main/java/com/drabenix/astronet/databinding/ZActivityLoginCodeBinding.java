/*
 * Holds the views of the z_activity_login_code layout: a VerificationCodeInputView, an ImageView
 * and three TextViews within a ConstraintLayout root. inflate produces the view tree and passes it
 * to bind. bind resolves the five ids in order and returns a complete holder, or throws naming the
 * first id it could not find. All references are set once in the private constructor and never
 * change.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public final class ZActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Code-entry widget from the vciv library; bind requires exactly this type, or a subclass, under
   * the input id.
   */
  @NonNull
  public final VerificationCodeInputView input;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private; only bind constructs instances, and only after every lookup succeeds.
   */
  private ZActivityLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationCodeInputView input, @NonNull ImageView ivBack,
      @NonNull TextView tvAccount, @NonNull TextView tvCountDown, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.input = input;
    this.ivBack = ivBack;
    this.tvAccount = tvAccount;
    this.tvCountDown = tvCountDown;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, leaving the root
    // without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params while still returning
    // the layout root for bind.
    View root = inflater.inflate(R.layout.z_activity_login_code, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    // The input view is checked first and tv_retry last; a break skips straight to the error.
    missingId: {
      id = R.id.input;
      VerificationCodeInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout for the cast.
      return new ZActivityLoginCodeBinding((ConstraintLayout) rootView, input, ivBack, tvAccount,
          tvCountDown, tvRetry);
    }
    // For example, if tv_count_down is absent, the input, iv_back and tv_account checks pass
    // first, and the message ends in id/tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
