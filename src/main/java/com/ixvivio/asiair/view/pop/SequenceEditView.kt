/*
 * Shows a centered popup for creating a new capture sequence or editing an existing one, returning
 * a SeqBean through OnEditListener. onCreate runs initView, which wires listeners and hides rows,
 * and then loadData, which fills the pickers from stored defaults or from mSequence. Each picker
 * TextView keeps its display text plus its current value in its tag, and submitResult reads those
 * tags back. Choosing a frame type resets the exposure through the type group listener, so
 * loadData sets exposure only after clicking a type radio. After a submit, the type, exposure, bin
 * and repeat indexes are written back to PreferenceHelper and become the next create defaults.
 */
package com.ixvivio.asiair.view.pop

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.SeqBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.util.z.ZGain
import com.ixvivio.asiair.util.z.ZGainUtils
import com.ixvivio.asiair.view.widget.DialogUtils

/**
 * mSequence null means create mode; otherwise the same instance is edited in place on submit.
 * existSequenceList is only read to pick the next id and capture_index, binList only by its size,
 * and efwNameList supplies the filter names whose positions become filter indexes.
 */
class SequenceEditView(
    context: Activity,
    var existSequenceList: ArrayList<SeqBean>?,
    var mSequence: SeqBean?,
    var binList: List<Int>?,
    var efwNameList: List<String>?,
    var isDslrCamera: Boolean = false
) : CenterPopupView(context) {

    /**
     * Used for strings and as the host for the picker dialogs.
     */
    var mContext: Activity = context
    /**
     * Stays null until setEditListener is called; submitResult skips the callback when it is
     * absent.
     */
    private var editListener: OnEditListener? = null

    private val binRadio1: RadioButton by lazy { findViewById<RadioButton>(R.id.bin_radio_1) }
    private val binRadio2: RadioButton by lazy { findViewById<RadioButton>(R.id.bin_radio_2) }
    private val binRadio3: RadioButton by lazy { findViewById<RadioButton>(R.id.bin_radio_3) }
    private val binRadio4: RadioButton by lazy { findViewById<RadioButton>(R.id.bin_radio_4) }
    private val binRadioGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.bin_radio_group) }
    private val expPicker: TextView by lazy { findViewById<TextView>(R.id.exp_picker) }
    private val filterPicker: TextView by lazy { findViewById<TextView>(R.id.filter_picker) }
    private val gainPicker: TextView by lazy { findViewById<TextView>(R.id.gain_picker) }
    private val repeatPicker: TextView by lazy { findViewById<TextView>(R.id.repeat_picker) }
    private val seqGainLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.seq_gain_layout) }
    private val seqWheelLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.seq_wheel_layout) }
    private val tipForAutorunExp: ImageView by lazy { findViewById<ImageView>(R.id.tip_for_autorun_exp) }
    private val tvDialogCancel: TextView by lazy { findViewById<TextView>(R.id.tv_dialog_cancel) }
    private val tvDialogSubmit: TextView by lazy { findViewById<TextView>(R.id.tv_dialog_submit) }
    private val tvDialogTitle: TextView by lazy { findViewById<TextView>(R.id.tv_dialog_title) }
    private val typeGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.type_group) }
    private val typeRadioBias: RadioButton by lazy { findViewById<RadioButton>(R.id.type_radio_bias) }
    private val typeRadioDark: RadioButton by lazy { findViewById<RadioButton>(R.id.type_radio_dark) }
    private val typeRadioFlat: RadioButton by lazy { findViewById<RadioButton>(R.id.type_radio_flat) }
    private val typeRadioLight: RadioButton by lazy { findViewById<RadioButton>(R.id.type_radio_light) }

    /**
     * Preset choices for the repeat keypad, also indexed by defaultRepeatIndex to pick the initial
     * repeat count in create mode.
     */
    val repeatList = arrayListOf(1, 5, 10, 20, 30, 60, 100, 150, 200, 300)
    private val typeList = arrayOf("light", "bias", "flat", "dark")
    /**
     * Kept in step with the type radio group by its checked-change listener; submitResult writes
     * it into the bean's type.
     */
    var currType = "light"

    /**
     * Read once at construction; the picker callbacks update these fields, and submitResult stores
     * them back.
     */
    private var defaultTypeIndex = PreferenceHelper.getSeqDefTypeIndex()
    private var defaultExpIndex = PreferenceHelper.getSeqDefExpIndex()
    private var defaultBinIndex = PreferenceHelper.getSeqDefBinIndex()
    private var defaultRepeatIndex = PreferenceHelper.getSeqDefRepeatIndex()

    fun setEditListener(editListener: OnEditListener?) {
        this.editListener = editListener
    }

    override fun getImplLayoutId(): Int = R.layout.sequence_edit_layout

    override fun onCreate() {
        super.onCreate()

        initView()
        loadData()
    }

    /**
     * Two paths: create mode uses the saved default indexes, and edit mode copies every field from
     * mSequence.
     */
    private fun loadData() {
        if (mSequence == null) {
            when (defaultTypeIndex) {
                // If this click changes the checked radio, the type listener runs and sets an
                // exposure, which the block below then replaces with the saved default.
                0 -> typeRadioLight.performClick()
                1 -> typeRadioBias.performClick()
                2 -> typeRadioFlat.performClick()
                3 -> typeRadioDark.performClick()
            }

            val expList = ZExpUtils.getDefExpList(ifNeedAutoOption())
            if (currType == "light" || currType == "dark") {
                // Falls back to the last entry when the saved index is past the end, for example
                // index 20 on a 17-entry list.
                if (defaultExpIndex < expList.size) {
                    setExpValue(expList[defaultExpIndex])
                } else {
                    setExpValue(expList.last())
                }
            } else if (currType == "flat") {
                // Flat frames default to auto exposure with the value -1.0.
                setExpValue(ZExp(-1.0, true))
            } else {
                setExpValue(expList[0])
            }

            // The saved repeat index goes straight into repeatList, so it is expected to stay
            // within its ten entries.
            val initRepeat = repeatList[defaultRepeatIndex]
            repeatPicker.text = initRepeat.toString()
            repeatPicker.tag = initRepeat

            // Preselects the first filter name with id 0; with no names the tag stays null and
            // submit falls back to filter 0.
            efwNameList?.takeIf { it.isNotEmpty() }?.let {
                it.firstOrNull()?.let { name ->
                    val bean = DropDownBean(0, name)
                    filterPicker.text = bean.title
                    filterPicker.tag = bean
                }
            }

            // -10000 is the gain value that this view treats as auto, here and in the gain keypad
            // callback.
            val initGain = ZGain(-10000, true)
            setGainValue(initGain)

            // Bin index is zero-based while the radios are numbered from 1, so index 0 selects bin
            // 1.
            when (defaultBinIndex + 1) {
                1 -> binRadio1.performClick()
                2 -> binRadio2.performClick()
                3 -> binRadio3.performClick()
                4 -> binRadio4.performClick()
            }
        } else {
            val type = mSequence?.type ?: "light"
            currType = type
            when (type) {
                "light" -> typeRadioLight.performClick()
                "bias" -> typeRadioBias.performClick()
                "flat" -> typeRadioFlat.performClick()
                "dark" -> typeRadioDark.performClick()
            }

            // Runs after the type click so the listener's default exposure does not overwrite the
            // sequence's own value.
            setExpValue(ZExp(mSequence?.exp ?: 0.0, mSequence?.autoexp ?: false))
            tipForAutorunExp.visibility = if (currType == "flat") View.VISIBLE else View.GONE
            repeatPicker.text = mSequence?.repeat.toString()
            repeatPicker.tag = mSequence?.repeat

            // The filter is shown only when its index exists in the current name list; otherwise
            // the picker keeps no tag.
            efwNameList?.let { names ->
                mSequence?.filter?.takeIf { it < names.size }?.let { filter ->
                    val bean = DropDownBean(filter, names[filter])
                    filterPicker.text = bean.title
                    filterPicker.tag = bean
                }
            }

            // A stored gain of -10000 is restored as auto gain.
            val initGain = ZGain(mSequence?.gain ?: 0, mSequence?.gain == -10000)
            setGainValue(initGain)

            when (mSequence?.bin ?: 0) {
                1 -> binRadio1.performClick()
                2 -> binRadio2.performClick()
                3 -> binRadio3.performClick()
                4 -> binRadio4.performClick()
            }

            // Keeps the saved default in step with the edited bin, for example bin 2 gives index 1
            // and a missing bin gives 0.
            defaultBinIndex = mSequence?.bin?.minus(1) ?: 0
        }
    }

    private fun initView() {
        // The title reflects create mode versus edit mode.
        tvDialogTitle.text = mContext.getText(
            if (mSequence == null) R.string.schedule_sequence_create else R.string.edit_exist_sequence
        )

        tvDialogCancel.setOnClickListener { dismiss() }
        tvDialogSubmit.setOnClickListener { submitResult() }

        // Besides tracking the type, every change resets the exposure to suit the new frame type
        // and toggles the flat exposure tip.
        typeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.type_radio_light -> {
                    defaultTypeIndex = 0
                    currType = "light"
                }

                R.id.type_radio_bias -> {
                    defaultTypeIndex = 1
                    currType = "bias"
                }

                R.id.type_radio_flat -> {
                    defaultTypeIndex = 2
                    currType = "flat"
                }

                R.id.type_radio_dark -> {
                    defaultTypeIndex = 3
                    currType = "dark"
                }
            }

            val expList = ZExpUtils.getDefExpList(ifNeedAutoOption())
            if (currType == "light" || currType == "dark") {
                // On a type change, light and dark take entry 16 of the default list, or the last
                // entry if the list is shorter, and do not use the saved index.
                if (16 < expList.size) {
                    setExpValue(expList[16])
                } else {
                    setExpValue(expList.last())
                }
            } else if (currType == "flat") {
                setExpValue(ZExp(-1.0, true))
            } else {
                setExpValue(expList.first())
            }

            tipForAutorunExp.visibility = if (currType == "flat") View.VISIBLE else View.GONE
        }

        expPicker.setOnClickListener { showExpPickerDialog(mContext, expPicker) }
        tipForAutorunExp.setOnClickListener {
            ToastUtil.showToast(
                mContext.getString(
                    R.string.alert_schedule_sequence_flat_exp_help_content
                )
            )
        }

        // The filter row is shown whenever a name list is passed, even an empty one.
        seqWheelLayout.visibility = if (efwNameList == null) View.GONE else View.VISIBLE
        filterPicker.setOnClickListener { showFilterPickerDialog(mContext, filterPicker) }

        // Gain is hidden for DSLR cameras; the gain tag is still filled by loadData and submitted.
        seqGainLayout.visibility = if (isDslrCamera) View.GONE else View.VISIBLE
        gainPicker.setOnClickListener { showGainPickerDialog(mContext, gainPicker) }

        repeatPicker.setOnClickListener { showRepeatPickerDialog(mContext, repeatPicker) }

        // A bin list of exactly two entries hides bins 3 and 4; any other size, or no list, shows
        // all four.
        var binChecked = false
        binList?.let {
            if (it.size == 2) {
                binRadio3.visibility = View.GONE
                binRadio4.visibility = View.GONE
                binChecked = true
            }
        }

        if (!binChecked) {
            binRadio3.visibility = View.VISIBLE
            binRadio4.visibility = View.VISIBLE
        }
    }

    private fun submitResult() {
        // Relies on loadData having set the repeat tag to an Int.
        val repeat = repeatPicker.tag as Int
        // A missing gain or exposure tag falls back to auto gain -10000, exposure 0.0 and auto
        // exposure off.
        val gain = (gainPicker.tag as ZGain?)?.getValue() ?: -10000
        val exp = (expPicker.tag as ZExp?)?.valueS ?: 0.0
        val autoexp = (expPicker.tag as ZExp?)?.isAuto == true
        // An unchecked bin group counts as bin 1.
        val binIndex = when (binRadioGroup.checkedRadioButtonId) {
            R.id.bin_radio_1 -> 1
            R.id.bin_radio_2 -> 2
            R.id.bin_radio_3 -> 3
            R.id.bin_radio_4 -> 4
            else -> 1
        }
        defaultBinIndex = binIndex - 1
        val filterBean = filterPicker.tag as DropDownBean?
        val filterIndex = filterBean?.id ?: 0

        // A "Dark" filter with light or flat frames: ask whether to switch the frame type to dark
        if (filterBean != null && filterBean.title == "Dark" && (currType == "light" || currType == "flat")) {
            // Picks the localized name of the current frame type for the warning text.
            val frameType = when (currType) {
                "light" -> mContext.getString(R.string.common_light)
                "flat" -> mContext.getString(R.string.common_flat)
                else -> ""
            }
            // On confirm, clicking the dark radio switches currType to dark, which also resets the
            // exposure, and submitResult runs again; this time the dark check no longer matches,
            // so it saves.
            DialogUtils.getInstance()?.showTwoBtnDialog(
                "dark_filter_limit",
                mContext,
                mContext.getString(R.string.hint),
                mContext.getString(R.string.auto_run_dark_filter_tip, frameType),
                mContext.getString(R.string.common_cancel),
                mContext.getString(R.string.common_confirm),
                confirmListener = {
                    typeRadioDark.performClick()
                    submitResult()
                })
            // Returning here leaves the popup open and saves neither the bean nor the preferences
            // until the user answers.
            return
        }

        // In create mode mSequence is null, so the first test is true and saving always proceeds.
        // In edit mode the popup closes without a callback only when all eight fields match, for
        // example exp 30.0, suffix "_30.0s", the same bin, repeat, gain, type, filter and autoexp.
        if (mSequence?.exp != exp ||
            mSequence?.autoexp != autoexp ||
            mSequence?.type != currType ||
            mSequence?.filter != filterIndex
        ) {
            // do nothing
        } else if (mSequence?.suffix == "_" + exp + "s" && mSequence?.bin == binIndex &&
            mSequence?.repeat == repeat && mSequence?.gain == gain
        ) {
            // This early return also skips storing the default indexes.
            dismiss()
            return
        }

        // Editing changes the caller's object in place before it is handed to the listener.
        if (mSequence != null) {
            mSequence?.apply {
                type = currType
                filter = filterIndex
                bin = binIndex
                this.exp = exp
                suffix = "_" + exp + "s"
                this.autoexp = autoexp
                this.gain = gain
                this.repeat = repeat
                // lapsed is reset to 0 on every save, including an edit.
                lapsed = 0
            }

            // mSequence is non-null here, so the popup always closes, even without a listener.
            mSequence?.let {
                editListener?.onSubmit(it)
                dismiss()
            }
        } else {
            // In create mode the popup closes only when a listener is set.
            val bean = SeqBean().apply {
                // Ids and capture indexes continue after the largest existing value, for example
                // existing ids 1, 4 and 2 give 5.
                id = getMaxIdIndex(existSequenceList)
                enable = true
                type = currType
                capture_index = getMaxCaptureIndex(existSequenceList)
                filter = filterIndex
                bin = binIndex
                this.exp = exp
                suffix = "_" + exp + "s"
                this.autoexp = autoexp
                this.gain = gain
                this.repeat = repeat
                lapsed = 0
            }
            editListener?.let {
                it.onSubmit(bean)
                dismiss()
            }
        }

        // Runs after either branch, so the next create popup starts from these choices.
        PreferenceHelper.setSeqDefTypeIndex(defaultTypeIndex)
        PreferenceHelper.setSeqDefExpIndex(defaultExpIndex)
        PreferenceHelper.setSeqDefBinIndex(defaultBinIndex)
        PreferenceHelper.setSeqDefRepeatIndex(defaultRepeatIndex)
    }

    /**
     * Returns the largest id plus one, or 1 for a null or empty list; the list order does not
     * matter.
     */
    private fun getMaxIdIndex(sequenceList: ArrayList<SeqBean>?): Int {
        var lastId = 0
        sequenceList?.let {
            for (bean in it) {
                if (bean.id > lastId) lastId = bean.id
            }
        }

        return lastId + 1
    }

    /**
     * Same rule as getMaxIdIndex applied to capture_index: largest value plus one, or 1 when the
     * list is null or empty.
     */
    private fun getMaxCaptureIndex(sequenceList: ArrayList<SeqBean>?): Int {
        var lastIndex = 0
        sequenceList?.let {
            for (bean in it) {
                if (bean.capture_index > lastIndex) lastIndex = bean.capture_index
            }
        }

        return lastIndex + 1
    }

    /**
     * The value passes through ZExpUtils.getRightfulExp before display, and submit reads that
     * returned ZExp from the tag.
     */
    private fun setExpValue(exp: ZExp) {
        val rightfulExp = ZExpUtils.getRightfulExp(exp)
        expPicker.text = rightfulExp.toString()
        expPicker.tag = rightfulExp
    }

    /**
     * Like setExpValue, the tag holds the value returned by ZGainUtils.getRightfulGain, which
     * submit later reads.
     */
    private fun setGainValue(currGain: ZGain) {
        val rightfulGain = ZGainUtils.getRightfulGain(currGain)
        gainPicker.text = rightfulGain.toString()
        gainPicker.tag = rightfulGain
    }

    private fun showExpPickerDialog(context: Activity, view: TextView) {
        // The sequence's own exposure is passed to the option list unless in create mode or when
        // it is -1.0, the flat auto value.
        val optExp = if (mSequence == null || mSequence?.exp == -1.0) null else mSequence?.exp
        val title = context.getString(R.string.schedule_sequence_exp)
        val expList = ZExpUtils.getDefExpList(ifNeedAutoOption(), optExp)
        val minExpS = ZExpUtils.getMinExpS()
        val maxExpS = ZExpUtils.getMaxExpS()
        val popupView =
            KeypadDoublePopupView(context, view, title, minExpS, maxExpS, 6, expList)
        val callback: KeypadDoublePopupView.KeypadCallback =
            object : KeypadDoublePopupView.KeypadCallback {
                override fun onSubmitDouble(value: Double?, bean: Any) {
                    if (bean is ZExp) {
                        setExpValue(bean)

                        // The loop keeps the last matching entry; when optExp was passed, the
                        // stored index is the match position plus one.
                        for ((index, item) in expList.withIndex()) {
                            if (item == bean) {
                                defaultExpIndex = if (optExp == null) index else index + 1
                            }
                        }
                    }
                }
            }
        popupView.setCallback(callback)

        DialogUtils.getInstance()?.showCustomDialog("showExpPickerDialog", context, popupView)
    }

    /**
     * Auto exposure is offered only for flat frames.
     */
    private fun ifNeedAutoOption() =
        currType == "flat"

    private fun showFilterPickerDialog(context: Activity, view: TextView) {
        efwNameList?.let {
            val filterList = arrayListOf<DropDownBean>()
            efwNameList?.let {
                // Each bean's id is its position in the name list, and submit saves that id as the
                // filter index.
                for ((index, item) in it.withIndex()) {
                    filterList.add(DropDownBean(index, item))
                }
            }

            val popupView = DropDownPickerView(context, filterList, view)
            val callback: DropDownPickerView.DropDownCallback =
                DropDownPickerView.DropDownCallback { _, bean ->
                    view.text = bean.title
                    view.tag = bean
                }
            popupView.setCallback(callback)

            DialogUtils.getInstance()?.showPickerDialog("showFilterPickerDialog", context, popupView, view)
        }
    }

    private fun showGainPickerDialog(context: Activity, view: TextView) {
        val title = context.getString(R.string.common_gain)
        val gainIntList = ZGainUtils.getGainIntList(true)
        val minGain = ZGainUtils.getMinGain()
        val maxGain = ZGainUtils.getMaxGain()
        val popupView =
            KeypadIntPopupView(context, view, title, minGain, maxGain, gainIntList)
        val callback: KeypadIntPopupView.KeypadCallback = object : KeypadIntPopupView.KeypadCallback {
            override fun onSubmitInt(value: Int) {
                // A keypad entry of -10000 turns into auto gain.
                val gain = ZGain(value, value == -10000)
                setGainValue(gain)
            }
        }
        popupView.setCallback(callback)

        DialogUtils.getInstance()?.showCustomDialog("showGainPickerDialog", context, popupView)
    }

    private fun showRepeatPickerDialog(context: Activity, view: TextView) {
        val title = context.getString(R.string.schedule_sequence_repetition)
        // Repeat counts can be typed from 1 to 1000, with repeatList as the preset choices.
        val popupView =
            KeypadIntPopupView(context, view, title, 1, 1000, repeatList)
        val callback: KeypadIntPopupView.KeypadCallback = object : KeypadIntPopupView.KeypadCallback {
            override fun onSubmitInt(value: Int) {
                view.text = value.toString()
                view.tag = value

                // The saved index changes only when the value is one of the presets, for example
                // 20 gives 3, while 25 leaves the previous index.
                for ((index, time) in repeatList.withIndex()) {
                    if (time == value) {
                        defaultRepeatIndex = index
                    }
                }
            }
        }
        popupView.setCallback(callback)

        DialogUtils.getInstance()?.showCustomDialog("showRepeatPickerDialog", context, popupView)
    }

    /**
     * Receives the finished bean: the edited mSequence itself, or a new enabled SeqBean.
     */
    interface OnEditListener {
        fun onSubmit(sequence: SeqBean)
    }
}
