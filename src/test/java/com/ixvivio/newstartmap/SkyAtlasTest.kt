package com.ixvivio.newstartmap

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.ixvivio.asiair.R as AirR
import com.ixvivio.asiair.activity.ChooseObjectActivity
import com.ixvivio.asiair.activity.DevicePart.clickRow
import com.ixvivio.asiair.activity.DevicePart.rows
import com.ixvivio.asiair.activity.DevicePart.runFor
import com.ixvivio.asiair.activity.DevicePart.texts
import com.ixvivio.asiair.activity.SearchObjectActivity
import com.ixvivio.asiair.fragment.PreviewRig
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSensor
import stub.natives.ShadowGLRender

/**
 * From the device part: a tap on the preview page's sky-map button opens the map through SmJumpActivity; an object
 * searched from the map (MyApp's search class) is selected on the map and its info pops up; a display
 * setting changed in SkySettingActivity is what the map is told to show when it comes back; the map leaves the phone's
 * motion sensors while it is away and takes them again when it is back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class SkyAtlasTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun theAtlasOpensShowsASelectedObjectsInfoAndTakesASetting() {
        // Where the phone stands: the preview page takes it for the map.
        shadowOf(rig.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(rig.app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.48; longitude = 0.0; time = System.currentTimeMillis() })
        val air = rig.openAirActivity()
        rig.runFor(5_000) { ASIService.locationForStar.lastPostValue != null }

        // The preview's sky-map button, tapped where it sits in the page's tool column.
        val button = air.findViewById<View>(AirR.id.iv_sky_map)
        val layout = air.findViewById<View>(AirR.id.sky_map_layout)
        (layout.parent.parent as ScrollView).scrollTo(0, layout.top)
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) air.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, at[0] + button.width / 2f, at[1] + button.height / 2f, 0))
        val open = rig.nextStarted(null, SmJumpActivity::class.java)
        assertEquals(1, open.getIntExtra("mode", -1))
        Robolectric.buildActivity(SmJumpActivity::class.java, open).setup()
        runFor(3_000) { shadowOf(rig.app).peekNextStartedActivity() != null }
        val mapIntent = shadowOf(rig.app).nextStartedActivity
        assertEquals(SkMapActivity::class.java.name, mapIntent.component!!.className)
        val sensors = shadowOf(rig.app.getSystemService(SensorManager::class.java))
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD).forEach { sensors.addSensor(ShadowSensor.newInstance(it)) }
        val mapController = Robolectric.buildActivity(SkMapActivity::class.java, mapIntent).setup()
        val map = mapController.get()
        runFor(2_000) { map.mRender.ready }
        assertTrue(map.mRender.ready)

        // Search from the map: MyApp's search class, then its search screen.
        map.mBinding.ivSearch.performClick()
        val chooseRequest = shadowOf(map).nextStartedActivityForResult.intent
        assertEquals(ChooseObjectActivity::class.java.name, chooseRequest.component!!.className)
        val choose = Robolectric.buildActivity(ChooseObjectActivity::class.java, chooseRequest).setup().get()
        choose.findViewById<View>(AirR.id.search_menu).performClick()
        val searchRequest = shadowOf(choose).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchObjectActivity::class.java, searchRequest).setup().get()
        val field = search.findViewById<EditText>(AirR.id.search_et)
        field.setText("M42")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(AirR.id.search_result_rv)
        runFor(5_000) { rows(results) > 0 }
        clickRow(results, AirR.id.tv_object_name, "M 42")
        runFor(1_000) { search.findViewById<View>(AirR.id.ensure_object_center).visibility == View.VISIBLE }
        search.findViewById<View>(AirR.id.ensure_object_center).performClick()
        shadowOf(choose).receiveResult(searchRequest, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        shadowOf(map).receiveResult(chooseRequest, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)

        // The map is centred on it; a tap there selects it, and its info shows it.
        val render = Shadow.extract<ShadowGLRender>(map.mRender)
        runFor(3_000) { map.mViewModel.bottomLine1.get()?.contains("42") == true }
        val x = map.mRender.widthWin / 2f
        val y = map.mRender.heightWin / 2f
        val now = SystemClock.uptimeMillis()
        map.mBinding.glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        map.mBinding.glView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        runFor(5_000) { map.mViewModel.lockStar.get() }
        assertTrue(map.mViewModel.lockStar.get())
        map.mBinding.ivInfo.performClick()
        runFor(2_000) { map.popInfo?.get()?.isShow == true }
        assertTrue(texts(map.popInfo!!.get()!!).any { Regex("M ?42").containsMatchIn(it) })
        map.popInfo!!.get()!!.dismiss()
        runFor(500)

        // A display setting, changed in the settings, is what the map is told when it is back.
        map.mBinding.ivSetting.performClick()
        val settingsIntent = shadowOf(map).nextStartedActivity
        mapController.pause()
        assertFalse(sensors.hasListener(map))
        val settings = Robolectric.buildActivity(SkySettingActivity::class.java, settingsIntent).setup()
        val landscapes = !InterProcessPreferenceHelper.getLandscapesVisible()
        settings.get().mBinding.landscapesSwitch.isChecked = landscapes
        settings.get().mBinding.backBtn.performClick()
        settings.pause().stop()
        mapController.resume()
        assertTrue(sensors.hasListener(map))
        runFor(500)
        assertEquals(landscapes, render.getDisplay("Landscapes"))
    }
}
