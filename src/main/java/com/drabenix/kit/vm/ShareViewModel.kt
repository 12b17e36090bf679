/*
 * Builds share content for several kinds of community items and sends it through the Umeng SDK.
 * Each public method works out a title, a description, a thumbnail `UMImage` and a link from its
 * data object, falling back to a bundled drawable when there is no usable image, then hands them
 * to `shareCommon`. `shareCommon` turns the dialog's chosen target into a `SHARE_MEDIA` value and
 * starts a web-page share, except for `LINK`, which copies the link to the clipboard instead. The
 * class keeps no state between calls.
 */
package com.drabenix.kit.vm

import androidx.fragment.app.FragmentActivity
import com.hjq.toast.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.data.BadgeTaskData
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.NewsData
import com.norsarex.community.data.StarData
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.TopicData
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.data.WorkData
import com.drabenix.astronet.R
import com.drabenix.astronet.util.UiUtils
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.helper.ShareHelper
import com.drabenix.kit.helper.TimeHelper
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.util.ClipboardUtil
import com.drabenix.umenglib.UmengApi

class ShareViewModel : BaseViewModel() {

    fun shareWork(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType,
        work: WorkData
    ) {
        // By default the title is the work's own title and the description is the author's
        // nickname over the creation time. Multiplying `createTime` by 1000 turns seconds into the
        // milliseconds that `getDetailTime` also receives from `System.currentTimeMillis()`
        // elsewhere, so 1000 s becomes 1000000 ms.
        var title = work.title
        var description =
            work.author.nickname + "\n" + TimeHelper.getDetailTime(work.createTime * 1000)
        // While the work's contest is under way, the share promotes the contest: its title (empty
        // when `zTitle` is null) and a fixed activity string replace the work's details.
        if (work.contest?.isUnderWay == true) {
            title = work.contest?.zTitle ?: ""
            description =
                activity.getString(R.string.com_share_thread_activity)
        }
        // A null cover falls back to the app logo; a present cover uses its thumbnail URL.
        shareCommon(
            activity,
            type,
            title,
            description,
            work.cover?.let { UMImage(activity, it.thumbUrl) }
                ?: ShareHelper.resourceIdToUMImage(
                    activity,
                    R.drawable.com_svg_about_logo
                ),
            LinkHelper.getShareWorkLink(work.id)
        )
    }

    fun shareUser(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType,
        user: UserInfoData
    ) {
        val title = activity.getString(
            R.string.com_share_mine,
            user.userName
        )
        // The two formatted strings are joined with no separator between them, so any spacing has
        // to come from the string resources.
        val description =
            activity.getString(R.string.com_share_images, UiUtils.getNum(user.creationCount)) +
                activity.getString(R.string.com_share_followers, UiUtils.getNum(user.fansCount))
        shareCommon(
            activity,
            type,
            title,
            description,
            if (user.avatar.length > 0)
                UMImage(activity, user.avatar) else
                ShareHelper.resourceIdToUMImage(
                    activity,
                    R.drawable.com_svg_about_logo
                ),
            LinkHelper.getShareUserLink(user.id)
        )
    }

    fun shareThought(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType,
        thought: ThoughtData
    ) {
        shareCommon(
            activity,
            type,
            thought.title,
            thought.summary,
            thought.cover?.let { UMImage(activity, it.thumbUrl) }
                ?: ShareHelper.resourceIdToUMImage(
                    activity,
                    when (thought.thoughtType) {
                        ThoughtType.QUESTION -> R.drawable.z_svg_share_question_cover
                        ThoughtType.IDEA -> R.drawable.z_svg_share_idea_cover
                    }
                ),
            LinkHelper.getShareThoughtLink(thought)
        )
    }

    fun shareStar(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType,
        star: StarData
    ) {
        // When `astro` is null, null is passed as the format argument.
        val title = activity.getString(
            R.string.com_share_star,
            star.astro?.title
        )
        // Singular or plural wording is picked by count: 0 and 1 use the singular string, and 2 or
        // more use the plural string.
        val description = if (star.userCount > 1)
            activity.getString(
                R.string.com_share_star_takein_nums,
                UiUtils.getNum(star.userCount)
            ) else
            activity.getString(
                R.string.com_share_star_takein_num,
                UiUtils.getNum(star.userCount)
            )
        shareCommon(
            activity,
            type,
            title,
            description,
            star.cover?.image?.thumbUrl?.let { UMImage(activity, it) } ?: ShareHelper.resourceIdToUMImage(
                activity,
                R.drawable.com_svg_about_logo
            ),
            LinkHelper.getShareStarLink(star.astro?.title ?: "")
        )
    }

