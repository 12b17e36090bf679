/*
 * Drives an empty or error panel from a MyWorkNewVM. Three observables on the status (list,
 * typeString and numRefresh), plus the status and onclick variables, each own a bit in
 * mDirtyFlags, and executeBindings recomputes only the views whose expressions use a set bit.
 * typeString chooses which of noLoginOne and textView13 is shown and which image imageView2 gets.
 * Together with list.size() + numRefresh == 0, it also decides whether noLoginThree appears.
 * Setters and observer callbacks only set bits under the lock and request a rebind, and
 * executeBindings takes and clears them. Clicks on noLoginOne reach _internalCallbackOnClick
 * through mCallback110, while noLoginThree uses the onclick listener that was set.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.generated.callback.OnClickListener;

public class AllListNobarWorkeErrBindingImpl extends AllListNobarWorkeErrBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, because every view has a binding tag and none needs an id lookup.
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 list, 0x2 typeString, 0x4 numRefresh, 0x8 onclick, 0x10 status, 0x20 full
     * invalidation. Masks used below: 0x37 is list, typeString, numRefresh, status or full; 0x32
     * is typeString, status or full; 0x28 is onclick or full. Higher bits exist only in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback110;

    public AllListNobarWorkeErrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AllListNobarWorkeErrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 emptyLin, 1 imageView2, 2 textView13, 3 noLoginOne, 4
        // noLoginThree. The 3 observer slots serve list, typeString and numRefresh.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.emptyLin.setTag(null);
        this.imageView2.setTag(null);
        this.noLoginOne.setTag(null);
        this.noLoginThree.setTag(null);
        this.textView13.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type for a known id fails the cast
        // with ClassCastException.
        if (BR.onclick == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.ixvivio.community.vm.MyWorkNewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // 0x8 rebinds only noLoginThree's click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.ixvivio.community.vm.MyWorkNewVM Status) {
        this.mStatus = Status;
        synchronized(this) {
            // 0x10 redoes every view that depends on status and moves the observers to the new
            // status's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is list, 1 is typeString, 2 is
        // numRefresh. In each handler only BR._all marks a bit, and any other field id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity>) object, fieldId);
            case 1 :
                return onChangeStatusTypeString((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeStatusNumRefresh((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> StatusList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusTypeString(androidx.databinding.ObservableInt StatusTypeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusNumRefresh(androidx.databinding.ObservableInt StatusNumRefresh, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a change during this pass sets bits for
            // the next pass rather than being dropped.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;
        com.ixvivio.community.vm.MyWorkNewVM status = mStatus;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> statusList = null;
        androidx.databinding.ObservableInt statusNumRefresh = null;
        androidx.databinding.ObservableInt statusTypeString = null;
        int androidxDatabindingViewDataBindingSafeUnboxStatusList = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStatusNumRefresh = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStatusNumRefreshStatusListSize = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStatusTypeString = 0;
        boolean booleanNoStatusListOrStatusNumRefresh = false;
        boolean statusTypeString1One = false;
        boolean statusTypeString1 = false;
        boolean statusTypeString2One = false;
        boolean booleanNoStatusListOrStatusNumRefreshStatusTypeString2One = false;
        int noLoginOneVISIBLEINVISIBLE = 0;
        int textView13VISIBLEINVISIBLE = 0;
        int noLoginThreeVISIBLEGONE = 0;
        int drawableComSvgNoImage = 0;
        int drawableIcErrNoWifi = 0;
        int drawableStatusTypeString2OneIcErrNoWifiComSvgNoImage = 0;

        if ((dirtyFlags & 0x37L) != 0) {


                if (status != null) {
                    // read status.list
                    statusList = status.getList();
                    // read status.numRefresh
                    statusNumRefresh = status.getNumRefresh();
                }
                // Re-points observer slots 0 and 2 at the current list and numRefresh, so later
                // changes to them mark 0x1 and 0x4.
                updateRegistration(0, statusList);
                updateRegistration(2, statusNumRefresh);


                // A null status, list or numRefresh counts as 0 in the sum.
                if (statusList != null) {
                    // read status.list.size()
                    androidxDatabindingViewDataBindingSafeUnboxStatusList = statusList.size();
                }
                if (statusNumRefresh != null) {
                    // read status.numRefresh.get()
                    androidxDatabindingViewDataBindingSafeUnboxStatusNumRefresh = statusNumRefresh.get();
                }


                // read (status.list.size()) + (status.numRefresh.get())
                androidxDatabindingViewDataBindingSafeUnboxStatusNumRefreshStatusListSize = (androidxDatabindingViewDataBindingSafeUnboxStatusList) + (androidxDatabindingViewDataBindingSafeUnboxStatusNumRefresh);
                // read (status.list.size()) + (status.numRefresh.get()) == 0
                booleanNoStatusListOrStatusNumRefresh = (androidxDatabindingViewDataBindingSafeUnboxStatusNumRefreshStatusListSize) == (0);
            // Only the sum must be 0, not each term. Size 0 with numRefresh 0 gives 0x800, and so
            // does size 2 with numRefresh -2; size 3 with numRefresh 0 gives 0x400. 0x800 triggers
            // the typeString read further down.
            if ((dirtyFlags & 0x37L) != 0) {
                if (booleanNoStatusListOrStatusNumRefresh) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Runs when typeString, status or a full pass is dirty; a change to list or numRefresh
        // alone skips this block.
        if ((dirtyFlags & 0x32L) != 0) {


                if (status != null) {
                    // read status.typeString
                    statusTypeString = status.getTypeString();
                }
                // Observer slot 1 follows the current typeString, and a null status leaves the
                // value at 0.
                updateRegistration(1, statusTypeString);


                if (statusTypeString != null) {
                    // read status.typeString.get()
                    androidxDatabindingViewDataBindingSafeUnboxStatusTypeString = statusTypeString.get();
                }


                // read status.typeString.get() == 1
                statusTypeString1One = (androidxDatabindingViewDataBindingSafeUnboxStatusTypeString) == (1);
                // read status.typeString.get() != 1
                statusTypeString1 = (androidxDatabindingViewDataBindingSafeUnboxStatusTypeString) != (1);
                // read status.typeString.get() == 2
                statusTypeString2One = (androidxDatabindingViewDataBindingSafeUnboxStatusTypeString) == (2);
            if ((dirtyFlags & 0x32L) != 0) {
                if (statusTypeString1One) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (statusTypeString1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Only these two bits are read later: 0x2000 loads ic_err_no_wifi and 0x1000 loads
            // com_svg_no_image, so only the resource that will be chosen is fetched.
            if ((dirtyFlags & 0x32L) != 0) {
                if (statusTypeString2One) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read status.typeString.get() == 1 ? View.VISIBLE : View.INVISIBLE
                noLoginOneVISIBLEINVISIBLE = ((statusTypeString1One) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read status.typeString.get() != 1 ? View.VISIBLE : View.INVISIBLE
                textView13VISIBLEINVISIBLE = ((statusTypeString1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // When the list counts as empty, typeString must be current for noLoginThree even if the
        // block above was skipped. Example: only the list shrank to 0, so 0x32 is clear and
        // statusTypeString2One would still be false; reading typeString here as 2 makes
        // noLoginThree visible.
        if ((dirtyFlags & 0x800L) != 0) {
            if(status != null) {
                // read status.typeString
                statusTypeString = status.getTypeString();
            }
            updateRegistration(1, statusTypeString);
            if(statusTypeString != null) {
                // read status.typeString.get()
                androidxDatabindingViewDataBindingSafeUnboxStatusTypeString = statusTypeString.get();
            }
            // read status.typeString.get() == 2
            statusTypeString2One = (androidxDatabindingViewDataBindingSafeUnboxStatusTypeString) == (2);
            // The drawable bits are set only when 0x32 is dirty, because the drawable is chosen
            // and applied only under that mask.
            if((dirtyFlags & 0x32L) != 0) {
                if(statusTypeString2One) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // noLoginThree is VISIBLE only when the sum is 0 and typeString is 2; otherwise it is GONE
        // and takes no space. Example: sum 0 with typeString 1 gives GONE, and sum 0 with
        // typeString 2 gives VISIBLE.
        if ((dirtyFlags & 0x37L) != 0) {

                if (booleanNoStatusListOrStatusNumRefresh) {
                    booleanNoStatusListOrStatusNumRefreshStatusTypeString2One = statusTypeString2One;
                }
                else {
                    booleanNoStatusListOrStatusNumRefreshStatusTypeString2One = false;
                }
            if ((dirtyFlags & 0x37L) != 0) {
                if (booleanNoStatusListOrStatusNumRefreshStatusTypeString2One) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (status.list.size()) + (status.numRefresh.get()) == 0 && status.typeString.get() == 2 ? View.VISIBLE : View.GONE
                noLoginThreeVISIBLEGONE = ((booleanNoStatusListOrStatusNumRefreshStatusTypeString2One) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x1000L) != 0) {
            drawableComSvgNoImage = R.drawable.com_svg_no_image;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            drawableIcErrNoWifi = R.drawable.ic_err_no_wifi;
        }

        // typeString 2 picks ic_err_no_wifi; any other value, including the 0 from a null status,
        // picks com_svg_no_image.
        if ((dirtyFlags & 0x32L) != 0) {

                // read status.typeString.get() == 2 ? ic_err_no_wifi : com_svg_no_image
                drawableStatusTypeString2OneIcErrNoWifiComSvgNoImage = ((statusTypeString2One) ? (drawableIcErrNoWifi) : (drawableComSvgNoImage));
        }
        // Applied together: imageView2's image through DatabindKt.com_bg, and the typeString
        // split. A value of 1 shows noLoginOne and makes textView13 INVISIBLE, which keeps its
        // space; any other value does the opposite. textView13's text comes from the raw value
        // through DatabindKt.com_list_str.
        if ((dirtyFlags & 0x32L) != 0) {

            DatabindKt.com_bg(this.imageView2, drawableStatusTypeString2OneIcErrNoWifiComSvgNoImage);
            this.noLoginOne.setVisibility(noLoginOneVISIBLEINVISIBLE);
            DatabindKt.com_list_str(this.textView13, androidxDatabindingViewDataBindingSafeUnboxStatusTypeString);
            this.textView13.setVisibility(textView13VISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback110 never changes, so it is attached only on a full pass.
            DatabindKt.bind_clickDelay(this.noLoginOne, mCallback110);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Rebound whenever onclick or a full pass is dirty, so calling setOnclick after
            // binding takes effect on the next pass.
            DatabindKt.bind_clickDelay(this.noLoginThree, onclick);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            this.noLoginThree.setVisibility(noLoginThreeVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // status != null
        boolean statusJavaLangObjectNull = false;
        // status
        com.ixvivio.community.vm.MyWorkNewVM status = mStatus;



        // mStatus is read once, so the null check and the call see the same object; when no status
        // is set the click is ignored.
        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {


            status.createCommuntity();
        }
    }
}
