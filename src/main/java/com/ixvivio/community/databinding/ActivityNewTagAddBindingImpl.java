/*
 * Binds a tag-adding screen's views to a AddDeviceVm and a TagNewAddEntity. Changed inputs are
 * tracked as bits in mDirtyFlags, and on the next rebind pass executeBindings recomputes only the
 * view properties whose inputs changed. Setters and observable callbacks only set bits and request
 * a rebind. The tag list, the entity text and the view model's context text are observed through
 * registration slots 0, 1 and 2, which onFieldChange maps back to bits 0x1, 0x2 and 0x4. The menu
 * button's text colour comes from vm.checkStatus, the two bottom lists swap visibility based on
 * the context text and the list size, and a click on the menu button calls vm.save().
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.model.entity.TagNewAddEntity;
import com.ixvivio.community.vm.device.AddDeviceVm;

public class ActivityNewTagAddBindingImpl extends ActivityNewTagAddBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids without binding expressions get fixed slots in the bindings array: the
        // toolbar at 5 and the top list at 6. These come after the root and the four tagged views
        // in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.top_rec, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    public ActivityNewTagAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated layout into a 7-slot array (root, four tagged views, two id-only
        // views) and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewTagAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration and onFieldChange. Each
        // cast must match the slot index that mapBindings assigned to that view.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.lxj.xpopup.widget.VerticalRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.ixvivio.community.view.MaxRecyclerView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views, once each view has its own
        // field.
        this.bottomRec1.setTag(null);
        this.bottomRec2.setTag(null);
        this.btnMenul.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Runs after the click callback is created, so the first executeBindings pass, which
        // attaches the listener under bit 0x20, sees a non-null callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means a full refresh and replaces the all-ones start value. It falls
                // inside every mask tested in executeBindings (0x3f, 0x3b, 0x2d and 0x20), so on
                // its own it recomputes every view property.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any setter or observable callback sets a bit until the rebind
            // pass clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, and leaves both variables
        // untouched.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.device.AddDeviceVm) variable);
        }
        else if (BR.edit == variableId) {
            setEdit((com.ixvivio.community.model.entity.TagNewAddEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in both the 0x3b and the 0x2d masks, so a new view model reruns both the colour
     * logic and the visibility logic.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.device.AddDeviceVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls only in the 0x3b mask, so a new entity recomputes the button colour but not
     * the list visibility.
     */
    public void setEdit(@Nullable com.ixvivio.community.model.entity.TagNewAddEntity Edit) {
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.edit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots passed to updateRegistration: 0 is the tag list, 1 the
        // entity text and 2 the view model's context text. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListTop((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.TagNewAddEntity>) object, fieldId);
            case 1 :
                return onChangeEditStrContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmEditContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListTop(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.TagNewAddEntity> VmListTop, int fieldId) {
        // Only a change reported as BR._all marks the bit. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditStrContent(androidx.databinding.ObservableField<java.lang.String> EditStrContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditContext(androidx.databinding.ObservableField<java.lang.String> VmEditContext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared under the lock, so changes that arrive during this
        // pass set fresh bits and get their own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddDeviceVm vm = mVm;
        TagNewAddEntity edit = mEdit;
        ObservableArrayList<TagNewAddEntity> vmListTop = null;
        int vmListTopSize = 0;
        boolean vmEditContextEmpty = false;
        int btnMenulTextColor = 0;
        boolean vmListTopFull = false;
        int bottomRec1Visibility = 0;
        int bottomRec2Visibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3b covers full refresh, entity, vm, entity text and list, which are all the inputs
            // of checkStatus. checkStatus needs the list size read here.
            if ((dirtyFlags & 0x3bL) != 0) {

                    if (vm != null) {
                        // read vm.listTop
                        vmListTop = vm.getListTop();
                    }
                    // Registering again on every pass moves slot 0's observer to whatever list vm
                    // now returns.
                    updateRegistration(0, vmListTop);


                    if (vmListTop != null) {
                        // read vm.listTop.size()
                        vmListTopSize = vmListTop.size();
                    }
            }
            // 0x2d covers full refresh, vm, context text and list, which are the inputs of the
            // bottom-list visibility.
            if ((dirtyFlags & 0x2dL) != 0) {
                    ObservableField<String> vmEditContext = null;
                    String vmEditContextGet = null;

                    if (vm != null) {
                        // read vm.editContext
                        vmEditContext = vm.getEditContext();
                    }
                    updateRegistration(2, vmEditContext);
                    if (vmEditContext != null) {
                        // read vm.editContext.get()
                        vmEditContextGet = vmEditContext.get();
                    }


                    // read vm.editContext.get().length() == 0
                    vmEditContextEmpty = ((vmEditContextGet != null) ? vmEditContextGet.length() : 0) == 0;
                // Bit 0x1000 (context not empty) is what makes the capacity check below run. An
                // empty context already decides the result, so the list is not consulted then.
                if((dirtyFlags & 0x2dL) != 0) {
                    if(vmEditContextEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x3bL) != 0) {
                ObservableField<String> editStrContent = null;
                String editStrContentGet = null;
                String editStrContentTrim = null;
                boolean vmCheckStatus = false;

                if (edit != null) {
                    // read edit.strContent
                    editStrContent = edit.getStrContent();
                }
                updateRegistration(1, editStrContent);
                if (editStrContent != null) {
                    // read edit.strContent.get()
                    editStrContentGet = editStrContent.get();
                }


                // read edit.strContent.get().trim()
                editStrContentTrim = ((editStrContentGet) != null) ? (editStrContentGet.trim()) : (null);
                // Without a view model, vmCheckStatus stays false and the button falls back to
                // com_text_level_3. Example: 3 tags and an entity text of " a " lead to
                // checkStatus(3, "a").
                if (vm != null) {
                    // read vm.checkStatus(vm.listTop.size(), edit.strContent.get().trim())
                    vmCheckStatus = vm.checkStatus(vmListTopSize, editStrContentTrim);
                }
                if((dirtyFlags & 0x3bL) != 0) {
                    if(vmCheckStatus) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read vm.checkStatus(...) ? @color/com_main_red : @color/com_text_level_3
                btnMenulTextColor = ((vmCheckStatus) ? (getColorFromResource(btnMenul, R.color.com_main_red)) : (getColorFromResource(btnMenul, R.color.com_text_level_3)));
        }
        // Runs only when the context text is non-empty. Example: context "abc" with 31 tags gives
        // 31 >= 31, so vmListTopFull is true; with 30 tags it stays false.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vm != null) {
                    // read vm.listTop
                    vmListTop = vm.getListTop();
                }
                updateRegistration(0, vmListTop);


                // read vm.listTop.size() >= 31
                vmListTopFull = ((vmListTop != null) ? vmListTop.size() : vmListTopSize) >= 31;
        }
        // Example: an empty or null context gives showBottomRec1 true without looking at the list.
        // Context "abc" with 30 tags gives false, so bottomRec2 shows while bottomRec1 and
        // textView10 become INVISIBLE and keep their layout space.
        if ((dirtyFlags & 0x2dL) != 0) {


                // read vm.editContext.get().length() == 0 ? true : vm.listTop.size() >= 31
                boolean showBottomRec1 = vmEditContextEmpty || vmListTopFull;
            if((dirtyFlags & 0x2dL) != 0) {
                if(showBottomRec1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
                bottomRec1Visibility = showBottomRec1 ? View.VISIBLE : View.INVISIBLE;
                bottomRec2Visibility = showBottomRec1 ? View.INVISIBLE : View.VISIBLE;
        }
        // The delayed-click listener is attached only on a full refresh, because mCallback85 never
        // changes after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            DatabindKt.bind_clickDelay(this.btnMenul, mCallback85);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            this.btnMenul.setTextColor(btnMenulTextColor);
        }
        // textView10 reuses bottomRec1's visibility value, so the two always appear and disappear
        // together.
        if ((dirtyFlags & 0x2dL) != 0) {
            this.bottomRec1.setVisibility(bottomRec1Visibility);
            this.bottomRec2.setVisibility(bottomRec2Visibility);
            this.textView10.setVisibility(bottomRec1Visibility);
        }
    }
    /**
     * Reached only through mCallback85 (source id 1, the only callback here), so sourceId is not
     * checked. A click before a view model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.device.AddDeviceVm vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
