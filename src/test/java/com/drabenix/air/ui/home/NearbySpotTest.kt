/*
 * Signs up a user, grants location and sets a last known GPS location matching a posted work's
 * coordinates and place name, then creates a spot. It answers the map picker by running it and
 * tapping the map, and answers the album pick with a JPEG. The spot is then sought in the Nearby
 * tab's search dialog, checked through SeekSpotService's been-to and want-to-go lists while
 * collect is toggled, and its card is opened to check button positions. The helpers answer
 * started-for-result screens and deliver raw touches.
 */
package com.drabenix.air.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.air.AirPartActivity
import com.drabenix.astronet.R
import com.drabenix.kit.SocialFixture.app
import com.drabenix.kit.SocialFixture.awaitShown
import com.drabenix.kit.SocialFixture.openStarted
import com.drabenix.kit.SocialFixture.runUntil
import com.drabenix.kit.SocialFixture.signUp
import com.drabenix.kit.SocialFixture.texts
import com.drabenix.kit.ui.map.NearbySeekSpotActivity
import com.drabenix.kit.ui.seek.SeekSpotCreateActivity
import com.drabenix.kit.ui.seek.SeekSpotMapSelectActivity
import com.huawei.hms.maps.MapView
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AlbumResultData
import com.norsarex.community.service.SeekSpotService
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
import java.io.File

