/*
 * Wraps one inflated thought-creation layout and gives callers typed references to its thirty
 * views, so they never look them up by id again. A caller either calls inflate, which inflates the
 * layout and passes the result on, or calls bind directly on a view tree it already has. Both
 * paths end in bind, which finds every view in a fixed order and hands them to the private
 * constructor. If any required view is absent, bind throws and no binding is created, so every
 * public field of a returned instance is set and the instance holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

/**
 * Instances come only from bind, so a caller holding one can rely on every field below pointing
 * into the same view tree that getRoot returns.
 */
public final class ZActivityThoughtCreateBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; bind takes it as the view it was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clActionExpand;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWeb;

  /**
   * The only editable field this binding resolves; bind fails unless the view under edit_title is
   * an EditText or a subclass of it.
   */
  @NonNull
  public final EditText editTitle;

  /**
   * This field and the other tvAction fields, except tvActionSubtitle and tvActionTitle, are typed
   * ImageView, so the layout views behind them must be ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvAction1;

  @NonNull
  public final ImageView tvAction2;

  @NonNull
  public final ImageView tvAction3;

  @NonNull
  public final ImageView tvAction4;

  @NonNull
  public final ImageView tvActionBack;

  @NonNull
  public final ImageView tvActionBold;

  @NonNull
  public final ImageView tvActionFront;

  @NonNull
  public final ImageView tvActionImage;

  @NonNull
  public final ImageView tvActionItalic;

  @NonNull
  public final ImageView tvActionLink;

  @NonNull
  public final ImageView tvActionShrink;

  /**
   * Unlike most of its tvAction neighbours, this field and tvActionTitle are TextView, so the
   * layout must supply text views under these two ids.
   */
  @NonNull
  public final TextView tvActionSubtitle;

  @NonNull
  public final ImageView tvActionText;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final ImageView tvActionTopic;

  @NonNull
  public final ImageView tvActionUser;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCategoryInsert;

  @NonNull
  public final TextView tvCategorySelected;

  @NonNull
  public final TextView tvCreate;

  /**
   * Typed as plain View, so any view type under tv_line satisfies bind, and callers get no text or
   * image methods through it.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCount;

  /**
   * Only stores references and does no lookup or checking itself, relying on bind to have found
   * every argument. Many neighbouring parameters share a type, so a swap in bind's call would
   * still compile; keep this order and that call aligned exactly.
   */
  private ZActivityThoughtCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clActionExpand,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clWeb,
      @NonNull EditText editTitle, @NonNull ImageView tvAction1, @NonNull ImageView tvAction2,
      @NonNull ImageView tvAction3, @NonNull ImageView tvAction4, @NonNull ImageView tvActionBack,
      @NonNull ImageView tvActionBold, @NonNull ImageView tvActionFront,
      @NonNull ImageView tvActionImage, @NonNull ImageView tvActionItalic,
      @NonNull ImageView tvActionLink, @NonNull ImageView tvActionShrink,
      @NonNull TextView tvActionSubtitle, @NonNull ImageView tvActionText,
      @NonNull TextView tvActionTitle, @NonNull ImageView tvActionTopic,
      @NonNull ImageView tvActionUser, @NonNull TextView tvBack, @NonNull TextView tvBlock,
      @NonNull TextView tvCategoryInsert, @NonNull TextView tvCategorySelected,
      @NonNull TextView tvCreate, @NonNull View tvLine, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.clActionExpand = clActionExpand;
    this.clTop = clTop;
    this.clWeb = clWeb;
    this.editTitle = editTitle;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvAction4 = tvAction4;
    this.tvActionBack = tvActionBack;
    this.tvActionBold = tvActionBold;
    this.tvActionFront = tvActionFront;
    this.tvActionImage = tvActionImage;
    this.tvActionItalic = tvActionItalic;
    this.tvActionLink = tvActionLink;
    this.tvActionShrink = tvActionShrink;
    this.tvActionSubtitle = tvActionSubtitle;
    this.tvActionText = tvActionText;
    this.tvActionTitle = tvActionTitle;
    this.tvActionTopic = tvActionTopic;
    this.tvActionUser = tvActionUser;
    this.tvBack = tvBack;
    this.tvBlock = tvBlock;
    this.tvCategoryInsert = tvCategoryInsert;
    this.tvCategorySelected = tvCategorySelected;
    this.tvCreate = tvCreate;
    this.tvLine = tvLine;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTitleCount = tvTitleCount;
  }

  /**
   * Returns the same root object bind received, so adding it to a window or parent shows exactly
   * the views the fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater ignores the root's own layout_ attributes,
   * and sizes set there do not apply until some container gives the root layout params.
   */
  @NonNull
  public static ZActivityThoughtCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates z_activity_thought_create, then binds it; parent may be null only while
   * attachToParent is false.
   */
  @NonNull
  public static ZActivityThoughtCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than the parent, which is what bind needs; parent is still passed so the root gets layout
    // params built from its layout_ attributes.
    View root = inflater.inflate(R.layout.z_activity_thought_create, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation; with attachToParent true and a null parent, this
      // line throws NullPointerException.
      parent.addView(root);
    }
    // If bind throws here, the exception propagates even though, with attachToParent true, the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required view beneath rootView and builds a binding from them, or throws if one
   * is missing; it also works on a tree inflated elsewhere, as long as that tree's root is a
   * ConstraintLayout.
   */
  @NonNull
  public static ZActivityThoughtCreateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is overwritten before each lookup, so when control leaves this block by break it holds
    // exactly the id that failed. Lookups run in field order, so only the first absent view is
    // reported: if both cl_top and tv_save are missing, the error names cl_top.
    missingId: {
      id = R.id.cl_action;
      // The lookup returns whatever type the declared variable asks for, so a view under cl_action
      // that is not a ConstraintLayout fails here with ClassCastException rather than with the
      // missing-view error.
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_action_expand;
      ConstraintLayout clActionExpand = ViewBindings.findChildViewById(rootView, id);
      if (clActionExpand == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_web;
      ConstraintLayout clWeb = ViewBindings.findChildViewById(rootView, id);
      if (clWeb == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_1;
      // tv_action_1 through tv_action_4 are four separate ids, each checked and reported on its
      // own; adding a fifth means a new field, lookup and constructor parameter.
      ImageView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action_2;
      ImageView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_action_3;
      ImageView tvAction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction3 == null) {
        break missingId;
      }

      id = R.id.tv_action_4;
      ImageView tvAction4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction4 == null) {
        break missingId;
      }

      id = R.id.tv_action_back;
      ImageView tvActionBack = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBack == null) {
        break missingId;
      }

      id = R.id.tv_action_bold;
      ImageView tvActionBold = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBold == null) {
        break missingId;
      }

      id = R.id.tv_action_front;
      ImageView tvActionFront = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFront == null) {
        break missingId;
      }

      id = R.id.tv_action_image;
      ImageView tvActionImage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionImage == null) {
        break missingId;
      }

      id = R.id.tv_action_italic;
      ImageView tvActionItalic = ViewBindings.findChildViewById(rootView, id);
      if (tvActionItalic == null) {
        break missingId;
      }

      id = R.id.tv_action_link;
      ImageView tvActionLink = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLink == null) {
        break missingId;
      }

      id = R.id.tv_action_shrink;
      ImageView tvActionShrink = ViewBindings.findChildViewById(rootView, id);
      if (tvActionShrink == null) {
        break missingId;
      }

      id = R.id.tv_action_subtitle;
      // First TextView in a run of ImageView lookups; a layout that swaps the view types among
      // these ids fails at the typed assignment, not at the null check.
      TextView tvActionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      ImageView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_topic;
      ImageView tvActionTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTopic == null) {
        break missingId;
      }

      id = R.id.tv_action_user;
      ImageView tvActionUser = ViewBindings.findChildViewById(rootView, id);
      if (tvActionUser == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_category_insert;
      TextView tvCategoryInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryInsert == null) {
        break missingId;
      }

      id = R.id.tv_category_selected;
      TextView tvCategorySelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySelected == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_line;
      // Assigned to plain View, so this lookup can fail only by absence, never by type.
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      // Last lookup; only when it succeeds does control reach the construction below.
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast assumes the view passed to bind
      // is itself a ConstraintLayout and throws ClassCastException otherwise, after every child
      // lookup has already run.
      return new ZActivityThoughtCreateBinding((ConstraintLayout) rootView, clAction,
          clActionExpand, clTop, clWeb, editTitle, tvAction1, tvAction2, tvAction3, tvAction4,
          tvActionBack, tvActionBold, tvActionFront, tvActionImage, tvActionItalic, tvActionLink,
          tvActionShrink, tvActionSubtitle, tvActionText, tvActionTitle, tvActionTopic,
          tvActionUser, tvBack, tvBlock, tvCategoryInsert, tvCategorySelected, tvCreate, tvLine,
          tvSave, tvTitle, tvTitleCount);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the layout id rather than a number; this call throws Resources.NotFoundException if
    // the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind's result is never null; callers that must survive
    // a missing view have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
