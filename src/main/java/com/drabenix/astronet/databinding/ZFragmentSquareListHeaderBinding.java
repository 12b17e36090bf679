/*
 * Wraps the square list header layout: a news block with its container, a list and two text
 * labels. bind finds the four views below the root in field order and stops at the first missing
 * one. The inflate overloads only produce the root and hand it over.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZFragmentSquareListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNews;

  /**
   * Here recycler is a plain RecyclerView, while the same id is declared as a ShimmerRecyclerView
   * in the square list binding. Each binding must therefore be given the root of its own layout,
   * or the cast at lookup fails.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNews;

  private ZFragmentSquareListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNews, @NonNull RecyclerView recycler, @NonNull TextView tvMore,
      @NonNull TextView tvNews) {
    this.rootView = rootView;
    this.clNews = clNews;
    this.recycler = recycler;
    this.tvMore = tvMore;
    this.tvNews = tvNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentSquareListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentSquareListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. With attachToParent true, the
    // root is then added to it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.z_fragment_square_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentSquareListHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Example: a root that lacks both cl_news and tv_more fails at this first lookup, and the
      // message ends with :id/cl_news. tv_more is never reached.
      ConstraintLayout clNews = ViewBindings.findChildViewById(rootView, R.id.cl_news);
      if (clNews == null) {
        id = R.id.cl_news;
        break missingId;
      }

      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }

      TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
      if (tvMore == null) {
        id = R.id.tv_more;
        break missingId;
      }

      TextView tvNews = ViewBindings.findChildViewById(rootView, R.id.tv_news);
      if (tvNews == null) {
        id = R.id.tv_news;
        break missingId;
      }

      return new ZFragmentSquareListHeaderBinding((ConstraintLayout) rootView, clNews, recycler,
          tvMore, tvNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
