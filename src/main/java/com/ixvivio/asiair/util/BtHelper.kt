/*
 * Builds the list of issue categories offered for selection, each entry pairing a localized label
 * from the app resources with a fixed English string.
 */
package com.ixvivio.asiair.util

import android.content.Context

import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.OptItemBean

import java.util.ArrayList

object BtHelper {

    /**
     * Returns a new list on every call, with 14 entries in a fixed order ending with Others; the
     * labels follow the context's current locale.
     */
    fun geyIssueTypeList(context: Context): ArrayList<OptItemBean> {
        // The English second argument does not depend on the locale, so it stays the same
        // whichever language the labels are shown in.
        return arrayListOf(
                OptItemBean(context.getString(R.string.issue_type_network), "Network Connection"),
                OptItemBean(context.getString(R.string.issue_type_mount), "Telescope Related"),
                OptItemBean(context.getString(R.string.issue_type_dslr), "DSLR Related"),
                OptItemBean(context.getString(R.string.issue_type_guide), "Guide"),
                OptItemBean(context.getString(R.string.issue_type_amf), "Meridian Flip"),
                OptItemBean(context.getString(R.string.issue_type_af), "Auto Focus"),
                OptItemBean(context.getString(R.string.issue_type_autorun), "Autorun"),
                OptItemBean(context.getString(R.string.issue_type_plate_solve), "Plate Solve"),
                OptItemBean(context.getString(R.string.issue_type_video), "Video"),
                OptItemBean(context.getString(R.string.issue_type_live), "Live"),
                OptItemBean(context.getString(R.string.issue_type_plan), "Plan"),
                OptItemBean(context.getString(R.string.issue_type_pa), "PA"),
                OptItemBean(context.getString(R.string.issue_type_sky_atlas), "Sky Atlas"),
                OptItemBean(context.getString(R.string.issue_type_others), "Others")
        )
    }

}