    fun shareContestCooperate(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType
    ) {
        val title = activity.getString(R.string.contest_coop_page_application_share)
        // The description is simply the current time.
        val description = TimeHelper.getDetailTime(System.currentTimeMillis())
        shareCommon(
            activity,
            type,
            title,
            description,
            ShareHelper.resourceIdToUMImage(
                activity,
                R.drawable.z_svg_share_empty
            ),
            LinkHelper.shareCooperateLink
        )
    }

    fun shareContestDetail(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType,
        contestData: ContestData
    ) {
        // Every field comes from `zShareInfo`; if it is null, the title and content are empty
        // strings and the image falls back.
        shareCommon(
            activity,
            type,
            contestData.zShareInfo?.title ?: "",
            contestData.zShareInfo?.content ?: "",
            contestData.zShareInfo?.imageUrl?.takeIf { it.isNotEmpty() }?.let { UMImage(activity, it) }
                ?: ShareHelper.resourceIdToUMImage(
                    activity,
                    R.drawable.z_svg_share_empty
                ),
            LinkHelper.getShareContestLink(contestData)
        )
    }

    fun shareNewsList(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType
    ) {
        val title = activity.getString(R.string.news_page_all_share)
        shareCommon(
            activity,
            type,
            title,
            TimeHelper.getDetailTime(System.currentTimeMillis()),
            ShareHelper.resourceIdToUMImage(
                activity,
                R.drawable.z_svg_share_news_cover
            ),
            LinkHelper.shareNewsListLink
        )
    }

    fun shareNewsDetail(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType,
        newsData: NewsData
    ) {
        shareCommon(
            activity,
            type,
            newsData.title,
            TimeHelper.getDetailTime(newsData.publishTime * 1000),
            newsData.cover.takeIf { it.isNotEmpty() }?.let { UMImage(activity, it) }
                ?: ShareHelper.resourceIdToUMImage(
                    activity,
                    R.drawable.z_svg_share_news_cover
                ),
            LinkHelper.getShareNewsLink(newsData)
        )
    }

    fun shareTaskDetail(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType,
        taskData: BadgeTaskData
    ) {
        shareCommon(
            activity,
            type,
            taskData.zTitle,
            activity.getString(R.string.creation_detail_page_assignment_share),
            taskData.icon.takeIf { it.isNotEmpty() }?.let { UMImage(activity, it) }
                ?: ShareHelper.resourceIdToUMImage(
                    activity,
                    R.drawable.z_svg_share_news_cover
                ),
            LinkHelper.getShareTaskLink(taskData)
        )
    }

    fun shareTopic(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType,
        topicData: TopicData
    ) {
        shareCommon(
            activity,
            type,
            activity.getString(R.string.topic_detail_share_title) + "#" + topicData.zTitle + "#",
            activity.getString(R.string.topic_detail_views, topicData.viewCount),
            ShareHelper.resourceIdToUMImage(
                activity,
                R.drawable.z_svg_share_topic_cover
            ),
            LinkHelper.getShareTopicLink(topicData)
        )
    }

    private fun shareCommon(
        activity: FragmentActivity,
        type: MoreShareDialog.MorePopShareType,
        title: String,
        description: String,
        umImage: UMImage,
        link: String
    ) {
        // This `when` is used as an expression with no else branch, so it covers every
        // `MorePopShareType` value; only the three social targets reach the Umeng SDK.
        val shareType = when (type) {
            MoreShareDialog.MorePopShareType.WECHAT -> SHARE_MEDIA.WEIXIN
            MoreShareDialog.MorePopShareType.WECHAT_GROUP -> SHARE_MEDIA.WEIXIN_CIRCLE
            MoreShareDialog.MorePopShareType.FACEBOOK -> SHARE_MEDIA.FACEBOOK
            // For a plain link, the URL is copied, a toast confirms the copy, and the method
            // returns before any `UMWeb` is built or any listener is made.
            MoreShareDialog.MorePopShareType.LINK -> {
                ClipboardUtil.copyText(link)
                ToastUtils.show(
                    activity.getString(R.string.com_share_copy)
                )
                return
            }
        }
        // The listener keeps a reference to `activity` so it can load toast strings when the
        // result comes back.
        UmengApi.shareWeb(
            activity,
            shareType,
            UMWeb(link).apply {
                // `this.` is required on the left side because the bare name `title` resolves to
                // the parameter rather than to the `UMWeb` property.
                this.title = title
                this.description = description
                setThumb(umImage)
            },
            object :
                UMShareListener {
                // Success and errors show a toast; a cancel shows nothing.
                override fun onStart(shareMedia: SHARE_MEDIA) {}
                override fun onResult(shareMedia: SHARE_MEDIA) {
                    ToastUtils.show(
                        activity.getString(R.string.com_share_success)
                    )
                }

                override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    ToastUtils.show(
                        activity.getString(R.string.com_share_failed)
                    )
                }
                override fun onCancel(shareMedia: SHARE_MEDIA) {}
            }
        )
    }
}
