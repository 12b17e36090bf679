/*
 * Shows a registration form prefilled from intent extras, whose keys are the companion constants
 * that PhoneForgetV3Activity also reads. The activity keeps its own registerMode flag, separate
 * from the vm's mode. The layout calls gotoRegister to flip it. submit sends the user-protocol
 * checkbox state and registerMode to the vm's register call. Only after that succeeds is
 * registerMode copied into vm.mode, the vm shared weakly through ItemShare and
 * PhoneCodeVerV3Activity started. The binding, lifecycle provider and vm are lazy and are first
 * created in onCreate.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityPhoneRegisterV3Binding
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.pop.CustomBubbleAttachPopup
import com.ixvivio.community.vm.LoginV3Vm
import com.ixvivio.seestar.arch.BaseActivity
import java.lang.ref.WeakReference

class PhoneRegisterV3Activity : BaseActivity() {
    companion object {
        /**
         * Extra keys: TYPE_ID selects the mode, TYPE_PHONE and TYPE_EMAIL carry the prefilled
         * fields.
         */
        const val TYPE_ID = "typeid"
        const val TYPE_PHONE = "type_phone"
        const val TYPE_EMAIL = "type_email"
    }

    val rxLife by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val binding by lazy { ActivityPhoneRegisterV3Binding.inflate(layoutInflater) }
    val vm by lazy { LoginV3Vm(this, rxLife) }

    /**
     * Holds the mode for this screen only, starting false; the vm sees it only through the
     * register call and the copy made in submit.
     */
    val registerMode: ObservableBoolean by lazy {
        ObservableBoolean(
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        vm.jsonParam = intent.getStringExtra("PARAM_EXTRA")
        binding.vm = vm
        binding.ac = this
        // Without the extra the id is "1" and registerMode stays false; any other string, such as
        // "2", sets it true.
        val registerId = intent.getStringExtra(TYPE_ID) ?: "1"
        val phoneNumber = intent.getStringExtra(TYPE_PHONE) ?: ""
        val email = intent.getStringExtra(TYPE_EMAIL) ?: ""
        vm.phoneNum.set(phoneNumber)
        vm.emailStr.set(email)

        if (registerId == "1") {
            registerMode.set(false)

        } else {
            registerMode.set(true)
        }
        initView()
        initData()
    }

    private fun initView() {
        val changeLanguageChild = binding.btnUserProtocol
        initUserProtocol(changeLanguageChild)
    }

    fun popBeforeNumber(view: View) {
        // The popup gets 0 when UiUtils.isChinese is true and 1 otherwise.
        val isCn = UiUtils.isChinese(this)
        val popup = XPopuptwo.Builder(this)
                .isDestroyOnDismiss(true)
                .atView(view)
                .isDarkTheme(true)
                .hasShadowBg(false)
                .asCustom(CustomBubbleAttachPopup(this, if (isCn) 0 else 1).apply {
                    // The first three characters of the picked string go into langueCode; a string
                    // shorter than three makes substring throw.
                    callBack = {
                        vm.langueCode.set(it.substring(0, 3))
                        dismiss()
                    }
                })
        popup.show()
    }

    fun submit() {
        val protocol = vm.userProtocolCheck.get()
        vm.register(protocol, registerMode.get(), this) {
            // vm.mode only takes registerMode here, after register succeeds, so toggling
            // registerMode earlier leaves the vm's mode untouched.
            vm.mode.set(registerMode.get())
            ItemShare.loginV3Vm = WeakReference(vm)
            if (registerMode.get()) {
                val intent = Intent(this, PhoneCodeVerV3Activity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, PhoneCodeVerV3Activity::class.java)
                startActivity(intent)
            }
        }
    }

    fun gotoRegister() {
        // Each call flips registerMode; the next submit passes the new value to register.
        registerMode.set(!registerMode.get())
    }

    private fun initData() {

    }


}
