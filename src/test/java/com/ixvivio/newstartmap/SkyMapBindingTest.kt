package com.ixvivio.newstartmap

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.activity.stack.StackImageActivity
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.newstartmap.databinding.ActivityMapBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import java.time.Duration

/**
 * Data binding of the device part and the sky map: the app-level mapper reaches the device part's mapper and,
 * through it, the sky map's, so their screens get their bindings.
 */
@RunWith(RobolectricTestRunner::class)
class SkyMapBindingTest {

    private val app = ApplicationProvider.getApplicationContext<AirComApplication>()

    private fun inDevicePart() {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
    }

    @Test
    fun theSkyMapOpensFromItsJumpScreenWithItsViewsBound() {
        inDevicePart()
        // What the preview screen sends: a connected mount, a closed camera.
        val jump = Robolectric.buildActivity(SmJumpActivity::class.java, Intent(app, SmJumpActivity::class.java)
            .putExtra("lat", 48.0).putExtra("lng", 11.0).putExtra("mode", 1).putExtra("is_mount_connected", true)
            .putExtra("ra", 10.0).putExtra("dec", 40.0).putExtra("is_camera_opened", false)).setup().get()
        assertNotNull(jump.mBinding)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SkMapActivity::class.java.name, next.component!!.className)

        val map = Robolectric.buildActivity(SkMapActivity::class.java, next).setup().get()
        val binding = map.mBinding as ActivityMapBindingImpl
        assertSame(map.mViewModel, binding.vm)
        assertSame(map.mViewModel.adapter, binding.tabPlan.chooseRecyclerView.adapter)
        assertNotNull(binding.layout_2!!.scaleView1)
        map.mViewModel.bottomLine1.set("M 42")
        map.mViewModel.showTopMsg("top")
        binding.executePendingBindings()
        assertEquals("M 42", binding.textView5.text.toString())
        assertEquals("M 42", binding.textView52.text.toString())
        assertEquals(View.VISIBLE, binding.tvGotoStop.visibility)
        assertNotNull(binding.ivNorthMap.drawable)
        binding.ivBack.performClick()
        assertTrue(map.isFinishing)
    }

    @Test
    fun theStackImageScreenGetsItsBindingWithItsTabs() {
        inDevicePart()
        // The screen binds ASIService, as the device part's screens do; here the service is not started.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java),
            Robolectric.buildService(ASIService::class.java).get().onBind(Intent()))
        val stack = Robolectric.buildActivity(StackImageActivity::class.java, Intent(app, StackImageActivity::class.java)
            .putExtra("video_path", "/video/a.avi")).setup().get()
        assertSame(stack.mViewModel, stack.mBinding.vm)
        assertSame(stack, stack.mBinding.click)
        assertNotNull(stack.mBinding.tab3Rotation.wheelView)
    }

    @Test
    fun everyLayoutOfTheDevicePartAndSkyMapMappersBinds() {
        inDevicePart()
        val context = Robolectric.buildActivity(SmJumpActivity::class.java).setup().get()
        val mappers = listOf(com.ixvivio.asiair.DataBinderMapperImpl(), com.ixvivio.newstartmap.DataBinderMapperImpl())
        val named = com.ixvivio.asiair.R.layout::class.java.fields.map { it.name }
            .filter { name -> mappers.any { it.getLayoutId("layout/${name}_0") != 0 } }
        assertEquals(30, named.size)
        for (name in named) {
            val id = com.ixvivio.asiair.R.layout::class.java.getField(name).getInt(null)
            assertNotNull(name, DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), id, null, false))
        }
    }
}
