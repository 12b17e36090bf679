package com.ixvivio.asiair.fragment

import android.view.MotionEvent
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.asiair.view.widget.scaleruler.view.VerticalSlideView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The video page, opened from the preview page's menu, records an MP4 in the app and an AVI on the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoPageTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun aRecordingStartsAndStops() {
        // The video settings of an earlier session: both formats, and an exposure of 500 µs.
        val preview = rig.openAirActivity {
            rig.deviceCall("set_rtmp_config", "[{\"bin\":1,\"resolution\":{\"cur\":960,\"sets\":[960,720,480,360,240]},\"rec_format\":\"mp4+avi\"}]")
            rig.deviceCall("set_control_value", "[\"Exposure\",500]")
        }.previewFragment!!
        rig.runFor(5_000) { ASIService.supportRTMPMode.lastPostValue == true }
        rig.openPage(preview, 5)
        val videoPage = preview.childFragmentManager.fragments.filterIsInstance<VideoInPreviewFragment>().single()
        val shutter = videoPage.requireView().findViewById<MyCheckBox>(R.id.start_check_box)
        // On the video page the device streams; once the stream plays, a recording can start.
        rig.runFor(10_000) { preview.getVideoPlayerView().isPlaying && shutter.isEnabled && ASIService.videoConfig.lastPostValue != null }
        // The page's own requests (its state, the video settings) are answered first, and the answers shown: the
        // queue empties before a reply's callback runs.
        rig.runFor(10_000) { ASIService.cmdCountMain.lastPostValue == 0 }
        rig.runFor(1_000)
        // The exposure shows in microseconds, and its slider (in tens of µs, 10 to 99) stands at 50.
        assertEquals(500, preview.expView!!.`val`)
        assertEquals(50f, preview.requireView().findViewById<VerticalSlideView>(R.id.horizon_slideview).value, 0f)
        assertTrue(shutter.isShown)
        rig.touch(shutter, MotionEvent.ACTION_UP)
        // the page's state requests answered while the recording starts or stops may come after its event
        rig.runFor(10_000) { rig.device.isAviRecording && shutter.isChecked }
        assertTrue(rig.device.isAviRecording)
        assertEquals(true, ASIService.videoMp4Recording.lastPostValue)
        assertTrue(shutter.isChecked)
        rig.runFor(1_000)
        rig.touch(shutter, MotionEvent.ACTION_UP)
        rig.runFor(10_000) { !rig.device.isAviRecording && !shutter.isChecked }
        assertFalse(rig.device.isAviRecording)
        assertFalse(shutter.isChecked)
        assertEquals(1, File(rig.deviceFiles, "Video").listFiles()!!.size)
    }
}
