package com.ixvivio.asiair.activity.stack

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabenix.kit.ContentFixture
import com.drabenix.kit.ui.work.WorkCreateActivity
import com.ixvivio.asiair.R
import com.drabenix.astronet.R as KitR
import com.ixvivio.asiair.activity.ImagePreviewActivity
import com.ixvivio.asiair.fragment.PreviewRig
import com.ixvivio.asiair.logic.StackSharpImageEntity
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.AttachmentStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import javax.imageio.ImageIO

/**
 * Against the device stand-in: a stacked image opened from the image viewer's Edit, stretched, cropped and turned
 * through the ImageTool shadow, then shared to the community's publish screen, which a logged-in user sees open with it. Alone in its class (and so in its JVM):
 * the device part's file-server client outlives its service, so a second test in the same JVM would have two clients
 * fetch the same file at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StackImageEditTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    /** The editor has shown a render and is idle again. */
    private fun StackImageActivity.rendered(after: Any? = null): Boolean {
        val shown = mViewModel.bitmapLv.lastPostValue
        return shown != null && shown !== after && !mViewModel.process.get()
    }

    @Test
    fun aStackedImageIsStretchedCroppedAndHandedToThePublishScreen() {
        ContentFixture.logIn("lyra@example.org", "Lyra")
        val stacked = rig.device.saveFrames("Stack", 1)[0]
        rig.connect()
        // The stacked image as the stack result's Edit opens it in the viewer (GotoImageSharpCallBack).
        val preview = Robolectric.buildActivity(
            ImagePreviewActivity::class.java,
            Intent(rig.app, ImagePreviewActivity::class.java).putExtras(Bundle().apply {
                putBoolean("support_star_tools", false)
                putBoolean("view_only", false)
                putString("path", "Stack/")
                putString("fileName", stacked.substringAfterLast('/'))
                putString("fileDate", "20261216-201500")
            })
        ).setup().get()
        preview.findViewById<View>(R.id.btn_edit_pic).performClick()
        val editIntent = rig.nextStarted(preview, StackImageActivity::class.java)
        assertEquals(stacked, editIntent.getStringExtra("remote_path"))
        val edit = Robolectric.buildActivity(StackImageActivity::class.java, editIntent).setup().get()

        // The image comes down from the stand-in's file server and is stretched for the screen.
        rig.runFor(30_000) { edit.rendered() }
        val first = edit.mViewModel.bitmapLv.lastPostValue
        assertNotNull(first)
        // The stacked image's samples as the editor took them (16-bit, little-endian, rows top to bottom), each stretched
        // between the levels the thumbs hold, and the tone the editor's view draws for an image pixel once it has taken a render.
        val raw = File(edit.fitPath!!).readBytes()
        fun sample(x: Int, y: Int) = ((y * 320 + x) * 2).let { (raw[it].toInt() and 0xff) or (raw[it + 1].toInt() and 0xff shl 8) }
        fun levelled(v: Int): Int {
            val black = edit.mBinding.histLayout.getbLevel()
            return ((v - black) * 255L / (edit.mBinding.histLayout.getwLevel() - black)).toInt().coerceIn(0, 255)
        }
        val view = edit.mBinding.cameraImg
        fun shown(render: StackSharpImageEntity?): (Int, Int) -> Int {
            rig.runFor(10_000) { render?.bitmapData == null }
            rig.runFor(300)
            val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            return { x, y -> view.sourceToViewCoord(x + 0.5f, y + 0.5f)!!.let { drawn.getPixel(it.x.toInt(), it.y.toInt()) and 0xff } }
        }
        // Image pixels whose neighbours share their stretched tone (the view's filtering blends neighbours), by that tone.
        fun flat() = (1 until 239).flatMap { y -> (1 until 319).map { x -> x to y } }
            .groupBy { (x, y) -> (-1..1).flatMap { dy -> (-1..1).map { dx -> levelled(sample(x + dx, y + dy)) } }.toSet().singleOrNull() }
        // It opens showing the image's tones, not a white sheet: its darkest pixel reads dark.
        val darkest = (0 until 240).flatMap { y -> (0 until 320).map { x -> x to y } }.minBy { (x, y) -> sample(x, y) }
        assertTrue(shown(first)(darkest.first, darkest.second) < 64)

        // The black thumb dragged up the histogram's levels bar to 75 %, then the white thumb down to 85 %: each drag
        // stretches the image again.
        val levels = edit.mBinding.histLayout.rangeSeekBar
        assertTrue(levels.isShown && levels.height > 0)
        fun drag(from: Float, to: Float) {
            val before = edit.mViewModel.bitmapLv.lastPostValue
            for ((action, at) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
                val x = levels.height / 2f + (levels.width - levels.height) * at
                levels.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, levels.height / 2f, 0))
            }
            rig.runFor(15_000) { edit.rendered(before) }
        }
        drag(0f, 0.75f)
        drag(1f, 0.85f)
        // The picture is black where the image lies below the black level, white where it lies above the white.
        val stretched = edit.mViewModel.bitmapLv.lastPostValue!!
        val picture = shown(stretched)
        val tones = flat()
        assertTrue(tones[0].orEmpty().isNotEmpty() && tones[255].orEmpty().any { (x, y) -> sample(x, y) < 65535 })
        for (tone in listOf(0, 255)) tones[tone]!!.forEach { (x, y) -> assertEquals(tone, picture(x, y)) }

        // The crop tools, the image turned a quarter, back to the histogram: the crop step goes into the render.
        edit.mBinding.imageView9.performClick()
        // The crop view turns the image only once it has laid the loaded image out.
        val crop = edit.mBinding.ucrop.cropImageView
        rig.runFor(10_000) { edit.mViewModel.mode.get() == 3 && !edit.mViewModel.process.get() && crop.drawable != null && !crop.isLayoutRequested }
        assertEquals(3, edit.mViewModel.mode.get())
        edit.findViewById<View>(R.id.iv_rotation).performClick()
        edit.mBinding.imageView3.performClick()
        rig.runFor(15_000) { edit.rendered(stretched) }
        assertTrue(edit.mViewModel.lastCrop?.cropBeanDetail?.roate90 == true)

        // Share to the community: the edited JPEG goes to the publish screen.
        edit.findViewById<View>(R.id.iv_share).performClick()
        rig.runFor(2_000) { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView) != null }
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 600, 600)
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val publishIntent = rig.nextStarted(edit, WorkCreateActivity::class.java, 20_000)
        val image = File(publishIntent.getStringExtra("intent_key_image_path")!!)
        val head = image.readBytes().take(2).map { it.toInt() and 0xff }
        assertEquals(listOf(0xff, 0xd8), head)
        // The 320 x 240 image, turned a quarter and cropped to its own shape: the shared JPEG stands upright, 3 : 4.
        val shared = ImageIO.read(image)
        assertEquals(3 / 4.0, shared.width.toDouble() / shared.height, 0.02)
        // Its tones are those of the stacked image at the chosen levels under the crop frame, turned a quarter: block by
        // block (8 x 8) the two go together.
        val handed = edit.mViewModel.lastCrop!!.cropBeanDetail!!
        val frame = handed.cropBean
        val perPixel = 320 / edit.width.toDouble()
        val cos = Math.cos(Math.toRadians(90.0))
        val sin = Math.sin(Math.toRadians(90.0))
        val blocks = Array(2) { DoubleArray(64) }
        for (y in 0 until shared.height) for (x in 0 until shared.width) {
            val u = (x + 0.5) * frame.width() / shared.width - frame.width() / 2.0
            val v = (y + 0.5) * frame.height() / shared.height - frame.height() / 2.0
            val sx = ((frame.exactCenterX() + cos * u + sin * v) * perPixel).toInt()
            val sy = ((frame.exactCenterY() - sin * u + cos * v) * perPixel).toInt()
            if (sx !in 0 until 320 || sy !in 0 until 240) continue
            val k = y * 8 / shared.height * 8 + x * 8 / shared.width
            blocks[0][k] += (shared.getRGB(x, y) and 0xff).toDouble()
            blocks[1][k] += levelled(sample(sx, sy)).toDouble()
        }
        val (a, b) = blocks.map { v -> v.map { it - v.average() } }
        val together = a.zip(b).sumOf { it.first * it.second } / Math.sqrt(a.sumOf { it * it } * b.sumOf { it * it })
        assertTrue("blocks go together by $together", together > 0.9)

        // The publish screen opens from that intent with the image among its photos, uploaded through the storage stand-in.
        val publish = Robolectric.buildActivity(WorkCreateActivity::class.java, publishIntent).setup().get()
        val photos = publish.findViewById<RecyclerView>(KitR.id.recycler_photos)
        @Suppress("UNCHECKED_CAST")
        val attachments = photos.adapter as BaseQuickAdapter<AttachmentData, *>
        rig.runFor(15_000) { attachments.data.firstOrNull()?.status == AttachmentStatus.OK }
        assertEquals(image.path, attachments.data.first().filePath)
        assertEquals(AttachmentStatus.OK, attachments.data.first().status)
        assertTrue(photos.getChildAt(0).findViewById<View>(KitR.id.iv_photo).isShown)
    }
}
