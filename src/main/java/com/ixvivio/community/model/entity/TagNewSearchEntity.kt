/*
 * Builds a colored copy of a device name that highlights where the search text appears, matched
 * without regard to case.
 */
package com.ixvivio.community.model.entity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.entity.jsonapi.DeviceType
import com.ixvivio.community.util.UiUtils
import kotlin.math.max
import kotlin.math.min

class TagNewSearchEntity(val bean: DeviceType, str: String) {
    val apStr: SpannableString by lazy {
        SpannableString(bean.name ?: "").apply {
            // Colors the first match of str. For a name of Telescope and a str of SCOPE, indexOf
            // gives 4, so the span covers 4 to 9. The start is clamped to 0 and the end to the
            // name length.
            if (indexOf(str, 0, true) >= 0) setSpan(
                ForegroundColorSpan(
                    AppApplication.getInstance().resources.getColor(
                        if (UiUtils.isDarkMode(AppApplication.getInstance()))
                            R.color.com_cef1235
                        else R.color.com_cef1235_night
                    )
                ), max(0, indexOf(str, 0, true)),
                min(indexOf(str, 0, true) + str.length, length),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
