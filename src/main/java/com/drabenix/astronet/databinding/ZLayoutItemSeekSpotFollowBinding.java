/*
 * Binds the z_layout_item_seek_spot_follow layout's views to typed final fields, so callers reach
 * them without repeated lookups. Callers either use inflate, which builds the layout and hands its
 * root to bind, or call bind on a root view they already hold. bind looks up eleven required child
 * ids in a fixed order and builds an instance only if every one is found. Otherwise it throws,
 * naming the first absent id. Each field is set once in the private constructor and never
 * reassigned.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZLayoutItemSeekSpotFollowBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwn;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorksCount;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ZLayoutItemSeekSpotFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CardView cvPhoto,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivPhoto, @NonNull View line,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvOwn,
      @NonNull TextView tvPeopleCount, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.cvPhoto = cvPhoto;
    this.ivAvatar = ivAvatar;
    this.ivPhoto = ivPhoto;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvOwn = tvOwn;
    this.tvPeopleCount = tvPeopleCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWorksCount = tvWorksCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemSeekSpotFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemSeekSpotFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout parameters
    // that suit that parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.z_layout_item_seek_spot_follow, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemSeekSpotFollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // The root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException before any lookup runs.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are absent the earliest one is reported;
      // with both cv_photo and tv_name gone, cv_photo is named.
      id = R.id.cv_photo;
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_own;
      TextView tvOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvOwn == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_works_count;
      TextView tvWorksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside clItem, so both fields end up holding the
      // same view.
      return new ZLayoutItemSeekSpotFollowBinding((ConstraintLayout) rootView, clItem, cvPhoto,
          ivAvatar, ivPhoto, line, tvAddress, tvName, tvOwn, tvPeopleCount, tvTime, tvTitle,
          tvWorksCount);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
