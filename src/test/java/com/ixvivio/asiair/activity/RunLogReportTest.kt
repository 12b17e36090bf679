package com.ixvivio.asiair.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.kit.ContentFixture
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.fragment.PreviewRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.report.ReportServer
import java.io.File
import java.net.URI
import java.util.zip.ZipInputStream

/**
 * Against the device stand-in: AirActivity's settings open the device's run logs, one is read; the issue report
 * form of a user logged in on the community stand-in goes up with the device's log through the storage and report
 * stand-ins (asiair.report.host, set for every test run in the pom). Alone in its class (and so in its JVM), as the
 * device part's file-server client outlives its service.
 */
@RunWith(RobolectricTestRunner::class)
class RunLogReportTest {

    private val rig = PreviewRig()
    private val reports = ReportServer(URI(System.getProperty(UploadDataActivity.KEY_REPORT_HOST)).port)

    @After
    fun stop() {
        reports.stop()
        rig.stop()
    }

    @Test
    fun aRunLogIsListedAndReadAndTheIssueReportIsUploaded() {
        ContentFixture.logIn("vega@example.org", "Vega")
        File(rig.deviceFiles, "log").mkdirs()
        File(rig.deviceFiles, "log/Autorun_Log_2026-12-16_201500.txt").writeText(
            "Log enabled at 2026/12/16 20:15:00\n2026/12/16 20:15:00 [Autorun|Begin] [M42]\n" +
                "2026/12/16 20:15:05 Exposure 2.0s image 1#\n2026/12/16 20:20:00 [Autorun|End] [M42]\n"
        )
        // The device part from its entry, with the cameras open from an earlier session: the splash goes on to AirActivity.
        rig.enterFromSplash { rig.startWithMainCamera("camera") }
        val air = Robolectric.buildActivity(AirActivity::class.java, rig.nextStarted(null, AirActivity::class.java, 15_000)).setup().get()
        // AirActivity learns where the device keeps its images from the device's storage.
        rig.runFor(10_000) { Constants.STORAGE_PATH.isNotEmpty() }

        // The settings' run-log row: the device's logs come down zipped and are listed, one is opened.
        air.findViewById<View>(R.id.run_log_viewer_item).performClick()
        val logs = Robolectric.buildActivity(LogListActivity::class.java, rig.nextStarted(air, LogListActivity::class.java)).setup().get()
        val list = logs.findViewById<RecyclerView>(R.id.log_recycle)
        rig.runFor(10_000) { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(logs.findViewById<View>(R.id.content_view).isShown)
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1600, 900)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = Robolectric.buildActivity(LogViewerActivity::class.java, rig.nextStarted(logs, LogViewerActivity::class.java)).setup().get()
        assertTrue((viewer.findViewById<RecyclerView>(R.id.log_det_recycle).adapter?.itemCount ?: 0) > 0)
        assertTrue(viewer.findViewById<TextView>(R.id.tv_sub_title).text.isNotEmpty())

        // The issue report from the settings, by a logged-in user: the device's air log comes down from its file server,
        // the form is filled and sent, the report zip goes to storage and the report to the report service.
        reports.start()
        air.findViewById<View>(R.id.tv_report).performClick()
        rig.runFor(15_000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.issue_type_select) != null }
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<EditText>(R.id.edt_content).setText("The guide star is lost after a meridian flip")
        form.findViewById<View>(R.id.issue_type_select).performClick()
        val types = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.opt_list)
        types.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        types.layout(0, 0, 600, 2000)
        types.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        form.findViewById<View>(R.id.dialog_positive_btn).performClick()
        val upload = Robolectric.buildActivity(UploadDataActivity::class.java, rig.nextStarted(air, UploadDataActivity::class.java, 15_000)).setup().get()
        rig.runFor(15_000) { upload.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
        val report = reports.getReports().single()
        assertEquals("The guide star is lost after a meridian flip", report.get("description").asString)
        assertEquals("Guide", report.getAsJsonObject("category").get("name").asString)
        assertEquals("vega@example.org", report.get("contact").asString)
        val attachment = File(URI(report.get("attachmentUrl").asString))
        val entries = ZipInputStream(attachment.inputStream()).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        assertTrue(entries.toString(), entries.any { it.endsWith(File(Constants.PATH_REPORT_AIR_ZIP_FILE).name) })
    }
}
