/*
 * Binds item_my_work_layout_demo, whose root is a LinearLayout. It exposes the favourite checkbox,
 * large image, small avatar, audit overlay, small user name, textView31 and an EllipsizingTextView
 * title. inflate creates the tree and always delegates to bind, which looks up the seven children
 * in a fixed order and builds the holder only if all are present. A missing child ends the search
 * with a NullPointerException naming its resource. A child with the expected id but another widget
 * type throws ClassCastException at the assignment instead.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.community.view.EllipsizingTextView;

public final class ItemMyWorkLayoutDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCheckBox cbMyFavorite;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ShapeableImageView ivHeadPortraitSmall;

  @NonNull
  public final RelativeLayout layoutAudit;

  @NonNull
  public final TextView rvUserNameSmall;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final EllipsizingTextView tvTitle;

  private ItemMyWorkLayoutDemoBinding(@NonNull LinearLayout rootView,
      @NonNull MyCheckBox cbMyFavorite, @NonNull ImageView imgBig,
      @NonNull ShapeableImageView ivHeadPortraitSmall, @NonNull RelativeLayout layoutAudit,
      @NonNull TextView rvUserNameSmall, @NonNull TextView textView31,
      @NonNull EllipsizingTextView tvTitle) {
    this.rootView = rootView;
    this.cbMyFavorite = cbMyFavorite;
    this.imgBig = imgBig;
    this.ivHeadPortraitSmall = ivHeadPortraitSmall;
    this.layoutAudit = layoutAudit;
    this.rvUserNameSmall = rvUserNameSmall;
    this.textView31 = textView31;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkLayoutDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params, while
    // attachment depends on attachToParent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_work_layout_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkLayoutDemoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides what is reported. With cb_my_favorite present but img_big and
      // tv_title both absent, the exception names img_big.
      id = R.id.cb_my_favorite;
      MyCheckBox cbMyFavorite = rootView.findViewById(id);
      if (cbMyFavorite == null) {
        break missingId;
      }

      id = R.id.img_big;
      ImageView imgBig = rootView.findViewById(id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait_small;
      ShapeableImageView ivHeadPortraitSmall = rootView.findViewById(id);
      if (ivHeadPortraitSmall == null) {
        break missingId;
      }

      id = R.id.layout_audit;
      RelativeLayout layoutAudit = rootView.findViewById(id);
      if (layoutAudit == null) {
        break missingId;
      }

      id = R.id.rv_user_name_small;
      TextView rvUserNameSmall = rootView.findViewById(id);
      if (rvUserNameSmall == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result is assigned to an EllipsizingTextView, so a plain TextView under tv_title fails
      // with ClassCastException, not with the missing-view message.
      EllipsizingTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all seven lookups have succeeded.
      return new ItemMyWorkLayoutDemoBinding((LinearLayout) rootView, cbMyFavorite, imgBig,
          ivHeadPortraitSmall, layoutAudit, rvUserNameSmall, textView31, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
