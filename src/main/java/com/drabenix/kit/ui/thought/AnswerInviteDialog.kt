/*
 * A bottom popup for inviting other users to answer the thought identified by thoughtId. On
 * creation it sets up the search box and the horizontal strip of invited avatars, starts observing
 * the user list, and then loads the existing invitees before asking for the first page of
 * candidates. The observer ignores list updates until the invitees have loaded, and it builds the
 * candidate adapter on the first update it accepts. invitedList is shared by both adapters, the
 * invite buttons and the full-list dialog, while pendingInvites blocks repeat requests for a user
 * whose invite is still in flight.
 */
package com.drabenix.kit.ui.thought

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.UserDiffCallBack
import com.norsarex.community.data.UserListType
import com.norsarex.community.vm.AnswerViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogAnswerInviteBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.view.ZEmptyView

import kotlinx.coroutines.launch

/**
 * answerViewModel fetches the invite list and sends invites, while userViewModel pages through
 * candidate users and publishes them on listInfoLiveData.
 */
class AnswerInviteDialog(
    val activity: FragmentActivity,
    val thoughtId: Int,
    val answerViewModel: AnswerViewModel,
    private val userViewModel: UserViewModel
) : BottomPopupView(activity) {

    private lateinit var mBinding: ZDialogAnswerInviteBinding
    private lateinit var mAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>
    private lateinit var mInvitedAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>
    private lateinit var emptyView: ZEmptyView

    /**
     * Set once the invite-list request finishes, whether or not it succeeded, so candidate rows
     * are never drawn before invitedList can mark who is already invited.
     */
    private var isInviteUserLoaded = false
    /**
     * Public and shared by reference with AnswerInviteUsersDialog; after changing it, call
     * updateInvitedList so the counter and avatar strip match.
     */
    val invitedList = mutableListOf<GeneralUserData>()
    private val pendingInvites = mutableListOf<GeneralUserData>()

    /**
     * Holds the latest search text, and an empty value selects the SEARCH_FOLLOW empty state
     * instead of SEARCH.
     */
    private var keywords = ""

    override fun createImplLayoutView(): View {
        mBinding =
            ZDialogAnswerInviteBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    /**
     * initView must run before initData, because updateInvitedList uses mInvitedAdapter, which
     * initView creates.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        mBinding.ivDismiss.setOnClickListener {
            dismiss()
        }
        mBinding.tvClear.setOnClickListener {
            mBinding.edtSearch.setText("")
        }
        mBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit starts a refreshed query, and clearing through tvClear passes through here
            // with empty text, which reloads the unfiltered list.
            override fun afterTextChanged(s: Editable?) {
                keywords = s.toString()
                userViewModel.getUserList(
                    UserListType.MENTION, keyword = keywords, refresh = true
                )
                mBinding.tvClear.isVisible = keywords.isNotEmpty()
            }
        })

        mInvitedAdapter = object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_dialog_answer_invite_user_item) {
            override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                val index = holder.absoluteAdapterPosition
                // The first item (laid out in reverse) shows a cover once the row is full
                val isMore = mInvitedAdapter.data.size >= 6 && index == 0
                val params = holder.getView<ConstraintLayout>(R.id.cl_item).layoutParams as RecyclerView.LayoutParams
                // Every avatar except index 0 gets a -6dp end margin so that neighbouring avatars
                // overlap, while index 0 keeps no margin.
                params.marginEnd = if (index != 0) -SizeUtils.dp2px(6f) else 0
                holder.getView<ImageView>(R.id.iv_avatar).apply {
                    UserHelper.bindAvatar(this, userInfo = item)
                    // Tapping any avatar in the strip opens the complete invitee list, which
                    // receives the same invitedList instance.
                    setOnClickListener {
                        XPopuptwo.Builder(activity)
                            .isViewMode(true)
                            .isDestroyOnDismiss(true)
                            .autoOpenSoftInput(false)
                            .autoCloseSoftInput(true)
                            .autoFocusEditText(false)
                            .moveUpToKeyboard(false)
                            .asCustom(AnswerInviteUsersDialog(activity, invitedList))
                            .show()
                    }
                }
                holder.setVisible(R.id.tv_cover, isMore)
            }
        }
        // The reverseLayout flag is true, so index 0 sits at the end side of the row and later
        // items extend toward the start.
        mBinding.recyclerInvited.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        mBinding.recyclerInvited.adapter = mInvitedAdapter
    }

    private fun initEvent() {
        // Observing with the popup as lifecycle owner ties the subscription to the popup's
        // lifecycle.
        userViewModel.listInfoLiveData.observe(this) {
            if (!isInviteUserLoaded) {
                return@observe
            }
            // initAdapter must run before emptyView is touched, because it creates emptyView;
            // repeat calls return at once.
            initAdapter()
            emptyView.updateEmptyType(
                if (keywords.isEmpty()) {
                    EmptyType.SEARCH_FOLLOW
                } else {
                    EmptyType.SEARCH
                }
            )
            // A first page replaces the data outright, while later emissions go through
            // setDiffNewData, which swaps in it.list and updates only the rows UserDiffCallBack
            // finds changed.
            if (it.isFirst) {
                mAdapter.setList(it.list)
            } else {
                mAdapter.setDiffNewData(it.list)
            }
            if (it.isEnd) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun initData() {
        // Waits until the popup is resumed, so the requests start only once it is showing.
        lifecycleScope.launchWhenResumed {
            val r = answerViewModel.getInviteList(thoughtId)
            if (r is HttpResult.Success) {
                invitedList.clear()
                // The server order is reversed before storing. For example, [A..H] becomes [H..A],
                // and updateInvitedList's takeLast(6) then yields [F,E,D,C,B,A].
                invitedList.addAll(r.value.originList.reversed())
                updateInvitedList()
            }
            // This is set even on failure, so the candidate list still loads with no invitees
            // marked.
            isInviteUserLoaded = true
            userViewModel.getUserList(UserListType.MENTION, refresh = true)
        }
    }

    fun updateInvitedList() {
        mBinding.tvInvited.text =
            context.getString(R.string.question_invite_number, invitedList.size)
        mBinding.tvInvited.isVisible = invitedList.isNotEmpty()
        // A copy of up to six entries is passed, so the adapter never holds invitedList itself.
        mInvitedAdapter.setList(invitedList.takeLast(6).toMutableList())
    }

    private fun initAdapter() {
        if (::mAdapter.isInitialized) {
            return
        }
        mAdapter =
            object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_dialog_answer_invite_item), LoadMoreModule {
                // The payload overload ignores payloads and rebinds the whole row, so the
                // empty-payload notify below refreshes the button text and selected state.
                override fun convert(
                    holder: BaseViewHolder, item: GeneralUserData, payloads: List<Any>
                ) {
                    convert(holder, item)
                }

                override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                    holder.getView<ImageView>(R.id.iv_avatar).apply {
                        UserHelper.bindAvatar(this, userInfo = item)
                    }
                    holder.getView<TextView>(R.id.tv_nickname).apply {
                        UserHelper.bindNickname(this, userInfo = item)
                    }
                    holder.getView<ImageView>(R.id.iv_level).apply {
                        UserHelper.bindLevel(this, userInfo = item)
                    }
                    holder.getView<TextView>(R.id.tv_sign).apply {
                        UserHelper.bindSign(this, userInfo = item)
                    }
                    // This is checked at bind time, so it only reflects invites that have already
                    // succeeded and not pending ones.
                    val isSelected = invitedList.any {
                        it.id == item.id
                    }
                    holder.getView<TextView>(R.id.tv_invite).apply {
                        // The invite button is hidden on the current user's own row.
                        isVisible = if (item.id == UserHelper.getUser()?.id) {
                            false
                        } else {
                            true
                        }
                        text = context.getString(
                            if (isSelected) {
                                R.string.question_have_invite_btn
                            } else {
                                R.string.question_invite_btn
                            }
                        )
                        this.isSelected = isSelected
                        setOnClickListener {
                            // Repeat taps are ignored when the user is already invited or a
                            // request for them is in flight.
                            if (invitedList.any { it.id == item.id } || pendingInvites.any { it.id == item.id }) {
                                return@setOnClickListener
                            }
                            pendingInvites.add(item)
                            lifecycleScope.launch {
                                val r = answerViewModel.invite(thoughtId, item.id)
                                // The pending mark is cleared after any result, so a failed invite
                                // can be retried. Only ApiError shows a toast; other failures pass
                                // silently.
                                pendingInvites.remove(item)
                                if (r is HttpResult.Success) {
                                    invitedList.add(item)
                                    // The empty payload list routes the rebind through the payload
                                    // overload, which redraws the button as invited.
                                    notifyItemChanged(holder.absoluteAdapterPosition, listOf<Any>())
                                    updateInvitedList()
                                } else if (r is HttpResult.ApiError) {
                                    ToastUtils.show(r.message)
                                }
                            }
                        }
                    }
                }
            }
        // Paging reads the current text of the edit box and passes refresh = false to load the
        // next page for the same query.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            userViewModel.getUserList(
                UserListType.MENTION, keyword = mBinding.edtSearch.text.toString(), refresh = false
            )
        }
        // The empty view is created here, and its type is set on each accepted update.
        emptyView = ZEmptyView(context)
        mAdapter.setEmptyView(emptyView)
        mAdapter.setDiffCallback(UserDiffCallBack())
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.recycler.adapter = mAdapter
    }
}
