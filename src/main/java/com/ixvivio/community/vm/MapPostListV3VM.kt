/*
 * Loads a paged list of posts for a map view and handles every tap inside a post row. getPageData
 * requests one page from the JSON API, filtered by seestarLevel and seestarCenterId. It wraps each
 * ThreadType in a ThreadTypeEntity and appends it to the shared list that the adapter displays.
 * onItemClick dispatches on the tapped view id to follow, favorite, like, share, report, hide and
 * detail-page actions, and writes results into the entity's observable fields so bound rows
 * refresh. onDoubleItemClick is installed from the adapter's bind callback; it turns taps on a row
 * image into either a forwarded single click or a like with animation and vibration. Like and
 * follow changes are copied to other entities for the same post or user through ItemShare lookups.
 */
package com.ixvivio.community.vm

import android.app.Activity
import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle

import com.hjq.toast.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle3.LifecycleProvider
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.drabenix.baselibrary.widget.MyCheckBox
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.activity.ReportActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemDoubleClickPresenter
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ItemTodayHighlightBindLayoutBinding
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.model.FollowModel
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.nextpage.WorkDetailsMainActivity
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.base.BaseListModel
import com.ixvivio.umenglib.UmengApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlin.math.min

/**
 * The Context must be an Activity, because sharing and the detail navigation cast it to Activity.
 * The lifecycle provider disposes double-tap subscriptions on ON_DESTROY.
 */
