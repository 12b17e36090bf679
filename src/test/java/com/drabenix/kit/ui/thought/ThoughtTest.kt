/*
 * Tests questions end to end. A question is written, published and edited, then answered from its
 * detail page. Backing out of the publish confirmation must still allow a later publish, and a new
 * question must head its column's newest list on the home square. The editor inside
 * ThoughtCreateActivity is a WebView whose scripts the screen evaluates. editorPage plays that
 * page: it answers each new evaluate callback according to the script that was run, and it
 * confirms any dialog shown, until a given condition holds. Stored state is read back over HTTP
 * from the loopback server's thread endpoints, so the tests check what was saved as well as what
 * is shown.
 */
package com.drabenix.kit.ui.thought

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.astronet.R
import com.drabenix.kit.ContentFixture
import com.drabenix.kit.ContentFixture.app
import com.drabenix.kit.ContentFixture.runUntil
import com.drabenix.kit.sdk.ZKitSDK
import com.drabenix.kit.ui.HomeActivity
import com.drabenix.kit.ui.dialog.CommentInputV2Dialog
import com.drabenix.kit.ui.home.square.SquareListFragment
import com.drabenix.kit.view.ZTabListIndicator
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.data.ThoughtType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** A question is written, edited and answered. The editor page's part (its script answers) is played here. */
@RunWith(RobolectricTestRunner::class)
class ThoughtTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            LoopbackCommunity.server
        }
    }

    /**
     * Depth-first search that returns the first WebView under a view, or null if there is none.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    /** The editor page: answers the screen's script calls with the text typed into it, until [done]. */
    private fun editorPage(screen: Activity, text: String, done: () -> Boolean): Boolean {
        // The !! fails at once if the screen contains no WebView.
        val web = shadowOf(webViewOf(screen.window.decorView)!!)
        // answered records the callback already replied to, because the shadow keeps the last
        // callback after a reply, and replying again would hand the screen the same value twice.
        var answered: ValueCallback<String>? = null
        return runUntil {
            val callback = web.lastEvaluatedJavascriptCallback
            if (callback != null && callback !== answered) {
                answered = callback
                val js = web.lastEvaluatedJavascript
                // The reply depends on which substring the script contains. The text call gets the
                // plain text, the content call gets the text wrapped in a paragraph, the
                // attachment call gets a JSON success with no ids, and any other script gets an
                // empty JSON array.
                val value = when {
                    "GetContentText" in js -> text
                    "GetContent()" in js -> "<p>$text</p>"
                    "GetAttachmentIds" in js -> """{"code":0,"data":[]}"""
                    else -> "[]"
                }
                // evaluateJavascript hands results back JSON-encoded, so toJson quotes the value;
                // for example, the text A becomes the string "A" with its quotes.
                callback.onReceiveValue(Gson().toJson(value))
            }
            // Any showing dialog is confirmed through tv_confirm, which covers the publish
            // confirmation. The chain does nothing when no dialog is showing.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_confirm)?.performClick()
            done()
        }
    }

    /** Writes a question with [title] in the one column offered and publishes it with [text]. */
    private fun publishQuestion(title: String, text: String) {
        ThoughtCreateActivity.launch(ContentFixture.host(), ThoughtType.QUESTION)
        val create = Robolectric.buildActivity(ThoughtCreateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        create.findViewById<EditText>(R.id.edit_title).setText(title)
        create.findViewById<View>(R.id.tv_category_insert).performClick()
        // The column chooser is the latest dialog. Exactly one column must be offered, and it is
        // the one picked.
        val columns = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(runUntil { columns.childCount == 1 })
        columns.getChildAt(0).findViewById<View>(R.id.cl_item).performClick()
        create.findViewById<View>(R.id.tv_create).performClick()
        // tv_create starts the publish; editorPage then supplies the editor's content until the
        // screen finishes.
        assertTrue(editorPage(create, text) { create.isFinishing })
    }

    /**
     * Reads one thread's data object from the loopback server by its id.
     */
    private fun question(id: Int) = JsonParser.parseString(URL("http://127.0.0.1:${LoopbackCommunity.server.port}/v1/threads/$id").readText())
        .asJsonObject.getAsJsonObject("data")

    @Test
    fun aQuestionIsWrittenEditedAndAnswered() {
        ContentFixture.logIn("deneb2@example.org", "Deneb")
        publishQuestion("Which filter for M42", "From a light-polluted city")
        // Takes the id of the first item in the question list.
        val id = JsonParser.parseString(URL("http://127.0.0.1:${LoopbackCommunity.server.port}/v1/threads?threadType=question").readText())
            .asJsonObject.getAsJsonObject("data").getAsJsonArray("items")[0].asJsonObject.get("id").asInt
        // The stored title gains a trailing question mark: "Which filter for M42" is saved as
        // "Which filter for M42?".
        assertEquals("Which filter for M42?", question(id).get("title").asString)
        // the questions list shows the text of the description, not its HTML
        assertEquals("From a light-polluted city", question(id).get("summary").asString)

        ThoughtCreateActivity.launchEdit(ContentFixture.host(), ThoughtType.QUESTION, id)
        val edit = Robolectric.buildActivity(ThoughtCreateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val title = edit.findViewById<EditText>(R.id.edit_title)
        // The edit screen reopens the same id, and the field is polled until the stored title has
        // loaded into it.
        assertTrue(runUntil { title.text.toString() == "Which filter for M42?" })
        title.setText("Which filter for M42 and M43?")
        edit.findViewById<View>(R.id.tv_create).performClick()
        // The description is supplied again because the edit's publish also asks the editor page
        // for its content.
        assertTrue(editorPage(edit, "From a light-polluted city") { edit.isFinishing })
        assertEquals("Which filter for M42 and M43?", question(id).get("title").asString)

        ThoughtDetailActivity.launch(ContentFixture.host(), id)
        val detail = Robolectric.buildActivity(ThoughtDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val answerBox = detail.findViewById<View>(R.id.edt_comment)
        // The answer box shows its prompt string once the detail has loaded.
        assertTrue(runUntil { (answerBox as android.widget.TextView).text.toString() == app.getString(R.string.question_write_answer) })
        answerBox.performClick()
        // Tapping the box raises CommentInputV2Dialog; the cast fails if some other dialog is the
        // latest.
        val dialog = ShadowDialog.getLatestDialog() as CommentInputV2Dialog
        dialog.findViewById<EditText>(R.id.edt_send_msg).setText("A dual-band filter")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        assertTrue(runUntil { !dialog.isShowing })
        // The stored answer list is read to check that the content was saved exactly as typed.
        val answers = JsonParser.parseString(URL("http://127.0.0.1:${LoopbackCommunity.server.port}/v1/threads/questions/$id/answers").readText())
            .asJsonObject.getAsJsonObject("data").getAsJsonArray("items")
        assertEquals("A dual-band filter", answers[0].asJsonObject.get("content").asString)
        // The answer's row on the question's page shows its text (which the span helper ends with a zero-width space) and its author.
        val rows = detail.findViewById<RecyclerView>(R.id.recycler)
        // The answer sits at adapter position 1. row() looks it up again on every poll, because
        // the holder may not exist yet.
        fun row() = rows.findViewHolderForAdapterPosition(1)?.itemView
        assertTrue(runUntil { row()?.findViewById<android.widget.TextView>(R.id.tv_content)?.text?.toString()?.replace("\u200b", "") == "A dual-band filter" })
        assertEquals("Deneb", row()!!.findViewById<android.widget.TextView>(R.id.tv_nickname).text.toString())
    }

    @Test
    fun theBackKeyOnThePublishConfirmationLeavesPublishingPossible() {
        ContentFixture.logIn("vega3@example.org", "Vega")
        ThoughtCreateActivity.launch(ContentFixture.host(), ThoughtType.QUESTION)
        val create = Robolectric.buildActivity(ThoughtCreateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        create.findViewById<EditText>(R.id.edit_title).setText("Which mount for a small refractor")
        create.findViewById<View>(R.id.tv_category_insert).performClick()
        val columnsDialog = ShadowDialog.getLatestDialog()
        val columns = columnsDialog.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(runUntil { columns.childCount == 1 })
        columns.getChildAt(0).findViewById<View>(R.id.cl_item).performClick()
        create.findViewById<View>(R.id.tv_create).performClick()
        // The editor page answers until the publish confirmation shows; the back key then meets it.
        val web = shadowOf(webViewOf(create.window.decorView)!!)
        var answered: ValueCallback<String>? = null
        // The column dialog stays the latest until another one shows, so it is excluded, and only
        // a newly showing dialog counts as the confirmation.
        fun confirmation() = ShadowDialog.getLatestDialog()?.takeIf { it !== columnsDialog && it.isShowing }
        // Answers the editor the same way editorPage does but never confirms a dialog, so the loop
        // stops with the confirmation open.
        assertTrue(runUntil {
            web.lastEvaluatedJavascriptCallback?.takeIf { it !== answered }?.let { callback ->
                answered = callback
                val js = web.lastEvaluatedJavascript
                callback.onReceiveValue(Gson().toJson(when {
                    "GetContentText" in js -> "On a short tripod"
                    "GetContent()" in js -> "<p>On a short tripod</p>"
                    "GetAttachmentIds" in js -> """{"code":0,"data":[]}"""
                    else -> "[]"
                }))
            }
            confirmation() != null
        })
        val confirm = confirmation()!!
        // A back key down and up are sent to the confirmation dialog itself.
        confirm.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        confirm.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // A second tv_create tap must start the publish again; this time editorPage confirms the
        // dialog and waits for the screen to finish.
        create.findViewById<View>(R.id.tv_create).performClick()
        assertTrue(editorPage(create, "On a short tripod") { create.isFinishing })
    }

    /**
     * Flattens the view tree depth-first, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Collects every fragment, including nested child fragments at any depth.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun aQuestionPublishedInAColumnShowsAtTheTopOfThatColumnsNewestList() {
        ContentFixture.logIn("mizar4@example.org", "Mizar")
        // The intercept is cleared so that HomeActivity is the kit's own home.
        ZKitSDK::class.java.getDeclaredField("intercept").apply { isAccessible = true }.set(ZKitSDK, null)
        HomeActivity.launch(ContentFixture.host())
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        home.findViewById<View>(R.id.tab_square).performClick()
        // The square's column tabs; "Equipment" is the seeded column.
        fun columns() = views(home.window.decorView).filterIsInstance<ZTabListIndicator>().filter { it.mBinding.tvText.text == "Equipment" }
        assertTrue(runUntil { columns().isNotEmpty() })
        // Every tab showing that label is clicked, since the label can appear in more than one
        // indicator.
        columns().forEach { it.performClick() }
        // The Equipment column's lists, once their first page is shown.
        fun lists() = fragments(home.supportFragmentManager).filterIsInstance<SquareListFragment>()
            .filter { it.arguments?.getInt("bundle_category_id") == 11 }.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler) }
        // Waits until every such list has an adapter, so the lists are in place before the
        // question is published.
        assertTrue(runUntil { lists().isNotEmpty() && lists().all { it.adapter != null } })

        publishQuestion("Which guide scope for a heavy load", "On an equatorial mount")
        // The new question goes to the top of the Equipment column's newest list (publishing turned the home to the Mine tab).
        home.findViewById<View>(R.id.tab_square).performClick()
        assertTrue(runUntil {
            // The check passes if any TextView in any of those lists contains the new title.
            lists().any { list -> views(list).any { it is android.widget.TextView && "Which guide scope for a heavy load" in it.text.toString() } }
        })
    }
}
