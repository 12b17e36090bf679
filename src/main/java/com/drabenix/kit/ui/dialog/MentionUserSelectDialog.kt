/*
 * Shows a bottom popup where the user searches a user list and picks someone to mention. Opening
 * the popup loads the first page from UserViewModel. Typing reloads the list from the first page
 * with the typed keyword. Scrolling to the end asks for the next page with the same keyword. Each
 * result arrives through listInfoLiveData, which either replaces or diffs the shown list and sets
 * the paging footer. Tapping a row passes that user to SelectListener and closes the popup.
 */
package com.drabenix.kit.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.UserDiffCallBack
import com.norsarex.community.data.UserListType
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogMentionUserSelectBinding
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.view.MentionEmptyView
import kotlinx.coroutines.launch

/**
 * The popup never inspects the user it hands to listener; it only forwards it and dismisses
 * itself.
 */
class MentionUserSelectDialog(context: Context,private val userViewModel: UserViewModel,val listener: SelectListener): BottomPopupView(context) {
    private lateinit var mBinding: ZDialogMentionUserSelectBinding
    /**
     * Assigned near the end of onCreate, after the text watcher is registered, so the watcher
     * reaches it through a null-safe call.
     */
    private var emptyView: MentionEmptyView?=null;
    override fun createImplLayoutView(): View {
        // Inflated against bottomPopupContainer but not attached; the returned root is the view
        // the popup shows.
        mBinding = ZDialogMentionUserSelectBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.tvClose.setOnClickListener {
            dismiss()
        }
        // Runs before the observer below is registered; LiveData still hands the latest value to a
        // newly active observer, so this first page is not lost.
        lifecycleScope.launch {
            userViewModel.getUserList(UserListType.MENTION, refresh = true)
        }
        mBinding.edtSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val input = p0.toString()
                // The clear button appears only while the field has text, e.g. "a" shows it and
                // clearing back to "" hides it.
                mBinding.tvDelete.visibility = if(input.isNotEmpty()) View.VISIBLE else View.GONE;
                // a new keyword reloads the list from the first page
                userViewModel.getUserList(UserListType.MENTION, keyword = input, refresh = true);
                emptyView?.updateKeyword(input);
            }

        })
        mBinding.tvDelete.setOnClickListener {
            mBinding.edtSearch.text?.clear();
        }
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        val userAdapter =
            object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_dialog_mention_user_select_item),
                LoadMoreModule {
                override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                    val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
                    UserHelper.bindAvatar(ivAvatar, item,false)
                    val tvName = holder.getView<TextView>(R.id.tv_nickname)
                    UserHelper.bindNickname(tvName,item)
                    val tvIntro = holder.getView<TextView>(R.id.tv_sign)
                    UserHelper.bindSign(tvIntro,item)

                }
            }
        userAdapter.addChildClickViewIds(R.id.cl_item)
        userAdapter.setOnItemChildClickListener { adapter, view, position ->
            (adapter.data.getOrNull(position) as? GeneralUserData)?.run {
                when(view.id){
                    R.id.cl_item->{
                        listener.selectUser(this)
                        dismiss();
                    }
                }
            }
        }
        emptyView = MentionEmptyView(context)
        userAdapter.setEmptyView(emptyView!!);
        userAdapter.setDiffCallback(UserDiffCallBack());
        // Reuses the current search text with refresh = false, so the next page follows the same
        // keyword as the first.
        userAdapter.loadMoreModule.setOnLoadMoreListener {
            userViewModel.getUserList(UserListType.MENTION, keyword = mBinding.edtSearch.text.toString(), refresh = false);
        }
        mBinding.recycler.adapter = userAdapter;
        // A first page replaces the adapter data; later pages are passed to setDiffNewData as the
        // whole new list and diffed with UserDiffCallBack.
        userViewModel.listInfoLiveData.observe(this) { listInfo ->
            if (listInfo.isFirst) {
                userAdapter.setList(listInfo.list)
            } else {
                userAdapter.setDiffNewData(listInfo.list)
            }
            // loadMoreEnd(false) shows the end footer; loadMoreComplete lets the next scroll to
            // the bottom trigger the load-more listener again.
            if (listInfo.isEnd) {
                userAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                userAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Implemented by the caller, which receives the one user tapped before the popup closes.
     */
    interface SelectListener{
        fun selectUser(user:GeneralUserData);
    }
}
