package com.drabenix.kit.ui.topic

import android.widget.TextView
import com.drabenix.astronet.R
import com.drabenix.kit.ContentFixture
import com.drabenix.kit.ContentFixture.app
import com.drabenix.kit.ContentFixture.runUntil
import com.drabenix.kit.ContentFixture.texts
import com.norsarex.community.LoopbackCommunity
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
        ContentFixture.postWork("Arcturus rising", topicIds = listOf(601))

        TopicDetailActivity.launch(ContentFixture.host(), 601)
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(runUntil { topic.findViewById<TextView>(R.id.tv_bar_title).text.toString() == "#Spring Sky#" })
        assertTrue(runUntil { texts(topic).any { it.contains("Arcturus rising") } })
    }
}
