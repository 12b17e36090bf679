/*
 * Binding variant of the phone-code verification screen: resending goes through bindSendMsg and
 * restarts a 60-second countdown, and a completed code is sent with subBindData, whose callback
 * opens NewMainActivity.
 */
package com.ixvivio.community.activity

import android.app.Activity
import android.content.Intent
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.util.yyUtil.KeybordUtil

class BindCodeVerV3Activity : PhoneCodeVerV3Activity() {
    override fun reCode() {
        vm?.apply {
            bindSendMsg(true, getThirdTypeStr(thirdType)) {
                sendTime.set(60)
                doTimer()
                binding.verificationcodeview2.clearCode()
            }
        }
    }

    override fun onComplete(content: String?) {
        vm?.apply {
            if (KeybordUtil.isSoftShowingtwo(this@BindCodeVerV3Activity as Activity)) {
                KeybordUtil.hideKeyboard(this@BindCodeVerV3Activity as Activity)
            }
            subBindData(content) {
                // Other screens are closed through ActivityManager, leaving this one, which
                // finishes itself only after starting NewMainActivity.
                ActivityManager.instance.finishActivityWithout(this@BindCodeVerV3Activity::class.java)
                val intent = Intent(this@BindCodeVerV3Activity, NewMainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }
}
