/*
 * Maps the publish-work screen's 55 id-carrying views into a 56-slot array and hands them to the
 * parent binding as typed fields, with the root ConstraintLayout in slot 0. The views include edit
 * fields, image views, two RecyclerViews, a TabLayout, a Toolbar, and widgets such as
 * MentionEditText and RSoftInputLayout2. Two variables are accepted: vm as a PublishWorkVM and
 * item as a MarkPointViewEntity. Both setters only store the value. A single dirty bit under this
 * object's lock tracks whether a rebind is pending, and executeBindings clears it without touching
 * any view.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityPublishWorkBindingImpl extends ActivityPublishWorkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings resolves every view through
        // sViewsWithIds alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_publish, 2);
        sViewsWithIds.put(R.id.btn_publish_bottom, 3);
        sViewsWithIds.put(R.id.btn_select_date, 4);
        sViewsWithIds.put(R.id.btn_select_picture_type, 5);
        sViewsWithIds.put(R.id.content_loading_progress_bar, 6);
        sViewsWithIds.put(R.id.edt_desc, 7);
        sViewsWithIds.put(R.id.edt_title, 8);
        sViewsWithIds.put(R.id.image_view, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.img_back, 11);
        sViewsWithIds.put(R.id.img_change, 12);
        sViewsWithIds.put(R.id.img_top, 13);
        sViewsWithIds.put(R.id.iv_arrow_right_device_info, 14);
        sViewsWithIds.put(R.id.iv_arrow_right_picture_type, 15);
        sViewsWithIds.put(R.id.iv_arrow_right_take_photo_date, 16);
        sViewsWithIds.put(R.id.iv_change, 17);
        sViewsWithIds.put(R.id.lay_device_info, 18);
        sViewsWithIds.put(R.id.lay_take_photo_location, 19);
        // layout_2 and layout2 are distinct ids and take separate slots, 20 and 21. They reach the
        // parent as a ConstraintLayout and a LinearLayout respectively.
        sViewsWithIds.put(R.id.layout_2, 20);
        sViewsWithIds.put(R.id.layout2, 21);
        sViewsWithIds.put(R.id.layout_at, 22);
        sViewsWithIds.put(R.id.layout_location_spot, 23);
        sViewsWithIds.put(R.id.layout_motion, 24);
        sViewsWithIds.put(R.id.layout_rs, 25);
        sViewsWithIds.put(R.id.point, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.rec_at, 28);
        sViewsWithIds.put(R.id.rec_devices, 29);
        sViewsWithIds.put(R.id.rl_public, 30);
        sViewsWithIds.put(R.id.scroll_view, 31);
        sViewsWithIds.put(R.id.shapeableImageView2, 32);
        sViewsWithIds.put(R.id.tab_layout, 33);
        sViewsWithIds.put(R.id.text_view28, 34);
        sViewsWithIds.put(R.id.textView44, 35);
        sViewsWithIds.put(R.id.textView45, 36);
        sViewsWithIds.put(R.id.text_view46, 37);
        sViewsWithIds.put(R.id.textView47, 38);
        sViewsWithIds.put(R.id.textView51, 39);
        // toggle (slot 40) and view_transition (slot 55) are cast to plain View, so any view class
        // in the layout satisfies them.
        sViewsWithIds.put(R.id.toggle, 40);
        sViewsWithIds.put(R.id.tool_bar, 41);
        sViewsWithIds.put(R.id.top_layout, 42);
        sViewsWithIds.put(R.id.tv_at, 43);
        sViewsWithIds.put(R.id.tv_bg_edit, 44);
        sViewsWithIds.put(R.id.tv_change, 45);
        sViewsWithIds.put(R.id.tv_contact_spot, 46);
        sViewsWithIds.put(R.id.tv_content_picture_type, 47);
        sViewsWithIds.put(R.id.tv_content_take_photo_date, 48);
        sViewsWithIds.put(R.id.tv_content_take_photo_location, 49);
        sViewsWithIds.put(R.id.tv_picture_date, 50);
        sViewsWithIds.put(R.id.tv_picture_device, 51);
        sViewsWithIds.put(R.id.tv_picture_location, 52);
        sViewsWithIds.put(R.id.tv_picture_type, 53);
        sViewsWithIds.put(R.id.tv_retry_image, 54);
        // Slots are numbered 1 to 55 without gaps; the highest, 55, is why mapBindings below is
        // given 56.
        sViewsWithIds.put(R.id.view_transition, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPublishWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked case: the view with id tool_bar is found, placed in slot 41, and becomes the
        // Toolbar argument in position 41 of the parent constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityPublishWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slot order. Inserting a new id in sViewsWithIds shifts every later
        // slot, so the casts and the parent constructor must shift the same way. Otherwise views
        // land in the wrong fields or a cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.ixvivio.community.view.mention.edit.MentionEditText) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.ixvivio.community.view.widget.RSoftInputLayout2) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.drabenix.baselibrary.widget.CircularProgressView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[32]
            , (com.google.android.material.tabs.TabLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[40]
            , (androidx.appcompat.widget.Toolbar) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (com.ixvivio.community.view.EllipsizingTextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[54]
            , (android.view.View) bindings[55]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag that let mapBindings recognise the root is cleared before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; only bit 0 has a meaning for this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true after invalidateAll until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checks vm before item. The ids are distinct, so at most one branch runs, and an unknown
        // id returns false without storing anything.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.PublishWorkVM) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.MarkPointViewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.PublishWorkVM Vm) {
        // Stores the value without setting a flag, so a new vm does not by itself schedule a
        // rebind.
        this.mVm = Vm;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.MarkPointViewEntity Item) {
        // Works like setVm: item is kept in mItem and nothing is invalidated.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no local fields, so an observable change
        // never marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock pairs with invalidateAll's write, so a flag set just before
            // is consumed once.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
