/*
 * Backs a list of highlighted threads: it owns the adapter over the inherited list and acts as its
 * click and double-click presenter. Binding each row sets up a debounced click stream on the row's
 * image. One tap there clicks the row, and two or more taps like the thread, animate the like
 * checkbox and vibrate briefly. Clicks on other row views are dispatched by view id to follow,
 * favorite, like, comment, detail, profile and share actions. These update the item's observable
 * fields, either before or after the server answers, and copy like and follow changes to the
 * objects ItemShare hands back for the same id.
 */
package com.ixvivio.community.vm

import android.app.Activity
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
import androidx.lifecycle.Lifecycle
import com.hjq.toast.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle3.LifecycleProvider
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.drabenix.baselibrary.widget.MyCheckBox
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.activity.ReportActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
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

class TodayHighlightVM(val mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>): BaseListModel<ThreadTypeEntity>(mContext, rxLife), ItemClickPresenter<ThreadTypeEntity>, ItemDoubleClickPresenter<ThreadTypeEntity> {
    /**
     * Passed as the "page_no" extra whenever a row or its comment button opens
     * WorkDetailsMainActivity.
     */
    var typePos: Int = 1
    /**
     * Lazy, so the system service is looked up only when the first double tap needs it.
     */
    val mVibrator by lazy { mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    /**
     * Vibration length in milliseconds, used as the one-shot length and, on API 21, as both steps
     * of the pattern.
     */
    val timeVibrator = 20L

    /**
     * Built on first access over the inherited list, with this object receiving both single and
     * double item clicks.
     */
    val adapter by lazy {
        SingleTypeAdapter<ThreadTypeEntity>(mContext, R.layout.item_today_highlight_bind_layout, list).apply {
            setReserve(false)
            setShowItemAnimator(false)
            setItemPresenter(this@TodayHighlightVM)
            setHasStableIds(true)
            // Runs for every bound row: passing the row's image view to onDoubleItemClick disposes
            // the stream left by the row's previous item and subscribes a new one capturing the
            // item now bound, so a recycled row acts on the item it shows.
            setBindData {
                if(it is ItemTodayHighlightBindLayoutBinding) {
                    it.item?.let { bindItem ->
                        onDoubleItemClick(it.imageView, bindItem)
                    }
                }
                true
            }
        }
    }

    /**
     * Only the image view is handled; any other id, or a null view, does nothing.
     */
    override fun onDoubleItemClick(v: View?, item: ThreadTypeEntity) {
        when(v?.id) {
            R.id.image_view -> {
                (v?.getTag(R.id.tag_dispose))?.let {
                    if(it is Disposable) {
                        it.dispose()
                    }
                }
                v?.apply {
                    // share() lets one click source feed both the buffer and the debounce that
                    // closes each buffer, so every click is counted in the batch it ends.
                    var rxViewShare = RxView.clicks(v).share()
                    // Clicks are collected until 200 ms pass without a new one; two or more count as a double click
                    rxViewShare.map { it }
                            .buffer(rxViewShare.debounce(200, TimeUnit.MILLISECONDS))
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                            .subscribe(
                                    {
                                        // Example: taps at 0 ms and 150 ms with none after make
                                        // the debounce fire at 350 ms and the buffer emit two
                                        // clicks, taking the like path; a lone tap emits a
                                        // one-element list at 200 ms and clicks the parent view
                                        // instead.
                                        if (it.size >= 2) {
                                            // Both checkboxes are siblings of the image in its
                                            // parent; anim_cb1 is the overlay that is made visible
                                            // with the state anim_cb had before the tap.
                                            val anim_cb = (v?.parent as View).findViewById<MyCheckBox>(R.id.cb_my_favorite)
                                            val anim_cb1 = (v?.parent as View).findViewById<MyCheckBox>(R.id.cb_my_favorite1)
                                            val isLiked = anim_cb.isChecked
                                            anim_cb1.isChecked = isLiked
                                            anim_cb1.apply {
                                                alpha = 1f
                                            }
                                            // A double tap only ever likes: when the item is
                                            // already liked onItemClick is skipped, but the
                                            // animation and vibration still run.
                                            if (!item.liked.get()) {
                                                onItemClick(anim_cb, item)
                                            }
                                            // Cancels an animation still running from an earlier
                                            // double tap before the new set starts.
                                            anim_cb.animation?.cancel()
                                            var animationSet = AnimationSet(true)
                                            // scale is the image's short side over the checkbox
                                            // height and sp, half of it, is the start size.
                                            // Example: a 600x400 image and a 40 px checkbox give
                                            // scale 10 and sp 5, so the checkbox starts five times
                                            // larger and shrinks to normal size.
                                            var scale = Math.min(v.height, v.width).toFloat() / anim_cb1!!.height!!
                                            val sp = scale / 2f
                                            // Offsets are fractions of the view's own size
                                            // (RELATIVE_TO_SELF), divided by sp to match the
                                            // enlarged start. Example: width 600, anim_cb1.x 500,
                                            // width 40, sp 5 gives (600 − 1000) / 200 / 2 + 0.5 =
                                            // −0.5. The move starts at (trX, −trY) and ends at (0,
                                            // 0), the checkbox's own place.
                                            var trX = ((v.width - anim_cb1.x * 2f) / (anim_cb1!!.width!! * sp) / 2f + 0.5f)
                                            var trY = ((v.height.toFloat() - anim_cb1!!.height!! * 2f) / (anim_cb1!!.height!! * sp) / 2f)
                                            var translateAnimation: TranslateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, trX,
                                                    Animation.RELATIVE_TO_SELF, 0f,
                                                    Animation.RELATIVE_TO_SELF, -trY,
                                                    Animation.RELATIVE_TO_SELF, 0f)
                                            // The translation lasts a full second while the scale
                                            // below finishes in 400 ms, so the shrinking ends
                                            // before the move does.
                                            translateAnimation.duration = 1000L
                                            // ZORDER_TOP keeps the moving checkbox drawn above the
                                            // rest of the row while it flies.
                                            translateAnimation.zAdjustment = TranslateAnimation.ZORDER_TOP
                                            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                                                override fun onAnimationRepeat(animation: Animation?) {
                                                }

                                                // At the end the overlay takes whatever state
                                                // anim_cb shows after the like request and is hidden
                                                // again.
                                                override fun onAnimationEnd(animation: Animation?) {
                                                    anim_cb1 ?: return
                                                    anim_cb1?.apply {
                                                        isChecked = anim_cb.isChecked
                                                        alpha = 0f
                                                    }
                                                }

                                                // At the start the overlay is shown with the state
                                                // captured before the tap, so the change is not
                                                // visible while it moves.
                                                override fun onAnimationStart(animation: Animation?) {
                                                    anim_cb1 ?: return
                                                    anim_cb1?.apply {
                                                        isChecked = isLiked
                                                        alpha = 1f
                                                    }

                                                }

                                            })
                                            animationSet.addAnimation(translateAnimation)
                                            // Scales from sp down to 1 on both axes, pivoting on
                                            // the checkbox's bottom-right corner.
                                            var scaleAnim = ScaleAnimation(sp, 1f, sp, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f)
                                            scaleAnim.duration = 400L
                                            animationSet.addAnimation(scaleAnim)
                                            // The set runs on anim_cb itself; anim_cb1 only has
                                            // its state and visibility changed by the listener.
                                            anim_cb.startAnimation(animationSet)

                                            // On API 21 the pattern waits 20 ms and then vibrates
                                            // 20 ms, and repeat −1 plays it once. Below 26 the
                                            // single-length call is used, and from 26 a one-shot
                                            // effect at default amplitude.
                                            if (Build.VERSION.SDK_INT == 21) {
                                                var time = timeVibrator
                                                mVibrator.vibrate(longArrayOf(time, time), -1);
                                            } else if (Build.VERSION.SDK_INT < 26) {
                                                @Suppress("DEPRECATION")
                                                mVibrator.vibrate(timeVibrator);
                                            } else {
                                                if (Build.VERSION.SDK_INT >= 26) {
                                                    var mVibrationEffect = VibrationEffect.createOneShot(timeVibrator, VibrationEffect.DEFAULT_AMPLITUDE)
                                                    mVibrator.vibrate(mVibrationEffect)
                                                }
                                            }
                                        } else if (it.size == 1) {
                                            (v?.parent as View)?.performClick()
                                        }
                                    },{}
                            )?.also {
                                // Stores the subscription for the dispose at the start of the next
                                // call. The lifecycle binding also ends it on ON_DESTROY.
                                v.setTag(R.id.tag_dispose, it)
                            }
                }
            }
        }
    }

    /**
     * Dispatches by the clicked view's id. Every branch except profile and detail-from-root needs
     * a non-empty token and otherwise opens login through StatusLogic.gotoLoginAc.
     */
    override fun onItemClick(v: View?, item: ThreadTypeEntity) {
        when(v?.id) {
            R.id.tv_care -> {
                if(PreferenceHelper.getToken() != null && PreferenceHelper.getToken().isNotEmpty()) {
                    // For status 2 or 3 a confirmation dialog, with the username or an empty
                    // string in its message, comes first. Only its second callback calls
                    // doRealChageCare. Any other status changes at once.
                    if(item.careStatus.get() == 2 || item.careStatus.get() == 3) {
                        XPopuptwo.Builder(mContext).isDestroyOnDismiss(true).let {
                            val doubleCb = it.asConfirm(
                                    null,
                                    String.format(mContext.getString(R.string.com_not_care),item?.username?.get()?:""),
                                    mContext.getString(R.string.com_confirm),
                                    mContext.getString(R.string.com_cancel),
                                    {
                                    },
                                    {
                                        doRealChageCare(item)

                                    },false,R.layout.dialog_common_two_btn
                            )
                            // The corner radius and the light or dark background are set up before
                            // show() so the dialog is drawn with them.
                            doubleCb.callRadius = r@{
                                @Suppress("DEPRECATION")
                                var radius = doubleCb.resources.getDimension(R.dimen.dp_15)
                                doubleCb.setRadius(radius, if(UiUtils.isDarkMode(doubleCb.context)) R.color.com_main_bg_night else R.color.com_main_bg)
                            }
                            doubleCb.show()
                        }
                    } else{
                        doRealChageCare(item)
                    }
                } else {
                    StatusLogic.gotoLoginAc(mContext!!)
                }

            }
            R.id.iv_head_portrait -> {
                // A weak reference lets the opened screen read the item without keeping it alive
                // once the list drops it.
                ItemShare.data = WeakReference(item)
                val outIntent = Intent(mContext, OthersHomePageActivity::class.java)
                // The user id is passed as a String under "id".
                outIntent.putExtra("id", item.thread.userId.toString())
                mContext.startActivity(outIntent)
            }
            R.id.cb_mark -> {
                var token: String = PreferenceHelper.getToken()
                if (token.isEmpty()) {
                    StatusLogic.gotoLoginAc(mContext)
                }else{
                    // The target state is the inverse of the current one. The check and count
                    // change only on success. Example: unchecked with count 5 sends true, and
                    // success makes it checked with 6. On error the check is set back to its state
                    // before the click.
                    val isChecked = !item.favoriteChecked.get()
                    CommunityApi.setFavorite(this,item.thread.id, isChecked, item.favoriteCount.get(),
                            call = {
                                item?.favoriteChecked?.set(isChecked)
                                item?.favoriteCount?.set(if(isChecked) item.favoriteCount.get() + 1 else item.favoriteCount.get() - 1)
                            },
                        failedAction =   {
                            item?.favoriteChecked?.set(!isChecked)
                        }
                    )
                }
            }
            R.id.cb_my_favorite -> {
                var token: String = PreferenceHelper.getToken()
                if (token.isEmpty()) {
                    StatusLogic.gotoLoginAc(mContext)
                }else{
                    // The like flips item.liked before the request. temp is the item's own
                    // postType, whose liked value is still the pre-click state, and onError
                    // restores item.liked from it.
                    val baseRequest = BaseRequest<BaseData<PostIsLikeModel>>()
                    var data = BaseData<PostIsLikeModel>()
                    val postType = PostIsLikeModel()
                    val temp = item.postType
                    data.id = temp.id
                    if(item.liked.get()){
                        postType.liked = false
                        item?.liked?.set(false)
                    }else{
                        postType.liked = true
                        item?.liked?.set(true)
                    }
                    data.attributes = postType
                    baseRequest.data = data
                    // On success the server's liked and likeCount replace both postType and the
                    // observable fields. The current user (user_2) is removed from likeUsers and
                    // re-added at the front only when liking, so the list never holds that user
                    // twice.
                    CommunityApi.givelike(this, data.id, baseRequest,
                            {
                                item?.postType?.liked =  it?.liked
                                item?.postType?.likeCount =  it?.likeCount
                                item?.liked?.set(it.liked)
                                item?.likeCount?.set(it.likeCount)
                                item.likeUsers.find {
                                    it.id == AppApplication.getInstance().user_2.id
                                }?.let {
                                    item.likeUsers.remove(it)
                                }
                                if(postType.liked){
                                    item.likeUsers.add(0, AppApplication.getInstance().user_2)
                                }
                                // The same liked state, count and user list change are applied to
                                // the objects ItemShare.getThreadEntityById passes to its two
                                // callbacks for this thread id. The first callback edits likeUsers
                                // and the second edits likedUsers.
                                item.thread.id!!.let { it1 ->
                                    ItemShare.getThreadEntityById(it1, null, false, { entity ->
                                        entity.liked.set(item.liked.get())
                                        entity.likeCount.set(item?.likeCount?.get()?:0)
                                        entity.likeUsers.find {
                                            it.id == AppApplication.getInstance().user_2.id
                                        }?.let {
                                            entity.likeUsers.remove(it)
                                        }
                                        if(postType.liked){
                                            entity.likeUsers.add(0, AppApplication.getInstance().user_2)
                                        }
                                    },{ vm ->
                                        vm.liked.set(item.liked.get())
                                        vm.likeCount.set(item?.likeCount?.get()?:0)
                                        vm.likedUsers.find {
                                            it.id == AppApplication.getInstance().user_2.id
                                        }?.let {
                                            vm.likedUsers.remove(it)
                                        }
                                        if(postType.liked){
                                            vm.likedUsers.add(0, AppApplication.getInstance().user_2)
                                        }
                                    })
                                }
                            },
                            onError = {
                                item.liked.set(temp.liked)
                            }
                    )
                }
            }
            R.id.iv_comment -> {
                // Opens the detail screen at this item's index in list (−1 if it is no longer
                // there) and supplies ItemShare.currentList from mainlistMap, keyed by this
                // object's toString().
                if(PreferenceHelper.getToken() != null && PreferenceHelper.getToken().isNotEmpty()) {
                    val innerIntent = Intent(mContext, WorkDetailsMainActivity::class.java)
                    ItemShare.data = WeakReference(item)
                    innerIntent.putExtra("position", list.indexOf(item))
                    innerIntent.putExtra("page_no", typePos)
                    ItemShare.currentList = ItemShare.mainlistMap.get(this.toString())
                    mContext.startActivity(innerIntent)
                } else {
                    StatusLogic.gotoLoginAc(context)
                }
            }
            // Opens the same detail screen as the comment button, but with no login check.
            R.id.root -> {
                ItemShare.data = WeakReference(item)
                val outIntent = Intent(mContext, WorkDetailsMainActivity::class.java)
                outIntent.putExtra("position", list.indexOf(item))
                outIntent.putExtra("page_no", typePos)
                ItemShare.currentList = ItemShare.mainlistMap.get(this.toString())
                mContext.startActivity(outIntent)
            }
            R.id.iv_share -> {
                if(PreferenceHelper.getToken() != null && PreferenceHelper.getToken().isNotEmpty()) {
                    // The second argument is true only when careStatus is 0. The callback receives
                    // a type code that selects the action below.
                    UiUtils.popAndShareWeb(mContext, item.careStatus.get() == 0, "post", false,  { type ->
                        when(type) {
                            // Codes 0 to 2 build a web share whose link carries the thread id, the
                            // userType id and "zh" or "en" by environment.
                            0,1,2 -> {
                                v?.let {
                                    val url = "https://api.community.example/share?threadId=${item.thread.id}&userId=${item.userType?.id ?: ""}&lang=${(if (AppUtil.isChineseEnv(mContext)) "zh" else "en")}"
                                    val web = UMWeb(url)
                                    web.title = item.thread.title
                                    // The thumbnail is the bitmap of image_view, found two parents
                                    // above the clicked view. When that bitmap is null the app
                                    // icon drawable is used.
                                    val bitmap = ((((it.parent as View).parent as View).findViewById<ImageView>(R.id.image_view).drawable) as? BitmapDrawable)?.bitmap
                                    if (bitmap != null) {
                                        web.setThumb(UMImage(context, bitmap))
                                    } else {
                                        web.setThumb(UMImage(context, R.drawable.ic_air_icon))
                                    }
                                    web.setDescription(item.username?.get() ?: "")
                                    // Maps codes 0, 1 and 2 to their SHARE_MEDIA targets. The else
                                    // branch cannot be reached from the 0..2 case.
                                    val wxshare = when (type) {
                                        0 -> SHARE_MEDIA.WEIXIN
                                        1 -> SHARE_MEDIA.WEIXIN_CIRCLE
                                        2 -> SHARE_MEDIA.FACEBOOK
                                        else -> SHARE_MEDIA.WEIXIN
                                    }
                                    // The share runs against mContext cast to Activity.
                                    UmengApi.shareWeb(mContext as Activity, wxshare, web, object : UMShareListener {
                                        override fun onStart(p0: SHARE_MEDIA?) {
                                        }

                                        // A completed share is reported to the server and toasted
                                        // as a success. An error shows the failure text, and start
                                        // and cancel do nothing.
                                        override fun onResult(p0: SHARE_MEDIA?) {
                                            item.thread?.id?.let { it1 ->
                                                CommunityApi.share(
                                                        this@TodayHighlightVM, it1
                                                )
                                            }
                                            ToastUtils.show(context.getString(R.string.com_share_success))
                                        }

                                        override fun onCancel(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                            ToastUtils.show(context.getString(R.string.com_share_failed))
                                        }
                                    })
                                }
                            }
                            // Code 4 deletes the thread through UiUtils.deleteWork, code 5 reports
                            // it, and code 11 hides it.
                            4 -> {
                                UiUtils.deleteWork(item.thread.id,this)
                            }
                            5 -> {
                                if (PreferenceHelper.getToken() != null && PreferenceHelper.getToken().isNotEmpty()) {
                                    val userTypeEntity = item.userType
                                    val id = userTypeEntity?.id
                                    // The report screen opens only when the author id is
                                    // non-empty. It gets the thread id, the author id and "1" for
                                    // both "commm" and "type".
                                    if(!id.isNullOrEmpty()) {
                                        val innerIntent = Intent(context, ReportActivity::class.java)
                                        innerIntent.putExtra("id", item.thread.id)
                                        innerIntent.putExtra("userid", item.userType?.id)
                                        innerIntent.putExtra("commm", "1")
                                        innerIntent.putExtra("type", "1")
                                        context.startActivity(innerIntent)
                                    }
                                } else {
                                    StatusLogic.gotoLoginAc(context)
                                }
                            }
                            11 -> {
                                hidePost(item)
                            }
                            else -> {
                                // Copy the share link to the clipboard
                                item.thread?.let{ thread ->
                                    thread.user?.let {user ->
                                        val mainU = user.get(thread.document)
                                        // Any other code copies the link instead. Its user is the
                                        // entry thread.user maps to thread.document, with an empty
                                        // userId when that is missing. The copy is also reported
                                        // as a share and confirmed by a toast.
                                        val url = "https://api.community.example/share?threadId=${thread.id}&userId=${mainU?.id?:""}&lang=${(if (AppUtil.isChineseEnv(mContext)) "zh" else "en")}"
                                        val data = ClipData.newPlainText("Label", url)
                                        val clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        clipboardManager?.run {
                                            setPrimaryClip(data)
                                        }
                                        item.thread.id?.let{ it1 ->
                                            CommunityApi.share(
                                                    this@TodayHighlightVM, it1
                                            )
                                        }

                                        ToastUtils.show(context.getString(R.string.com_share_copy))
                                    }
                                }
                            }
                        }
                    })
                } else {
                    StatusLogic.gotoLoginAc(context)
                }
            }
        }
    }

    /**
     * Set to true after a successful hide and to false when the request fails.
     */
    val denyType = ObservableBoolean(false)
    /**
     * Sends the shield request through setData. Only a successful response removes the item from
     * the list, and an error prints the stack trace and toasts its message.
     */
    fun hidePost(item: ThreadTypeEntity) {
        setData(ApiClient.getInstance().getApiService().shieldSomeThread(item.thread.id), Consumer {
            if(it.isSuccessful){
                denyType.set(true)
                list.remove(item)
            }
        }, Consumer {
            it.printStackTrace()
            denyType.set(false)
            ToastUtils.show(it.message)
        })
    }

    /**
     * Empty, so page loading through this method fetches nothing and never calls cb.
     */
    override fun getPageData(page: Int, cb: (code: Int) -> Unit) {
    }

    //真正改变关注状态的逻辑
    private fun doRealChageCare(item: ThreadTypeEntity) {
        // Acts on the item's current status value, read once into careStatusInt so the error
        // callbacks can write it back.
        var userType = item.userType
        val careStatus = item.careStatus
        // Returns without a request when either the status or the author is null.
        careStatus ?: return
        var careStatusInt = careStatus.get()
        userType ?: return
        when(careStatusInt){
            // Status 1 sends a "user_follow" request for the author. The response's is_mutual of 0
            // sets status 2 and 1 sets status 3; any other value keeps 1.
            1 -> {
                var postType = PostIsLikeModel().also {
                    it.to_user_id = userType?.id
                }
                var baseData = BaseData<PostIsLikeModel>().also {
                    it.type = "user_follow"
                    it.attributes = postType
                }
                val baseRequest = BaseRequest<BaseData<PostIsLikeModel>>().also {
                    it.data = baseData
                }
                setData(ApiClient.getInstance().apiService.getGiveFolloweById(baseRequest), Consumer {
                    val body = it.body() as BaseResponse<*>?
                    body?.run {
                        when {
                            ((data as BaseData<*>).attributes as FollowModel).is_mutual?.toInt() == 0 -> {
                                careStatus.set(2)
                            }
                            ((data as BaseData<*>).attributes as FollowModel).is_mutual?.toInt() == 1 -> {
                                careStatus.set(3)
                            }
                        }
                        // postValue increments the shared follow count even off the main thread,
                        // starting from 0 when it holds no value. The new status is then copied to
                        // every object ItemShare.getUserTypeEntityById passes to its three
                        // callbacks.
                        StatusLogic.followCount.postValue((StatusLogic.followCount.value ?: 0) + 1)
                        ItemShare.getUserTypeEntityById(postType.to_user_id, -1, { it.careStatus.set(careStatus.get()) }, { it.careStatus.set(careStatus.get()) }, {it.careStatus.set(careStatus.get()) })
                    }
                }, null, null, false, {
                    // The error callback writes back the status captured before the request.
                    careStatus.set(careStatusInt)
                }, true)
            }
            // Statuses 2 and 3 cancel the follow, reset the status to 1 and decrement the follow
            // count. A missing count is treated as 1, so it becomes 0. Other status values send
            // nothing.
            2, 3 -> {
                setData(ApiClient.getInstance().apiService.getCannelFolloweById(userType.id, "1"), Consumer {
                    careStatus.set(1)
                    StatusLogic.followCount.postValue((StatusLogic.followCount.value ?: 1) - 1)
                    ItemShare.getUserTypeEntityById(userType.id, 2, { it.careStatus.set(careStatus.get()) }, { it.careStatus.set(careStatus.get()) }, {it.careStatus.set(careStatus.get()) })
                }, null, null, false, {
                    careStatus.set(careStatusInt)
                }, true)
            }
        }
    }
}
