package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.TextView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.MenuBean
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.DeviceStub
import kotlin.math.hypot

/** The polar alignment page, picked from the preview page's page menu, against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class PolarAlignTest {

    private val run = PreviewRig()

    @After
    fun stop() = run.stop()

    @Test
    fun polarAlignmentWalksItsStepsToTheAlignmentError() {
        val activity = run.openAirActivity()
        run.runFor(10_000) { ASIService.isMainCameraOpened.lastPostValue == true }
        // The mount's polar axis is off the pole; the scope is aimed near the pole.
        run.device.setPolarAxisError(419.9, -850.0)
        run.deviceCall("scope_sync", "[3.0, 85.0]", DeviceStub.GUIDER_PORT)
        run.runFor(10_000) { ASIService.mountAbilities.lastPostValue != null }
        val preview = activity.previewFragment!!
        run.openPage(preview, MenuBean.PAGE_PA)
        run.runFor(5_000) { preview.childFragmentManager.findFragmentByTag("pa")?.view != null }
        val pa = preview.childFragmentManager.findFragmentByTag("pa") as PaInPreviewFragment
        run.runFor(5_000) { pa.mBinder != null }
        val page = pa.requireView()

        page.findViewById<View>(R.id.start_check_box).performClick()
        // Exposure and solve, the mount turned by the device, a second exposure and solve.
        run.runFor(60_000) { pa.getCURRENT_STEP() == pa.getSTEP_FINISH_GATHER() }
        assertEquals(pa.getSTEP_FINISH_GATHER(), pa.getCURRENT_STEP())
        val next = page.findViewById<TextView>(R.id.btn_pa_opt)
        assertEquals(run.app.getString(R.string.pa_opt_btn_start), next.text.toString())
        next.performClick()

        val total = page.findViewById<TextView>(R.id.tv_result_tot)
        val expected = pa.transformDouble2Arcsec(hypot(419.9, -850.0), false)
        run.runFor(10_000) { total.text.toString() == expected }
        assertEquals(expected, total.text.toString())
        // 419.9″ of azimuth: the seconds round up to a whole minute, carried into the minutes.
        assertEquals("00\u00b0 07\u2032 00\u2033", page.findViewById<TextView>(R.id.tv_redress_az).text.toString())
        assertEquals(pa.transformDouble2Arcsec(-850.0, false), page.findViewById<TextView>(R.id.tv_redress_alt).text.toString())
        assertTrue(total.isShown)

        // The page, once destroyed, is no longer given the guider's messages.
        val binder = pa.mBinder!!
        val service = binder.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(binder) as ASIService
        assertTrue(service.guiderCtrlCbList.any { it is GuiderEventCallBack })
        preview.childFragmentManager.beginTransaction().remove(pa).commitNow()
        assertTrue(service.guiderCtrlCbList.none { it is GuiderEventCallBack })
    }
}
