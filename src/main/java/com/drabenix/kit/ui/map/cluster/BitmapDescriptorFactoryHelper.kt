/*
 * Renders any Android view into a map marker icon. fromView wraps the view in a new FrameLayout.
 * getBitmap turns off horizontal scrolling in every TextView below it, measures and lays it out at
 * its natural size, and copies its drawing cache. Any exception yields null.
 */
package com.drabenix.kit.ui.map.cluster

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory

object BitmapDescriptorFactoryHelper {


    /**
     * Wraps the view in a FrameLayout and renders it into a BitmapDescriptor; returns null on failure.
     */
    fun fromView(context: Context, view: View?): BitmapDescriptor? {
        var bitmapDescriptor: BitmapDescriptor? = null
        // Failures are swallowed silently, for example addView throwing when the view already has
        // a parent, so callers get null.
        runCatching {
            val frameLayout = FrameLayout(context)
            frameLayout.addView(view)
            // getBitmap reads drawingCache, which is built only while this is enabled.
            frameLayout.isDrawingCacheEnabled = true

            val bitmap = getBitmap(frameLayout)
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return bitmapDescriptor
    }

    private fun getBitmap(view: View): Bitmap? {
        var b: Bitmap? = null
        runCatching {
            disableTextScrolling(view)
            view.destroyDrawingCache()
            // UNSPECIFIED on both axes lets the view take its natural size, and layout gives the
            // cache those bounds.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = view.drawingCache
            if (bitmap != null) {
                // The cache stays owned by the view, so an independent immutable copy is returned.
                b = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            }
        }.onFailure {
            it.printStackTrace()
        }
        return b
    }

    /**
     * Recurses through ViewGroups; any TextView, subclasses included, stops scrolling horizontally
     * before measuring.
     */
    private fun disableTextScrolling(view: View) {
        if (view is ViewGroup) {
            val vg = view
            for (i in 0 until vg.childCount) {
                val cv = vg.getChildAt(i)
                disableTextScrolling(cv)
            }
        } else if (view is TextView) {
            view.setHorizontallyScrolling(false)
        }
    }

}
