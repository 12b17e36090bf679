/*
 * Turns a Theme into the two settings objects a gallery screen needs: a core GalleryBundle and a
 * MaterialGalleryBundle. Both methods turn colour resource ids into colour values through
 * colorExpand with the given Activity, so they must run where that Activity's resources are
 * available. The two methods share no state and can be called in either order. Callers pass the
 * same Theme to each to get matching styles.
 */
package com.ixvivio.photoszwo

import android.app.Activity
import com.lanbetec.core.GalleryBundle
import com.lanbetec.ui.material.args.MaterialGalleryBundle
import com.lanbetec.ui.wechat.extension.colorExpand

@Suppress("SpellCheckingInspection")
object GalleryTheme {

    /**
     * Core bundle: APP and BLUE set a check icon and gray-to-accent scale colours, DEFAULT sets
     * only the icon, and BLACK and PINK keep the icon field unset and set only the scale colours.
     */
    fun themeGallery(activity: Activity, theme: Theme): GalleryBundle {
        return when (theme) {
            Theme.APP -> GalleryBundle(
                selectIconRes = R.drawable.simple_app_selector_gallery_item_check,
                scaleHideColor = R.color.colorGray.colorExpand(activity),
                scaleShowColor = R.color.colorAccent.colorExpand(activity)
            )
            Theme.DEFAULT -> GalleryBundle(
                selectIconRes = R.drawable.simple_default_selector_gallery_item_check
            )
            Theme.BLUE -> GalleryBundle(
                selectIconRes = R.drawable.simple_blue_selector_gallery_item_check,
                scaleHideColor = R.color.colorGray.colorExpand(activity),
                scaleShowColor = R.color.colorBlue.colorExpand(activity)
            )
            // selectIconRes is not passed here, so it keeps GalleryBundle's default value.
            Theme.BLACK -> GalleryBundle(
                scaleHideColor = R.color.colorGray.colorExpand(activity),
                scaleShowColor = R.color.colorBlack.colorExpand(activity)
            )
            Theme.PINK -> GalleryBundle(
                scaleHideColor = R.color.colorGray.colorExpand(activity),
                scaleShowColor = R.color.colorPink.colorExpand(activity)
            )
        }
    }

    /**
     * Material bundle: each coloured theme paints the toolbar pop text and icon, the action bar
     * text and the selected item in its own colour.
     */
    fun themeGalleryArgs(activity: Activity, theme: Theme): MaterialGalleryBundle {
        return when (theme) {
            Theme.APP -> MaterialGalleryBundle(
                toolbarPopTextColor = R.color.colorAccent.colorExpand(activity),
                toolbarPopIconColor = R.color.colorAccent.colorExpand(activity),
                actionBarTextColor = R.color.colorAccent.colorExpand(activity),
                itemSelectedColor = R.color.colorAccent.colorExpand(activity)
            )
            // Every field keeps its MaterialGalleryBundle default.
            Theme.DEFAULT -> MaterialGalleryBundle()
            Theme.BLUE -> MaterialGalleryBundle(
                toolbarPopTextColor = R.color.colorBlue.colorExpand(activity),
                toolbarPopIconColor = R.color.colorBlue.colorExpand(activity),
                actionBarTextColor = R.color.colorBlue.colorExpand(activity),
                itemSelectedColor = R.color.colorBlue.colorExpand(activity)
            )
            // BLACK also sets the action bar and toolbar pop backgrounds plus the preview previous
            // and next icon fields, which take resource ids rather than colour values.
            Theme.BLACK -> MaterialGalleryBundle(
                toolbarPopTextColor = R.color.colorBlack.colorExpand(activity),
                toolbarPopIconColor = R.color.colorBlack.colorExpand(activity),
                actionBarTextColor = R.color.colorBlack.colorExpand(activity),
                previewPrevIconRes = R.color.colorBlack,
                previewNextIconRes = R.color.colorWhite,
                itemSelectedColor = R.color.colorBlack.colorExpand(activity),
                actionBarBgColor = R.color.colorBlack.colorExpand(activity),
                toolbarPopBgColor = R.color.colorBlack.colorExpand(activity)
            )
            // Sets the same four fields as APP and BLUE, in pink.
            Theme.PINK -> MaterialGalleryBundle(
                toolbarPopTextColor = R.color.colorPink.colorExpand(activity),
                toolbarPopIconColor = R.color.colorPink.colorExpand(activity),
                actionBarTextColor = R.color.colorPink.colorExpand(activity),
                itemSelectedColor = R.color.colorPink.colorExpand(activity)
            )

        }
    }
}
