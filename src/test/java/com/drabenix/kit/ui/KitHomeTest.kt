/*
 * Drives the kit's own home screen with no host intercept: from the work feed through search to
 * the news list and one article, then a user search and the tab chosen on first start. A
 * class-level setup seeds news data into the loopback server once, before any test runs. Each test
 * signs users up, opens a screen through a static launch helper, then reads that activity back
 * with openStarted. Data arrives asynchronously from the server, so checks wait with runUntil or
 * awaitShown. Clearing ZKitSDK's intercept field by reflection has to come before
 * HomeActivity.launch for the kit's own home to open.
 */
package com.drabenix.kit.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.drabenix.air.contrast
import com.drabenix.astronet.R
import com.drabenix.kit.SocialFixture
import com.drabenix.kit.SocialFixture.awaitShown
import com.drabenix.kit.SocialFixture.host
import com.drabenix.kit.SocialFixture.openStarted
import com.drabenix.kit.SocialFixture.runUntil
import com.drabenix.kit.SocialFixture.signUp
import com.drabenix.kit.SocialFixture.texts
import com.drabenix.kit.SocialFixture.views
import com.drabenix.kit.sdk.ZKitSDK
import com.drabenix.kit.ui.news.NewsDetailActivity
import com.drabenix.kit.ui.news.NewsListActivity
import com.drabenix.kit.ui.search.SearchActivity
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.view.BoldTransitionPagerTitleView
import com.drabenix.kit.view.WorkPagerTitleView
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
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/** The kit's own home, where no host app intercepts it: its feed, search and news from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class KitHomeTest {

    /**
     * Runs once for the whole class, so the seeded news is in place for every test in it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // The stand-in's news is reference data, seeded as the operator would publish it.
            val news = Files.createTempFile("news", ".json")
            // The resource is copied to a temporary file because seed takes a path. The !! makes a
            // missing resource fail the setup with a null pointer exception instead of leaving the
            // news unseeded.
            KitHomeTest::class.java.getResourceAsStream("/community/news.json")!!.use { Files.copy(it, news, StandardCopyOption.REPLACE_EXISTING) }
            LoopbackCommunity.server.seed(news)
        }
    }

    @Test
    fun theKitHomeShowsItsFeedSearchAndNews() {
        // A user on a touch screen.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        signUp("bellatrix@example.org", "Bellatrix")
        // Creates one work directly through the view model so the feed has a known title to wait
        // for. runBlocking makes the request finish before the screen opens, and the check
        // requires a success result.
        assertTrue(runBlocking { WorkViewModel().create("Rosette Nebula in H-alpha", listOf(), null, null, "", 1, listOf()) } is HttpResult.Success)

        // The kit on its own: no host app has installed its intercept.
        ZKitSDK::class.java.getDeclaredField("intercept").apply { isAccessible = true }.set(ZKitSDK, null)
        HomeActivity.launch(host())
        // The started screen is read back and checked to be HomeActivity before any of its views
        // are looked up.
        val home = openStarted()
        assertTrue(home is HomeActivity)
        // Waiting for the new work's title shows that the feed has loaded from the server.
        awaitShown(home, "Rosette Nebula in H-alpha")
        // The feed's category bar tells the chosen category apart by its colour, readable on its ground.
        fun title(name: Int) = views(home.window.decorView).filterIsInstance<WorkPagerTitleView>().first { it.mBinding.tvText.text == home.getString(name) }
        assertTrue(title(R.string.com_hight_search_week).performClick())
        // The selected state is applied after the click, so the check polls for it instead of
        // reading it once.
        assertTrue(runUntil { title(R.string.com_hight_search_week).mBinding.tvText.isSelected })
        // The chosen week tab must differ in text colour from the unchosen quarter tab, and
        // contrast must report at least 4.5 for it.
        title(R.string.com_hight_search_week).mBinding.tvText.let { assertTrue(it.currentTextColor != title(R.string.com_hight_search_quarter).mBinding.tvText.currentTextColor && contrast(it) >= 4.5) }

        // The search icon opens SearchActivity, which shows the seeded news title before any query
        // is made.
        home.findViewById<View>(R.id.iv_search).performClick()
        val search = openStarted()
        assertTrue(search is SearchActivity)
        awaitShown(search, "Andromeda rising over the dome")
        // The user touches the search box and types.
        val query = search.findViewById<EditText>(R.id.edt_search)
        // Focus comes before the text, as when a user touches the box. IME_ACTION_SEARCH then runs
        // the search as the keyboard's search key would.
        query.requestFocus()
        query.setText("Rosette")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The match is looked for only inside cl_result, so a title shown elsewhere on the screen
        // cannot satisfy it.
        awaitShown(search.findViewById(R.id.cl_result), "Rosette Nebula in H-alpha")

        // The news "more" link opens the full news list.
        search.findViewById<View>(R.id.tv_news_more).performClick()
        val news = openStarted()
        assertTrue(news is NewsListActivity)
        // Rows are matched among the list's attached children only, so the article must be laid
        // out. first throws if no row contains the title.
        val list = news.findViewById<RecyclerView>(R.id.recycler)
        awaitShown(list, "Andromeda rising over the dome")
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Andromeda rising over the dome") }.performClick()
        val article = openStarted()
        assertTrue(article is NewsDetailActivity)
        // The article screen must show the same title as the row that was tapped.
        awaitShown(article, "Andromeda rising over the dome")
    }

    @Test
    fun searchFindsAUserWhoseRowOpensTheirHome() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Two users exist, so the query has to single out the one whose name was typed.
        signUp("alnitak@example.org", "Alnitak")
        signUp("saiph@example.org", "Saiph")

        SearchActivity.launch(host())
        val search = openStarted()
        val query = search.findViewById<EditText>(R.id.edt_search)
        query.requestFocus()
        query.setText("Alnitak")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The last tab lists the users found.
        views(search.findViewById(R.id.indicator)).filterIsInstance<BoldTransitionPagerTitleView>().last().performClick()
        // The found user is waited for inside the pager vp, after the last tab was chosen.
        awaitShown(search.findViewById(R.id.vp), "Alnitak")
        // The row is picked by the cl_item id and the name in its texts. The click's result is
        // read from the application's next started activity and compared by class name, without
        // building that activity.
        views(search.findViewById(R.id.vp)).first { it.id == R.id.cl_item && texts(it).contains("Alnitak") }.performClick()
        assertEquals(UserHomeActivity::class.java.name, shadowOf(SocialFixture.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHomeTabIsChosenOnFirstStart() {
        // With the intercept cleared, the home tab's icon must come up selected. runUntil polls
        // because the selection is set after the screen starts.
        ZKitSDK::class.java.getDeclaredField("intercept").apply { isAccessible = true }.set(ZKitSDK, null)
        HomeActivity.launch(host())
        val home = openStarted()
        assertTrue(runUntil { home.findViewById<View>(R.id.tab_home).findViewById<View>(R.id.tv_icon).isSelected })
    }
}
