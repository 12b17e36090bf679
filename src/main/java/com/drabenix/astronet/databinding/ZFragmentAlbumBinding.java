/*
 * Holds typed references to the views of the album screen layout, made either by inflating that
 * layout or by binding a root that is already inflated. inflate builds the view tree and hands its
 * root to bind. bind looks up eleven required children by id beneath that root and passes them,
 * with the root, to the private constructor. If any child is absent, bind stops at the first one
 * and throws a NullPointerException naming its resource, so a returned binding has every field
 * set. The object keeps no other state.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.drabenix.astronet.R;

public final class ZFragmentAlbumBinding implements ViewBinding {
  /**
   * The layout's outer ConstraintLayout, taken by casting the view given to bind, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clFolder;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ShimmerRecyclerView, unlike recyclerFolder, which is a plain RecyclerView; the two lists are
   * found by different ids and typed differently.
   */
  @NonNull
  public final ShimmerRecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerFolder;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each child argument for
   * null.
   */
  private ZFragmentAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clFolder, @NonNull ConstraintLayout clSelect,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull ShimmerRecyclerView recycler, @NonNull RecyclerView recyclerFolder,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clFolder = clFolder;
    this.clSelect = clSelect;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.recyclerFolder = recyclerFolder;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and the view is attached nowhere.
   */
  @NonNull
  public static ZFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent still supplies layout params for the root, and
    // the manual addView below keeps bind working on the inflated root, since inflating with true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.z_fragment_album, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentAlbumBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the message names the first missing
    // view; it is assigned before each lookup, which also keeps it definitely assigned for the
    // code after the block.
    int id;
    // Each failed lookup breaks out of this labeled block; the block otherwise ends in a return,
    // so the code after it runs only when a view was missing.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_folder;
      ConstraintLayout clFolder = ViewBindings.findChildViewById(rootView, id);
      if (clFolder == null) {
        break missingId;
      }

      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_folder;
      RecyclerView recyclerFolder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFolder == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast of the root still throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ZFragmentAlbumBinding((ConstraintLayout) rootView, clBottom, clFolder, clSelect,
          clTitle, ivBack, recycler, recyclerFolder, tvCancel, tvCommit, tvSubtitle, tvTitle);
    }
    // Turns the numeric id into its "package:id/name" form, e.g.
    // "com.drabenix.astronet:id/cl_bottom", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_commit is absent but the views before it exist, the message ends in
    // "id/tv_commit", and tv_subtitle and tv_title are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
