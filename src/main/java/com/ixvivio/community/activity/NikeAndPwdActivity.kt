/*
 * Collects a nickname and password for a new account and registers and logs the user in through a
 * LoginV3Vm that an earlier screen left in ItemShare. onCreate binds that view model and this
 * activity into the layout before the content view is set, and initView then wires the field
 * behaviour. After a successful registration, submit clears every other activity and opens
 * NewMainActivity. The back key and the close icon never leave directly: both open a confirmation
 * dialog.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.bind.clickDelay
import com.ixvivio.community.databinding.ActivityNikeAndPwdBinding
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.LoginV3Vm
import com.ixvivio.seestar.arch.BaseActivity

class NikeAndPwdActivity : BaseActivity() {

    /**
     * Inflated lazily, so the first access in onCreate creates it before setContentView uses its
     * root.
     */
    val binding by lazy {
        ActivityNikeAndPwdBinding.inflate(layoutInflater)
    }
    /**
     * Stays null if ItemShare holds no live view model; then the layout gets no vm and submit does
     * nothing.
     */
    var vm: LoginV3Vm? =null
    /**
     * Lifecycle provider tied to this activity, created only on first access.
     */
    val rxLife by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        ) as LifecycleProvider<Lifecycle.Event>
    }

    fun submit() {

        // The lambda passed to registerAndLogin shows a toast with the nickname and then replaces
        // the whole task stack with the main screen.
        vm?.registerAndLogin(this ){
            ToastUtils.show(vm?.nikeName?.get()  + getString(R.string.com_register_tip_register_success))
            // Finishes every activity except this one, so NewMainActivity starts with nothing
            // behind it; finish() then closes this screen too.
            ActivityManager.instance.finishActivityWithout(javaClass )
            val intent = Intent(this@NikeAndPwdActivity, NewMainActivity::class.java  )
            startActivity(intent)
            finish()

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding.ac exposes this activity to the layout so it can call members such as submit;
        // the view model is also kept in vm for code here.
        ItemShare.loginV3Vm?.get()?.also {binding.vm = it; vm=it; binding.ac = this }
        setContentView(binding.root)
        initView()
    }

    private fun initView() {

        // When checked, the password shows as plain text, otherwise it is masked.
        binding.toggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance();
            }else{
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance();
            }
            // Changing the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            binding.edtPassword.setSelection(binding.edtPassword.text.length);
        }

        // The label is shown only while its field has focus; INVISIBLE keeps its space so the
        // layout does not shift.
        binding.edtPhone.setOnFocusChangeListener{
             v, hasFocus ->
            if (hasFocus){
                binding.textView7.visibility=View.VISIBLE
            }else{
                binding.textView7.visibility=View.INVISIBLE
            }
         }
        binding.edtPassword.setOnFocusChangeListener{
                v, hasFocus ->
            if (hasFocus){
                binding.textView8.visibility=View.VISIBLE
            }else{
                binding.textView8.visibility=View.INVISIBLE
            }
        }
        binding.imageView8.clickDelay { closeBeforeActivity() }
    }

    /**
     * super is not called, so back never closes the screen without the confirmation dialog.
     */
    override fun onBackPressed() {
        closeBeforeActivity()
    }

    /**
     * On confirm, every activity except NewMainActivity and LoginV3Activity is finished, this one
     * included; cancel just dismisses the dialog.
     */
    fun closeBeforeActivity() {
        XPopuptwo.Builder(this).isDestroyOnDismiss(true).let { builder ->
            builder.asConfirm(null, getString(R.string.com_btn_un_register), getString(R.string.com_cancel), getString(R.string.com_exit),
                    {
                        ActivityManager.instance.finishActivityWithout(
                                NewMainActivity::class.java, LoginV3Activity::class.java)


                    }, { //取消

                    }, false, R.layout.dialog_common_two_btn).apply {
                        // Gives the dialog background 15dp corners, with the night or day colour
                        // chosen by the current dark mode.
                        callRadius = {
                            setRadius(
                                resources.getDimension(R.dimen.dp_15),
                                if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg
                            )
                        }
                    }.show()
        }

    }
}
