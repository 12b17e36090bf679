/*
 * Binds one seek spot's data onto list or detail views: the cover image through Glide, and the
 * name, counts, address and update time as text. Counts are formatted through string resources,
 * times go through TimeHelper, and the cover placeholder follows the current dark-mode flag. The
 * shared ThemeService is looked up or created lazily on the first cover bind and then reused by
 * every later call.
 */
package com.drabenix.kit.helper

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norsarex.community.base.BaseService
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.SeekSpotType
import com.drabenix.astronet.R
import com.drabenix.kit.service.ThemeService

object SeekHelper {

    // Registers a ThemeService in the shared service map on first use
    @Suppress("UNCHECKED_CAST")
    private val themeService: ThemeService by lazy {
        if (ServiceManager.serviceMap[ThemeService::class.java] == null) {
            (ServiceManager.serviceMap as MutableMap<Class<*>, BaseService>)[ThemeService::class.java] =
                ThemeService::class.java.newInstance()
        }
        // The instance is read back from the map, so one registered earlier by other code is used
        // rather than a fresh one.
        ServiceManager.serviceMap[ThemeService::class.java] as ThemeService
    }

    fun bindCover(imageView: ImageView, cover: String) {
        Glide.with(imageView.context)
            .load(cover)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(
                if (themeService.darkMode) {
                    R.drawable.com_ic_strargazing_night
                } else {
                    R.drawable.com_ic_strargazing
                }
            )
            .centerCrop()
            .into(imageView)
    }

    /**
     * Delegates to the String overload with the spot's cover.
     */
    fun bindCover(imageView: ImageView, data: SeekSpotData) {
        bindCover(imageView, data.cover)
    }

    fun bindTitle(textView: TextView, data: SeekSpotData) {
        textView.text = data.name
    }

    fun bindWantCount(textView: TextView, data: SeekSpotData) {
        // The want count is the format argument of the resource string.
        textView.text = textView.context.getString(
            R.string.com_want_come,
            data.wantCount
        )
    }

    fun bindWorksCount(textView: TextView, data: SeekSpotData) {
        textView.text = textView.context.getString(R.string.com_thread_num, data.postCount)
    }

    fun bindAddress(textView: TextView, data: SeekSpotData) {
        // With no distance, only the location is shown; otherwise, for example, "2 km" and "Lake"
        // become "2 km · Lake".
        if (data.distanceStr.isEmpty()) {
            textView.text = data.location
        } else {
            textView.text = data.distanceStr + " · " + data.location
        }
    }

    fun bindUpdateTime(textView: TextView, data: SeekSpotData) {
        // The stored time is multiplied by 1000 before formatting, so it is treated as seconds and
        // passed on as milliseconds.
        textView.text = TimeHelper.getDetailTime(data.updateTime * 1000)
    }

    fun getType(context: Context, type: SeekSpotType): String {
        // The when has no else branch, so a new SeekSpotType constant stops this from compiling
        // until it gets its own label.
        return when (type) {
            SeekSpotType.COMMON -> {
                context.getString(R.string.com_spot_type1)
            }

            SeekSpotType.PERSON -> {
                context.getString(R.string.com_spot_type2)
            }

            SeekSpotType.GROUP -> {
                context.getString(R.string.com_spot_type3)
            }

            SeekSpotType.SCHOOL -> {
                context.getString(R.string.com_spot_type4)
            }

            SeekSpotType.COMPANY -> {
                context.getString(R.string.com_spot_type5)
            }

            SeekSpotType.COUNTRY -> {
                context.getString(R.string.com_spot_type6)
            }
        }
    }

}
