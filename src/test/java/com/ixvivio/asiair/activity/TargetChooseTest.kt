package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.activity.DevicePart.clickRow
import com.ixvivio.asiair.activity.DevicePart.pickFromMessier
import com.ixvivio.asiair.activity.DevicePart.rows
import com.ixvivio.asiair.activity.DevicePart.runFor
import com.ixvivio.asiair.fragment.PreviewRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In the device part: the plan's "add target" opens ChooseObjectActivity for several targets; one is
 * picked from the Messier catalogue, another is searched by name in SearchObjectActivity (after a search
 * that finds nothing shows the empty result), and both come back to the caller with their coordinates.
 */
@RunWith(RobolectricTestRunner::class)
class TargetChooseTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun aTargetFromTheCatalogueAndOneSearchedByNameReachThePlan() {
        rig.device.start()
        rig.enter()

        // What PlanRunSettingActivity's add-target button sends.
        val plan = Robolectric.buildActivity(Activity::class.java).setup().get()
        plan.startActivityForResult(
            Intent(plan, ChooseObjectActivity::class.java)
                .putExtra("workMode", Constants.ACTION_FOR_MULTI_CHOOSE).putExtra("chooseLength", 200),
            Constants.REQUEST_CODE_OBJECT_MULTI_CHOOSE
        )
        val chooseIntent = shadowOf(plan).nextStartedActivityForResult.intent
        val choose = Robolectric.buildActivity(ChooseObjectActivity::class.java, chooseIntent).setup().get()

        // The catalogue list (it lists the built-in catalogues once the device has the favourites list).
        pickFromMessier(choose, "M 42")
        runFor(2_000) { ASIService.selectedObjectList.value?.size == 1 }

        choose.findViewById<View>(R.id.search_menu).performClick()
        val searchIntent = shadowOf(choose).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchObjectActivity::class.java, searchIntent).setup().get()
        val field = search.findViewById<EditText>(R.id.search_et)
        field.setText("Nothing such")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runFor(5_000) { search.findViewById<View>(R.id.rl_search_empty_layout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.rl_search_empty_layout).visibility)

        field.setText("M31")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.search_result_rv)
        runFor(5_000) { search.findViewById<View>(R.id.search_result_layout).visibility == View.VISIBLE && rows(results) > 0 }
        clickRow(results, R.id.tv_object_name, "M 31")
        runFor(2_000) { ASIService.selectedObjectList.value?.size == 2 }
        search.findViewById<View>(R.id.ensure_object_choose).performClick()
        runFor(1_000)
        shadowOf(choose).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        runFor(1_000)
        shadowOf(plan).receiveResult(chooseIntent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)

        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        // What the plan reads into its new targets: the names and coordinates of the chosen objects.
        val chosen = ASIService.selectedObjectList.value!!
        assertEquals(listOf("M 42", "M 31"), chosen.map { it.objectNameForApi })
        assertEquals(83.82, chosen[0].raJnow, 1.0)
        assertEquals(-5.39, chosen[0].decJnow, 1.0)
        assertEquals(10.68, chosen[1].raJnow, 1.0)
        assertEquals(41.27, chosen[1].decJnow, 1.0)
    }
}
