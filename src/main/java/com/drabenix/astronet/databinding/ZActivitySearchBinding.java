/*
 * Keeps typed references to the children of R.layout.z_activity_search so that callers reach them
 * without repeated findViewById calls. Both inflate methods build the view tree and pass it to
 * bind. bind can also wrap a tree that was inflated somewhere else. bind resolves every required
 * child by id, in a fixed order, and gives the results to the private constructor. Every lookup
 * happens once, at bind time, so the public fields never change afterwards. getRoot hands back the
 * top ConstraintLayout for the caller to display or attach.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenix.astronet.R;
import com.drabenix.astronet.util.yyUtil.ClearableEditText;
import com.drabenix.kit.view.ZEmptyView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ZActivitySearchBinding implements ViewBinding {
  /**
   * The view given to bind, already cast to ConstraintLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clHistoryContainer;

  @NonNull
  public final ConstraintLayout clNews;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ClearableEditText edtSearch;

  @NonNull
  public final ZEmptyView empty;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvNewsMore;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so bind is the only way to create an instance. The constructor only stores references
   * and checks nothing, because bind has already stopped on any null.
   */
  private ZActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clHistoryContainer,
      @NonNull ConstraintLayout clNews, @NonNull ConstraintLayout clNotice,
      @NonNull ConstraintLayout clResult, @NonNull ConstraintLayout clSearch,
      @NonNull ClearableEditText edtSearch, @NonNull ZEmptyView empty,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivDelete, @NonNull View line,
      @NonNull RecyclerView recyclerHistory, @NonNull RecyclerView recyclerNews,
      @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull TextView tvFinish,
      @NonNull TextView tvHistory, @NonNull TextView tvNews, @NonNull TextView tvNewsMore,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.clHistoryContainer = clHistoryContainer;
    this.clNews = clNews;
    this.clNotice = clNotice;
    this.clResult = clResult;
    this.clSearch = clSearch;
    this.edtSearch = edtSearch;
    this.empty = empty;
    this.indicator = indicator;
    this.ivDelete = ivDelete;
    this.line = line;
    this.recyclerHistory = recyclerHistory;
    this.recyclerNews = recyclerNews;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
    this.tvHistory = tvHistory;
    this.tvNews = tvNews;
    this.tvNewsMore = tvNewsMore;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. The root gets no layout params from a
   * container and is not attached to anything.
   */
  @NonNull
  public static ZActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. With true, LayoutInflater.inflate would
    // return the parent instead of the new view, and bind needs the layout's own root. Passing
    // parent still lets the inflater build layout params that suit that container.
    View root = inflater.inflate(R.layout.z_activity_search, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivitySearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // A break leaves this labeled block and skips the return, falling through to the throw below.
    // The method returns only if all twenty lookups succeed.
    missingId: {
      id = R.id.cl_history;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // It returns null when rootView is not a ViewGroup, so a bare View would be reported as
      // missing cl_history.
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.cl_history_container;
      ConstraintLayout clHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryContainer == null) {
        break missingId;
      }

      id = R.id.cl_news;
      ConstraintLayout clNews = ViewBindings.findChildViewById(rootView, id);
      if (clNews == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // The type of the found view is taken from the assignment without a check. A view with this
      // id that is not a ClearableEditText throws ClassCastException, not the missing-view
      // exception.
      ClearableEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty;
      ZEmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Lookups are scoped to this root only. The same ids, such as iv_delete or line, can
      // therefore appear in other layouts without clashing.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_news;
      RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNews == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_news_more;
      TextView tvNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsMore == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after every child has already been found.
      return new ZActivitySearchBinding((ConstraintLayout) rootView, clHistory, clHistoryContainer,
          clNews, clNotice, clResult, clSearch, edtSearch, empty, indicator, ivDelete, line,
          recyclerHistory, recyclerNews, tvCancel, tvClear, tvFinish, tvHistory, tvNews, tvNewsMore,
          vp);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. For
    // example, if both cl_news and vp are absent, only cl_news is reported, because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partly filled binding. A missing view ends in this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
