/*
 * Shows a pull-to-refresh list of users for one star tag, loaded through UserViewModel. launch
 * stores the StarTagData as a serializable extra, and initArgs reads it back into star. initData
 * asks for the first page with refresh set to true. UserListViewDelegate asks for later pages
 * through its callback with refresh set to false. star is lateinit, so initArgs must set it before
 * initVD's callback or initData reads it.
 */
package com.drabenix.kit.ui.work

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.StarTagData
import com.norsarex.community.data.UserListType
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.databinding.ZActivityWorkStarUsersBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.vd.UserListViewDelegate

class WorkStarUsersActivity: BaseCommunityActivity<ZActivityWorkStarUsersBinding>() {

    private val userViewModel: UserViewModel by viewModels()
    private lateinit var star: StarTagData
    private var userListViewDelegate: UserListViewDelegate? = null
    /**
     * Fixed to STAR here and sent with both first-page and later-page requests, so both kinds of
     * request ask for the same list.
     */
    private var userListType: UserListType = UserListType.STAR

    companion object {
        private const val INTENT_KEY_STAR = "intent_key_star"

        fun launch(context: Context, star: StarTagData) {
            val intent = Intent(context, WorkStarUsersActivity::class.java)
            intent.putExtra(INTENT_KEY_STAR, star)
            context.startActivity(intent)
        }
    }

    override fun initArgs() {
        super.initArgs()
        // Relies on launch having put the extra; if it is missing, the non-null cast throws.
        star = intent.getSerializableExtra(INTENT_KEY_STAR) as StarTagData
    }

    override fun initVD() {
        super.initVD()
        val recycler = mBinding.recycler
        val callBack = object : UserListViewDelegate.VDCallBack {
            // Called by the delegate for further pages; it reuses the same type and star name so
            // the pages match the first one.
            override fun onLoadMore() {
                userViewModel.getUserList(
                    listType = userListType,
                    starName = star.name,
                    refresh = false
                )
            }
        }
        userListViewDelegate = UserListViewDelegate(recycler, callback = callBack)
        userListViewDelegate!!.bind(this)
    }

    override fun initView() {
        super.initView()
        mBinding.refresh.apply {
            setRefreshHeader(ClassicsHeader(mContext))
            setEnableRefresh(true)
            // The layout's own load-more is off, so only the delegate's callback loads more pages.
            setEnableLoadMore(false)
            setOnRefreshListener {
                initData()
                // The header closes right after the request is issued, without waiting for its
                // result.
                mBinding.refresh.finishRefresh()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        userViewModel.getUserList(
            listType = userListType,
            starName = star.name,
            refresh = true
        )
    }
}
