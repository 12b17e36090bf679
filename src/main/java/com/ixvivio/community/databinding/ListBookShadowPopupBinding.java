/*
 * Holds typed references into the inflated list_book_shadow_popup layout, a LinearLayout root that
 * contains the RecyclerView rcv_list. Both inflate overloads end in bind, which looks up the child
 * by id and builds the holder, so a mismatch between layout and code always shows up there as an
 * exception.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class ListBookShadowPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final LinearLayout root;

  private ListBookShadowPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvList, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.rcvList = rcvList;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBookShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBookShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps the returned view the
    // layout's own root. With attach true, LayoutInflater would return the parent instead, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.list_book_shadow_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBookShadowPopupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id of the missing
    // view, so the code after the block can name that view in the exception.
    missingId: {
      id = R.id.rcv_list;
      RecyclerView rcvList = (RecyclerView) rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      // The root is exposed twice: as rootView through getRoot and as the public field root. The
      // cast throws ClassCastException if the view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ListBookShadowPopupBinding((LinearLayout) rootView, rcvList, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
