/*
 * Binds the single required TextView of z_fragment_judge_list_title. With only one id there is no
 * labeled block, so bind checks it directly and throws a NullPointerException naming the id when
 * it is absent.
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

public final class ZFragmentJudgeListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTipNormal;

  private ZFragmentJudgeListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTipNormal) {
    this.rootView = rootView;
    this.tvTipNormal = tvTipNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentJudgeListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentJudgeListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_fragment_judge_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentJudgeListTitleBinding bind(@NonNull View rootView) {
    // The lookup searches the views under rootView, not rootView itself, so the TextView cannot be
    // the layout root.
    int id = R.id.tv_tip_normal;
    TextView tvTipNormal = ViewBindings.findChildViewById(rootView, id);
    if (tvTipNormal == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with tvTipNormal non-null. The cast still requires the inflated root to be a
    // ConstraintLayout.
    return new ZFragmentJudgeListTitleBinding((ConstraintLayout) rootView, tvTipNormal);
  }
}
