/*
 * Edits an automatic capture schedule that lives in a bound ASIService: it shows the schedule's
 * settings and its sequence list, and sends each change through the service binder before fetching
 * the schedule again. getAutoRunInfo asks the binder for the schedule, sorts its slots by
 * capture_index and posts it to ASIService.autoRunBean. The observer in initView then fills every
 * view, the adapter, the progress totals and the estimates, and a follow-up getMeridDelta reply
 * reaches parseRPC to show the flip estimate. Edits are gated by autoRunState, which is shared
 * through the activity-scoped AirViewModel, and by whether any sequence has recorded progress.
 * Every binder call does nothing until onServiceConnected has set mBinder.
 */
package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.ielse.view.SwitchView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.entity.AirSequenceProgress
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.AutoRunBean
import com.ixvivio.asiair.model.api.entity.SeqBean
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.model.api.jsonbean.JsonRpc
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.AutoRunListAdapter
import com.ixvivio.asiair.view.pop.KeypadIntPopupView
import com.ixvivio.asiair.view.pop.SequenceEditView
import com.ixvivio.asiair.view.widget.DialogUtils

import java.util.ArrayList

import org.json.JSONObject

/**
 * Must be hosted by an AirActivity: several methods cast activity with a plain `as AirActivity`,
 * which throws ClassCastException under any other host.
 */
class AutoRunSettingFragment : BaseFragment() {

