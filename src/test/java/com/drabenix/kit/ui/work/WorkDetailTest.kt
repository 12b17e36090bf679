/*
 * Drives the work detail screen under Robolectric against the loopback server: opening it from the
 * web page's JavaScript bridge, liking, the author's more-actions sheet, commenting with an @
 * mention, the likers list and its tabs, and keeping an edited title after a later like. Works are
 * made through WorkPublishTest's helpers or ContentFixture.postWork, likes through
 * WorkViewModel.praise, and each screen is built from the intent the step before it recorded.
 * Effects are read back by polling the screen with runUntil or by fetching the comment list from
 * the loopback server over HTTP.
 */
package com.drabenix.kit.ui.work

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.air.contrast
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.astronet.R
import com.drabenix.kit.ContentFixture
import com.drabenix.kit.ContentFixture.app
import com.drabenix.kit.ContentFixture.runUntil
import com.drabenix.kit.ContentFixture.texts
import com.drabenix.kit.ui.common.ZNativeBridge
import com.drabenix.kit.ui.dialog.CommentInputV2Dialog
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.vm.WorkViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The community web page opens a work's detail through its bridge; the work is liked and commented on with a mention. */
@RunWith(RobolectricTestRunner::class)
class WorkDetailTest {

    /**
     * Accessing the server property before the first test forces LoopbackCommunity to be set up;
     * the value is discarded.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            LoopbackCommunity.server
        }
    }

    @Test
    fun thePagesBridgeOpensAPublishedWorkThatIsLikedAndCommentedWithAMention() {
        // Velorum logs in first so an account of that name exists for the mention search; Lyra,
        // logged in last, publishes, likes and comments.
        ContentFixture.logIn("velorum@example.org", "Velorum")
        ContentFixture.logIn("lyra@example.org", "Lyra")
        // Publishes the work whose text is "M31 over the ridge" through the device-part entry and
        // an album photo; latestWork then yields its id.
        WorkPublishTest.publishWithAlbumPhoto(WorkPublishTest.openFromDevicePart())
        val workId = ContentFixture.latestWork().get("id").asInt

        WebForAirActivity.launch(ContentFixture.host(), "http://127.0.0.1:${LoopbackCommunity.server.port}/")
        val web = Robolectric.buildActivity(WebForAirActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The object the WebView registered under "NativeBridge" is taken from the shadow and
        // called directly, as the page's script would call it.
        val bridge = shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).getJavascriptInterface("NativeBridge") as ZNativeBridge
        // createThread must start the publish screen; reading nextStartedActivity here also
        // consumes that intent, so the next read returns the detail's.
        bridge.callNative("""{"action":"createThread","params":{}}""")
        assertEquals(WorkCreateActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The work id is sent as a string inside the JSON params.
        bridge.callNative("""{"action":"viewThread","params":{"id":"$workId"}}""")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, opened).setup().get()
        assertTrue(runUntil { texts(detail).any { it.contains("M31 over the ridge") } })

        val praise = detail.findViewById<TextView>(R.id.tv_praise)
        praise.performClick()
        // One tap likes the fresh work: the view turns selected and the count goes from none to 1.
        assertTrue(runUntil { praise.isSelected && praise.text.toString() == "1" })

        // the author's own work offers edit and delete below the share targets
        detail.findViewById<View>(R.id.tv_more).performClick()
        val more = ShadowDialog.getLatestDialog()
        // Exactly two action rows are expected for the author's own work.
        assertEquals(2, more.findViewById<RecyclerView>(R.id.recycler_action).adapter!!.itemCount)
        // Cancelling closes the sheet, so the next getLatestDialog returns the comment dialog.
        more.findViewById<View>(R.id.tv_cancel).performClick()

        detail.findViewById<View>(R.id.cl_comment).performClick()
        // The cast fails the test if any dialog other than the comment input showed last.
        val dialog = ShadowDialog.getLatestDialog() as CommentInputV2Dialog
        val input = dialog.findViewById<EditText>(R.id.edt_send_msg)
        dialog.findViewById<View>(R.id.tv_at).performClick()
        // the bare "@" searches too: its answer comes first, so that it can't replace the keyword's
        assertTrue(runUntil { dialog.findViewById<View>(R.id.loading).visibility == View.GONE })
        // Appending "Velor" after the @ sends the keyword search; exactly one matching user row is
        // expected.
        input.text.append("Velor")
        val users = dialog.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(runUntil { users.childCount == 1 })
        // Picking the row puts the mention into the input, so the text appended next follows it.
        users.getChildAt(0).findViewById<View>(R.id.item).performClick()
        input.text.append("clear skies")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        // The dialog closing is taken as the sign the comment was sent.
        assertTrue(runUntil { !dialog.isShowing })
        // the comment is kept with its mention of Velorum
        val comment = com.google.gson.JsonParser.parseString(java.net.URL("http://127.0.0.1:${LoopbackCommunity.server.port}/v1/comment/posts?itemId=$workId").readText())
            .asJsonObject.getAsJsonObject("data").getAsJsonArray("items")[0].asJsonObject
        val content = comment.get("content").asString
        assertTrue(content, content.contains("@Velorum") && content.contains("clear skies"))
        // userMention is checked only as JSON text containing "start", showing the mention was
        // sent with its position.
        assertTrue(comment.get("userMention").toString(), comment.get("userMention").toString().contains("start"))
    }

    @Test
    fun whoLikedAWorkIsListed() {
        // Tarazed posts and Alshain, logged in afterwards, likes, so the liker is not the author.
        ContentFixture.logIn("tarazed@example.org", "Tarazed")
        val workId = ContentFixture.postWork("Albireo, gold and blue")
        ContentFixture.logIn("alshain@example.org", "Alshain")
        assertTrue(runBlocking { WorkViewModel().praise(workId, true) } is HttpResult.Success)

        WorkDetailActivity.launch(ContentFixture.host(), workId)
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The safe call keeps the poll false instead of throwing while the view is not yet found.
        assertTrue(runUntil { detail.findViewById<View>(R.id.cl_praise_users)?.visibility == View.VISIBLE })
        detail.findViewById<View>(R.id.cl_praise_users).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WorkPraisedActivity::class.java.name, opened.component!!.className)
        val likers = Robolectric.buildActivity(WorkPraisedActivity::class.java, opened).setup().get()
        assertTrue(runUntil { texts(likers).contains("Alshain") })
        // The list library's load-more footer takes the skin's text colour, so its words read on the dark page of a fresh install.
        assertTrue(contrast(likers.findViewById(com.chad.library.R.id.loading_text)) >= 4.5)
    }

    @Test
    fun anEditedWorkKeepsItsEditOnTheDetailAfterALaterLike() {
        ContentFixture.logIn("sadalsuud@example.org", "Sadalsuud")
        val workId = ContentFixture.postWork("Helix at dusk")
        WorkDetailActivity.launch(ContentFixture.host(), workId)
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The first load must show before the edit, so the later check proves the open screen
        // picks up the change.
        assertTrue(runUntil { texts(detail).any { it.contains("Helix at dusk") } })

        // the author edits the title, as the edit screen's view model sends it
        assertTrue(runBlocking { WorkViewModel().update(workId, "Helix at dawn", 120.1, 30.2, "Ridge camp", 1, listOf()) } is HttpResult.Success)
        assertTrue(runUntil { texts(detail).any { it.contains("Helix at dawn") } })

        val praise = detail.findViewById<TextView>(R.id.tv_praise)
        praise.performClick()
        // The like reloads the work's counts; the title is checked again right after, and the
        // failure message lists all the screen's texts.
        assertTrue(runUntil { praise.isSelected && praise.text.toString() == "1" })
        assertTrue(texts(detail).toString(), texts(detail).any { it.contains("Helix at dawn") })
    }

    @Test
    fun theLikersPageHasATabForEachKindOfLike() {
        ContentFixture.logIn("sabik@example.org", "Sabik")
        val workId = ContentFixture.postWork("Pipe nebula")
        ContentFixture.logIn("kaus@example.org", "Kaus")
        // The like is given with likeType 3 rather than the call's default kind.
        assertTrue(runBlocking { WorkViewModel().praise(workId, true, likeType = 3) } is HttpResult.Success)

        WorkPraisedActivity.launch(ContentFixture.host(), workId)
        val likers = Robolectric.buildActivity(WorkPraisedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the tab of all likes and one for the kind given, with its count
        assertTrue(runUntil { likers.findViewById<View>(R.id.indicator).visibility == View.VISIBLE })
        // Two pages are expected: all likes, and the single kind given.
        assertEquals(2, likers.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp).adapter!!.itemCount)
        // texts gathers every TextView on the screen, so only the presence of the count "1" is
        // checked, not where it shows.
        assertTrue(texts(likers).contains("1"))
    }
}
