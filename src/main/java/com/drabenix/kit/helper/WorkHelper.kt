/*
 * A stateless set of binder functions that copy fields of a WorkData, or of its AttachmentData
 * cover, into Android views: text, visibility, selection state, images, constraint ratios and
 * click handlers. Each call overwrites the state it touches on the view passed in. Images load
 * through Glide, with a placeholder drawable that follows the dark-mode flag of a ThemeService
 * shared through ServiceManager. Praise and collect clicks go through UserHelper.checkUserLogin,
 * launch the view model request in its viewModelScope, and toast only when the result is an
 * ApiError. Title spans send mention taps to the user home screen and topic taps to the topic
 * detail screen.
 */
package com.drabenix.kit.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.ReviewStatus
import com.norsarex.community.data.TopicType
import com.norsarex.community.data.WorkData
import com.norsarex.community.span.SpanClickListener
import com.norsarex.community.span.SpanHelper
import com.norsarex.community.utils.EmojiUtil
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.util.UiUtils
import com.drabenix.kit.service.ThemeService
import com.drabenix.kit.ui.contest.ContestDetailActivity
import com.drabenix.kit.ui.topic.TopicDetailActivity
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.ui.user.badge.BadgeTaskActivity
import com.drabenix.kit.view.CustomLinkMovementMethod
import kotlinx.coroutines.launch
import com.norsarex.community.base.ServiceManager

/**
 * Description: 作品信息设置
 */
object WorkHelper {

    // 从 ServiceManager 取主题服务，不存在时先创建并注册
    private val themeService: ThemeService by lazy {
        // Runs once, on first access: if ServiceManager holds no ThemeService yet, one is made
        // through its no-argument constructor and stored, so later lookups anywhere get the same
        // instance.
        if (ServiceManager.serviceMap[ThemeService::class.java] == null) {
            ServiceManager.serviceMap[ThemeService::class.java] = ThemeService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ThemeService::class.java] as ThemeService
    }

    /**
     * A getter, not a stored value, so it reads darkMode again on every use.
     */
    private val placeholder get() = if (themeService.darkMode) R.drawable.empty_pic_night else R.drawable.empty_pic

    /**
     * 显示消息提示
     */
    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

    /**
     * 设置标题
     */
    fun bindTitle(textView: TextView, workData: WorkData, enableClick: Boolean = true) {
        // The movement method lets clickable spans in the text react to touches; the click
        // listener below also makes the TextView clickable and hands taps to its parent through
        // performClick, doing nothing if the parent is not a View.
        textView.movementMethod = CustomLinkMovementMethod()
        // With enableClick false, getTitle gets a null listener, so span taps open nothing; the
        // result is trimmed.
        textView.text =
            workData.getTitle(textView.context, if (enableClick) object : SpanClickListener {

                // The super call keeps the interface's default handling before the screen is
                // launched.
                override fun onMentionClicked(userId: String) {
                    super.onMentionClicked(userId)
                    UserHomeActivity.launch(textView.context, userId)
                }

                override fun onTopicClicked(topicId: Int) {
                    super.onTopicClicked(topicId)
                    TopicDetailActivity.launch(textView.context, topicId)
                }

            } else null)
                .trim()

        // 将点击传递给父 View
        textView.setOnClickListener {
            (textView.parent as? View)?.performClick()
        }
    }

    /**
     * 设置标题
     */
    fun bindTranslateTitle(textView: TextView, translateText: String) {
        // The Triple from adapterTranslateText is passed in order to getTextCharSequence; unlike
        // bindTitle, span clicks are always on and the text is not trimmed.
        val tripleData = SpanHelper.adapterTranslateText(translateText)
        textView.movementMethod = CustomLinkMovementMethod()
        textView.text = SpanHelper.getTextCharSequence(
            textView.context,
            tripleData.first,
            tripleData.second,
            tripleData.third,
            object : SpanClickListener {

                override fun onMentionClicked(userId: String) {
                    super.onMentionClicked(userId)
                    UserHomeActivity.launch(textView.context, userId)
                }

                override fun onTopicClicked(topicId: Int) {
                    super.onTopicClicked(topicId)
                    TopicDetailActivity.launch(textView.context, topicId)
                }
            })
        // 将点击传递给父 View
        textView.setOnClickListener {
            (textView.parent as? View)?.performClick()
        }
    }

