/*
 * Holds typed references to thirteen views of R.layout.activity_search and the static inflate and
 * bind entry points that produce them. The concrete subclass is chosen by the ViewDataBinding
 * helpers, and it fills these final fields once through the protected constructor. Two overloads
 * take an explicit component and are deprecated. The other overloads pass DataBindingUtil's
 * default component and then delegate to them, so every creation path reaches the same
 * inflateInternal or bind call with this class's layout id.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.drabenix.astronet.util.yyUtil.ClearableEditText;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cannelTv;

  @NonNull
  public final LinearLayout emptyLin;

  @NonNull
  public final ImageView homeIvSearch;

  /**
   * The search input is the ClearableEditText type from another package, not a plain EditText, so
   * layout edits must keep that class for this field.
   */
  @NonNull
  public final ClearableEditText idUsermgoupSearch;

  @NonNull
  public final TextView imageTv;

  @NonNull
  public final LinearLayout ko;

  @NonNull
  public final TextView noLoginOne;

  @NonNull
  public final TextView noLoginTwo;

  /**
   * Two RecyclerViews are exposed separately; their adapters are attached elsewhere, not here.
   */
  @NonNull
  public final RecyclerView rvItelist;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final LinearLayout typeLin;

  @NonNull
  public final TextView userTv;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cannelTv, LinearLayout emptyLin, ImageView homeIvSearch,
      ClearableEditText idUsermgoupSearch, TextView imageTv, LinearLayout ko, TextView noLoginOne,
      TextView noLoginTwo, RecyclerView rvItelist, RecyclerView rvList, TextView totalTv,
      LinearLayout typeLin, TextView userTv) {
    // Fields are final and set only here, in the same order as the parameters, which the
    // subclass's casts must follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.cannelTv = cannelTv;
    this.emptyLin = emptyLin;
    this.homeIvSearch = homeIvSearch;
    this.idUsermgoupSearch = idUsermgoupSearch;
    this.imageTv = imageTv;
    this.ko = ko;
    this.noLoginOne = noLoginOne;
    this.noLoginTwo = noLoginTwo;
    this.rvItelist = rvItelist;
    this.rvList = rvList;
    this.totalTv = totalTv;
    this.typeLin = typeLin;
    this.userTv = userTv;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is optional; attachToRoot decides whether the result is added to it or only
    // measured against its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal's result this class, so no cast is needed
    // here.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view returned by getRoot has no layout parameters from a
    // container and must be attached by the caller.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from R.layout.activity_search; otherwise the returned binding
    // does not match this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
