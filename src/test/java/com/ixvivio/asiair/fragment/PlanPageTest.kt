package com.ixvivio.asiair.fragment

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabenix.air.contrast
import com.google.gson.JsonParser
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.MenuBean
import com.ixvivio.asiair.activity.ChooseObjectActivity
import com.ixvivio.asiair.activity.ImageManagementActivity
import com.ixvivio.asiair.activity.DevicePart.clickRow
import com.ixvivio.asiair.activity.DevicePart.latestToastText
import com.ixvivio.asiair.activity.DevicePart.pickFromMessier
import com.ixvivio.asiair.activity.DevicePart.rows
import com.ixvivio.asiair.activity.DevicePart.runFor
import com.ixvivio.asiair.activity.PlanRunObjectSeqsActivity
import com.ixvivio.asiair.activity.PlanRunSettingActivity
import com.ixvivio.asiair.activity.PlanRunSettingGuideServerCallBack
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the preview page's menu, the plan page opens the plan settings; a plan is made (a plan with no
 * name is refused), saved on the device and listed, a target from the catalogue gets a sequence, and the
 * plan page runs it on the device stand-in frame by frame; its frames are listed in the gallery's plan folder.
 */
@RunWith(RobolectricTestRunner::class)
class PlanPageTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun aPlanIsMadeSavedListedAndRun() {
        val air = PlanAndStackPages.openAirActivity(rig)
        // The user's last sequence: the shortest exposure, 5 frames.
        PreferenceHelper.setSeqDefExpIndex(0)
        PreferenceHelper.setSeqDefRepeatIndex(1)
        val preview = air.get().previewFragment!!
        PlanAndStackPages.openPage(preview, MenuBean.PAGE_PLAN)
        val page = preview.childFragmentManager.findFragmentByTag("plan") as PlanInPreviewFragment
        assertTrue(page.requireView().findViewById<View>(R.id.start_check_box).isShown)

        page.requireView().findViewById<View>(R.id.plan_setting_img_btn).performClick()
        val settingsController = Robolectric.buildActivity(PlanRunSettingActivity::class.java, PlanAndStackPages.nextStarted(rig.app, PlanRunSettingActivity::class.java)).setup()
        val settings = settingsController.get()
        runFor(3_000)
        settings.findViewById<View>(R.id.plan_list).performClick()
        settings.findViewById<View>(R.id.btn_create_plan).performClick()
        runFor(500)
        val save = settings.findViewById<View>(R.id.tv_create_plan_save)
        assertTrue(save.isShown)
        save.performClick()
        val noName = settings.getString(R.string.autorun_plan_name_hint)
        runFor(2_000) { latestToastText() == noName }
        assertEquals(noName, latestToastText())
        assertTrue(!rig.deviceCall("list_plan").contains("plan_name"))
        settings.findViewById<EditText>(R.id.edt_plan_title).setText("Andromeda night")
        save.performClick()
        val planList = settings.findViewById<RecyclerView>(R.id.plan_list_recycler)
        runFor(5_000) { rows(planList) == 1 && settings.currentPlan != null }
        settings.findViewById<View>(R.id.plan_list).performClick()
        clickRow(planList, R.id.tv_plan_name, "Andromeda night")
        assertTrue(rig.deviceCall("list_plan").contains("Andromeda night"))

        // A target from the Messier catalogue.
        val targets = settings.findViewById<RecyclerView>(R.id.object_list_recycler)
        (targets.adapter as BaseQuickAdapter<*, *>).footerLayout!!.findViewById<View>(R.id.cv_add_target).performClick()
        val chooseIntent = shadowOf(settings).nextStartedActivityForResult.intent
        val choose = Robolectric.buildActivity(ChooseObjectActivity::class.java, chooseIntent).setup().get()
        pickFromMessier(choose, "M 31")
        runFor(2_000) { ASIService.selectedObjectList.value?.size == 1 }
        choose.findViewById<View>(R.id.ensure_object_choose).performClick()
        shadowOf(settings).receiveResult(chooseIntent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)

