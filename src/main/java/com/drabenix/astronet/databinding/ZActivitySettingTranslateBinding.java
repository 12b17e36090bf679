/*
 * Binds the views of the z_activity_setting_translate layout. These include a RecyclerView, a
 * SmartRefreshLayout and an android.widget.Switch. inflate inflates the layout and passes its root
 * to bind. bind resolves seven ids in field order and throws a NullPointerException naming the
 * first one missing. Every field is therefore non-null on any returned instance.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabenix.astronet.R;

public final class ZActivitySettingTranslateBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so any other root class fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Must be a SmartRefreshLayout from the com.scwang library or a subclass, or the cast in bind
   * throws.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final Switch switchAuto;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind constructs it only after all seven views are found.
   */
  private ZActivitySettingTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull RelativeLayout rlAuto,
      @NonNull Switch switchAuto, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rlAuto = rlAuto;
    this.switchAuto = switchAuto;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivitySettingTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySettingTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, which is what bind expects. Attaching is
    // handled below.
    View root = inflater.inflate(R.layout.z_activity_setting_translate, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in field order and the first null ends the search. If recycler is missing,
   * refresh and later ids are never looked up.
   */
  @NonNull
  public static ZActivitySettingTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_auto;
      RelativeLayout rlAuto = ViewBindings.findChildViewById(rootView, id);
      if (rlAuto == null) {
        break missingId;
      }

      id = R.id.switch_auto;
      Switch switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZActivitySettingTranslateBinding((ConstraintLayout) rootView, ivBack, recycler,
          refresh, rlAuto, switchAuto, tvSave, tvTitle);
    }
    // id names the lookup that failed, so getResourceName yields the id shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
