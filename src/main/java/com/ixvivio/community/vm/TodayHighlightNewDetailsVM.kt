/*
 * Backs a work-detail screen. It loads a thread's header, a first-floor post with up to two
 * preview replies, and a paged list of posts, and exposes them as observable fields plus an
 * adapter-bound list. firstLoading starts loadHeaderData, then runs loadTopZComment before base
 * paging begins; getPageData calls loadListData, which rebuilds page 1 from listFirst plus fetched
 * posts, with duplicates dropped through listFilterType1. Expanding or folding a reply thread
 * splices type-2 rows into the shared list right after their parent, driven by each row's
 * hadMoreStatus. Likes, follows, favourites and deletes update observables first, roll them back
 * on failure, and use ItemShare to copy results to other entities of the same thread or user.
 */
package com.ixvivio.community.vm

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.impl.ConfirmPopup1View
import com.lxj.xpopup.interfaces.XPopupCallback
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.utils.StringUtils
import com.drabenix.baselibrary.widget.MyCheckBox
import com.ixvivio.community.AppApplication
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.activity.WorkDetailNewActivity
import com.ixvivio.community.activity.tag.TagDetailActivity
import com.ixvivio.community.activity.xingye.XingyePhotograpyActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ItemVpWordLineBottomBinding
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.ContentModel
import com.ixvivio.community.model.api.entity.model.FollowModel
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.api.entity.model.RelationshipsModel
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.model.entity.UserTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.page.PageKeySubAtSoureRepository
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.mention.model.UserMention
import com.ixvivio.community.view.pop.BottomListWithHeaderPopupView
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import com.ixvivio.community.view.pop.EditAndSendPopView
import com.ixvivio.community.vm.base.BaseListModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import okhttp3.MediaType
import okhttp3.RequestBody
import skin.support.widget.SkinCompatTextView
import java.util.ArrayList
import java.util.HashMap

/**
 * Paged list model whose rows are CommunityEntity: type 1 rows carry a PostTypeEntity in postity
 * and type 2 rows carry a CommentTypeEntity in commuity. The activity passed in supplies the
 * header binding, the selectedItemRect, the mention adapter and the textBottomPopup slot used by
 * the reply dialog.
 */
