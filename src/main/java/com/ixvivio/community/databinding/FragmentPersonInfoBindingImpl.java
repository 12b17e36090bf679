/*
 * Binds a scrolling personal-info screen to a PersonalInfoNewVm and a PersonInfoFragment. Ten
 * observable fields of the view model fill text views and the background and header images, and
 * four of them also show or hide a row depending on whether their text is empty. Six clickable
 * views forward taps to methods on the view model or the fragment. All pending work is kept in the
 * single mDirtyFlags bit set: the setters, onFieldChange and invalidateAll set bits under the
 * instance lock, and executeBindings takes and clears them, then recomputes and writes only the
 * parts whose bits are present. Bits 0x1 to 0x200 stand for the ten observables, 0x400 for a new
 * vm, 0x800 for a new fragment and 0x1000 for a full refresh, while click handling ignores the
 * bits and reads the current vm or fragment at the moment of the tap.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.util.UiUtils;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class FragmentPersonInfoBindingImpl extends FragmentPersonInfoBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression; their slots in the bindings array, 19 and
        // 20, are handed to the superclass constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView24, 19);
        sViewsWithIds.put(R.id.textView23, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * The six callback fields hold listeners numbered 1 to 6. The field suffix does not match the
     * source id (mCallback148 carries id 1), so when wiring views, go by the id given in the
     * constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;

    public FragmentPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 21 slots, indices 0 to 20: the bound views at 0 to 18 and
        // the two id-only views at 19 and 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding tracks, matching registration indices
        // 0 to 9 in executeBindings. Slots 1 and 2 become imageView15 and ivHeadPortrait, and
        // slots 20 and 19 are the id-only views from the static block.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Each view already collected into the bindings array has its tag set to null; the root
        // view gets its tag from setRootTag afterwards.
        this.imageView15.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // These source ids must stay equal to the case labels in _internalCallbackOnClick, or a
        // tap reaches the wrong handler or none.
        mCallback152 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback149 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback153 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback150 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback151 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        // Sets only the full-refresh bit, so the first pass reads every field and attaches the
        // click listeners, which no other bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 is part of every mask in
                // executeBindings, so any other pending bit would add nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a fragment-only change (0x800), which makes
            // executeBindings run without updating any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the binding untouched and return false. A value of the wrong type for
        // vm or fg fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.PersonalInfoNewVm) variable);
        }
        else if (BR.fg == variableId) {
            setFg((com.ixvivio.community.fragment.user.PersonInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.PersonalInfoNewVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x400 is in every field mask, so a new vm makes the next pass re-read all ten
            // observables and move each registration to the new vm's fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setFg(@Nullable com.ixvivio.community.fragment.user.PersonInfoFragment Fg) {
        this.mFg = Fg;
        synchronized(this) {
            // 0x800 appears in no mask of executeBindings. The fragment is only read when a click
            // arrives, so this rebind changes no view.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.fg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings gives to updateRegistration, and bit n is
        // 1 << n. So case 0 is gender and marks 0x1, and case 9 is CountryNameOld and marks 0x200;
        // a new observable needs a matching index, case and mask bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGender((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmWxStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmBgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSignStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmNikeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmFbStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmHeadUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmCountryNameOld((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Indices outside 0 to 9 are never registered here, so they report no change.
        return false;
    }
    /**
     * Only a whole-value notification (fieldId BR._all) marks the slot dirty and returns true; any
     * other property id returns false and leaves the bits as they are. The nine methods below
     * follow the same rule, each with its own bit.
     */
    private boolean onChangeVmGender(androidx.databinding.ObservableInt VmGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWxStr(androidx.databinding.ObservableField<java.lang.String> VmWxStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMobile(androidx.databinding.ObservableField<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBgUrl(androidx.databinding.ObservableField<java.lang.String> VmBgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSignStr(androidx.databinding.ObservableField<java.lang.String> VmSignStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNikeName(androidx.databinding.ObservableField<java.lang.String> VmNikeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFbStr(androidx.databinding.ObservableField<java.lang.String> VmFbStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeadUrl(androidx.databinding.ObservableField<java.lang.String> VmHeadUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryNameOld(androidx.databinding.ObservableField<java.lang.String> VmCountryNameOld, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed together inside the lock, so a field that changes while
        // views are being written sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm and mFg once fixes the objects used for this whole pass, even if a setter
        // runs meanwhile.
        com.ixvivio.community.vm.PersonalInfoNewVm Vm = mVm;
        java.lang.String vmWxStrGet = null;
        java.lang.String vmMobileGet = null;
        java.lang.String vmBgUrlGet = null;
        java.lang.String vmGenderIntGet = null;
        int vmWxStrIsNotEmptyVisibilityMboundView7AndroidViewViewGoneViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> VmMobile = null;
        androidx.databinding.ObservableField<java.lang.String> VmBgUrl = null;
        int vmMobileIsNotEmptyVisibilityMboundView3AndroidViewViewGoneViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> VmWxStr = null;
        androidx.databinding.ObservableInt VmGender = null;
        int vmFbStrIsNotEmptyVisibilityMboundView9AndroidViewViewGoneViewVISIBLE = 0;
        int vmEmailIsNotEmptyVisibilityMboundView5AndroidViewViewGoneViewVISIBLE = 0;
        java.lang.String vmEmailGet = null;
        java.lang.String fbStr = null;
        androidx.databinding.ObservableField<java.lang.String> VmSignStr = null;
        com.ixvivio.community.fragment.user.PersonInfoFragment Fg = mFg;
        androidx.databinding.ObservableField<java.lang.String> VmFbStr = null;
        androidx.databinding.ObservableField<java.lang.String> VmCountryNameOld = null;
        java.lang.String countryNameOldGet = null;
        java.lang.String signStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmHeadUrl = null;
        androidx.databinding.ObservableField<java.lang.String> VmEmail = null;
        androidx.databinding.ObservableField<java.lang.String> VmNikeName = null;
        java.lang.String headUrlGet = null;
        java.lang.String nikeNameGet = null;

        // 0x17ff covers the ten field bits, the vm bit and the full-refresh bit, but not 0x800. A
        // pass triggered only by setFg therefore reads nothing, and since no later mask holds
        // 0x800 either, it writes nothing.
        if ((dirtyFlags & 0x17ffL) != 0) {

            // Each block's mask is its field bit plus 0x400 and 0x1000. For example, an email
            // change sets 0x100, which matches only 0x1500, so only the email row is recomputed.
            if ((dirtyFlags & 0x1401L) != 0) {
                if (Vm != null) {
                    // read vm.gender
                    VmGender = Vm.getGender();
                }
                // Called even when VmGender is null, so slot 0 always follows the current vm's
                // field, and follows none when vm is null.
                updateRegistration(0, VmGender);

                // read vm.gender.get(), 0 when the field is missing
                vmGenderIntGet = UiUtils.INSTANCE.getSex(VmGender != null ? VmGender.get() : 0);
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                if (Vm != null) {
                    // read vm.wxStr
                    VmWxStr = Vm.getWxStr();
                }
                updateRegistration(1, VmWxStr);

                // A null field and a null string both count as length 0 below, so an absent or
                // empty value hides mboundView7 with GONE, while a value such as "abc" (length 3)
                // shows it with VISIBLE.
                if (VmWxStr != null) {
                    // read vm.wxStr.get()
                    vmWxStrGet = VmWxStr.get();
                }

                // read vm.wxStr.get().length()
                vmWxStrIsNotEmptyVisibilityMboundView7AndroidViewViewGoneViewVISIBLE = ((vmWxStrGet != null ? vmWxStrGet.length() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                if (Vm != null) {
                    // read vm.mobile
                    VmMobile = Vm.getMobile();
                }
                updateRegistration(2, VmMobile);

                if (VmMobile != null) {
                    // read vm.mobile.get()
                    vmMobileGet = VmMobile.get();
                }

                // read vm.mobile.get().length()
                vmMobileIsNotEmptyVisibilityMboundView3AndroidViewViewGoneViewVISIBLE = ((vmMobileGet != null ? vmMobileGet.length() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The background URL, like the header URL, nickname, signature and country name, only
            // feeds a setter and has no visibility rule.
            if ((dirtyFlags & 0x1408L) != 0) {
                if (Vm != null) {
                    // read vm.bgUrl
                    VmBgUrl = Vm.getBgUrl();
                }
                updateRegistration(3, VmBgUrl);

                if (VmBgUrl != null) {
                    // read vm.bgUrl.get()
                    vmBgUrlGet = VmBgUrl.get();
                }
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                if (Vm != null) {
                    // read vm.signStr
                    VmSignStr = Vm.getSignStr();
                }
                updateRegistration(4, VmSignStr);

                if (VmSignStr != null) {
                    // read vm.signStr.get()
                    signStrGet = VmSignStr.get();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                if (Vm != null) {
                    // read vm.nikeName
                    VmNikeName = Vm.getNikeName();
                }
                updateRegistration(5, VmNikeName);

                if (VmNikeName != null) {
                    // read vm.nikeName.get()
                    nikeNameGet = VmNikeName.get();
                }
            }
            // The FbStr text drives two views: mboundView10 shows it, and its length sets
            // mboundView9's visibility.
            if ((dirtyFlags & 0x1440L) != 0) {
                if (Vm != null) {
                    // read vm.FbStr
                    VmFbStr = Vm.getFbStr();
                }
                updateRegistration(6, VmFbStr);

                if (VmFbStr != null) {
                    // read vm.FbStr.get()
                    fbStr = VmFbStr.get();
                }

                // read vm.FbStr.get().length()
                vmFbStrIsNotEmptyVisibilityMboundView9AndroidViewViewGoneViewVISIBLE = ((fbStr != null ? fbStr.length() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                if (Vm != null) {
                    // read vm.headUrl
                    VmHeadUrl = Vm.getHeadUrl();
                }
                updateRegistration(7, VmHeadUrl);

                if (VmHeadUrl != null) {
                    // read vm.headUrl.get()
                    headUrlGet = VmHeadUrl.get();
                }
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                if (Vm != null) {
                    // read vm.email
                    VmEmail = Vm.getEmail();
                }
                updateRegistration(8, VmEmail);

                if (VmEmail != null) {
                    // read vm.email.get()
                    vmEmailGet = VmEmail.get();
                }

                // read vm.email.get().length()
                vmEmailIsNotEmptyVisibilityMboundView5AndroidViewViewGoneViewVISIBLE = ((vmEmailGet != null ? vmEmailGet.length() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                if (Vm != null) {
                    // read vm.CountryNameOld
                    VmCountryNameOld = Vm.getCountryNameOld();
                }
                updateRegistration(9, VmCountryNameOld);

                if (VmCountryNameOld != null) {
                    // read vm.CountryNameOld.get()
                    countryNameOldGet = VmCountryNameOld.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1408L) != 0) {
            // vmBgUrlGet is still null here when vm or its bgUrl field is null, and that null is
            // passed on to com_image_url as is.
            DatabindKt.com_image_url(this.imageView15, vmBgUrlGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            DatabindKt.com_header_url(this.ivHeadPortrait, headUrlGet);
        }
        // Listeners are attached only on a full refresh, which in the shown code comes from the
        // constructor's invalidateAll. Replacing the vm or fragment later needs no reattachment,
        // because the callbacks look up mVm and mFg when tapped.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Pairing of view and source id: imageView15 1, ivHeadPortrait 2, mboundView11 3,
            // mboundView13 4, mboundView15 5 and mboundView17 6.
            DatabindKt.bind_clickDelay(this.imageView15, mCallback148);
            DatabindKt.bind_clickDelay(this.ivHeadPortrait, mCallback149);
            DatabindKt.bind_clickDelay(this.mboundView11, mCallback150);
            DatabindKt.bind_clickDelay(this.mboundView13, mCallback151);
            DatabindKt.bind_clickDelay(this.mboundView15, mCallback152);
            DatabindKt.bind_clickDelay(this.mboundView17, mCallback153);
        }
        // Writes use the same masks as the reads above. A view is touched only when its value was
        // recomputed in this pass; otherwise the local would still hold its null or 0 default and
        // would blank the view.
        if ((dirtyFlags & 0x1440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, fbStr);
            this.mboundView9.setVisibility(vmFbStrIsNotEmptyVisibilityMboundView9AndroidViewViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            this.mboundView7.setVisibility(vmWxStrIsNotEmptyVisibilityMboundView7AndroidViewViewGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmWxStrGet);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, nikeNameGet);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmGenderIntGet);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            this.mboundView5.setVisibility(vmEmailIsNotEmptyVisibilityMboundView5AndroidViewViewGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmEmailGet);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, countryNameOldGet);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, signStrGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            this.mboundView3.setVisibility(vmMobileIsNotEmptyVisibilityMboundView3AndroidViewViewGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMobileGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. Ids without a
        // case fall through and the tap is ignored.
        switch(sourceId)
        {
            case 1: {
                // Vm != null
                boolean VmPersonInfoFragmentClickBgJavaLangObjectNull = false;
                // mVm is read at tap time, so a tap before setVm or after setVm(null) does
                // nothing.
                com.ixvivio.community.vm.PersonalInfoNewVm Vm = mVm;

                VmPersonInfoFragmentClickBgJavaLangObjectNull = (Vm) != (null);
                if (VmPersonInfoFragmentClickBgJavaLangObjectNull) {

                    Vm.callUpBg();
                }
                break;
            }
            case 2: {
                // Vm != null
                boolean VmVmJavaLangObjectNull = false;
                com.ixvivio.community.vm.PersonalInfoNewVm Vm = mVm;

                VmVmJavaLangObjectNull = (Vm) != (null);
                if (VmVmJavaLangObjectNull) {

                    Vm.callUpHeader();
                }
                break;
            }
            case 3: {
                // Fg != null
                boolean FgEditNickNameJavaLangObjectNull = false;
                // Cases 3 to 6 depend on the fragment in the same way; with no fragment set, taps
                // on mboundView11, 13, 15 and 17 are dropped.
                com.ixvivio.community.fragment.user.PersonInfoFragment Fg = mFg;

                FgEditNickNameJavaLangObjectNull = (Fg) != (null);
                if (FgEditNickNameJavaLangObjectNull) {

                    Fg.editNickName();
                }
                break;
            }
            case 4: {
                // Fg != null
                boolean FgEditSexJavaLangObjectNull = false;
                com.ixvivio.community.fragment.user.PersonInfoFragment Fg = mFg;

                FgEditSexJavaLangObjectNull = (Fg) != (null);
                if (FgEditSexJavaLangObjectNull) {

                    Fg.editGender();
                }
                break;
            }
            case 5: {
                // Fg != null
                boolean FgOnClickJavaLangObjectNull = false;
                com.ixvivio.community.fragment.user.PersonInfoFragment Fg = mFg;

                FgOnClickJavaLangObjectNull = (Fg) != (null);
                if (FgOnClickJavaLangObjectNull) {

                    // Source 5 comes from mboundView15, the row whose text mboundView16 shows
                    // CountryNameOld.
                    Fg.editCounty();
                }
                break;
            }
            case 6: {
                // Fg != null
                boolean FgEdiSgeJavaLangObjectNull = false;
                com.ixvivio.community.fragment.user.PersonInfoFragment Fg = mFg;

                FgEdiSgeJavaLangObjectNull = (Fg) != (null);
                if (FgEdiSgeJavaLangObjectNull) {

                    Fg.editSignTxt();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
