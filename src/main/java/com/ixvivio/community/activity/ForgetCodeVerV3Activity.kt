/*
 * Verifies the code sent for a password reset by email or phone, then moves on to
 * ForgetSetActivity. A resend restarts the countdown. A completed entry is checked on the channel
 * that the view model's mode selects. Both methods return Unit and do nothing when vm is null.
 */
package com.ixvivio.community.activity

import android.content.Intent
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.vm.LoginV3Vm

class ForgetCodeVerV3Activity : PhoneCodeVerV3Activity() {

    override fun reCode() =
        vm?.let {
            // The true argument and this activity go to forget. The callback runs after a resend
            // succeeds. It sets sendTime back to 60, restarts the timer and clears the digits
            // already typed.
            it.forget(true, this) {
                it.sendTime.set(60)
                it.doTimer()
                binding.verificationcodeview2.clearCode()
            }
        } ?: Unit

    override fun onComplete(content: String?) = vm?.let {
        if (KeybordUtil.isSoftShowingtwo(this))
            KeybordUtil.hideKeyboard(this)
        // When mode is true the code is checked by email, otherwise by phone, both under the
        // "reset_pwd" purpose.
        if (it.mode.get()) {
            it.checkEmailCode("reset_pwd", content,this, {
                // The verified code is stored on the shared view model so the next screen can
                // submit it.
                it.code = content.orEmpty()
                val intent = Intent(this, ForgetSetActivity::class.java)
                startActivity(intent)
                binding.verificationcodeview2.clearCode()

            }, {
                binding.verificationcodeview2.clearCode()
            })
        } else {
            it.checkPhoneCode("reset_pwd", content,this, {
                it.code = content.orEmpty()
                val intent = Intent(this, ForgetSetActivity::class.java)
                startActivity(intent)
                binding.verificationcodeview2.clearCode()


            }, {
                binding.verificationcodeview2.clearCode()

            })
        }
    } ?: Unit
}
