/*
 * Binds R.layout.z_activity_search_news, exposing the two TextViews tvPrefix and tvTitle under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, and bind resolves both
 * children once and stores them in final fields.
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

public final class ZActivitySearchNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvTitle;

  private ZActivitySearchNewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPrefix,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPrefix = tvPrefix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. The optional addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.z_activity_search_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivitySearchNewsBinding bind(@NonNull View rootView) {
    int id;
    // tv_prefix is looked up first, so when both views are absent the error names tv_prefix.
    // Reaching the return means both lookups found a view.
    missingId: {
      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZActivitySearchNewsBinding((ConstraintLayout) rootView, tvPrefix, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from id, which still holds the id of the first lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
