/*
 * Holds typed references to the views of one topic row in a mention dialog: the row root and two
 * text views. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each child by id and returns a full holder, or throws a NullPointerException that names the
 * first id it could not find. bind can also be called on a view that was inflated elsewhere.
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

import com.hjq.shape.view.ShapeTextView;
import com.drabenix.astronet.R;

public final class ZDialogMentionTopicSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ShapeTextView tvNew;

  @NonNull
  public final TextView tvTopic;

  private ZDialogMentionTopicSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ShapeTextView tvNew, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvNew = tvNew;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogMentionTopicSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogMentionTopicSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, so parent only supplies layout parameters
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.z_dialog_mention_topic_select_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogMentionTopicSelectItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one exits the block to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.tv_new;
      ShapeTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new ZDialogMentionTopicSelectItemBinding((ConstraintLayout) rootView, clItem, tvNew,
          tvTopic);
    }
    // id still holds the last id tried: if tv_new is found but tv_topic is not, the message
    // carries the resource name of tv_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
