/*
 * Binds the custom_bottom_popup_en layout through the same sixteen view ids, field names and view
 * types as CustomBottomPopupBinding, with a ConstraintLayout root. Inflating goes through bind,
 * which resolves every id before the object exists and throws naming the first id it cannot find.
 * Because both bindings read the same R.id constants, renaming or removing a view in only one of
 * the two layouts makes that layout's bind fail at runtime.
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

public final class CustomBottomPopupEnBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a ConstraintLayout so callers need not cast.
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
   * Only bind calls this, after every view has been found non-null.
   */
  private CustomBottomPopupEnBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static CustomBottomPopupEnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root without container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomPopupEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflater's return value the layout root, which bind
    // needs; the parent is used only to derive layout params.
    View root = inflater.inflate(R.layout.custom_bottom_popup_en, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that was inflated some other way too, as long as its subtree contains every
   * required id.
   */
  @NonNull
  public static CustomBottomPopupEnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check that fails jumps past the return to the code after this block, with id left at
    // the id that failed. Lookup order fixes which missing view is named when several are absent.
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

      // Runs only when no lookup broke out; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new CustomBottomPopupEnBinding((ConstraintLayout) rootView, imgBlockAuthor,
          imgHintPost, layoutCopy, layoutFb, layoutFlex, layoutFlex1, layoutFriend, layoutWechat,
          lyBlockAuthor, lyDelete, lyHintPost, lyReport, tvBlockAuthor, tvCancel, tvHintPost,
          tvTitle);
    }
    // The numeric id is turned into its resource name, such as package:id/tv_title when tv_title
    // is missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