open class TodayHighlightNewDetailsVM(val mContext: Activity, rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseListModel<CommunityEntity>(mContext, rxLife) {

    /** The host's pieces that the reply dialog and the header's device chips use; TodayHighlightNewVM answers from its fragment. */
    open val selectedItemRect: Rect get() = (mContext as WorkDetailNewActivity).selectedItemRect
    open val dialogStatus: EditAndSendAtDialog.onDialogStatus get() = mContext as WorkDetailNewActivity
    open var textBottomPopup: EditAndSendAtDialog?
        get() = (mContext as WorkDetailNewActivity).textBottomPopup
        set(value) { (mContext as WorkDetailNewActivity).textBottomPopup = value }
    open val atAdapter: SingleTypePageAdaper<UserType> get() = (mContext as WorkDetailNewActivity).adapter
    open val headerBinding: ViewDataBinding? get() = (mContext as WorkDetailNewActivity).headerView.binding
    open val headerDevices: FlexboxLayout? get() = (mContext as WorkDetailNewActivity).headerView.binding?.recDevices

    /**
     * userId is overwritten by initThreadData with the first post's author id, and workId is the
     * thread id sent with every header, list, like, favourite and reply request. type is passed
     * unchanged from getPageData into loadListData.
     */
    var userId = ""
    var workId = ""
    var type = "1"

    /**
     * Set to the row whose reply text or comment body was last tapped, after the login check
     * passes.
     */
    var selectCommentItem: CommunityEntity? = null
    /**
     * Post whose replies loadTopZComment reads for the first floor; firstLoading skips that step
     * while it is null, and loadTopZComment overwrites it with the commentPostId of each preview
     * reply it builds.
     */
    var postId: String? = null
    var call: (() -> Unit)? = null
    /**
     * Invoked as the very last step of initThreadData, so a listener only sees the header once
     * every field has been filled.
     */
    var callBing: (() -> Unit)? = null

    val needTrans: ObservableBoolean by lazy { ObservableBoolean() }

    /**
     * Built from the first post's author in initThreadData; careStatus, headerUrl and username
     * below are taken from it by reference, so they stay null until the header loads, and
     * changeCare and doRealChageCare do nothing before then.
     */
    var userTypeEntity: UserTypeEntity? = null

    var username: ObservableField<String>? = null
    var careStatus: ObservableInt? = null
    var headerUrl: ObservableField<String>? = null

    //作品无权
    var workerNotFound: ObservableBoolean = ObservableBoolean(false)
    //作品标题
    val title: ObservableField<CharSequence> by lazy { ObservableField<CharSequence>() }
    /**
     * Written by gotoTrans with curly double quotes straightened and the spaced user-tag markup
     * rejoined.
     */
    val titleTrans: ObservableField<String> by lazy { ObservableField<String>() }
    val titleTransStatus = ObservableInt(0)//0 未点 1加载中 2加载成功 3加载失败 4收起 5不支持翻译

    val imageUrl: ObservableField<String> by lazy { ObservableField<String>() }
    val ImageUrlResize: ObservableField<String> by lazy { ObservableField<String>() }

    val liked: ObservableBoolean by lazy { ObservableBoolean() }//点赞
    val likeCount: ObservableInt by lazy { ObservableInt() }//点赞数量
    /**
     * doLiked removes the current user from this list and, when liking, puts them back at index 0;
     * initPostType replaces the whole list whenever the post resolves its likedUsers.
     */
    val likedUsers = ObservableArrayList<UserType>()//头像列表
    /**
     * Filled from thread.commentCount by initThreadData; loadListData only writes the first page's
     * size into it while it is still 0.
     */
    val commentCount: ObservableInt by lazy { ObservableInt() }//展示commentcount
    val forwardCount: ObservableInt by lazy { ObservableInt() }//分享次数
    val viewCount: ObservableInt by lazy { ObservableInt() }//浏览次数
    val hasLocation: ObservableBoolean by lazy { ObservableBoolean() }//是否存在describe

    val describeLocation: ObservableField<String> by lazy { ObservableField<String>() }//就是astro下的describe

    val hasStackDuration: ObservableBoolean by lazy { ObservableBoolean() }//是否有拍摄时长
    val stackDuration: ObservableField<String> by lazy { ObservableField<String>() }//astro stackDuration

    /*
    拍摄日期 从 createdAt 得到
     */
    val tvContentTakePhotoDate: ObservableField<String> by lazy { ObservableField<String>() }
    val hastvContentTakePhotoDate: ObservableBoolean by lazy { ObservableBoolean() }

    /*
      下面展示的地点
     */
    val starlocation: ObservableBoolean by lazy { ObservableBoolean() }//是否是观星地点
    /**
     * Shows the linked stargazing spot's name when there is one, otherwise the raw thread
     * location; hasLooklocation follows whether that location is non-empty.
     */
    val tvLooklocation: ObservableField<String> by lazy { ObservableField<String>() }
    val hasLooklocation: ObservableBoolean by lazy { ObservableBoolean() }

    //拍摄类型 name
    val tvPhotoType: ObservableField<String> by lazy { ObservableField<String>() }

    //尺寸
    val w: ObservableInt by lazy { ObservableInt() }
    /**
     * Together with w, holds the first image's fileWidth and fileHeight as written by
     * initPostType.
     */
    val h: ObservableInt by lazy { ObservableInt() }
    val Imageh: ObservableInt by lazy { ObservableInt() }
    //收藏
    val favoriteChecked: ObservableBoolean by lazy { ObservableBoolean() }
    /**
     * Only ever set to true, in initThreadData, so it marks that favourite state has been read
     * from a loaded thread.
     */
    val favoriteCan: ObservableBoolean by lazy { ObservableBoolean() }
    /**
     * After a successful toggle, favourite adjusts this locally by one instead of reloading it.
     */
    val favoriteCount: ObservableInt by lazy { ObservableInt() }
    //备案
    val approved: ObservableBoolean by lazy { ObservableBoolean() }

    /**
     * Run after every successful page-1 load, empty page included, once the list has been rebuilt.
     */
    var callAfterInit: (() -> Unit)? = null

    /**
     * Null until loadHeaderData succeeds; while it is null, doLiked, gotoTrans,
     * clickHeaderCategory and doRealChageCare return without doing anything.
     */
    var threadType: ThreadType? = null

    /**
     * Pinned head of the list: the first-floor post followed by up to two preview replies, built
     * once by loadTopZComment and copied to the front of the list on every page-1 load.
     */
    val listFirst = ArrayList<CommunityEntity>()
    /**
     * Ids of posts already pinned in listFirst; loadListData drops fetched posts with these ids so
     * the first floor is not shown twice.
     */
    val listFilterType1 = ArrayList<String>()
    /**
     * Ids of the pinned preview replies; both reply-insert paths skip these ids, and folding the
     * first floor clears the list so a later expand loads those replies as ordinary rows.
     */
    val listFilterType2 = ArrayList<String>()

    /**
     * Layout is picked from CommunityEntity.type, 1 for the level-1 row and 2 for the level-2 row;
     * every row binding gets this view model as vm, and row clicks come back to onItemClick
     * through itemPresenter.
     */
    val adapter: MultiTypeAdapter<CommunityEntity> by lazy {
        MultiTypeAdapter(mContext, list, object : MultiTypeAdapter.MultiViewTyper<CommunityEntity> {
            override fun getViewType(item: CommunityEntity): Int = item.type
        }).apply {
            addViewTypeToLayoutMap(2, R.layout.item_message_comment_detail_level2_new_layout)
            addViewTypeToLayoutMap(1, R.layout.item_message_comment_detail_level1_new_layout)
            reserve = false
            showItemAnimator = false
            itemPresenter = this@TodayHighlightNewDetailsVM
            bindData = { binding ->
                binding.setVariable(BR.vm, this@TodayHighlightNewDetailsVM)
            }
        }
    }

    /**
     * Device names for adapterDevices; initThreadData clears and refills it from the thread's
     * device list.
     */
    var listDevices = ObservableArrayList<String>()

    /**
     * Disposed at the start of every new @ search in the reply dialog.
     */
    var searchDispose: Disposable? = null

    //@ 选择时的用户 id 列表
    val listAt: ArrayList<String> = ArrayList<String>().apply {
        // Starts with the signed-in user's id, and replyItem resets it to that single id whenever
        // a reply dialog opens; the same list instance is handed to the repository below.
        AppApplication.getInstance().user_2?.let {
            add(it.id)
        }
    }
    val repository = PageKeySubAtSoureRepository(ApiClient.getInstance().jsonCorService, listAt)
    /**
     * Null means no @ search is running; replyItem posts the typed key (an empty string for a bare
     * @) and posts null again when the dialog is dismissed.
     */
    val searchTxt = MutableLiveData<String?>(null)
    /**
     * flatMapLatest cancels the previous paging flow on every new searchTxt value and starts
     * repository.postsOfSubreddit with the key, a null mapping to an empty key; cachedIn keeps the latest
     * pages for viewModelScope so a re-collecting adapter does not refetch.
     */
    var trendingList: Flow<PagingData<UserType>> = searchTxt.asFlow()
        .flatMapLatest { repository.postsOfSubreddit(it ?: "") }
        .cachedIn(viewModelScope)

    /**
     * Renders listDevices with the word-line layout; its click handler is empty, so tapping these
     * rows does nothing.
     */
    val adapterDevices: SingleTypeAdapter<String> by lazy {
        SingleTypeAdapter(mContext, R.layout.item_vp_word_line_bottom, listDevices).apply {
            reserve = false
            showItemAnimator = false
            itemPresenter = object : ItemClickPresenter<String> {
                override fun onItemClick(v: View?, item: String) {
                }
            }
        }
    }

    /**
     * Dispatches row clicks by view id. The avatar opens the author's home page, the checkbox
     * toggles a like, and the reply text or comment body opens the reply flow. Replies written by
     * the current user first get a popup offering reply or delete.
     */
    override fun onItemClick(view: View?, item: CommunityEntity) {
        view?.let {
            when {
                view.id == R.id.iv_head_portrait -> {
                    // Type 1 rows take the user from postity and type 2 rows from commuity; a row
                    // with no user yields "-1", and a row with no bean yields null, which the
                    // extra below also turns into "-1".
                    val userId = if (item.type == 1) {//一楼
                        item.postity?.bean?.let { it.user?.get()?.id ?: "-1" }
                    } else {
                        item.commuity?.bean?.let { it.user?.get()?.id ?: "-1" }
                    }
                    mContext.startActivity(
                        Intent(
                            mContext,
                            OthersHomePageActivity::class.java
                        ).apply {
                            this.putExtra("id", userId ?: "-1")
                        })
                }
                view.id == R.id.myCheckBox -> {
                    // Liking needs a stored token; with no token, or an empty one, the login
                    // screen opens and nothing else happens.
                    if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isEmpty()) {
                        StatusLogic.gotoLoginAc(mContext)
                        return
                    }
                    // Both the first-floor and reply paths work the same way. They request the
                    // opposite of bean.liked and show it on the checkbox at once. Success writes
                    // the server's liked flag and count; failure restores bean.liked and leaves
                    // the count at the stored value.
                    if (item.type == 1) {

                        val postBean = item.postity ?: return
                        val postIsLikemodel = BaseRequest<BaseData<PostIsLikeModel>>()

                        val postIsLikeData = BaseData<PostIsLikeModel>()
                        val data = PostIsLikeModel()
                        postIsLikeData.id = postBean.bean.id
                        data.liked = !postBean.bean.liked
                        // Checkbox and count are first re-synced to the stored bean values, and
                        // the checkbox is then flipped to the requested state just below.
                        postBean.favoriteChecked.set(postBean.bean.liked)
                        postBean.likeCount.set(postBean.bean.likeCount.toInt())
                        postIsLikeData.attributes = data
                        postIsLikemodel.data = postIsLikeData
                        postBean.favoriteChecked.set(data.liked)
                        // Example: bean.liked false and likeCount 3 send liked true and show
                        // checked at once; a success returning 4 shows 4, while a failure unchecks
                        // the box and the count stays 3.
                        giveLike2(postIsLikeData.id, postIsLikemodel, success = {
                            postBean.bean.liked = it.liked
                            postBean.bean.likeCount = it.likeCount ?: 0
                            postBean.favoriteChecked.set(it.liked)
                            postBean.likeCount.set(it.likeCount ?: 0)
                        }, failedAction = {
                            postBean.favoriteChecked.set(postBean.bean.liked)
                        })
                        return
                    }
                    // Reply path: same request shape and rollback, keyed on the reply's own id.
                    val commentBean = item.commuity ?: return
                    val postIsLikemodel = BaseRequest<BaseData<PostIsLikeModel>>()

                    val postIsLikeData = BaseData<PostIsLikeModel>()
                    val data = PostIsLikeModel()
                    postIsLikeData.id = commentBean.bean.id
                    data.liked = !commentBean.bean.liked
                    commentBean.favoriteChecked.set(commentBean.bean.liked)
                    commentBean.likeCount.set(commentBean.bean.likeCount.toInt())
                    postIsLikeData.attributes = data
                    postIsLikemodel.data = postIsLikeData
                    commentBean.favoriteChecked.set(data.liked)
                    giveLike2(postIsLikeData.id, postIsLikemodel, success = {
                        commentBean.bean.liked = it.liked
                        commentBean.bean.likeCount = it.likeCount ?: 0
                        commentBean.favoriteChecked.set(it.liked)
                        commentBean.likeCount.set(it.likeCount ?: 0)
                    }, failedAction = {
                        commentBean.favoriteChecked.set(commentBean.bean.liked)
                    })
                }
                view.id == R.id.reply_text -> {
                }
                view.id == R.id.reply_ytv || view.id == R.id.tv_comment_content -> {

                    // Replying has the same login gate as liking.
                    if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isEmpty()) {
                        StatusLogic.gotoLoginAc(mContext)
                        return
                    }

                    // keyboard 1 marks a row that was tapped but is not yet being replied to;
                    // replyItem and deleteComment raise it to 2, and closeKeyboardOnItemClick only
                    // lowers a 1 back to 0.
                    item.keyboard.set(1)
                    selectCommentItem = item
                    //自己的评论 可删除
                    if (item.type == 2) {
                        // Only replies whose author id equals the stored user id get the
                        // reply-or-delete popup; other replies and the first-floor post go
                        // straight to replyItem.
                        val id = item.commuity?.userType?.id
                        if (id == PreferenceHelper.getUserId()) {
                            XPopuptwo.Builder(context)
                                .isViewMode(false)
                                .isDarkTheme(UiUtils.isDarkMode(context))
                                .popupType(PopupType.Center)
                                .borderRadius(context.resources.getDimension(R.dimen.b_dp_12))
                                .asCustom(
                                    BottomListWithHeaderPopupView(
                                        context, 0, 0
                                    )
                                        .setStringData(
                                            SpannableStringBuilder(context.getString(R.string.com_your_comment_with)).append(
                                                item.commuity?.content as SpannableStringBuilder
                                            ),
                                            arrayOf<CharSequence>(
                                                context.getString(R.string.com_post_reply),
                                                context.getString(R.string.com_delete)
                                            ),
                                            intArrayOf(
                                                R.color.com_text_level_1,
                                                R.color.com_cef1235
                                            ), null
                                        )
                                        .setOnSelectListener { position, _ ->
                                            if (position == 0) {
                                                // The row's parent view is passed so replyItem can
                                                // record that view's on-screen bounds.
                                                replyItem(item, view.parent as View)
                                            } else if (position == 1) {
                                                deleteComment(item)
                                            }
                                        }.apply {
                                            // Runs as the popup closes; because it only clears a
                                            // keyboard value of 1, a row already moved to 2 by
                                            // replyItem or deleteComment keeps its 2.
                                            this.beforeDissmiss = {
                                                closeKeyboardOnItemClick(item)
                                            }
                                        }).show()
                        } else {
                            replyItem(item, view.parent as View)
                        }

                    } else {
                        replyItem(item, view.parent as View)
                    }

                }
            }

        }

    }

    /**
     * Leaves any keyboard value other than 1 untouched.
     */
    private fun closeKeyboardOnItemClick(item: CommunityEntity) {
        if (item.keyboard.get() == 1) {
            item.keyboard.set(0)
        }
    }

    /**
     * Opens the @-capable reply dialog for a row and registers it with the activity. It resets
     * listAt to the current user and wires the activity's mention adapter into the dialog. The
     * text is sent as a type-2 post whose reply id is the row's own post or reply id.
     */
    private fun replyItem(bean: CommunityEntity, view: View) {
        bean.keyboard.set(2)
        keyboard.set(true)
        // Copies the row's visible bounds into the activity's selectedItemRect before the dialog
        // shows.
        view.getGlobalVisibleRect(selectedItemRect)
        val dialog = EditAndSendAtDialog(mContext, dialogStatus)
        textBottomPopup = dialog
        // Drops @ selections left from an earlier reply, keeping only the signed-in user's id.
        listAt.clear()
        AppApplication.getInstance().user_2?.let {
            listAt.add(it.id)
        }
        dialog.binding.rec.adapter = atAdapter

        // The hint name is read from the row's postity; when that is null the hint shows the reply
        // prefix with an empty name.
        val username = bean.postity?.username?.get() ?: ""

        val paint = Paint().apply {
            textSize = context.resources.getDimension(R.dimen.b_sp_14)
        }
        // Width limit for the name in the hint, measured at the 14sp text size set on the paint
        // above.
        val w = context.resources.getDimension(R.dimen.b_dp_120)
        val subname: String

        //名字过长时截断
        if (paint.measureText(username) >= w) {
            val ems = paint.breakText(username, 0, username.length, true, w, null)
            subname = username.substring(0, ems - 3) + "..."
        } else subname = username

        dialog.binding.edtSendMsg.hint = mContext.getString(R.string.com_post_huifu) + " " + subname
        dialog.show()

        // Removing a mention chip drops its id, carried in the chip's tag, from listAt.
        dialog.callRemove = {
            listAt.remove(it.tag)
        }

        // inator true means an @ query is active: the previous search is disposed, the dialog
        // moves to searchStatus 1 unless it is already at 2, and the key drives trendingList. With
        // inator false the dialog goes back to status 0.
        dialog.atCall = { i, i2, key, inator ->
            if (inator) {
                searchDispose?.dispose()
                if (dialog.searchStatus.get() != 2)
                    dialog.searchStatus.set(1)
                if (key.isNullOrEmpty()) searchTxt.postValue("")
                else
                    searchTxt.postValue(key)
            } else {
                if (dialog.searchStatus.get() != 0)
                    dialog.searchStatus.set(0)

            }
        }
        // Posting null ends the search, so trendingList restarts repository.postsOfSubreddit with an empty
        // key.
        dialog.setOnDismissListener {
            searchTxt.postValue(null)
        }
        // sendData calls back with the created post, or with null when the request fails, so the
        // dialog closes either way; it stays open only when a response arrives with no body.
        dialog.callBack = { content, mentions ->
            val replyId = if (bean.type == 1) bean.postity?.bean?.id else bean.commuity?.bean?.id
            sendData(content, mentions, {
                dialog.dismiss()
            }, 2, replyId ?: "")
        }
    }

    /**
     * Plain-text reply variant: puts the target's username into the hint of an EditAndSendPopView
     * and sends a type-2 post with no mentions, closing the popup when sendData calls back.
     */
    private fun replyItem(bean: CommunityEntity) {
        if (bean.type == 1) {
            val postBean = bean.postity ?: return
            val dialog = EditAndSendPopView(mContext as Activity)
            // Declared before setCallBack so the send callback can dismiss the popup; it is
            // assigned when show() returns.
            var popupView: BasePopupView? = null
            dialog.hint = (mContext.getString(R.string.com_post_huifu) + " " + (postBean.username.get()
                ?: ""))

            dialog.callBack = { content ->
                sendData(content, emptyList(), {
                    popupView?.dismiss()
                }, 2, postBean.bean.id)
            }

            // Opens with the soft keyboard up and the edit text focused; the show and dismiss
            // callbacks are empty.
            popupView = XPopuptwo.Builder(mContext).autoOpenSoftInput(true).autoFocusEditText(true)
                .setPopupCallback(object : XPopupCallback {
                    override fun onShow() {
                    }

                    override fun onDismiss() {
                    }

                })
                .asCustom(
                    dialog
                ).show()

        } else if (bean.type == 2) {
            // Reply branch: same dialog, with the reply's username in the hint and the reply's own
            // id as reply id.
            val commuityBean = bean.commuity ?: return
            val dialog = EditAndSendPopView(mContext as Activity)
            var popupView: BasePopupView? = null
            dialog.hint = (mContext.getString(R.string.com_post_huifu) + " " + (commuityBean.username.get()
                ?: ""))

            dialog.callBack = { content ->
                sendData(content, emptyList(), {
                    popupView?.dismiss()
                }, 2, commuityBean.bean.id)
            }

            popupView = XPopuptwo.Builder(mContext).autoOpenSoftInput(true).autoFocusEditText(true)
                .setPopupCallback(object : XPopupCallback {
                    override fun onShow() {
                    }

                    override fun onDismiss() {
                    }

                })
                .asCustom(
                    dialog
                ).show()

        }
    }


    /**
     * loadHeaderData is started without waiting for its result. Only the paged list waits, through
     * the callback, until loadTopZComment has finished, so page 1 can put listFirst at the top.
     */
    override fun firstLoading(checkLogin: Boolean) {
        //请求帖子基本信息
        loadHeaderData()
        //请求一楼评论
        PLog.e("posId" + postId)
        // With no postId the list loads directly and listFirst stays empty.
        postId?.let {
            loadTopZComment(it) {
                //请求评论列表
                super.firstLoading(checkLogin)
            }
        } ?: super.firstLoading(checkLogin)

    }

    /**
     * Builds listFirst once: the first item of getPostReply becomes the type-1 first floor and the
     * next two become type-2 preview replies. The callback runs after success, after failure and
     * at once when listFirst is already filled, so a reload never fetches it again.
     */
    private fun loadTopZComment(it: String, call: () -> Unit) {
        if (listFirst.size > 0) {
            call()
            return
        }

        setData(ApiClient.getInstance().jsonApiService.getPostReply(it),
            Consumer { response ->
                val first = response.body()
                first?.firstOrNull()?.let { posty ->
                    val normalPostType = PostTypeEntity(posty)
                    // Recorded so loadListData skips this post when it shows up in the paged list.
                    listFilterType1.add(posty.id)

                    listFirst.add(
                        CommunityEntity(
                            type = 1,
                            postity = normalPostType
                        )
                    )

                    // getOrNull lets a response of one or two items give zero or one preview reply
                    // instead of throwing.
                    val firstTwo = listOfNotNull(first.getOrNull(1), first.getOrNull(2))
                    firstTwo.forEachIndexed { index, item ->
                        val commentType = CommentType().apply {
                            this.id = item.id
                            this.document = item.document
                            this.user = item.user
                            this.commentUser = item.commentUser
                            this.liked = item.liked
                            this.createdAt = item.createdAt
                            this.likeCount = item.likeCount
                            this.content = item.content
                            this.userMention = item.userMention
                            this.replyCount = item.replyCount
                        }

                        // After the loop, postId holds the commentPostId of the last preview
                        // reply.
                        postId = item.commentPostId

                        listFilterType2.add(commentType.id)
                        // The first-floor post id goes in as the second argument, just as
                        // loadMoreReplyPostSuccess passes the parent post's id for the replies it
                        // adds.
                        val aComment = CommentTypeEntity(commentType, posty.id)
                        listFirst.add(
                            CommunityEntity(
                                type = 2,
                                commuity = aComment
                            )
                        )
                        // The shown count leaves out this reply itself: a replyCount of 5 shows 4.
                        aComment.replyCount.set(item.replyCount.toInt() - 1)
                        // Clears the more-link on every row added so far; only the reply just
                        // added then gets a state, so after the loop only the last preview reply
                        // shows expand or fold.
                        for (i in listFirst) {
                            i.postity?.hadMoreStatus?.set(-1)
                            i.commuity?.hadMoreStatus?.set(-1)
                        }
                        // Example: post replyCount 5 and index 1 gives 5 != 2, so this row shows
                        // expand (1); with replyCount 2 it shows fold (3), since every reply is
                        // already listed.
                        aComment.hadMoreStatus.set(if (posty.replyCount != index + 1) 1 else 3)

                    }
                }
                // Runs even when the body is null or empty, so the list load is never blocked.
                call()
            }, Consumer {
            }, failedAction = {
                call()
            })


    }


    /**
     * Resets the empty-text selector. If the header has not already set error status 8 and the
     * list is empty, status goes back to 0 so loadListData can turn it into 7 on its first reply.
     */
    override fun getPageData(page: Int, setPage: (Int) -> Unit) {
        typeString.set(0)
        if (status.get() != 8 && getSize() == 0) {//避免头部之后的容错影响page的布局
            status.set(0)
        }
        loadListData(workId, type, page, setPage)
    }

    /**
     * Toggles the thread's like from the header checkbox. On success it refreshes header state
     * through initPostType and reorders likedUsers. ItemShare then copies liked, likeCount and
     * likedUsers to other entities of this thread, skipping this view model.
     */
    fun doLiked(view: View) {
        if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isEmpty()) {
            StatusLogic.gotoLoginAc(mContext)
            return
        }
        // The like goes to the first post's id, so a thread whose first post has not resolved
        // cannot be liked.
        val postId = threadType?.firstPost?.get(threadType!!.document)?.id
        if (postId == null) return
        val postIsLikemodel = BaseRequest<BaseData<PostIsLikeModel>>()
        val postIsLikeData = BaseData<PostIsLikeModel>()
        val data = PostIsLikeModel()
        // The request inverts the checkbox's state as read here: an unchecked box sends liked true
        // and shows liked at once, and a failure sets liked back to false.
        data.liked = !(view as MyCheckBox).isChecked
        liked.set(data.liked)
        // The body carries the thread id while the request path uses the first post's id.
        postIsLikeData.id = this@TodayHighlightNewDetailsVM.workId
        postIsLikeData.attributes = data
        postIsLikemodel.data = postIsLikeData
        giveLike2(postId, postIsLikemodel, success = { postType ->
            initPostType(postType)
            val userType = likedUsers.find { it.id == AppApplication.getInstance().user_2.id }
            userType?.let {
                likedUsers.remove(it)
            }
            if (data.liked) likedUsers.add(0, AppApplication.getInstance().user_2)
            ItemShare.getThreadEntityDetailsById(
                this@TodayHighlightNewDetailsVM.workId,
                null,
                success = { entity ->
                    entity.liked.set(data.liked)
                    entity.likeCount.set(postType.likeCount ?: 0)
                },
                success2 = { other ->
                    if (other != this@TodayHighlightNewDetailsVM) {
                        other.liked.set(data.liked)
                        other.likeCount.set(postType.likeCount ?: 0)
                        other.likedUsers.clear()
                        other.likedUsers.addAll(likedUsers)
                    }
                }
            )
        }, failedAction = {
            liked.set(!data.liked)
        })

    }

    /**
     * Forwards to CommunityApi.givelike with this view model as the first argument; the same
     * request shape serves like toggles and, with deleted set, deletions.
     */
    private fun giveLike2(
        postId: String,
        postIsLikemodel: BaseRequest<BaseData<PostIsLikeModel>>,
        success: (data: PostType) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        CommunityApi.givelike(this@TodayHighlightNewDetailsVM, postId, postIsLikemodel, success, failedAction)
    }

    /**
     * Same call as giveLike2; deleteCommentConfirm uses it for requests with deleted set to true.
     */
    private fun giveLike2AndDelete(
        postId: String,
        postIsLikemodel: BaseRequest<BaseData<PostIsLikeModel>>,
        success: (data: PostType) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        CommunityApi.givelike(this@TodayHighlightNewDetailsVM, postId, postIsLikemodel, success, failedAction)
    }

    /**
     * Fetches the thread with firstPost.likedUsers, category, favoriteState and stargazingSpots
     * included. A non-empty body fills the header and sets status 7; an empty body sets status 8
     * with empty text 1. A 404 marks the work as not found with text 12; other failures show text
     * 2 only if no thread was loaded before.
     */
    private fun loadHeaderData() {
        setData(
            ApiClient.getInstance().jsonApiService.getThreadDetail(
                workId,
                "firstPost.likedUsers,category,favoriteState,stargazingSpots",
                0
            ),
            Consumer { response ->
                response.body()?.let {
                    if (it.size > 0) {
                        // Only the first thread in the body is used.
                        threadType = it[0]

                        threadType?.let {
                            initThreadData(it)
                            ItemShare.getThreadEntityDetailsById(
                                this@TodayHighlightNewDetailsVM.workId,
                                success = {
                                },
                                success2 = {
                                }
                            )
                        }

                        numRefresh.set(1)
                        status.set(7)
                        typeString.set(0)
                    } else {
                        numRefresh.set(0)
                        typeString.set(1)
                        status.set(8)
                        // notifyChange fires even when status was already 8, which a plain set of
                        // the same value would not do, so observers redraw the error layout.
                        status.notifyChange()
                    }
                }
            }, null, {
                if (it.code == HttpStatusCode.STATUS_404) {
                    typeString.set(12)
                    numRefresh.set(1)
                    workerNotFound.set(true)
                    status.set(8)
                    status.notifyChange()
                } else if (threadType == null) {
                    typeString.set(2)
                    status.set(8)
                    status.notifyChange()
                }
            }, false, isdialog = false)
    }

    /**
     * Loads one page of 10 posts for the thread, newest first (-createdAt). Page 1 clears the list
     * and rebuilds it as listFirst followed by fetched posts not in listFilterType1; later pages
     * append the filtered posts. A short page ends paging, and pageChange reports the page only
     * after a successful response.
     */
    private fun loadListData(
        threaId: String,
        type: String = "1",
        page: Int = 1,
        pageChange: (page: Int) -> Unit
    ) {
        setData(
            ApiClient.getInstance().jsonApiService.getPostNEWList(
                page,
                10,
                "user,commentUser,replyUser",
                threaId,
                "no",
                "-createdAt"
            ),
            Consumer { response ->
                if (response.isSuccessful) {
                    val first = response.body()
                    // Status 0, set by getPageData for an empty list, becomes 7 on the first
                    // successful response.
                    if (status.get() == 0) {
                        status.set(7)
                        statusFooter.set(7)
                    }
                    if (first == null) return@Consumer
                    if (page == 1) {
                        // Fallback only: when the header left commentCount at 0, a first page of 7
                        // posts makes it 7.
                        if (commentCount.get() == 0) {
                            commentCount.set(first.size)
                        }
                        // An empty first page ends paging without clearing rows already in the
                        // list.
                        if (first.size == 0) {
                            setNoMoreData()
                        } else {
                            setLoadSuccess()
                            list.clear()
                            list.addAll(listFirst)
                            first.filter {
                                !listFilterType1.contains(
                                    it.id
                                )
                            }.forEach {
                                list.add(CommunityEntity(type = 1, postity = PostTypeEntity(it)))
                            }
                            // The check uses the raw page size: 10 posts with one matching the
                            // first floor add 9 rows, and paging continues.
                            if (first.size < 10) {
                                setNoMoreData()
                            }
                        }

                        callAfterInit?.invoke()
                    } else {
                        first.filter {
                            !listFilterType1.contains(
                                it.id
                            )
                        }.forEach {
                            list.add(CommunityEntity(type = 1, postity = PostTypeEntity(it)))
                        }
                        if (first.size < 10) {
                            setNoMoreData()
                        }

                    }
                    pageChange(page)
                }
            }, null, null, false, {
                // On failure an empty list shows the network-error state, while a non-empty one
                // keeps its rows with status 7 and footer 8.
                if (list.size == 0) {
                    setLoadNetError()
                } else {
                    status.set(7)
                    statusFooter.set(8)
                }
            }, false)
    }

    /**
     * Returns the avatar URL at pos, an empty string when that user has none, and null when pos is
     * past the end of the list.
     */
    fun getHeaderUrl(list: List<UserType>, pos: Int): String? {
        if (list.size > pos) {
            val headersUrl = list[pos].avatarUrl ?: ""
            return headersUrl
        }
        return null
    }

    /**
     * A pos past the end of the list is ignored.
     */
    fun clickHeader(list: List<UserType>, pos: Int) {
        val bean: UserType? = if (list.size > pos) list[pos] else null
        bean?.let { UiUtils.goToUserAc(it.id) }
    }

    /**
     * Opens the category page with the category's id and name; inside the apply block, it refers
     * to the same categoriesType.
     */
    fun clickHeaderCategory() {
        threadType?.category?.let {
            val categoriesType = it.get(threadType!!.document)
            categoriesType?.let {
                mContext.startActivity(
                    Intent(
                        mContext,
                        XingyePhotograpyActivity::class.java
                    ).apply {
                        this.putExtra("pageType", categoriesType.id)
                        this.putExtra("pageTitle", it.name)
                    }
                )
            }
        }
    }

    /**
     * Records a share for the given id; errors only print their stack trace.
     */
    fun giveShare(id: String) {
        setData(
            ApiClient.getInstance().jsonApiService.getShareLikeById(
                id
            ),
            Consumer {
                if (it.code() == HttpStatusCode.STATUS_201) {
                    val type = it.body()!!
                }
            }, Consumer { it.printStackTrace() })
    }


    /**
     * Builds a JSON:API "posts" body with the text and mentions, its thread relationship pointing
     * at threads/workId. Type 1 is a top-level post; type 2 also sets isComment and an integer
     * replyId. The callback receives the first created PostType, or null when the request fails.
     */
    /**
     * A reply without mentions of the given type, as the activity's editor sends it.
     */
    fun sendComment(type: Int, text: String, call: (bean: PostType?) -> Unit) = sendData(text, emptyList(), call, type)

    fun sendData(
        it: String, mentions: List<UserMention>,
        call: (bean: PostType?) -> Unit,
        type: Int = 1,
        repyId: String = "",
    ) {
        val parammMap = BaseRequest<Any>()
        val data = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
        val contentModel = ContentModel()
        val model = RelationshipsModel()
        val threadDTO = RelationshipsModel.ThreadDTO()
        val dataDTO = RelationshipsModel.ThreadDTO.DataDTO()
        contentModel.userMention = mentions
        when (type) {
            1 -> {

                contentModel.content = it

                dataDTO.type = "threads"
                dataDTO.id = workId
                threadDTO.data = dataDTO
                model.thread = threadDTO

                data.attributes = contentModel
                data.relationships = model

                parammMap.data = data

                data.type = "posts"

            }
            2 -> {
                data.type = "posts"

                contentModel.content = it
                contentModel.isComment = true

                // repyId must be a decimal number string here, since toInt throws on anything
                // else, the empty default included.
                contentModel.replyId = repyId.toInt()

                dataDTO.type = "threads"
                dataDTO.id = workId
                threadDTO.data = dataDTO
                model.thread = threadDTO

                data.attributes = contentModel
                data.relationships = model

                parammMap.data = data
            }
        }

        // Gson serialises the whole request object as the UTF-8 JSON body.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(parammMap)
        )

        setData(
            ApiClient.getInstance().jsonApiService.getCreatePostType(
                body
            ),
            Consumer { response ->
                val bean: PostType? = response.body()?.first()
                bean?.let { call(it) }
            }, null, null, false, {
                call(null)
            }, false)
    }

    /**
     * Handles a row's more-link. Fold (state 3) on a reply walks upward from that row, removing
     * reply rows until the nearest non-reply row, which gets expand again with the removed count
     * as its reply count. Fold on a type-1 row does nothing; any other state goes to
     * loadMoreReply.
     */
    fun loadMore(item: CommunityEntity) {
        //先点加载更多逻辑
        var state = -1
        when (item.type) {
            1 -> {
                // !! requires type-1 rows to carry postity and type-2 rows to carry commuity.
                state = item.postity!!.hadMoreStatus.get()

            }
            2 -> {
                state = item.commuity!!.hadMoreStatus.get()
            }
        }
        if (state == 3) {
            //收起: 移除该楼层之上的回复直到一级评论
            if (item.type == 2) {
                // List size before any removal, used below to count how many rows the fold
                // removed.
                val itemIndex = list.size
                var itemIndex1 = list.indexOf(item)
                if (itemIndex1 >= 0) {
                    // Example: list [P, R1, R2, R3], fold tapped on R3 at index 3. R3, R2 and R1
                    // are removed in turn, then P at index 0 is reached with size 1, so P's
                    // replyCount becomes 4 - 1 = 3 and P shows expand again.
                    do {
                        val item = list[itemIndex1--]
                        if (item.type != 2) {
                            val count = list.size
                            // The first non-reply row found going upward must carry postity; if
                            // the walk reaches the list start without one, the loop ends with no
                            // row reset.
                            item.postity!!.hadMoreStatus.set(1)

                            item.postity!!.replyCount.set(itemIndex - count)
                            // Folding the first floor also forgets the pinned preview reply ids,
                            // so a later expand inserts those replies again.
                            if (listFilterType1.contains(item.postity!!.bean.id)) {
                                listFilterType2.clear()
                            }
                            return
                        } else {
                            list.removeAt(itemIndex1 + 1)
                        }

                    } while (itemIndex1 >= 0)
                }
            }

        } else {
            loadMoreReply(item)
        }
    }


    /**
     * Starts a fetch only from expand (1) or retry (4), moving the row to loading (2) so repeated
     * taps are ignored; a failure sets 4. Type-1 rows ask for replies to their own post id, type-2
     * rows for replies to their replayId, both at the row's stored page.
     */
    private fun loadMoreReply(itemBean: CommunityEntity) {
        when (itemBean.type) {
            1 -> {
                val item = itemBean.postity
                if (item != null) {
                    val loadStatus = item.hadMoreStatus.get()
                    if (loadStatus == 1 || loadStatus == 4) {
                        item.hadMoreStatus.set(2)
                    } else {
                        return
                    }

                    CommunityApi.loadMoreReply(
                        this@TodayHighlightNewDetailsVM,
                        item.page,
                        this@TodayHighlightNewDetailsVM.workId,
                        item.bean.id,
                        call = {
                            loadMoreReplyPostSuccess(itemBean, item, it)
                        }, failedAction = {
                            itemBean.postity?.hadMoreStatus?.set(4)
                        })
                }
            }
            2 -> {
                val item = itemBean.commuity
                if (item != null) {
                    val loadStatus = item.hadMoreStatus.get()
                    if (loadStatus == 1 || loadStatus == 4) {
                        item.hadMoreStatus.set(2)
                    } else {
                        return
                    }
                    CommunityApi.loadMoreReply(
                        this@TodayHighlightNewDetailsVM,
                        item.page,
                        this@TodayHighlightNewDetailsVM.workId,
                        item.replayId,
                        call = {
                            loadMoreReplyCommentSuccess(itemBean, item, it)
                        }, failedAction = {
                            itemBean.commuity?.hadMoreStatus?.set(4)
                        })
                }
            }


        }


    }

    /**
     * Inserts a fetched page right after the tapped reply row, skipping pinned preview ids and
     * locally created rows (iscreate) already shown with the same replayId. The more-link moves to
     * the last inserted row: a full page of 10 gives it the next page and expand, a short page
     * gives fold, and the tapped row is cleared to -1.
     */
    private fun loadMoreReplyCommentSuccess(
        itemBean: CommunityEntity,
        item: CommentTypeEntity,
        it: List<CommentType>
    ) {
        val index = list.indexOf(itemBean)
        val items = ArrayList<CommunityEntity>()
        val itemsList = list.filter {
            it.type == 2 && it.iscreate && it.commuity!!.replayId == item.replayId
        }
        it.filter { !listFilterType2.contains(it.id) }
            .filter {
                val d = it
                !itemsList.any {
                    it.commuity != null && it.commuity!!.bean.id == d.id
                }
            }
            .forEach {
                items.add(
                    CommunityEntity(
                        type = 2,
                        commuity = CommentTypeEntity(it, item.replayId)
                    )
                )
            }
        //第一条的position
        if (it.size < 10) {
            // An empty response leaves the tapped row showing fold.
            if (it.isEmpty()) {
                item.hadMoreStatus.set(3)
            } else {
                if (items.size != 0) {
                    items.last().commuity?.run {
                        page = item.page + 1
                        hadMoreStatus.set(3)
                        item.hadMoreStatus.set(-1)
                    }
                } else item.hadMoreStatus.set(3)
            }
        } else {
            // A full page needs at least one row to survive filtering, since last() throws on an
            // empty list; the new last row takes page + 1, so expanding from it asks for the
            // following page.
            items.last().commuity?.run {
                page = item.page + 1//先设置page  再添加
                hadMoreStatus.set(1)
                item.hadMoreStatus.set(-1)
            }
        }
        // When nothing was inserted, the tapped row advances its own page, so the next request
        // does not ask for the same page again.
        if (items.size == 0) item.page = item.page + 1
        // New rows go directly after the tapped row, ahead of anything already below it.
        list.addAll(index + 1, items)
    }

    /**
     * Same as the reply version, but keyed on the post's own id: new rows get the post id as
     * parent and go in after the post. Two differences: fold is set when nothing survives
     * filtering, not only on an empty response, and the post's page never advances on its own.
     */
    private fun loadMoreReplyPostSuccess(
        itemBean: CommunityEntity,
        item: PostTypeEntity,
        it: List<CommentType>
    ) {
        val index = list.indexOf(itemBean)
        val items = ArrayList<CommunityEntity>()
        val itemsList = list.filter {
            it.type == 2 && it.iscreate && it.commuity!!.replayId == item.bean.id
        }
        it.filter { !listFilterType2.contains(it.id) }
            .filter {
                val d = it
                !itemsList.any {
                    it.commuity != null && it.commuity!!.bean.id == d.id
                }
            }.forEach {

                items.add(
                    CommunityEntity(
                        type = 2,
                        commuity = CommentTypeEntity(it, item.bean.id)
                    )
                )
            }
        //第一条的position
        if (it.size < 10) {
            if (items.size == 0) {
                item.hadMoreStatus.set(3)
            } else {
                items.last().commuity?.run {
                    page = item.page + 1
                    hadMoreStatus.set(3)
                    item.hadMoreStatus.set(-1)
                }
            }
        } else {
            items.last().commuity?.run {
                page = item.page + 1//先设置page  再添加
                hadMoreStatus.set(1)
                item.hadMoreStatus.set(-1)
            }
        }

        list.addAll(index + 1, items)
    }

    /**
     * Maps hadMoreStatus to the link text of a reply row; -1 and any other value give an empty
     * string.
     */
    fun getMoreString(stats: Int): String {
        val m = when (stats) {
            1 -> mContext.getString(R.string.com_expand_for_more)
            2 -> mContext.getString(R.string.com_loading)
            3 -> mContext.getString(R.string.com_flod)
            4 -> mContext.getString(R.string.com_request_failed_retry)
            else -> ""
        }
        return m
    }

    /**
     * First-floor version: state 1 shows how many replies remain, using the singular string for 1;
     * num 4, for example, is formatted into com_expand_for_num_more.
     */
    fun getMoreStringLeve1(stats: Int, num: Int): String {
        val m = when (stats) {
            1 -> if (num == 1) mContext.getString(R.string.com_expand_for_one_more)
            else String.format(
                mContext.getString(R.string.com_expand_for_num_more),
                num
            )
            2 -> mContext.getString(R.string.com_loading)
            3 -> mContext.getString(R.string.com_flod)
            4 -> mContext.getString(R.string.com_request_failed_retry)
            else -> ""
        }
        return m
    }

    /**
     * Follow toggle for the thread's author. It needs a login and does nothing until the header
     * has set careStatus. From states 2 or 3 it asks for confirmation before unfollowing; from
     * state 1 it follows right away.
     */
    fun changeCare() {
        if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isEmpty()) {
            StatusLogic.gotoLoginAc(mContext)
            return
        }
        careStatus?.let { careStatus ->
            if (careStatus.get() == 2 || careStatus.get() == 3) {
                val view = XPopuptwo.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        null, String.format(
                            mContext.getString(R.string.com_not_care),
                            username?.get() ?: ""
                        ),
                        mContext.getString(R.string.com_confirm),
                        mContext.getString(R.string.com_cancel),
                        {
                        }, {
                            doRealChageCare()
                        }, false, R.layout.dialog_common_two_btn
                    )
                // callRadius is set before show so the dialog gets 15dp corners and the day or
                // night background from changeCareRadius.
                view.callRadius = {
                    changeCareRadius(view)
                }
                view.show()
            } else {
                doRealChageCare()
            }
        }
    }


    /**
     * Picks the night background when UiUtils reports dark mode, the normal one otherwise.
     */
    private fun changeCareRadius(view: ConfirmPopup1View) {
        val b_dp_15 = view.resources.getDimension(R.dimen.dp_15)
        view.setRadius(
            b_dp_15,
            if (UiUtils.isDarkMode(view.context)) R.color.com_main_bg_night else R.color.com_main_bg
        )

    }

    /**
     * Moves careStatus first (1 to 2 to follow, 2 or 3 to 1 to unfollow), then confirms with the
     * server; is_mutual 0 or 1 settles a follow at 2 or 3. Success changes the global followCount
     * by one and copies the status to that user's shared entities; failure restores oldStatus.
     */
    private fun doRealChageCare() {
        val userType = threadType?.user?.get(threadType?.document)
        careStatus?.let { careStatus ->
            //失败时恢复的原状态
            val oldStatus = careStatus.get()
            // Returns before careStatus is touched when the thread has no resolvable author.
            if (userType == null) return
            when (oldStatus) {
                1 -> {
                    val postIsLikemodel = BaseRequest<BaseData<PostIsLikeModel>>()
                    val postIsLikeData = BaseData<PostIsLikeModel>()
                    val data = PostIsLikeModel()
                    postIsLikeData.type = "user_follow"
                    data.to_user_id = userType.id
                    postIsLikeData.attributes = data
                    postIsLikemodel.data = postIsLikeData
                    careStatus.set(2)
                    setData(
                        ApiClient.getInstance().apiService.getGiveFolloweById(
                            postIsLikemodel
                        ),
                        Consumer { response ->
                            val body = response.body() as BaseResponse<*>?
                            if (body != null) {
                                // Expects the follow response to carry BaseData whose attributes
                                // are a FollowModel.
                                val isMutual = ((body.data as BaseData<*>).attributes as FollowModel).is_mutual
                                if (isMutual == 0) {
                                    careStatus.set(2)
                                } else if (isMutual == 1) {
                                    careStatus.set(3)
                                }
                                // An unset count is taken as 0, so the first follow posts 1.
                                StatusLogic.followCount.postValue(
                                    (StatusLogic.followCount.value ?: 0) + 1
                                )
                                ItemShare.getUserTypeEntityById(
                                    data.to_user_id,
                                    2,
                                    {
                                        it.careStatus.set(careStatus.get())
                                    },
                                    {
                                        it.careStatus.set(careStatus.get())
                                    },
                                    {
                                        it.careStatus.set(careStatus.get())
                                    }
                                )

                            }

                        }, null, null, false, {
                            careStatus.set(oldStatus)
                        }, true
                    )
                }
                2, 3
                -> {
                    careStatus.set(1)

                    setData(
                        ApiClient.getInstance().apiService.getCannelFolloweById(
                            userType.id, "1"
                        ),
                        Consumer {
                            careStatus.set(1)
                            // An unset count is taken as 1, so unfollowing from an unknown count
                            // posts 0 rather than -1.
                            StatusLogic.followCount.postValue(
                                (StatusLogic.followCount.value ?: 1) - 1
                            )
                            ItemShare.getUserTypeEntityById(
                                userType.id,
                                2,
                                {
                                    it.careStatus.set(careStatus.get())
                                },
                                {
                                    it.careStatus.set(careStatus.get())
                                },
                                {
                                    it.careStatus.set(careStatus.get())
                                }
                            )
                        }, null, null, false, {
                            careStatus.set(oldStatus)
                        }, true
                    )
                }
            }
        }
    }

    /**
     * Shows a confirmation before deleting a row; keyboard is held at 2 while the dialog is up,
     * and beforeDissmiss drops it to 0.
     */
    fun deleteComment(bean: CommunityEntity) {
        bean.keyboard.set(2)
        val view = XPopuptwo.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                context.getString(R.string.com_delete_comment_alert),
                context.getString(R.string.com_cancel),
                context.getString(R.string.com_delete),
                { deleteCommentConfirm(bean) },
                { }, false, R.layout.dialog_common_two_btn
            )
        view.beforeDissmiss = { bean.keyboard.set(0) }
        view.callRadius = {
            changeCareRadius(view)
        }
        view.show()

    }

    /**
     * Deletes through the like endpoint with deleted set to true. A type-1 row is removed alone.
     * For a type-2 row, removeAndChild first gathers the rows below that reply to it, directly or
     * through other gathered rows, and all go together on success. Failure leaves the list
     * unchanged.
     */
    private fun deleteCommentConfirm(bean: CommunityEntity) {
        when (bean.type) {
            1 -> {
                val item = bean.postity ?: return
                val postIsLikemodel = BaseRequest<BaseData<PostIsLikeModel>>()
                val postIsLikeData = BaseData<PostIsLikeModel>()
                val data = PostIsLikeModel()
                postIsLikeData.id = item.bean.id
                data.deleted = true
                postIsLikeData.attributes = data
                postIsLikemodel.data = postIsLikeData
                giveLike2AndDelete(postIsLikeData.id,
                    postIsLikemodel,
                    success = {
                        list.remove(bean)
                    },
                    failedAction = {
                    }
                )
            }
            2 -> {
                val item = bean.commuity ?: return
                val postIsLikemodel = BaseRequest<BaseData<PostIsLikeModel>>()
                val postIsLikeData = BaseData<PostIsLikeModel>()
                val data = PostIsLikeModel()
                postIsLikeData.id = item.bean.id
                data.deleted = true
                postIsLikeData.attributes = data
                postIsLikemodel.data = postIsLikeData
                giveLike2AndDelete(postIsLikeData.id,
                    postIsLikemodel,
                    success = {
                        val listDelete = mutableListOf<CommunityEntity>()
                        val index = list.indexOf(bean)
                        if (index >= 0) {
                            // Scans from the deleted row to the current last index.
                            removeAndChild(bean, listDelete, index, list.size - 1)
                        }
                        list.remove(bean)
                        list.removeAll(listDelete)
                    },
                    failedAction = {
                    }
                )
            }
        }
    }

    //删除评论时递归收集其下的回复
    private fun removeAndChild(
        bean: CommunityEntity,
        listDelete: MutableList<CommunityEntity>,
        startIndex: Int,
        endIndex: Int
    ) {
        // Nothing lies below the last row, so there is nothing to scan.
        if (startIndex == endIndex) return
        for (i in startIndex + 1..endIndex) {
            val data = list[i]
            val commuity = data.commuity ?: continue
            // A row is a child when its commentPostId equals the parent's id parsed as Int; a
            // non-numeric id never matches. Example: deleting reply 42 gathers rows with
            // commentPostId 42, then rows answering those.
            if (commuity.bean.commentPostId?.toIntOrNull() == bean.commuity?.bean?.id?.toIntOrNull()) {
                // Stores the row's list position at the time it was gathered.
                data.index = i
                listDelete.add(data)
                removeAndChild(data, listDelete, i, endIndex)
            }
        }
    }

    /**
     * Toggles from the given current state, by default the checkbox field. The new state shows at
     * once; success moves favoriteCount by one and failure restores the old state. Example: count
     * 7, not a favourite, gives a checked box and 8 after success.
     */
    fun favourite(isFavourite: Boolean = favoriteChecked.get()) {
        val setFav = !isFavourite
        this.favoriteChecked.set(setFav)
        CommunityApi.setFavorite(
            this@TodayHighlightNewDetailsVM, workId, setFav, favoriteCount.get(), {
                favoriteChecked.set(setFav)
                this.favoriteCount.set(if (setFav) favoriteCount.get() + 1 else favoriteCount.get() - 1)

            }, {
                favoriteChecked.set(isFavourite)

            })
    }

    /**
     * Returns the Disposable so the caller can cancel a pending user lookup.
     */
    fun loadUsers(
        context: String, call: ((List<UserType>) -> Unit),
        failedAction: (() -> Unit)? = null
    ): Disposable {
        return CommunityApi.loadUsers(
            this@TodayHighlightNewDetailsVM, context, call, failedAction
        )

    }

    /**
     * Label for each titleTransStatus value; any other value uses the empty-text string.
     */
    fun getTranStr(status: Int): String {
        return mContext.getString(
            when (status) {
                0 -> R.string.com_trans0
                1 -> R.string.com_trans1
                2 -> R.string.com_trans2
                3 -> R.string.com_trans3
                4 -> R.string.com_trans4
                5 -> R.string.com_trans5
                else -> R.string.com_empty_text
            }
        )
    }

    /**
     * States 2 and 4 switch between showing and hiding an existing translation, 0 and 3 start a
     * request, and loading (1) or unsupported (5) ignore the tap. A request starts only when the
     * first post has a userMention list, even an empty one.
     */
    fun gotoTrans() {
        when (titleTransStatus.get()) {
            0, 3 -> {
            }
            2 -> {
                titleTransStatus.set(4)
                return
            }
            4 -> {
                titleTransStatus.set(2)
                return
            }
            else -> return
        }
        threadType?.let { thread ->
            thread.firstPost?.get(thread.document)?.userMention?.let { mentions ->
                val title = StringUtils.empty(thread.title)
                // Sorting by start lets the title be copied left to right in one pass.
                mentions.sortBy { it.start }
                //把 @ 的用户包成 <user> 标签再送翻译
                var i = 0
                val buffer = StringBuffer()
                // Example: title "hi @Ann ok" with mention id 9 over 3..7 gives hi <user id="9"
                // >@Ann</user> ok; i is the first character not yet copied.
                for (mention in mentions) {
                    if (i < mention.start) {
                        buffer.append(title.subSequence(i, mention.start))
                    }
                    buffer.append(
                        "<user id=\"" + mention.id + "\" >" +
                                title.subSequence(mention.start, mention.end) + "</user>"
                    )
                    i = mention.end
                }
                PLog.e(buffer.toString())
                // Copies the tail after the last mention, or the whole title when there are no
                // mentions.
                if (i < title.length) {
                    buffer.append(title.subSequence(i, title.length))
                }
                titleTransStatus.set(1)
                val request = BaseRequest<Any>()
                val map = HashMap<String, Any>()
                map["text"] = buffer.toString()
                val data = BaseData<Any>()
                data.attributes = map
                request.data = data
                val body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    Gson().toJson(request)
                )
                setData(
                    ApiClient.getInstance().jsonApiService.txtTrans(body),
                    Consumer { response ->
                        response.body()?.firstOrNull()?.let {
                            val targetText = it.targetText
                            PLog.e(targetText)
                            // Normalises the returned text: curly double quotes become straight
                            // ones, and "< user " and "< / user >" are rejoined into the tag form
                            // that was sent.
                            titleTrans.set(
                                targetText.replace("\u201c", "\"")
                                    .replace("\u201d", "\"")
                                    .replace("< user ", "<user ")
                                    .replace("< / user >", "</user>")
                            )
                        }
                        titleTransStatus.set(2)
                    }, null, {
                        // An HTTP 400 marks the title as unsupported (5).
                        if (it.code == HttpStatusCode.STATUS_400) {
                            titleTransStatus.set(5)
                        }
                    }, false, {
                        // Any other failure marks the translation as failed (3).
                        titleTransStatus.set(3)
                    })
            }
        }
    }

    /**
     * Copies a loaded thread into the header observables. Like and image state come through
     * initPostType, author and follow state through UserTypeEntity; title, counts, location, astro
     * details and device chips follow, then callBing.
     */
    private fun initThreadData(thread: ThreadType) {
        // item_threadPostType is read at once by initPostType, so only userType's lookup is
        // deferred until its first use below.
        val userType by lazy { thread.firstPost?.get(thread.document)?.user?.get(thread.document) }
        val item_threadPostType by lazy { thread.firstPost.get(thread.document) }

        initPostType(item_threadPostType)

        userType?.let {
            it.id?.let {
                userId = it
            }

        }

        favoriteCan.set(true)

        favoriteChecked.set(thread.favorite)
        favoriteCount.set(thread.favoriteCount.toInt())

        // Approval counts only when isApproved is exactly 1.
        approved.set(thread.isApproved == 1)


        userType?.let {
            userTypeEntity = UserTypeEntity(it)
            userTypeEntity?.let {

                // These fields share the entity's observables rather than copying their values.
                careStatus = it.careStatus
                headerUrl = it.headerUrl
                username = it.username
            }
        }
        // With no author, only username is filled, with a not-found label; careStatus and
        // headerUrl stay as they were, which is null on a first load.
        if (userType == null) {
            username = ObservableField<String>(context.getString(R.string.com_user_not_found))
        }
        title.set(
            UiUtils.buildEmotionSpannable(
                mContext,
                StringUtils.empty(thread.title),
                thread.firstPost?.get(thread.document)?.userMention
            )
        )

        commentCount.set(thread.commentCount ?: 0)
        forwardCount.set(thread.forwardCount ?: 0)
        viewCount.set(thread.viewCount.toInt())

        if (!StringUtils.isEmpty(thread.location)) {
            hasLooklocation.set(true)

            val typeBean = thread.stargazingSpots?.get(thread.document)

            // A linked stargazing spot marks the place as one and puts its name in place of the
            // free-text location.
            this@TodayHighlightNewDetailsVM.starlocation.set(typeBean != null)
            this@TodayHighlightNewDetailsVM.tvLooklocation.set(
                typeBean?.name ?: thread.location
            )
        } else hasLooklocation.set(false)
        thread.threadAstro?.get(thread.document)?.let { astro ->

            tvPhotoType.set(
                UiUtils.getLanStr(astro.typeName, astro.typeEnName, mContext)
            )

            astro.stackDuration?.let {
                // Shown only when the duration is above zero: 0 hides it while the text still
                // becomes "0".
                val duration = it.toInt()
                hasStackDuration.set(duration > 0)
                stackDuration.set("$duration")
            }
            // The date label is the publish prefix followed by the formatted astro createdAt.
            if (astro.createdAt != null) {
                tvContentTakePhotoDate.set(
                    mContext.getString(R.string.publish_at) + " " +
                            KeybordUtil.switchCreateTimeDetail(astro.createdAt)
                )
                hastvContentTakePhotoDate.set(true)
            }
            if (!StringUtils.isEmpty(astro.describe)) {
                describeLocation.set(astro.describe)
                hasLocation.set(true)
            } else hasLocation.set(false)

            //设备标签
            thread.device_list?.let { devices ->
                listDevices.clear()
                // Device names also fill listDevices for adapterDevices, while the chips below are
                // inflated straight into the header's flexbox.
                listDevices.addAll(devices.map { it.device_name })
                PLog.e("listDevices.size" + listDevices.size)
                // Chips are added only when the host's header binding exists.
                headerDevices?.let { recDevices ->
                    recDevices.removeAllViews()
                    devices.forEachIndexed { index, model ->
                        val view: ItemVpWordLineBottomBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.item_vp_word_line_bottom,
                            null, true
                        )
                        view.item = model.device_name

                        val params =
                            FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        view.root.layoutParams = params
                        // order keeps the chips in the same order as the device list.
                        params.order = index

                        // Margin of 5dp on every side of each chip.
                        val m = mContext.resources.getDimension(R.dimen.b_dp_5).toInt()

                        params.setMargins(m, m, m, m)
                        recDevices.addView(view.root)
                        view.executePendingBindings()
                        //有 id 的设备可点击跳转标签详情
                        if (model.id > 0) {
                            // Only devices with a positive id get the tab style and open their tag
                            // page, with the id passed as a string.
                            view.root.setBackgroundResource(R.drawable.shape_corner_radius_4_tab_bg)
                            (view.tv as SkinCompatTextView).setTextColorRes(R.color.com_text_level_tab_select)

                            view.root.setOnClickListener {
                                context.startActivity(
                                    Intent(
                                        context,
                                        TagDetailActivity::class.java
                                    ).apply {
                                        this.putExtra("com_device_id", model.id.toString())
                                    }
                                )
                            }
                        }
                    }
                    // invalidateAll makes the header rebind after its fields and chips have
                    // changed.
                    headerBinding?.invalidateAll()
                }
            }

            astro.device?.get(astro.document)
        }

        // A category name overrides the astro type name set above, since it is written last.
        thread.category?.get(thread.document)?.let {
            tvPhotoType.set(it.name)

        }
        thread.threadAstro
        callBing?.invoke()

    }


    /**
     * Applies a post's like state, liked users and first image to the header, then copies liked
     * and likeCount to other entities of the thread through ItemShare. Used on header load and
     * after doLiked's request returns.
     */
    private fun initPostType(type: PostType) {

        liked.set(type.liked)
        likeCount.set(type.likeCount ?: 0)

        val documentRef = type.document
        documentRef?.let { doc ->
            type.likedUsers?.let {
                // likedUsers is replaced only when the post's document resolves a list; otherwise
                // the old list stays.
                val data = it.get(doc)
                data?.let {
                    likedUsers.clear()
                    likedUsers.addAll(it)
                }
            }


            type.images?.let {
                val data = it.get(doc)
                data?.let { images ->
                    if (images.isNotEmpty()) {
                        val first = images[0]
                        first?.let {
                            val imageUrl1 =
                                if (images.isNotEmpty()) images[0].detailUrl ?: images[0].highQualityUrl else ""
                            // Kotlin's != compares content, while ObservableField.set compares
                            // references, so this avoids notifying bound image views when a
                            // refresh returns an equal URL.
                            if (imageUrl1 != imageUrl.get()) {
                                imageUrl.set(imageUrl1)
                            }


                            w.set(it.fileWidth.toInt())
                            h.set(it.fileHeight.toInt())
                        }
                    }

                }

            }


        }
        // Needs threadType; on header load it is already set before initThreadData runs, so other
        // entities of this thread receive the post's like state, and this view model is excluded.
        threadType?.let {
            ItemShare.getThreadEntityDetailsById(
                it.id,
                success = { entity ->
                    entity.liked.set(type.liked)
                    entity.likeCount.set(type.likeCount ?: 0)
                },
                success2 = { other1 ->
                    if (other1 != this@TodayHighlightNewDetailsVM) {
                        other1.liked.set(type.liked)
                        other1.likeCount.set(type.likeCount.toInt())
                    }
                }
            )
        }
    }

}
