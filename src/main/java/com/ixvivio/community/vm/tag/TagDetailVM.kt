/*
 * Runs the detail page of one tag or device: it loads the device's name and score, a strip of up
 * to six of its threads, an optional pinned top comment with up to two replies, and then pages of
 * comments, and it handles every tap on those rows. Loading runs in a chain: firstLoading calls
 * loadHeader, which calls loadHeaderlist, which may call loadTopZComment, and each step only
 * starts the next from its success callback before the base paging calls getPageData. The list,
 * listFirst and the two filter lists are shared between paging, reply expansion and deletion, so
 * pinned rows are never shown twice. Each row's hadMoreStatus value picks its expand, loading,
 * fold or retry label and decides what loadMore does. A separate path feeds @-mention text from
 * the reply dialog through searchTxt into trendingList.
 */
package com.ixvivio.community.vm.tag

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView

import androidx.core.view.get
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.AppApplication
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.activity.WorkDetailNewActivity
import com.ixvivio.community.activity.tag.CreateTagCommentActivity
import com.ixvivio.community.activity.tag.TagDetailActivity
import com.ixvivio.community.activity.tag.TagThreadListActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.api.entity.jsonapi.DeviceType
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.CommentTypeEntity
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.FollowAndThreadEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.page.PageKeySubAtSoureRepository
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.pop.BottomListWithHeaderPopupView
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import com.ixvivio.community.vm.base.BaseListModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

import retrofit2.Response

