/*
 * Binds the custom_bubble_two_list layout, whose only required child is the VerticalRecyclerView
 * recLans under a ConstraintLayout root. Inflating goes through bind, which returns a binding or
 * throws naming the missing id.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.ixvivio.community.R;

public final class CustomBubbleTwoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalRecyclerView recLans;

  private CustomBubbleTwoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalRecyclerView recLans) {
    this.rootView = rootView;
    this.recLans = recLans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBubbleTwoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBubbleTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; the parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.custom_bubble_two_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBubbleTwoListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block either returns the binding or breaks to the throw
    // carrying R.id.rec_lans.
    missingId: {
      id = R.id.rec_lans;
      VerticalRecyclerView recLans = rootView.findViewById(id);
      if (recLans == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CustomBubbleTwoListBinding((ConstraintLayout) rootView, recLans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
