/*
 * Gives typed access to the views of R.layout.z_activity_seek_spot_create, which holds five
 * ConstraintLayout sections, three EditTexts, one RecyclerView and several TextViews under a
 * ConstraintLayout root. The inflate methods create the tree and delegate to bind. bind looks up
 * the nineteen required children in the order the fields are declared and passes them to the
 * private constructor. If any lookup fails, bind throws at once and no binding is created.
 * Otherwise the fields stay fixed for the lifetime of the instance, and getRoot exposes the root
 * for attaching.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivitySeekSpotCreateBinding implements ViewBinding {
  /**
   * Root of the bound tree as given to bind. getRoot returns exactly this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final EditText edtContact;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RecyclerView recycler;

  /**
   * These fields keep their layout ids as names. bind treats them like every other field: each
   * must be present, or binding fails.
   */
  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitTip;

  @NonNull
  public final TextView tvContactTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Reached only from bind, after every argument has been checked for null. The constructor just
   * copies the references.
   */
  private ZActivitySeekSpotCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clBar,
      @NonNull ConstraintLayout clContact, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clType, @NonNull EditText edtContact, @NonNull EditText edtDesc,
      @NonNull EditText edtName, @NonNull RecyclerView recycler, @NonNull TextView textView42,
      @NonNull TextView textView52, @NonNull TextView textView56, @NonNull TextView tvAddress,
      @NonNull TextView tvBack, @NonNull TextView tvCommit, @NonNull TextView tvCommitTip,
      @NonNull TextView tvContactTip, @NonNull TextView tvType, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clBar = clBar;
    this.clContact = clContact;
    this.clName = clName;
    this.clType = clType;
    this.edtContact = edtContact;
    this.edtDesc = edtDesc;
    this.edtName = edtName;
    this.recycler = recycler;
    this.textView42 = textView42;
    this.textView52 = textView52;
    this.textView56 = textView56;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvCommit = tvCommit;
    this.tvCommitTip = tvCommitTip;
    this.tvContactTip = tvContactTip;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivitySeekSpotCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySeekSpotCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns this layout's root and not the parent. The parent
    // argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.z_activity_seek_spot_create, parent, false);
    // This branch calls addView on parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivitySeekSpotCreateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves the failing view's id here for the message.
    int id;
    // Each break jumps past the return to the throw after this block. Only a run in which all
    // nineteen lookups succeed reaches the constructor.
    missingId: {
      id = R.id.cl_address;
      // findChildViewById searches below rootView and not rootView itself. It yields null if
      // rootView has no children to search, which would be reported as cl_address missing.
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_contact;
      ConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.edt_contact;
      // The declared type is applied without a check. A view with this id of an incompatible class
      // throws ClassCastException instead of the missing-view exception.
      EditText edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The same recycler id is used by another layout. The lookup only searches under this
      // rootView, so the two do not clash.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit_tip;
      TextView tvCommitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTip == null) {
        break missingId;
      }

      id = R.id.tv_contact_tip;
      TextView tvContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout, even though every child was found.
      return new ZActivitySeekSpotCreateBinding((ConstraintLayout) rootView, clAddress, clBar,
          clContact, clName, clType, edtContact, edtDesc, edtName, recycler, textView42, textView52,
          textView56, tvAddress, tvBack, tvCommit, tvCommitTip, tvContactTip, tvType, tvTypeTitle);
    }
    // The first failure in lookup order decides the message. For example, with edt_name and
    // tv_type both missing, edt_name is named, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
