package com.ixvivio.asiair.activity

import android.hardware.SensorEventListener
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.StartTools
import com.ixvivio.asiair.view.adapter.GroupAddAdapter
import com.drabenix.baselibrary.widget.CustomDialog

class ChooseObjectActivity : BaseActivity(), SensorEventListener {

    private var mBinder: ASIService.AirBinder? = null

    private var groupAddAdapter: GroupAddAdapter? = null
    val textLimitLength = 100
    private lateinit var objectGroupLiveData: AirLiveData<List<ObjectGroupBean>>

    var askDialog: CustomDialog? = null
    private var addGroupDialog: CustomDialog? = null
    var editDialog: CustomDialog? = null
    private var deleteDialog: CustomDialog? = null

    // action flag determine the open source
    private var workMode: Int = -1

    private fun askForRemoveObj(groupName: String, objName1: String, objName2: String?) {
        // Each dialog builder dismisses the dialog still held in its field before replacing it, so
        // a replaced dialog is never left showing.
        deleteDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                deleteDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) { _ ->
                removeObjFromList(objName1, groupName)
                // The second name is optional. When it is given, it is removed from the same group
                // as the first.
                if (objName2 != null) {
                    removeObjFromList(objName2, groupName)
                }
                deleteDialog?.dismiss()
            }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.hint)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.alert_catalog_object_remove_content)
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text =
            getString(R.string.common_remove)
        deleteDialog?.show()
    }

    private fun askForDeleteCustomObj(objName: String, groupName: String) {
        val context = this
        deleteDialog?.dismiss()
        val builder = CustomDialog.Builder(context)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                deleteDialog?.dismiss()
            }.addViewOnclick(R.id.dialog_positive_btn) { _ ->
                removeObjFromList(objName, groupName)
                deleteDialog?.dismiss()
            }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_delete_custom_object)
        customView.findViewById<TextView>(R.id.tv_content)
            .setTextColor(ContextCompat.getColor(context, R.color.color_dialog_content))
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.delete)
        customView.findViewById<TextView>(R.id.dialog_positive_btn)
            .setTextColor(ContextCompat.getColor(context, R.color.color_15_function_red))
        deleteDialog?.show()
    }

    private fun askForDeleteGroup(objectName: String) {
        val context = this
        deleteDialog?.dismiss()
        val builder = CustomDialog.Builder(context)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                deleteDialog?.dismiss()
            }.addViewOnclick(R.id.dialog_positive_btn) { _ ->
                mBinder?.sendMainCmd(DeleteGroupCallBack(this, objectName), "del_list", objectName)
                deleteDialog?.dismiss()
            }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.star_category_delete)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.star_category_delete_hint)
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.delete)
        customView.findViewById<TextView>(R.id.dialog_positive_btn)
            .setTextColor(ContextCompat.getColor(context, R.color.color_15_function_red))
        deleteDialog?.show()
    }

    private fun renameGroupItem(oldName: String) {
        editDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        editDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_with_input)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                editDialog?.dismiss()
            }.build()
        val customView = builder.customView
        val title: TextView? = customView.findViewById(R.id.dialog_title)
        val editText: EditText? = customView.findViewById(R.id.et)
        val tvTip: TextView? = customView.findViewById(R.id.tv_tip)
        val btn: TextView = customView.findViewById(R.id.btn_confirm)
        val tvTextLimit: TextView? = customView.findViewById(R.id.tv_text_limit)
        // An empty oldName puts this dialog in create mode. Any other value renames that group.
        if (oldName == "") {
            title?.text = getString(R.string.alert_catalog_category_create_title)
            editText?.hint = getString(R.string.alert_catalog_category_create_tip)
        } else {
            title?.text = getString(R.string.star_category_rename)
            editText?.let {
                it.hint = getString(R.string.alert_catalog_category_create_tip)
                it.setText(oldName)
                it.requestFocus()
                it.setSelection(editText.text?.length ?: 0)
            }
        }
        // The counter shows the characters still allowed. A 37-character old name shows 63.
        tvTextLimit?.text = (textLimitLength - (editText?.text?.length ?: 0)).toString()
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var temp = s.toString()
                if (temp.length > textLimitLength) {
                    // Calling setText here fires this watcher again with the shortened text, which
                    // is at most textLimitLength, so the second pass takes no branch. A pasted
                    // 105-character name is cut to its first 100 characters and the counter then
                    // shows 0.
                    editText.setText(temp.substring(0, textLimitLength))
                    editText.requestFocus()
                    // Resetting the text moves the cursor, so it is put back at the end so that
                    // typing continues after the kept characters.
                    editText.setSelection(editText.text?.length ?: 0)
                } else if (temp.isNotEmpty() && temp.trim().length == 0) {
                    editText.setText("")
                }
                tvTextLimit?.text = (textLimitLength - (editText.text?.length ?: 0)).toString()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Confirming does not dismiss editDialog here, so the dialog stays open while the command
        // runs.
        btn.setOnClickListener {
            tvTip?.text = ""
            // Leading and trailing spaces are trimmed before sending, so the name sent can differ
            // from what is shown. If nothing is left, only the tip is shown and no command is
            // sent.
            val input = editText?.text?.toString()?.trim()
            if (input.isNullOrEmpty()) {
                tvTip?.text = getString(R.string.hint_need_input)
            } else {
                if (oldName == "") { // create
                    mBinder?.sendMainCmd(AddGroupCallBack(this), "add_list", input)
                } else { // rename
                    mBinder?.sendMainCmd(RenameGroupCallBack(this), "rename_list", oldName, input)
                }
            }
        }
        editDialog?.show()
    }

    private fun showAddToGroupDialog(star: StarObject2) {
        addGroupDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        addGroupDialog = builder
            .cancelTouchout(true)
            .cancelBack(true)
            .view(R.layout.c_layout_add_to_list)
            .heightDimenRes(R.dimen.b_dp_220)
            .style(R.style.CustomDialog)
            .build()
        // The create row sits at position 0, so group items start at position 1.
        val mRecycler: RecyclerView = builder.customView.findViewById(R.id.list)
        val groupNames = ArrayList<ObjectGroupBean>()
        groupAddAdapter = GroupAddAdapter(groupNames)
        mRecycler.layoutManager = LinearLayoutManager(this)
        mRecycler.adapter = groupAddAdapter
        groupAddAdapter?.setOnItemClickListener { adapter, _, position ->
            if (position == 0) { //create group
                renameGroupItem("")
            } else {
                val group = adapter.getItem(position) as ObjectGroupBean
                // Only custom objects send coordinates, in the order ra then dec. Comets are sent
                // by objectNameString. All other categories use getObjectNameForApi.
                if (star.starDBRecord.category == Constants.STAR_CUSTOM) {
                    val coordinate = mutableListOf<Double>()
                    coordinate.add(star.starDBRecord.ra)
                    coordinate.add(star.starDBRecord.dec)
                    addObjectToGroup(
                        star.getObjectNameForApi(), group.name,
                        StartTools.getGroupCodeByStarCategory(star.starDBRecord.category), coordinate
                    )
                } else if (star.starDBRecord.category == Constants.STAR_COMET) {
                    addObjectToGroup(
                        star.objectNameString, group.name,
                        StartTools.getGroupCodeByStarCategory(star.starDBRecord.category), null
                    )
                } else {
                    addObjectToGroup(
                        star.getObjectNameForApi(), group.name,
                        StartTools.getGroupCodeByStarCategory(star.starDBRecord.category), null
                    )
                }
                addGroupDialog?.dismiss()
            }
        }
        // The current group list is posted again after groupAddAdapter is set up, because the
        // adapter starts with an empty list.
        this.objectGroupLiveData.rePostValue()
        addGroupDialog?.show()
    }

    private fun showSunTipDialog(isTempAdd: Boolean = false, target: StarObject2? = null) {
        askDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        askDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                askDialog?.dismiss()
            }.addViewOnclick(R.id.dialog_positive_btn) { _ ->
                if (isTempAdd) {
                    // If nothing has been posted yet, a new list is started. A null target posts
                    // the list back unchanged.
                    val list = ASIService.selectedObjectList.lastPostValue ?: mutableListOf<StarObject2>()
                    target?.let { list.add(it) }
                    ASIService.selectedObjectList.postValue(list)
                } else {
                    doReturnWithResult()
                }
                askDialog?.dismiss()
            }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.warning)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) R.string.star_multi_select_sun_hint else R.string.star_pick_sun_hint)
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.common_confirm)
        askDialog?.show()
    }
}