/**
 * Holds TagDetailActivity rather than a plain Context because it uses that activity's
 * selectedItemRect, setTextBottomPopup, adapter and postyLauncher.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TagDetailVM(private val mContext: TagDetailActivity, rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseListModel<CommunityEntity>(mContext, rxLife) {
    /**
     * When this is set before the first load, loadTopZComment fetches and pins that post.
     * loadTopZComment also overwrites it with the commentPostId of each pinned reply.
     */
    var postId: String? = null

    /**
     * True until the header chain of the first load has finished.
     */
    var firstLoading = true
    var searchDispose: Disposable? = null
    /**
     * Set to the row whose reply area was last tapped, once the login check has passed.
     */
    var selectCommentItem: CommunityEntity? = null
    /**
     * Page size for getPageData; a page that returns fewer rows than this ends paging.
     */
    val pageNum = 10
    /**
     * Device id sent by the header, thread-strip, comment-page and more-reply requests, and passed
     * on to TagThreadListActivity.
     */
    var id: String? = null
    var modeType = "1"

    /**
     * Pinned rows: the top comment as type 1, followed by up to two replies as type 2. Every
     * page-1 load copies them to the head of list, and once the list is filled loadTopZComment no
     * longer sends a request.
     */
    val listFirst = arrayListOf<CommunityEntity>()
    /**
     * Ids of pinned posts; getPageData drops these from every page so the pinned top comment does
     * not appear a second time.
     */
    val listFilterType1 = arrayListOf<String>()
    /**
     * Ids of pinned replies. loadMoreReply skips these when it inserts more replies, and the list
     * is cleared when the pinned post is folded so they can come back.
     */
    val listFilterType2 = arrayListOf<String>()
    val title = ObservableField("")
    /**
     * Filled only from the size of the first page, and only while it is still 0, so later
     * refreshes do not change it.
     */
    val commentCount by lazy { ObservableInt(0) }
    val score by lazy { ObservableDouble(0.0) }
    /**
     * Thread cards (type 1) followed by one type 2 entry, which is added only when at least one
     * card exists.
     */
    val listHeader = ObservableArrayList<FollowAndThreadEntity>()
    /**
     * Rows of type 1 use the type1 layout and every other type uses type2. Row clicks go to
     * onItemClick, and each binding gets this model as its vm variable so layouts can call
     * loadMore and the label getters.
     */
    val adapter =
        MultiTypeAdapter(mContext, list, object : MultiTypeAdapter.MultiViewTyper<CommunityEntity> {
            override fun getViewType(item: CommunityEntity): Int =
                when (item.type) {
                    1 -> 1
                    else -> 2
                }
        }).apply {
            addViewTypeToLayoutMap(
                1,
                R.layout.item_tag_comment_type1
            )
            addViewTypeToLayoutMap(
                2,
                R.layout.item_tag_comment_type2
            )
            setReserve(false)
            setShowItemAnimator(false)
            setItemPresenter(this@TagDetailVM)
            setBindData { binding -> binding.setVariable(BR.vm, this@TagDetailVM) }
        }
    /**
     * Adapter for the thread strip. A card opens the thread in detail view, and the trailing entry
     * opens the full thread list.
     */
    val adapterHeader =
        MultiTypeAdapter(mContext, listHeader, object : MultiTypeAdapter.MultiViewTyper<FollowAndThreadEntity> {
            override fun getViewType(item: FollowAndThreadEntity): Int =
                when (item.type) {
                    1 -> 1
                    else -> 2
                }
        }).apply {
            addViewTypeToLayoutMap(
                1,
                R.layout.item_tag_content_type1
            )
            addViewTypeToLayoutMap(
                2,
                R.layout.item_tag_content_type2
            )
            setReserve(false)
            setShowItemAnimator(false)
            setItemPresenter(object : ItemClickPresenter<FollowAndThreadEntity> {
                // A null view is ignored because the shared-element transition needs the card's
                // image view.
                override fun onItemClick(view: View?, item: FollowAndThreadEntity) {
                    if (view == null) return
                    when (item.type) {
                        1 -> {
                            // Opens WorkDetailNewActivity with the image size and URL, animating
                            // shapeableImageView2 under the transition name "BigImage".
                            item.threadTypeEntity?.let { bean ->
                                val intent = Intent(mContext, WorkDetailNewActivity::class.java)
                                intent.putExtra("id", bean.thread.id)
                                intent.putExtra("userid", bean.thread.userId.toString())
                                intent.putExtra("commm", "1")
                                intent.putExtra("width", bean.w)
                                intent.putExtra("height", bean.h)
                                intent.putExtra("path_url", bean.imageUrl.get())
                                val compat =
                                    ActivityOptions.makeSceneTransitionAnimation(
                                        mContext,
                                        view.findViewById(R.id.shapeableImageView2),
                                        "BigImage"
                                    )
                                mContext.startActivity(intent, compat.toBundle())
                            }
                        }

                        // Does nothing until loadHeader has set a non-empty title, since the name
                        // is passed as an extra.
                        2 -> {
                            val s = title.get()
                            if (!s.isNullOrEmpty()) {
                                val context = this@TagDetailVM.context
                                val intent = Intent(context, TagThreadListActivity::class.java)
                                intent.putExtra("com_device_name", s)
                                intent.putExtra("com_device_id", this@TagDetailVM.id)
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            })

        }

    /**
     * The first call goes through the header chain, and that chain calls super.firstLoading itself
     * at its end. Later calls reload only the comments. If the thread strip came back empty,
     * listHeader stays empty, so each refresh reloads the header again.
     */
    override fun firstLoading(isAnim: Boolean) {
        if (listHeader.size == 0) {
            loadHeader()
        } else {
            super.firstLoading(isAnim)
        }
    }

    /**
     * Reads the reply list of post id: element 0 becomes the pinned top comment, and elements 1
     * and 2 become pinned replies. call runs after success, after an empty body and after an error
     * alike, so first loading always goes on.
     */
    private fun loadTopZComment(id: String, call: () -> Unit) {
        if (listFirst.size > 0) {
            call()
            return
        }
        val observable: Observable<Response<List<PostType>>> =
            ApiClient.getInstance().jsonApiService.getPostReply(id)
        setData(
            observable, { response ->
                response?.body()?.let { list ->
                    list.firstOrNull()?.let { zcomment ->
                        val entity = PostTypeEntity(zcomment)
                        listFilterType1.add(zcomment.id)
                        listFirst.add(CommunityEntity(1, entity, null, false))
                        // Counts the replies copied so far; the last iteration compares it to the
                        // top comment's replyCount.
                        var count = 0
                        list.run {
                            // Takes at most two replies. With a response of two elements only one
                            // reply is pinned, and with one element none is.
                            listOfNotNull(getOrNull(1), getOrNull(2))
                        }.forEach {
                            // Copies the reply from PostType into a CommentType so it can be shown
                            // as a type 2 row.
                            val bean = CommentType()
                            count++
                            bean.id = it.id
                            postId = it.commentPostId
                            bean.document = it.document
                            bean.user = it.user
                            bean.commentUser = it.commentUser
                            bean.liked = it.liked
                            bean.createdAt = it.createdAt
                            bean.likeCount = it.likeCount
                            bean.content = it.content
                            bean.userMention = it.userMention
                            bean.replyCount = it.replyCount
                            listFilterType2.add(bean.id)
                            // Links the reply to the pinned post's id, which is the same id
                            // loadMoreReply and deleteComment use to find the parent post.
                            val bean1 = CommentTypeEntity(bean, entity.bean.id)
                            listFirst.add(CommunityEntity(2, null, bean1, false))
                            // Lowers the reply's own replyCount by one from the server value.
                            bean1.replyCount.set(it.replyCount - 1)
                            // Clears every pinned row's status to -1, which gives no label, so
                            // that only the reply set just below carries the expand or fold label.
                            listFirst.forEach { c ->
                                c.postity?.hadMoreStatus?.set(-1)
                                c.commuity?.hadMoreStatus?.set(-1)
                            }
                            // 3 when all replies of the top comment are already shown
                            bean1.hadMoreStatus.set(if (zcomment.replyCount != count) 1 else 3)
                        }
                    }
                }
                // Runs even when the body is null, so a missing top comment does not stop the
                // comment paging.
                call()
            }, null, null, false,
            {
                // Error path: paging still starts, without pinned rows.
                call()
            }
        )
    }

    /**
     * Only a response with at least one device starts loadHeaderlist and fills the title and
     * score. An empty body leaves the chain stopped with no status change. On error, an empty list
     * combined with status 0 or 8 shows the network error with typeString 2, and anything else is
     * marked as loaded.
     */
    private fun loadHeader() {
        val observable: Observable<Response<List<DeviceType>>> =
            ApiClient.getInstance().jsonApiService.getDeviceDetail(id)
        setData(observable, { response ->
            response?.body()?.let {
                val model = it.firstOrNull()
                model?.let {
                    loadHeaderlist()
                    title.set(it.name)
                    score.set(it.score)
                }
            }
        }, null, null, false,
            {
                if (list.size == 0) {
                    if (status.get() == 0 || status.get() == 8) {
                        setLoadNetError()
                        typeString.set(2)
                    } else {
                        setLoadSuccess()
                    }
                } else {
                    setLoadSuccess()
                }
            }
        )
    }

    /**
     * Requests page 1 with six threads sorted newest first by "-createdAt", including first-post
     * images and likes.
     */
    private fun loadHeaderlist() {
        val observable: Observable<Response<List<ThreadType>>> =
            ApiClient.getInstance().jsonApiService.getThreadListDevices(
                1,
                6,
                "firstPost.images,firstPost.likedUsers,favoriteState",
                id,
                "2",
                32,
                "-createdAt"
            )
        setData(observable, { response ->
            response?.body()?.let {
                // Replaces the strip wholesale, so a repeated header load does not duplicate
                // cards.
                listHeader.clear()
                listHeader.addAll(it.map { b ->
                    FollowAndThreadEntity(
                        null, ThreadTypeEntity(b),
                        1
                    )
                })
                if (listHeader.size > 0)
                    listHeader.add(FollowAndThreadEntity(null, null, 2))
                // Pins the top comment first when postId is set, then starts comment paging.
                // Otherwise paging starts at once.
                postId?.let {
                    loadTopZComment(it) {
                        super.firstLoading(false)
                    }
                } ?: kotlin.run {
                    super.firstLoading(false)
                }
            }
        }, null, null, false,
            {
                // Error handling matches loadHeader, so a failed thread request still ends in
                // either the error or the loaded state.
                if (list.size == 0) {
                    if (status.get() == 0 || status.get() == 8) {
                        setLoadNetError()
                        typeString.set(2)
                    } else {
                        setLoadSuccess()
                    }
                } else {
                    setLoadSuccess()
                }
            }
        )
    }

    /**
     * User ids that go with the @-mention search, seeded with the current user's id. It is the
     * same instance given to repository, and replyItem and the dialog's remove callback change
     * this list in place rather than replacing it.
     */
    val listAt = arrayListOf<String>().apply {
        AppApplication.getInstance().user_2?.run {
            add(id)
        }
    }
    val repository = PageKeySubAtSoureRepository(
        ApiClient.getInstance().jsonCorService,
        listAt
    )
    /**
     * Null while no reply dialog is searching. An empty string is posted for a bare @.
     */
    val searchTxt = MutableLiveData<String?>(null)

    /**
     * flatMapLatest drops the running search whenever new text arrives, and cachedIn keeps the
     * paged results alive in viewModelScope across collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    var trendingList: Flow<PagingData<UserType>> = searchTxt.asFlow()
        .flatMapLatest { repository.postsOfSubreddit(it) }
        .cachedIn(viewModelScope)


    /**
     * Dispatches on the id of the tapped child view, not on the row type.
     */
    override fun onItemClick(view: View?, item: CommunityEntity) {
        if (view == null) return
        when (view.id) {
            R.id.iv_u1, R.id.iv_u2, R.id.iv_u3 -> {
                // Maps the three thumbnails to image positions 0, 1 and 2.
                val i = when (view.id) {
                    R.id.iv_u1 -> 0
                    R.id.iv_u2 -> 1
                    R.id.iv_u3 -> 2
                    else -> -1
                }

                // Kept so the viewer's position callback can take the matching thumbnail from the
                // same FlexboxLayout as the source view for its closing animation.
                val flv = view.parent as FlexboxLayout
                val list: MutableList<String> = mutableListOf()
                // Collects the full-size detailUrl of each image stored under the post's document
                // key, in order, so the viewer's position i matches the tapped thumbnail.
                item.postity!!.bean.images?.get(
                    item.postity!!.bean.document
                )?.forEach {
                    list.add(it.detailUrl)
                }

                // Opens the viewer at position i with 10dp image corners on a fixed dark
                // background, using Glide and empty_pic as the placeholder.
                XPopuptwo.Builder(context)
                    .asImageViewer(
                        view as ImageView,
                        i,
                        list,
                        false,
                        true,
                        -1,
                        -1,
                        ConvertUtils.dp2px(10f),
                        false,
                        Color.rgb(32, 36, 46),
                        { popupView, a ->
                            popupView.updateSrcView(flv.get(a) as ImageView)
                        },
                        SmartGlideImageLoader(true, R.drawable.empty_pic),
                        null
                    ).show()
            }

            // Takes the author from the post for type 1 rows and from the comment otherwise,
            // falling back to "-1" when either is missing.
            R.id.iv_head_portrait -> {
                val userId = (if (item.type == 1) {
                    item.postity?.bean?.user?.get()?.id
                } else {
                    item.commuity?.bean?.user?.get()?.id
                }) ?: "-1"
                mContext.run {
                    startActivity(
                        Intent(
                            mContext,
                            OthersHomePageActivity::class.java
                        ).apply { putExtra("id", userId) })
                }
            }

            // Replying requires a login. Both a null and an empty token send the user to the login
            // screen.
            R.id.reply_ytv, R.id.tv_comment_content, R.id.iv_comment_content -> {

                if (PreferenceHelper.getToken() == null) {
                    StatusLogic.gotoLoginAc(mContext)
                    return
                }
                val token = PreferenceHelper.getToken()
                if (token.isEmpty()) {
                    StatusLogic.gotoLoginAc(mContext)
                    return
                }
                selectCommentItem = item
                // Marks the row with keyboard 1 while the choice is pending. replyItem and
                // deleteComment move it to 2.
                item.keyboard.set(1)
                // Only a type 2 comment written by the current user gets the reply/delete menu.
                // Other comments and all type 1 posts open the reply dialog directly.
                if (item.type == 2) {
                    if (item.commuity?.userType?.id == PreferenceHelper.getUserId()) {
                        // own comment: offer reply or delete
                        val builder = XPopuptwo.Builder(context)
                            .isViewMode(false)
                            .isDarkTheme(UiUtils.isDarkMode(context))
                            .popupType(PopupType.Center)
                            .borderRadius(context.resources.getDimension(R.dimen.b_dp_12))
                        // The menu header is a fixed prefix followed by the comment text; it has
                        // two choices, reply and delete, with delete in its own colour.
                        val popupView = BottomListWithHeaderPopupView(context, 0, 0)
                            .setStringData(
                                SpannableStringBuilder(context.getString(R.string.com_your_comment_with))
                                    .append(item.commuity?.content as SpannableStringBuilder),
                                arrayOf(
                                    context.getString(R.string.com_post_reply),
                                    context.getString(R.string.com_delete)
                                ),
                                intArrayOf(R.color.com_text_level_1, R.color.com_cef1235),
                                null
                            )
                            .setOnSelectListener(OnSelectListener { position, _ ->
                                when (position) {
                                    0 -> replyItem(item, view.parent as View)
                                    1 -> deleteComment(item)
                                }
                            })
                        // Clears the mark only if no option moved it to 2, so choosing an option
                        // does not undo the state that option set.
                        popupView.beforeDissmiss = {
                            if (item.keyboard.get() == 1) item.keyboard.set(0)
                        }
                        builder.asCustom(popupView).show()
                    } else {
                        replyItem(item, view.parent as View)
                    }
                } else {
                    replyItem(item, view.parent as View)
                }
            }

            // Liking also requires a non-null, non-empty token.
            R.id.myCheckBox -> {
                if (PreferenceHelper.getToken() == null) {
                    StatusLogic.gotoLoginAc(mContext)
                    return
                }
                val token = PreferenceHelper.getToken()
                if (token.isEmpty()) {
                    StatusLogic.gotoLoginAc(mContext)
                    return
                }
                when (item.type) {
                    1 -> {
                        // The request asks for the opposite of bean.liked, and the checkbox shows
                        // that new state at once while the count waits for the server. Success
                        // overwrites both with the returned post. Failure flips the checkbox back
                        // and restores the stored count.
                        val bean = BaseRequest<BaseData<PostIsLikeModel>>()
                        val data = BaseData<PostIsLikeModel>()
                        item.postity?.let {
                            val attributes = PostIsLikeModel()
                            data.id = it.bean.id
                            attributes.setLiked(!it.bean.liked)
                            // Resets the display to the stored bean state before the optimistic
                            // change, so a display state left over from an earlier tap does not
                            // carry over.
                            it.favoriteChecked.set(it.bean.liked)
                            it.likeCount.set(it.bean.likeCount)
                            data.attributes = attributes
                            bean.data = data
                            it.favoriteChecked.set(attributes.liked)
                            giveLike2(data.id, bean, { post: PostType ->
                                it.bean.liked = post.liked
                                it.bean.likeCount = post.likeCount
                                it.favoriteChecked.set(post.liked)
                                it.likeCount.set(post.likeCount)
                            }, {
                                it.favoriteChecked.set(!it.favoriteChecked.get())
                                it.likeCount.set(it.bean.likeCount)
                            })
                        }
                    }

                    else -> {
                        // Same optimistic toggle as for posts, applied to a comment row's own
                        // fields.
                        val bean = BaseRequest<BaseData<PostIsLikeModel>>()
                        val data = BaseData<PostIsLikeModel>()
                        item.commuity?.let {
                            val attributes = PostIsLikeModel()
                            data.id = it.bean.id
                            attributes.setLiked(!it.bean.liked)
                            it.favoriteChecked.set(it.bean.liked)
                            it.likeCount.set(it.bean.likeCount)
                            data.attributes = attributes
                            bean.data = data
                            it.favoriteChecked.set(attributes.liked)
                            giveLike2(data.id, bean, { post: PostType ->
                                it.bean.liked = post.liked
                                it.bean.likeCount = post.likeCount
                                it.favoriteChecked.set(post.liked)
                                it.likeCount.set(post.likeCount)
                            }, {
                                it.favoriteChecked.set(!it.favoriteChecked.get())
                                it.likeCount.set(it.bean.likeCount)
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards to CommunityApi.givelike with this model as the first argument. Callers use it for
     * like toggles.
     */
    private fun giveLike2(
        id: String,
        bean: BaseRequest<BaseData<PostIsLikeModel>>,
        call: (PostType) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        CommunityApi.givelike(
            this,
            id,
            bean,
            call,
            failedAction
        )
    }

    /**
     * Identical to giveLike2 except for the trailing true passed to CommunityApi.givelike;
     * deleteComment uses it for delete requests.
     */
    private fun giveLike2AndDelete(
        id: String,
        bean: BaseRequest<BaseData<PostIsLikeModel>>,
        call: (PostType) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        CommunityApi.givelike(
            this,
            id,
            bean,
            call,
            failedAction,
            true
        )
    }



    /**
     * Loads one page of pageNum comments for the device, newest first, including users, reply
     * users and images.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        val observable: Observable<Response<List<PostType>?>> =
            ApiClient.getInstance().jsonApiService.getPostDevicesNEWList(
                page, pageNum,
                "user,commentUser,replyUser,images",
                id, "no",
                "-createdAt"

            )
        setData(
            observable,
            { t ->
                if (t.isSuccessful) {
                    // A status of 0 is moved to 7 for both status and statusFooter before rows are
                    // added.
                    if (status.get() == 0) {
                        status.set(7)
                        statusFooter.set(7)
                    }
                    t.body()?.let { l ->
                        if (page == 1) {
                            if (commentCount.get() == 0) {
                                commentCount.set(l.size)
                            }
                            if (l.size == 0) {
                                setNoMoreData()
                            } else {
                                setLoadSuccess()
                                this.list.clear()
                                this.list.addAll(listFirst)
                                l.filter {
                                    !listFilterType1.contains(it.id)
                                }.forEach { bean ->
                                    val bean1 = PostTypeEntity(bean)
                                    this@TagDetailVM.list.add(
                                        CommunityEntity(
                                            1,
                                            bean1,
                                            null,
                                            false
                                        )
                                    )
                                }
                                // For example, with pageNum 10 a first page of 7 rows ends paging,
                                // while exactly 10 rows keeps it open.
                                if (l.size < pageNum) {
                                    setNoMoreData()
                                } else {
                                    setLoadSuccess()
                                    cb(page)
                                }
                            }
                        } else {
                            // Later pages are appended using the same pinned-id filter as page 1.
                            l.filter {
                                !listFilterType1.contains(it.id)
                            }.forEach { bean ->
                                val bean1 = PostTypeEntity(bean)
                                list.add(CommunityEntity(1, bean1, null, false))
                            }
                            setLoadSuccess()
                            if (l.size < pageNum) {
                                setNoMoreData()
                            }
                        }
                        cb(page)
                    }
                }
            }, null, null, false,
            {
                // Any request error goes through setNetErrAllNomal.
                setNetErrAllNomal()
            }
        )
    }

    /**
     * Marks the row with keyboard 2, stores its on-screen rectangle in the activity's
     * selectedItemRect, and opens the activity's bottom reply dialog.
     */
    private fun replyItem(it: CommunityEntity, view: View) {
        it.keyboard.set(2)

        keyboard.set(true)
        view.getGlobalVisibleRect(mContext.selectedItemRect)
        val dialog =
            EditAndSendAtDialog(mContext, mContext)

        mContext.textBottomPopup = dialog

        // Each new dialog resets the mention list to the current user's id alone.
        listAt.clear()
        AppApplication.getInstance().user_2?.run {
            listAt.add(id)
        }
        // Mention suggestions are shown through the activity's adapter.
        dialog.binding.rec.adapter = mContext.adapter

        // Only type 1 rows have a postity, so replies to comments get a hint without a name.
        var username = it.postity?.username?.get() ?: ""
        // shorten long user names so the hint fits
        val textPaint = Paint()
        textPaint.textSize = context.resources.getDimension(R.dimen.b_sp_14);
        val limit = context.resources.getDimension(R.dimen.b_dp_120)
        // Measures the name at the 14sp text size against a 120dp width. When it does not fit, it
        // keeps three characters fewer than breakText says will fit and appends "...": if 20
        // characters fit, 17 are kept.
        if (!(textPaint.measureText(username) < limit)) {
            username = username.substring(
                0,
                textPaint.breakText(username, 0, username.length, true, limit, null) - 3
            ).plus("...")
        }
        dialog.binding.edtSendMsg.hint = mContext.getString(R.string.com_post_huifu).plus(" ")
            .plus(username)
        dialog.show()

        // Drops the tag carried by the callback argument from listAt, so removed mentions leave
        // the search context.
        dialog.callRemove = {
            listAt.remove(it.tag)
        }
        // While typing an @-mention, the text is posted to searchTxt, which restarts trendingList,
        // and searchStatus is moved to 1 unless it is already 2. Outside a mention, searchStatus
        // returns to 0.
        dialog.atCall = { at: Int, s: Int, str: String?, isAt: Boolean ->
            if (isAt) {
                searchDispose?.dispose()
                if (dialog.searchStatus.get() != 2) {
                    dialog.searchStatus.set(1)
                }
                if (str.isNullOrEmpty()) {
                    searchTxt.postValue("")
                } else {
                    searchTxt.postValue(str)
                }
            } else {
                if (dialog.searchStatus.get() != 0)
                    dialog.searchStatus.set(0)
            }
        }
        // Posting null on dismiss makes trendingList switch to a search for null, replacing the
        // dialog's last query.
        dialog.setOnDismissListener {
            searchTxt.postValue(null)
        }

        // After sending, the row's keyboard mark is cleared and the dialog closed.
        dialog.callBack = { _, _ ->
            it.keyboard.set(0)
            dialog.dismiss()
        }

    }


    /**
     * Asks for confirmation, then sends a deleted=true request through giveLike2AndDelete.
     * Deleting a type 1 post has empty callbacks and leaves the list unchanged. Deleting a type 2
     * comment removes it locally on success and updates the row that carries the reply-count
     * label.
     */
    private fun deleteComment(bean: CommunityEntity) {
        bean.keyboard.set(2)

        XPopuptwo.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                context.getString(R.string.com_delete_comment_alert), context.getString(
                    R.string.com_cancel
                ), context.getString(R.string.com_delete),
                {
                    when (bean.type) {
                        1 -> {
                            bean.postity?.let {
                                val bean1 = BaseRequest<BaseData<PostIsLikeModel>>()
                                val data = BaseData<PostIsLikeModel>()
                                val attributes = PostIsLikeModel()
                                data.id = it.bean.id
                                attributes.deleted = true
                                data.attributes = attributes
                                bean1.data = data
                                giveLike2AndDelete(
                                    data.id, bean1,
                                    {},
                                    {}
                                )
                            }

                        }

                        2 -> {
                            bean.commuity?.let {
                                val bean1 = BaseRequest<BaseData<PostIsLikeModel>>()
                                val data = BaseData<PostIsLikeModel>()
                                val attributes = PostIsLikeModel()
                                data.id = it.bean.id
                                attributes.deleted = true
                                data.attributes = attributes
                                bean1.data = data
                                giveLike2AndDelete(
                                    data.id, bean1,
                                    {
                                        // size starts at 1 and counts rows that share the deleted
                                        // comment's replayId, and drops by one for each row that
                                        // replies to the deleted comment. size2 is set to the last
                                        // list index only when the scan stops early; otherwise it
                                        // stays 0.
                                        var remove: CommunityEntity? = null
                                        var size = 1
                                        var index = 0
                                        var b = false
                                        var size1 = 0
                                        var size2 = 0
                                        var rep = 0
                                        run loop@{
                                            // The scan finds the owning post (a type 1 row whose
                                            // id equals the comment's commentPostId) and then
                                            // walks its reply rows. It stops at the next type 1
                                            // row, or at a type 2 row met before the owner.
                                            list.forEachIndexed { i, r ->
                                                when (r.type) {
                                                    1 -> {
                                                        if (r.postity?.bean?.id == bean.commuity?.bean?.commentPostId?.toString()) {
                                                            b = true
                                                            size1 = i
                                                        } else {
                                                            if (b) {
                                                                size2 = list.size - 1
                                                                return@loop
                                                            }
                                                        }

                                                    }

                                                    2 -> {
                                                        if (b) {
                                                            // A sibling that is the deleted comment itself
                                                            // becomes remove, with index pointing at the owner's
                                                            // position.
                                                            if (r.commuity?.replayId == bean.commuity?.replayId) {
                                                                if (r.commuity?.bean?.id == bean.commuity?.bean?.id) {
                                                                    index = size1
                                                                    remove = r
                                                                    rep = remove!!.commuity?.hadMoreStatus!!.get()
                                                                }
                                                                size++
                                                            } else
                                                                if (r.commuity?.replayId == bean.commuity?.bean?.id) {
                                                                    index = i
                                                                    remove = r
                                                                    rep = remove!!.commuity?.hadMoreStatus!!.get()
                                                                    size--
                                                                }
                                                        } else {
                                                            size2 = list.size - 1
                                                            return@loop
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The deleted row is taken out before any descendants are
                                        // collected.
                                        list.remove(bean)
                                        val removeList = mutableListOf<CommunityEntity>()
                                        // Descendants are gathered only when the matched row's
                                        // status is neither 0 nor -1. A null remove also passes,
                                        // because null is unequal to both values.
                                        if (remove?.commuity?.hadMoreStatus?.get() != 0 && remove?.commuity?.hadMoreStatus?.get() != -1) {
                                            removeAndChild(bean, removeList, index, minOf(size2, list.size - 1))
                                        }
                                        list.removeAll(removeList)
                                        // A row still in status 0 whose replyCount differs from
                                        // the counted size gets status 1. Otherwise it falls to 0
                                        // unless it is at -1.
                                        if (rep == 0 && remove?.commuity?.bean?.replyCount != size) {
                                            remove?.commuity?.hadMoreStatus?.set(1)
                                        } else if (remove?.commuity?.hadMoreStatus?.get() != -1)
                                            remove?.commuity?.hadMoreStatus?.set(0)
                                        // For example, when size is 3 the stored replyCount
                                        // becomes 2, and when size is 0 it is clamped to 0 rather
                                        // than -1.
                                        var size3 = size - 1
                                        if (size3 < 0) {
                                            size3 = 0
                                        }
                                        remove?.commuity?.replyCount?.set(size3)
                                    },
                                    {}
                                )
                            }

                        }
                    }
                },
                {
                },
                false,
                R.layout.dialog_common_two_btn
            ).apply {
                // Clears the row's keyboard mark however the dialog closes.
                this.beforeDissmiss={
                    bean.keyboard.set(0)
                }
                // Rounds the dialog with 15dp corners and picks the background colour from the
                // current dark-mode setting.
                callRadius = {
                    setRadius(
                        resources.getDimension(R.dimen.dp_15),
                        if (UiUtils.isDarkMode(context))
                            R.color.com_main_bg_night
                        else R.color.com_main_bg
                    )
                }
                show()
            }
    }

    // collects the replies (and their replies) of bean found between index and size
    private fun removeAndChild(
        bean: CommunityEntity,
        removeList: MutableList<CommunityEntity>,
        index: Int,
        size: Int
    ) {
        // An empty range returns at once, for example when index and size are both 0.
        if (index == size) {
            return
        }
        // Scans rows index+1 through size inclusive: with index 2 and size 5, rows 3, 4 and 5 are
        // checked. Each row whose commentPostId equals bean's comment id, read as an Int, is
        // recorded with its position, and its own replies are then searched from there.
        for (i in index + 1 until size + 1) {
            val data = list[i]
            val commuity = data.commuity
            if (commuity != null && commuity.bean.commentPostId?.toIntOrNull() == bean.commuity?.bean?.id?.toIntOrNull()) {
                data.index = i
                removeList.add(data)
                removeAndChild(data, removeList, i, size)
            }
        }
    }

    /**
     * Status 3 means fold. A type 2 row in that state removes the replies shown above it, while a
     * type 1 row in status 3 does nothing here. Any other status asks loadMoreReply for more.
     */
    fun loadMore(it: CommunityEntity) {
        val status = when (it.type) {
            1 -> it.postity!!.hadMoreStatus.get()
            2 -> it.commuity!!.hadMoreStatus.get()
            else -> -1
        }
        if (status == 3) {
            // fold: remove the shown replies up to the owning post
            if (it.type == 2) {
                // The list size before removal; subtracting the size after removal gives the
                // number of rows folded away.
                val size = list.size
                var index = list.indexOf(it)
                if (index >= 0)
                    // Walks backward from the tapped row, deleting each type 2 row until it
                    // reaches the owning post. For example, with the post at 4 and the tapped row
                    // at 7, rows 7, 6 and 5 are removed, and the post gets status 1 with a
                    // replyCount of 3.
                    do {
                        val data = list[index--]
                        if (data.type != 2) {
                            val size1 = list.size
                            data.postity!!.hadMoreStatus.set(1)
                            data.postity!!.replyCount.set(size - size1)
                            // Folding the pinned post forgets the pinned reply ids, so the next
                            // expansion can show those replies again.
                            if (listFilterType1.contains(data.postity!!.bean.id)) {
                                listFilterType2.clear()
                            }
                            break
                        } else {
                            list.removeAt(index + 1)
                        }
                    } while (index >= 0)
            }

        } else {

            loadMoreReply(it)
        }
    }

    /**
     * Label for a post row: status 1 shows the singular text for one reply or the counted text
     * otherwise, for example a=3 formats the number 3 into com_expand_for_num_more. Status 2 is
     * loading, 3 is fold and 4 is retry after failure, and any other value gives an empty label.
     */
    fun getMoreStringLeve1(stats: Int, a: Int): String {
        return when (stats) {
            1 -> {
                if (a == 1) {
                    mContext.getString(R.string.com_expand_for_one_more)
                } else
                    String.format(mContext.getString(R.string.com_expand_for_num_more), a)
            }
            2 -> mContext.getString(R.string.com_loading)
            3 -> mContext.getString(R.string.com_flod)
            4 -> mContext.getString(R.string.com_request_failed_retry)
            else -> {
                ""
            }
        }
    }

    /**
     * Same status-to-label mapping for comment rows, without a reply count.
     */
    fun getMoreString(stats: Int): String {
        return when (stats) {
            1 -> context.getString(R.string.com_expand_for_more)
            2 -> context.getString(R.string.com_loading)
            3 -> context.getString(R.string.com_flod)
            4 -> context.getString(R.string.com_request_failed_retry)
            else -> {
                ""
            }
        }
    }


    /**
     * Runs only from status 1 or 4. Moving to 2 first blocks repeated taps while the request is in
     * flight, and a failure turns 2 into 4 so the retry label appears. On success new reply rows
     * are inserted right after the tapped row.
     */
    private fun loadMoreReply(itemBean: CommunityEntity) {
        when (itemBean.type) {
            1 -> {
                itemBean.postity?.let { item ->
                    if (item.hadMoreStatus.get() == 1 || item.hadMoreStatus.get() == 4) {
                        item.hadMoreStatus.set(2)

                        CommunityApi.loadDevicesMoreReply(
                            this,
                            item.page, id, item.bean.id,
                            {
                                val index = list.indexOf(itemBean)
                                val listN = mutableListOf<CommunityEntity>()
                                // Replies the server returns are skipped when they are pinned or
                                // already shown as a locally created row (iscreate) under the same
                                // post.
                                list.filter { c ->
                                    c.type == 2 && c.iscreate && c.commuity!!.replayId == item.bean.id
                                }
                                    .run {
                                        it.filter { !listFilterType2.contains(it.id) }
                                            .filter { i -> this.find { it.commuity?.bean?.id == i.id } == null }
                                    }
                                    .forEach { word ->
                                        val bean1 = CommentTypeEntity(word, item.bean.id)
                                        listN.add(
                                            CommunityEntity(2, null, bean1, false)
                                        )
                                    }

                                // Fewer than 10 results is taken as the last page. The last new
                                // row then carries fold (3), or the post itself does when nothing
                                // new arrived. A full page gives the last new row status 1 and the
                                // next page number. In both cases the post's status becomes -1 so
                                // only one row shows a label.
                                if (it.size < 10) {
                                    if (listN.size == 0) {
                                        item.hadMoreStatus.set(3)
                                    } else {
                                        listN.last().commuity?.run {
                                            page = item.page + 1
                                            hadMoreStatus.set(3)
                                            item.hadMoreStatus.set(-1)
                                        }
                                    }
                                } else {
                                    listN.last().commuity?.run {
                                        page = item.page + 1
                                        hadMoreStatus.set(1)
                                        item.hadMoreStatus.set(-1)
                                    }
                                }

                                // New rows go directly below the tapped row, before any rows
                                // already under it.
                                list.addAll(index + 1, listN)
                            },
                            {
                                // Only a request that is still loading is marked failed; any other
                                // status is left as it is.
                                itemBean.postity!!.hadMoreStatus.set(
                                    when (itemBean.postity!!.hadMoreStatus.get()) {
                                        2 -> 4
                                        else -> itemBean.postity!!.hadMoreStatus.get()
                                    }
                                )
                            }
                        )
                    }
                }
            }

            // A comment row continues paging for its parent post, found through replayId, starting
            // from the page stored on that row.
            2 -> {
                itemBean.commuity?.let { item ->
                    if (item.hadMoreStatus.get() == 1 || item.hadMoreStatus.get() == 4) {
                        item.hadMoreStatus.set(2)
                        CommunityApi.loadDevicesMoreReply(
                            this,
                            item.page, id, item.replayId,
                            {
                                val index = list.indexOf(itemBean)
                                val listN = mutableListOf<CommunityEntity>()

                                list.filter { c ->
                                    c.type == 2 && c.iscreate && c.commuity!!.replayId == item.replayId
                                }
                                    .run {
                                        it.filter { !listFilterType2.contains(it.id) }
                                            .filter { i -> find { f -> i.id == f.commuity?.bean?.id } == null }
                                    }
                                    .forEach { word ->
                                        listN.add(
                                            CommunityEntity(
                                                2, null,
                                                CommentTypeEntity(word, item.replayId), false
                                            )
                                        )
                                    }
                                // A page with nothing new folds at this row.
                                if (it.size < 10) {
                                    if (listN.size == 0) {
                                        item.hadMoreStatus.set(3)
                                    } else if (listN.size != 0) {
                                        listN.last().commuity?.run {
                                            page = item.page + 1
                                            hadMoreStatus.set(3)
                                            item.hadMoreStatus.set(-1)
                                        }
                                    }
                                } else {
                                    listN.last().commuity?.run {
                                        page = item.page + 1
                                        hadMoreStatus.set(1)
                                        item.hadMoreStatus.set(-1)
                                    }
                                }
                                // When nothing was inserted the page number is advanced on this
                                // row, so the next tap asks for the following page instead of the
                                // same one.
                                if (listN.size == 0)
                                    item.page = item.page + 1

                                list.addAll(index + 1, listN)
                            },
                            {
                                itemBean.commuity!!.hadMoreStatus.set(
                                    when (itemBean.commuity!!.hadMoreStatus.get()) {
                                        2 -> 4
                                        else -> itemBean.commuity!!.hadMoreStatus.get()
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens CreateTagCommentActivity through the activity's postyLauncher with the device id and
     * current title. A null id does nothing.
     */
    fun createTagComment(id: String?){
        id?.let {
            mContext.postyLauncher.launch(Intent(
                context,
                CreateTagCommentActivity::class.java
            ).apply {
                putExtra("com_device_id", it)
                putExtra("com_device_name", title.get())
            })
        }
    }


}
