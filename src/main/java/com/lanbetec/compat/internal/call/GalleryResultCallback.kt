package com.lanbetec.compat.internal.call

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lanbetec.compat.Gallery
import com.lanbetec.core.entity.ScanEntity

/**
 * Reads the gallery screen's result: nothing when it was cancelled, the uri for cropping when the
 * bundle asked for it, else one item or all of them.
 */
class GalleryResultCallback(private val galleryListener: GalleryListener) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("UNCHECKED_CAST")
        val entities = intent.getSerializableExtra(Gallery.RESULT_ENTITIES) as? ArrayList<ScanEntity> ?: return
        if (entities.isEmpty()) return
        when {
            intent.getBooleanExtra(Gallery.RESULT_CROP, false) -> galleryListener.onGalleryCropResource(entities[0].uri)
            entities.size == 1 -> galleryListener.onGalleryResource(entities[0])
            else -> galleryListener.onGalleryResources(entities)
        }
    }
}