/** A user creates an observing spot on a place picked on the map, finds it with the Nearby tab's search, among the spots been to and, wanted, to go to, and on its card. */
@RunWith(RobolectricTestRunner::class)
class NearbySpotTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // Forces the LoopbackCommunity object to initialise before any activity is built.
            LoopbackCommunity.server
        }
    }

    /**
     * Depth-first in pre-order; returns the first view of the type, the root included, or null if
     * there is none.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Sends raw down and up events at the view's centre, 50 ms apart, so the view's own touch
     * handling gets coordinates, unlike performClick.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun photo(): File {
        val file = File(app.filesDir, "dark-site.jpg")
        // A 64 by 48 image filled with one colour, compressed as JPEG at quality 90; each call
        // overwrites the same file.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(10, 20, 60)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** Answers the screen [from] started for a result with what [answer] gives back. */
    private fun answer(from: Activity, answer: (Intent) -> Pair<Int, Intent?>) {
        val request = shadowOf(from).nextStartedActivityForResult
        val (code, data) = answer(request.intent)
        // Delivers the result code and data to [from] as if the started screen had returned them.
        shadowOf(from).receiveResult(request.intent, code, data)
        // The condition never holds, so this just runs the looper for about 300 ms.
        runUntil(300) { false }
    }

    @Test
    fun aCreatedSpotIsFoundOnTheNearbyTab() {
        signUp("mintaka@example.org", "Mintaka")
        // Where the user stands, and a place there that the community already knows from a post.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // 50.72 and 10.83 match the coordinates the work below is created with, so the picker can
        // find that known place.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 50.72
                longitude = 10.83
                time = System.currentTimeMillis()
            }
        )
        // The place name given here is the text the map picker is later awaited to show.
        assertTrue(runBlocking { WorkViewModel().create("Milky Way over the valley", listOf(), 10.83, 50.72, "Owl Valley, Thuringia", 1, listOf()) } is HttpResult.Success)

        // The app shell is up first: it sets up the map SDK the spot screens use.
        val home = Robolectric.buildActivity(AirPartActivity::class.java).setup().get()
        runUntil(500) { false }
        SeekSpotCreateActivity.launch(home)
        val create = openStarted()
        create.findViewById<View>(R.id.cl_address).performClick()
        answer(create) { intent ->
            assertEquals(SeekSpotMapSelectActivity::class.java.name, intent.component!!.className)
            val select = Robolectric.buildActivity(SeekSpotMapSelectActivity::class.java, intent).setup().get()
            runUntil(500) { false }
            // The picker gets a touch on the MapView found anywhere in its view tree; the pair
            // returned at the end of this block becomes the result delivered to create.
            tap(find(select.window.decorView, MapView::class.java)!!)
            awaitShown(select, "Owl Valley, Thuringia")
            select.findViewById<View>(R.id.tv_create).performClick()
            assertTrue(select.isFinishing)
            shadowOf(select).resultCode to shadowOf(select).resultIntent
        }
        // A non-empty address shows the picker's result reached the creation screen.
        assertTrue(create.findViewById<android.widget.TextView>(R.id.tv_address).text.isNotEmpty())

        val photos = create.findViewById<RecyclerView>(R.id.recycler)
        // The cell at position 0 holds the insert button that starts the album pick.
        photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_insert).performClick()
        answer(create) {
            // The album result is a list under "intent_result_list" of AlbumResultData holding the
            // photo's path and 100.
            Activity.RESULT_OK to Intent().putExtra("intent_result_list", arrayListOf(AlbumResultData(photo().absolutePath, 100)))
        }
        create.findViewById<EditText>(R.id.edt_name).setText("Owl Valley dark site")
        create.findViewById<EditText>(R.id.edt_desc).setText("Bortle 3, open southern horizon")
        // The adapter's count reaching 2 is the sign the picked photo was added.
        assertTrue(runUntil { photos.adapter!!.itemCount == 2 })
        runUntil(1000) { false }
        create.findViewById<View>(R.id.tv_commit).performClick()
        // Waits up to the default 10 s for the commit to finish the screen.
        assertTrue(runUntil { create.isFinishing })

        home.findViewById<View>(R.id.tab_nearby).performClick()
        runUntil(1000) { false }
        home.findViewById<View>(R.id.tv_search).performClick()
        // The search opens as a dialog, so it is read from ShadowDialog rather than as a started
        // activity.
        val search = ShadowDialog.getLatestDialog()
        assertTrue(search.isShowing)
        search.findViewById<EditText>(R.id.edt_search).setText("Owl Valley")
        awaitShown(search.window!!.decorView, "Owl Valley dark site")

        // The finder has been there; wanted, the spot is under "Want to go" until un-wanted.
        val spots = SeekSpotService()
        // Page 1 of size 20 of the user's spots, been-to when went is true; a non-Success answer
        // fails with a cast error.
        fun mine(went: Boolean) = runBlocking { (spots.getUserSeekSpotList(1, 20, went, null, null) as HttpResult.Success).value.originList }
        // single() also asserts the user has exactly one been-to spot.
        val spot = mine(true).single()
        assertEquals("Owl Valley dark site", spot.name)
        assertTrue(runBlocking { spots.collect(spot.id, true) } is HttpResult.Success)
        assertEquals(listOf(spot.id), mine(false).map { it.id })
        assertTrue(runBlocking { spots.collect(spot.id, false) } is HttpResult.Success)
        // Un-collecting removes the spot from the want-to-go list again.
        assertTrue(mine(false).isEmpty())

        // The spot's card, collapsed, shows its Want to go and Detail buttons.
        shadowOf(app).clearNextStartedActivities()
        NearbySeekSpotActivity.launch(home, spot)
        val card = openStarted()
        awaitShown(card, "Owl Valley dark site")
        // Y of the sheet's top within the window.
        val sheet = IntArray(2).also { card.findViewById<View>(R.id.bottom_sheet).getLocationInWindow(it) }[1]
        // A peek of 120 dp in pixels, e.g. 120 at density 1 and 240 at density 2.
        val peek = 120 * card.resources.displayMetrics.density
        for (id in listOf(R.id.cl_want, R.id.tv_detail)) {
            val button = card.findViewById<View>(id)
            val top = IntArray(2).also { button.getLocationInWindow(it) }[1]
            // A button passes only when shown and its bottom lies within the peek below the
            // sheet's top; the failure message is the button's resource name.
            assertTrue(card.resources.getResourceEntryName(id), button.isShown && top + button.height <= sheet + peek)
        }
    }
}