        // The new target's sequences: one is added with the sequence editor.
        val seqs = Robolectric.buildActivity(PlanRunObjectSeqsActivity::class.java, PlanAndStackPages.nextStarted(rig.app, PlanRunObjectSeqsActivity::class.java)).setup().get()
        runFor(2_000)
        val seqList = seqs.findViewById<RecyclerView>(R.id.seq_list_recycler)
        (seqList.adapter as BaseQuickAdapter<*, *>).footerLayout!!.findViewById<View>(R.id.cv_add_seq).performClick()
        runFor(1_000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_submit).performClick()
        runFor(5_000) { (seqList.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        assertEquals(1, (seqList.adapter as BaseQuickAdapter<*, *>).data.size)
        // Its values read on their row in the dark theme a fresh install starts in.
        runFor(1_000) { seqs.findViewById<View>(R.id.tv_seq_exp) != null }
        assertTrue(contrast(seqs.findViewById(R.id.tv_seq_exp)) >= 4.5)
        seqs.finish()

        // Back in the plan settings the target is switched on.
        settingsController.pause().resume()
        runFor(5_000) { settings.currentPlan?.targets?.firstOrNull()?.seqs?.size == 1 }
        targets.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        targets.layout(0, 0, 1280, targets.measuredHeight)
        // The catalogue's target has no angle of its own.
        assertEquals(settings.getString(R.string.common_default), targets.getChildAt(0).findViewById<TextView>(R.id.tv_object_angle).text.toString())
        targets.getChildAt(0).findViewById<View>(R.id.iv_object_check).performClick()
        runFor(5_000) { settings.currentPlan?.targets?.firstOrNull()?.isEnable == true }
        assertTrue(service(preview).guiderCtrlCbList.any { it is PlanRunSettingGuideServerCallBack })
        settingsController.pause().stop().destroy()
        // The closed settings screen is no longer given the guider's messages.
        assertTrue(service(preview).guiderCtrlCbList.none { it is PlanRunSettingGuideServerCallBack })

        // The plan page runs the plan.
        air.pause().resume()
        runFor(5_000) { ASIService.planProgress.lastPostValue?.cur_plan?.total == 5 }
        rig.touch(page.requireView().findViewById(R.id.start_check_box), MotionEvent.ACTION_UP)
        runFor(1_000)
        var dialog = ShadowDialog.getLatestDialog()
        if (dialog.findViewById<View>(R.id.auto_amf_switch) == null) {
            // Below the horizon at one end of its time: the plan goes on when confirmed.
            dialog.findViewById<View>(R.id.dialog_positive_btn).performClick()
            runFor(1_000)
            dialog = ShadowDialog.getLatestDialog()
        }
        // No guide camera is open: the plan runs without guiding.
        dialog.findViewById<View>(R.id.auto_guiding_switch).performClick()
        runFor(1_000)
        dialog.findViewById<View>(R.id.dialog_positive_btn).performClick()
        val state = page.requireView().findViewById<TextView>(R.id.main_exp_state)
        runFor(60_000) { ASIService.planProgress.lastPostValue?.isPlan_end == true && state.text.toString() == page.getString(R.string.exp_state_idle) }

        assertEquals(5, ASIService.planProgress.lastPostValue?.cur_plan?.lapse)
        val plan = JsonParser.parseString(rig.deviceCall("get_enabled_plan")).asJsonObject["result"].asJsonArray[0].asJsonObject
        val seq = plan["targets"].asJsonArray[0].asJsonObject["seqs"].asJsonArray[0].asJsonObject
        assertEquals(5, seq["lapsed"].asInt)
        assertEquals(page.getString(R.string.exp_state_idle), state.text.toString())

        // The page's image list opens the gallery at the plan's folder: the frames are in the target's folder, named with the exposure as set.
        page.requireView().findViewById<View>(R.id.save_img_list_btn).performClick()
        val gallery = Robolectric.buildActivity(ImageManagementActivity::class.java, PlanAndStackPages.nextStarted(rig.app, ImageManagementActivity::class.java)).setup().get()
        val files = gallery.findViewById<RecyclerView>(R.id.recycle_list)
        @Suppress("UNCHECKED_CAST")
        fun names() = (files.adapter as BaseQuickAdapter<FileBean, *>).data.map { it.fileName }
        val target = plan["targets"].asJsonArray[0].asJsonObject["target_name"].asString
        for (folder in listOf("Light", target)) {
            runFor(5_000) { names() == listOf(folder) }
            files.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            files.layout(0, 0, 1280, 800)
            files.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        runFor(5_000) { names().size == 5 }
        assertEquals(5, names().count { it.startsWith("Light_${target}_0.001s_Bin1_") })

        // The plan page, once destroyed, is no longer given the guider's messages.
        assertTrue(service(preview).guiderCtrlCbList.any { it is PlanInPreviewGuiderEventCallBack })
        preview.childFragmentManager.beginTransaction().remove(page).commitNow()
        assertTrue(service(preview).guiderCtrlCbList.none { it is PlanInPreviewGuiderEventCallBack })
    }

    /** The service the preview page is bound to. */
    private fun service(preview: PreviewFragment): ASIService =
        preview.mBinder!!.let { it.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(it) as ASIService }
}
