/*
 * Gives typed access to the motion_09_coordinatorlayout_header layout, whose root is a
 * CollapsibleToolbar holding an ImageView background and a TextView label. The inflate overloads
 * delegate to bind, which looks up both children by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.view.CollapsibleToolbar;

public final class Motion09CoordinatorlayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final CollapsibleToolbar rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView label;

  @NonNull
  public final CollapsibleToolbar motionLayout;

  private Motion09CoordinatorlayoutHeaderBinding(@NonNull CollapsibleToolbar rootView,
      @NonNull ImageView background, @NonNull TextView label,
      @NonNull CollapsibleToolbar motionLayout) {
    this.rootView = rootView;
    this.background = background;
    this.label = label;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public CollapsibleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static Motion09CoordinatorlayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Motion09CoordinatorlayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the header itself. When the caller asks to
    // attach, the view is added to parent afterwards.
    View root = inflater.inflate(R.layout.motion_09_coordinatorlayout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Motion09CoordinatorlayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, background first and then label, and each one overwrites id before
    // searching. A break therefore leaves id at the view that failed, e.g. at the label's id when
    // background exists but label does not.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The same root object backs both getRoot and the public motionLayout field. The cast throws
      // ClassCastException if the root is not a CollapsibleToolbar.
      CollapsibleToolbar motionLayout = (CollapsibleToolbar) rootView;

      return new Motion09CoordinatorlayoutHeaderBinding((CollapsibleToolbar) rootView, background,
          label, motionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
