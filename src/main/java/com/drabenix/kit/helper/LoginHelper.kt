/*
 * Builds the tappable terms-and-privacy text used at login and asks the user to accept those terms
 * before going on. Two services are fetched lazily from the shared ServiceManager map, or created
 * and registered there on first use: the login one backs logout and the theme one is read while
 * styling links. bindPolicy and getPro share one path: four string resources are joined, the
 * second and fourth pieces are found by indexOf and covered with ClickableSpans that open the
 * policy or privacy page. checkPolicy suspends until the dialog built around getPro's text is
 * accepted or declined.
 */
package com.drabenix.kit.helper

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.service.LoginService
import com.drabenix.astronet.R
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.astronet.view.pop.ConfirmProPopupView
import com.drabenix.kit.service.ThemeService
import com.drabenix.kit.ui.common.H5Activity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object LoginHelper {

    /**
     * Held by lazy, so the map lookup and any newInstance run once, on first access, and every
     * later read returns that same instance; newInstance needs an accessible no-argument
     * constructor.
     */
    private val themeService by lazy {
        val serviceMap = ServiceManager.serviceMap
        // create and register the service on first use
        if (serviceMap[ThemeService::class.java] == null) {
            serviceMap[ThemeService::class.java] = ThemeService::class.java.newInstance()
        }
        serviceMap[ThemeService::class.java] as ThemeService
    }

    /**
     * An instance that other code put into the map first is reused rather than replaced, as with
     * themeService.
     */
    private val loginService by lazy {
        val serviceMap = ServiceManager.serviceMap
        // create and register the service on first use
        if (serviceMap[LoginService::class.java] == null) {
            serviceMap[LoginService::class.java] = LoginService::class.java.newInstance()
        }
        serviceMap[LoginService::class.java] as LoginService
    }

    /**
     * The first call also creates the LoginService if nothing has registered one yet.
     */
    fun logout() {
        loginService.logout()
    }

    /**
     * Links the second piece of the joined text to the policy page and the fourth to the privacy
     * page, then puts the result on textView.
     */
    fun bindPolicy(context: Context, textView: TextView) {
        val s1 = context.getString(R.string.com_login_user_service_total_1)
        val s2 = context.getString(R.string.com_login_user_service_total_2)
        val s3 = context.getString(R.string.com_login_user_service_total1_3)
        val s4 = context.getString(R.string.com_login_user_service_total_4)

        val text = "$s1$s2$s3$s4"
        // indexOf returns the first match, so if s2 also occurs inside s1 the span lands on that
        // earlier copy; for example s1 = "Read the Terms", s2 = "Terms" would highlight the word
        // inside s1.
        val indexS2 = text.indexOf(s2)
        val indexS4 = text.indexOf(s4)

        // Each span covers index up to index + length with exclusive ends, so text inserted at
        // either edge is not linked.
        val ss = SpannableString(text)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                H5Activity.launchPolicy(context)
            }

            // super applies the default link styling first; the two assignments below then replace
            // its color and remove its underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val resources = context.resources
                themeService.darkMode
                // the highlight always uses the night color
                ds.color = resources.getColor(R.color.com_policy_highlight_night)
                ds.isUnderlineText = false
            }

        }, indexS2, indexS2 + s2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Same styling as the first span, but a tap opens the privacy page instead of the policy
        // page.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                H5Activity.launchPrivacy(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val resources = context.resources
                themeService.darkMode
                // the highlight always uses the night color
                ds.color = resources.getColor(R.color.com_policy_highlight_night)
                ds.isUnderlineText = false
            }

        }, indexS4, indexS4 + s4.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the spans still draw, but taps never reach their onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = ss
    }


    /**
     * Resumes with true at once when the user already ticked the box; otherwise it waits on a
     * modal dialog and resumes with true on accept or false on decline.
     */
    suspend fun checkPolicy(context: Context, isUserChecked: Boolean): Boolean = suspendCoroutine {

        if (isUserChecked) {
            it.resume(true)
        } else {
            // Taps outside are turned off, so the dialog ends through its two buttons, whose
            // listeners resume the coroutine.
            XPopuptwo.Builder(context)
                .isViewMode(true)
                .isDarkTheme(true)
                .popupType(PopupType.Center)
                .borderRadius(context.resources.getDimension(R.dimen.b_dp_12))
                .dismissOnTouchOutside(false)
                .asCustom(
                    ConfirmProPopupView(context, 0).apply {
                        title = context.getString(R.string.com_service_title)
                        content = getPro(context)
                        cancelText = context.getString(R.string.com_un_accept)
                        confirmText = context.getString(R.string.com_accept)
                        // it here is the Continuation from suspendCoroutine, since the listener
                        // lambdas take no parameter; each button hands the user's answer back to
                        // the caller.
                        confirmListener = OnConfirmListener { it.resume(true) }
                        cancelListener = OnCancelListener { it.resume(false) }
                    }
                )
                .show()
        }
    }

    /**
     * Builds the dialog body the same way bindPolicy builds its text, from a different set of four
     * strings, and returns the spanned text instead of binding it to a view.
     */
    private fun getPro(context: Context): CharSequence {
        val s1 = context.getString(R.string.com_login_user_service_total1_1)
        val s2 = context.getString(R.string.com_login_user_service_total1_2)
        val s3 = context.getString(R.string.com_login_user_service_total1_3)
        val s4 = context.getString(R.string.com_login_user_service_total1_4)

        val text = "$s1$s2$s3$s4"
        val indexS2 = text.indexOf(s2)
        val indexS4 = text.indexOf(s4)

        val ss = SpannableString(text)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                H5Activity.launchPolicy(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val resources = context.resources
                themeService.darkMode
                // the highlight always uses the night color
                ds.color = resources.getColor(R.color.com_policy_highlight_night)
                ds.isUnderlineText = false
            }

        }, indexS2, indexS2 + s2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                H5Activity.launchPrivacy(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val resources = context.resources
                themeService.darkMode
                // the highlight always uses the night color
                ds.color = resources.getColor(R.color.com_policy_highlight_night)
                ds.isUnderlineText = false
            }

        }, indexS4, indexS4 + s4.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

}
