/*
 * Binds layout z_activity_contest_list_head, giving typed access to clRequest, tvClick and
 * tvClose. bind resolves those three IDs in that order below the root and builds the binding only
 * when all exist. If any is absent, bind throws NullPointerException naming the first absent ID.
 * Both inflate overloads funnel into bind.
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

public final class ZActivityContestListHeadBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot; must be a ConstraintLayout because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRequest;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvClose;

  private ZActivityContestListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRequest, @NonNull TextView tvClick, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.clRequest = clRequest;
    this.tvClick = tvClick;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityContestListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityContestListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, not parent, because attachToRoot is false; attaching is done
    // by the check below.
    View root = inflater.inflate(R.layout.z_activity_contest_list_head, parent, false);
    // A true flag with a null parent makes this addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityContestListHeadBinding bind(@NonNull View rootView) {
    // Set before each search so that, after an early break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_request;
      // Searches rootView's descendants only; the result is cast to ConstraintLayout, throwing
      // ClassCastException if another view class holds this ID.
      ConstraintLayout clRequest = ViewBindings.findChildViewById(rootView, id);
      if (clRequest == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Only reached when all three views were found; the root cast throws if the top view is not
      // a ConstraintLayout.
      return new ZActivityContestListHeadBinding((ConstraintLayout) rootView, clRequest, tvClick,
          tvClose);
    }
    // Converts the failing int ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
