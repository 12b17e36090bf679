/*
 * Drives a paged list of "replied" notifications. getPageData fetches each page, wraps every
 * result as a NoticitionCommentEntity and fills the shared list behind the lazily built adapter.
 * Tapping a row opens a menu that leads either to a reply dialog or to the detail screen. In the
 * reply dialog, @-mention text is pushed into searchTxt, and flatMapLatest turns each value into a
 * new paging stream from a repository that shares the listAt list. Each entity's keyboard field
 * marks its row: 1 while the menu is open, 2 once a reply starts.
 */
package com.ixvivio.community.vm

import android.content.Intent
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.interfaces.OnSelectListener
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.MessageCommnetNewActivity
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.activity.WorkDetailNewActivity
import com.ixvivio.community.activity.tag.TagDetailActivity
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.ContentModel
import com.ixvivio.community.model.api.entity.model.RelationshipsModel
import com.ixvivio.community.model.entity.NoticitionCommentEntity
import com.ixvivio.community.page.PageKeySubAtSoureRepository
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.pop.BottomListWithHeaderPopupView
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import com.ixvivio.community.vm.base.BaseListModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class MessageCommnetNewVm(val mContext: MessageCommnetNewActivity, rxLife: LifecycleProvider<Lifecycle.Event>) : BaseListModel<NoticitionCommentEntity>(mContext, rxLife) {
    /**
     * Page size for every request, also used in getPageData to detect the last page.
     */
    val pageNum = 15
    /**
     * Dispatches by the id of the tapped child view; a null view matches no branch and does
     * nothing.
     */
    override fun onItemClick(v: View?, item: NoticitionCommentEntity) {
        when (v?.id) {
            R.id.iv_head_portrait -> {
                val intent = Intent(mContext, OthersHomePageActivity::class.java)
                // The author's userId is passed as a string extra under "id".
                intent.putExtra("id", item.bean.userId.toString())
                mContext.startActivity(intent)
            }

            R.id.root_layout -> {
                // Only type 1 rows open the menu, and getPageData builds every row with type 1.
                // Because of this check, the header below always uses com_ta_comment.
                if (item.type == 1) {
                    selectCommentItem = item
                    item.keyboard.set(1)
                    val popMenu = XPopuptwo.Builder(context)
                            .isViewMode(false) ////是否是View模式，默认是false，如果是View模式，弹窗是直接添加到当前Activity的根布局的，而不是new 一个Window
                            .isDarkTheme(UiUtils.isDarkMode(context)) ////是否是暗色调，默认是false
                            .popupType(PopupType.Center)
                            .asCustom(
                                    BottomListWithHeaderPopupView(
                                            context, 0,
                                            0
                                    ).setStringData(
                                            SpannableStringBuilder(context.getString(if (item.type == 1) R.string.com_ta_comment else R.string.com_ta_reply)).append(
                                                    item.contextReal
                                            ), arrayOf(
                                            context.getString(R.string.com_post_reply),
                                            context.getString(R.string.com_for_detail)
                                    ), null, null
                                    ).setOnSelectListener(object : OnSelectListener {
                                        override fun onSelect(position: Int, text: String?) {
                                            when (position) {
                                                // Choice 0 opens the reply dialog for this row. v is
                                                // non-null here because its id matched root_layout.
                                                0 -> replyItem(item, v!!)
                                                1 -> {
                                                    // A positive device_id routes to the tag detail
                                                    // screen, otherwise to the work detail screen. Both
                                                    // receive post_id and "commm" set to "1".
                                                    if (item.bean.device_id > 0) {
                                                        context.startActivity(Intent(context, TagDetailActivity::class.java).apply {
                                                            putExtra("com_device_id", item.bean.device_id.toString())
                                                            putExtra("post_id", item.bean.post_id.toString())
                                                            putExtra("commm", "1")
                                                        })
                                                    } else {
                                                        context.startActivity(Intent(context, WorkDetailNewActivity::class.java).apply {
                                                            putExtra("id", item.bean.thread_id.toString())
                                                            putExtra("post_id", item.bean.post_id.toString())
                                                            putExtra("commm", "1")
                                                        })
                                                    }
                                                }
                                            }
                                        }

                                    }).apply {
                                        // Clears only the menu mark 1, so a value such as the 2
                                        // set by replyItem is left as it is.
                                        beforeDissmiss = {
                                            if (item.keyboard.get() == 1) {
                                                item.keyboard.set(0)
                                            }
                                        }
                                    }

                            )
                    popMenu.show()
                }
            }
        }
    }

    /**
     * Replaced each time a row's menu opens and never cleared on dismiss.
     */
    var selectCommentItem: NoticitionCommentEntity? = null

    /**
     * Opens a reply dialog for one row, keeps listAt in step with mentions added or removed, and
     * sends the reply as a "posts" request when text is submitted.
     */
    private fun replyItem(bean: NoticitionCommentEntity, itemView: View) {
        keyboard.set(true)
        bean.keyboard.set(2)
        // Copies the row's on-screen bounds into the activity's selectedItemRect before the dialog
        // shows.
        itemView.getGlobalVisibleRect(mContext.selectedItemRect)
        // The activity must implement EditAndSendAtDialog.onDialogStatus, or this cast throws
        // ClassCastException.
        val popMenu = EditAndSendAtDialog(mContext, mContext as EditAndSendAtDialog.onDialogStatus)
        mContext.setTextBottomPopup(popMenu)
        // Resets mentions to just the current user. The repository was built with this same
        // ArrayList, so it sees the change.
        listAt.clear()
        AppApplication.getInstance().user_2?.let {
            listAt.add(it.id)
        }
        popMenu.binding.rec.adapter = mContext.adapter
        var txt = bean.useName.get() ?: ""
        val maxWidth = context.resources.getDimension(R.dimen.b_dp_120)
        val paint = Paint()
        paint.textSize = context.resources.getDimension(R.dimen.b_sp_14).toFloat()
        // Shorten long user names so the hint fits
        if (paint.measureText(txt) >= maxWidth) {
            val mid = paint.breakText(
                txt, 0, txt.length, true, maxWidth, null
            )
            val substr = txt.substring(0, mid - 3)
            txt = "$substr..."
        }
        popMenu.binding.edtSendMsg.hint = mContext.getString(R.string.com_post_huifu) + " " + txt
        popMenu.show()

        val vm = this
        // Removing a mention chip drops its id, stored in the view's tag, from listAt.
        popMenu.callRemove = {
            listAt.remove(it.tag as String)
        }
        // A true type means a mention search is in progress. The pending search is disposed, the
        // status moves to 1 unless it is already 2, and null or empty text is posted as "" so the
        // repository receives an empty string rather than null. A false type returns the status to
        // 0.
        popMenu.atCall = { start, end, txtM, type ->
            if (type) {
                searchDispose?.dispose()
                if (popMenu.searchStatus.get() != 2) {
                    popMenu.searchStatus.set(1)
                }
                if (txtM.isNullOrEmpty()) {
                    vm.searchTxt.postValue("")
                } else {
                    vm.searchTxt.postValue(txtM)
                }
            } else {
                if (popMenu.searchStatus.get() != 0) {
                    popMenu.searchStatus.set(0)
                }
            }
        }
        // Posting null makes flatMapLatest start a fresh stream for null, replacing the last
        // search.
        popMenu.setOnDismissListener {
            searchTxt.postValue(null)
        }
        // The callback receives the typed text and the mention list. Blank text builds no request.
        popMenu.callBack = { str, lis ->
            if (!StringUtils.isEmpty(str)) {
                popMenu.sendLoading.set(true)
                val reQuest: BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>> =
                        BaseRequest()
                val data: BaseDataWithRelationships<ContentModel, RelationshipsModel> = BaseDataWithRelationships()
                val model: ContentModel =
                        ContentModel()
                val modelre: RelationshipsModel =
                        RelationshipsModel()
                val reModel =
                        RelationshipsModel.ThreadDTO()
                val da =
                        RelationshipsModel.ThreadDTO.DataDTO()
                data.type = "posts"
                model.content = str
                model.userMention = lis
                model.comment = true
                // For status 1 the reply targets post_id directly. Otherwise it targets
                // reply_post_id, and post_id is sent as commentPostId.
                if (bean.status == 1) {
                    model.replyId = bean.bean.post_id
                } else {
                    model.replyId = bean.bean.reply_post_id
                    model.commentPostId = bean.bean.post_id
                }

                // The relationship is a "devices" entry when device_id is positive, otherwise a
                // "threads" entry keyed by thread_id, mirroring the routing in onItemClick.
                if (bean.bean.device_id > 0) {
                    da.type = "devices"
                    da.id = bean.bean.device_id.toString()
                    reModel.data = da
                    modelre.device = reModel
                } else {
                    da.type = "threads"
                    da.id = bean.bean.thread_id.toString()
                    reModel.data = da
                    modelre.thread = reModel
                }


                data.attributes = model
                data.relationships = modelre
                reQuest.data = data
                // On success the loading flag is cleared, the dialog closes and a toast confirms.
                // On failure only the loading flag is cleared and the dialog stays open with its
                // text.
                CommunityApi.replyCommunity(vm
                        , reQuest,
                        {
                            popMenu.sendLoading.set(false)
                            popMenu.dismiss()
                            ToastUtils.show(R.string.com_had_reply)
                        },
                        {
                            popMenu.sendLoading.set(false)
                        }
                )
            }
        }
    }

    var type: String? = null
    var modeType: String = "1"

    /**
     * Built on first use around the same list object that getPageData fills, so those changes
     * reach the adapter. The view model is registered as the item presenter.
     */
    val adapter: SingleTypeAdapter<NoticitionCommentEntity> by lazy {
        val sta = SingleTypeAdapter<NoticitionCommentEntity>(
                context,
                R.layout.item_message_comment_type1_layout,
                this.list
        ).apply {
            isReserve = false
            itemPresenter = this@MessageCommnetNewVm
            setShowItemAnimator(false)
        }
        sta
    }
    /**
     * Starts with the logged-in user's id, if there is one; replyItem resets it to this same
     * state.
     */
    val listAt: ArrayList<String> = arrayListOf<String>().apply {
        AppApplication.getInstance().user_2?.let {
            add(it.id)
        }
    }

    /**
     * Receives listAt by reference, not a copy.
     */
    val repository: PageKeySubAtSoureRepository = PageKeySubAtSoureRepository(ApiClient.getInstance().jsonCorService, listAt)
    var searchDispose: Disposable? = null;
    /**
     * Starts as null, so the trending stream first queries the repository with null.
     */
    val searchTxt = MutableLiveData<String?>(null)
    /**
     * flatMapLatest cancels the previous search's paging stream whenever searchTxt changes.
     * cachedIn keeps the result alive for viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    var trendingList: Flow<PagingData<UserType>> = searchTxt.asFlow().flatMapLatest { newText ->
        repository.postsOfSubreddit(newText)
    }.cachedIn(viewModelScope)

    /**
     * Fetches one page of "replied" messages. Page 1 replaces the list, and later pages append to
     * it.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        setData(ApiClient.getInstance().jsonApiService.getMessage("replied", page, pageNum),
                {
                    //清除消息未读
                    StatusLogic.unreadNotifications.postValue((StatusLogic.unreadNotifications.value ?: 0) - (StatusLogic.replied.value ?: 0))
                    // Runs after the subtraction above has already read the old replied count.
                    // Both updates use postValue, so they are applied later on the main thread.
                    StatusLogic.replied.postValue(0)


                    status.set(7)
                    // A null body leaves the list and the load state unchanged.
                    if (it.body() != null) {
                        val mFollow = it.body()
                        if (page == 1) {
                            list.clear()
                        }
                        list.addAll(mFollow?.map {
                            // Every fetched item is wrapped with 1 as its second argument.
                            NoticitionCommentEntity(it, 1)
                        } ?: arrayListOf())
                        // A short page ends paging without calling cb. Example: 9 results set no
                        // more data, while a full 15 marks success and calls cb with the page.
                        if ((mFollow?.size ?: 0) < pageNum) {
                            this.setNoMoreData()
                        } else {
                            this.setLoadSuccess()
                            cb.invoke(page)
                        }
                    }
                },
                netErr = {
                    setNetErrAllNomal()
                })

    }
}
