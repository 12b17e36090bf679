/*
 * Lets the user set a password or change the current one, and sends the request to the server. The
 * bound fields are filled from the cached user first and are then refreshed by getUserInfo. mode
 * is 1 when the account has no password yet, so only a new password is needed, and 2 when it has
 * one, so the old password and a confirmation are also required. sub checks the inputs in a fixed
 * order and shows a toast for the first one that fails. When the server answers 200, it marks the
 * user as having a password and closes the screen.
 */
package com.ixvivio.community.vm

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle

import com.hjq.toast.ToastUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.UserInfoModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.base.BaseSetVm

import io.reactivex.functions.Consumer

class ModifyPasswordNewVM(val mContext: Context, val rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseSetVm(rxLife, mContext) {


    val phone = ObservableField<String>("")
    val email = ObservableField<String>("")
    val oldPw = ObservableField<String>("")
    val newPw = ObservableField<String>("")
    val repeatPw = ObservableField<String>("")
    val mode = ObservableInt(1)
    /**
     * Set to 2 when the user's mobile is empty and 1 otherwise.
     */
    val acctype = ObservableInt(1)

    var user: UserType? = null

    /**
     * Only the first user in the response is used. It replaces both the application's user and the
     * local one, and the fields are set again.
     */
    fun getUserInfo() {
        setData(
            ApiClient.getInstance().jsonApiService.getUserInfo(
                PreferenceHelper.getUserId(),
                "liked,dialog,wechat,facebook,dialogRead"
            ),
            success = Consumer {
                it.body()?.let { it1 ->
                    it1.first()?.let { type ->
                        AppApplication.getInstance().setUser(type)
                        user = type
                        user?.let { it2 -> setMyUser(it2) }
                    }
                }
            },
            fail = {
            }
        )
    }

    fun setMyUser(user: UserType) {
        phone.set(user.mobile ?: "")
        email.set(user.email ?: "")
        // A user with no password gets mode 1, the "set password" path in sub.
        mode.set(if (user.isHasPassword) 2 else 1)
        acctype.set(if (StringUtils.isEmpty(user.mobile)) 2 else 1)
    }


    /**
     * Inputs are trimmed before they are checked, so surrounding spaces never count toward the
     * 8–32 length. For example, " abc1234 " trims to 7 characters and is rejected.
     */
    fun sub() {
        val new = newPw.get()?.trim()
        val old = oldPw.get()?.trim()
        val rep = repeatPw.get()?.trim()
        val baseReq = BaseRequest<BaseData<UserInfoModel>>()
        val req = UserInfoModel()
        when (mode.get()) {
            // With no old password, the new password is also sent as its own confirmation.
            1 -> {
                if (TextUtils.isEmpty(new)) {
                    ToastUtils.show(mContext.getString(R.string.com_new_password_toast))
                    return
                } else if (TextUtils.isEmpty(new) || (new ?: "").length < 8 || (new ?: "").length > 32) {
                    ToastUtils.show(mContext.getString(R.string.com_tip_pwd_check_length_incorrect))
                    return
                }
                req.newPassword = new
                req.password_confirmation = new
            }
            // Checks run in this order: old password present, new password present, confirmation
            // present, new password length, then confirmation equal to new. Only the first failure
            // is shown.
            2 -> {
                if (TextUtils.isEmpty(old)) {
                    ToastUtils.show(mContext.getString(R.string.com_old_password_toast))
                    return
                } else if (TextUtils.isEmpty(new)) {
                    ToastUtils.show(mContext.getString(R.string.com_new_password_toast))
                    return
                } else if (rep.isNullOrEmpty()){
                    ToastUtils.show(mContext.getString(R.string.com_confirm_password_toast))
                    return
                }
                else if (TextUtils.isEmpty(new) || (new ?: "").length < 8 || (new ?: "").length > 32) {
                    ToastUtils.show(mContext.getString(R.string.com_tip_pwd_check_length_incorrect))
                    return
                }else if (rep != new) {
                    ToastUtils.show(mContext.getString(R.string.com_tip_pwd_not_same))
                    return
                }
                req.password = old
                req.newPassword = new
                req.password_confirmation = rep
            }
        }
        baseReq.data = BaseData<UserInfoModel>().apply {
            attributes = req
        }
        setData(
            ApiClient.getInstance().apiService.createuUserInfo(PreferenceHelper.getUserId(), baseReq),
            success = { r ->
                if (r.code() == HttpStatusCode.STATUS_200) {
                    val baseResponse = r.body()!! as BaseResponse
                    // Afterwards, the cached user counts as having a password, so the next
                    // setMyUser would choose mode 2.
                    user?.isHasPassword = true
                    ToastUtils.show(mContext.getString(R.string.com_passwordxsucc))
                    (mContext as Activity?)?.finish()
                } else {
                    ToastUtils.show(r.message())
                }
            },
            fail = {
            }
        )
    }

    /**
     * Placed after all the property initializers: Kotlin runs them in declaration order, and
     * setMyUser needs the fields to exist already. When user_2 is null, nothing is filled and
     * nothing is fetched.
     */
    init {
        user = AppApplication.getInstance().user_2
        user?.let {
            setMyUser(it)
            getUserInfo()
        }
    }
}
