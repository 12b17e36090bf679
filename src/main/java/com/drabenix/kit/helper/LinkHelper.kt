/*
 * Builds the app's web links and share links and routes an incoming link either to the contest
 * screen or to the in-app web page. Share and explain links pass through getLinkWithSuffix, which
 * appends locale, theme, a fresh share id and the current user id. It reads ThemeService and
 * UserService from the shared ServiceManager registry. Every link is a getter or a function, so
 * language, theme and user are read again each time a link is requested.
 */
package com.drabenix.kit.helper

import android.content.Context
import android.net.Uri
import android.os.Build
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.BadgeTaskData
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.NewsData
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.TopicData
import com.norsarex.community.service.UserService
import com.drabenix.kit.service.ThemeService
import com.drabenix.kit.ui.common.H5Activity
import com.drabenix.kit.ui.contest.ContestDetailActivity
import java.util.UUID

object LinkHelper {
    // Services are looked up in the shared registry, created and registered on first use
    private val themeService by lazy {
        if (ServiceManager.serviceMap[ThemeService::class.java] == null) {
            ServiceManager.serviceMap[ThemeService::class.java] = ThemeService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ThemeService::class.java] as ThemeService
    }
    private val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    private val domain: String
        get() = "https://community.example"

    /**
     * Example: a link with no query gets "?" plus the suffix, while a link that already has a
     * query gets "&", so its existing parameters are kept. UUID.randomUUID makes each call return
     * a different shareId, even for the same link.
     */
    fun getLinkWithSuffix(link: String): String {
        val localParam = if (ZConstant.isChineseLanguage()) "zh-CN" else "en"
        val themeParam = if (themeService.darkMode) "dark" else "light"
        val shareId = UUID.randomUUID()
        val shareUserId = userService.currentUser?.id
        val suffix =
            "locale=$localParam&theme=$themeParam&shareId=$shareId&shareUserId=${shareUserId}"
        return link + (if (link.contains("?")) "&" else "?") + suffix
    }

    // 注销帐户链接
    val accountDeleteLink
        get() = "https://account.community.example/delete"

    // 服务协议链接
    val policyLink: String
        get() =
            if (ZConstant.isChineseLanguage()) "https://policies.community.example/zh/terms/app.html" else "https://policies.community.example/terms/app.html"

    // 隐私政策链接
    val privacyLink: String
        get() =
            if (ZConstant.isChineseLanguage()) "https://policies.community.example/zh/privacy/app.html" else "https://policies.community.example/privacy/app.html"

    // 个人清单链接
    val personalInfoLink: String
        get() =
            if (ZConstant.isChineseLanguage()) "https://policies.community.example/zh/privacy/app_personal-info.html" else
                "https://policies.community.example/privacy/app_personal-info.html"

    // 意见反馈链接
    val feedbackLink: String
        get() {
            // Only the Chinese branch builds a query with the device model and user fields. Avatar
            // and nickname are URI-encoded and fall back to empty when the user or the field is
            // null. Its theme value comes from SkinHelper as black or white, not the dark or light
            // values taken from ThemeService elsewhere.
            return if (ZConstant.isChineseLanguage()) {
                val user = UserHelper.getUser()
                val theme = if (SkinHelper.isDarkSkin()) "black" else "white"
                val param =
                    "clientInfo=${Build.MODEL}" +
                            "&openid=${user?.id}" +
                            "&avatar=${Uri.encode(user?.avatar ?: "")}" +
                            "&nickname=${Uri.encode(user?.userName ?: "")}" +
                            "&theme=$theme"
                "https://support.qq.com/product/PRODUCT_ID?d-wx-push=1&${param}"
            } else
                "https://forum.community.example/t/app"
        }

    // 发布作品
    val releaseLink
        get() = "${domain}/mobile/release"

    val cooperateLink
        get() = domain + "/mobile/activity/cooperate"

    val levelDescLink
        get() = "${domain}/mobile/level-definition"

