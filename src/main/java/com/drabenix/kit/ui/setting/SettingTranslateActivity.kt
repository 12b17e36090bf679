/*
 * Lets the user pick one translation language from a list and save it to their profile. initData
 * loads the languages from configViewModel, marks the one whose key matches the current setting,
 * builds the adapter on the first call only, and sets the switch from whether anything is marked.
 * Tapping a row moves the mark to that row. Save sends the marked key through userViewModel and
 * closes the screen on success. translateList is the state shared by the rows, their click
 * handlers and the save button.
 */
package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.TranslateData
import com.norsarex.community.vm.ConfigViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivitySettingTranslateBinding
import com.drabenix.kit.base.BaseCommunityActivity
import kotlinx.coroutines.launch

class SettingTranslateActivity  : BaseCommunityActivity<ZActivitySettingTranslateBinding>() {

    private  var mAdapter: BaseQuickAdapter<TranslateData, BaseViewHolder>?= null
    private val userViewModel : UserViewModel by viewModels()
     private val configViewModel: ConfigViewModel by viewModels()
    /**
     * Holds the isSelect marks that the rows draw and the save button reads.
     */
    private val translateList: MutableList<TranslateData> = mutableListOf()

    override fun initView() {
        super.initView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            initData()

            // Refresh ends right after initData, which fetches the view model lists without
            // suspending.
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Only visibility changes here; the marks stay, so turning the switch back on restores the
        // earlier choice.
        mBinding.switchAuto.setOnCheckedChangeListener { _, isChecked ->
            mBinding.recycler.visibility = if (isChecked)
                        View.VISIBLE
                    else
                        View.GONE
        }
        mBinding.tvSave.setOnClickListener {
            lifecycleScope.launch{
                // Empty key turns automatic translation off
                val key = if (mBinding.switchAuto.isChecked) {
                    // If the switch is on but no row is marked, the key is empty, which has the
                    // same effect as turning the switch off.
                    translateList.firstOrNull { it.isSelect == true }?.key ?: ""
                }else {
                    ""
                }
                val res= userViewModel.updateUserInfo(translateLanguage = key)

                when(res){
                    is HttpResult.Success -> {
                        finish()
                    }
                    is HttpResult.ApiError -> {
                        showToast(res.message)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        val list = configViewModel.getTranslateLanguageList()
        translateList.clear()
        translateList .addAll(list)

        val lang = configViewModel.getCurrentTranslate()
        translateList.forEach {
            // With a current value of "en", only the entry keyed "en" is marked; if no key
            // matches, nothing is marked and the switch is turned off below.
            it.isSelect = it.key ==  lang
        }

        // The adapter and layout manager are created once, so a refresh only reloads the rows.
        if (mAdapter == null) {
            mAdapter = object : BaseQuickAdapter<TranslateData, BaseViewHolder>(R.layout.z_layout_item_select) {
                override fun convert(holder: BaseViewHolder, item: TranslateData) {
                    holder.setText(R.id.tv_key, item.value)
                    holder.setVisible(R.id.iv_select, item.isSelect)
                    val view = holder.getView<LinearLayout>(R.id.ll_item)
                    view.setOnClickListener {
                        // Clearing every other mark keeps at most one row selected.
                        translateList.forEach {
                            it.isSelect = it == item
                        }
                        mAdapter?.setList(translateList)
                    }
                }
            }
            mBinding.recycler.layoutManager  = LinearLayoutManager(mContext)
            mBinding.recycler.adapter = mAdapter
        }

        // If this changes the switch state, its listener also shows or hides the list.
        mBinding.switchAuto.isChecked = translateList.any { it.isSelect }

        mAdapter?.setList(translateList)
    }
    companion object{
        /**
         * Starts the screen with no extras; it reads everything it shows from the view models.
         */
        fun launch(context: Context) {
            val intent = Intent(context, SettingTranslateActivity::class.java)
            context.startActivity(intent)
        }
    }
}
