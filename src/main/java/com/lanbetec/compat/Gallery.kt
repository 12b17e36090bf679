package com.lanbetec.compat

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.lanbetec.core.GalleryBundle
import com.lanbetec.ui.material.args.MaterialGalleryBundle

/**
 * Opens a gallery screen through the caller's launcher, with the scan settings and the screen's
 * look in the intent; the screen answers with RESULT_ENTITIES (and RESULT_CROP when cropping was
 * asked for), which GalleryResultCallback reads. The callers name the same argument in several
 * words: the ones after clz stand for the ones before.
 */
object Gallery {

    const val GALLERY_BUNDLE = "gallery:bundle"
    const val CUSTOM_BUNDLE = "gallery:custom"
    const val RESULT_ENTITIES = "gallery:entities"
    const val RESULT_CROP = "gallery:crop"

    fun newInstance(
        activity: Context? = null,
        fragment: Fragment? = null,
        launcher: ActivityResultLauncher<Intent>? = null,
        galleryBundle: GalleryBundle? = null,
        customBundle: MaterialGalleryBundle? = null,
        clz: Class<*>? = null,
        context: Context? = null,
        galleryLauncher: ActivityResultLauncher<Intent>? = null,
        bundle: GalleryBundle? = null, configuration: GalleryBundle? = null,
        uiBundle: MaterialGalleryBundle? = null, option: MaterialGalleryBundle? = null,
        setting: MaterialGalleryBundle? = null, materialGalleryBundle: MaterialGalleryBundle? = null,
        customClass: Class<*>? = null, materialGallery: Class<*>? = null, target: Class<*>? = null
    ) {
        val from = activity ?: context ?: fragment?.requireContext() ?: return
        val screen = clz ?: customClass ?: materialGallery ?: target ?: return
        val intent = Intent(from, screen)
            .putExtra(GALLERY_BUNDLE, galleryBundle ?: bundle ?: configuration ?: GalleryBundle())
            .putExtra(CUSTOM_BUNDLE, customBundle ?: uiBundle ?: option ?: setting ?: materialGalleryBundle ?: MaterialGalleryBundle())
        (launcher ?: galleryLauncher ?: return).launch(intent)
    }
}
