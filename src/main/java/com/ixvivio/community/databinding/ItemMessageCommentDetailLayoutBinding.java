/*
 * Holds direct references to the nine child views of the item_message_comment_detail_layout row
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind, which looks
 * each view up by id in a fixed order and creates the binding only when all are found. Nothing
 * here wires data or listeners, so callers set the views themselves.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;

public final class ItemMessageCommentDetailLayoutBinding implements ViewBinding {
  /**
   * The inflated row root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final LinearLayout layHasComment;

  @NonNull
  public final MyCheckBox myCheckBox;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView replyYtv;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvThumbsUpNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemMessageCommentDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHeadPortrait, @NonNull LinearLayout layHasComment,
      @NonNull MyCheckBox myCheckBox, @NonNull TextView replyText, @NonNull TextView replyYtv,
      @NonNull TextView tvCommentContent, @NonNull TextView tvThumbsUpNum,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.layHasComment = layHasComment;
    this.myCheckBox = myCheckBox;
    this.replyText = replyText;
    this.replyYtv = replyYtv;
    this.tvCommentContent = tvCommentContent;
    this.tvThumbsUpNum = tvThumbsUpNum;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCommentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCommentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards so bind always receives the row root;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_message_comment_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCommentDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.iv_head_portrait;
      ShapeableImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.lay_has_comment;
      LinearLayout layHasComment = rootView.findViewById(id);
      if (layHasComment == null) {
        break missingId;
      }

      id = R.id.myCheckBox;
      MyCheckBox myCheckBox = rootView.findViewById(id);
      if (myCheckBox == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.reply_ytv;
      TextView replyYtv = rootView.findViewById(id);
      if (replyYtv == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_up_num;
      TextView tvThumbsUpNum = rootView.findViewById(id);
      if (tvThumbsUpNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemMessageCommentDetailLayoutBinding((ConstraintLayout) rootView, ivHeadPortrait,
          layHasComment, myCheckBox, replyText, replyYtv, tvCommentContent, tvThumbsUpNum, tvTime,
          tvUserName);
    }
    // getResourceName turns the failing numeric id into its resource name, so a missing tv_time
    // view is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
