/*
 * Lets the user choose a new password after the reset code is verified. It reuses the LoginV3Vm
 * kept in ItemShare, so the code stored by the verify screen is still there for forgetSub. The
 * layout binding receives both that view model and this activity. Two toggles switch the password
 * fields between masked and plain text. Leaving by back or the close icon finishes every activity
 * except NewMainActivity and LoginV3Activity. A successful submit finishes all other activities
 * and opens NewMainActivity.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.bind.clickDelay
import com.ixvivio.community.databinding.ActivityForgetSetBinding
import com.ixvivio.community.vm.LoginV3Vm
import com.ixvivio.seestar.arch.BaseActivity

class ForgetSetActivity : BaseActivity() {
    val binding: ActivityForgetSetBinding by lazy {
        ActivityForgetSetBinding.inflate(layoutInflater)
    }
    val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    var vm: LoginV3Vm?=null
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If ItemShare yields no view model, vm stays null and submit returns Unit without sending
        // anything.
        ItemShare.loginV3Vm?.get()?.apply {
            binding.vm = this
            vm=this
            binding.ac = this@ForgetSetActivity
        }

        // The content view is set only after the binding variables are assigned.
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.toggleButton1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.edtPhone.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtPhone.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            //切换后将EditText光标置于末尾
            binding.edtPhone.text.let { binding.edtPhone.setSelection(it.length) }
        }
        binding.toggleButton2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            //切换后将EditText光标置于末尾
            binding.edtPassword.text.let { binding.edtPassword.setSelection(it.length) }
        }
        binding.imageView8.clickDelay {
            closeBeforeActivity()
        }
    }
    fun closeBeforeActivity(){
        ActivityManager.instance.finishActivityWithout( NewMainActivity::class.java, LoginV3Activity::class.java)
    }

    /**
     * super is not called, so back does not just finish this screen. It closes every activity
     * except the two kept ones.
     */
    override fun onBackPressed() {
        closeBeforeActivity()
    }

    fun submit()= vm?.forgetSub(this){
        // Every activity except this one is finished first. This one then starts NewMainActivity
        // and finishes itself.
        ActivityManager.instance.finishActivityWithout(javaClass)

        val intent = Intent(this, NewMainActivity::class.java)
        startActivity(intent)
        finish()
    }?:Unit
}