open class MapPostListV3VM(
    val mContext: Context,
    rxLife: LifecycleProvider<Lifecycle.Event>
) : BaseListModel<ThreadTypeEntity>(mContext, rxLife), ItemDoubleClickPresenter<ThreadTypeEntity> {

    /**
     * The page size that subclasses such as TagThreadListVM request. getPageData requests 10 and
     * compares each page's result size with that: a smaller page marks the end of data, otherwise
     * the page counts as loaded and the callback fires.
     */
    val pageNum = 20
    var typePos = 1

    var latMax = ""
    var logMax = ""
    var hubThreadId = ""
    var latMin = ""
    var logMin = ""
    val locationName = ObservableField("")

    /**
     * seestarLevel and seestarCenterId are sent as filters on every getDayMapThreadList call, so
     * set them before the first page load; empty strings are passed through unchanged.
     */
    var seestarLevel=""
    var seestarCenterId=""
    //是否是地图上搜索
    var isMap=ObservableBoolean(true)

    /**
     * lazy, so the vibrator service is looked up only when a double-tap like first happens.
     */
    val mVibrator: Vibrator by lazy {
        mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    /**
     * Duration in milliseconds, used as a one-shot length on API 26+ and as both pattern entries
     * on API 21.
     */
    val timeVibrator = 20L

    /**
     * Built on the base class list, so clear, addAll and remove on that list change what the rows
     * show.
     */
    val adapter by lazy {
        SingleTypeAdapter<ThreadTypeEntity>(
            mContext,
            R.layout.item_today_highlight_bind_layout,
            list
        ).apply {
            setReserve(false)
            setShowItemAnimator(false)
            // Routes row taps and double-tap setup from the adapter back into onItemClick and
            // onDoubleItemClick of this view model.
            itemPresenter = this@MapPostListV3VM
            setHasStableIds(true)

            // Runs for each bound row that has an item and installs the double-tap handler on that
            // row's imageView; it returns true in every case.
            setBindData {
                if (it is ItemTodayHighlightBindLayoutBinding && it.item != null) {
                    this@MapPostListV3VM.onDoubleItemClick(it.imageView, it.item!!)
                }
                return@setBindData true
            }
        }
    }
    /**
     * Set to true after a successful hidePost and back to false when the hide request errors.
     */
    val denyType = ObservableBoolean(false)

    /**
     * A null view is ignored. Every action except the avatar tap and the row tap first checks for
     * a login token and opens the login screen when it is missing.
     */
    override fun onItemClick(v: View?, item: ThreadTypeEntity) {
        if (v == null) return
        when (v.id) {
            R.id.tv_care -> {
                // A null token and an empty token both lead to the login screen, and no follow
                // request is sent.
                if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isEmpty()) {
                    mContext?.let { StatusLogic.gotoLoginAc(it) }
                    return
                }
                // Status 2 or 3 means already followed (see doRealChageCare), so a confirmation
                // dialog is shown before unfollowing; status 1 skips the dialog.
                if (item.careStatus?.get() == 2 || item.careStatus?.get() == 3) {
                    // 如果已关注,确认取消
                    XPopuptwo.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            null,
                            String.format(
                                mContext.getString(R.string.com_not_care),
                                item.username?.get() ?: ""
                            ),
                            mContext.getString(R.string.com_confirm),
                            mContext.getString(R.string.com_cancel),
                            {
                            }, {
                                // Only the second of the two dialog callbacks does anything; the
                                // first is empty, so that path leaves the follow state unchanged.
                                doRealChageCare(item)
                            },
                            false,
                            R.layout.dialog_common_two_btn
                        ).apply {
                            // Sets the dialog's corner radius and picks the night or day
                            // background colour based on UiUtils.isDarkMode.
                            callRadius = {
                                this.setRadius(
                                    resources.getDimension(R.dimen.dp_15),
                                    if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg
                                )
                            }
                        }.show()
                    return
                }
                // Not yet followed, so the follow request is sent without confirmation.
                doRealChageCare(item)
            }
            R.id.iv_head_portrait -> {
                // The next page reads the entity from ItemShare instead of the Intent; it is held
                // only weakly, so it stays available only while something else keeps it alive.
                ItemShare.data = WeakReference(item)
                val intent = Intent(mContext, OthersHomePageActivity::class.java)
                intent.putExtra("id", item.thread.userId.toString())
                mContext.startActivity(intent)
            }
            R.id.cb_mark -> { // 收藏
                if (PreferenceHelper.getToken().isNullOrEmpty()) {
                    mContext?.let { StatusLogic.gotoLoginAc(it) }
                    return
                }
                // isCheck is the target state. Example: favoriteChecked false and count 5 gives
                // isCheck true, and success sets the count to 6. On failure favoriteChecked is set
                // to !isCheck, which is false again.
                val isCheck = !item.favoriteChecked.get()//收藏完成后状态
                CommunityApi.setFavorite(this, item.thread.id, isCheck,
                    item.favoriteCount.get(),
                    {
                        // The favorite checkbox state is written only in the success and failure
                        // callbacks, not before the request.
                        item.favoriteChecked.set(isCheck)
                        item.favoriteCount.set(
                            if (isCheck) item.favoriteCount.get() + 1 else item.favoriteCount.get() - 1
                        )
                    }, { item.favoriteChecked.set(!isCheck) })
            }
            R.id.cb_my_favorite -> { // 点赞
                if (PreferenceHelper.getToken().isNullOrEmpty()) {
                    mContext?.let { StatusLogic.gotoLoginAc(it) }
                    return
                }
                val body: BaseRequest<BaseData<PostIsLikeModel>> = BaseRequest()
                val data: BaseData<PostIsLikeModel> = BaseData()
                val me = PostIsLikeModel()
                // The like request is keyed by the postType id, not the thread id.
                data.id = item.postType.id
                // Optimistic toggle: the observable liked flag flips before the request.
                // postType.liked is written only on success, so the failure callback can restore
                // the pre-tap value from it.
                if (item.liked.get()) {
                    me.liked = false
                    item.liked.set(false)
                } else {
                    me.liked = true
                    item.liked.set(true)
                }
                data.attributes = me
                body.data = data
                // On success, the server's liked and likeCount values overwrite both postType and
                // the observable fields.
                CommunityApi.givelike(this, data.id, body, {
                    item.postType.liked = it.liked
                    item.postType.likeCount = it.likeCount
                    item.liked.set(it.liked)
                    item.likeCount.set(it.likeCount.toInt())
                    // The current user is removed if present and put back at the front only when
                    // now liked, so the avatar list never holds the user twice.
                    var nowUser = item.likeUsers.find {
                        it.id == AppApplication.getInstance().getUser_2().id
                    }
                    if (nowUser != null) item.likeUsers.remove(nowUser)
                    if (me.liked) item.likeUsers.add(0, AppApplication.getInstance().getUser_2())
                    // 同步其他列表中的同一帖子
                    ItemShare.getThreadEntityById(item.thread.id, this.toString(), false, {
                        it.liked.set(item.liked.get())
                        it.likeCount.set(item.likeCount.get())
                        var nowUser1 = it.likeUsers.find {
                            it.id == AppApplication.getInstance().getUser_2().id
                        }
                        if (nowUser1 != null) it.likeUsers.remove(nowUser1)
                        if (me.liked) it.likeUsers.add(0, AppApplication.getInstance().getUser_2())
                    }, {
                        it.liked.set(item.liked.get())
                        it.likeCount.set(item.likeCount.get())
                        var nowUser1 = it.likedUsers.find {
                            it.id == AppApplication.getInstance().getUser_2().id
                        }
                        if (nowUser1 != null) it.likedUsers.remove(nowUser1)
                        if (me.liked) it.likedUsers.add(0, AppApplication.getInstance().getUser_2())
                    })
                }, {
                    // Restores the liked flag from postType, which still holds the last confirmed
                    // value.
                    item.liked.set(item.postType.liked)
                })
            }
            R.id.iv_comment -> {
                // The safe call makes a null token compare as false, so it goes to the login
                // screen just like an empty one.
                if (PreferenceHelper.getToken()?.isNotEmpty() == true) {
                    // 评论
                    val intent = Intent(mContext, WorkDetailsMainActivity::class.java)
                    ItemShare.data = WeakReference(item)
                    // The detail page gets "map" as its source, the item's index, and the list
                    // itself through ItemShare, so it can page through the same list. The index is
                    // -1 if the item is no longer in the list.
                    intent.putExtra("page_no", "map")
                    val index = list.indexOf(item)
                    ItemShare.currentList = WeakReference(list)
                    intent.putExtra("position", index)
                    // Opens the detail page with a shared-element transition named "BigImage",
                    // using the current activity from ActivityManager.
                    mContext.startActivity(
                        intent, ActivityOptions.makeSceneTransitionAnimation(
                            ActivityManager.instance.currentActivity(),
                            v.rootView.findViewById(R.id.image_view),
                            "BigImage"
                        )
                            .toBundle()
                    )
                } else {
                    StatusLogic.gotoLoginAc(context)
                }
            }
            R.id.iv_share -> {
                //分享
                if (PreferenceHelper.getToken()?.isNotEmpty() == true) {
                    // The second argument is true only when careStatus is 0. The callback receives
                    // a choice code: 0, 1 and 2 share to different SHARE_MEDIA targets, 11 hides,
                    // 4 deletes, 5 reports, and any other value copies the link.
                    UiUtils.popAndShareWeb(
                        mContext,
                        item.careStatus.get() == 0,
                        "post",
                        false
                    ) {
                        when (it) {
                            0 -> {
                                val thread = item
                                // The share link carries the thread id, the userType id, and lang
                                // set to zh or en by AppUtil.isChineseEnv.
                                val url2 =
                                    "https://api.community.example/share?threadId=" + thread.thread.id + "&userId=" + thread.userType?.id + "&lang=" + if (AppUtil.isChineseEnv(
                                        mContext
                                    )
                                    ) "zh" else "en"
                                val web = UMWeb(url2)
                                web.title = thread.thread.title//标题
                                // The thumbnail is the bitmap shown in image_view, found under v's
                                // grandparent. When that bitmap is null, the ic_air_icon drawable
                                // is used instead.
                                val bitmapDrawable =
                                    (v.parent.parent as View).findViewById<ImageView>(R.id.image_view).drawable as? BitmapDrawable
                                val bitmap = bitmapDrawable?.bitmap
                                if (bitmap != null) {
                                    web.setThumb(UMImage(context, bitmap))
                                } else {
                                    web.setThumb(
                                        UMImage(
                                            context, R.drawable
                                                .ic_air_icon
                                        )
                                    )
                                }
                                web.description =
                                    thread.username.get() ?: ""//描述
                                // The share title is the thread title and the description is the
                                // username, or an empty string when it is null.
                                UmengApi.shareWeb(
                                    mContext as Activity,
                                    SHARE_MEDIA.WEIXIN,
                                    web, object : UMShareListener {
                                        // A completed share reports the thread id to the server
                                        // and shows a success toast. An error shows the failure
                                        // toast, and onStart and onCancel do nothing.
                                        override fun onResult(p0: SHARE_MEDIA?) {
                                            item.thread.id?.let {
                                                CommunityApi.share(this@MapPostListV3VM, it)
                                            }
                                            ToastUtils.show(context.getString(R.string.com_share_success))
                                        }

                                        override fun onStart(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onCancel(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onError(
                                            p0: SHARE_MEDIA?,
                                            p1: Throwable?
                                        ) {
                                            ToastUtils.show(context.getString(R.string.com_share_failed))
                                        }
                                    })
                            }
                            // Same steps as choice 0, with the SHARE_MEDIA.WEIXIN_CIRCLE target.
                            1 -> {
                                val thread = item
                                val url2 =
                                    "https://api.community.example/share?threadId=" + thread.thread.id + "&userId=" + thread.userType?.id + "&lang=" + if (AppUtil.isChineseEnv(
                                        mContext
                                    )
                                    ) "zh" else "en"
                                val web = UMWeb(url2)
                                web.title = thread.thread.title//标题
                                val bitmapDrawable =
                                    (v.parent.parent as View).findViewById<ImageView>(R.id.image_view).drawable as? BitmapDrawable
                                val bitmap = bitmapDrawable?.bitmap
                                if (bitmap != null) {
                                    web.setThumb(UMImage(context, bitmap))
                                } else {
                                    web.setThumb(
                                        UMImage(
                                            context, R.drawable
                                                .ic_air_icon
                                        )
                                    )
                                }
                                web.description =
                                    thread.username.get() ?: ""//描述
                                UmengApi.shareWeb(
                                    mContext as Activity,
                                    SHARE_MEDIA.WEIXIN_CIRCLE,
                                    web, object : UMShareListener {
                                        override fun onResult(p0: SHARE_MEDIA?) {
                                            item.thread.id?.let {
                                                CommunityApi.share(this@MapPostListV3VM, it)
                                            }
                                            ToastUtils.show(context.getString(R.string.com_share_success))
                                        }

                                        override fun onStart(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onCancel(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onError(
                                            p0: SHARE_MEDIA?,
                                            p1: Throwable?
                                        ) {
                                            ToastUtils.show(context.getString(R.string.com_share_failed))
                                        }
                                    })
                            }
                            // Same steps as choice 0, with the SHARE_MEDIA.FACEBOOK target.
                            2 -> {
                                val thread = item
                                val url2 =
                                    "https://api.community.example/share?threadId=" + thread.thread.id + "&userId=" + thread.userType?.id + "&lang=" + if (AppUtil.isChineseEnv(
                                        mContext
                                    )
                                    ) "zh" else "en"

                                val web = UMWeb(url2)
                                web.title = thread.thread.title//标题
                                val bitmapDrawable =
                                    (v.parent.parent as View).findViewById<ImageView>(R.id.image_view).drawable as? BitmapDrawable
                                val bitmap = bitmapDrawable?.bitmap
                                if (bitmap != null) {
                                    web.setThumb(UMImage(context, bitmap))
                                } else {
                                    web.setThumb(
                                        UMImage(
                                            context, R.drawable
                                                .ic_air_icon
                                        )
                                    )
                                }
                                web.description =
                                    thread.username.get() ?: ""//描述
                                UmengApi.shareWeb(
                                    mContext as Activity,
                                    SHARE_MEDIA.FACEBOOK,
                                    web, object : UMShareListener {
                                        override fun onResult(p0: SHARE_MEDIA?) {
                                            item.thread.id?.let {
                                                CommunityApi.share(this@MapPostListV3VM, it)
                                            }
                                            ToastUtils.show(context.getString(R.string.com_share_success))
                                        }

                                        override fun onStart(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onCancel(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onError(
                                            p0: SHARE_MEDIA?,
                                            p1: Throwable?
                                        ) {
                                            ToastUtils.show(context.getString(R.string.com_share_failed))
                                        }
                                    })
                            }
                            // Removes the post from this list through hidePost once the server
                            // accepts it.
                            11 -> {
                                hidePost(item)
                            }
                            4 -> {
                                // Hands the thread id and this view model to UiUtils.deleteWork.
                                UiUtils.deleteWork(item.thread.id, this@MapPostListV3VM)
                            }
                            5 -> {
                                if (PreferenceHelper.getToken()?.isNotEmpty() == true) {
                                    // A report page opens only when the author's userType id is
                                    // non-empty; otherwise this choice does nothing.
                                    if (!item.userType?.id.isNullOrEmpty()) {
                                        val intent =
                                            Intent(context, ReportActivity::class.java)
                                        intent.putExtra("id", item.thread.id)
                                        intent.putExtra("userid", item.userType?.id)
                                        intent.putExtra("commm", "1")
                                        intent.putExtra("type", "1")
                                        context.startActivity(intent)
                                    }
                                } else {
                                    StatusLogic.gotoLoginAc(context)
                                }
                            }
                            else -> {
                                // Copies the link instead of sharing it. Here the user id comes
                                // from thread.user resolved against thread.document, with an empty
                                // string as fallback. Nothing happens when the thread or its user
                                // is null.
                                var thread = item.thread
                                if (thread != null) {
                                    val user = thread.user
                                    if (user != null) {
                                        val userType = user.get(thread.document)
                                        val url = StringBuilder("https://api.community.example/share").apply {
                                            append("?threadId=")
                                            append(thread.id)
                                            append("&userId=")
                                            append(userType?.id ?: "")
                                            append("&lang=")
                                            if (AppUtil.isChineseEnv(mContext)) {
                                                append("zh")
                                            } else {
                                                append("en")
                                            }
                                        }.toString()
                                        var clipboard: ClipboardManager =
                                            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        var clip =
                                            ClipData.newPlainText("Label", url)
                                        // The plain-text clip replaces the clipboard content; then
                                        // the share is reported and a copied toast is shown.
                                        clipboard.setPrimaryClip(clip)
                                        thread.id?.let { CommunityApi.share(this@MapPostListV3VM, it) }
                                        ToastUtils.show(context.getString(R.string.com_share_copy))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    StatusLogic.gotoLoginAc(context)
                }
            }
            // Like the comment action, but with no login check, and the transition view is
            // searched only inside the tapped row.
            R.id.root -> {//跳转详情页
                ItemShare.data = WeakReference(item)
                val intent = Intent(mContext, WorkDetailsMainActivity::class.java)
                intent.putExtra("page_no", "map")
                val index = list.indexOf(item)
                ItemShare.currentList = WeakReference(list)
                intent.putExtra("position", index)
                mContext.startActivity(
                    intent, ActivityOptions.makeSceneTransitionAnimation(
                        ActivityManager.instance.currentActivity(),
                        v.findViewById(R.id.image_view),
                        "BigImage"
                    )
                        .toBundle()
                )
                PLog.e("打印是否是地图"+isMap.get())
                // When isMap is true, the hosting Activity finishes after the detail page starts,
                // so opening a post closes the map page.
                if (isMap.get()){
                    (mContext as Activity).finish()
                }
            }
        }
    }

    /**
     * Called on every bind, so the subscription stored in the view's tag_dispose tag is disposed
     * first; without that, a recycled row would collect one click listener per bind.
     */
    override fun onDoubleItemClick(v: View?, item: ThreadTypeEntity) {
        if (v != null && v.id == R.id.image_view) {
            (v.getTag(R.id.tag_dispose) as? Disposable)?.dispose()
            // share() gives buffer and its debounce boundary a single click stream. Clicks collect
            // until 200 ms pass with no click. Example: taps at 0 ms and 150 ms emit one batch of
            // 2 at about 350 ms; a lone tap emits a batch of 1 after 200 ms.
            val observable = RxView.clicks(v).share()
            val disposable = observable
                .map { it }
                .buffer(observable.debounce(200, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    // Two or more taps count as a double tap. A batch of one is passed to the
                    // parent view's performClick, so a single tap still triggers the row's click,
                    // 200 ms late.
                    if (it.size >= 2) {
                        // rCheckBox is the real like checkbox. overlyAdding is a second checkbox
                        // in the same parent, shown only while the animation runs.
                        val rCheckBox = (v.parent as View).findViewById<MyCheckBox>(R.id.cb_my_favorite)
                        val overlyAdding = (v.parent as View).findViewById<MyCheckBox>(R.id.cb_my_favorite1)
                        val check = rCheckBox.isChecked
                        overlyAdding.isChecked = check
                        overlyAdding.alpha = 1f
                        // 如果未点赞则点赞
                        if (!item.liked.get()) {
                            onItemClick(rCheckBox, item)
                        }
                        rCheckBox.animation?.cancel()
                        val animationSet = AnimationSet(true)
                        // Start scale is half the ratio of the image's shorter side to the
                        // overlay's height. Example: an 800x600 image and a 60 px overlay give
                        // 600/60/2 = 5, so the animation starts at 5x and shrinks to 1x.
                        val toXScale: Float = (min(
                            v.height,
                            v.width
                        ) / overlyAdding.height.toFloat()) / 2f
                        // 0.5 代表透明图形的中间点位置居中
                        val toXDelta =
                            0.5f + (v.width - (overlyAdding.x * 2)) / (overlyAdding.width * toXScale) / 2f
                        // *2 左右两个图标
                        // -1代表按 0.5margin算 相当于当前控件的一半 由于缩放 - 代表直接缩到中间点
                        val toYDelta =
                            -1 * (v.height.toFloat() - (overlyAdding.height * 2)) / (overlyAdding
                                .height * toXScale) / 2f
                        // Moves from the computed offsets back to the view's own position over
                        // 1000 ms. ZORDER_TOP draws it above other content during the move.
                        val translateAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, toYDelta, Animation.RELATIVE_TO_SELF, 0f
                        )
                        translateAnimation.duration = 1000L
                        translateAnimation.zAdjustment = Animation.ZORDER_TOP
                        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                // The animation runs on rCheckBox, but this listener shows the
                                // overlay with the pre-tap state at the start. At the end it
                                // copies the checkbox's current state and makes the overlay
                                // transparent again.
                                overlyAdding.isChecked = check
                                overlyAdding.alpha = 1f
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                overlyAdding.isChecked = rCheckBox.isChecked
                                overlyAdding.alpha = 0f
                            }
                        })
                        animationSet.addAnimation(translateAnimation)
                        // Scales from toXScale down to 1 around the view's bottom-right corner
                        // over 400 ms. It runs alongside the 1000 ms translate in the same
                        // AnimationSet.
                        val scaleAnimation = ScaleAnimation(
                            toXScale,
                            1f,
                            toXScale,
                            1f,
                            Animation.RELATIVE_TO_SELF,
                            1f,
                            Animation.RELATIVE_TO_SELF,
                            1f
                        )
                        scaleAnimation.duration = 400L
                        animationSet.addAnimation(scaleAnimation)
                        // Cancelling any running animation first stops a new double tap from
                        // stacking on an unfinished one.
                        rCheckBox.startAnimation(animationSet)
                        // On API 21 exactly, a pattern (20 ms wait, 20 ms vibration) is played
                        // once, since -1 means no repeat. Other versions below 26 use a 20 ms
                        // one-shot, and 26+ use a VibrationEffect.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                            mVibrator.vibrate(longArrayOf(timeVibrator, timeVibrator), -1)
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            mVibrator.vibrate(timeVibrator)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val vibrationEffect =
                                VibrationEffect.createOneShot(
                                    timeVibrator,
                                    VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            mVibrator.vibrate(vibrationEffect)
                        }
                    } else if (it.size == 1) {
                        (v.parent as View).performClick()
                    }
                }, {

                })
            // The disposable is stored on the view so the next bind can dispose it. It is also
            // bound to ON_DESTROY.
            v.setTag(R.id.tag_dispose, disposable)
        }
    }

    /**
     * On success, sets denyType and removes the item from the list. On error, prints the stack
     * trace, resets denyType and shows the error message as a toast.
     */
    fun hidePost(item: ThreadTypeEntity) {
        var observable = ApiClient.getInstance().apiService
            .shieldSomeThread(item.thread.id)
        observable.setData(Consumer {
            if (it.isSuccessful) {
                denyType.set(true)
                this@MapPostListV3VM.list.remove(item)
            }
        }, Consumer {
            it.printStackTrace()
            denyType.set(false)
            ToastUtils.show(it.message)
        })
    }
    /**
     * Nothing is sent when careStatus or userType is null, or when the status is outside 1, 2 and
     * 3, such as 0.
     */
    private fun doRealChageCare(item: ThreadTypeEntity) {
        val usersType = item.userType
        val statusCare2 = item.careStatus
        if (statusCare2 != null) {
            val statusCare = statusCare2.get()

            run {
                if (usersType != null) {
                    when (statusCare) {
                        1 -> {//未关注-》关注
                            // The follow request is a JSON body of type "user_follow" whose
                            // attributes carry the target user id.
                            val body: BaseRequest<BaseData<PostIsLikeModel>> = BaseRequest()
                            val bodyData: BaseData<PostIsLikeModel> = BaseData()
                            val me = PostIsLikeModel()
                            bodyData.type = "user_follow"
                            me.to_user_id = usersType.id
                            bodyData.attributes = me
                            body.data = bodyData

                            //请求接口
                            val observable = ApiClient.getInstance().apiService
                                .getGiveFolloweById(body)
                            observable.setData(
                                Consumer {

                                    // The response attributes are read as a FollowModel. is_mutual
                                    // 0 sets status 2, 1 sets status 3, and any other value leaves
                                    // the status as it was.
                                    val body = it.body() as BaseResponse<*>?
                                    if (body != null) {
                                        if ((((body.data) as BaseData<*>).attributes as FollowModel).is_mutual == 0) {
                                            statusCare2.set(2)

                                        } else if ((((body.data) as BaseData<*>).attributes as FollowModel).is_mutual == 1) {
                                            statusCare2.set(3)

                                        }

                                        // The follow count goes up by one, starting at 1 when it
                                        // has no value. postValue lets the update come from any
                                        // thread.
                                        StatusLogic.followCount.postValue(StatusLogic.followCount.value?.run {
                                            this + 1
                                        } ?: 1)
                                        val userId = me.to_user_id
                                        userId?.let {
                                            // Copies the new follow status to other loaded
                                            // entities of the same user. The second argument is -1
                                            // here and 2 in the unfollow branch.
                                            ItemShare.getUserTypeEntityById(
                                                it,
                                                -1,
                                                { entity ->
                                                    entity.careStatus.set(statusCare2.get())
                                                },
                                                { entity ->
                                                    entity.careStatus.set(statusCare2.get())
                                                },
                                                { entity ->
                                                    entity.careStatus.set(statusCare2.get())
                                                })
                                        }
                                    }
                                }, finish = {
                                    statusCare2.set(statusCare)
                                }, isLoadingShow = true

                            )

                        }
                        // The unfollow request sends the user id with "1". Success sets the status
                        // to 1 (not followed).
                        2, 3 -> {//关注-》取消
                            val observable = ApiClient.getInstance().apiService
                                .getCannelFolloweById(usersType.id, "1")

                            observable.setData(
                                Consumer {
                                    statusCare2.set(1)

                                    // Lowers the follow count by one, or sets it to 0 when it has
                                    // no value.
                                    StatusLogic.followCount.postValue(StatusLogic.followCount.value?.run {
                                        this - 1
                                    } ?: 0)
                                    val userId = usersType.id
                                    userId?.let {
                                        ItemShare.getUserTypeEntityById(
                                            it,
                                            2,
                                            { entity ->
                                                entity.careStatus.set(statusCare2.get())
                                            },
                                            { entity ->
                                                entity.careStatus.set(statusCare2.get())
                                            },
                                            { entity ->
                                                entity.careStatus.set(statusCare2.get())
                                            })
                                    }
                                }, finish = {
                                    statusCare2.set(statusCare)
                                }, isLoadingShow = true

                            )

                        }
                    }
                }
            }
        }
    }

    /**
     * Requests a page of 10 that includes first-post images, liked users and favorite state,
     * sorted by "-createdAt", which under JSON:API means newest first. setNetErrAllNomal is passed
     * as the finish callback.
     */
    override fun getPageData(page: Int, cb: Function1<Int, Unit>) {
        startLoading()
        val thread = ApiClient.getInstance().jsonApiService
            .getDayMapThreadList(
                page,
                10,
                "firstPost.images,firstPost.likedUsers,favoriteState",
                seestarLevel,
                seestarCenterId,
                "2",
                32,
                "-createdAt"
            )
        thread.setData(Consumer {
            status.set(7)
            val body = it.body() as List<ThreadType>?
            body?.let {
                // Page 1 replaces the content by clearing both list and nextList; later pages
                // append.
                if (page == 1) {
                    list.clear()
                    nextList.clear()
                }
                list.addAll(it.map { ThreadTypeEntity(it) })
                // A short page calls setNoMoreData. Otherwise the page counts as loaded, and only
                // then is cb called with the page number.
                if (it.size < 10) {
                    setNoMoreData()
                } else {
                    setLoadSuccess()
                    cb(page)
                }
            }
        }, finish = {
            setNetErrAllNomal()
        })
    }

}
