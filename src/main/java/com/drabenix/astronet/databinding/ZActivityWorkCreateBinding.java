/*
 * Binds the views of the z_activity_work_create layout to typed, non-null fields, so callers can
 * reach each child without repeating lookups. A caller either inflates the layout through one of
 * the two inflate methods or hands an already inflated view to bind. Both paths end in bind, which
 * finds each required child by resource id in a fixed order and passes them all to the private
 * constructor. If any lookup finds nothing, bind stops at that id and throws a
 * NullPointerException naming the resource, so an instance exists only when every listed view was
 * found. The root must itself be a ConstraintLayout, because bind casts it to that type.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;
import com.drabenix.kit.view.mention.MentionEditText;

/**
 * Instances are fixed holders: every field is final and set once by the private constructor, and
 * bind is the only caller of that constructor, so a binding cannot exist with a null view.
 */
public final class ZActivityWorkCreateBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnPublishBottom;

    @NonNull
    public final ConstraintLayout clAddress;

    @NonNull
    public final ConstraintLayout clCategory;

    @NonNull
    public final ConstraintLayout clDevice;

    @NonNull
    public final ConstraintLayout clMoreInfo;

    @NonNull
    public final ConstraintLayout clPublish;

    @NonNull
    public final ConstraintLayout clSpot;

    @NonNull
    public final ConstraintLayout clToolsBar;

    /**
     * Typed as MentionEditText rather than a plain EditText, so the view carrying edt_content must
     * be that class; the generic lookup in bind is checked against this type when it is assigned
     * to its local, and a view of another class fails there with a ClassCastException rather than
     * the missing-id error.
     */
    @NonNull
    public final MentionEditText edtContent;

    @NonNull
    public final ImageView img;

    /**
     * Declared as the Material ShapeableImageView, so the same type check as edtContent applies to
     * iv_spot.
     */
    @NonNull
    public final ShapeableImageView ivSpot;

    @NonNull
    public final ConstraintLayout layoutMotion;

    @NonNull
    public final RecyclerView recyclerCategory;

    @NonNull
    public final RecyclerView recyclerDevices;

    @NonNull
    public final RecyclerView recyclerPhotos;

    @NonNull
    public final RelativeLayout rlPublish;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressArrow;

    @NonNull
    public final TextView tvAddressDetail;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCategoryArrow;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvEvent;

    @NonNull
    public final TextView tvEventSelect;

    /**
     * Bound from the id tv_event_select_2; the field name drops the underscore before the digit.
     */
    @NonNull
    public final TextView tvEventSelect2;

    @NonNull
    public final TextView tvMoreInfo;

    @NonNull
    public final TextView tvMoreInfoArrow;

    @NonNull
    public final TextView tvMoreInfoDetail;

    @NonNull
    public final TextView tvSpot;

    @NonNull
    public final TextView tvSpotAddress;

    @NonNull
    public final TextView tvSpotArrow;

    @NonNull
    public final TextView tvSpotPeople;

    @NonNull
    public final TextView tvSpotTitle;

    @NonNull
    public final TextView tvSpotWorks;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvUser;

    /**
     * Parameters follow the same order as the fields and as the arguments in bind's final call.
     * Most of them are TextViews, so swapping two of them would still compile and would silently
     * wire a field to the wrong view; a change to the order must be made in both places.
     */
    private ZActivityWorkCreateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPublishBottom,
            @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clCategory,
            @NonNull ConstraintLayout clDevice, @NonNull ConstraintLayout clMoreInfo,
            @NonNull ConstraintLayout clPublish, @NonNull ConstraintLayout clSpot,
            @NonNull ConstraintLayout clToolsBar, @NonNull MentionEditText edtContent, @NonNull ImageView img,
            @NonNull ShapeableImageView ivSpot, @NonNull ConstraintLayout layoutMotion,
            @NonNull RecyclerView recyclerCategory, @NonNull RecyclerView recyclerDevices,
            @NonNull RecyclerView recyclerPhotos, @NonNull RelativeLayout rlPublish, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressArrow, @NonNull TextView tvAddressDetail, @NonNull TextView tvBack,
            @NonNull TextView tvCancel, @NonNull TextView tvCategory, @NonNull TextView tvCategoryArrow,
            @NonNull TextView tvDevice, @NonNull TextView tvEvent, @NonNull TextView tvEventSelect,
            @NonNull TextView tvEventSelect2, @NonNull TextView tvMoreInfo, @NonNull TextView tvMoreInfoArrow,
            @NonNull TextView tvMoreInfoDetail, @NonNull TextView tvSpot, @NonNull TextView tvSpotAddress,
            @NonNull TextView tvSpotArrow, @NonNull TextView tvSpotPeople, @NonNull TextView tvSpotTitle,
            @NonNull TextView tvSpotWorks, @NonNull TextView tvTopic, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.btnPublishBottom = btnPublishBottom;
        this.clAddress = clAddress;
        this.clCategory = clCategory;
        this.clDevice = clDevice;
        this.clMoreInfo = clMoreInfo;
        this.clPublish = clPublish;
        this.clSpot = clSpot;
        this.clToolsBar = clToolsBar;
        this.edtContent = edtContent;
        this.img = img;
        this.ivSpot = ivSpot;
        this.layoutMotion = layoutMotion;
        this.recyclerCategory = recyclerCategory;
        this.recyclerDevices = recyclerDevices;
        this.recyclerPhotos = recyclerPhotos;
        this.rlPublish = rlPublish;
        this.tvAddress = tvAddress;
        this.tvAddressArrow = tvAddressArrow;
        this.tvAddressDetail = tvAddressDetail;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvCategory = tvCategory;
        this.tvCategoryArrow = tvCategoryArrow;
        this.tvDevice = tvDevice;
        this.tvEvent = tvEvent;
        this.tvEventSelect = tvEventSelect;
        this.tvEventSelect2 = tvEventSelect2;
        this.tvMoreInfo = tvMoreInfo;
        this.tvMoreInfoArrow = tvMoreInfoArrow;
        this.tvMoreInfoDetail = tvMoreInfoDetail;
        this.tvSpot = tvSpot;
        this.tvSpotAddress = tvSpotAddress;
        this.tvSpotArrow = tvSpotArrow;
        this.tvSpotPeople = tvSpotPeople;
        this.tvSpotTitle = tvSpotTitle;
        this.tvSpotWorks = tvSpotWorks;
        this.tvTopic = tvTopic;
        this.tvUser = tvUser;
    }

    /**
     * Returns the exact view given to bind; after inflate(inflater) that view has no parent yet,
     * so the caller must attach it, for example as the activity's content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root's layout attributes are not resolved
     * against any parent and the view is returned detached.
     */
    @NonNull
    public static ZActivityWorkCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null it supplies layout params for the root even if attachToParent is
     * false; when attachToParent is true the caller must pass a non-null parent, because addView
     * is then called on it.
     */
    @NonNull
    public static ZActivityWorkCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: LayoutInflater returns the parent instead of the new
        // view when attaching, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.z_activity_work_create, parent, false);
        if (attachToParent) {
            // Attaching happens by hand after inflation, so the returned root and the attached
            // view are the same object.
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing the exception is thrown after
        // the root has already joined the parent.
        return bind(root);
    }

    /**
     * Looks up 38 required children in order, then builds the binding; the first missing id ends
     * the search, so later ids are never checked once one fails.
     */
    @NonNull
    public static ZActivityWorkCreateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: every failed lookup breaks out with id still holding the id that failed.
        // The success path returns from inside the block, so the code after it runs only on
        // failure.
        missingId: {
            // id is set before each lookup so the error message can name whichever view was
            // absent.
            id = R.id.btn_publish_bottom;
            // findChildViewById searches the children of rootView, so the root itself is never
            // matched even if it carries this id.
            TextView btnPublishBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnPublishBottom == null) {
                break missingId;
            }

            id = R.id.cl_address;
            ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
            if (clAddress == null) {
                break missingId;
            }

            id = R.id.cl_category;
            ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
            if (clCategory == null) {
                break missingId;
            }

            id = R.id.cl_device;
            ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
            if (clDevice == null) {
                break missingId;
            }

            id = R.id.cl_more_info;
            ConstraintLayout clMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (clMoreInfo == null) {
                break missingId;
            }

            id = R.id.cl_publish;
            ConstraintLayout clPublish = ViewBindings.findChildViewById(rootView, id);
            if (clPublish == null) {
                break missingId;
            }

            id = R.id.cl_spot;
            ConstraintLayout clSpot = ViewBindings.findChildViewById(rootView, id);
            if (clSpot == null) {
                break missingId;
            }

            id = R.id.cl_tools_bar;
            ConstraintLayout clToolsBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolsBar == null) {
                break missingId;
            }

            id = R.id.edt_content;
            MentionEditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            // A layout child given the bare id img; it maps to a field of the same name.
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.iv_spot;
            ShapeableImageView ivSpot = ViewBindings.findChildViewById(rootView, id);
            if (ivSpot == null) {
                break missingId;
            }

            // layout_motion is bound as a ConstraintLayout; if the layout declares a subclass
            // there, the assignment still succeeds.
            id = R.id.layout_motion;
            ConstraintLayout layoutMotion = ViewBindings.findChildViewById(rootView, id);
            if (layoutMotion == null) {
                break missingId;
            }

            id = R.id.recycler_category;
            RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCategory == null) {
                break missingId;
            }

            id = R.id.recycler_devices;
            RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDevices == null) {
                break missingId;
            }

            id = R.id.recycler_photos;
            RecyclerView recyclerPhotos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPhotos == null) {
                break missingId;
            }

            // rl_publish is the only RelativeLayout child; a layout change to another container
            // type would fail this assignment.
            id = R.id.rl_publish;
            RelativeLayout rlPublish = ViewBindings.findChildViewById(rootView, id);
            if (rlPublish == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_arrow;
            TextView tvAddressArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressArrow == null) {
                break missingId;
            }

            id = R.id.tv_address_detail;
            TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_category_arrow;
            TextView tvCategoryArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryArrow == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_event;
            TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvEvent == null) {
                break missingId;
            }

            id = R.id.tv_event_select;
            TextView tvEventSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvEventSelect == null) {
                break missingId;
            }

            // The digit suffix in tv_event_select_2 keeps it apart from tv_event_select, which is
            // looked up just before it; the two fields hold different views.
            id = R.id.tv_event_select_2;
            TextView tvEventSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (tvEventSelect2 == null) {
                break missingId;
            }

            id = R.id.tv_more_info;
            TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreInfo == null) {
                break missingId;
            }

            id = R.id.tv_more_info_arrow;
            TextView tvMoreInfoArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreInfoArrow == null) {
                break missingId;
            }

            id = R.id.tv_more_info_detail;
            TextView tvMoreInfoDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreInfoDetail == null) {
                break missingId;
            }

            id = R.id.tv_spot;
            TextView tvSpot = ViewBindings.findChildViewById(rootView, id);
            if (tvSpot == null) {
                break missingId;
            }

            id = R.id.tv_spot_address;
            TextView tvSpotAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotAddress == null) {
                break missingId;
            }

            id = R.id.tv_spot_arrow;
            TextView tvSpotArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotArrow == null) {
                break missingId;
            }

            id = R.id.tv_spot_people;
            TextView tvSpotPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotPeople == null) {
                break missingId;
            }

            id = R.id.tv_spot_title;
            TextView tvSpotTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotTitle == null) {
                break missingId;
            }

            id = R.id.tv_spot_works;
            TextView tvSpotWorks = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotWorks == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 38 children were found.
            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            // The root is cast only after every child was found; if the layout's top tag is not a
            // ConstraintLayout this throws ClassCastException rather than the missing-id error.
            return new ZActivityWorkCreateBinding((ConstraintLayout) rootView, btnPublishBottom, clAddress, clCategory,
                    clDevice, clMoreInfo, clPublish, clSpot, clToolsBar, edtContent, img, ivSpot, layoutMotion,
                    recyclerCategory, recyclerDevices, recyclerPhotos, rlPublish, tvAddress, tvAddressArrow,
                    tvAddressDetail, tvBack, tvCancel, tvCategory, tvCategoryArrow, tvDevice, tvEvent, tvEventSelect,
                    tvEventSelect2, tvMoreInfo, tvMoreInfoArrow, tvMoreInfoDetail, tvSpot, tvSpotAddress, tvSpotArrow,
                    tvSpotPeople, tvSpotTitle, tvSpotWorks, tvTopic, tvUser);
        }
        // getResourceName turns the numeric id into the "package:type/entry" form; for example, if
        // tv_user were absent the message would end in ":id/tv_user".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's NonNull contract: callers never receive a null binding and need no
        // null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
