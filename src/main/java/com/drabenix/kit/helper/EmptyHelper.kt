/*
 * Maps list types to EmptyType values and then binds an empty-state background, text and
 * create-button visibility for a chosen EmptyType. Callers first pass a WorkListType,
 * ThoughtListType or SpotListType and the viewer flag through getEmptyType. They then pass the
 * result to bindImage, bindText and bindCreate, which do not depend on each other and may run in
 * any order. bindImage reads the dark-mode flag from a ThemeService shared through ServiceManager,
 * while bindText takes its strings from the TextView's own context.
 */
package com.drabenix.kit.helper

import android.view.View
import android.widget.TextView
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.SpotListType
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.WorkListType
import com.drabenix.astronet.R
import com.drabenix.kit.service.ThemeService

object EmptyHelper {
    // Looks the service up in the shared registry, creating and registering it on first use
    private val themeService by lazy {
        if (ServiceManager.serviceMap[ThemeService::class.java] == null) {
            ServiceManager.serviceMap[ThemeService::class.java] = ThemeService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ThemeService::class.java] as ThemeService
    }

    /**
     * Only CREATE depends on isSelf. PRAISED and COLLECT give the same type for any viewer, and
     * every other WorkListType falls to COMMON. Example: (CREATE, true) gives CREATE_WORK_SELF,
     * which bindCreate then shows the create text for.
     */
    fun getEmptyType(listType: WorkListType, isSelf: Boolean): EmptyType {
        return when (listType) {
            WorkListType.CREATE -> {
                if (isSelf) EmptyType.CREATE_WORK_SELF else EmptyType.CREATE_WORK_OTHER
            }

            WorkListType.PRAISED -> EmptyType.PRAISE
            WorkListType.COLLECT -> EmptyType.COLLECT

            else -> EmptyType.COMMON
        }
    }

    /**
     * Only the created idea and question lists split by isSelf. The praised and collected variants
     * of both kinds collapse to the shared PRAISE and COLLECT types, so they get one image and one
     * text.
     */
    fun getEmptyType(listType: ThoughtListType, isSelf: Boolean): EmptyType {
        return when (listType) {
            ThoughtListType.CREATE_IDEA -> {
                if (isSelf) EmptyType.CREATE_IDEA_SELF else EmptyType.CREATE_IDEA_OTHER
            }

            ThoughtListType.CREATE_QUESTION -> {
                if (isSelf) EmptyType.CREATE_QUESTION_SELF else EmptyType.CREATE_QUESTION_OTHER
            }

            ThoughtListType.PRAISED_IDEA,
            ThoughtListType.PRAISED_QUESTION -> EmptyType.PRAISE

            ThoughtListType.COLLECT_IDEA,
            ThoughtListType.COLLECT_QUESTION -> EmptyType.COLLECT

            else -> EmptyType.COMMON
        }
    }

    /**
     * WANT and WENT keep separate self and other types, but bindText gives each pair one string,
     * bindImage sends all four to its fallback drawable and bindCreate hides the create text for
     * them, so isSelf has no visible effect here.
     */
    fun getEmptyType(listType: SpotListType, isSelf: Boolean): EmptyType {
        return when (listType) {
            SpotListType.WANT -> {
                if (isSelf) EmptyType.SEEK_SPOT_WANT_SELF else EmptyType.SEEK_SPOT_WANT_OTHER
            }

            SpotListType.WENT -> {
                if (isSelf) EmptyType.SEEK_SPOT_WENT_SELF else EmptyType.SEEK_SPOT_WENT_OTHER
            }

            else -> EmptyType.COMMON
        }
    }

    /**
     * Picks a day or night drawable for each group of types. Any type not listed, such as COMMON,
     * BOTTOM or the spot and device types, falls to the generic no-image drawable, so a new
     * EmptyType compiles here without a branch.
     */
    fun bindImage(view: View, emptyType: EmptyType) {
        // Dark mode is read on each call, so a theme switch only affects views bound after it;
        // views already bound keep their drawable.
        val darkMode = themeService.darkMode
        view.setBackgroundResource(
            when (emptyType) {
                EmptyType.NETWORK -> if (darkMode) R.drawable.ic_err_no_wifi_night else R.drawable.ic_err_no_wifi

                EmptyType.CREATE_IDEA_SELF,
                EmptyType.CREATE_IDEA_OTHER -> if (darkMode) R.drawable.z_empty_idea_svg_night else R.drawable.z_empty_idea_svg

                EmptyType.CREATE_QUESTION_SELF,
                EmptyType.CREATE_QUESTION_OTHER -> if (darkMode) R.drawable.z_empty_question_svg_night else R.drawable.z_empty_question_svg

                // Search, praise, collect, contest-joined and deny-list empty states all share the
                // search artwork.
                EmptyType.SEARCH,
                EmptyType.SEARCH_HISTORY,
                EmptyType.SEARCH_FOLLOW,
                EmptyType.PRAISE,
                EmptyType.COLLECT,
                EmptyType.CONTEST_JOINED,
                EmptyType.DENY_LIST,
                -> if (darkMode) R.drawable.z_empty_search_svg_night else R.drawable.z_empty_search_svg

                EmptyType.DENY,
                EmptyType.WORK_DELETED -> if (darkMode) R.drawable.empty_pic_err_night else R.drawable.empty_pic_err

                else -> if (darkMode) R.drawable.com_svg_no_image_night else R.drawable.com_svg_no_image
            }
        )
    }

