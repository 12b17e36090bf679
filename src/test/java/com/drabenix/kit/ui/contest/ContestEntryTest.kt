/*
 * Follows a contest from a banner link. The contest screen loads, an existing work is entered
 * through WorkSelectActivity, a second work posted under the contest's topic also counts as an
 * entry, the user's entries list holds both, and the work's tag reopens the contest. No screen
 * starts for real: each started intent is read from the shadow application or activity and built
 * with Robolectric.buildActivity. The chooser's result is handed back to the contest with
 * receiveResult. A second test checks that an empty contest id in the link still opens the contest
 * screen.
 */
package com.drabenix.kit.ui.contest

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabenix.astronet.R
import com.drabenix.kit.ContentFixture
import com.drabenix.kit.ContentFixture.app
import com.drabenix.kit.ContentFixture.runUntil
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.ui.work.WorkSelectActivity
import com.norsarex.community.LoopbackCommunity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A banner link opens the contest; an existing work is entered, and so is one published with the contest as its event; both show among the user's entries, and a work's contest tag leads to the contest. */
@RunWith(RobolectricTestRunner::class)
class ContestEntryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            LoopbackCommunity.server
        }
    }

    @Test
    fun aWorkEnteredInTheContestShowsAmongTheUsersEntries() {
        ContentFixture.logIn("antares@example.org", "Antares")
        // A single posted work means WorkSelectActivity has exactly one work to offer.
        ContentFixture.postWork("Leo triplet")

        LinkHelper.handleLink(ContentFixture.host(), "https://example.org/banner?linkType=activity&linkValue=501")
        // The link's activity type with value 501 starts ContestDetailActivity, and that recorded
        // intent is built into a live activity.
        val contest = Robolectric.buildActivity(ContestDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val title = contest.findViewById<TextView>(R.id.tv_title_detail)
        // Waits until the contest's title, as the server returns it, is shown.
        assertTrue(runUntil { title.text.toString() == "Spring Sky Contest" })

        contest.findViewById<View>(R.id.tv_action).performClick()
        // tv_action opens a dialog with two choices; the second leads to picking an existing work.
        val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        runUntil { choices.childCount == 2 }
        choices.getChildAt(1).performClick()
        // The picker is started for a result from the contest, so its intent is read from the
        // contest's shadow rather than the application's.
        val pick = shadowOf(contest).nextStartedActivityForResult.intent
        assertEquals(WorkSelectActivity::class.java.name, pick.component!!.className)
        val select = Robolectric.buildActivity(WorkSelectActivity::class.java, pick).setup().get()
        val works = select.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(runUntil { works.childCount == 1 })
        // Tapping iv marks the only work as chosen before tv_commit submits it.
        works.getChildAt(0).findViewById<View>(R.id.iv).performClick()
        select.findViewById<View>(R.id.tv_commit).performClick()
        assertTrue(runUntil { select.isFinishing })
        // The picker's result code and intent are handed to the contest together with the intent
        // it was started with, which completes the round trip.
        shadowOf(contest).receiveResult(pick, shadowOf(select).resultCode, shadowOf(select).resultIntent)

        // a work published with the contest chosen as its event (its topic among the work's topics) is entered too
        val published = ContentFixture.postWork("Regulus at dusk", topicIds = listOf(601))

        // tv_mine opens ContestSelfWorkActivity, built from the intent the contest recorded.
        contest.findViewById<View>(R.id.tv_mine).performClick()
        val mine = Robolectric.buildActivity(ContestSelfWorkActivity::class.java, shadowOf(contest).nextStartedActivity).setup().get()
        val entries = mine.findViewById<RecyclerView>(R.id.recycler)
        // below the list's header, the entry's card
        assertTrue(runUntil { (0 until entries.childCount).any { entries.getChildAt(it).findViewById<View>(R.id.cv_item) != null } })
        // The adapter's data counts both entries, the chosen one and the one posted with topic
        // 601, whether or not every row is laid out.
        assertTrue(runUntil { (entries.adapter as BaseQuickAdapter<*, *>).data.size == 2 })

        // the work's contest tag leads to the contest
        shadowOf(app).clearNextStartedActivities()
        WorkDetailActivity.launch(ContentFixture.host(), published)
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The safe call yields null until the tag list exists, which keeps the poll false instead
        // of throwing.
        assertTrue(runUntil { detail.findViewById<RecyclerView>(R.id.recycler_tag)?.childCount == 1 })
        // Cleared again so that the activity read next is the one started by the tag click.
        shadowOf(app).clearNextStartedActivities()
        detail.findViewById<RecyclerView>(R.id.recycler_tag).getChildAt(0).findViewById<View>(R.id.tv_tag).performClick()
        assertEquals(ContestDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBannerLinkWithoutAContestIdStillOpensTheContestScreen() {
        // The empty linkValue gives no contest id, yet the handler must still start
        // ContestDetailActivity.
        LinkHelper.handleLink(ContentFixture.host(), "https://example.org/banner?linkType=activity&linkValue=")
        assertEquals(ContestDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
