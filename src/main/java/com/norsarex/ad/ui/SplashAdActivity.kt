/*
 * Shows a full-screen splash ad from the bitmap held by ZAdSdk, over a blurred copy of the same
 * image, with a skip countdown and an optional button that opens the ad's target. The SplashAdData
 * passed through launch is read back in initArgs and drives statistics, the button and the
 * countdown.
 */
package com.norsarex.ad.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.gyf.immersionbar.ImmersionBar
import com.norsarex.ad.R
import com.norsarex.ad.ZAdSdk
import com.norsarex.ad.data.AdConfigLangData
import com.norsarex.ad.data.AdRedirectType
import com.norsarex.ad.data.SplashAdData
import com.norsarex.ad.databinding.ZActivitySplashAdBinding
import com.norsarex.community.base.activity.BaseViewBindingActivity
import com.norsarex.community.base.ktx.getMContext
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.delay

class SplashAdActivity : BaseViewBindingActivity<ZActivitySplashAdBinding>() {

    /**
     * Lateinit, so countDown, zLangConfig and every handler throw if they run before initArgs
     * assigns it.
     */
    private lateinit var adData: SplashAdData

    private val countDown: Int get() = adData.config.countdownSeconds

    private val zLangConfig: AdConfigLangData? get() = adData.zLangConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initArgs() {
        super.initArgs()
        // The cast throws if the extra is missing or is not a SplashAdData.
        adData = intent.getSerializableExtra(INTENT_KEY_AD) as SplashAdData
    }

    override fun initView() {
        super.initView()

        val coverImageBitmap = ZAdSdk.splashBitmap
        // run returns the non-null Glide target, so the elvis finish only runs when ZAdSdk holds
        // no bitmap.
        coverImageBitmap?.run {
            Glide.with(getMContext())
                .load(this)
                .centerCrop()
                .into(mBinding.ivAd)

            // Bitmap.copy makes a new mutable RGB_565 bitmap, which is blurred and cropped to fill
            // the background.
            Glide.with(getMContext())
                .load(this.copy(Bitmap.Config.RGB_565, true))
                .transform(BlurTransformation(235), CenterCrop())
                .into(mBinding.ivBg)

        } ?: finish()
    }

    override fun initEvent() {
        super.initEvent()

        mBinding.tvJump.setOnClickListener {
            finish()
        }
        mBinding.tvGo.setOnClickListener {
            // Reports with false here, whereas initData reports with true when the ad is shown.
            ZAdSdk.statistic(adData, false)
            when (adData.zRedirectType) {
                AdRedirectType.LINK_INNER -> {
                    ZAdSdk.callback?.onLaunchInsideWeb(getMContext(), adData)
                }
                AdRedirectType.LINK_OUTER -> {
                    // Any failure, such as a null redirect value or no app handling the view
                    // intent, is only printed, and the activity still finishes below.
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(adData.zLangConfig?.redirectValue)
                        startActivity(intent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                else -> {

                }
            }
            finish()
        }
    }

    override fun initData() {
        super.initData()

        ZAdSdk.statistic(adData, true)

        // Runs only while resumed and suspends otherwise, so the countdown pauses when the
        // activity leaves the foreground.
        lifecycleScope.launchWhenResumed {
            mBinding.tvGo.visibility =
                if (adData.zRedirectType == AdRedirectType.LINK_OUTER ||
                    adData.zRedirectType == AdRedirectType.LINK_INNER
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            mBinding.tvGo.text = zLangConfig?.buttonText ?: ""

            if (countDown < 0) {
                finish()
            } else {
                // For countDown 3 this shows 3, 2, 1, 0, waiting a second after each of the first
                // three, then finishes. For 0 it shows 0 and finishes at once.
                repeat(countDown + 1) { index ->

                    mBinding.tvJump.text = getString(R.string.z_ad_jump, countDown - index)

                    if (countDown != index) {
                        delay(1000)
                    }
                }
                finish()
            }
        }
    }

    companion object {

        private const val INTENT_KEY_AD = "intent_key_ad"

        fun launch(context: Context, splashAdData: SplashAdData) {
            val intent = Intent(context, SplashAdActivity::class.java)
            // SplashAdData must be Serializable for getSerializableExtra in initArgs to read it
            // back.
            intent.putExtra(INTENT_KEY_AD, splashAdData)
            context.startActivity(intent)
        }
    }
}
