/*
 * Binds the work list item layout to typed fields, so callers reach its seventeen child views
 * without doing their own lookups. Callers either inflate through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves every view by ID in a fixed order and builds the instance only when all of them are
 * found; otherwise it throws, so a constructed binding never holds a null field. The root is cast
 * to ConstraintLayout, so the layout's top element must be one.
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

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.drabenix.astronet.R;
import com.drabenix.kit.view.NestedScrollableHost;

public final class ZLayoutItemWorkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final NestedScrollableHost banner1;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivPicked;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ZLayoutItemWorkListBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull NestedScrollableHost banner1, @NonNull CircleIndicator bannerIndicator,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clPhoto,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBadge, @NonNull ImageView ivCountry,
      @NonNull ImageView ivPicked, @NonNull RecyclerView recyclerTag, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvNickname, @NonNull TextView tvPraise,
      @NonNull TextView tvRank, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.bannerIndicator = bannerIndicator;
    this.clItem = clItem;
    this.clPhoto = clPhoto;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivCountry = ivCountry;
    this.ivPicked = ivPicked;
    this.recyclerTag = recyclerTag;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
    this.tvRank = tvRank;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attachment is always
    // false here, so inflate returns the layout's own root rather than the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.z_layout_item_work_list, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws. The root is
    // added after inflation, so the same view still goes to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemWorkListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // lands on the throw below, with id still holding the view that was not found.
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed. For
      // example, if tv_rank is absent, the fourteen views before it are found, tv_share and
      // tv_title are never searched, and the message names tv_rank.
      id = R.id.banner;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing has the ID. A view found under the ID but of another type fails the implicit cast
      // with ClassCastException rather than breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner1;
      NestedScrollableHost banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_picked;
      ImageView ivPicked = ViewBindings.findChildViewById(rootView, id);
      if (ivPicked == null) {
        break missingId;
      }

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTag == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seventeen lookups succeeded by this point. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ZLayoutItemWorkListBinding((ConstraintLayout) rootView, banner, banner1,
          bannerIndicator, clItem, clPhoto, ivAvatar, ivBadge, ivCountry, ivPicked, recyclerTag,
          tvCollect, tvComment, tvNickname, tvPraise, tvRank, tvShare, tvTitle);
    }
    // This gives the full resource name, such as "com.drabenix.astronet:id/tv_title", rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and both inflate overloads never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
