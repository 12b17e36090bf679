/*
 * Binds the custom_bottom_popup layout by holding direct references to sixteen required child
 * views plus the ConstraintLayout root. Both inflate overloads end in bind, so every instance is
 * built only after each view has been found. A layout that lacks any of the ids makes bind throw
 * rather than return a partly filled object. The root must be a ConstraintLayout, because bind
 * casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvivio.community.R;

public final class CustomBottomPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBlockAuthor;

  @NonNull
  public final ImageView imgHintPost;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final LinearLayout layoutFb;

  @NonNull
  public final FlexboxLayout layoutFlex;

  @NonNull
  public final FlexboxLayout layoutFlex1;

  @NonNull
  public final LinearLayout layoutFriend;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final LinearLayout lyBlockAuthor;

  @NonNull
  public final LinearLayout lyDelete;

  @NonNull
  public final LinearLayout lyHintPost;

  @NonNull
  public final LinearLayout lyReport;

  @NonNull
  public final TextView tvBlockAuthor;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHintPost;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before this constructor runs.
   */
  private CustomBottomPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBlockAuthor, @NonNull ImageView imgHintPost,
      @NonNull LinearLayout layoutCopy, @NonNull LinearLayout layoutFb,
      @NonNull FlexboxLayout layoutFlex, @NonNull FlexboxLayout layoutFlex1,
      @NonNull LinearLayout layoutFriend, @NonNull LinearLayout layoutWechat,
      @NonNull LinearLayout lyBlockAuthor, @NonNull LinearLayout lyDelete,
      @NonNull LinearLayout lyHintPost, @NonNull LinearLayout lyReport,
      @NonNull TextView tvBlockAuthor, @NonNull TextView tvCancel, @NonNull TextView tvHintPost,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBlockAuthor = imgBlockAuthor;
    this.imgHintPost = imgHintPost;
    this.layoutCopy = layoutCopy;
    this.layoutFb = layoutFb;
    this.layoutFlex = layoutFlex;
    this.layoutFlex1 = layoutFlex1;
    this.layoutFriend = layoutFriend;
    this.layoutWechat = layoutWechat;
    this.lyBlockAuthor = lyBlockAuthor;
    this.lyDelete = lyDelete;
    this.lyHintPost = lyHintPost;
    this.lyReport = lyReport;
    this.tvBlockAuthor = tvBlockAuthor;
    this.tvCancel = tvCancel;
    this.tvHintPost = tvHintPost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root view.
    // Attaching is always done separately below, which keeps the returned view the layout's own
    // root instead of the parent.
    View root = inflater.inflate(R.layout.custom_bottom_popup, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, including one inflated elsewhere;
   * findViewById also matches rootView itself.
   */
  @NonNull
  public static CustomBottomPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id holding the failing view's id. Views are checked in declaration
    // order, and only the first missing one is reported.
    missingId: {
      id = R.id.img_block_author;
      ImageView imgBlockAuthor = rootView.findViewById(id);
      if (imgBlockAuthor == null) {
        break missingId;
      }

      id = R.id.img_hint_post;
      ImageView imgHintPost = rootView.findViewById(id);
      if (imgHintPost == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      LinearLayout layoutCopy = rootView.findViewById(id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layout_fb;
      LinearLayout layoutFb = rootView.findViewById(id);
      if (layoutFb == null) {
        break missingId;
      }

      id = R.id.layout_flex;
      FlexboxLayout layoutFlex = rootView.findViewById(id);
      if (layoutFlex == null) {
        break missingId;
      }

      id = R.id.layout_flex1;
      FlexboxLayout layoutFlex1 = rootView.findViewById(id);
      if (layoutFlex1 == null) {
        break missingId;
      }

      id = R.id.layout_friend;
      LinearLayout layoutFriend = rootView.findViewById(id);
      if (layoutFriend == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.ly_block_author;
      LinearLayout lyBlockAuthor = rootView.findViewById(id);
      if (lyBlockAuthor == null) {
        break missingId;
      }

      id = R.id.ly_delete;
      LinearLayout lyDelete = rootView.findViewById(id);
      if (lyDelete == null) {
        break missingId;
      }

      id = R.id.ly_hint_post;
      LinearLayout lyHintPost = rootView.findViewById(id);
      if (lyHintPost == null) {
        break missingId;
      }

      id = R.id.ly_report;
      LinearLayout lyReport = rootView.findViewById(id);
      if (lyReport == null) {
        break missingId;
      }

      id = R.id.tv_block_author;
      TextView tvBlockAuthor = rootView.findViewById(id);
      if (tvBlockAuthor == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint_post;
      TextView tvHintPost = rootView.findViewById(id);
      if (tvHintPost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CustomBottomPopupBinding((ConstraintLayout) rootView, imgBlockAuthor, imgHintPost,
          layoutCopy, layoutFb, layoutFlex, layoutFlex1, layoutFriend, layoutWechat, lyBlockAuthor,
          lyDelete, lyHintPost, lyReport, tvBlockAuthor, tvCancel, tvHintPost, tvTitle);
    }
    // For example, if layout_fb is absent, id here is R.id.layout_fb and getResourceName gives a
    // name of the form package:id/layout_fb, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
