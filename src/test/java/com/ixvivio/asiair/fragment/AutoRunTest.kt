package com.ixvivio.asiair.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.MenuBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The autorun page, picked from the preview page's page menu: a sequence of frames is set in its
 * settings page and run on the device stand-in; started with no sequence, it is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AutoRunTest {

    private val run = PreviewRig()

    @After
    fun stop() = run.stop()

    @Test
    fun anAutorunSequenceIsSetAndRunsItsFrames() {
        val activity = run.openAirActivity()
        run.runFor(10_000) { ASIService.isMainCameraOpened.lastPostValue == true }
        val preview = activity.previewFragment!!
        run.openPage(preview, MenuBean.PAGE_AUTORUN)
        // The page is found by its "autosave" tag and waited on until its view exists; the cast
        // below relies on that tag naming an AutoRunInPreviewFragment.
        run.runFor(5_000) { preview.childFragmentManager.findFragmentByTag("autosave")?.view != null }
        val autorun = preview.childFragmentManager.findFragmentByTag("autosave") as AutoRunInPreviewFragment
        run.runFor(3_000)
        val page = autorun.requireView()

        // No sequence yet: the start is refused with its message.
        run.touch(page.findViewById(R.id.start_check_box), MotionEvent.ACTION_UP)
        run.runFor(2_000)
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        assertEquals(run.app.getString(R.string.no_selected_sequence), tip.findViewById<TextView>(R.id.tv_content).text.toString())
        tip.findViewById<View>(R.id.dialog_negative_btn).performClick()
        // listFiles gives null when the folder does not exist, so null shows that the refused
        // start wrote nothing on the device.
        assertEquals(null, File(run.deviceFiles, "Autorun").listFiles())

        // The sequence: the user's last picks were 0.5 s light frames, 5 of them.
        PreferenceHelper.setSeqDefExpIndex(6)
        PreferenceHelper.setSeqDefRepeatIndex(1)
        page.findViewById<View>(R.id.autorun_setting_img_btn).performClick()
        run.runFor(5_000) { activity.supportFragmentManager.findFragmentByTag(AutoRunSettingFragment.FRAG_TAG)?.view != null }
        val setting = activity.supportFragmentManager.findFragmentByTag(AutoRunSettingFragment.FRAG_TAG)!!
        run.runFor(3_000)
        val list = setting.requireView().findViewById<RecyclerView>(R.id.recycle_list)
        // The list is measured and laid out by hand (1280 x 2000) so that its add-sequence row
        // exists and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1280, 2000)
        list.findViewById<View>(R.id.cv_add_seq).performClick()
        run.runFor(2_000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_submit).performClick()
        // A total of 5 shows that the submitted sequence took the repeat pick set above.
        run.runFor(10_000) { ASIService.sequenceProgress.lastPostValue?.total == 5 }
        assertEquals(5, ASIService.sequenceProgress.lastPostValue?.total)

        run.touch(page.findViewById(R.id.start_check_box), MotionEvent.ACTION_UP)
        run.runFor(2_000)
        // The camera's cooler is off: the user starts without setting it.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.dialog_negative_btn)?.performClick()
        run.runFor(30_000) { ASIService.sequenceProgress.lastPostValue?.lapsed == 5 }
        assertEquals(5, ASIService.sequenceProgress.lastPostValue?.lapsed)
        assertEquals("5/5", page.findViewById<TextView>(R.id.total_progress_tv).text.toString())
        // The frames are saved under Autorun/Light/FOV; only names ending in .fit are counted.
        val saved = File(run.deviceFiles, "Autorun/Light/FOV").listFiles()!!.filter { it.name.endsWith(".fit") }
        assertEquals(5, saved.size)
    }
}
