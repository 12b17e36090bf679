/*
 * Shows the code-entry step of a sign-up flow that checks either an email code or a phone code.
 * The screen reuses the LoginV3Vm held by ItemShare, binds it and this activity to the layout, and
 * calls doTimer with an empty input. When all digits are entered, onComplete checks the code
 * through the view model; on success it stores the code and opens NikeAndPwdActivity. Either
 * outcome clears the input. reCode asks the view model to send a new code.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.wynsbin.vciv.VerificationCodeInputView
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityPhoneCodeVerV3ActivityBinding
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.vm.LoginV3Vm
import com.ixvivio.seestar.arch.BaseActivity

open class PhoneCodeVerV3Activity :
    BaseActivity(),
    VerificationCodeInputView.OnInputListener {

    var vm: LoginV3Vm? = null

    val binding: ActivityPhoneCodeVerV3ActivityBinding by lazy {
        ActivityPhoneCodeVerV3ActivityBinding.inflate(layoutInflater)
    }

    val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If ItemShare holds no view model, vm stays null, and the timer, the resend and the code
        // check all do nothing.
        ItemShare.loginV3Vm?.get()?.let {
            binding.vm = it
            vm = it
            binding.ac = this
        }


        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        vm?.doTimer()
        binding.verificationcodeview2.clearCode()
    }

    /**
     * Calls register with true and the current mode. Only inside its callback is sendTime reset to
     * 60, the timer restarted and the input cleared.
     */
    open fun reCode(){
        vm?.let {
            it.register(true, it.mode.get()
            ){
                it.sendTime.set(60)
                it.doTimer()
                binding.verificationcodeview2.clearCode()
            }
        }
    }

    private fun initView() {
        binding.verificationcodeview2.setOnInputListener(this)
    }

    override fun onComplete(content: String?) {
        vm?.let {
            if(KeybordUtil.isSoftShowingtwo(this)){
                KeybordUtil.hideKeyboard(this)
            }

            // A mode of true selects the email check, and false selects the phone check.
            if (it.mode.get()) {
                it.checkEmailCode(content = content, mContext = this, call = {
                    it.code = content ?:""
                    val intent = Intent(this,NikeAndPwdActivity::class.java)
                    startActivity(intent)
                    binding.verificationcodeview2.clearCode()
                }, failed = {
                    binding.verificationcodeview2.clearCode()
                })
            }else{
                it.checkPhoneCode(content = content, mContext = this, call = {
                    it.code = content ?:""
                    val intent = Intent(this,NikeAndPwdActivity::class.java)
                    startActivity(intent)
                    binding.verificationcodeview2.clearCode()
                }, failed = {
                    binding.verificationcodeview2.clearCode()
                })
            }
        }

    }

    override fun onInput() {
    }

}
