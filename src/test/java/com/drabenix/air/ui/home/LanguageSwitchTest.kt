package com.drabenix.air.ui.home

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.drabenix.air.AirConst
import com.drabenix.air.AirPartActivity
import com.drabenix.air.ui.launch.AirSplashActivity
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.astronet.R
import com.drabenix.kit.ui.setting.SettingLanguageActivity
import com.norsarex.community.LoopbackCommunity
import org.junit.Assert.assertEquals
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

/** J25 and J01: a first start under a Chinese system language, then the Me tab's Language row switching English and 中文. */
@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            LoopbackCommunity.server
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun <T : Activity> follow(type: Class<T>): T {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get().also { idle(300) }
    }

    /** The home shell on its Me tab, as it opens after the splash or a language change. */
    private fun mineTab(): AirPartActivity {
        val home = Robolectric.buildActivity(AirPartActivity::class.java).setup().get()
        idle(500)
        home.findViewById<View>(R.id.tab_mine).performClick()
        idle(500)
        return home
    }

    private fun AirPartActivity.tabTitle(tab: Int) = findViewById<View>(tab).findViewById<TextView>(R.id.tv_title).text.toString()

    private fun AirPartActivity.chooseLanguage(row: Int) {
        shadowOf(app).clearNextStartedActivities()
        findViewById<View>(R.id.cl_language).performClick()
        val language = follow(SettingLanguageActivity::class.java)
        language.findViewById<View>(row).performClick()
        language.findViewById<View>(R.id.tv_save).performClick()
        idle(1000)
        assertTrue(language.isFinishing)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun chineseFirstStartThenTheLanguageRowSwitchesEnglishAndChinese() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(AirSplashActivity::class.java, launch).setup()
        idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        val consent = dialog.findViewById<TextView>(R.id.tv_content)
        val text = consent.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        for ((link, page) in links.zip(listOf(AirConst.getPolicyLink(), AirConst.getPrivacyLink()))) {
            link.onClick(consent)
            val web = shadowOf(app).nextStartedActivity
            assertEquals(WebForAirActivity::class.java.name, web.component!!.className)
            assertEquals(page, web.getStringExtra("intent_key_web_link"))
        }
        dialog.findViewById<View>(R.id.btn_accept).performClick()
        idle(4000)
        assertEquals(AirPartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val chinese = mineTab()
        assertEquals("我的", chinese.tabTitle(R.id.tab_mine))
        assertEquals("地图", chinese.tabTitle(R.id.tab_nearby))

        chinese.chooseLanguage(R.id.ll_english)
        val english = mineTab()
        assertEquals("Me", english.tabTitle(R.id.tab_mine))
        assertEquals("Map", english.tabTitle(R.id.tab_nearby))
        assertEquals("English", english.findViewById<TextView>(R.id.tv_language).text.toString())

        english.chooseLanguage(R.id.ll_chinese)
        val again = mineTab()
        assertEquals("我的", again.tabTitle(R.id.tab_mine))
        assertEquals("地图", again.tabTitle(R.id.tab_nearby))
        assertEquals("简体中文", again.findViewById<TextView>(R.id.tv_language).text.toString())
    }
}
