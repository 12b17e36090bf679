/*
 * Holds direct references to the three text views of the confirm-picker header, whose root is a
 * LinearLayout. Both inflate overloads inflate without attaching, add the root to the parent
 * themselves when asked, and then pass it to bind. bind looks up each view by id and stops at the
 * first one that is missing, throwing with that id's resource name.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class ConfirmPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmPickerCancel;

  @NonNull
  public final TextView confirmPickerOk;

  @NonNull
  public final TextView confirmPickerTitle;

  private ConfirmPickerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmPickerCancel, @NonNull TextView confirmPickerOk,
      @NonNull TextView confirmPickerTitle) {
    this.rootView = rootView;
    this.confirmPickerCancel = confirmPickerCancel;
    this.confirmPickerOk = confirmPickerOk;
    this.confirmPickerTitle = confirmPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.confirm_picker_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPickerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id holds the first view that was
    // not found.
    missingId: {
      id = R.id.confirm_picker_cancel;
      TextView confirmPickerCancel = rootView.findViewById(id);
      if (confirmPickerCancel == null) {
        break missingId;
      }

      id = R.id.confirm_picker_ok;
      TextView confirmPickerOk = rootView.findViewById(id);
      if (confirmPickerOk == null) {
        break missingId;
      }

      id = R.id.confirm_picker_title;
      TextView confirmPickerTitle = rootView.findViewById(id);
      if (confirmPickerTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ConfirmPickerHeaderBinding((LinearLayout) rootView, confirmPickerCancel,
          confirmPickerOk, confirmPickerTitle);
    }
    // getResourceName turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
