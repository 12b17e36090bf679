/*
 * Tests the publish screen, WorkCreateActivity, opened as the device part opens it by class name,
 * and provides helpers that WorkDetailTest reuses. openFromDevicePart builds the screen with a
 * category, a device and text, then feeds it a location as the map screen would; openWithTheMap
 * logs in, initialises the map part and grants location first; publishWithAlbumPhoto picks one
 * photo through AlbumActivity and publishes. The tests check the success and missing-photo toasts
 * and the rows the map pick screen lists for a tapped point and for a preset place. Results
 * between screens are passed by hand with receiveResult, since Robolectric only records started
 * activities.
 */
package com.drabenix.kit.ui.work

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.astronet.R
import com.drabenix.kit.ContentFixture
import com.drabenix.kit.ContentFixture.app
import com.drabenix.kit.ContentFixture.runUntil
import com.drabenix.kit.ui.album.AlbumActivity
import com.huawei.hms.maps.MapView
import com.ixvivio.newstartmap.MyApp
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.data.CategoryType
import com.norsarex.community.data.ZLocation
import com.norsarex.map.ZMapSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The device part's publish button opens the publish screen by class name; a work goes up with a photo picked in the album. */
@RunWith(RobolectricTestRunner::class)
class WorkPublishTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // Accessing the server property before the first test forces LoopbackCommunity to be
            // set up.
            LoopbackCommunity.server
        }

        /** The publish screen as ImagePreviewActivity.shareImage2Com opens it, through MyApp's class name. */
        fun openFromDevicePart(): WorkCreateActivity {
            // Class.forName fails the test when MyApp's publishClass names no class; the activity
            // itself is then built as WorkCreateActivity from this intent.
            val intent = Intent(app, Class.forName(MyApp(app).publishClass)).apply {
                putExtra("intent_key_check_login", true)
                putExtra("intent_key_work_category_type", CategoryType.DEEP_SKY)
                // One device name is passed, which later shows as the single row of
                // recycler_devices that publishing waits for.
                putStringArrayListExtra("intent_key_work_device_list", arrayListOf("ASI2600MC Pro"))
            }
            val create = Robolectric.buildActivity(WorkCreateActivity::class.java, intent).setup().get()
            // The category list shows once the screen has loaded, so the text is typed only after
            // that.
            assertTrue(runUntil { create.findViewById<View>(R.id.recycler_category).visibility == View.VISIBLE })
            create.findViewById<EditText>(R.id.edt_content).setText("M31 over the ridge")
            // the place, as the map screen hands it back
            create.findViewById<View>(R.id.cl_address).performClick()
            // The address row starts the map screen for a result; it is only set up here, and its
            // answer is handed to the publish screen directly.
            val map = shadowOf(create).nextStartedActivityForResult.intent
            assertEquals(WorkMapSelectActivity::class.java.name, map.component!!.className)
            Robolectric.buildActivity(WorkMapSelectActivity::class.java, map).setup()
            // The result is a ZLocation named "Ridge camp" under the "intent_result_location" key,
            // the same place WorkDetailTest later sends in its update.
            shadowOf(create).receiveResult(map, Activity.RESULT_OK, Intent().putExtra("intent_result_location", ZLocation(30.2, 120.1, "Ridge camp")))
            return create
        }

        /** The publish screen for a logged-in user, with the map part started and the location granted. */
        fun openWithTheMap(email: String, name: String): WorkCreateActivity {
            ContentFixture.logIn(email, name)
            ZMapSdk.init(app) // as AirPartActivity and AirActivity do on start
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            return openFromDevicePart()
        }

        /** Picks the album's photo through AlbumActivity, then publishes and waits for the screen to close. */
        fun publishWithAlbumPhoto(create: WorkCreateActivity) {
            // One photo is placed in the album first, so the album grid below has exactly one
            // cell.
            ContentFixture.photoInAlbum("m31.jpg")
            val photos = create.findViewById<RecyclerView>(R.id.recycler_photos)
            // The first row of the photo list holds tv_insert, which starts AlbumActivity for a
            // result.
            photos.getChildAt(0).findViewById<View>(R.id.tv_insert).performClick()
            val pick = shadowOf(create).nextStartedActivityForResult.intent
            assertEquals(AlbumActivity::class.java.name, pick.component!!.className)
            val album = Robolectric.buildActivity(AlbumActivity::class.java, pick).setup().get()
            val grid = album.findViewById<RecyclerView>(R.id.recycler)
            assertTrue(runUntil { grid.childCount == 1 })
            grid.getChildAt(0).findViewById<View>(R.id.iv).performClick()
            runUntil { true }
            album.findViewById<View>(R.id.tv_commit).performClick()
            // Commit must finish the album; if it does not, the latest toast text, or an empty
            // string, becomes the failure message.
            assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() ?: "", album.isFinishing)
            // The album's own result code and intent are delivered back to the publish screen.
            shadowOf(create).receiveResult(pick, shadowOf(album).resultCode, shadowOf(album).resultIntent)
            // the photo goes up through the storage stand-in and is registered with the community
            assertTrue(runUntil { photos.childCount == 2 && photos.getChildAt(0).findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE })
            // Publishing waits for the single device row so the screen has finished filling first.
            assertTrue(runUntil { (create.findViewById<View>(R.id.recycler_devices) as RecyclerView).childCount == 1 })
            create.findViewById<View>(R.id.rl_publish).performClick()
            // A successful publish finishes the screen, so this wait ends only on success.
            assertTrue(runUntil { create.isFinishing })
        }
    }

    @Test
    fun aWorkIsPublishedWithAPhotoFromTheAlbum() {
        ContentFixture.logIn("mira@example.org", "Mira")
        val create = openFromDevicePart()
        publishWithAlbumPhoto(create)
        // The toast may come after the screen closes, so the test waits for any toast before
        // comparing it with com_publishsc.
        runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.com_publishsc), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun publishingWithoutAPhotoIsRefused() {
        ContentFixture.logIn("rigel@example.org", "Rigel")
        val create = openFromDevicePart()
        // The device row is awaited so the screen is filled and only the missing photo can cause
        // the refusal.
        assertTrue(runUntil { (create.findViewById<View>(R.id.recycler_devices) as RecyclerView).childCount == 1 })
        create.findViewById<View>(R.id.rl_publish).performClick()
        runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.z_create_alert_attachment), ShadowToast.getTextOfLatestToast())
        // The refusal keeps the screen open.
        assertTrue(!create.isFinishing)
    }

    @Test
    fun aPlaceTappedOnTheMapShowsAsTheRowToPick() {
        val create = openWithTheMap("vega@example.org", "Vega")
        create.findViewById<View>(R.id.cl_address).performClick()
        val map = Robolectric.buildActivity(WorkMapSelectActivity::class.java, shadowOf(create).nextStartedActivityForResult.intent).setup().get()
        // Searches the map screen's view tree depth first for the MapView, returning the first
        // found or null.
        fun mapView(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }
        // A lone ACTION_UP at (10, 10) is dispatched as the tap; obtain's first two arguments are
        // the down and event times.
        mapView(map.window.decorView)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val rows = map.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(runUntil { rows.childCount == 1 })
        // The tapped point yields one row, titled with the com_location_now string rather than a
        // place name.
        assertEquals(app.getString(R.string.com_location_now), rows.getChildAt(0).findViewById<TextView>(R.id.tv_location_name).text.toString())
    }

    @Test
    fun aFailedReverseGeocodeKeepsTheAddressOfThePresetPlace() {
        val create = openWithTheMap("deneb@example.org", "Deneb")
        // the place comes back with an address, then the map screen is opened again on it
        create.findViewById<View>(R.id.cl_address).performClick()
        val back = shadowOf(create).nextStartedActivityForResult.intent
        // This result carries both a name and a detail address, unlike the one openFromDevicePart
        // sends.
        shadowOf(create).receiveResult(back, Activity.RESULT_OK, Intent().putExtra("intent_result_location", ZLocation(30.2, 120.1, "Ridge camp", "Ridge road 7")))
        runUntil { true }
        // The second tap opens the map screen with the place just received as its preset.
        create.findViewById<View>(R.id.cl_address).performClick()
        val map = Robolectric.buildActivity(WorkMapSelectActivity::class.java, shadowOf(create).nextStartedActivityForResult.intent).setup().get()
        // the search stand-in answers the reverse geocode with a no-network error and an empty address
        val rows = map.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(runUntil { rows.childCount == 1 })
        assertEquals("Ridge camp", rows.getChildAt(0).findViewById<TextView>(R.id.tv_location_name).text.toString())
        // Despite the failed lookup, the one row keeps the preset's name and its detail address
        // instead of an empty one.
        assertEquals("Ridge road 7", rows.getChildAt(0).findViewById<TextView>(R.id.tv_location_detail).text.toString())
    }
}
