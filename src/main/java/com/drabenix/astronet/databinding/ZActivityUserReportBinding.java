/*
 * Binds the z_activity_user_report layout to seven views under a ConstraintLayout root. These are
 * two TextViews held as btnCommit and tvQuestion, an EditText, an ImageView, two RecyclerViews
 * kept apart by the IDs recycler and recycler_image, and a TextView held as tvImagesTip. The
 * inflate overloads produce the tree and call bind, which checks each child in turn. Only a fully
 * found set reaches the private constructor. The fields are final, so a binding keeps pointing at
 * the same views for as long as it lives.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityUserReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TextView tvImagesTip;

  @NonNull
  public final TextView tvQuestion;

  private ZActivityUserReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCommit, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerImage,
      @NonNull TextView tvImagesTip, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.recyclerImage = recyclerImage;
    this.tvImagesTip = tvImagesTip;
    // Every argument has already passed a null check in bind, which is the only code that
    // constructs this class. The fields can therefore be used without null checks.
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, because false is always passed, and the parent only
    // contributes layout parameters. When attachToParent is true, addView does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.z_activity_user_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityUserReportBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, from btn_commit through tv_question, and each writes its
    // ID to id first. For example, if et_content is missing, the second lookup returns null and
    // the break leaves id as R.id.et_content. The message names et_content, and the remaining five
    // views are never searched.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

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

      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.tv_images_tip;
      TextView tvImagesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTip == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reaching this return means all seven children were found. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ZActivityUserReportBinding((ConstraintLayout) rootView, btnCommit, etContent,
          ivBack, recycler, recyclerImage, tvImagesTip, tvQuestion);
    }
    // getResourceName converts the failing numeric ID into its package:type/name form so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
