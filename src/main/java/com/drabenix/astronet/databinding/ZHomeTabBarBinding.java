/*
 * Holds typed references to the ConstraintLayout root of the z_home_tab_bar layout and its four
 * TextViews: tvIcon, tvLine, tvRedDot and tvTitle. inflate builds the tree and passes it to bind,
 * which finds the four in that order under the root. bind throws a NullPointerException naming the
 * first missing id, so every field is non-null on a built instance.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZHomeTabBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvTitle;

  private ZHomeTabBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIcon,
      @NonNull TextView tvLine, @NonNull TextView tvRedDot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.tvLine = tvLine;
    this.tvRedDot = tvRedDot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZHomeTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZHomeTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot is false so bind receives the
    // layout root, and addView below attaches it when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.z_home_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZHomeTabBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the id just tried and breaks to the error code after
    // this block; for example, if only tv_red_dot is missing, tvIcon and tvLine are found and the
    // message names tv_red_dot.
    missingId: {
      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZHomeTabBarBinding((ConstraintLayout) rootView, tvIcon, tvLine, tvRedDot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
