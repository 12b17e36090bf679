/*
 * Declares the typed binding for the activity_phonevercode layout. It holds final references to
 * the layout's views and keeps the bindable PhoneLoginViewModel. Its static inflate and bind
 * factories all pass this layout id to ViewDataBinding. A concrete subclass supplies setVmPhone
 * and the logic that pushes view-model values into the views.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.PhoneLoginViewModel;

/**
 * Abstract, so that the concrete binding created at inflate time supplies the expression
 * evaluation; callers use these public view fields in place of findViewById.
 */
public abstract class ActivityPhonevercodeBinding extends ViewDataBinding {

    public final TextView alreadleIn;

    public final Button btnClose;

    public final TextView btnConfirm;

    public final Button btnSetting;

    public final TextView btnUserProtocol;

    public final TextView btnemConfirm;

    public final AppCompatCheckBox cbUserProtocol;

    public final EditText edtEmail;

    public final EditText edtPhone;

    public final LinearLayout layEmailInput;

    public final LinearLayout layPhoneInput;

    public final ConstraintLayout topbackLin;

    public final TextView tvPhone;

    public final TextView tvtvOne;

    public final TextView tvtvTwo;

    public final LinearLayout yueduLin;

    /**
     * Read by getVmPhone and null until the concrete subclass assigns it.
     */
    @Bindable
    protected PhoneLoginViewModel mVmPhone;

    /**
     * _localFieldCount goes to the base class as the number of observable slots. The views are
     * stored exactly as passed, in the order the subclass extracts them from its bindings array.
     */
    protected ActivityPhonevercodeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView alreadleIn, Button btnClose, TextView btnConfirm,
            Button btnSetting, TextView btnUserProtocol, TextView btnemConfirm,
            AppCompatCheckBox cbUserProtocol, EditText edtEmail, EditText edtPhone,
            LinearLayout layEmailInput, LinearLayout layPhoneInput, ConstraintLayout topbackLin,
            TextView tvPhone, TextView tvtvOne, TextView tvtvTwo, LinearLayout yueduLin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadleIn = alreadleIn;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.btnSetting = btnSetting;
        this.btnUserProtocol = btnUserProtocol;
        this.btnemConfirm = btnemConfirm;
        this.cbUserProtocol = cbUserProtocol;
        this.edtEmail = edtEmail;
        this.edtPhone = edtPhone;
        this.layEmailInput = layEmailInput;
        this.layPhoneInput = layPhoneInput;
        this.topbackLin = topbackLin;
        this.tvPhone = tvPhone;
        this.tvtvOne = tvtvOne;
        this.tvtvTwo = tvtvTwo;
        this.yueduLin = yueduLin;
    }

    /**
     * Implemented by the concrete binding, which stores the view model and schedules a rebind.
     */
    public abstract void setVmPhone(@Nullable PhoneLoginViewModel vmPhone);

    @Nullable
    public PhoneLoginViewModel getVmPhone() {
        return mVmPhone;
    }

    /**
     * Uses the default DataBindingComponent and inflates without a parent, so the root gets no
     * layout params from a container.
     */
    @NonNull
    public static ActivityPhonevercodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhonevercodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPhonevercodeBinding>inflateInternal(inflater, R.layout.activity_phonevercode, null, false, component);
    }

    /**
     * With attachToRoot true, the inflated view is added to root; either way the binding for the
     * inflated layout is returned.
     */
    @NonNull
    public static ActivityPhonevercodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhonevercodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhonevercodeBinding>inflateInternal(inflater, R.layout.activity_phonevercode, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view hierarchy using this layout id instead of inflating a new
     * one; it uses the default component.
     */
    @NonNull
    public static ActivityPhonevercodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhonevercodeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityPhonevercodeBinding)bind(component, view, R.layout.activity_phonevercode);
    }
}