    /**
     * Each lookup is lazy and reads fragmentView, so it must first be touched after onCreateView
     * assigns that field; a lookup first touched earlier would cache null for the life of the
     * fragment.
     */
    private val backBtn: ImageButton? by lazy { fragmentView?.findViewById<ImageButton>(R.id.back_btn) }
    private val autorunSettingTitle: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.autorun_setting_title) }
    private val delayFirstTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.delay_first_tv) }
    private val delayBetweenTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.delay_between_tv) }
    private val groupBySlotSwitch: SwitchView? by lazy { fragmentView?.findViewById<SwitchView>(R.id.group_by_slot_switch) }
    /**
     * Help icon next to the meridian flip switch; clicking it only opens the explanatory dialog in
     * showMeridianFlipTip.
     */
    private val meridianFlipSwitchUnknown: ImageView? by lazy { fragmentView?.findViewById<ImageView>(R.id.meridian_flip_switch_unknown) }
    private val meridianFlipSwitch: SwitchView? by lazy { fragmentView?.findViewById<SwitchView>(R.id.meridian_flip_switch) }
    private val parkEafSwitch: SwitchView? by lazy { fragmentView?.findViewById<SwitchView>(R.id.park_eaf_switch) }
    private val parkMountSwitch: SwitchView? by lazy { fragmentView?.findViewById<SwitchView>(R.id.park_mount_switch) }
    private val shutDownAirSwitch: SwitchView? by lazy { fragmentView?.findViewById<SwitchView>(R.id.shut_down_air_switch) }
    private val recycleList: RecyclerView? by lazy { fragmentView?.findViewById<RecyclerView>(R.id.recycle_list) }
    private val targetEdt: EditText? by lazy { fragmentView?.findViewById<EditText>(R.id.target_edt) }
    private val clearSeqsBtn: ImageButton? by lazy { fragmentView?.findViewById<ImageButton>(R.id.clear_seqs_btn) }
    private val resetProgressBtn: ImageButton? by lazy { fragmentView?.findViewById<ImageButton>(R.id.reset_progress_btn) }
    /**
     * Shown or hidden only by the get_merid_delta branch of parseRPC.
     */
    private val estimateFlipTime: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.estimate_flip_time) }
    private val estimateTimeSizeTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.estimate_time_size_tv) }
    private val estimateSelectCount: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.estimate_select_count) }

    /**
     * Kept so disconnectService can unbind the same connection object that bindService received.
     */
    private var serverConnection: ServiceConnection? = null
    private var mBinder: ASIService.AirBinder? = null
    /**
     * The same instance must be handed to removeMainCtrlCb, so it is stored rather than rebuilt.
     */
    private var mainCb: ServerCallBack? = null
    private var fragmentView: View? = null

    /**
     * Comes from the activity-scoped AirViewModel and is posted by getAppState; true means a run
     * is in progress, which disables dragging, resetting and editing.
     */
    private var autoRunState: AirLiveData<Boolean>? = null
    val TAG = "AutoRunSettingFragment"
    private var chipSize: MutableList<Int>? = null
    /**
     * Filled from mainCameraInfo and handed to SequenceEditView; it stays null until the first
     * camera info arrives.
     */
    private var supportBinList: MutableList<Int>? = null
    /**
     * Also pushed into the adapter as its filter list whenever the wheel slot data changes.
     */
    private var slotNameList: List<String>? = null

    private var targetAdapter: AutoRunListAdapter? = null

    /**
     * Saves the target name before anything else, so a name typed without pressing Done still
     * reaches the service when the user leaves the page.
     */
    fun onBackPressed() {
        saveSequenceName()

        try {
            targetEdt?.let { KeyboardUtils.hideSoftInput(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 恢复序列默认配置
        PreferenceHelper.setSeqDefTypeIndex(0)
        // The stored default indices used for new sequences are written back before the activity's
        // real back handling runs.
        PreferenceHelper.setSeqDefExpIndex(16)
        PreferenceHelper.setSeqDefBinIndex(0)
        PreferenceHelper.setSeqDefRepeatIndex(2)

        (activity as AirActivity?)?.realOnBackPressed()
    }

    companion object {
        val FRAG_TAG = "AutoRunSettingFragment"
    }

    /**
     * Observes with the fragment as owner. In the drag observer, `it != true` lets both null and
     * false turn dragging on, so dragging is off only while a run is confirmed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel: AirViewModel = ViewModelProvider(requireActivity()).get(AirViewModel::class.java)
        autoRunState = viewModel.autoRunState
        autoRunState?.observe(this) {
            targetAdapter?.draggableModule?.isDragEnabled = it != true
        }

        viewModel.settingLayoutStatus.observe(this) {
            it == false
        }
    }

    /**
     * The inflated view is stored in fragmentView because every lazy view lookup reads from it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.e("生命周期", "onCreateView$this")
        fragmentView = LayoutInflater.from(activity).inflate(R.layout.autorun_list_layout, null)
        return fragmentView!!
    }

    /**
     * initView must run before binding, because onServiceConnected immediately requests data whose
     * observers expect the adapter and listeners to exist. BIND_AUTO_CREATE starts the service if
     * it is not already running.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 初始化view
        initView(fragmentView!!)
        // 连接服务
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
                // mBinder is assigned first so that getAutoRunInfo and getAppState, which both go
                // through it, can send their requests.
                mBinder = binder as ASIService.AirBinder
                mainCb = object : ServerCallBack {
                    // Events and RPC replies are passed straight on; the parse methods route any
                    // view change through ThreadUtils.runOnUiThread.
                    override fun onEvent(json: String) {
                        parseEvent(json)
                    }

                    override fun onRPC(cmd: String, json: String) {
                        parseRPC(cmd, json)
                    }

                    override fun onConnection() {}
                    override fun onError(cmd: String, json: String) {}
                }
                mainCb?.let {
                    mBinder?.addMainCtrlCb(it)
                }
                // 获取设备状态，初始化各种显示
                getAutoRunInfo()
                // 拿到连接后去拍照页状态
                getAppState()
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        mActivity?.bindService(Intent(mActivity, ASIService::class.java), serverConnection!!, Context.BIND_AUTO_CREATE)
    }

    /**
     * Counts enabled slots and sums their repeat values. For example, three slots with two enabled
     * at repeat 10 and 5 give select 2, total 3 and 15 frames, and the title reads "(2/3)". The
     * remaining time and size come from the server fields, not from this count. The method returns
     * early when delayFirstTv is null, meaning the views are not available.
     */
    private fun estimateTime(autoRunBean: AutoRunBean) {
        if (delayFirstTv == null) return
        val total: Int = autoRunBean.slots?.size ?: 0
        var select = 0
        var selectFrames = 0
        autoRunBean.slots?.forEach {
            if (it.enable) {
                select += 1
                selectFrames += it.repeat
            }
        }
        val time = Utils.getFormatHMS(activity, autoRunBean.left_time_sec)
        val size = Utils.formatMBSize2Str(autoRunBean.left_size_m)
        ThreadUtils.runOnUiThread {
            estimateTimeSizeTv?.text = getString(R.string.autorun_state_estimate_duration_size, time, size)
            estimateSelectCount?.text = getString(R.string.autorun_state_select_frames) + selectFrames
            autorunSettingTitle?.text = String.format("%s(%d/%d)", getString(R.string.shooting_schedule), select, total)
        }
    }

    /**
     * Only a Sequence event with state frame_complete triggers a refetch; the start, fail and
     * complete states and every other event are left alone.
     */
    internal fun parseEvent(json: String) {
        val gson = Gson()
        val imgEvent: ImagingEventMessage = gson.fromJson(json, ImagingEventMessage::class.java)
        imgEvent.event?.let {
            if (it == "Sequence") {
                when (imgEvent.state) {
                    "frame_complete" -> {
                        getAutoRunInfo()
                    }
                    "start", "fail", "complete" -> {
                    }
                }
            }
        }
    }

    /**
     * Any reply whose text contains "error" anywhere is treated as an error and only logged. Of
     * the other replies, only get_merid_delta is acted on, and exceptions from parsing are caught
     * and printed.
     */
    internal fun parseRPC(cmd: String, json: String) {
        val gson = Gson()
        try {
            if (json.contains("error")) {
                val jsonRpc: JsonRpc = gson.fromJson(json, JsonRpc::class.java)
                LogUtil.e("ErrorMsg", jsonRpc.error)
            } else {
                val jsonObject = JSONObject(json)
                when (cmd) {
                    "get_merid_delta" -> {
                        val result = jsonObject.optJSONObject("result")
                        val isPolar = result.optDouble("target_merid_delta_min")
                        val isBelowHorizon = result.optBoolean("is_below_horizon")
                        val isOpen = ASIService.isMountOpened.lastPostValue == true
                        ThreadUtils.runOnUiThread {
                            ASIService.autoRunBean.lastPostValue?.let {
                                // target_merid_delta_min is multiplied by 60 and truncated before
                                // formatting, so 12.5 becomes 750, which then goes to the same
                                // getFormatHMS used for left_time_sec.
                                val delta = (isPolar * 60).toInt()
                                // The estimate appears only when a schedule has been posted, the
                                // target is not below the horizon, the delta is positive and the
                                // mount is open. The meridian flip switch then picks between the
                                // flip text and the no-flip text.
                                if (!isBelowHorizon && delta > 0 && isOpen) {
                                    estimateFlipTime?.visibility = View.VISIBLE

                                    if (meridianFlipSwitch?.isOpened == true) {
                                        estimateFlipTime?.text = getString(R.string.autorun_state_meridian_flip, Utils.getFormatHMS(activity, delta))
                                    } else {
                                        estimateFlipTime?.text = getString(R.string.autorun_state_meridian_without_flip, Utils.getFormatHMS(activity, delta))
                                    }
                                } else {
                                    estimateFlipTime?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    override fun onDetach() {
        super.onDetach()
        LogUtil.e("生命周期", "onDetach")
    }

    /**
     * Unbinds the service and detaches mainCb, so no further events or RPC replies reach this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        disconnectService()
    }

    private fun disconnectService() {
        serverConnection?.let {
            mActivity?.unbindService(it)
        }
        mainCb?.let { mBinder?.removeMainCtrlCb(it) }
    }

    /**
     * Every observer here uses viewLifecycleOwner, so the observers stop when the view is
     * destroyed, even if the fragment itself lives on.
     */
    fun initView(view: View) {
        initEditText()
        initAdapter()
        backBtn?.setOnClickListener {
            activity?.onBackPressed()
        }

        ASIService.mainCameraInfo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            chipSize = it.chipSize
            supportBinList = it.supportBins
        }

        // Slot names feed both the edit dialog and the adapter's filter, so the whole list is
        // redrawn after each change.
        ASIService.wheelSlotsAirLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            slotNameList = it.slotsName
            targetAdapter?.setFilterNameList(slotNameList)
            targetAdapter?.notifyDataSetChanged()
        }

        // This observer is the single place where the schedule is rendered, and every refetch ends
        // here. loadSeqList must run before canReset, because isEmptyProgress reads the adapter's
        // data. The clear button is enabled only when at least one slot exists.
        ASIService.autoRunBean.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            ThreadUtils.runOnUiThread {
                // 自动运行目标名称
                targetEdt?.setText(it.group_name)
                delayFirstTv?.text = it.delay_first.toString()
                delayBetweenTv?.text = it.delay_between_frame.toString()
                groupBySlotSwitch?.setOpened(it.group_by_slot)
                meridianFlipSwitch?.setOpened(it.merid_flip == true)
                parkEafSwitch?.setOpened(it.focuser_go_home == true)
                parkMountSwitch?.setOpened(it.park_mount == true)
                // 拍摄完成后关机
                shutDownAirSwitch?.setOpened(it.shutdown_pi == true)
                loadSeqList(it.slots)
                resetProgressBtn?.isEnabled = canReset()
                clearSeqsBtn?.isEnabled = it.slots?.isNotEmpty() == true
                updateSequenceProgress(it.slots)
                estimateTime(it)
            }
        }

        clearSeqsBtn?.setOnClickListener {
            clearAllSequenceDialog()
        }

        resetProgressBtn?.setOnClickListener {
            resetSequenceProgressDialog()
        }

        // Each switch sends a one-key config object holding its isOpened value at click time. The
        // schedule is not refetched afterwards.
        parkEafSwitch?.setOnClickListener {
            val jsonObject = JsonObject()
            jsonObject.addProperty("focuser_go_home", parkEafSwitch?.isOpened == true)
            mBinder?.saveSequenceConfig(jsonObject)
        }
        parkMountSwitch?.setOnClickListener {
            val jsonObject = JsonObject()
            jsonObject.addProperty("park_mount", parkMountSwitch?.isOpened == true)
            mBinder?.saveSequenceConfig(jsonObject)
        }
        shutDownAirSwitch?.setOnClickListener {
            val jsonObject = JsonObject()
            jsonObject.addProperty("shutdown_pi", shutDownAirSwitch?.isOpened == true)
            mBinder?.saveSequenceConfig(jsonObject)
        }
        groupBySlotSwitch?.setOnClickListener {
            val jsonObject = JsonObject()
            jsonObject.addProperty("group_by_slot", groupBySlotSwitch?.isOpened == true)
            mBinder?.saveSequenceConfig(jsonObject)
        }
        meridianFlipSwitchUnknown?.setOnClickListener {
            showMeridianFlipTip()
        }
        meridianFlipSwitch?.setOnClickListener {
            val jsonObject = JsonObject()
            jsonObject.addProperty("merid_flip", meridianFlipSwitch?.isOpened == true)
            mBinder?.saveSequenceConfig(jsonObject)
            // A new delta is requested so that parseRPC redraws the estimate with the flip or
            // no-flip wording that matches the switch.
            mBinder?.getMeridDelta()
        }
    }

    /**
     * Builds a three-column grid. The add-sequence card from the item foot layout is attached as
     * the adapter header, with headerViewAsFlow set.
     */
    private fun initAdapter() {
        val isDslr = (activity as AirActivity).isDslrCamera()
        targetAdapter = AutoRunListAdapter(ArrayList(), isDslr)
        recycleList?.layoutManager = GridLayoutManager(activity, 3)
        recycleList?.adapter = targetAdapter

        // Tapping an item opens the edit dialog for that SeqBean, but only when isAllowEdit
        // passes.
        targetAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!isAllowEdit()) return@setOnItemClickListener
            val item: SeqBean = adapter.getItem(position) as SeqBean
            showSequenceEditDialog(item)
        }

        targetAdapter?.addChildClickViewIds(R.id.iv_seq_check, R.id.iv_seq_delete)
        targetAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!isAllowEdit()) return@setOnItemChildClickListener
            val item = (adapter.getItem(position) as SeqBean?) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.iv_seq_check -> {
                    // The enable flag is flipped on the local item before the request is sent. On
                    // failure it is flipped back and the schedule is refetched so the list matches
                    // the server again.
                    item.enable = !item.enable
                    mBinder?.setSequence(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String) {
                            getAutoRunInfo()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            ThreadUtils.runOnUiThread {
                                item.enable = !item.enable
                                getAutoRunInfo()
                                // errMsg is parsed as JSON, and its "error" field is shown as the
                                // message. Plain text is shown as it is.
                                val errMessage = try {
                                    JSONObject(errMsg).optString("error")
                                } catch (e: Exception) {
                                    errMsg
                                }
                                (activity as AirActivity?)?.displayMsg(errMessage)
                            }
                        }
                    }, item)
                }
                R.id.iv_seq_delete -> {
                    delSequenceDialog(item)
                }
            }
        }

        val footView = LayoutInflater.from(activity).inflate(R.layout.layout_autorun_object_seq_item_foot, null)
        footView.findViewById<CardView>(R.id.cv_add_seq)?.setOnClickListener {
            if (!isAllowEdit()) return@setOnClickListener
            showSequenceEditDialog()
        }
        targetAdapter?.addHeaderView(footView)
        targetAdapter?.headerViewAsFlow = true

        // Returns true on both paths, so a long press is always consumed; its only visible effect
        // is the toast from isAllowEdit.
        targetAdapter?.setOnItemLongClickListener { _, _, _ ->
            if (!isAllowEdit()) return@setOnItemLongClickListener true
            true
        }

        targetAdapter?.draggableModule?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}
            // When a drag ends, the adapter's current order is sent as the new capture order.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val dataList = targetAdapter?.data as MutableList<SeqBean>
                saveIndexConfig(dataList)
            }
        })
    }

    // 重新排序
    private fun saveIndexConfig(dataList: MutableList<SeqBean>?) {
        // Each item's list position becomes its capture_index; for example, [id 7, id 3] becomes
        // {id 7, index 0} and {id 3, index 1}. Lists of zero or one item are skipped because their
        // order cannot change. getAutoRunInfo then sorts the returned slots by these indices.
        if (dataList == null) return
        if (dataList.size <= 1) return
        val jsonArray = JsonArray()
        for (index in dataList.indices) {
            val seqBean = dataList[index]
            val jsonObject = JsonObject()
            jsonObject.addProperty("id", seqBean.id)
            jsonObject.addProperty("capture_index", index)
            jsonArray.add(jsonObject)
        }
        mBinder?.sendMainCmdArr("set_sequence", jsonArray)

        // 获取自动运行信息
        getAutoRunInfo()
    }

    /**
     * Returning true consumes the touch, which blocks focus, keypad and toggling while editing is
     * not allowed; false lets normal handling go ahead. Only these five views are guarded this
     * way, so the park and shutdown switches still respond during a run.
     */
    private fun initEditText() {
        targetEdt?.setOnTouchListener { _, _ ->
            if (!isAllowEdit()) return@setOnTouchListener true
            false
        }
        delayFirstTv?.setOnTouchListener { _, _ ->
            if (!isAllowEdit()) return@setOnTouchListener true
            false
        }
        delayBetweenTv?.setOnTouchListener { _, _ ->
            if (!isAllowEdit()) return@setOnTouchListener true
            false
        }
        groupBySlotSwitch?.setOnTouchListener { _, _ ->
            if (!isAllowEdit()) return@setOnTouchListener true
            false
        }
        meridianFlipSwitch?.setOnTouchListener { _, _ ->
            if (!isAllowEdit()) return@setOnTouchListener true
            false
        }

        //===============设置输入框字符限制===============//
        val targetNameLimit = 20
        targetEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Text longer than 20 characters is cut to its first 20 and the cursor moves to the
            // end; pasting 25 characters leaves 20. Input made only of whitespace is cleared.
            // setText runs this watcher again, but the second pass is within the limit, so it
            // stops there.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val currText = s.toString()
                if (currText.length > targetNameLimit) {
                    targetEdt?.setText(currText.substring(0, targetNameLimit))
                    targetEdt?.requestFocus()
                    targetEdt?.setSelection(targetEdt?.text?.length ?: 0)
                } else if (s.isNotEmpty() && s.trim().isEmpty()) {
                    targetEdt?.setText("")
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // On Done, the trimmed text is cut to the limit and saved. Returning false leaves the
        // action unconsumed, so the keyboard's default handling still runs.
        targetEdt?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val s = targetEdt?.text.toString().trim()
                if (s.length >= targetNameLimit) {
                    targetEdt?.setText(s.substring(0, targetNameLimit))
                }
                saveSequenceName()
            }
            false
        }

        (activity as AirActivity).initIntTextView(delayFirstTv, getString(R.string.schedule_first_delay), 0, 43200, object : KeypadIntPopupView.KeypadCallback {
            // The keypad is given the range 0 to 43200. The label updates at once, before the
            // request is sent, and the schedule is then refetched.
            override fun onSubmitInt(value: Int) {
                delayFirstTv?.text = value.toString()
                val jsonObject = JsonObject()
                jsonObject.addProperty("delay_first", value)
                mBinder?.saveSequenceConfig(jsonObject)
                getAutoRunInfo()
            }
        })
        (activity as AirActivity).initIntTextView(delayBetweenTv, getString(R.string.schedule_interval), 0, 43200, object : KeypadIntPopupView.KeypadCallback {
            override fun onSubmitInt(value: Int) {
                delayBetweenTv?.text = value.toString()
                val jsonObject = JsonObject()
                jsonObject.addProperty("delay_between_frame", value)
                mBinder?.saveSequenceConfig(jsonObject)
                getAutoRunInfo()
            }
        })
    }

    /**
     * A blank name is replaced with the literal "FOV". Before the service is bound, the call does
     * nothing.
     */
    private fun saveSequenceName() {
        var text = targetEdt?.text.toString().trim()
        if (text.isEmpty()) {
            text = "FOV"
        }
        mBinder?.setSequenceSettingGroupName(text)
    }

    /**
     * With no item the dialog creates a new sequence, and with an item it edits that one. The
     * adapter's current list goes along with it. On failure only errCode 2 is read as JSON: code
     * 208 shows its own message, a non-empty error string is shown as is, and every other failure
     * shows nothing.
     */
    private fun showSequenceEditDialog(item: SeqBean? = null) {
        activity?.let { n ->
            val isDslr = (activity as AirActivity).isDslrCamera()
            val seqList: ArrayList<SeqBean> = targetAdapter?.data as ArrayList<SeqBean>
            SequenceEditView(n, seqList, item, supportBinList, slotNameList, isDslr).apply {
                setEditListener(object : SequenceEditView.OnEditListener {
                    override fun onSubmit(seqBean: SeqBean) {
                        mBinder?.setSequence(object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String) {
                                ThreadUtils.runOnUiThread {
                                    getAutoRunInfo()
                                }
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                if (errCode == 2) {
                                    val jsonObj = JSONObject(errMsg)
                                    val code = jsonObj.optInt("code")
                                    val error = jsonObj.optString("error")
                                    ThreadUtils.runOnUiThread {
                                        if (code == 208) {
                                            ToastUtil.showToast(getString(R.string.err_208_autorun_plan))
                                        } else if (error != "") {
                                            ToastUtil.showToast(error)
                                        }
                                    }
                                }
                            }
                        }, seqBean)
                    }
                })
                DialogUtils.getInstance()?.showCustomDialog("showSequenceEditDialog", requireActivity(), this)
            }
        }
    }

    /**
     * Sums lapsed and repeat over enabled sequences only; enabled entries 3/10 and 0/5 post
     * progress 3/15 to the service's shared sequenceProgress.
     */
    fun updateSequenceProgress(seqList: MutableList<SeqBean>?) {
        var lapsed = 0
        var repeat = 0
        seqList?.forEach {
            if (it.enable) {
                lapsed += it.lapsed
                repeat += it.repeat
            }
        }
        ASIService.sequenceProgress.postValue(AirSequenceProgress(lapsed, repeat))
    }

    /**
     * Returns true when no item has lapsed above zero, which includes an empty list and a missing
     * adapter.
     */
    private fun isEmptyProgress(): Boolean {
        for (seq in targetAdapter?.data ?: listOf()) {
            if (seq.lapsed > 0) return false
        }
        return true
    }

    /**
     * Reset needs recorded progress, while editing needs none, so both need the run to be idle and
     * they are never enabled together.
     */
    private fun canReset(): Boolean {
        return !isEmptyProgress() && autoRunState?.lastPostValue != true
    }

    private fun allowEdit(): Boolean {
        return (autoRunState?.lastPostValue != true && isEmptyProgress())
    }

    /**
     * When both conditions block editing, the running-state message takes precedence over the
     * progress message.
     */
    private fun isAllowEdit(): Boolean {
        val allowStartEdit = allowEdit()
        if (autoRunState?.lastPostValue == true) {
            ToastUtil.showToast(R.string.autorun_disable_operation_1)
        } else if (!isEmptyProgress()) {
            ToastUtil.showToast(R.string.autorun_disable_operation_2)
        }
        return allowStartEdit
    }

    /**
     * Returns null when there is no parent or the parent is not a PreviewFragment.
     */
    fun getMyParentFragment(): PreviewFragment? {
        return parentFragment as? PreviewFragment
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("生命周期", "onResume")
    }

    /**
     * Refetching on pause makes the shared autoRunBean hold the latest schedule when this page is
     * left.
     */
    override fun onPause() {
        super.onPause()
        LogUtil.e("生命周期", "onPause")
        getAutoRunInfo()
    }

    /**
     * Does nothing until the binder is connected. Slots are sorted by ascending capture_index
     * using subtraction. A null result is posted too, and the observer ignores it. The follow-up
     * getMeridDelta request chains the flip estimate into parseRPC, and failures are ignored.
     */
    fun getAutoRunInfo() {
        // 获取自动运行信息
        mBinder?.getTargetSequence(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val info: BaseResponse<AutoRunBean> = JSON.parseObject(json, object : TypeReference<BaseResponse<AutoRunBean>>() {})
                info.result?.slots?.let {
                    it.sortWith { p0, p1 ->
                        p0.capture_index - p1.capture_index
                    }
                }
                ASIService.autoRunBean.postValue(info.result)
                mBinder?.getMeridDelta()
            }

            override fun onFail(errCode: Int, errMsg: String) {

            }
        })

    }

    /**
     * autoRunState is updated only when the response code is 0 and the page is autosave; a missing
     * capture object posts false.
     */
    private fun getAppState() {
        val mainCameraManager = MainCameraManager.getInstance()
        mainCameraManager.getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val type = object : TypeReference<BaseResponse<AppStateBean?>?>() {}.type
                val appState = JSON.parseObject<BaseResponse<AppStateBean>>(json, type)
                if (appState.code == null || appState.code != 0) return
                appState.result.let {
                    if (it.page == "autosave") {
                        it.capture.let { capture ->
                            autoRunState?.postValue(capture?.isIs_working == true)
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {}
        })
    }

    private fun loadSeqList(dataList: MutableList<SeqBean>?) {
        // toMutableList copies the slots, so drag reordering changes the adapter's own list rather
        // than the posted bean.
        targetAdapter?.setNewInstance(dataList?.toMutableList())
    }

    private fun delSequenceDialog(item: SeqBean) {
        //显示删除确认提示框
        DialogUtils.getInstance()?.showTwoBtnDialog("iv_seq_delete", requireActivity(),
            getString(R.string.alert_schedule_sequence_remove_title),
            getString(R.string.alert_schedule_sequence_remove_content),
            getString(R.string.common_cancel), getString(R.string.common_delete), null,
            {
                // The refetch is sent straight after the delete request, without waiting for any
                // reply, since deleteOneSequence takes no callback.
                mBinder?.deleteOneSequence(item.id)
                getAutoRunInfo()
            }, null, DialogUtils.BtnColor.Red
        )
    }

    private fun clearAllSequenceDialog() {
        DialogUtils.getInstance()?.showTwoBtnDialog("clearAllSequenceDialog", requireActivity(),
            getString(R.string.alert_schedule_clear_title),
            getString(R.string.alert_schedule_clear_content),
            getString(R.string.common_cancel), getString(R.string.common_clear), null,
            {
                // As with deleting, the schedule is refetched right after the clear request is
                // sent.
                mBinder?.clearAllSequence()
                getAutoRunInfo()
            }, null, DialogUtils.BtnColor.Red
        )
    }

    private fun resetSequenceProgressDialog() {
        DialogUtils.getInstance()?.showTwoBtnDialog("resetSequenceProgressDialog", requireActivity(),
            getString(R.string.alert_schedule_reset_title),
            getString(R.string.alert_schedule_reset_content),
            getString(R.string.common_cancel), getString(R.string.common_reset), null,
            {
                // The result is reported only by toast. The refetch below runs as soon as the
                // request is sent, not when it succeeds.
                mBinder?.resetSequenceProgress(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String) {
                        ThreadUtils.runOnUiThread {
                            ToastUtil.showToast(R.string.autorun_reset_success)
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        ThreadUtils.runOnUiThread {
                            ToastUtil.showToast(R.string.autorun_reset_failed)
                        }
                    }
                })
                getAutoRunInfo()
            }, null, DialogUtils.BtnColor.Red
        )
    }

    /**
     * A single-button scrolling dialog that only explains the meridian flip option and changes no
     * settings.
     */
    private fun showMeridianFlipTip() {
        DialogUtils.getInstance()?.showSingleBtnScrollDialog("showMeridianFlipTip", requireActivity(),
            getString(R.string.alert_mount_amf_help_title), getString(R.string.alert_mount_amf_help_content),
            getString(R.string.common_confirm))
    }

}
