/*
 * Drives the gallery, the image and video viewers and the deep-sky stack page against frames saved
 * on the device, and checks both the screens and the device's files. Each test saves frames with
 * saveFrames and links the app through connect or openAirActivity. It then opens a screen with the
 * intent its caller builds and polls with runFor until the asynchronous device replies land. The
 * helper tap lays a RecyclerView out at landscape size before tapping a row, and rows reads the
 * file names the adapter holds.
 */
package com.ixvivio.asiair.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.fragment.PreviewRig
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The gallery and stacking against the device stand-in: the screens that AirActivity's storage and settings panels open,
 * each with the intent its caller builds, in the :air process with ASIService linked to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryStackLogTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own rig and its own
     * device.
     */
    private val rig = PreviewRig()

    /**
     * Runs after every test, failing ones included, so a device left running does not carry into
     * the next test.
     */
    @After
    fun stop() {
        rig.device.stop()
        rig.stopService()
    }

    /** Lays a list out on a landscape screen and taps its row, as a finger does. */
    private fun tap(list: RecyclerView, position: Int) {
        // A RecyclerView that has had no layout pass has no view holders. Measuring and laying it
        // out at 1600x900 creates the rows that fit on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1600, 900)
        // scrollToPosition only records the target. The second measure and layout pass brings that
        // row into view, so findViewHolderForAdapterPosition does not return null. For a row
        // already on screen, the second pass changes nothing.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1600, 900)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The cast is unchecked because the adapter's element type is erased. rows returns the
     * fileName of every FileBean in adapter order, and an empty list while a folder is still
     * loading.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<FileBean, *>).data.map { it.fileName }

    @Test
    fun theGalleryListsTheDevicesImagesOpensOneAndDeletesIt() {
        // Two frames in Autorun/Light/M42 make the gallery show one folder per level. Three taps
        // descend through Autorun, Light and M42 to the two files.
        rig.device.saveFrames("Autorun/Light/M42", 2)
        rig.connect()
        rig.runFor(1_000)
        val gallery = rig.open(Intent(rig.app, ImageManagementActivity::class.java).putExtra("action_tag", "edit"), ImageManagementActivity::class.java)
        val list = gallery.findViewById<RecyclerView>(R.id.recycle_list)
        rig.runFor(5_000) { rows(list).isNotEmpty() }
        assertEquals(listOf("Autorun"), rows(list))
        tap(list, 0)
        rig.runFor(5_000) { rows(list) == listOf("Light") }
        tap(list, 0)
        rig.runFor(5_000) { rows(list) == listOf("M42") }
        tap(list, 0)
        rig.runFor(5_000) { rows(list).size == 2 }
        assertEquals(listOf("Light_M42_001.fit", "Light_M42_002.fit"), rows(list))
        assertTrue(list.isShown)

        // A tap on an image opens it in the viewer, with the folder's images to page through.
        tap(list, 1)
        // Position 1 is Light_M42_002.fit, which is why the viewer's title below names the second
        // file. The path extra keeps its trailing slash as the folder prefix.
        val previewIntent = rig.nextStarted(gallery, ImagePreviewActivity::class.java)
        assertEquals("Autorun/Light/M42/", previewIntent.getStringExtra("path"))
        val preview = rig.open(previewIntent, ImagePreviewActivity::class.java)
        assertEquals("Light_M42_002.fit", preview.findViewById<TextView>(R.id.tv_title).text.toString())
        // The photo fills its page.
        val photo = preview.findViewById<View>(R.id.image_view)
        val page = photo.parent as View
        rig.runFor(2_000) { page.height > 0 }
        // Width and height are compared as pairs, so one failure message shows both sizes.
        assertEquals(page.width to page.height, photo.width to photo.height)
        preview.finish()

        // Edit mode, the image checked, delete and confirm: the stand-in's file is gone and the list shows the other.
        gallery.findViewById<View>(R.id.cb_edit).performClick()
        // In edit mode a tap checks the row instead of opening it, so position 0 marks
        // Light_M42_001.fit for deletion.
        tap(list, 0)
        gallery.findViewById<View>(R.id.ll_image_clear_or_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        rig.runFor(5_000) { rows(list) == listOf("Light_M42_002.fit") }
        // The device's files are checked directly, so the delete is shown to happen on the device
        // and not only in the adapter.
        assertFalse(File(rig.deviceFiles, "Autorun/Light/M42/Light_M42_001.fit").exists())
        assertTrue(File(rig.deviceFiles, "Autorun/Light/M42/Light_M42_002.fit").exists())
        assertEquals(listOf("Light_M42_002.fit"), rows(list))
    }

    @Test
    fun theGalleryShowsTheImagesThumbnailsAndOpensAVideo() {
        rig.device.saveFrames("Autorun/Light/M42", 1)
        rig.openAirActivity()
        // A video of two seconds recorded on the device.
        rig.deviceCall("start_record_avi")
        // Thread.sleep blocks in real time, so the recording on the device lasts two seconds. The
        // avi_duration_sec assertion below expects exactly 2.
        Thread.sleep(2_000)
        rig.deviceCall("stop_record_avi")

        // The images' tiles: their thumbnails are where the grid loads them from.
        var gallery = rig.open(Intent(rig.app, ImageManagementActivity::class.java).putExtra("action_tag", "edit"), ImageManagementActivity::class.java)
        var list = gallery.findViewById<RecyclerView>(R.id.recycle_list)
        // Folders load one level at a time. Each step waits for its name to appear and taps it by
        // index instead of assuming position 0.
        for (folder in listOf("Autorun", "Light", "M42")) {
            rig.runFor(5_000) { rows(list).contains(folder) }
            tap(list, rows(list).indexOf(folder))
        }
        // The thumbnail path mirrors the image's storage path under BASE_PATH plus /thumbnail,
        // with _thn.jpg in place of .fit. For example, Light_M42_001.fit becomes
        // Light_M42_001_thn.jpg.
        val thumbnail = File(Constants.BASE_PATH + "/thumbnail" + Constants.STORAGE_PATH + "Autorun/Light/M42/Light_M42_001_thn.jpg")
        rig.runFor(5_000) { thumbnail.isFile }
        // The path is passed as the failure message, so a failure names the file that was
        // expected.
        assertTrue(thumbnail.path, thumbnail.isFile)

        // The video: listed with its length, a tap opens it.
        gallery = rig.open(Intent(rig.app, ImageManagementActivity::class.java).putExtra("action_tag", "edit"), ImageManagementActivity::class.java)
        list = gallery.findViewById<RecyclerView>(R.id.recycle_list)
        rig.runFor(5_000) { rows(list).contains("Video") }
        tap(list, rows(list).indexOf("Video"))
        rig.runFor(5_000) { rows(list).singleOrNull()?.endsWith(".avi") == true }
        @Suppress("UNCHECKED_CAST")
        assertEquals(2, (list.adapter as BaseQuickAdapter<FileBean, *>).data.single().avi_duration_sec)
        tap(list, 0)
        // single() fails unless exactly one .avi row is listed, so the viewer's fileName extra
        // must match that one file.
        assertEquals(rows(list).single(), rig.nextStarted(gallery, ImagePreviewVideoActivity::class.java).getStringExtra("fileName"))
    }

    @Test
    fun aBatchStackOfThePickedLightsRunsOnTheDeviceToItsResult() {
        rig.device.saveFrames("Autorun/Light/M42", 3)
        rig.connect()
        rig.runFor(1_000)
        val stackPage = Robolectric.buildActivity(StackDSOActivity::class.java, Intent(rig.app, StackDSOActivity::class.java)).setup()
        val stack = stackPage.get()
        // The test waits for dsoStackConfig to be posted before it presses anything, so the page
        // has the device's stack settings first.
        rig.runFor(5_000) { ASIService.dsoStackConfig.lastPostValue != null }

        // Nothing picked yet: the stack is refused with its message.
        stack.findViewById<View>(R.id.btn_stack_process).performClick()
        rig.runFor(500)
        // With no lights picked, the page shows a toast and opens no dialog. The 500 ms run lets
        // the toast post before it is read.
        assertEquals(stack.getString(R.string.stack_dso_no_light_files), DevicePart.latestToastText())

        // The lights are picked from the capture folders.
        stack.findViewById<View>(R.id.btn_add_file).performClick()
        val picker = rig.open(rig.nextStarted(stack, StackFilePickerActivity::class.java), StackFilePickerActivity::class.java)
        val files = picker.findViewById<RecyclerView>(R.id.recycle_file)
        // Three rows are expected because three frames were saved. Select-all and then done hands
        // them to the stack page and finishes the picker.
        rig.runFor(8_000) { (files.adapter?.itemCount ?: 0) == 3 }
        picker.findViewById<View>(R.id.tv_select_all).performClick()
        picker.findViewById<View>(R.id.opt_done).performClick()
        rig.runFor(5_000) { picker.isFinishing }
        assertTrue(picker.isFinishing)

        // Back on the stack page the lights count; the stack runs on the device to its result.
        stackPage.pause().resume()
        rig.runFor(5_000) { stack.findViewById<TextView>(R.id.tv_count_light).text == "3" }
        assertEquals("3", stack.findViewById<TextView>(R.id.tv_count_light).text.toString())
        stack.findViewById<View>(R.id.btn_stack_process).performClick()
        // A success count of 3 in the finish dialog marks the stack as done. After that, exactly
        // one .fit file must be in the device's Stack folder.
        rig.runFor(10_000) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_success_count)?.text == "3" }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(stack.getString(R.string.alert_stack_deep_sky_finished_title), dialog.findViewById<TextView>(R.id.tv_stack_title).text.toString())
        assertEquals("3", dialog.findViewById<TextView>(R.id.tv_success_count).text.toString())
        val stacked = File(rig.deviceFiles, "Stack").listFiles()!!
        assertEquals(1, stacked.size)
        assertTrue(stacked[0].name.endsWith(".fit"))

        // Edit opens the result in the image viewer.
        dialog.findViewById<View>(R.id.tv_dialog_edit).performClick()
        assertEquals(stacked[0].name, rig.nextStarted(stack, ImagePreviewActivity::class.java).getStringExtra("fileName"))
    }

    @Test
    fun theViewersMoreMenuClosesOnBack() {
        // saveFrames returns the saved frames' paths. The viewer's fileName extra is the part
        // after the last slash.
        val frame = rig.device.saveFrames("Autorun/Light/M42", 1)[0]
        rig.connect()
        val preview = rig.open(Intent(rig.app, ImagePreviewActivity::class.java).putExtras(Bundle().apply {
            putString("path", "Autorun/Light/M42/")
            putString("fileName", frame.substringAfterLast('/'))
        }), ImagePreviewActivity::class.java)
        preview.findViewById<View>(R.id.btn_more).performClick()
        val menu = ShadowDialog.getLatestDialog()
        assertTrue(menu.isShowing)
        // The back key, as the system hands it to the menu's window.
        menu.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        menu.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        rig.runFor(2_000) { !menu.isShowing }
        assertFalse(menu.isShowing)
    }

    @Test
    fun aDarkFramePickedInTheGalleryIsTheOnlyOneShownChecked() {
        rig.device.saveFrames("Autorun/Light/M42", 2)
        rig.connect()
        rig.runFor(1_000)
        // With action_tag pick_dark, tapping row 0 and then row 1 must leave only row 1 checked.
        val gallery = rig.open(Intent(rig.app, ImageManagementActivity::class.java).putExtra("action_tag", "pick_dark"), ImageManagementActivity::class.java)
        val list = gallery.findViewById<RecyclerView>(R.id.recycle_list)
        for (folder in listOf("Autorun", "Light", "M42")) {
            rig.runFor(5_000) { rows(list).contains(folder) }
            tap(list, rows(list).indexOf(folder))
        }
        rig.runFor(5_000) { rows(list).size == 2 }
        // One file picked, then the other: only the second shows checked.
        tap(list, 0)
        tap(list, 1)
        // A fresh layout pass rebinds the visible rows, so their check boxes show the adapter's
        // current state before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1600, 900)
        val shown = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked }
        assertEquals(listOf(false, true), shown)
    }
}
