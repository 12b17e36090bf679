package com.ixvivio.asiair.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.foucus.VideoFeaturePickActivity
import com.ixvivio.asiair.fragment.PreviewRig
import com.ixvivio.asiair.logic.StackEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Video stacking against the device stand-in: a video the device recorded (on the video page) picked in AirActivity's storage panel
 * for a lunar surface stack, its frame shown to place the feature box on, the stack run on the device to its result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class VideoStackTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun aLunarVideoIsStackedWithinTheBoxPickedOnItsFrame() {
        val air = rig.openAirActivity()
        // A video recorded on the device, as the video page has it recorded.
        rig.deviceCall("start_record_avi")
        rig.runFor(1_000)
        rig.deviceCall("stop_record_avi")

        // The storage panel's lunar surface stack lists the device's videos; the video is picked and stacked.
        air.findViewById<View>(R.id.iv_stack_lunar_surface).performClick()
        val videos = rig.open(rig.nextStarted(air, StackVideoActivity::class.java), StackVideoActivity::class.java)
        val list = videos.findViewById<RecyclerView>(R.id.recycle_list)
        rig.runFor(10_000) { (list.adapter?.itemCount ?: 0) == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1600, 900)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        videos.findViewById<View>(R.id.opt_stack).performClick()
        val pick = rig.open(rig.nextStarted(videos, VideoFeaturePickActivity::class.java), VideoFeaturePickActivity::class.java)

        // The video's first frame comes down from the device and shows, with the box on it.
        rig.runFor(15_000) { pick.mBinding.ivVideo.drawable != null && pick.mBinding.tvComplete.isShown }
        assertEquals(1280, pick.mBinding.ivVideo.drawable.intrinsicWidth)
        assertTrue(pick.mBinding.chooseBox.isShown)

        // Complete: the device stacks the frames within the box (a quarter of the frame) to its result.
        pick.mBinding.tvComplete.performClick()
        rig.runFor(20_000) { StackEntity.stackState.lastPostValue == 100 }
        assertEquals(100, StackEntity.stackState.lastPostValue)
        val stacked = File(rig.deviceFiles, "Stack").listFiles()!!.single()
        assertEquals("boot/Image/Stack/" + stacked.name, StackEntity.popStackProcess!!.outputPath)
        val header = String(stacked.readBytes(), 0, 2880, Charsets.US_ASCII)
        val size = listOf("NAXIS1", "NAXIS2").map { Regex("$it += +(\\d+)").find(header)!!.groupValues[1].toDouble() }
        assertEquals(1280 / 4.0, size[0], 1.0)
        assertEquals(960 / 4.0, size[1], 1.0)

        // View opens the result in the image viewer.
        StackEntity.popStackProcess!!.findViewById<View>(R.id.tv_look).performClick()
        assertEquals(stacked.name, rig.nextStarted(null, ImagePreviewActivity::class.java).getStringExtra("fileName"))
    }
}
