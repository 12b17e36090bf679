package com.ixvivio.asiair.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * What the device part's tests share beside their rig (PreviewRig): the screen the splash goes on to, the main looper
 * run with its clock, taps on list rows and catalogue picks, the texts a view shows.
 */
object DevicePart {

    /**
     * The screen the splash goes on to once the device's cameras are known. The splash asks half a second after the
     * link; under the host's clock, which the sleeping threads and the looper runs move on together, that half second can
     * pass before the camera's state arrives, and the splash then goes to ConnectActivity, as on a slow link. Then it
     * is asked again once the state is in.
     */
    fun nextAfterSplash(splash: EnterAirSplashActivity): Intent {
        runFor(15_000) { shadowOf(splash.application).peekNextStartedActivity() != null }
        val started = shadowOf(splash.application).nextStartedActivity
        if (started?.component?.className != ConnectActivity::class.java.name) return started
        runFor(5_000) { (ASIService.mainCameraAirLiveData.lastPostValue.orEmpty() + ASIService.guideCameraAirLiveData.lastPostValue.orEmpty()).any { it.isOpened } }
        return splash.getNextActivityToSkip()
    }

    /** Runs the main looper (its clock with it) until [until] holds or [millis] of real time pass. */
    fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Lays the list out and taps the first row whose [textId] view starts with [text]. */
    fun clickRow(list: RecyclerView, textId: Int, text: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1280, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { it.findViewById<TextView>(textId)?.text?.startsWith(text) == true }
            ?: throw AssertionError("no row \"$text\" in " + rows.map { it.findViewById<TextView>(textId)?.text })
        row.performClick()
    }

    fun rows(list: RecyclerView): Int = list.adapter?.itemCount ?: 0

    /** Picks [name] from the Messier catalogue of ChooseObjectActivity's catalogue list (listed once the device has the favourites list). */
    fun pickFromMessier(choose: ChooseObjectActivity, name: String) {
        choose.findViewById<View>(R.id.list_menu).performClick()
        val groups = choose.findViewById<RecyclerView>(R.id.object_list_recycler)
        val messier = choose.getString(R.string.catalog_category_name_messier)
        runFor(15_000) { rows(groups) > 2 }
        clickRow(groups, R.id.title_tv, messier)
        val objects = choose.findViewById<RecyclerView>(R.id.object_recycler_view)
        runFor(10_000) { choose.findViewById<TextView>(R.id.tv_title).text == messier && rows(objects) > 0 }
        clickRow(objects, R.id.tv_object_name, name)
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the latest toast, also when it shows a view of its own (ToastUtil's). */
    fun latestToastText(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        return texts(view).firstOrNull { it.isNotEmpty() }
    }
}
