/*
 * Shows a splash screen that, on first launch in a Chinese environment, requires the user to
 * accept the terms and privacy policy before continuing, then waits three seconds, applies the app
 * language and opens NewMainActivity. onCreate runs checkIfAcceptPolicy, which either starts the
 * timer directly or shows the policy dialog, whose accept button starts the same timer. Declining
 * opens a second confirmation dialog that can either close the activity or return to the first
 * dialog. Permission denial is handled separately by a dialog that sends the user to system app
 * settings or exits.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.BarUtils
import com.hjq.language.MultiLanguages
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.baselibrary.widget.CustomDialog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivitySplash1Binding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.seestar.arch.BaseActivity
import com.ixvivio.umenglib.UmengApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import java.util.Locale
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    private val TAG = SplashActivity::class.java.simpleName
    private lateinit var binding: ActivitySplash1Binding

    /**
     * Held so the pending three-second redirect is a single subscription tied to this activity.
     */
    private var redirectDisposable: Disposable? = null
    /**
     * Lets the timer be disposed automatically at ON_DESTROY, so redirect never runs on a
     * destroyed activity.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Each dialog field is kept so that showing it again first dismisses the earlier instance
     * instead of stacking two.
     */
    var policyAskDialog: CustomDialog? = null
    var policySecondAskDialog: CustomDialog? = null

    var tipDialog: CustomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplash1Binding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Registration here pairs with unregister in onDestroy; keeping both ends prevents the bus
        // from holding a destroyed activity.
        EventBus.getDefault().register(this)
        checkIfAcceptPolicy()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initBackgroundService() {
        timerRedirect()
    }

    private fun timerRedirect() {
        // The error branch also calls redirect, so a failed timer still leaves the splash screen
        // instead of stalling on it.
        redirectDisposable = Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
            .subscribe({ redirect() }) {
                it.printStackTrace()
                redirect()
            }
    }

    /**
     * Language comes from the stored preference first: "zh" forces Chinese, "en" forces English,
     * and anything else, including null mapped to empty, falls back to the system locale. For
     * example, a system language of "zh" selects Locale.CHINA, while "fr" clears the override so
     * the app follows the system.
     */
    private fun redirect() {
        val lange = PreferenceHelper.getLANGE() ?: ""
        if (lange == "zh") {
            MultiLanguages.setAppLanguage(this, Locale.CHINA)
        } else if (lange == "en") {
            MultiLanguages.setAppLanguage(this, Locale.ENGLISH)

        } else {
            val systemLanguage = MultiLanguages.getSystemLanguage()
            val language = systemLanguage.language
            if (language.startsWith("zh")) {
                MultiLanguages.setAppLanguage(this, Locale.CHINA)
            } else {
                MultiLanguages.clearAppLanguage(this)
            }

        }
        // finish after startActivity removes the splash from the back stack, so Back from the main
        // screen does not return here.
        startActivity(Intent(this, NewMainActivity::class.java))
        finish()
    }

    private fun checkIfAcceptPolicy() {
        // The dialog is skipped when the stored code equals 84, which the accept button writes, or
        // when the environment is not Chinese; either way the timer starts at once.
        if (PreferenceHelper.getAcceptPolicyCode() == 84
            || !AppUtil.isChineseEnv(this)
        ) {
            initBackgroundService()
        } else {
            showPolicyAskDialog()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    /**
     * Both buttons finish the activity, so this dialog always ends the splash; the OK button opens
     * the system app-details settings for the package in the URI first.
     */
    private fun showRequestOrExitDialog() {
        tipDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_com_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.btn_cancel,
                View.OnClickListener { v -> tipDialog?.dismiss();finish() })
            .addViewOnclick(R.id.btn_ok,
                View.OnClickListener { v ->
                    val uri = Uri.parse("package:com.ixvivio.asiair")
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                    tipDialog?.dismiss()
                    finish()
                })
            .build()
        val customView = builder.customView

        customView.findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.com_permission_denied)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.com_goto_setting_to_permission)
        customView.findViewById<TextView>(R.id.btn_ok).text =
            getString(R.string.com_all_permission_request_positive)
        customView.findViewById<TextView>(R.id.btn_cancel).text =
            getString(R.string.com_exit)
        tipDialog?.show()
    }

    /**
     * The dialog cannot be dismissed by touching outside, so the only ways out are accept or the
     * exit button.
     */
    private fun showPolicyAskDialog() {
        policyAskDialog?.dismiss()

        val builder = CustomDialog.Builder(this)
        policyAskDialog = builder.cancelTouchout(false)
            .view(R.layout.c_com_dialog_policy)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.btn_exit, View.OnClickListener {
                // The first dialog stays open underneath; if the user picks the second dialog's
                // OK, only that dialog closes and this one is shown again.
                showPolicySecondAskDialog()
            })
            .addViewOnclick(R.id.btn_accept, View.OnClickListener {
                // Accepting records the code that checkIfAcceptPolicy looks for, so later launches
                // skip the dialog, then closes it and starts the redirect timer.
                UmengApi.hadRequest(this, "google")
                PreferenceHelper.setAcceptPolicyCode(84)
                // The !! relies on build having assigned policyAskDialog before any click can
                // reach this listener.
                policyAskDialog!!.dismiss()
                initBackgroundService()
            })
            .build()

        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)
        val policyTip = getString(R.string.com_dialog_policy_tip_add)
        val txtPolicyTip = SpannableStringBuilder()
        txtPolicyTip.append(policyTip)
        // Each clickable span starts at an opening title mark and covers 6 characters
        val startIndex = policyTip.indexOf("\u300a")
        // If the first mark is at index 10, the span covers characters 10 up to 16, exclusive; the
        // second span uses the last mark, so the text needs two distinct marks for the two links.
        val policy1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val policyName = getString(R.string.com_setting_policy_1)
                // The Chinese or the non-Chinese page is chosen per click, so the link follows the
                // environment at the time of the click.
                if (isChineseEvn()) {
                    openWebPage(policyName, UiUtils.formatWebUrl(this@SplashActivity,
                        "https://policies.vendor.example/zh/terms/app.html"))
                } else {
                openWebPage(policyName, UiUtils.formatWebUrl(this@SplashActivity,
                    "https://policies.vendor.example/terms/app.html"))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppApplication.getInstance().resources.getColor(
                    if (UiUtils.isDarkMode(this@SplashActivity)) R.color.com_text_level_3_night else R.color.com_text_level_3)
                // Color and underline are set here because ClickableSpan otherwise draws links
                // with the default link color and an underline.
                ds.isUnderlineText = false
            }
        }
        txtPolicyTip.setSpan(policy1, startIndex, startIndex + 6, 0)

        val lastIndex = policyTip.lastIndexOf("\u300a")
        val policy2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val policyName = getString(R.string.com_setting_policy_2)
                if (isChineseEvn()) {
                    openWebPage(policyName, UiUtils.formatWebUrl(this@SplashActivity,
                        "https://policies.vendor.example/zh/privacy/app.html"))
                } else {
                openWebPage(policyName, UiUtils.formatWebUrl(this@SplashActivity,
                    "https://policies.vendor.example/privacy/app.html"))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppApplication.getInstance().resources.getColor(
                    if (UiUtils.isDarkMode(this@SplashActivity)) R.color.com_text_level_3_night else R.color.com_text_level_3)
                ds.isUnderlineText = false
            }
        }
        txtPolicyTip.setSpan(policy2, lastIndex, lastIndex + 6, 0)
        // Without LinkMovementMethod the TextView would ignore taps on the clickable spans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans attached to the text so they stay clickable.
        tvContent.setText(txtPolicyTip, TextView.BufferType.SPANNABLE)

        policyAskDialog!!.show()
    }

    private fun showPolicySecondAskDialog() {
        policySecondAskDialog?.dismiss()

        val builder = CustomDialog.Builder(this)
        policySecondAskDialog = builder.cancelTouchout(false)
            .view(R.layout.c_com_dialog_normal_layout_2btn_no_title)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.btn_cancel,
                View.OnClickListener {
                    // Finishing without dismissing ends the activity directly and leaves no policy
                    // acceptance recorded.
                    finish()
                })
            .addViewOnclick(R.id.btn_ok,
                View.OnClickListener {
                    policySecondAskDialog?.dismiss()
                })
            .build()

        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.com_dialog_policy_tip_2)
        customView.findViewById<TextView>(R.id.btn_ok).text =
            getString(R.string.com_dialog_policy_try_to_accept)
        customView.findViewById<TextView>(R.id.btn_cancel).text =
            getString(R.string.com_dialog_policy_still_not_accept)

        policySecondAskDialog?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
    }

    override fun setScreenState() {
        // Automatic bar coloring is turned off before the base setup, and the status bar light
        // mode is turned off after it, so this is the last bar setting applied.
        autoBarColor = false
        super.setScreenState()
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, false)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Any denial, whatever the request code or permissions, leads to the settings-or-exit dialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        showRequestOrExitDialog()
    }
}