    val levelScoreLink
        get() = "${domain}/mobile/level-detail"

    /**
     * Like the other mobile links above, this one is returned without the getLinkWithSuffix
     * parameters, unlike the share links below.
     */
    fun getBadgeTaskLink(taskId: Int) = domain + "/mobile/task/${taskId}"

    val exportLink
        get() = "${domain}/mobile/export-userinfo"

    /**
     * The when lists IDEA and QUESTION with no else, so it must cover every ThoughtType.
     * getShareThoughtLink relies on the same two cases, so a new type needs a branch in both.
     */
    fun getThoughtExplainLink(thoughtType: ThoughtType): String {
        val explainLink = when (thoughtType) {
            ThoughtType.IDEA -> {
                domain + "/mobile/idea/ask-tips"
            }

            ThoughtType.QUESTION -> {
                domain + "/mobile/question/ask-tips"
            }
        }
        return getLinkWithSuffix(explainLink)
    }

    /**
     * Points to a bundled asset page rather than the domain, and carries only a theme parameter
     * instead of the getLinkWithSuffix suffix.
     */
    val seekSpotExplainLink: String
        get() {
            val target = if (ZConstant.isChineseLanguage()) "index" else "index_en"
            val theme = if (themeService.darkMode) "dark" else "light"
            return "file:///android_asset/about/${target}.html?theme=${theme}"
        }

    fun getShareUserLink(userId: String): String {
        return getLinkWithSuffix("${domain}/user/${userId}")
    }

    fun getShareWorkLink(workId: Int): String {
        return getLinkWithSuffix("${domain}/thread/${workId}")
    }

    /**
     * The title becomes a path segment, so it is URI-encoded before the suffix is added.
     */
    fun getShareStarLink(title: String): String {
        return getLinkWithSuffix("${domain}/dso/${Uri.encode(title, "UTF-8")}")
    }

    fun getShareThoughtLink(thoughtData: ThoughtData): String {
        val shareLink = when (thoughtData.thoughtType) {
            ThoughtType.IDEA -> {
                "${domain}/idea/${thoughtData.id}"
            }

            ThoughtType.QUESTION -> {
                "${domain}/question/${thoughtData.id}"
            }
        }
        return getLinkWithSuffix(shareLink)
    }

    val shareCooperateLink
        get() = getLinkWithSuffix(domain + "/activity/cooperate")

    fun getShareContestLink(contestData: ContestData): String {
        return getLinkWithSuffix(domain + "/activity/${contestData.id}")
    }

    val shareNewsListLink
        get() = getLinkWithSuffix("${domain}/news")

    fun getShareNewsLink(newsData: NewsData): String {
        return getLinkWithSuffix("${domain}/news/${newsData.id}")
    }

    fun getShareTaskLink(task: BadgeTaskData): String {
        return getLinkWithSuffix("${domain}/task/${task.id}")
    }

    fun getShareTopicLink(topic: TopicData): String {
        return getLinkWithSuffix("${domain}/topic/${topic.id}")
    }

    /**
     * Only a link with both linkType and linkValue, and with linkType equal to activity, opens the
     * contest detail screen. A linkValue that is missing or not an integer launches that screen
     * with id 0. Every other link, including those with other linkType values, opens in the web
     * activity with the given title, which defaults to empty.
     */
    fun handleLink(
        context: Context,
        link: String,
        title: String = ""
    ) {
        val uri = Uri.parse(link)
        val queryParameters = uri.queryParameterNames
        if (queryParameters.contains("linkType") && queryParameters.contains("linkValue")) {
            val linkType = uri.getQueryParameter("linkType")
            val linkValue = uri.getQueryParameter("linkValue")
            if (linkType == "activity") {
                ContestDetailActivity.launch(context, linkValue?.toIntOrNull() ?: 0)
                return
            }
        }
        H5Activity.launchCustom(context, title, link)
    }
}
