/*
 * Runs the splash screen: it turns an incoming deep link into a target type and value, asks for
 * privacy consent until that consent has been stored once, then waits briefly and opens
 * HomeActivity. initArgs fills schemeType and schemeValue from intent.data. initData checks the
 * stored consent flag, and after the user accepts it calls itself again to take the launch path.
 * EnsureDialog builds the consent text with clickable policy links and reports acceptance through
 * its callback, while declining or closing finishes the activity.
 */
package com.drabenix.kit.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.norsarex.ad.ZAdSdk
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.config.ZConstant
import com.norsarex.community.utils.ZLog
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivitySplashBinding
import com.drabenix.astronet.databinding.ZDialogEnsureBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.SPHelper
import com.drabenix.kit.ui.common.H5Activity
import java.net.URLDecoder
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseCommunityActivity<ZActivitySplashBinding>() {

    /**
     * Stays null when the intent has no data or the path matches no entry, and is passed to
     * HomeActivity.launch unchanged in that case.
     */
    var schemeType: SchemeType? = null
    var schemeValue: String? = null

    override fun initArgs() {
        super.initArgs()
        intent.data?.let { uri ->
            ZLog.log("url: $uri")
            val scheme = uri.scheme
            ZLog.log("scheme: $scheme")
            val host = uri.host
            ZLog.log("host: $host")
            val port = uri.port
            ZLog.log("port: $port")
            val path = uri.path
            ZLog.log("path: $path")
            val query = uri.query
            ZLog.log("query: $query")


            // Compares the whole uri.path exactly against each entry's value, and the first match
            // wins, so a path with an extra trailing segment selects nothing.
            schemeType = SchemeType.values().firstOrNull {
                it.value == path
            }
            when (schemeType) {
                SchemeType.WORK,
                SchemeType.IDEA,
                SchemeType.QUESTION,
                SchemeType.USER,
                SchemeType.CONTEST,
                SchemeType.NEWS,
                SchemeType.TASK,
                SchemeType.TOPIC -> {
                    // When the link has no "id" parameter, schemeValue stays null even though
                    // schemeType is set.
                    schemeValue = uri.getQueryParameter("id")
                }
                SchemeType.STAR -> {
                    // STAR reads "name" instead, which getQueryParameter already returns decoded; a missing
                    // parameter leaves schemeValue null.
                    schemeValue = uri.getQueryParameter("name")
                }
                else -> {
                }
            }

        }
    }

    override fun initView() {
        super.initView()
        mBinding.ivTitle.setImageResource(
            if (ZConstant.isChineseLanguage()) R.drawable.z_ic_splash_top_text_cn else R.drawable.z_ic_splash_top_text_en
        )
    }

    override fun initData() {
        super.initData()
        // The consent flag is checked on every launch, so the dialog returns until the agree
        // button has stored it.
        if (!SPHelper.getPrivacyEnsure()) {
            // Touching outside the popup and pressing back are both disabled, so only the dialog's
            // three buttons can close it.
            XPopuptwo.Builder(this)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(EnsureDialog(mContext) {
                    SPHelper.setPrivacyEnsure()
                    // Runs after setPrivacyEnsure, so this second call sees the flag as set and
                    // goes straight to the ad and launch branch.
                    initData()
                })
                .show()
        } else {
            var hasSplashAd = false
            // A non-null result from ZAdSdk.init counts as a splash ad being present, which skips
            // the zoom animation and shortens the wait from 3000 ms to 1000 ms.
            if (ZAdSdk.init(mContext) != null)
                hasSplashAd = true

            if(!hasSplashAd){
                val anim = AnimationUtils.loadAnimation(this,
                    R.anim.anim_big)
                mBinding.ivTheme.startAnimation(anim)
            }

            // lifecycleScope cancels this coroutine if the activity is destroyed during the delay,
            // so HomeActivity is not opened after the splash has already gone.
            lifecycleScope.launch {
                delay(if (hasSplashAd) 1000 else 3000)
                HomeActivity.launch(mContext, schemeType, schemeValue)
                finish()
            }
        }
    }

    /**
     * Declared as an inner class so its handlers can call the activity's finish and getString.
     */
    inner class EnsureDialog(context: Context, val callback: () -> Unit) : CenterPopupView(context) {

        private lateinit var mBinding: ZDialogEnsureBinding

        override fun createImplLayoutView(): View {
            // Inflated against centerPopupContainer for layout parameters but not attached,
            // because the popup attaches the returned root itself.
            mBinding = ZDialogEnsureBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
            return mBinding.root
        }

        override fun onCreate() {
            super.onCreate()
            initView()
        }

        private fun initView() {
            val content = mBinding.tvContent.text.toString()
            val spannableString = SpannableStringBuilder(content)
            val string1 = getString(R.string.com_setting_policy_new_1)
            // The resource string is compiled as a regular expression. Each match gets a span from
            // its start for string1.length characters, so every occurrence in the text becomes a
            // link.
            val pattern0 = Pattern.compile(string1)
            val matcher0 = pattern0.matcher(spannableString.toString())
            while (matcher0.find()) {
                val start = matcher0.start()
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        H5Activity.launchPolicy(mContext)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Sets the link colour and removes the default underline that
                        // ClickableSpan would otherwise draw.
                        ds.color = ContextCompat.getColor(mContext, R.color.com_light_splash)
                        ds.isUnderlineText = false
                    }
                }, start, start + string1.length, 0)
            }
            val string2 = getString(R.string.com_setting_policy_new_2)
            val pattern = Pattern.compile(string2)
            val matcher = pattern.matcher(spannableString.toString())
            while (matcher.find()) {
                val start = matcher.start()
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        H5Activity.launchPrivacy(mContext)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mContext, R.color.com_light_splash)
                        ds.isUnderlineText = false
                    }
                }, start, start + string2.length, 0)
            }
            val string3 = getString(R.string.com_setting_policy_new_3)
            val pattern1 = Pattern.compile(string3)
            val matcher1 = pattern1.matcher(spannableString.toString())
            while (matcher1.find()) {
                val start = matcher1.start()
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        H5Activity.launchPersonalInfo(mContext)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mContext, R.color.com_light_splash)
                        ds.isUnderlineText = false
                    }
                }, start, start + string3.length, 0)
            }
            // Without LinkMovementMethod, taps on the TextView would never reach the ClickableSpan
            // handlers.
            mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            mBinding.tvContent.setText(spannableString, TextView.BufferType.SPANNABLE)

            mBinding.tvAgree.setOnClickListener {
                // The callback runs before dismiss, so the consent flag is saved and the launch is
                // scheduled while the popup is still showing.
                callback()
                dismiss()
            }
            mBinding.tvDisagree.setOnClickListener {
                // Declining stores nothing, so the next launch shows the dialog again.
                dismiss()
                finish()
            }

            mBinding.ivClose.setOnClickListener {
                dismiss()
                finish()
            }
        }
    }
}
