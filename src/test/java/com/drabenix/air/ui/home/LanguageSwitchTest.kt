/*
 * Drives the home shell under the zh-rCN qualifier: it opens the Me tab, reads tab titles, goes
 * through the Language row to SettingLanguageActivity, picks a row and saves, then builds a new
 * home shell to check the titles and the language label. The helpers share one flow: idle advances
 * the paused main looper, follow checks the screen that was started next and builds it from its
 * intent, and chooseLanguage clears started screens first so follow sees the language screen's
 * intent.
 */
package com.drabenix.air.ui.home

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.drabenix.air.AirPartActivity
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
import java.time.Duration

/** Under a Chinese system language, the Me tab's Language row switching English and 中文. */
@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // Reading the server once before any test forces the LoopbackCommunity object to
            // initialise ahead of the first activity.
            LoopbackCommunity.server
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * idleFor moves the main looper's clock forward by millis and runs every task due by then,
     * including delayed posts.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun <T : Activity> follow(type: Class<T>): T {
        val next = shadowOf(app).nextStartedActivity
        // Comparing class names before building means a wrong screen fails with a readable message
        // instead of an error inside buildActivity.
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get().also { idle(300) }
    }

    /** The home shell on its Me tab, as it opens after the splash or a language change. */
    private fun mineTab(): AirPartActivity {
        // A fresh activity is built each time, so after a language change the titles come from a
        // new instance rather than one created under the old choice.
        val home = Robolectric.buildActivity(AirPartActivity::class.java).setup().get()
        idle(500)
        home.findViewById<View>(R.id.tab_mine).performClick()
        idle(500)
        return home
    }

    /**
     * Each tab is a container; its label is the tv_title child inside it.
     */
    private fun AirPartActivity.tabTitle(tab: Int) = findViewById<View>(tab).findViewById<TextView>(R.id.tv_title).text.toString()

    private fun AirPartActivity.chooseLanguage(row: Int) {
        // Without this, an intent queued earlier could be the one follow reads.
        shadowOf(app).clearNextStartedActivities()
        findViewById<View>(R.id.cl_language).performClick()
        val language = follow(SettingLanguageActivity::class.java)
        language.findViewById<View>(row).performClick()
        language.findViewById<View>(R.id.tv_save).performClick()
        idle(1000)
        // Saving is expected to close the language screen within the 1000 ms idled above.
        assertTrue(language.isFinishing)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun underAChineseSystemTheLanguageRowSwitchesEnglishAndChinese() {
        // Under a Chinese system language the home shell reads Chinese.
        val chinese = mineTab()
        assertEquals("我的", chinese.tabTitle(R.id.tab_mine))
        assertEquals("地图", chinese.tabTitle(R.id.tab_nearby))

        chinese.chooseLanguage(R.id.ll_english)
        // The system qualifier stays zh-rCN, so English titles here show the row's choice
        // overriding the system language.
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
