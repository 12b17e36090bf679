/*
 * Gives typed, non-null access to fifteen child views of layout z_activity_device_comment, among
 * them a MentionEditText, two RecyclerViews, a ProgressBar and a CardView. Either inflate overload
 * inflates the layout and delegates to bind. bind searches the root's descendants for each ID in a
 * fixed order and calls the private constructor only after all fifteen lookups return a view. The
 * first lookup that comes back null aborts with a NullPointerException carrying that ID's resource
 * name. getRoot returns the ConstraintLayout cast from the bound root.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;
import com.drabenix.kit.view.mention.MentionEditText;

public final class ZActivityDeviceCommentBinding implements ViewBinding {
  /**
   * Private root; getRoot is the only way out, and it returns the same object each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMention;

  @NonNull
  public final CardView cvCommit;

  @NonNull
  public final MentionEditText edtContent;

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
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerMention;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMentionEmpty;

  @NonNull
  public final TextView tvScore;

  private ZActivityDeviceCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMention, @NonNull CardView cvCommit,
      @NonNull MentionEditText edtContent, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView ivBack, @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerMention, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMentionEmpty, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.clMention = clMention;
    this.cvCommit = cvCommit;
    this.edtContent = edtContent;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.ivBack = ivBack;
    this.progress = progress;
    this.recycler = recycler;
    this.recyclerMention = recyclerMention;
    this.tvDeviceName = tvDeviceName;
    this.tvMentionEmpty = tvMentionEmpty;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Does not re-inflate; the binding stays tied to the one tree it was built from.
    return rootView;
  }

  @NonNull
  public static ZActivityDeviceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are derived for the root, so it must be attached by the
    // caller, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityDeviceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind needs. parent, if given, still
    // shapes that root's layout params.
    View root = inflater.inflate(R.layout.z_activity_device_comment, parent, false);
    // parent is used without a null check, so attachToParent true demands a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityDeviceCommentBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup; when a lookup yields null and breaks out, this still names
    // that view's ID. Because of the fixed order, if several IDs are absent the earliest in this
    // sequence is reported.
    int id;
    missingId: {
      id = R.id.cl_mention;
      // findChildViewById searches below rootView, never rootView itself; the result is cast to
      // the local's declared type, so a mismatched view class under this ID throws
      // ClassCastException.
      ConstraintLayout clMention = ViewBindings.findChildViewById(rootView, id);
      if (clMention == null) {
        break missingId;
      }

      id = R.id.cv_commit;
      CardView cvCommit = ViewBindings.findChildViewById(rootView, id);
      if (cvCommit == null) {
        break missingId;
      }

      id = R.id.edt_content;
      // The view found here is cast to MentionEditText, so a plain EditText or other class under
      // this ID would throw rather than return null.
      MentionEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.img1;
      // The five image lookups run in order img1 to img5; a layout missing several of them reports
      // only the lowest-numbered one.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_mention;
      RecyclerView recyclerMention = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMention == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mention_empty;
      TextView tvMentionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMentionEmpty == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached once all fifteen lookups succeeded; the cast requires the layout's top view to be
      // a ConstraintLayout.
      return new ZActivityDeviceCommentBinding((ConstraintLayout) rootView, clMention, cvCommit,
          edtContent, img1, img2, img3, img4, img5, ivBack, progress, recycler, recyclerMention,
          tvDeviceName, tvMentionEmpty, tvScore);
    }
    // Reached only through a break. getResourceName maps the int ID to a readable package:id/entry
    // name, and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
