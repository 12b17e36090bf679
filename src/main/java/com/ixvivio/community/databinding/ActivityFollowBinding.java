/*
 * Base binding for activity_follow. It exposes a toolbar, a title TextView, a SwipeRefreshLayout,
 * a RecyclerView, a ConstraintLayout and the nested binding of an included empty_list_layout as
 * public final fields. The subclass casts each of these from its mapped view array and passes them
 * to the protected constructor, after which they never change. All static inflate and bind
 * overloads resolve to the activity_follow layout id and use DataBindingUtil's default component
 * when none is passed.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvivio.community.R;

public abstract class ActivityFollowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLin;

  /**
   * This field holds a binding object rather than a view because the layout includes
   * empty_list_layout; the subclass registers it so that its pending work runs inside this
   * binding's pass.
   */
  @NonNull
  public final EmptyListLayoutBinding netLin;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed local
   * fields from it.
   */
  protected ActivityFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLin, EmptyListLayoutBinding netLin, RecyclerView rvList,
      SwipeRefreshLayout swipeRefreshLayout, TextView title, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.netLin = netLin;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload that takes an explicit component; the three-argument form above
    // delegates here.
    return ViewDataBinding.<ActivityFollowBinding>inflateInternal(inflater, R.layout.activity_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not resolved against a container.
    return ViewDataBinding.<ActivityFollowBinding>inflateInternal(inflater, R.layout.activity_follow, null, false, component);
  }

  public static ActivityFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of an activity_follow layout for this cast to match the
    // returned class.
    return (ActivityFollowBinding)bind(component, view, R.layout.activity_follow);
  }
}
