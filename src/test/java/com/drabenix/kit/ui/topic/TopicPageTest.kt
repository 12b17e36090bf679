/*
 * Checks, under Robolectric against the loopback community server, that the topic screen shows a
 * topic's title and its works, opens on the ideas tab when a topic has only an idea, and that
 * another user's collection page lists that user's topics. Each test first logs in or signs up
 * through the fixtures and creates content through them or through the view models. It then calls
 * a screen's launch helper and builds the activity from the intent Robolectric recorded as next
 * started. Checks poll with runUntil because the screens fill from asynchronous server answers.
 */
package com.drabenix.kit.ui.topic

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.drabenix.astronet.R
import com.drabenix.kit.ContentFixture
import com.drabenix.kit.ContentFixture.app
import com.drabenix.kit.ContentFixture.runUntil
import com.drabenix.kit.ContentFixture.texts
import com.drabenix.kit.SocialFixture
import com.drabenix.kit.ui.user.UserCollectActivity
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.ThoughtCreateBody
import com.norsarex.community.vm.ThoughtViewModel
import com.norsarex.community.vm.TopicViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A topic's page shows the topic and the works posted in it. */
@RunWith(RobolectricTestRunner::class)
class TopicPageTest {

    /**
     * Accessing LoopbackCommunity.server once before the first test forces the object and its
     * server to be set up; the value itself is discarded.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            LoopbackCommunity.server
        }
    }

    @Test
    fun theTopicPageShowsTheTopicAndItsWorks() {
        ContentFixture.logIn("spica@example.org", "Spica")
        // The work is posted into topic 601, so it is expected among that topic's works below.
        ContentFixture.postWork("Arcturus rising", topicIds = listOf(601))

        TopicDetailActivity.launch(ContentFixture.host(), 601)
        // launch only records the intent with the shadow application; building from that same
        // intent keeps its extras, here the topic id, for the screen.
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The title is set after the topic loads, hence the poll; the server is expected to title
        // topic 601 "#Spring Sky#", hash marks included.
        assertTrue(runUntil { topic.findViewById<TextView>(R.id.tv_bar_title).text.toString() == "#Spring Sky#" })
        assertTrue(runUntil { texts(topic).any { it.contains("Arcturus rising") } })
    }

    @Test
    fun aTopicWithOnlyIdeasOpensOnItsIdeas() {
        ContentFixture.logIn("zaniah@example.org", "Zaniah")
        // The cast to Success fails the test with a ClassCastException if the server refused the
        // topic; otherwise its value carries the new topic's id.
        val topicId = (runBlocking { TopicViewModel().createCommon("Zodiacal Light") } as HttpResult.Success).value.id
        // The topicId list ties this single idea to the new topic, so the topic ends up with one
        // idea and no work.
        val idea = ThoughtCreateBody("idea", "A faint cone after dusk", "west, March", null, null, null, topicId = listOf(topicId))
        assertTrue(runBlocking { ThoughtViewModel().create(idea, false) } is HttpResult.Success)

        TopicDetailActivity.launch(ContentFixture.host(), topicId)
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the counts of this topic have no work but an idea, so the page turns to the ideas' tab
        assertTrue(runUntil { topic.findViewById<ViewPager2>(R.id.vp).currentItem == 1 })
    }

    @Test
    fun anotherUsersCollectedTopicsAreTheirs() {
        // Vega signs up and collects topic 601 while signed in; Deneb signs up afterwards and is
        // the viewer, who has collected nothing.
        val vega = SocialFixture.signUp("vega@example.org", "Vega")
        assertTrue(runBlocking { TopicViewModel().collect(601, true) } is HttpResult.Success)
        SocialFixture.signUp("deneb@example.org", "Deneb")

        // The screen is launched with the id signUp returned for Vega, not the viewer's.
        UserCollectActivity.launch(ContentFixture.host(), vega)
        val collected = Robolectric.buildActivity(UserCollectActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Page index 3 is switched to without animation, so the list can load at once.
        collected.findViewById<ViewPager2>(R.id.vp).setCurrentItem(3, false)
        // the topics' page lists what Vega collected, not the viewer's own (none)
        assertTrue(runUntil { texts(collected).contains("#Spring Sky#") })
    }
}
