/*
 * A bottom popup that searches as the user types or presses a search key, and merges two sources
 * into one list. Map places come from ZMapSdk as autocomplete or keyword results near mapLocation;
 * seek spots come from SeekSpotViewModel. Text changes flow through autoFixFlow, which is
 * debounced before calling search. search starts two coroutines that each refill their own list,
 * and notifyListUpdate rebuilds the adapter data from both. searchSeq tags each search so that
 * late results from an older query are dropped, and tapping a row reports the choice through
 * OnSearchCallback and dismisses the popup.
 */
package com.drabenix.kit.ui.map

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.vm.AddressViewModel
import com.norsarex.community.vm.SeekSpotViewModel
import com.norsarex.map.ZMapSdk
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityMapWorkSelectDialogBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.helper.SeekHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * mapLocation is a var because initView replaces it with the reverse-geocoded result; searches
 * that run before that finishes still use the location passed in.
 */
class AddressSearchPopView(
    val mContext: FragmentActivity,
    private val seekSpotViewModel: SeekSpotViewModel,
    private val addressViewModel: AddressViewModel,
    var mapLocation: ZLocation,
    private val onSearchCallback: OnSearchCallback
) : BottomPopupView(mContext) {

    /**
     * Assigned in initView, so notifyListUpdate must not run before onCreate has called initView.
     */
    private lateinit var mAdapter: BaseQuickAdapter<SearchResultData, BaseViewHolder>
    lateinit var mBinding: ZActivityMapWorkSelectDialogBinding

    /**
     * The collector reads the edit text itself rather than this value. The initial "" still
     * reaches it after the debounce, so opening the popup with empty text runs search("") and
     * shows the empty state.
     */
    private val autoFixFlow = MutableStateFlow("")

    private val resultList = mutableListOf<SearchResultData>()
    private val locationList = mutableListOf<ZLocation>()
    /**
     * Incremented once per non-empty search; each coroutine compares its captured copy with this
     * field before it writes a list.
     */
    private var searchSeq = 0
    private val seekSpotList = mutableListOf<SeekSpotData>()

    override fun getImplLayoutId(): Int = R.layout.z_activity_map_work_select_dialog

    override fun createImplLayoutView(): View {
        // Inflated against bottomPopupContainer without attaching so the root gets that parent's
        // layout params; the popup base class adds it itself.
        mBinding = ZActivityMapWorkSelectDialogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initEvent()
    }

    private fun initEvent() {
        // 历史记录
        mBinding.tvHistory.visibility = View.GONE
        mBinding.ivDelete.visibility = View.GONE
        mBinding.tvClear.visibility = View.GONE
        mBinding.tvFinish.visibility = View.GONE
        // The delete icon switches the history header into edit mode (clear and finish shown);
        // tvFinish switches it back.
        mBinding.ivDelete.setOnClickListener {
            mBinding.ivDelete.visibility = View.GONE
            mBinding.tvClear.visibility = View.VISIBLE
            mBinding.tvFinish.visibility = View.VISIBLE
        }
        mBinding.tvClear.setOnClickListener {
            // 清空搜索记录
            showClearConfirmDialog()
        }
        mBinding.tvFinish.setOnClickListener {
            mBinding.ivDelete.visibility = View.VISIBLE
            mBinding.tvClear.visibility = View.GONE
            mBinding.tvFinish.visibility = View.GONE
        }
        mBinding.tvDismiss.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        // Runs asynchronously, so the reverse-geocoded location only takes effect once it
        // completes.
        lifecycleScope.launch {
            mapLocation = ZMapSdk.reverseGeocode(mapLocation)
        }
        mBinding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                // 搜索功能
                val keywords = mBinding.edtSearch.text.toString().trim()
                // Empty input still consumes the action (returns true) so the IME does not handle
                // it, but no search runs.
                if (TextUtils.isEmpty(keywords)) {
                    true
                } else {
                    mBinding.edtSearch.setCursorVisible(true)
                    KeyboardUtils.hideSoftInput(mContext)

                    lifecycleScope.launch {
                        search(keywords, false)
                    }
                    true
                }
            } else {
                false
            }
        }

        observeEdittextChanged()

        mAdapter = object :
            BaseQuickAdapter<SearchResultData, BaseViewHolder>(R.layout.z_layout_item_map_work_select_search) {
            override fun convert(holder: BaseViewHolder, item: SearchResultData) {
                // notifyListUpdate sets exactly one field per item, so only one of the two
                // sections is visible. Listeners are reassigned on every bind because recycled
                // holders may have shown the other kind.
                holder.setGone(R.id.cl_spot, item.seekSpot == null)
                holder.setGone(R.id.cl_location, item.location == null)

                item.seekSpot?.let { spot ->
                    SeekHelper.bindCover(holder.getView(R.id.iv_photo), spot)
                    SeekHelper.bindTitle(holder.getView(R.id.tv_title), spot)
                    SeekHelper.bindWantCount(holder.getView(R.id.tv_people_count), spot)
                    SeekHelper.bindWorksCount(holder.getView(R.id.tv_works_count), spot)
                    SeekHelper.bindAddress(holder.getView(R.id.tv_address), spot)
                    holder.getView<ConstraintLayout>(R.id.cl_spot).setOnClickListener {
                        onSearchCallback.onSeekSpotSelected(spot)
                        dismiss()
                    }
                }

                item.location?.let { location ->
                    holder.setText(R.id.tv_location_name, location.title)
                    holder.setText(R.id.tv_location_detail, location.address)
                    holder.getView<ConstraintLayout>(R.id.cl_location).setOnClickListener {
                        onSearchCallback.onLocationSelected(location)
                        dismiss()
                    }
                }
            }
        }

        mBinding.recyclerResult.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerResult.adapter = mAdapter
    }

    private fun observeEdittextChanged() {
        mBinding.edtSearch.isCursorVisible = true
        mBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                lifecycleScope.launch {
                    autoFixFlow.emit(s.toString())
                }
            }
        })

        lifecycleScope.launch {
            autoFixFlow
                .debounce(300)
                .collectLatest {
                    val keywords = mBinding.edtSearch.text.toString()
                    search(keywords, true)
                }
        }
    }

    fun search(keywords: String, isAuto: Boolean) {
        // Returns before searchSeq changes and only swaps the list for the empty-state view.
        if (keywords.isEmpty()) {
            mBinding.recyclerResult.visibility = View.GONE
            mBinding.clEmpty.visibility = View.VISIBLE
            return
        }
        mBinding.recyclerResult.visibility = View.VISIBLE
        mBinding.clEmpty.visibility = View.GONE

        // Example: "a" gets seq 1, then "ab" gets seq 2; if the map results for "a" arrive
        // afterwards, 1 != 2 and they are discarded.
        val seq = ++searchSeq
        lifecycleScope.launch {
            // Manual searches from the keyboard action use the full keyword search; debounced
            // typing uses the lighter autocomplete.
            val autoItems = if (!isAuto) {
                ZMapSdk.searchKeyword(context, keywords, mapLocation)
            } else {
                ZMapSdk.autoComplete(context, keywords, mapLocation)
            }

            if (seq != searchSeq) return@launch
            locationList.clear()
            locationList.addAll(autoItems)
            notifyListUpdate()
        }

        lifecycleScope.launch {
            // Spots are searched around ZMapSdk.getStorageLocation(), not mapLocation. On a
            // non-Success result seekSpotList keeps the spots from the previous search.
            val result = seekSpotViewModel.searchLimitList(keywords, ZMapSdk.getStorageLocation())
            if (seq != searchSeq) return@launch
            if (result is HttpResult.Success) {
                seekSpotList.clear()
                seekSpotList.addAll(result.value.originList)
                notifyListUpdate()
            }
        }
    }

    /**
     * Each coroutine calls this independently, so the list can briefly show new places next to
     * older spots until the second one finishes. Spots always come before places.
     */
    fun notifyListUpdate() {
        resultList.clear()
        seekSpotList.forEach {
            resultList.add(SearchResultData(seekSpot = it))
        }
        locationList.forEach {
            resultList.add(SearchResultData(location = it))
        }
        mAdapter.setList(resultList)
    }

    private fun showClearConfirmDialog() {
        XPopuptwo.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null, context.getString(R.string.com_seach_history),
                context.getString(R.string.com_cancel), context.getString(R.string.com_clear), {

                }, {

                }, false, R.layout.z_dialog_common_two_btn
            ).show()
    }

    /**
     * A row holding either a place or a seek spot; the adapter chooses the section from whichever
     * field is non-null.
     */
    private data class SearchResultData(
        val location: ZLocation? = null,
        val seekSpot: SeekSpotData? = null
    )

    /**
     * Called from a row click, and the popup is dismissed right after either method.
     */
    interface OnSearchCallback {
        fun onLocationSelected(location: ZLocation)
        fun onSeekSpotSelected(seekSpot: SeekSpotData)
    }
}
