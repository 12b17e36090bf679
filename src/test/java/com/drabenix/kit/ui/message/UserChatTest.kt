/*
 * Drives messaging between two signed-up users. One sends a chat message; the other logs in, finds
 * the chat in MessageActivity, and opens it and its settings. A second test checks that a like on
 * a work reaches the author's list of likes and opens the work. Each screen is opened by a launch
 * helper and read back with openStarted. logIn switches the current user between steps, so each
 * screen shows that user's side.
 */
package com.drabenix.kit.ui.message

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.astronet.R
import com.drabenix.kit.SocialFixture.awaitShown
import com.drabenix.kit.SocialFixture.host
import com.drabenix.kit.SocialFixture.logIn
import com.drabenix.kit.SocialFixture.openStarted
import com.drabenix.kit.SocialFixture.runUntil
import com.drabenix.kit.SocialFixture.signUp
import com.drabenix.kit.SocialFixture.texts
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.vm.WorkViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Two users chat; the message list of the one written to lists the chat, which opens on the message and its settings. */
@RunWith(RobolectricTestRunner::class)
class UserChatTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            LoopbackCommunity.server
        }
    }

    @Test
    fun twoUsersChat() {
        // The value signUp returns is passed to UserChatActivity.launch as the chat partner, with
        // the display name as the screen's title.
        val mira = signUp("mira@example.org", "Mira")
        signUp("rigel@example.org", "Rigel")

        // The chat opens after the second sign-up, and the first user's message list later names
        // the second user as the partner.
        UserChatActivity.launch(host(), mira, "Mira")
        val chat = openStarted()
        assertTrue(texts(chat).contains("Mira"))
        // The chat's history has loaded.
        assertTrue(runUntil { chat.findViewById<RecyclerView>(R.id.recycler).adapter != null })
        chat.findViewById<EditText>(R.id.edt_send_msg).setText("Clear skies at the dark site tonight?")
        chat.findViewById<View>(R.id.btn_send).performClick()
        awaitShown(chat, "Clear skies at the dark site tonight?")
        // The input box is empty once the message has been sent.
        assertEquals("", chat.findViewById<EditText>(R.id.edt_send_msg).text.toString())

        logIn("mira@example.org")
        MessageActivity.launch(host())
        val messages = openStarted()
        awaitShown(messages, "Rigel")
        awaitShown(messages, "Clear skies at the dark site tonight?")
        // Position 0 is the top row, expected to be the chat just written.
        messages.findViewById<RecyclerView>(R.id.recycler)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item).performClick()
        val reply = openStarted()
        assertTrue(reply is UserChatActivity)
        awaitShown(reply, "Clear skies at the dark site tonight?")

        // iv_setting opens UserChatSettingActivity, which names the other party.
        reply.findViewById<View>(R.id.iv_setting).performClick()
        val settings = openStarted()
        assertTrue(settings is UserChatSettingActivity)
        awaitShown(settings, "Rigel")
    }

    @Test
    fun aLikeIsListedAmongTheAuthorsLikes() {
        signUp("alcor@example.org", "Alcor")
        // The author posts the work before the second user signs up, so the like comes from
        // someone other than the author.
        val work = runBlocking { WorkViewModel().create("Mizar and Alcor", listOf(), null, null, "", 1, listOf()) }
        // The cast fails the test if creating the work did not succeed.
        val workId = (work as HttpResult.Success).value.id
        signUp("mizar@example.org", "Mizar")
        assertTrue(runBlocking { WorkViewModel().praise(workId, true) } is HttpResult.Success)

        logIn("alcor@example.org")
        MessageActivity.launch(host())
        // cl_like on the message screen opens MessageListActivity, which lists the likes.
        openStarted().findViewById<View>(R.id.cl_like).performClick()
        val likes = openStarted()
        assertTrue(likes is MessageListActivity)
        awaitShown(likes, "Mizar")
        // The first like row opens WorkDetailActivity for the liked work.
        likes.findViewById<RecyclerView>(R.id.recycler)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item).performClick()
        assertTrue(openStarted() is WorkDetailActivity)
    }
}
