/*
 * Loads attachment images into ImageViews with Glide and picks a day or night placeholder from the
 * theme service's dark-mode flag. The theme service is found, or created and stored, in the shared
 * ServiceManager map only on first access; after that the lazy value is reused.
 */
package com.drabenix.kit.helper

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.AttachmentData
import com.drabenix.astronet.R
import com.drabenix.kit.service.ThemeService

object AttachmentHelper {
    // Registers a ThemeService instance on first use if none exists yet
    private val themeService: ThemeService by lazy {
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[ThemeService::class.java] == null) {
            // Reflective creation needs a public no-argument constructor; without one this throws
            // on first use.
            serviceMap[ThemeService::class.java] = ThemeService::class.java.newInstance()
        }
        serviceMap[ThemeService::class.java] as ThemeService
    }

    /**
     * darkMode is read on each call, not cached in this helper.
     */
    fun getPlaceholder(): Int{
        return if (themeService.darkMode) R.drawable.empty_pic_night
        else R.drawable.empty_pic
    }

    fun bindPhoto(
        imageView: ImageView,
        attachment: AttachmentData
    ) {
        // The same placeholder is used while loading and on failure, and DiskCacheStrategy.ALL
        // keeps both source and transformed images on disk.
        Glide.with(imageView.context)
            .load(attachment.validUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .placeholder(getPlaceholder())
            .error(getPlaceholder())
            .into(imageView)
    }
}
