/*
 * Runs a tag detail screen: a header with the tag's name and score, a strip of recent threads, and
 * a paged list of posts and their nested replies, with likes, replies, deletes and @-mention
 * search. Loading is a fixed chain: firstLoading calls loadHeader, which calls loadHeaderlist,
 * which may call loadTopZComment, and only then runs the base list load that pages through
 * getPageData. `list` holds CommunityEntity rows: type 1 rows wrap a post in `postity`, type 2
 * rows wrap a reply in `commuity`. Replies are inserted right below their parent row, and each
 * row's hadMoreStatus drives the expand, loading, fold and retry label.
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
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
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.CreateCommentModel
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
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The activity is passed in as the context and is also used directly for its selectedItemRect,
 * adapter, postyLauncher and setTextBottomPopup members.
 */
class TagDetailNewVM(private val mContext: TagDetailActivity, rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseListModel<CommunityEntity>(mContext, rxLife) {
    /**
     * Batch size for both posts and replies. A batch shorter than this is treated as the last
     * page. getPageData also asks for 10 per page.
     */
    val pageNum = 10
    /**
     * Tag id sent with every request. It must be set before firstLoading runs.
     */
    var id: String? = null
    /**
     * When set before loading, a pinned post and its first replies are fetched ahead of the list.
     * loadTopZComment overwrites it with the commentPostId of each pinned reply.
     */
    var postId: String? = null

    /**
     * True until the header chain of the first load has finished.
     */
    var firstLoading = true
    var modeType = "1"
    /**
     * Pinned post plus up to two replies. Every page-1 load re-inserts these at the head of
     * `list`, and once the list is filled loadTopZComment returns at once.
     */
    val listFirst = ArrayList<CommunityEntity>()

    //本地列表已经有了
    val listFilterType1: ArrayList<String> = ArrayList<String>()
    /**
     * Ids of pinned replies. Reply batches skip these ids so the pinned replies are not shown
     * twice. loadMore clears it when the pinned post is folded.
     */
    val listFilterType2: ArrayList<String> = ArrayList<String>()

    val title: ObservableField<String> = ObservableField<String>("")
    val commentCount: ObservableInt by lazy { ObservableInt() }
    /**
     * Raw score from the tag detail. `process` holds the scaled value computed in loadHeader.
     */
    val score: ObservableDouble by lazy { ObservableDouble() }
    val process: ObservableInt by lazy { ObservableInt() }

    /**
     * Header rows: type 1 thread cards followed by one trailing type 2 row, which is only added
     * when there is at least one thread.
     */
    val listHeader = ObservableArrayList<FollowAndThreadEntity>()
    /**
     * Rows pick their layout from item.type: 1 for posts, 2 for replies. Clicks are routed to
     * onItemClick, and every row binds this view model as `vm`.
     */
    val adapter: MultiTypeAdapter<CommunityEntity> =
        MultiTypeAdapter(mContext, list, object : MultiTypeAdapter.MultiViewTyper<CommunityEntity> {
            override fun getViewType(item: CommunityEntity): Int = item.type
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
            setItemPresenter(this@TagDetailNewVM)
            setBindData { it.setVariable(BR.vm, this@TagDetailNewVM) }
        }

    /**
     * Header strip adapter. Its clicks are handled inline rather than by onItemClick.
     */
    val adapterHeader: MultiTypeAdapter<FollowAndThreadEntity> =
        MultiTypeAdapter(
            mContext, listHeader,
            object : MultiTypeAdapter.MultiViewTyper<FollowAndThreadEntity> {
                override fun getViewType(item: FollowAndThreadEntity): Int = item.type
            }
        ).apply {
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
                override fun onItemClick(v: View?, bean: FollowAndThreadEntity) {
                    v?.apply {
                        // A type 1 card opens the thread detail with a shared-element transition
                        // from its image. Its size and url are passed so the next screen can match
                        // the transition.
                        when (bean.type) {
                            1 -> {
                                val boj = bean.threadTypeEntity
                                if (boj != null) {
                                    val mIntent = Intent(mContext, WorkDetailNewActivity::class.java)
                                    mIntent.putExtra("id", boj.thread.id)
                                    mIntent.putExtra("userid", boj.thread.userId.toString())
                                    mIntent.putExtra("commm", "1")
                                    //Activity跳转动画
                                    mIntent.putExtra("width", boj.w)
                                    mIntent.putExtra("height", boj.h)
                                    mIntent.putExtra("path_url", boj.imageUrl.get())
                                    mContext.startActivity(
                                        mIntent,
                                        ActivityOptions.makeSceneTransitionAnimation(
                                            mContext,
                                            v.findViewById<View>(R.id.shapeableImageView2), "BigImage"
                                        ).toBundle()
                                    )
                                }
                            }
                            // The trailing type 2 row opens the full thread list for this tag. It
                            // does nothing while the title is still empty, that is, before the
                            // header has loaded.
                            2 -> {
                                var id = title.get()
                                if (!id.isNullOrEmpty()) {
                                    val vmContext = this@TagDetailNewVM.context
                                    vmContext.startActivity(
                                        Intent(
                                            vmContext,
                                            TagThreadListActivity::class.java
                                        ).apply {
                                            putExtra(
                                                "com_device_name",
                                                id
                                            )
                                            putExtra(
                                                "com_device_id",
                                                this@TagDetailNewVM.id
                                            )
                                        })
                                }
                            }
                            else -> {

                            }
                        }

                    }

                }
            })
        }

    /**
     * Ids of users mentioned in the reply being written, seeded with the signed-in user. The same
     * list object is handed to the repository and later cleared and refilled by replyItem.
     */
    val listAt = ArrayList<String>().apply {
        val user = AppApplication.getInstance().user_2
        if (user != null)
            add(user.id)
    }

    val repository = PageKeySubAtSoureRepository(ApiClient.getInstance().jsonCorService, listAt)

    /**
     * Starts as null and is reset to null when the reply dialog closes. Each new value restarts
     * `trendingList`.
     */
    val searchTxt: MutableLiveData<String?> = MutableLiveData(null)

    // user suggestions for @-mentions, reloaded whenever the search text changes
    var trendingList: Flow<PagingData<UserType>> =
        searchTxt.asFlow().flatMapLatest { repository.postsOfSubreddit(it) }
            .cachedIn(viewModelScope)

    /**
     * Disposed each time a new @-search starts.
     */
    var searchDispose: Disposable? = null

    /**
     * Row whose reply or delete actions were opened last.
     */
    var selectCommentItem: CommunityEntity? = null

    /**
     * The first call has no header rows, so it starts the header chain, which ends by calling
     * super.firstLoading itself. Later calls, such as refreshes, go straight to the list load.
     */
    override fun firstLoading(checkLogin: Boolean) {
        //加载头信息
        if (listHeader.size == 0)
            loadHeader()
        else
            super.firstLoading(checkLogin)
    }

    /**
     * Fetches replies for post `it`. The first result becomes the pinned post and the next two, if
     * present, become its replies. `call` runs on every path (already cached, success, empty body,
     * error), so the loading chain always goes on.
     */
    private fun loadTopZComment(it: String, call: () -> Unit) {
        if (listFirst.size > 0) {
            call()
            return
        }
        setData(
            ApiClient.getInstance().jsonApiService.getPostReply(it),
            { response ->
                val posts = response.body()
                posts?.firstOrNull()?.let { first ->
                    val item = PostTypeEntity(first)
                    listFilterType1.add(first.id)
                    listFirst.add(CommunityEntity(1, item))
                    // zi counts the replies attached so far. For example, if the post's replyCount
                    // is 2 and two replies come back, the second one reaches zi == 2 and is marked
                    // 3, so nothing more is offered; otherwise the mark is 1.
                    var zi = 0
                    listOfNotNull(
                        posts.getOrNull(1),
                        posts.getOrNull(2)
                    ).forEach {
                        zi++
                        val itme1 = CommentType().apply {
                            this.id = it.id
                            this@TagDetailNewVM.postId = it.commentPostId
                            this.document = it.document
                            this.user = it.user
                            this.commentUser = it.commentUser
                            this.liked = it.liked
                            this.createdAt = it.createdAt
                            this.likeCount = it.likeCount
                            this.content = it.content
                            this.userMention = it.userMention
                            this.replyCount = it.replyCount
                        }
                        listFilterType2.add(itme1.id)
                        val item2 = CommentTypeEntity(itme1, item.bean.id)
                        listFirst.add(CommunityEntity(2, null, item2))
                        // The shown count is one less than the server's count: 5 becomes 4.
                        item2.replyCount.set(it.replyCount.toInt() - 1)
                        // Every pinned row is reset to -1 before the new reply gets its status, so
                        // only the most recently added reply shows an expand or fold control.
                        listFirst.forEach {
                            it.postity?.hadMoreStatus?.set(-1)
                            it.commuity?.hadMoreStatus?.set(-1)
                        }
                        item2.hadMoreStatus.set(
                            if (first.replyCount != null && first.replyCount == zi) 3
                            else 1
                        )
                    }

                }
                call()
            },
            errFunc = { call() }
        )
    }


    /**
     * Loads the tag detail. Only the first element is used. If the body is empty, nothing more
     * happens and the list load never starts.
     */
    private fun loadHeader() {
        setData(
            ApiClient.getInstance().jsonApiService.getDeviceDetail(id),
            {
                it.body()?.firstOrNull()?.let {
                    loadHeaderlist()
                    title.set(it.name)
                    score.set(it.score.toDouble())
                    // Maps score to a 0–128 value: 0 gives 0, 5 gives 128, and anything else gives
                    // (score*24) truncated plus 4. For example, 2.5 gives 60+4 = 64 and 4.9 gives
                    // 117+4 = 121.
                    process.set(
                        if (it.score == 0.0) 0
                        else if (it.score == 5.0) 128
                        else (it.score.toDouble() * (24)).toInt() + 4
                    )
                }
            },
            errFunc = {
                if (list.size == 0) {
                    // With an empty list, any status other than 0 or 8 is treated as loaded.
                    // Otherwise the network error view is shown with typeString 2.
                    if (status.get() != 0 && status.get() != 8) {
                        setLoadSuccess()
                    } else {
                        setLoadNetError()
                        typeString.set(2)
                    }
                } else {
                    setLoadSuccess()
                }
            }
        )
    }

    /**
     * Loads page 1 of six threads for this tag, newest first, for the header strip. Only after it
     * succeeds does the post list load. On error the chain stops here.
     */
    private fun loadHeaderlist() {
        setData(
            ApiClient.getInstance().jsonApiService.getThreadListDevices(
                1,
                6,
                "firstPost.images,firstPost.likedUsers,favoriteState",
                id,
                "2",
                32,
                "-createdAt"
            ),
            {
                it.body()?.let {
                    // Cleared before refilling so a repeat load does not duplicate cards.
                    listHeader.clear()
                    val list = ArrayList<FollowAndThreadEntity>()
                    it.forEach {
                        list.add(
                            FollowAndThreadEntity(
                                threadTypeEntity = ThreadTypeEntity(it),
                                type = 1
                            )
                        )
                    }
                    listHeader.addAll(list)
                    if (listHeader.size > 0)
                        listHeader.add(
                            FollowAndThreadEntity(
                                type = 2
                            )
                        )
                    // The pinned post is fetched first so that listFirst is ready when getPageData
                    // merges it into page 1.
                    if (postId != null) {
                        loadTopZComment(postId!!) { super.firstLoading(false) }
                    } else
                        super.firstLoading(false)
                }
            },
            errFunc = {
                if (list.size == 0) {
                    // Same fallback as in loadHeader: an empty list with status 0 or 8 shows the
                    // network error view; otherwise loading is marked successful.
                    if (status.get() != 0 && status.get() != 8) {
                        setLoadSuccess()
                    } else {
                        setLoadNetError()
                        typeString.set(2)
                    }
                } else {
                    setLoadSuccess()
                }
            }
        )
    }

    /**
     * item和里面的view点击时间
     */
    override fun onItemClick(v: View?, entity: CommunityEntity) {
        // Inside this apply block `id` is the clicked View's id, not the tag id. The branches
        // dispatch on which child view was tapped.
        v?.apply {
            val vmContext = this@TagDetailNewVM.context
            if (id == R.id.iv_u1 || id == R.id.iv_u2 || id == R.id.iv_u3) {
                // Position of the tapped thumbnail among the three image views, used as the
                // viewer's start page.
                val index = when (id) {
                    R.id.iv_u1 -> 0
                    R.id.iv_u2 -> 1
                    R.id.iv_u3 -> 2
                    else -> -1
                }
                // The thumbnails' parent is cast to FlexboxLayout. As the viewer pages, it takes
                // the source view from this layout at the same position.
                val gridLayout = parent as FlexboxLayout
                val listData = ArrayList<String>()
                // Images are looked up in the post's image map under its `document` key, and their
                // detailUrl values are collected in order.
                entity.postity!!.bean.images?.get(entity.postity?.bean?.document)
                    ?.forEach { listData.add(it.detailUrl) }

                XPopuptwo.Builder(vmContext)
                    .asImageViewer(
                        this as ImageView, index,
                        listData,
                        false, true, -1, -1, ConvertUtils.dp2px(10.0f), false,
                        Color.rgb(32, 36, 46),
                        { popupView, position ->
                            // keep the viewer's source view in sync with the shown page
                            popupView.updateSrcView(gridLayout[position] as ImageView)
                        },
                        SmartGlideImageLoader(true, R.drawable.empty_pic),
                        null
                    ).show()
            } else if (id == R.id.iv_head_portrait) {
                // Post rows use the post's author and reply rows use the reply's author. A missing
                // id is sent as "-1".
                val user = when (entity.type) {
                    1 -> entity.postity?.bean?.user?.get()?.id
                    else -> entity.commuity?.bean?.user?.get()?.id
                }
                mContext.startActivity(Intent(mContext, OthersHomePageActivity::class.java).apply {
                    putExtra("id", user ?: "-1")
                })

            } else if (id == R.id.reply_ytv || id == R.id.tv_comment_content || id == R.id.iv_comment_content) {
                // The token is checked for both null and empty. Either one sends the user to login
                // and stops.
                if (PreferenceHelper.getToken() == null) {
                    StatusLogic.gotoLoginAc(mContext)
                    return
                }
                val token = PreferenceHelper.getToken()
                if (token.isEmpty()) {
                    StatusLogic.gotoLoginAc(mContext)
                    return
                }
                // keyboard 1 marks this row while its action sheet is open. replyItem and
                // deleteComment later set it to 2.
                selectCommentItem = entity
                entity.keyboard.set(1)
                if (entity.type == 2) {
                    val userId = entity.commuity?.userType?.id
                    // For the user's own reply, a sheet offers reply and delete. Other replies and
                    // all posts go straight to replyItem.
                    if (userId == PreferenceHelper.getUserId()) {
                        XPopuptwo.Builder(vmContext)
                            .isViewMode(false)
                            .isDarkTheme(UiUtils.isDarkMode(vmContext))
                            .popupType(PopupType.Center)
                            .borderRadius(vmContext.resources.getDimension(R.dimen.b_dp_12))
                            .asCustom(
                                BottomListWithHeaderPopupView(vmContext, 0, 0)
                                    .setStringData(
                                        SpannableStringBuilder(vmContext.getString(R.string.com_your_comment_with)).append(
                                            entity.commuity?.content as SpannableStringBuilder
                                        ),
                                        arrayOf(
                                            vmContext.getString(R.string.com_post_reply),
                                            vmContext.getString(R.string.com_delete)
                                        ),
                                        intArrayOf(
                                            R.color.com_text_level_1,
                                            R.color.com_cef1235
                                        ), null
                                    )
                                    .setOnSelectListener(object : OnSelectListener {
                                        override fun onSelect(position: Int, text: String?) {
                                            // Positions follow the order of the string array: 0 is
                                            // reply, 1 is delete.
                                            when (position) {
                                                0 -> {
                                                    replyItem(entity, parent as View)
                                                }

                                                1 -> {
                                                    deleteComment(entity)
                                                }

                                                else -> {}
                                            }
                                        }
                                    }).apply {
                                        // Clears the mark only if it is still 1, so a reply or
                                        // delete that has already set 2 is not undone.
                                        beforeDissmiss = {
                                            if (entity.keyboard.get() == 1) {
                                                entity.keyboard.set(0)
                                            }
                                        }
                                    })
                            .show()
                    } else {
                        replyItem(entity, parent as View)
                    }
                } else {
                    replyItem(entity, parent as View)
                }

            } else {
                // The like toggle applies optimistically. The checkbox shows the new state before
                // the request; success copies it into bean.liked, and failure restores bean.liked.
                if (id == R.id.myCheckBox) {
                    if (PreferenceHelper.getToken() == null) {
                        StatusLogic.gotoLoginAc(mContext)
                        return
                    }
                    val token = PreferenceHelper.getToken()
                    if (token.isEmpty()) {
                        StatusLogic.gotoLoginAc(mContext)
                        return
                    }
                    if (entity.type == 1) {
                        entity.postity?.let {
                            val data = BaseRequest<BaseData<PostIsLikeModel>>()
                            val dataChild = BaseData<PostIsLikeModel>()
                            val attributes = PostIsLikeModel()
                            dataChild.id = it.bean.id
                            attributes.liked = !it.bean.liked
                            // This line is overwritten at the end with the requested value, so it
                            // only matters if something observes the brief change.
                            it.favoriteChecked.set(it.bean.liked)
                            it.likeCount.set(it.bean.likeCount.toInt())
                            dataChild.attributes = attributes
                            data.data = dataChild
                            it.favoriteChecked.set(attributes.liked)
                            giveLike2(dataChild.id, data, { _ ->
                                it.bean.liked = it.favoriteChecked.get()
                            }, {
                                it.favoriteChecked.set(it.bean.liked)
                            })
                        }
                    } else {
                        // Same optimistic toggle for a reply row, using the reply's own id.
                        entity.commuity?.let {
                            val data = BaseRequest<BaseData<PostIsLikeModel>>()
                            val dataChild = BaseData<PostIsLikeModel>()
                            val attributes = PostIsLikeModel()
                            dataChild.id = it.bean.id
                            attributes.liked = !it.bean.liked
                            it.favoriteChecked.set(it.bean.liked)
                            it.likeCount.set(it.bean.likeCount.toInt())
                            dataChild.attributes = attributes
                            data.data = dataChild
                            it.favoriteChecked.set(attributes.liked)
                            giveLike2(dataChild.id, data, { _ ->
                                it.bean.liked = it.favoriteChecked.get()
                            }, {
                                it.favoriteChecked.set(it.bean.liked)
                            })

                        }
                    }

                }
            }
        }
    }

    /**
     * Asks for confirmation, then sends `deleted = true` through the like endpoint with its extra
     * flag. Deleting a post leaves `list` unchanged on success. Deleting a reply removes it and
     * all its descendants.
     */
    private fun deleteComment(bean: CommunityEntity) {
        bean.keyboard.set(2)
        XPopuptwo.Builder(context).isViewMode(true).isDestroyOnDismiss(true)
            .asConfirm(
                null,
                context.getString(R.string.com_delete_comment_alert),
                context.getString(R.string.com_cancel),
                context.getString(R.string.com_delete), {
                    when (bean.type) {
                        1 -> bean.postity?.apply {
                            val data = BaseRequest<BaseData<PostIsLikeModel>>()
                            val dataChild = BaseData<PostIsLikeModel>()
                            val attributes = PostIsLikeModel()
                            dataChild.id = bean.postity?.bean?.id
                            attributes.deleted = true
                            dataChild.attributes = attributes
                            data.data = dataChild
                            giveLike2AndDelete(dataChild.id, data, {}, {})
                        }


                        2 -> bean.commuity?.apply {
                            val data = BaseRequest<BaseData<PostIsLikeModel>>()
                            val dataChild = BaseData<PostIsLikeModel>()
                            val attributes = PostIsLikeModel()
                            dataChild.id = bean.commuity!!.bean.id
                            attributes.deleted = true
                            dataChild.attributes = attributes
                            data.data = dataChild
                            giveLike2AndDelete(dataChild.id, data, {
                                // Position is taken before any removal, since the descendant scan
                                // starts from it.
                                val index = list.indexOf(bean)
                                // The parent post is matched by comparing its id with the reply's
                                // commentPostId as strings. If it is found, its reply count drops
                                // by one.
                                val find =
                                    list.find { it.type == 1 && it.postity?.bean?.id == bean.commuity?.bean?.commentPostId?.toString() }
                                find?.postity?.apply {
                                    replyCount.set(replyCount.get() - 1)
                                }
                                //计算子级
                                val result = ArrayList<CommunityEntity>()
                                result.add(bean)
                                // Scans from the deleted row to the end of the list to collect
                                // nested replies.
                                removeAndChild(
                                    bean,
                                    result,
                                    index,
                                    list.size - 1
                                )
                                // Marks the row deleted before removal, so any binding still
                                // holding it sees the flag.
                                bean.deleteBoolean.set(true)
                                result.forEach {
                                    list.remove(it)
                                }
                            }, {})
                        }
                    }
                }, {

                }, false, R.layout.dialog_common_two_btn
            ).apply {
                // Any dismissal, whether confirmed or cancelled, clears the row's keyboard mark.
                beforeDissmiss = {
                    bean.keyboard.set(0)
                }
                callRadius = {
                    val mRadius = resources.getDimension(R.dimen.dp_15)
                    setRadius(
                        mRadius, if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night
                        else R.color.com_main_bg
                    )
                }
            }.show()
    }

    /**
     * Depth-first collection of descendants. For each later reply whose commentPostId equals
     * fromBean's id, it adds the reply and recurses from its position. With rows [P, A, B→A, C→B],
     * deleting A adds B and then C.
     */
    private fun removeAndChild(
        fromBean: CommunityEntity, childs: MutableList<CommunityEntity>, fromIndex: Int, toIndex: Int
    ) {
        // Equal bounds mean nothing follows, for example when the deleted row is the last one.
        if (fromIndex == toIndex) return
        for (i in fromIndex + 1..toIndex) {
            val item = list[i]
            //拷贝子级
            val commuity = item.commuity ?: continue
            if (commuity.bean.commentPostId?.toIntOrNull() != fromBean.commuity?.bean?.id?.toIntOrNull())
                continue
            // Records the row's current position on the entity.
            item.index = i
            childs.add(item)
            removeAndChild(item, childs, i, toIndex)
        }
    }

    /**
     * Same call as giveLike2 but passes `true` as the final flag; deleteComment uses it.
     */
    private fun giveLike2AndDelete(
        id: String?,
        postIsLikeModel: BaseRequest<BaseData<PostIsLikeModel>>,
        call: (PostType) -> Unit, failedAction: (() -> Unit)? = null
    ) {
        CommunityApi.givelike(this, id, postIsLikeModel, call, failedAction, true)
    }


    /**
     * Page 1 rebuilds `list` as listFirst followed by posts not already pinned; later pages
     * append. Posts whose ids are in listFilterType1 are always skipped.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        setData(
            ApiClient.getInstance().jsonApiService.getPostDevicesNEWList(
                page, 10, "user,commentUser,replyUser,images", id, "no", "-createdAt"
            ),
            {
                if (it.isSuccessful) {
                    val entity: List<PostType>? = it.body()
                    // The first successful response moves both status and statusFooter from 0 to
                    // 7.
                    if (status.get() == 0) {
                        status.set(7)
                        statusFooter.set(7)
                    }
                    // A null body returns without calling cb.
                    if (entity == null)
                        return@setData
                    if (page == 1) {
                        // Set only while still 0, from the first page's size, so it never goes
                        // above 10.
                        if (commentCount.get() == 0)
                            commentCount.set(entity.size)
                        // An empty first page keeps the current rows and only marks no more data.
                        if (entity.size == 0) {
                            setNoMoreData()
                        } else {
                            setLoadSuccess()
                            list.clear()
                            list.addAll(listFirst)
                            entity.filter { !listFilterType1.contains(it.id.toString()) }.forEach {

                                list.add(
                                    CommunityEntity(
                                        1,
                                        PostTypeEntity(it)
                                    )
                                )
                            }

                            // A full first page is marked successful and passed to cb. A short one
                            // marks no more data.
                            if (entity.size < pageNum) {
                                setNoMoreData()
                            } else {
                                setLoadSuccess()
                            }
                        }
                    } else {
                        entity.filter { !listFilterType1.contains(it.id.toString()) }
                            .forEach {

                                list.add(
                                    CommunityEntity(
                                        1,
                                        PostTypeEntity(it)
                                    )
                                )
                            }
                        setLoadSuccess()
                        // A later page shorter than pageNum ends paging. For example, 7 posts
                        // means no more.
                        if (entity.size < pageNum) {
                            setNoMoreData()
                        }
                    }
                    cb(page)
                }
            }, null, errFunc = {
                setNetErrAllNomal()
            }, isLogin = false
        )
    }

    /**
     * Sends the like request; `call` receives the updated post and `failedAction` runs on failure.
     */
    private fun giveLike2(
        id: String?,
        postIsLikeModel: BaseRequest<BaseData<PostIsLikeModel>>,
        call: (PostType) -> Unit, failedAction: (() -> Unit)? = null
    ) {
        CommunityApi.givelike(this, id, postIsLikeModel, call, failedAction)


    }


    //回复一级评论
    private fun replyItem(bean: CommunityEntity, itemView: View) {
        // Marks the row with 2 and raises the keyboard flag, records the row's on-screen rectangle
        // into the activity, then opens the reply dialog. The mention list is reset to the
        // signed-in user.
        bean.keyboard.set(2)
        keyboard.set(true)
        //抓取 item 的大小
        itemView.getGlobalVisibleRect(mContext.selectedItemRect)
        val editText = EditAndSendAtDialog(mContext, mContext)
        mContext.textBottomPopup = editText
        listAt.clear()
        val user = AppApplication.getInstance().user_2
        if (user != null)
            listAt.add(user.id)
        //设置推荐用户列表

        editText.binding.rec.adapter = mContext.adapter
        // The hint name comes only from a post's username, so replying to a reply row gets an
        // empty name.
        var naChild =
            bean.postity?.username?.get() ?: ""
        val paint = Paint()
        paint.textSize = context.resources.getDimension(R.dimen.b_sp_14)
        val width = context.resources.getDimension(R.dimen.b_dp_120)
        // Names wider than b_dp_120 at b_sp_14 are cut to the characters that fit minus three,
        // then "..." is added. For example, if 20 characters fit, 17 are kept.
        if (paint.measureText(naChild) < width) {
        } else {

            val countLength = paint.breakText(naChild, 0, naChild.length, true, width, null)
            naChild = naChild.substring(
                0,
                countLength - 3
            ) + "..."

        }
        editText.binding.edtSendMsg.hint =
            mContext.getString(R.string.com_post_huifu) + " " + naChild

        editText.show()
        editText.callRemove = {
            listAt.remove(it.tag)
        }
        // When an @-search starts, the old search is disposed, the dialog status goes to 1 unless
        // it is 2, and the text (empty string if none) is posted to searchTxt, which reloads
        // trendingList. Otherwise the status drops back to 0.
        editText.atCall = { start, count, addString, isStart ->
            if (isStart) {
                searchDispose?.dispose()
                if (editText.searchStatus.get() != 2)
                    editText.searchStatus.set(1)
                if (addString.isNullOrEmpty()) {
                    searchTxt.postValue("")
                } else {
                    searchTxt.postValue(addString.toString())
                }
            } else {
                if (editText.searchStatus.get() != 0) {
                    editText.searchStatus.set(0)
                }
            }

        }
        editText.setOnDismissListener { searchTxt.postValue(null) }
        // The users mentioned in the text are added to the mentions before sending.
        editText.callBack = { text, mentions ->
            mentions.forEach { listAt.add(it.id.toString()) }
            bean.keyboard.set(0)
            editText.dismiss()
            val request = BaseRequest<BaseData<CreateCommentModel>>()
            request.data = BaseData<CreateCommentModel>().apply {
                attributes = CreateCommentModel().apply {
                    replayUserId = bean.commuity?.userType?.id
                    // Targets the reply's replayId when it parses as an int, and otherwise the
                    // post's own id.
                    this.postId = bean.commuity?.replayId?.toIntOrNull() ?: bean.postity?.bean?.id?.toIntOrNull()
                    // Double newlines are collapsed into a single newline; the rest of the text
                    // is sent as written.
                    content = text.replace("\n\n", "\n")
                }
            }
            listAt.clear()
            // Success only shows a toast. The new reply is not inserted into `list` here.
            CommunityApi.replyCommunity(this, request, {
                toastTip(context.getString(R.string.s_comment_success))
            })

        }
    }

    //去加载二级评论
    fun loadMore(bean: CommunityEntity) {
        // Reads the tapped row's status. Any type other than 1 or 2 gives -1, which falls through
        // to loadMoreReply and does nothing there.
        val loadType = when (bean.type) {
            1 -> bean.postity!!.hadMoreStatus.get()
            2 -> bean.commuity!!.hadMoreStatus.get()
            else -> -1
        }
        //设置no-more的状态为 3
        if (loadType == 3) {
            // Folding from a reply walks upward and removes reply rows until it reaches the parent
            // post. The post is set back to 1 with a count of the removed rows: for example, 12
            // rows shrinking to 9 gives 3.
            if (bean.type == 2) {
                val length = list.size
                var index = list.indexOf(bean)
                if (index < 0)
                    return
                for (i in index downTo 0) {
                    val item = list[i]
                    if (item.type != 2) {
                        val newLoadSize = list.size
                        item.postity!!.hadMoreStatus.set(1)
                        item.postity!!.replyCount.set(length - newLoadSize)
                        // When the pinned post is folded, the pinned-reply filter is cleared so
                        // re-expanding fetches those replies again.
                        if (listFilterType1.contains(item.postity!!.bean.id)) {
                            listFilterType2.clear()
                        }
                        break
                    } else {
                        list.removeAt(i)
                    }
                }
            }
            // A folded post row (type 1 with status 3) does nothing.
            return
        }
        loadMoreReply(bean)
    }

    /**
     * Runs only from status 1 or 4, sets 2 while loading, and 4 on failure. New replies are
     * inserted right after the tapped row, which keeps nesting order in `list`.
     */
    private fun loadMoreReply(itemBean: CommunityEntity) {
        when (itemBean.type) {
            1 -> itemBean.postity?.apply {
                val item = this
                //变更状态 为 “加载中”
                if (hadMoreStatus.get() != 1 && hadMoreStatus.get() != 4)
                    return
                hadMoreStatus.set(2)
                CommunityApi.loadDevicesMoreReply(
                    this@TagDetailNewVM, page, this@TagDetailNewVM.id, bean.id, {
                        val indexOf = list.indexOf(itemBean)
                        val list2 = ArrayList<CommunityEntity>()
                        // Replies created locally under this post are listed so that server copies
                        // with the same id are skipped, along with the pinned ones.
                        val childIsExist =
                            list.filter { it.type == 2 && it.iscreate && it.commuity!!.replayId == item.bean.id }
                        it.filter { !listFilterType2.contains(it.id) }
                            .filter { itema -> childIsExist.find { itemb -> itemb.commuity != null && itema.id == itemb.commuity?.bean?.id } == null }
                            .forEach {
                                val item2 = CommentTypeEntity(it, item.bean.id)
                                list2.add(
                                    CommunityEntity(
                                        2,
                                        null,
                                        item2
                                    )
                                )
                            }
                        // A short batch with nothing new folds the post (3). Otherwise the last
                        // new reply takes the next page number and the status, and the post hides
                        // its control (-1). For example, page 1 with 10 results gives the last
                        // reply page 2 and status 1.
                        if (it.size < pageNum) {
                            if (list2.size == 0) {
                                item.hadMoreStatus.set(3)
                            } else {
                                list2.last().commuity?.apply {
                                    page = item.page + 1
                                    hadMoreStatus.set(3)
                                    item.hadMoreStatus.set(-1)
                                }
                            }
                        } else {
                            list2.last().commuity?.apply {
                                page = item.page + 1
                                hadMoreStatus.set(1)
                                item.hadMoreStatus.set(-1)
                            }
                        }
                        list.addAll(indexOf + 1, list2)

                    }, { itemBean.postity?.hadMoreStatus?.set(4) }
                )
            }


            // Continues a reply chain using the reply's own page and replayId. The new rows keep
            // the same replayId as their parent.
            2 -> itemBean.commuity?.apply {
                val item = this
                if (hadMoreStatus.get() != 1 && hadMoreStatus.get() != 4)
                    return
                hadMoreStatus.set(2)
                CommunityApi.loadDevicesMoreReply(
                    this@TagDetailNewVM, page, this@TagDetailNewVM.id,
                    replayId, {
                        val indexOf = list.indexOf(itemBean)
                        val list2 = ArrayList<CommunityEntity>()
                        val childIsExist =
                            list.filter { it.type == 2 && it.iscreate && it.commuity!!.replayId == item.replayId }
                        it.filter { !listFilterType2.contains(it.id) }
                            .filter { itema -> childIsExist.find { itemb -> itemb.commuity != null && itema.id == itemb.commuity?.bean?.id } == null }
                            .forEach {
                                list2.add(
                                    CommunityEntity(
                                        2,
                                        null,
                                        CommentTypeEntity(
                                            it,
                                            item.replayId
                                        )
                                    )
                                )
                            }
                        if (it.size < pageNum) {
                            // A batch with nothing new folds this row. A short batch with new rows
                            // hands the fold control to the last one.
                            if (list2.size == 0) {
                                item.hadMoreStatus.set(3)
                            } else if (list2.size != 0) {
                                list2.last().commuity?.apply {
                                    page = item.page + 1
                                    hadMoreStatus.set(3)
                                    item.hadMoreStatus.set(-1)
                                }
                            }
                        } else {
                            list2.last().commuity?.apply {
                                page = item.page + 1
                                hadMoreStatus.set(1)
                                item.hadMoreStatus.set(-1)
                            }
                        }
                        // If nothing new was inserted, this row still moves to the next page, so
                        // the next tap asks for later results.
                        if (list2.size == 0) {
                            item.page = item.page + 1
                        }
                        list.addAll(indexOf + 1, list2)
                    }, { itemBean.commuity?.hadMoreStatus?.set(4) }
                )
            }

            else -> {}
        }
    }


    /**
     * Opens the comment composer through the activity's launcher with the tag id and current
     * title. A null id does nothing.
     */
    fun createTagComment(id: String?) {

        id?.apply {
            mContext.postyLauncher.launch(Intent(context, CreateTagCommentActivity::class.java).apply {
                putExtra("com_device_id", id)
                putExtra("com_device_name", title.get())
            })
        }

    }

    /**
     * Label for a post row's control. State 1 includes the count: 1 uses the single form and other
     * counts are formatted in, for example 4. States 2–4 use fixed strings, and any other value,
     * such as -1, gives an empty label.
     */
    fun getMoreStringLeve1(
        stats: Int,
        num: Int,
    ): String = when (stats) {
        1 -> {
            if (num == 1)
                mContext.getString(R.string.com_expand_for_one_more)
            else
                String.format(mContext.getString(R.string.com_expand_for_num_more), num)
        }

        2 -> mContext.getString(R.string.com_loading)
        3 -> mContext.getString(R.string.com_flod)
        4 -> mContext.getString(R.string.com_request_failed_retry)
        else -> ""
    }

    /**
     * Same labels for reply rows, without a count.
     */
    fun getMoreString(
        stats: Int
    ): String = when (stats) {
        1 -> context.getString(R.string.com_expand_for_more)
        2 -> context.getString(R.string.com_loading)
        3 -> context.getString(R.string.com_flod)
        4 -> context.getString(R.string.com_request_failed_retry)
        else -> ""
    }
}
