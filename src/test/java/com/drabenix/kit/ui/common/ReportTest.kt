/*
 * Checks the work report screen. Committing with no reason picked shows a refusal toast and no
 * dialog; then picking a reason, adding text and confirming the dialog finishes the screen with a
 * success toast. The class setup touches the loopback server before any test runs. The steps
 * depend on each other and must run in this order, because the second commit uses the reason
 * chosen on the same screen.
 */
package com.drabenix.kit.ui.common

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.astronet.R
import com.drabenix.kit.SocialFixture.app
import com.drabenix.kit.SocialFixture.host
import com.drabenix.kit.SocialFixture.openStarted
import com.drabenix.kit.SocialFixture.runUntil
import com.drabenix.kit.SocialFixture.signUp
import com.norsarex.community.LoopbackCommunity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A work is reported with a chosen reason; a report without a reason is refused first. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // The property is read only for its side effect, and its value is thrown away.
            LoopbackCommunity.server
        }
    }

    @Test
    fun aReportWithoutReasonIsRefusedThenOneWithReasonIsSent() {
        signUp("sadr@example.org", "Sadr")
        // Opens the report screen for work id 7.
        ReportActivity.launchWorkReport(host(), 7)
        val report = openStarted()
        // The condition never holds, so this only waits out the 500 timeout, giving the reason
        // list time to load before the first commit.
        runUntil(500) { false }

        report.findViewById<View>(R.id.btn_commit).performClick()
        // The refusal is shown by the toast's text, and the null latest dialog shows that no
        // confirmation was raised.
        assertTrue(runUntil(2000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.com_changrep) })
        assertNull(ShadowDialog.getLatestDialog())

        val reasons = report.findViewById<RecyclerView>(R.id.recycler)
        // Position 1 is the second reason. findViewHolderForAdapterPosition returns null if that
        // row is not laid out, and the !! turns that into a test failure.
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_item).performClick()
        report.findViewById<EditText>(R.id.et_content).setText("Copied from another observer")
        report.findViewById<View>(R.id.btn_commit).performClick()
        // The latest dialog is the confirmation raised by the second commit, and its tv_confirm
        // sends the report.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        // The screen must be finishing before the success toast is checked.
        assertTrue(runUntil { report.isFinishing })
        assertTrue(runUntil(2000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.com_publish_report_success) })
    }
}
