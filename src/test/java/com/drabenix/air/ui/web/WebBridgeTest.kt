/*
 * Opens WebForAirActivity on the astro home link, checks the WebView loaded it, then calls the
 * JavaScript interface registered as NativeBridge with a viewThread action. The work screen must
 * be started next, with the id string "42" arriving as the int extra 42.
 */
package com.drabenix.air.ui.web

import android.webkit.WebView
import com.drabenix.air.AirConst
import com.drabenix.astronet.R
import com.drabenix.kit.SocialFixture.app
import com.drabenix.kit.SocialFixture.host
import com.drabenix.kit.SocialFixture.openStarted
import com.drabenix.kit.ui.common.ZNativeBridge
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.norsarex.community.LoopbackCommunity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The community page in WebForAirActivity asks the app, through its native bridge, to show a work; the work screen opens. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // Forces the LoopbackCommunity object to initialise before any activity is built.
            LoopbackCommunity.server
        }
    }

    @Test
    fun aPageOpensTheWorkItNamesThroughTheBridge() {
        WebForAirActivity.launch(host(), AirConst.getAstroHomeLink(), null, true)
        val web = openStarted()
        val webView = web.findViewById<WebView>(R.id.webView)
        // startsWith allows the loaded URL to carry additions after the link.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(AirConst.getAstroHomeLink()))

        val bridge = shadowOf(webView).getJavascriptInterface("NativeBridge") as ZNativeBridge
        // Called directly on the Kotlin object, as a page's script would through the registered
        // name.
        bridge.callNative("""{"action":"viewThread","params":{"id":"42","callback":"cb1"}}""")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, started.component!!.className)
        assertEquals(42, started.getIntExtra("intent_key_work_id", 0))
    }
}
