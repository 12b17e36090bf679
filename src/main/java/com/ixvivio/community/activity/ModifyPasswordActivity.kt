/*
 * Lets a logged-in user change their password. initView fills in the stored login username, wires
 * the toolbar back button, and sets up the confirm button. The confirm handler stops until the old
 * password, new password and edtPhone fields are each non-blank after trimming. updateInfo then
 * puts the three trimmed values into a UserInfoModel, wraps it in BaseData and BaseRequest, and
 * hands the createuUserInfo call for the stored user id to BaseSetVm with a success consumer and
 * an error consumer. A 200 status shows a success toast and leaves the screen, and any other
 * status toasts the response message.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.databinding.ActivityModifyPasswordBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.UserInfoModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.functions.Consumer
import retrofit2.Response

class ModifyPasswordActivity : BaseActivity() {
    private val TAG =  this :: class.java.simpleName
    private lateinit var binding: ActivityModifyPasswordBinding
    /**
     * Built lazily from this activity's lifecycle, so it exists only once vm is first created,
     * which is the only place it is read.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    /**
     * Lazy, so BaseSetVm is first built inside updateInfo, after onCreate has finished and the
     * activity is fully set up.
     */
    val vm by lazy {
        BaseSetVm(rxLife, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be inflated before initView runs, because initView reads its views and the
        // lateinit property would throw if it were still unset.
        binding = ActivityModifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Pre-fills tvEmail with the login username kept in preferences.
        binding.tvEmail.setText(PreferenceHelper.getLoginUsername())
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        binding.edtOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val s1 = s.toString()
                if (s1.contains(" ")) {
                    val s2 = s?.toString()?.split(" ")
                    val stringBuffer = StringBuffer()
                    for (i in 0 until s2!!.size) {
                        stringBuffer.append(s2[i])
                    }

                } else if (s.toString().contains("\n")) {
                    val s2 = s?.toString()?.split("\n")
                    val stringBuffer = StringBuffer()
                    for (i in 0 until s2!!.size) {
                        stringBuffer.append(s2[i])
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.edtNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val s1 = s.toString()
                if (s1.contains(" ")) {
                    val s2 = s?.toString()?.split(" ")
                    val stringBuffer = StringBuffer()
                    for (i in 0 until s2!!.size) {
                        stringBuffer.append(s2[i])
                    }
                    binding.edtNewPassword.setText(stringBuffer.toString())
                    binding.edtNewPassword.setSelection(stringBuffer.length)

                } else if (s.toString().contains("\n")) {
                    val s2 = s?.toString()?.split("\n")
                    val stringBuffer = StringBuffer()
                    for (i in 0 until s2!!.size) {
                        stringBuffer.append(s2[i])
                    }
                    binding.edtNewPassword.setText(stringBuffer.toString())
                    binding.edtNewPassword.setSelection(stringBuffer.length)

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val s1 = s.toString()
                if (s1.contains(" ")) {
                    val s2 = s?.toString()?.split(" ")
                    val stringBuffer = StringBuffer()
                    for (i in 0 until s2!!.size) {
                        stringBuffer.append(s2[i])
                    }
                    binding.edtPhone.setText(stringBuffer.toString())
                    binding.edtPhone.setSelection(stringBuffer.length)

                } else if (s.toString().contains("\n")) {
                    val s2 = s?.toString()?.split("\n")
                    val stringBuffer = StringBuffer()
                    for (i in 0 until s2!!.size) {
                        stringBuffer.append(s2[i])
                    }
                    binding.edtPhone.setText(stringBuffer.toString())
                    binding.edtPhone.setSelection(stringBuffer.length)

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Checks run in field order and return at the first blank field, so at most one toast
        // appears. For example, old "abc" with new "   " shows com_newpassword and sends no
        // request.
        binding.btnConfirm.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {

                // Trimming first makes input that is only whitespace count as empty.
                if (binding.edtOldPassword.text.toString().trim().length == 0) {
                   ToastUtils.show(getString(com.ixvivio.community.R.string.com_expassword))
                    return
                }
                if (binding.edtNewPassword.text.toString().trim().length == 0) {
                   ToastUtils.show(getString(com.ixvivio.community.R.string.com_newpassword))
                    return
                }
                // edtPhone is the field whose value is sent as the password confirmation in
                // updateInfo.
                if (binding.edtPhone.text.toString().trim().length == 0) {
                    ToastUtils.show(getString(com.ixvivio.community.R.string.com_quepassword))
                    return
                }
                // updateInfo is reached only when all three trimmed fields are non-empty.
                updateInfo()
            }
        })
    }

    /**
     * Called only from the confirm handler after validation, so every value it trims here is
     * non-empty.
     */
    fun updateInfo() {
       val req = BaseRequest<BaseData<UserInfoModel>>()
        val userInfoModel =  UserInfoModel()
        // Each value is trimmed the same way as in the checks, so the text sent is exactly the
        // text that passed validation.
        userInfoModel.setPassword(binding.edtOldPassword.text.toString().trim())
        userInfoModel.setNewPassword(binding.edtNewPassword.text.toString().trim())
        userInfoModel.setPassword_confirmation(binding.edtPhone.text.toString().trim())
        val userInfoModelBaseData =  BaseData<UserInfoModel>()
        userInfoModelBaseData.attributes = userInfoModel
        // The request nests the model as req.data.attributes.
        req.data = userInfoModelBaseData
        // BaseSetVm receives the call together with both consumers, and the first consumer gets
        // the Retrofit Response, so it can read the status code.
        vm.setData(ApiClient.getInstance().apiService.createuUserInfo(PreferenceHelper.getUserId(), req
            ), Consumer { response ->
            if (response.code() == HttpStatusCode.STATUS_200) {
                val baseResponse = response.body()!!

                ToastUtils.show( getString(com.ixvivio.community.R.string.com_passwordxsucc))
                // Leaves through onBackPressed only after the success toast has been queued.
                this@ModifyPasswordActivity.onBackPressed()
            } else {
               // Any status other than 200, including other 2xx codes, shows the HTTP status
               // message as the toast.
               ToastUtils.show( response.message() )
            }

        }, Consumer { throwable ->
            throwable.printStackTrace()
            // The network toast appears only when getNetType returns 0. Otherwise the failure's
            // message is shown as the toast.
            if (NetStatusWatcherCompact.getNetType() == 0) {
               ToastUtils.show( getString(com.ixvivio.community.R.string.com_net))
            } else {
               ToastUtils.show( throwable.message ?: throwable.toString() )
            }
        })

    }
}
