package com.ixvivio.asiair.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.activity.DevicePart
import com.ixvivio.asiair.activity.DevicePart.runFor
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.adapter.MenuListAdapter
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * AirActivity as the device part opens it (the deep link's splash, ASIService on the device stand-in, whose
 * main camera and mount were opened in an earlier session), and the pages of PreviewFragment's page menu.
 */
object PlanAndStackPages {

    fun openAirActivity(rig: PreviewRig): ActivityController<AirActivity> {
        val controller = rig.openAir(wait = DevicePart::runFor) { rig.startWithMainCamera("mount") }
        runFor(5_000) { ASIService.isMainCameraOpened.lastPostValue == true && ASIService.supportPlanMode.lastPostValue == true }
        return controller
    }

    /** Opens the page menu from the preview page and taps the page of the given index (MenuBean.PAGE_*). */
    fun openPage(preview: PreviewFragment, page: Int) {
        preview.showPageMenuPickerPop(0)
        runFor(1_000)
        val menu = preview.requireView().findViewById<RecyclerView>(R.id.rv_page_menu)
        val position = (menu.adapter as MenuListAdapter).data.indexOfFirst { it.index == page }
        menu.scrollToPosition(position)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1280, 800)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        runFor(3_000)
    }

    /** The next screen started of the given class (others started on the way are passed over). */
    fun nextStarted(app: AirComApplication, cls: Class<*>): Intent {
        var found: Intent? = null
        runFor(10_000) {
            while (found == null) {
                val intent = shadowOf(app).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) found = intent
            }
            found != null
        }
        return found ?: throw AssertionError("no " + cls.simpleName + " started")
    }
}
