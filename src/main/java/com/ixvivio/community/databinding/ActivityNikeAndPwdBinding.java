/*
 * Declares the view fields and two bindable variables, a LoginV3Vm and a NikeAndPwdActivity, for
 * the activity_nike_and_pwd layout. Static helpers create an instance by inflating that layout or
 * by binding an existing view. A concrete subclass implements setVm and setAc and decides how
 * these variables reach the views; the getters only return what was last stored.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.NikeAndPwdActivity;
import com.ixvivio.community.vm.LoginV3Vm;

public abstract class ActivityNikeAndPwdBinding extends ViewDataBinding {


    /**
     * Both variables start null. getVm and getAc return them as stored, so callers get null until
     * the setters run.
     */
    @Bindable
    protected LoginV3Vm mVm;
    @Bindable
    protected NikeAndPwdActivity mAc;

    /**
     * View references are final and assigned once in the constructor from the already-mapped
     * layout.
     */
    public final ImageView btnClear;
    public final TextView btnLogin;
    public final ImageView btnSetting;
    public final ConstraintLayout constraintLayout;
    public final EditText edtPassword;
    public final EditText edtPhone;
    public final ImageView imageView8;
    public final TextView textView4;
    public final TextView textView7;
    public final TextView textView8;
    public final ToggleButton toggleButton;

    protected ActivityNikeAndPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView btnClear, TextView btnLogin, ImageView btnSetting,
                                        ConstraintLayout constraintLayout, EditText edtPassword,
                                        EditText edtPhone, ImageView imageView8, TextView textView4,
                                        TextView textView7, TextView textView8,
                                        ToggleButton toggleButton) {
        // _localFieldCount is handed to ViewDataBinding, where it sizes the table of observable
        // registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.btnLogin = btnLogin;
        this.btnSetting = btnSetting;
        this.constraintLayout = constraintLayout;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.imageView8 = imageView8;
        this.textView4 = textView4;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.toggleButton = toggleButton;
    }

    public abstract void setVm(@Nullable LoginV3Vm Vm);

    @Nullable
    public LoginV3Vm getVm() {
        return mVm;
    }

    /**
     * Abstract like setVm, so the activity reference reaches the layout only through the concrete
     * binding.
     */
    public abstract void setAc(@Nullable NikeAndPwdActivity Ac);

    @Nullable
    public NikeAndPwdActivity getAc() {
        return mAc;
    }

    @NonNull
    public static ActivityNikeAndPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true and a non-null root, the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNikeAndPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNikeAndPwdBinding>inflateInternal(inflater, R.layout.activity_nike_and_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNikeAndPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNikeAndPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is not yet in any
        // hierarchy.
        return ViewDataBinding.<ActivityNikeAndPwdBinding>inflateInternal(inflater, R.layout.activity_nike_and_pwd, null, false, component);
    }

    public static ActivityNikeAndPwdBinding bind(@NonNull View view) {
        // Builds a binding around a view already inflated from activity_nike_and_pwd instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNikeAndPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNikeAndPwdBinding)bind(component, view, R.layout.activity_nike_and_pwd);
    }
}