    /**
     * 设置图片尺寸比例
     *
     * 超过宽高比限制，显示默认比例
     */
    fun bindPhotoDimensionRatio(
        view: View,
        workData: WorkData
    ) {
        // Without a cover the view's constraints are left unchanged.
        workData.cover?.let {
            bindPhotoDimensionRatio(view, it)
        }
    }

    fun bindPhotoDimensionRatio(
        view: View,
        cover: AttachmentData
    ) {
        // clone copies the parent's current constraints, only this view's ratio is changed, and
        // applyTo writes them back; view must be a direct child of a ConstraintLayout, or the cast
        // throws ClassCastException.
        ConstraintSet().apply {
            clone(view.parent as ConstraintLayout)
            // 处理固定高度，宽度自适应的样式
            val ratio = cover.width * 1.0 / cover.height
            // Examples: 4000x1000 gives 4.0, above 2, so 2:1; 1000x3000 gives 0.33, below 0.5625,
            // so 9:16; 1080x1350 gives 0.8, so 1080:1350. Height 0 with width above 0 gives
            // Infinity, so 2:1; both 0 gives NaN, which fails both tests and falls to the else
            // branch.
            if (ratio > 2) {
                // 横屏限制最宽显示 2:1
                setDimensionRatio(view.id, "h,2:1") // 限制最大
            } else if (ratio < 9 * 1.0 / 16) {
                // 竖屏限制最窄显示 9:16
                setDimensionRatio(view.id, "h,9:16") // 限制最小
            } else {
                // 普通比例图
                setDimensionRatio(view.id, "h,${cover.width}:${cover.height}")
            }
            applyTo(view.parent as ConstraintLayout)
        }
    }

    /**
     * 加载图片
     */
    fun bindPhoto(imageView: ImageView, workData: WorkData, centerCrop: Boolean = true, highQuality: Boolean = false) {
        // With no cover, the theme placeholder is loaded center-cropped in place of a photo.
        workData.cover?.apply {
            bindPhoto(imageView, this, centerCrop, highQuality)
        } ?: run {
            Glide.with(imageView.context)
                .load(placeholder)
                .centerCrop().into(imageView)
        }
    }

