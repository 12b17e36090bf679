/*
 * Shows a password-reset form whose phone number, email and mode are prefilled from intent extras
 * into a LoginV3Vm. The binding, lifecycle provider and vm are lazy and are first created in
 * onCreate. The layout gets both the vm and this activity, so submit, popBeforeNumber and
 * changeMode can be called from it. submit passes the vm's current fields to forget and, once that
 * succeeds, shares the vm through ItemShare before opening ForgetCodeVerV3Activity.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.community.activity.PhoneRegisterV3Activity.Companion.TYPE_EMAIL
import com.ixvivio.community.activity.PhoneRegisterV3Activity.Companion.TYPE_ID
import com.ixvivio.community.activity.PhoneRegisterV3Activity.Companion.TYPE_PHONE
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityPhoneForgetV3Binding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.pop.CustomBubbleAttachPopup
import com.ixvivio.community.vm.LoginV3Vm
import com.ixvivio.seestar.arch.BaseActivity
import java.lang.ref.WeakReference

class PhoneForgetV3Activity : BaseActivity() {
    val binding by lazy { ActivityPhoneForgetV3Binding.inflate(layoutInflater) }

    val rxLife by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    /**
     * The vm gets rxLife, the lifecycle provider built above from this activity.
     */
    val vm by lazy { LoginV3Vm(this, rxLife) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.jsonParam = intent.getStringExtra("PARAM_EXTRA")
        binding.vm = vm
        binding.ac = this
        setContentView(binding.root)
        val phoneNumber = intent.getStringExtra(TYPE_PHONE) ?: ""
        val email = intent.getStringExtra(TYPE_EMAIL) ?: ""
        vm.phoneNum.set(phoneNumber)
        vm.emailStr.set(email)
        // A missing type id falls back to "1", which sets mode false; any other value, even an
        // empty string, sets mode true.
        val typeId = intent.getStringExtra(TYPE_ID) ?: "1"
        if (typeId == "1") {
            vm.mode.set(false)
        } else {
            vm.mode.set(true)
        }
    }

    fun submit() {
        vm.forget(true, this) {
            // Only a weak reference is shared, so ItemShare does not keep the vm alive; it is set
            // before the next screen starts.
            ItemShare.loginV3Vm = WeakReference(vm)
            if (vm.mode.get()) {
                val intent = Intent(this, ForgetCodeVerV3Activity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, ForgetCodeVerV3Activity::class.java)
                startActivity(intent)
            }
        }

    }

    fun popBeforeNumber(view: View) {
        val popup = XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .atView(view)
            .isDarkTheme(true)
            .hasShadowBg(false)
            .asCustom(CustomBubbleAttachPopup(this).apply {
                // The picked string's first three characters become langueCode, so a shorter
                // string makes substring throw.
                callBack = {
                    vm.langueCode.set(it.substring(0, 3))
                    dismiss()
                }
            })
        popup.show()
    }

    fun changeMode() {
        // Flips mode each call, so the user can switch between the two modes after the extras have
        // set the first one.
        vm.mode.set(!vm.mode.get())
    }
}
