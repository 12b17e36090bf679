/*
 * Wraps the c_com_dialog_3btn layout. Inflation is followed by bind, which looks up four views by
 * id under the RelativeLayout root and keeps them as final fields. Every lookup must succeed; the
 * first missing view ends the search and raises a NullPointerException naming its resource.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class CComDialog3btnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogLl;

  @NonNull
  public final TextView opt1;

  @NonNull
  public final TextView optCancel;

  @NonNull
  public final TextView tvTitle;

  private CComDialog3btnBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dialogLl,
      @NonNull TextView opt1, @NonNull TextView optCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLl = dialogLl;
    this.opt1 = opt1;
    this.optCancel = optCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CComDialog3btnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CComDialog3btnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is never attached here. Attaching happens
    // below with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c_com_dialog_3btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CComDialog3btnBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // Breaking out of this labeled block on the first null skips the constructor and falls through
    // to the throw, with id still holding the failed lookup.
    missingId: {
      id = R.id.dialog_ll;
      LinearLayout dialogLl = rootView.findViewById(id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.opt_1;
      TextView opt1 = rootView.findViewById(id);
      if (opt1 == null) {
        break missingId;
      }

      id = R.id.opt_cancel;
      TextView optCancel = rootView.findViewById(id);
      if (optCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise the cast throws ClassCastException
      // even when all four views exist.
      return new CComDialog3btnBinding((RelativeLayout) rootView, dialogLl, opt1, optCancel,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