    /**
     * Only the three self-created list types show the text view. Every other type, including the
     * other-user variants, hides it with GONE, so it takes no layout space.
     */
    fun bindCreate(textView: TextView, emptyType: EmptyType) {
        textView.visibility =
            if (emptyType == EmptyType.CREATE_WORK_SELF || emptyType == EmptyType.CREATE_IDEA_SELF || emptyType == EmptyType.CREATE_QUESTION_SELF) View.VISIBLE else View.GONE
    }

    /**
     * The when is an expression over an enum with no else, so it must list every EmptyType. Adding
     * a constant to EmptyType does not compile until a branch is added here.
     */
    fun bindText(textView: TextView, emptyType: EmptyType) {
        // with makes getString resolve on the view's context, so the text follows that context's
        // resources and locale.
        textView.text = with(textView.context) {
            when (emptyType) {
                EmptyType.NETWORK -> getString(R.string.com_net)
                EmptyType.CREATE_IDEA_SELF -> getString(R.string.personal_me_home_page_thought_default)
                EmptyType.CREATE_IDEA_OTHER -> getString(R.string.personal_he_home_page_thought_default)
                EmptyType.CREATE_QUESTION_SELF -> getString(R.string.personal_me_home_page_question_default)
                EmptyType.CREATE_QUESTION_OTHER -> getString(R.string.personal_he_home_page_question_default)

                EmptyType.SEARCH -> getString(R.string.com_nomessage_first)
                EmptyType.SEARCH_HISTORY -> getString(R.string.com_zwuhistory)
                EmptyType.SEARCH_FOLLOW -> getString(R.string.question_invite_search_default)

                // PRAISE and COLLECT share one string, matching the image they share in bindImage.
                EmptyType.PRAISE -> getString(R.string.notice_common_empty)
                EmptyType.COLLECT -> getString(R.string.notice_common_empty)

                EmptyType.CONTEST_JOINED -> getString(R.string.contest_me_page_default)
                EmptyType.DENY_LIST -> getString(R.string.personal_me_home_page_setting_blacklist_default)
                EmptyType.DENY -> getString(R.string.com_block_nodata)

                EmptyType.WORK_DELETED -> getString(R.string.common_image_deleted_tip)

                EmptyType.COMMON -> getString(R.string.com_no_content)
                EmptyType.BOTTOM -> getString(R.string.com_no_more_content)

                EmptyType.FOLLOW_SELF -> getString(R.string.com_no_following)
                // The other-user variants fill a format string with the com_ta_male resource as
                // its argument, and the FANS_OTHER and CREATE_WORK_OTHER branches below do the
                // same.
                EmptyType.FOLLOW_OTHER -> getString(
                    R.string.com_no_ta_follow,
                    getString(R.string.com_ta_male)
                )

                EmptyType.FANS_SELF -> getString(R.string.com_no_followers)
                EmptyType.FANS_OTHER -> getString(
                    R.string.com_no_ta_followed,
                    getString(R.string.com_ta_male)
                )

                EmptyType.CREATE_WORK_SELF -> getString(R.string.com_no_image_v2)
                EmptyType.CREATE_WORK_OTHER -> getString(
                    R.string.com_no_ta_released,
                    getString(R.string.com_ta_male)
                )

                EmptyType.DEVICE_USE_SELF,
                EmptyType.DEVICE_USE_OTHER -> getString(R.string.com_device_used_no)

                EmptyType.DEVICE_TOTAL_SELF,
                EmptyType.DEVICE_TOTAL_OTHER -> getString(R.string.com_device_no)

                EmptyType.SEEK_SPOT_WENT_SELF,
                EmptyType.SEEK_SPOT_WENT_OTHER -> getString(R.string.com_star_no)

                EmptyType.SEEK_SPOT_WANT_SELF,
                EmptyType.SEEK_SPOT_WANT_OTHER -> getString(R.string.personal_home_page_site_togo_default)

                EmptyType.COMMENT -> getString(R.string.com_no_more_content_detail)

                EmptyType.WITHDRAW -> getString(R.string.toast_common_cancell_post_invalid)

                EmptyType.CONTEST_SUBMIT -> getString(R.string.contest_detail_page_me_entries_default)

                EmptyType.CONTEST_SUBMIT_SCORE -> getString(R.string.contest_detail_page_me_entries_like_record_default)

                EmptyType.WORK_SELECT -> getString(R.string.contest_detail_page_upload_image_default)

                EmptyType.TOPIC -> getString(R.string.topic_detail_empty_content_default)
            }
        }
    }

}
