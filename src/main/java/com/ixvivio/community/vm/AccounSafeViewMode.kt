/*
 * Backs the account-security screen with bindable fields for the user's account text, password
 * flag and contact type, and opens the password-change or account-deletion screens. The user is
 * read lazily from the application, and assigning it only refreshes the bound fields, which init
 * does once at construction. Account deletion first reloads the user from the API and stores it on
 * the application before starting its screen.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.content.Intent

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.activity.ModifyPasswordNewActivity
import com.ixvivio.community.activity.delacc.DelAccountActivity
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.base.BaseSetVm

import io.reactivex.functions.Consumer

class AccounSafeViewMode(val mContext: Context, val rxLife: LifecycleProvider<Lifecycle.Event>) : BaseSetVm(rxLife, mContext) {
    val hasPassword = ObservableBoolean(false)
    val txtAccount = ObservableField<String>("")

    /**
     * Set to 1 when the user has a mobile number and 2 otherwise; it holds 0 only until init runs.
     */
    val changeType = ObservableInt(0)
    /**
     * The application user is read once and then cached, so the getter keeps returning that first
     * value.
     */
    private val userLazy = lazy {
        AppApplication.getInstance().user_2
    }
    var user: UserType
        get() {
            return userLazy.value
        }
        // Only refreshes the bound fields; the user itself is read from the application
        set(value) {
            txtAccount.set(StringUtils.empty(value.mobile, value.email))
            hasPassword.set(value.isHasPassword)
            changeType.set(if (!StringUtils.isEmpty(value.mobile)) 1 else 2)
        }

    init {
        // The self-assignment runs the setter, so the bound fields start from the application's
        // user.
        user = user
    }

    fun toChangePw() {
        mContext.startActivity(Intent(mContext, ModifyPasswordNewActivity::class.java))
    }

    fun toDelAccount() {
        getUserInfo {
            mContext.startActivity(Intent(mContext, DelAccountActivity::class.java))
        }
    }

    fun getUserInfo(call: () -> Unit) {
        setData(ApiClient.getInstance().jsonApiService.getUserInfo(PreferenceHelper.getUserId(), "liked,dialog,wechat,facebook,dialogRead"), Consumer {
            // The callback runs only when the body has a first element; an empty or missing body
            // skips it.
            it.body()?.first()?.let {
                AppApplication.getInstance().setUser(it)
                call()
            }
        }, null, null, false, {}, true)
    }
}
