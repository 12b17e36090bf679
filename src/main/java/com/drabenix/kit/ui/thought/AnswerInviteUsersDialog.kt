/*
 * Shows the users invited to answer in a bottom popup, using a list given at construction.
 * onCreate sets the title from the user count and wires the dismiss button. It then fills an
 * adapter with a copy of the list, and each row binds avatar, nickname, level and sign with the
 * invite control hidden. Load-more is wired only to report that no further pages exist, since
 * every user is supplied up front.
 */
package com.drabenix.kit.ui.thought

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.data.GeneralUserData
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogAnswerInviteUsersBinding
import com.drabenix.kit.helper.UserHelper

/**
 * 邀请用户回答列表
 */
class AnswerInviteUsersDialog(
    val activity: FragmentActivity,
    private val users: List<GeneralUserData>
) : BottomPopupView(activity) {

    /**
     * Assigned in createImplLayoutView, which runs before onCreate calls initView, and initView
     * depends on it.
     */
    private lateinit var mBinding: ZDialogAnswerInviteUsersBinding
    private lateinit var mAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>

    override fun createImplLayoutView(): View {
        mBinding = ZDialogAnswerInviteUsersBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false,
        )
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        mBinding.let {
            // The title is formatted with the total count; for example, 3 users put 3 into the
            // string.
            it.tvTitle.text = context.getString(R.string.question_invite_number, users.size)
            it.ivDismiss.setOnClickListener { dismiss() }
        }
        mAdapter = object :
            BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_dialog_answer_invite_item),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                UserHelper.bindAvatar(holder.getView(R.id.iv_avatar), item)
                UserHelper.bindNickname(holder.getView(R.id.tv_nickname), item)
                UserHelper.bindLevel(holder.getView(R.id.iv_level), item)
                UserHelper.bindSign(holder.getView(R.id.tv_sign), item)
                // The item layout's invite control is hidden here, so each row only shows the
                // user.
                holder.setVisible(R.id.tv_invite, false)
            }
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Any load-more request ends paging at once, because the whole list is already in
            // memory.
            mAdapter.loadMoreModule.loadMoreEnd()
        }

        mBinding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // toMutableList makes a new list, so changes the adapter makes do not reach the caller's
        // list.
        mAdapter.setList(users.toMutableList())
    }
}
