/*
 * Declares the binding type for the activity_create_tag_comment layout. It holds final references
 * to 25 views, passed in by a subclass constructor, and the bindable CreateTagCommentVm. All the
 * static inflate and bind factories resolve to ViewDataBinding.inflateInternal or the base bind
 * with that layout id, using DataBindingUtil's default component unless a component is given. A
 * subclass supplies setVm.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.view.mention.edit.MentionEditText;
import com.ixvivio.community.view.widget.LoadingAnimView;
import com.ixvivio.community.view.widget.RSoftInputLayout2;
import com.ixvivio.community.vm.tag.CreateTagCommentVm;

public abstract class ActivityCreateTagCommentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar appCompatProgressBar;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  @NonNull
  public final MentionEditText edtTitle;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout layoutAt;

  @NonNull
  public final ConstraintLayout layoutMotion;

  @NonNull
  public final RSoftInputLayout2 layoutRs;

  @NonNull
  public final LoadingAnimView nameLoad;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RecyclerView recAt;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toggle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBgEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingNum;

  @NonNull
  public final View view;

  @Bindable
  protected CreateTagCommentVm mVm;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields. The views are
   * stored exactly as given, so a caller must pass them in this parameter order, or fields end up
   * holding the wrong views.
   */
  protected ActivityCreateTagCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar appCompatProgressBar, TextView btnSave, ContentLoadingProgressBar contentLoadingProgressBar,
      MentionEditText edtTitle, ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5,
      LinearLayout layout2, ConstraintLayout layoutAt, ConstraintLayout layoutMotion, RSoftInputLayout2 layoutRs,
      LoadingAnimView nameLoad, RecyclerView rec, RecyclerView recAt, NestedScrollView scrollView, TextView textView28, TextView title,
      View toggle, Toolbar toolBar, TextView tvBgEdit, TextView tvName, TextView tvRating, TextView tvRatingNum,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatProgressBar = appCompatProgressBar;
    this.btnSave = btnSave;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.edtTitle = edtTitle;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.layout2 = layout2;
    this.layoutAt = layoutAt;
    this.layoutMotion = layoutMotion;
    this.layoutRs = layoutRs;
    this.nameLoad = nameLoad;
    this.rec = rec;
    this.recAt = recAt;
    this.scrollView = scrollView;
    this.textView28 = textView28;
    this.title = title;
    this.toggle = toggle;
    this.toolBar = toolBar;
    this.tvBgEdit = tvBgEdit;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvRatingNum = tvRatingNum;
    this.view = view;
  }

  /**
   * This is the only way to change mVm from outside; getVm returns whatever was stored last, which
   * is null before the first call.
   */
  public abstract void setVm(@Nullable CreateTagCommentVm vm);

  @Nullable
  public CreateTagCommentVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateTagCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTagCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCreateTagCommentBinding>inflateInternal(inflater, R.layout.activity_create_tag_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateTagCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTagCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityCreateTagCommentBinding>inflateInternal(inflater, R.layout.activity_create_tag_comment, null, false, component);
  }

  public static ActivityCreateTagCommentBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_create_tag_comment, and passes the default component
    // on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateTagCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with a ClassCastException if the binding found for this layout id is not of
    // this type.
    return (ActivityCreateTagCommentBinding)bind(component, view, R.layout.activity_create_tag_comment);
  }
}
