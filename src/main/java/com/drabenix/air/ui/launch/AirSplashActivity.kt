/*
 * Gates app launch on privacy consent, then waits three seconds and opens AirPartActivity.
 * initView calls checkIfAcceptPolicy: if consent is stored or the environment isn't Chinese,
 * timerRedirect starts the ad SDK and schedules redirect; otherwise the policy dialog is shown.
 * Accepting stores consent and starts the same timer, while declining opens a second dialog whose
 * cancel finishes the activity. redirect applies the saved or system language before launching the
 * next screen.
 */
package com.drabenix.air.ui.launch

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ThreadUtils
import com.hjq.language.MultiLanguages
import com.norsarex.ad.ZAdSdk
import com.norsarex.community.base.ktx.mContext
import com.drabenix.air.AirConst
import com.drabenix.air.AirPartActivity
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ActivityAirSplashBinding
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import com.drabenix.astronet.util.AppUtil
import com.ixvivio.baselibrary.widget.CustomDialog
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.SPHelper
import com.drabenix.umenglib.UmengApi

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AirSplashActivity : BaseCommunityActivity<ActivityAirSplashBinding>() {

    /**
     * First consent dialog; the second dialog's cancel button also dismisses it before the
     * activity finishes.
     */
    private var policyAskDialog: CustomDialog? = null
    private var policySecondAskDialog: CustomDialog? = null

    override fun initView() {
        super.initView()
        checkIfAcceptPolicy()
    }

    //3s计时之后跳转
    private fun timerRedirect(){
        // In this activity the ad SDK is initialized only here, after consent is stored or when
        // the environment isn't Chinese.
        ZAdSdk.init(mContext)
        lifecycleScope.launch() {
            // Runs in lifecycleScope, so if the activity is destroyed during the delay, redirect
            // never runs.
            delay(3000)
            redirect()
        }
    }

    private fun redirect() {
        // A saved "zh" forces Locale.CHINA and "en" forces English; null or any other value falls
        // back to the system language, where a zh-TW system still gets Locale.CHINA and, for
        // example, fr clears the override.
        val savedAppLanguage = PreferenceHelper.getLANGE() ?: ""
        if ("zh" == savedAppLanguage) {
            MultiLanguages.setAppLanguage(this, Locale.CHINA)
        } else if ("en" == savedAppLanguage) {
            MultiLanguages.setAppLanguage(this, Locale.ENGLISH)
        } else {
            val sysLang = MultiLanguages.getSystemLanguage()
            if (sysLang.language.startsWith("zh")) { //regard chinese as standard
                MultiLanguages.setAppLanguage(this, Locale.CHINA)
            } else {
                MultiLanguages.clearAppLanguage(this)
            }
        }
        Log.e("DHY__0","======> HermesEventBus.init() @Air启动页")
        // An exception from launch or finish is printed, and the splash then stays open.
        ThreadUtils.runOnUiThread {
            try {
                AirPartActivity.launch(this)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun checkIfAcceptPolicy() {
        val privacyEnsure = SPHelper.getPrivacyEnsure()
        // Consent is asked only in a Chinese environment; elsewhere, or once accepted, the timer
        // starts at once.
        if (privacyEnsure || !AppUtil.isChineseEnv(this)) {
            timerRedirect()
        } else {
            showPolicyAskDialog()
        }
    }

    private fun showPolicyAskDialog() {
        // Drops a previously built dialog so only one is referenced at a time.
        policyAskDialog?.dismiss()
        val dialogBuilder = CustomDialog.Builder(this)
        policyAskDialog = dialogBuilder
            .cancelTouchout(false)
            .view(R.layout.c_air_dialog_policy)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.btn_exit) { v: View? ->
                showPolicySecondAskDialog()
            }
            .addViewOnclick(R.id.btn_accept) { v: View? ->
                //huawei  google
                UmengApi.hadRequest(this, "huawei")
                // Consent is saved before the dialog closes and the timer starts, so the next
                // launch skips the dialog.
                SPHelper.setPrivacyEnsure()
                policyAskDialog!!.dismiss()

                timerRedirect()
            }.build()
        val tv_content: TextView? = dialogBuilder.customView.findViewById(R.id.tv_content)
        val whoPrivacyStr = getString(R.string.air_dialog_policy_tip_add)

        val builder = SpannableStringBuilder()
        builder.append(whoPrivacyStr)

        // The string must contain 《 with at least six characters from it; otherwise indexOf gives
        // -1 or the range overruns, and setSpan throws. The first 《 starts the policy link.
        val start = whoPrivacyStr.indexOf("《")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebForAirActivity.launch(mContext,AirConst.getPolicyLink())
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#5A8DDF")
                ds.isUnderlineText = false
            }
        }, start, start + 6, 0)
        // The last 《 starts the privacy link; with only one 《, both spans cover the same six
        // characters.
        val end = whoPrivacyStr.lastIndexOf("《")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebForAirActivity.launch(mContext,AirConst.getPrivacyLink())
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#5A8DDF")
                ds.isUnderlineText = false
            }
        }, end, end + 6, 0)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv_content!!.movementMethod = LinkMovementMethod.getInstance()
        tv_content.setText(builder, TextView.BufferType.SPANNABLE)
        policyAskDialog!!.show()
    }

    private fun showPolicySecondAskDialog() {
        policySecondAskDialog?.dismiss()

        val builder = CustomDialog.Builder(this)
        // Cancel closes both dialogs and finishes without redirecting; ok only closes this dialog
        // and leaves the first one as it was.
        policySecondAskDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_com_dialog_normal_layout_2btn_no_title)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.btn_cancel) { v: View? ->
                policySecondAskDialog?.dismiss()
                policyAskDialog?.dismiss()
                finish()
            }
            .addViewOnclick(R.id.btn_ok) { v: View? ->
                policySecondAskDialog?.dismiss()
            }
            .build()

        // The generic two-button layout gets its texts here, after build and before show.
        builder.customView.findViewById<TextView>(R.id.tv_content)!!
            .text = getString(R.string.air_dialog_policy_tip_2)
        builder.customView.findViewById<TextView>(R.id.btn_ok)!!
            .text = getString(R.string.air_dialog_policy_try_to_accept)
        builder.customView.findViewById<TextView>(R.id.btn_cancel)!!
            .text = getString(R.string.air_dialog_policy_still_not_accept)

        policySecondAskDialog?.show()
    }
}
