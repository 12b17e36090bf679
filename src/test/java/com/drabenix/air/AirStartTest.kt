/*
 * Robolectric tests of the app's start. Each test builds activities itself and advances the main
 * looper by hand, so delayed steps such as the splash's hand-off run only inside idle. Started
 * activities are read from the shadow application's queue rather than launched, so a test sees
 * what a screen opens without that screen running.
 */
package com.drabenix.air

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.drabenix.air.ui.launch.AirSplashActivity
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.astronet.R
import com.drabenix.kit.service.Theme
import com.drabenix.kit.vm.ThemeViewModel
import com.norsarex.community.LoopbackCommunity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start (consent with its two links, splash) and the home shell with its tabs, from the manifest's launcher. */
@RunWith(RobolectricTestRunner::class)
class AirStartTest {

    /**
     * Runs once before any test in the class, so LoopbackCommunity.server has been read before the
     * first activity is created.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            LoopbackCommunity.server
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Moves the main looper's clock forward by the given seconds, running every task that falls
     * due on the way.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Also checks that the manifest's launcher is the splash. setup() drives the activity through
     * create, start and resume, with the launch intent as its intent.
     */
    private fun launchLauncher(): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(AirSplashActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(AirSplashActivity::class.java, launch).setup().get()
    }

    /**
     * With no locale qualifier no consent dialog shows: four seconds are enough for the splash to
     * start home and finish itself.
     */
    @Test
    fun splashOpensHome() {
        val splash = launchLauncher()
        idle(4)
        assertEquals(AirPartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /**
     * Under zh-rCN nothing is started until consent is given; the dialog takes the place of the
     * move to home.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    fun chineseStartAsksConsentBeforeHome() {
        launchLauncher()
        idle(4)
        assertNull(shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // Its two links cover the titles the Chinese text gives them and open their pages.
        val consent = dialog.findViewById<TextView>(R.id.tv_content)
        val text = consent.text as Spanned
        // Spans are sorted by where they start in the text, so the first link is the one earlier
        // in the text and pairs with the first page below.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // zip pairs the links in text order with the two pages, policy first; each click must
        // start the web screen with that page's link.
        for ((link, page) in links.zip(listOf(AirConst.getPolicyLink(), AirConst.getPrivacyLink()))) {
            link.onClick(consent)
            val web = shadowOf(app).nextStartedActivity
            assertEquals(WebForAirActivity::class.java.name, web.component!!.className)
            assertEquals(page, web.getStringExtra("intent_key_web_link"))
        }
        // Only after accept does home start.
        dialog.findViewById<android.view.View>(R.id.btn_accept).performClick()
        idle(4)
        assertEquals(AirPartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Run twice, dark then light. Each pass clicks exit on the consent dialog so that a second
     * dialog opens, then checks four texts across both dialogs for a contrast of at least 4.5.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    fun consentAndItsSecondAskReadInBothThemes() {
        // dark on a fresh install, then light as Me -> Theme -> Light stores it
        for (light in listOf(false, true)) {
            if (light) ThemeViewModel().updateTheme(Theme.LIGHT)
            launchLauncher()
            // One second is enough for the dialog, which shows before the four-second step seen in
            // the other tests.
            idle(1)
            val consent = ShadowDialog.getLatestDialog()
            consent.findViewById<android.view.View>(R.id.btn_exit).performClick()
            val second = ShadowDialog.getLatestDialog()
            for (text in listOf<TextView>(consent.findViewById(R.id.tv_content), consent.findViewById(R.id.btn_accept), second.findViewById(R.id.tv_content), second.findViewById(R.id.btn_ok)))
                assertTrue("light=$light ${text.text}: ${contrast(text)}", contrast(text) >= 4.5)
        }
    }

    /**
     * Starts home directly, without the splash.
     */
    @Test
    fun homeShowsThreePagesAndTheTabsSwitchThem() {
        val home = Robolectric.buildActivity(AirPartActivity::class.java).setup().get()
        idle(1)
        val pager = home.findViewById<ViewPager2>(R.id.vp)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        home.findViewById<android.view.View>(R.id.tab_mine).performClick()
        // The Mine tab is the third page, index 2.
        assertEquals(2, pager.currentItem)
        home.findViewById<android.view.View>(R.id.tab_nearby).performClick()
        assertEquals(1, pager.currentItem)
        // The astro tab leaves the pager where it was, on 1, and instead opens the web screen.
        home.findViewById<android.view.View>(R.id.tab_astro).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(WebForAirActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(home.isFinishing)
    }
}
