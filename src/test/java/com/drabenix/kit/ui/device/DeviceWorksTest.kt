/*
 * A user adds equipment through UserDeviceActivity and DeviceManagerActivity. Through view models,
 * the user then posts a work tied to that equipment and a rated comment on it.
 * DeviceDetailActivity then shows the equipment's name, its score and its works, and the works
 * entry opens DeviceWorksActivity. Each later screen displays server state built by the earlier
 * steps, so the steps run in this order. The all helper searches the whole view tree from the
 * window's decor view.
 */
package com.drabenix.kit.ui.device

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.astronet.R
import com.drabenix.kit.SocialFixture.awaitShown
import com.drabenix.kit.SocialFixture.host
import com.drabenix.kit.SocialFixture.openStarted
import com.drabenix.kit.SocialFixture.runUntil
import com.drabenix.kit.SocialFixture.signUp
import com.drabenix.kit.SocialFixture.texts
import com.drabenix.kit.ui.user.device.DeviceManagerActivity
import com.drabenix.kit.ui.user.device.UserDeviceActivity
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.vm.CommentViewModel
import com.norsarex.community.vm.DeviceViewModel
import com.norsarex.community.vm.WorkViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user adds equipment from their equipment page, posts a work made with it, and the equipment's page lists the work. */
@RunWith(RobolectricTestRunner::class)
class DeviceWorksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            LoopbackCommunity.server
        }
    }

    /**
     * Walks depth-first, each parent before its children, and collects every view with a matching
     * id in tree order. The cast is unchecked, so a wrong T only fails where an element is used as
     * T.
     */
    private fun <T : View> all(root: View, id: Int): List<T> {
        val found = mutableListOf<T>()
        fun walk(v: View) {
            @Suppress("UNCHECKED_CAST")
            if (v.id == id) found.add(v as T)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    @Test
    fun anEquipmentPageListsItsWorks() {
        signUp("alnitak@example.org", "Alnitak")
        UserDeviceActivity.launch(host())
        val mine = openStarted()
        // Waits out the full 1000 timeout so the page can load before the first add button is
        // tapped.
        runUntil(1000) { false }
        all<View>(mine.window.decorView, R.id.tv_add).first().performClick()

        val manager = openStarted()
        assertTrue(manager is DeviceManagerActivity)
        // single fails if the manager shows no insert field or more than one.
        val insert = all<EditText>(manager.window.decorView, R.id.edt_insert).single()
        insert.setText("Newtonian 200/1000")
        // IME_ACTION_DONE submits the typed name as the keyboard's done key would.
        insert.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitShown(manager, "Newtonian 200/1000")
        manager.findViewById<View>(R.id.tv_complete).performClick()
        assertTrue(runUntil { manager.isFinishing })

        val devices = DeviceViewModel()
        devices.getTotalDevices(null)
        // Results arrive later in totalDeviceLiveData, so the check polls until the list is
        // non-empty.
        assertTrue(runUntil { devices.totalDeviceLiveData.value?.isNotEmpty() == true })
        // single requires that the user owns exactly the one device just added.
        val device = devices.totalDeviceLiveData.value!!.single().device
        assertEquals("Newtonian 200/1000", device.name)
        val work = runBlocking {
            // The work refers to the device by userDeviceId, while the comment and the detail
            // screen use device.id.
            WorkViewModel().create("M42 through the Newtonian", listOf(), null, null, "", 1, listOf(device.userDeviceId))
        }
        assertTrue(work is HttpResult.Success)

        // A comment scored 4 is what the detail screen later shows as "4.0" in tv_score.
        assertTrue(runBlocking { CommentViewModel().insertDeviceComment(device.id, "Sharp to the edge", listOf(), null, 4) } is HttpResult.Success)

        DeviceDetailActivity.launch(host(), device.id)
        val detail = openStarted()
        val works = detail.findViewById<RecyclerView>(R.id.recycler_works)
        awaitShown(detail, "Newtonian 200/1000")
        assertTrue(runUntil { detail.findViewById<TextView>(R.id.tv_score).text == "4.0" })
        // The works list's adapter must reach two items, and the author's name must appear in it.
        assertTrue(runUntil { works.adapter?.itemCount == 2 })
        awaitShown(works, "Alnitak")

        // The cl_total view in the row at position 1 opens the full list of the device's works.
        works.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_total).performClick()
        val list = openStarted()
        assertTrue(list is DeviceWorksActivity)
        awaitShown(list, "M42 through the Newtonian")
    }
}
