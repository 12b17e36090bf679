/*
 * Declares the nineteen views of the activity_login layout as public final fields for direct use,
 * with no bindable variables. Static factories either inflate activity_login or bind an existing
 * view to it. The concrete subclass finds each view and passes it to the constructor in the order
 * shown.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClear;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final TextView btnCreateAccount;
    @NonNull
    public final TextView btnEmailLogin;
    @NonNull
    public final TextView btnForgotPassword;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final Button btnSetting;
    @NonNull
    public final TextView btnUserProtocol;
    @NonNull
    public final AppCompatCheckBox cbUserProtocol;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtPhone;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ConstraintLayout layEmailInput;
    @NonNull
    public final ConstraintLayout layPhoneInput;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ToggleButton toggleButton;
    @NonNull
    public final TextView tvPhone;

    /**
     * Arguments must arrive in declaration order, since each is assigned to the field of the same
     * name. The subclass picks each from its slot in the bindings array; for example, btnClear
     * comes from slot 12.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClear,
                                   Button btnClose, TextView btnCreateAccount, TextView btnEmailLogin,
                                   TextView btnForgotPassword, TextView btnLogin, Button btnSetting,
                                   TextView btnUserProtocol, AppCompatCheckBox cbUserProtocol,
                                   ConstraintLayout constraintLayout, EditText edtEmail, EditText edtPassword,
                                   EditText edtPhone, ImageView ivLogo, ConstraintLayout layEmailInput,
                                   ConstraintLayout layPhoneInput, LinearLayout linearLayout,
                                   ToggleButton toggleButton, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.btnClose = btnClose;
        this.btnCreateAccount = btnCreateAccount;
        this.btnEmailLogin = btnEmailLogin;
        this.btnForgotPassword = btnForgotPassword;
        this.btnLogin = btnLogin;
        this.btnSetting = btnSetting;
        this.btnUserProtocol = btnUserProtocol;
        this.cbUserProtocol = cbUserProtocol;
        this.constraintLayout = constraintLayout;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.ivLogo = ivLogo;
        this.layEmailInput = layEmailInput;
        this.layPhoneInput = layPhoneInput;
        this.linearLayout = linearLayout;
        this.toggleButton = toggleButton;
        this.tvPhone = tvPhone;
    }

    /**
     * Inflates activity_login under the given parent using the default binding component; with
     * attachToRoot false, the parent only supplies layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit component; the non-deprecated forms delegate here.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.ixvivio.community.R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and must be
     * attached by the caller.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.ixvivio.community.R.layout.activity_login, null, false, component);
    }

    /**
     * Binds an already inflated activity_login hierarchy using the default component.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library's bind returns a general binding type, so the result is cast to
     * ActivityLoginBinding.
     */
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, com.ixvivio.community.R.layout.activity_login);
    }
}
