package com.ixvivio.asiair.fragment

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.BinBean
import com.ixvivio.asiair.entity.MenuBean
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.RecUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.view.adapter.BinListAdapter
import com.ixvivio.asiair.view.adapter.ExpListAdapter
import com.ixvivio.asiair.view.adapter.MenuListAdapter
import com.ixvivio.asiair.view.widget.DialogUtils
import org.json.JSONObject

class PreviewFragment : BaseFragment() {
    private val TAG: String
    private var fragmentView: View? = null
    private var serverConnection: ServiceConnection? = null
    var mBinder: ASIService.AirBinder? = null
    private var whichPage: AirLiveData<Int>? = null
    internal var previewInPreviewFragment: Fragment? = null
    private var focusInPreviewFragment: Fragment? = null
    private var autoRunInPreviewFragment: Fragment? = null
    private var paInPreviewFragment: Fragment? = null
    private var liveInPreviewFragment: Fragment? = null
    private var videoInPreviewFragment: Fragment? = null
    private var planInPreviewFragment: Fragment? = null
    private var guiderGraphLayout: View? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.e(TAG + "生命周期", "onActivityCreated" + this)

        // fragmentView must already be set by this point, or this throws.
        initView(fragmentView!!)

        initScopeView()
        //绑定服务
        if (null != serverConnection) {
            mActivity?.bindService(
                Intent(mActivity, ASIService::class.java),
                serverConnection!!, Context.BIND_AUTO_CREATE
            )
        }
        LogUtil.e(TAG, "onServiceConnected")
        // Reopen the guide graph if it was left open last time.
        if (PreferenceHelper.isGuideBoxOpen()) {
            guideCompound?.isChecked = true
            guiderGraphLayout?.visibility = View.VISIBLE
        }
    }

    private fun showSlidePopLayout(view: View) {
        // Only one slide-up picker is visible at a time. Hiding the exposure picker also clears
        // every exposure checkbox.
        if (view != pageMenuLayout) {
            pageMenuLayout?.visibility = View.GONE
        }
        if (view != binPickerLayout) {
            binPickerLayout?.visibility = View.GONE
        }
        if (view != expPickerLayout) {
            expPickerLayout?.visibility = View.GONE
            unCheckExpCheckBox()
        }
        view.visibility = View.VISIBLE
        computeScopeMoveLayoutVisibility()
        // An open adjust panel is closed by unchecking its checkbox.
        if (videoTiaojieLayout?.visibility == View.VISIBLE) {
            tiaojieCheckBox?.isChecked = false
        }
    }

    fun showPageMenuPickerPop(fromIndex: Int) {
        // A second request while the menu is visible closes it instead of rebuilding the list.
        if (null != pageMenuLayout && pageMenuLayout!!.visibility == View.VISIBLE) {
            showOrHideStateBar(true)
            return
        }
        pageMenuLayout?.let {
            showSlidePopLayout(it)
        }
        val datas: MutableList<MenuBean> = ArrayList()
        //目前不分南北半球

        datas.add(MenuBean(1))
        datas.add(MenuBean(3))
        datas.add(MenuBean(0))
        if (ASIService.supportStackMode.lastPostValue == true) {
            datas.add(MenuBean(4))
        }
        datas.add(MenuBean(2))
        if (ASIService.supportPlanMode.lastPostValue == true) {
            datas.add(MenuBean(6))
        }
        if (ASIService.supportRTMPMode.lastPostValue == true) {
            datas.add(MenuBean(5))
        }
        // Only the entry equal to fromIndex is marked. If fromIndex is not in the list, nothing is
        // marked.
        datas.onEach {
            it.isChecked = (it.index == fromIndex)
        }

        val adapter = MenuListAdapter(datas, Utils.ifSouthern())
        rvPageMenu?.layoutManager = GridLayoutManager(mActivity, 2)
        rvPageMenu?.adapter = adapter

        adapter.setOnItemClickListener { am, _, pos ->
            val item = am.data[pos] as MenuBean
            // Picking the current page does nothing and leaves the menu open.
            if (fromIndex == item.index) {
                return@setOnItemClickListener
            }
            showOrHideStateBar(true)
            // leaving the stack page (index 4) may need a confirmation first
            if (fromIndex == 4) {
                checkCanChangePage(item)
                return@setOnItemClickListener
            }
            requestApi2ChangeAirPageMode(item)
        }
    }

    private fun checkCanChangePage(menuBean: MenuBean) {
        val callBack = object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                // The app state is nested under "result" and is parsed again from that string into
                // AppStateBean.
                val result = JSONObject(json).getString("result")
                val bean = Gson().fromJson(result, AppStateBean::class.java)
                // Dialogs and page changes must run on the main thread, because the callback
                // thread is not guaranteed.
                ThreadUtils.runOnUiThread {
                    // Light frames ask before leaving once any frame has been stacked. Other frame
                    // types switch silently only when stacking has stopped and every frame is
                    // stacked.
                    if ("light" == bean.stack.frame_type) {
                        if (bean.stack.stacked_frame > 0) {
                            //如果叠加过 弹框提示接下来会清除stack数据
                            askForLeaveStack(menuBean)
                        } else {
                            requestApi2ChangeAirPageMode(menuBean)
                        }
                    } else {
                        //1、叠加已停止且全部帧叠加完成 直接切走  2、否则 弹框提示
                        if (!bean.stack.is_working && bean.stack.stacked_frame == bean.stack.total_frame) {
                            requestApi2ChangeAirPageMode(menuBean)
                        } else {
                            askForLeaveStack(menuBean)
                        }
                    }
                }
            }

            // If the state query fails, the page change goes ahead without asking.
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread {
                    requestApi2ChangeAirPageMode(menuBean)
                }
            }

        }
        mBinder?.sendMainCmd(callBack, "get_app_state")
    }

    private fun askForLeaveStack(bean: MenuBean) {
        DialogUtils.instance?.showTwoBtnDialog(
            tag = "askForLeaveStack",
            context = requireActivity(),
            title = getString(R.string.alert_live_pausing_exit_title),
            msg = getString(R.string.alert_live_pausing_exit_content),
            cancelBtn = getString(R.string.common_cancel),
            confirmBtn = getString(R.string.common_exit),
            confirmListener = {
                requestApi2ChangeAirPageMode(bean)
                clearLiveAction()
            }
        )
    }

    private fun clearLiveAction() {
        // The outcome of clear_stack is ignored whether it succeeds or fails.
        mBinder?.sendMainCmd(
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                }
            },
            "clear_stack"
        )
    }

    fun showBinPickerPop() {
        val info =
            ASIService.mainCameraInfo.lastPostValue ?: return
        if (null != binPickerLayout && binPickerLayout!!.visibility == View.VISIBLE) {
            showOrHideStateBar(true)
            return
        }
        binPickerLayout?.let {
            showSlidePopLayout(it)
        }
        val datas: MutableList<BinBean> = ArrayList()
        info.supportBins?.forEach {
            datas.add(BinBean(it))
        }
        val adapter = BinListAdapter(datas)
        // Bin 1 is highlighted when no bin has been posted yet.
        adapter.bin = ASIService.nowBin.lastPostValue ?: 1
        binPickerRv?.layoutManager = LinearLayoutManager(mActivity)
        binPickerRv?.adapter = adapter
        binPickerRv?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        // Only the preview (0) and focus (1) pages apply the bin. On any other page the tap just
        // closes the picker.
        adapter.setOnItemClickListener { ba, _, pos ->
            val bean = ba.getItem(pos) as BinBean
            // page 1: focus
            if (whichPage?.lastPostValue == 1) {
                (focusInPreviewFragment as FocusInPreviewFragment?)?.setFocusBinChangeListener(
                    bean
                )
            }
            // page 0: preview
            if (whichPage?.lastPostValue == 0) {
                (previewInPreviewFragment as PreviewInPreviewFragment?)?.setPreviewBinChangeListener(
                    bean
                )
            }
            showOrHideStateBar(true)
        }
    }

    fun showExpPickerPop(
        expList: List<ZExp>,
        cbView: CheckBox,
        tvView: CheckedTextView,
        isChecked: Boolean
    ) {
        // An empty list returns before tvView is touched, so its checked state is kept.
        if (expList.isEmpty()) {
            return
        }
        tvView.isChecked = isChecked
        // An unchecked box closes the picker instead of opening it.
        if (!cbView.isChecked) {
            showOrHideStateBar(true)
            return
        }
        expPickerLayout?.let {
            showSlidePopLayout(it)
        }
        // With no camera, 0 is used, so no entry is highlighted and the scroll starts from index
        // 0.
        val us = ASIService.mainCamera.lastPostValue?.currentExpInUs ?: 0
        val adapter = ExpListAdapter(expList)
        adapter.cameraExposeUs = us
        expPickerRv?.layoutManager = LinearLayoutManager(mActivity)
        expPickerRv?.adapter = adapter
        expPickerRv?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        adapter.setOnItemClickListener { ba, _, pos ->
            val zExp = ba.getItem(pos) as ZExp
            // page 1: focus
            if (whichPage?.lastPostValue == 1) {
                (focusInPreviewFragment as FocusInPreviewFragment?)?.setFocusExpChangeListener(
                    zExp
                )
            }
            // page 0: preview
            if (whichPage?.lastPostValue == 0) {
                (previewInPreviewFragment as PreviewInPreviewFragment?)?.setPreviewExpChangeListener(
                    zExp
                )
            }
            // page 3: polar alignment
            if (whichPage?.lastPostValue == 3) {
                (paInPreviewFragment as PaInPreviewFragment?)?.setPaExpChangeListener(zExp)
            }
            // Unchecking the box after a pick applies on every page, including ones that ignore
            // the exposure.
            cbView.isChecked = false
        }
        // last matching exposure, 0 when none matches
        val indexOf = expList.indexOfLast {
            it.valueUs == us
        }.coerceAtLeast(0)
        // Scroll three rows past the current exposure, capped at the list size. With 10 entries, a
        // match at index 2 scrolls to 5, and a match at index 8 scrolls to 10 rather than 11.
        var scrollPos = indexOf + 3
        if (scrollPos > expList.size) {
            scrollPos = expList.size
        }
        expPickerRv?.smoothScrollToPosition(scrollPos)
    }

    /**
     * Clears both the checkbox and the display text for all three exposure pages.
     */
    private fun unCheckExpCheckBox() {
        this.focusExpCheckBox?.isChecked = false
        this.focusExpDisplayTv?.isChecked = false
        this.previewExpCheckBox?.isChecked = false
        this.previewExpDisplayTv?.isChecked = false
        this.paExpCheckBox?.isChecked = false
        this.paExpDisplayTv?.isChecked = false
    }

    private fun restoreFragment() {
        // After recreation, the child fragments are found again by tag. A tag that was never added
        // gives null.
        previewInPreviewFragment = childFragmentManager.findFragmentByTag("preview")
        focusInPreviewFragment = childFragmentManager.findFragmentByTag("focus")
        autoRunInPreviewFragment = childFragmentManager.findFragmentByTag(
            "autosave"
        )
        paInPreviewFragment = childFragmentManager.findFragmentByTag("pa")
        liveInPreviewFragment = childFragmentManager.findFragmentByTag("stack")
        videoInPreviewFragment = childFragmentManager.findFragmentByTag("rtmp")
        planInPreviewFragment = childFragmentManager.findFragmentByTag("plan")
        // Every restored child starts hidden, and the current page is shown separately.
        val ftTransaction = childFragmentManager.beginTransaction()
        hideAllFragment(ftTransaction)
    }
}