    /**
     * 加载图片
     */
    fun bindPhoto(imageView: ImageView, attachmentData: AttachmentData, centerCrop: Boolean = true, highQuality: Boolean = false, enablePost: Boolean = true) {
        // highQuality picks the full url, otherwise the thumbnail; if the chosen string is blank,
        // videoUrl is used instead.
        val url = (if (highQuality) attachmentData.url else attachmentData.thumbUrl).ifBlank { attachmentData.videoUrl }

        var request = Glide.with(imageView.context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        // Placeholder and error drawables are set only together with centerCrop; without it the
        // image loads uncropped and with neither.
        if (centerCrop) {
            request = request.centerCrop().placeholder(placeholder).error(placeholder)
        }

        // With enablePost, into() runs from the view's message queue after the messages already
        // queued, not at once.
        if (enablePost) {
            // 延迟到 View 的消息队列中再加载
            imageView.post {
                request.into(imageView)
            }
        } else {
            request.into(imageView)
        }
    }

    /**
     * 获取排名
     */
    fun bindRank(textView: TextView, rankPos: Int) {
        // rankPos counts from zero. 0 to 2 show no text, only their trophy background; 3 gives
        // "04", 8 gives "09", 9 gives "10", 99 gives "100".
        textView.text = if (rankPos < 3) {
            ""
        } else {
            (if (rankPos < 9) "0" else "") + (rankPos + 1)
        }

        textView.setBackgroundResource(when (rankPos) {
            0 -> R.drawable.com_svg_img_top1
            1 -> R.drawable.com_svg_img_top2
            2 -> R.drawable.com_svg_img_top3
            else -> R.drawable.com_svg_img_top4_10
        })
    }

    /**
     * A tag row; device tags keep topicType null and topicValue 0.
     */
    data class TagData(var title: String? = null, var topicType: TopicType? = null, var topicValue: Int = 0)

    /**
     * 设置标签
     */
    fun bindTag(recyclerView: RecyclerView, workData: WorkData, ignoreDevice: Boolean = false) {
        val context = recyclerView.context
        /**
         * Event tags come first, in zEvents order, then at most one device tag, the first in
         * showDeviceTags, unless ignoreDevice is set.
         */
        val data = mutableListOf<TagData>().also { lit ->
            workData.zEvents.forEach { event ->
                lit.add(TagData(event.zTitle, event.zType, event.zValue))
            }
            if (!ignoreDevice) {
                workData.showDeviceTags?.firstOrNull()?.let {
                    lit.add(TagData(it))
                }
            }
        }
        /**
         * An empty list hides the list, but the layout manager and adapter are still replaced
         * below.
         */
        recyclerView.isVisible = data.isNotEmpty()

        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.adapter = object : BaseQuickAdapter<TagData, BaseViewHolder>(R.layout.z_layout_item_tag_list, data) {

            override fun convert(holder: BaseViewHolder, item: TagData) {
                holder.setText(R.id.tv_tag, item.title)
                holder.getView<TextView>(R.id.tv_tag).setCompoundDrawablesWithIntrinsicBounds(
                    when (item.topicType) {
                        TopicType.CONTEST, TopicType.TASK -> R.drawable.z_common_tag_topic
                        TopicType.UNKNOWN -> R.drawable.z_common_tag_normal
                        else -> R.drawable.z_common_tag_device
                    }, 0, 0, 0
                )

                // Every event tag is drawn selected; only tags with a null type are not.
                holder.getView<View>(R.id.tv_tag).isSelected = item.topicType != null

                holder.getView<View>(R.id.tv_tag).setOnClickListener {
                    // A value of 0, as on device tags, ignores the tap; types other than CONTEST
                    // and TASK do nothing.
                    if (item.topicValue == 0) return@setOnClickListener
                    when (item.topicType) {
                        TopicType.CONTEST -> {
                            ContestDetailActivity.launch(context, item.topicValue)
                        }
                        TopicType.TASK -> {
                            BadgeTaskActivity.launch(context, item.topicValue)
                        }
                        else -> {}
                    }
                }
            }

        }
    }

    /**
     * 赞类型
     */
    fun bindPraiseIcon(imageView: ImageView, workData: WorkData, defaultIcon: Int) {
        // Not praised shows defaultIcon; praised with a non-zero likeType shows that emoji;
        // praised with a null or 0 type shows the first emoji in emojiList, and leaves the image
        // unchanged if that list is empty.
        val type = workData.likeType?.likeType
        if (!workData.isPraised) {
            imageView.setImageResource(defaultIcon)
        } else if (type != null && type != 0) {
            Glide.with(imageView.context)
                .load(EmojiUtil.getEmojiRes(type))
                .into(imageView)
        } else {
            EmojiUtil.emojiList.firstOrNull()?.let { emoji ->
                Glide.with(imageView.context)
                    .load(EmojiUtil.getEmojiRes(emoji.id))
                    .into(imageView)
            }
        }
    }

    /**
     * 赞数
     */
    fun bindPraisedCount(textView: TextView, workData: WorkData) {
        // A count of 0 shows the com_liked string instead of a number.
        textView.text = if (workData.praiseCount == 0L) {
            textView.context.getString(R.string.com_liked)
        } else {
            UiUtils.getNum(workData.praiseCount.toInt())
        }
    }

    /**
     * 赞
     */
    fun bindPraise(
        textView: TextView,
        workData: WorkData,
        hideCountWhenZero: Boolean = false,
        workViewModel: WorkViewModel
    ) {
        // Selected state follows isPraised; a count of 0 shows empty text when hideCountWhenZero
        // is set, otherwise the like label.
        textView.isSelected = workData.isPraised
        textView.text = if (workData.praiseCount == 0L) {
            if (hideCountWhenZero) "" else textView.context.getString(R.string.common_like_btn)
        } else {
            UiUtils.getNum(workData.praiseCount.toInt())
        }

        val context = textView.context
        // The value sent is the opposite of workData.isPraised as it reads when the tap happens,
        // on the object captured at bind time.
        textView.setOnClickListener {
            UserHelper.checkUserLogin(context) {
                workViewModel.viewModelScope.launch {
                    workViewModel.praise(workData.id, !workData.isPraised).run {
                        // Only an ApiError is shown to the user; any other result is ignored here.
                        if (this is HttpResult.ApiError) {
                            showToast(this.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * 收藏
     */
    fun bindCollect(
        textView: TextView,
        workData: WorkData,
        hideCountWhenZero: Boolean = false,
        workViewModel: WorkViewModel
    ) {
        // Same pattern as bindPraise, using isCollect and collectCount.
        textView.isSelected = workData.isCollect
        textView.text = if (workData.collectCount == 0L) {
            if (hideCountWhenZero) "" else textView.context.getString(R.string.common_collect_btn)
        } else {
            UiUtils.getNum(workData.collectCount.toInt())
        }

        val context = textView.context
        textView.setOnClickListener {
            UserHelper.checkUserLogin(context) {
                workViewModel.viewModelScope.launch {
                    workViewModel.collect(workData.id, !workData.isCollect).run {
                        if (this is HttpResult.ApiError) {
                            showToast(this.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * 评论
     */
    fun bindComment(textView: TextView, workData: WorkData, hideCountWhenZero: Boolean = false) {
        // Always selected, whatever the data; no click handler is set here.
        textView.isSelected = true
        textView.text = if (workData.commentCount == 0L) {
            if (hideCountWhenZero) "" else textView.context.getString(R.string.common_comment_btn)
        } else {
            UiUtils.getNum(workData.commentCount.toInt())
        }
    }

    /**
     * 浏览数
     */
    fun bindViewedCount(textView: TextView, workData: WorkData) {
        // The formatted view count fills the z_work_detail_viewed format string.
        textView.text = textView.context.getString(R.string.z_work_detail_viewed, UiUtils.getNum(workData.viewCount.toInt()))
    }

    /**
     * 推荐数
     */
    fun bindRecommendCount(textView: TextView, workData: WorkData) {
        // Counts above 1 use the plural string; 0 and 1 use the singular one. The raw Long is
        // formatted, not run through getNum.
        if (workData.recommendCount > 1) {
            textView.text = String.format(textView.context.getString(R.string.com_have_recommeds), workData.recommendCount)
        } else {
            textView.text = String.format(textView.context.getString(R.string.com_have_recommed), workData.recommendCount)
        }
    }

    /**
     * 列表时间
     */
    fun bindListTime(textView: TextView, workData: WorkData) {
        // createTime is multiplied by 1000 before TimeHelper gets it, converting seconds to
        // milliseconds.
        textView.text = TimeHelper.getListTime(textView.context, workData.createTime * 1000)
    }

    /**
     * 详细时间
     */
    fun bindDetailTime(textView: TextView, workData: WorkData) {
        val context = textView.context
        // A non-zero userUpdateTime shows the edit label with that time; otherwise the post label
        // with createTime. The label and time are joined by one space.
        if (0L != workData.userUpdateTime) {
            textView.text = context.getString(R.string.common_time_edit) + " " + TimeHelper.getDetailTime(workData.userUpdateTime * 1000)
        } else {
            textView.text = context.getString(R.string.common_time_post) + " " + TimeHelper.getDetailTime(workData.createTime * 1000)
        }
    }

    /**
     * 审核
     */
    fun bindReview(textView: TextView, workData: WorkData) {
        // Hidden only when approved. The when has no else, so as an expression it must cover every
        // ReviewStatus value.
        textView.isVisible = workData.reviewStatus != ReviewStatus.APPROVED

        textView.text = when (workData.reviewStatus) {
            ReviewStatus.REVIEW -> {
                textView.context.getString(R.string.z_common_review)
            }

            ReviewStatus.REJECT -> {
                textView.context.getString(R.string.z_common_review_reject)
            }

            ReviewStatus.APPROVED -> {
                ""
            }
        }
    }

    /**
     * 精选
     */
    fun bindPicked(imageView: ImageView, workData: WorkData) {
        imageView.isVisible = workData.isFeatured
    }

    /**
     * 视频
     */
    fun bindVideo(view: View, workData: WorkData) {
        view.isVisible = workData.isVideo
    }

    /**
     * 热度
     */
    fun bindHot(textView: TextView, workData: WorkData) {
        // The raw score, with no number formatting.
        textView.text = workData.contestScore.toString()
    }

    /**
     * 图片数
     */
    fun bindMore(textView: TextView, workData: WorkData) {
        // The count is written even when the view is hidden.
        textView.isVisible = workData.hasImages
        textView.text = workData.imagesCount.toString()
    }

    /**
     * 浏览数
     */
    fun bindViewed(textView: TextView, workData: WorkData) {
        // A bare formatted number, without the label used by bindViewedCount.
        textView.text = UiUtils.getNum(workData.viewCount.toInt())
    }

}
