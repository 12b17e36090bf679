/*
 * Edits one target of an autorun plan: its name, its angle and its sequences. onCreate reads the
 * plan id and the posted target list, fills the views, then binds ASIService. mBinder is set only
 * once the connection arrives, so until then every mBinder?. call, including saves and sequence
 * toggles, does nothing. Each change goes to the device through the binder. The screen is redrawn
 * from currentTarget when getPlanInfoById finds the reloaded target, which also happens when
 * parseMainEvent sees a finished frame or sequence.
 */
package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.SeqBean
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.z.ZAngle
import com.ixvivio.asiair.util.z.ZAngleUtils
import com.ixvivio.asiair.view.adapter.AutorunSeqListAdapter
import com.ixvivio.asiair.view.pop.KeypadDoublePopupView
import com.ixvivio.asiair.view.pop.SequenceEditView
import com.ixvivio.asiair.view.widget.DialogUtils

/**
 * The targets come through ASIService.targetListExtraLD; the first one is shown and edited. The
 * intent carries the plan id.
 */
class PlanRunObjectSeqsActivity : BaseActivity() {
    /**
     * Views are looked up on first access, which must come after setContentView in onCreate.
     */
    private val backBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.back_btn) }
    val edtObjectTitle: EditText by lazy { findViewById<EditText>(R.id.edt_object_title) }
    val tvObjectAngle: TextView by lazy { findViewById<TextView>(R.id.tv_object_angle) }
    private val seqListRecycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.seq_list_recycler) }

    private val defaultId: Int = 1
    /**
     * Names longer than this are cut by the title watcher.
     */
    private val titleLimitLen = 30
    var planId: Int = defaultId
    var targetList: List<AutorunPlanBean.ResultBean.TargetsBean> = ArrayList()
    /**
     * Null when the posted list is empty; then the refresh, the name save, the sequence toggle and
     * the sequence editor all stop early.
     */
    var currentTarget: AutorunPlanBean.ResultBean.TargetsBean? = null

    private var mBinder: ASIService.AirBinder? = null
    private var seqListAdapter: AutorunSeqListAdapter? = null
    private var conn: ServiceConnection? = null
    /**
     * Kept so onDestroy can remove the same instance that was added.
     */
    private var mainCb: ServerCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_run_object_seqs)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Without the extra the id is defaultId, 1.
        planId = intent.getIntExtra("plan_id", defaultId)
        // The caller posts the list just before starting this screen.
        targetList = ASIService.targetListExtraLD.lastPostValue ?: ArrayList()
        // Only the first target is used; any others in the list are ignored.
        currentTarget = targetList.firstOrNull()
        // initView must run first so the adapter exists when refreshTarget2View fills it.
        initView()
        refreshTarget2View()

        conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // Set here rather than in onCreate, so requests made before the connection are
                // dropped by mBinder?.
                mBinder = service as ASIService.AirBinder
                mainCb = PlanRunObjectSeqsServerCallBack(this@PlanRunObjectSeqsActivity)
                mainCb?.also { mBinder?.addMainCtrlCb(it) }
                // The plan is reloaded only now, because getPlanInfoById needs the binder.
                getPlanInfoById(planId)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        bindService(Intent(this, ASIService::class.java), conn as ServiceConnection, BIND_AUTO_CREATE)
    }

    private fun initView() {
        backBtn.setOnClickListener { finish() }

        edtObjectTitle.addTextChangedListener(PlanRunObjectSeqsTitleWatcher(titleLimitLen, this))
        // The name is saved when editing is done; an empty name keeps the old one.
        edtObjectTitle.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Trimming means a name of only spaces counts as empty and is not saved.
                val title = edtObjectTitle.text.toString().trim()
                if (title.isNotEmpty() && currentTarget != null) {
                    // The target is changed in place before the request, so the object on screen
                    // keeps the new name even if the save fails.
                    currentTarget?.target_name = title
                    saveTargetConfig(currentTarget)
                }
                KeyboardUtils.hideSoftInput(this)
            }
            // Returning false leaves the action unconsumed, so the editor's own handling of Done
            // still runs.
            false
        }

        // The keypad offers the default angle as a preset; a typed angle comes back as a ZAngle.
        tvObjectAngle.setOnClickListener {
            // The keypad is given the range 0.0 to 360.0 and is shown through DialogUtils under
            // the tag planRunObjectAngle.
            KeypadDoublePopupView(this, tvObjectAngle, getString(R.string.plan_target_angle), 0.0, 360.0, 1, ZAngleUtils.defAngleList).apply {
                callback = PlanRunObjectSeqsAngleKeypadCallback(this@PlanRunObjectSeqsActivity)
            }.let { DialogUtils.getInstance()?.showCustomDialog("planRunObjectAngle", this, it) }
        }

        seqListAdapter = AutorunSeqListAdapter(ArrayList(), false)
        seqListRecycler.layoutManager = LinearLayoutManager(this)
        seqListRecycler.adapter = seqListAdapter
        seqListAdapter?.addChildClickViewIds(R.id.iv_seq_check)
        seqListAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val target = currentTarget ?: return@setOnItemChildClickListener
            // The request flips this one sequence's enable flag; the row is not changed here and
            // shows the new state only when the target is drawn again.
            val seq = adapter.data[position] as SeqBean
            mBinder?.setSeqEnable(
                PlanRunObjectSeqsSequenceEditCallBack(this),
                planId,
                target.id,
                listOf(seq.id),
                !seq.enable,
                true
            )
        }
        // A new sequence is made in the sequence editor and written into the target with set_plan.
        val footView = LayoutInflater.from(this).inflate(R.layout.layout_autorun_object_seq_item_foot, null)
        footView.findViewById<CardView>(R.id.cv_add_seq)?.setOnClickListener { showSequenceEditDialog() }
        seqListAdapter?.addFooterView(footView)
    }

    private fun showSequenceEditDialog() {
        val target = currentTarget ?: return
        // A new ArrayList, so the editor works on its own list while target.seqs stays as it is.
        val seqList = ArrayList<SeqBean>(target.seqs ?: ArrayList())
        // Bins, slot names and the DSLR flag come from the service's last posted values; a missing
        // value gives null, and the DSLR flag is false unless it is exactly true.
        SequenceEditView(
            this,
            seqList,
            null,
            ASIService.mainCameraInfo.lastPostValue?.supportBins,
            ASIService.wheelSlotsAirLiveData.lastPostValue?.slotsName,
            ASIService.mainCameraIsDslr.lastPostValue == true
        ).apply {
            setEditListener(object : SequenceEditView.OnEditListener {
                override fun onSubmit(sequence: SeqBean) {
                    // The submitted sequence goes to the device under this plan and target; the
                    // local list is not touched.
                    mBinder?.createNewSeq(PlanRunObjectSeqsSequenceEditCallBack(this@PlanRunObjectSeqsActivity), planId, target.id, sequence, true)
                }
            })
        }.let { DialogUtils.getInstance()?.showCustomDialog("planRunObjectSeqEdit", this, it) }
    }

    /**
     * Shows the current target's name, angle and sequences; nothing changes without a target.
     */
    private fun refreshTarget2View() {
        val target = currentTarget ?: return
        // Posting to the UI thread lets the reload callback in getPlanInfoById call this on
        // whatever thread it runs.
        ThreadUtils.runOnUiThread {
            // While the user is typing, the stored name does not overwrite the field.
            if (!edtObjectTitle.hasFocus()) {
                edtObjectTitle.setText(target.target_name ?: "")
            }
            val angle = target.target_angle ?: ZAngle.EMPTY_ANGLE_TAG
            // When target_angle is null the empty tag is used and the flag passed to ZAngle is
            // true.
            tvObjectAngle.text = ZAngle(angle, angle == ZAngle.EMPTY_ANGLE_TAG).toAngleString(false)
            // toMutableList makes a copy, so the adapter never holds target.seqs itself.
            seqListAdapter?.setNewInstance(target.seqs?.toMutableList() ?: ArrayList())
        }
    }

    /**
     * Writes the target's settings into its plan with set_plan; the plan is reloaded on success.
     */
    fun saveTargetConfig(target: AutorunPlanBean.ResultBean.TargetsBean?) {
        target ?: return
        // Only this one target is sent; for plan 5 the text is {"id":5,"targets":[...]} with the
        // target's toJson output inside the brackets.
        val json = "{\"id\":$planId,\"targets\":[${target.toJson()}]}"
        mBinder?.setPlanConfig(PlanRunObjectSeqsSequenceEditCallBack(this), json)
    }

    /**
     * Reloads the enabled plan and takes the current target from it by id.
     */
    fun getPlanInfoById(planId: Int) {
        mBinder?.getCurrentPlan(object : com.ixvivio.asiair.socket.callback.RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                try {
                    val data = JSON.parseObject(json, AutorunPlanBean::class.java)
                    // Each return leaves the screen as it was: no plan with this id, no current
                    // target, or no target with the same id in that plan.
                    val plan = data.result.firstOrNull { it.id == planId } ?: return
                    val targetId = currentTarget?.id ?: return
                    val target = plan.targets?.firstOrNull { it.id == targetId } ?: return
                    currentTarget = target
                    refreshTarget2View()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }
        })
    }

    /**
     * Sequence start and fail refresh the app state; frame_complete and complete reload the plan.
     */
    fun parseMainEvent(json: String) {
        val msg = Gson().fromJson(json, ImagingEventMessage::class.java)
        // Events other than Sequence, and Sequence states not listed, have no effect.
        when (msg.event) {
            "Sequence" -> {
                when (msg.state) {
                    "start", "fail" -> {
                        MainCameraManager.getInstance().getAppState(mBinder, PlanRunObjectSeqsAppStateCallBack())
                    }
                    "frame_complete", "complete" -> {
                        getPlanInfoById(planId)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The callback is removed before unbinding, while mBinder still refers to the service.
        mainCb?.let { mBinder?.removeMainCtrlCb(it) }
        conn?.let { unbindService(it) }
        super.onDestroy()
    }
}
