/*
 * Lists draft thoughts in a pull-to-refresh list and lets the user select drafts and delete them
 * in one batch. initData asks ThoughtViewModel for the DRAFT list. The observer in initEvent
 * builds the adapter on first use, loads the rows into it and sets the load-more state. The
 * adapter's load-more callback requests further drafts. isEdit and selectedMap are shared by
 * initEdit, which draws the header and bottom bar, and by convert, which draws each row, so every
 * change to them is followed by initEdit and an adapter notify.
 */
package com.drabenix.kit.ui.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtDiffCallBack
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.vm.ThoughtViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityUserDraftBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.TimeHelper
import com.drabenix.kit.ui.thought.ThoughtCreateActivity
import com.drabenix.kit.view.ZEmptyView
import kotlinx.coroutines.launch

class UserDraftActivity : BaseCommunityActivity<ZActivityUserDraftBinding>() {

    private var userId: String? = null

    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"

        /**
         * userId may be null. The extra is still put, and getStringExtra then returns null in
         * initArgs.
         */
        fun launch(context: Context, userId: String? = null) {
            val intent = Intent(context, UserDraftActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    override fun initArgs() {
        super.initArgs()
        userId = intent.getStringExtra(INTENT_KEY_USER_ID)
    }

    override fun initView() {
        super.initView()
        initEdit()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(getMContext()))
        mBinding.refresh.setEnableRefresh(true)
        // Paging is handled by the adapter's LoadMoreModule rather than by the refresh layout's
        // footer.
        mBinding.refresh.setEnableLoadMore(false)
        // Refresh reloads through initData and ends the spinner at once, without waiting for the
        // response.
        mBinding.refresh.setOnRefreshListener {
            initData()
            mBinding.refresh.finishRefresh()
        }
    }

    /**
     * Redraws the edit toggle, bottom bar and delete label from isEdit and selectedMap. With 3
     * drafts selected, the label is the com_delete text plus " 3" in the red colour for the
     * current skin. With 0 selected, it is the bare text in the level-4 text colour.
     */
    private fun initEdit() {

        //设置编辑，取消显示
        mBinding.tvEdit.setText(if (isEdit) R.string.com_cancel else R.string.com_draft_manager)
        mBinding.clBottom.visibility = if (isEdit) View.VISIBLE else View.GONE
        val selectedCount = selectedMap.size
        if (selectedCount > 0) {
            mBinding.tvDelete.text = "${getString(R.string.com_delete)} $selectedCount"
            mBinding.tvDelete.setTextColor(ContextCompat.getColor(
                getMContext(),
                if (isDarkSkin()) R.color.com_gradient_red_start_night
                else R.color.com_gradient_red_start))
        } else {
            mBinding.tvDelete.text = getString(R.string.com_delete)
            mBinding.tvDelete.setTextColor(ContextCompat.getColor(
                getMContext(),
                if (isDarkSkin()) R.color.com_text_level_4_night
                else R.color.com_text_level_4)
            )
        }

    }

    override fun initEvent() {
        super.initEvent()
        // The adapter is created lazily, so the first emission builds it. An empty list goes
        // through setList, not the diff path. After the rows are updated, initEdit runs again to
        // refresh the header.
        observeKt(thoughtViewModel.listInfoLiveData) {
            initAdapter()
            if (it.list.isEmpty()) {
                mAdapter.setList(it.list)
            } else {
                mAdapter.setDiffNewData(it.list)
            }
            // loadMoreEnd stops further load-more callbacks, and loadMoreComplete allows the next
            // page to be requested.
            if (it.isEnd) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            initEdit()
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvEdit.setOnClickListener {
            if (isEdit) {
                exitEditMode()
            } else {
                startEditMode()
            }
        }
        //全选
        mBinding.tvSelectAll.setOnClickListener {
            // Select-all flips its own state first, then fills the map with every loaded draft id
            // or empties it. notifyDataSetChanged redraws each row's check icon.
            mBinding.tvSelectAll.isSelected = !mBinding.tvSelectAll.isSelected
            if (mBinding.tvSelectAll.isSelected) {
                mAdapter.data.forEach {
                    selectedMap[it.id] = it.id
                }
            } else {
                selectedMap.clear()
            }
            initEdit()
            mAdapter.notifyDataSetChanged()
        }
        //删除
        mBinding.tvDelete.setOnClickListener {
            delete()
        }

    }

    /**
     * Select-all is marked selected only if each loaded draft id is in the map, and the loop stops
     * at the first miss. When no data is loaded the loop does not run, so it ends up selected.
     */
    private fun checkAllSelect() {
        for (it in mAdapter.data) {
            if (!selectedMap.containsKey(it.id)) {
                mBinding.tvSelectAll.isSelected = false
                return
            }
        }
        mBinding.tvSelectAll.isSelected = true
    }

    val thoughtViewModel: ThoughtViewModel by viewModels()
    /**
     * Used as a set of selected draft ids, with each id stored as both key and value.
     */
    val selectedMap = hashMapOf<Int, Int>()

    private var isEdit = false
    /**
     * initAdapter runs first so that notifyDataSetChanged never reaches an uninitialised adapter
     * when edit mode starts before any list has arrived.
     */
    private fun startEditMode() {
        isEdit = true
        initEdit()
        initAdapter()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the selection and unchecks select-all. The notify makes rows hide their check icons
     * and show their edit buttons again.
     */
    fun exitEditMode() {
        isEdit = false
        initEdit()
        selectedMap.clear()
        mBinding.tvSelectAll.isSelected = false
        mAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()
        // The last argument is true here and false in the load-more listener.
        thoughtViewModel.getList(ThoughtListType.DRAFT, null, null, null, null, null, true)
    }

    private lateinit var mAdapter: BaseQuickAdapter<ThoughtData, BaseViewHolder>
    private fun initAdapter() {
        // The guard keeps a single adapter, since both the observer and startEditMode call this.
        if (this::mAdapter.isInitialized) return
        mAdapter = object : BaseQuickAdapter<ThoughtData, BaseViewHolder>(R.layout.z_activity_user_draft_item), LoadMoreModule {
            // Payload binds fall through to the full bind, so notifyItemChanged with a payload
            // still redraws the whole row.
            override fun convert(holder: BaseViewHolder, item: ThoughtData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: ThoughtData) {

                // The check icon shows only in edit mode, while the edit button below shows only
                // outside it.
                holder.setGone(R.id.img_selected, !isEdit)

                holder.setVisible(R.id.tv_type_idea, item.thoughtType == ThoughtType.IDEA)
                holder.setVisible(R.id.tv_type_question, item.thoughtType == ThoughtType.QUESTION)

                Glide.with(getMContext())
                    .load(item.cover?.thumbUrl)
                    .centerCrop()
                    .placeholder(if (isDarkSkin()) R.drawable.com_svg_nodraft_night else R.drawable.com_svg_nodraft)
                    .error(if (isDarkSkin()) R.drawable.com_svg_nodraft_night else R.drawable.com_svg_nodraft)
                    .into(holder.getView<ImageView>(R.id.shape_img))

                holder.setText(
                    R.id.tv_title,
                    item.title.ifEmpty { getString(R.string.com_draft_no_title) })
                holder.setText(
                    R.id.tv_content,
                    item.summary.ifEmpty { getString(R.string.com_draft_no_content) })

                holder.setImageResource(
                    R.id.img_selected,
                    if (selectedMap.containsKey(item.id)) R.drawable.com_svg_radius_selected
                    else R.drawable.com_svg_radius_noselecter
                )

                // updateTime is multiplied by 1000, for example 1700000000 becomes 1700000000000,
                // before being formatted.
                holder.setText(
                    R.id.tv_time, TimeHelper.getListTime(
                        getMContext(),
                        item.updateTime * 1000
                    )
                )

                holder.getView<View>(R.id.tv_edit).visibility = if (isEdit) View.GONE else View.VISIBLE
                // The listener is set again on every bind, so a recycled view opens the draft it
                // currently shows.
                holder.getView<TextView>(R.id.tv_edit).setOnClickListener {
                    ThoughtCreateActivity.launchEdit(getMContext(), item.thoughtType, item.id)
                }

                // Toggles this draft's id, redraws only this row, then resyncs select-all and the
                // delete count.
                holder.getView<ImageView>(R.id.img_selected).setOnClickListener {
                    if (selectedMap.containsKey(item.id)) {
                        selectedMap.remove(item.id)
                    } else {
                        selectedMap[item.id] = item.id
                    }
                    mAdapter.notifyItemChanged(holder.absoluteAdapterPosition, emptyList<Any>())

                    checkAllSelect()
                    initEdit()
                }

            }
        }
        // setDiffNewData in the observer relies on this diff callback to compute row changes.
        mAdapter.setDiffCallback(ThoughtDiffCallBack())
        mAdapter.setEmptyView(ZEmptyView(getMContext()))
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            thoughtViewModel.getList(ThoughtListType.DRAFT, null, null, null, null, null, false)
        }
        mBinding.recycler.layoutManager = LinearLayoutManager(getMContext())
        mBinding.recycler.adapter = mAdapter
    }

    override fun onBackPressed() {
        // Back leaves edit mode first, and a second press closes the screen.
        if (isEdit) {
            exitEditMode()
        } else {
            super.onBackPressed()
        }
    }

    private fun delete() {
        XPopuptwo.Builder(getMContext())
            .isDestroyOnDismiss(true)
            .asConfirm(getString(R.string.notice_common_delete_title),
                getString(R.string.notice_common_delete_tip),
                getString(R.string.common_cancel_btn), getString(R.string.common_delete_btn),
                {
                    // Runs after the user confirms. The ids are copied from the map before the
                    // request, and an empty selection returns before any loading indicator is
                    // shown.
                    lifecycleScope.launch {
                        val ids = selectedMap.keys.toList()
                        if (ids.isEmpty()) {
                            return@launch
                        }
                        showLoading()
                        val result = thoughtViewModel.deleteDraftList(ids)
                        // On success the deleted ids are removed and edit mode is exited, which
                        // clears any remaining selection. An ApiError shows its message, and other
                        // results only hide the loading indicator.
                        if (result is HttpResult.Success) {
                            for (id in ids) {
                                selectedMap.remove(id)
                            }
                            showToast(getString(R.string.com_delete_success))
                            exitEditMode()
                        } else if (result is HttpResult.ApiError) {
                            showToast(result.message)
                        }
                        hideLoading()
                    }
                }, {

                }, false, R.layout.z_dialog_common_two_btn).show()
    }
}
