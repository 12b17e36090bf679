package com.ixvivio.asiair.activity

import android.hardware.SensorEventListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.OptItemBean
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.UpdateCometsUtils
import com.ixvivio.asiair.view.adapter.ObjectAdapter
import com.ixvivio.asiair.view.adapter.OptListAdapter
import com.drabenix.baselibrary.widget.CustomDialog

class ChooseObjectActivity : BaseActivity(), SensorEventListener {

    private var workMode = 0
    var selectedObject: StarObject2? = null
    private var chooseLength = 0

    var CURRENT_GROUP_TAG: String = "xx"
        private set
    private var CURRENT_GROUP_TITLE: String? = null

    private var allBestList = ArrayList<StarObject2>()
    private var fixedStarList = ArrayList<StarObject2>()
    private var planetStarList = ArrayList<StarObject2>()
    private var mStarList = ArrayList<StarObject2>()
    private var ngcStarList = ArrayList<StarObject2>()
    private var icStarList = ArrayList<StarObject2>()
    private var sH2StarList = ArrayList<StarObject2>()
    private var cStarList = ArrayList<StarObject2>()
    private var ldnStarList = ArrayList<StarObject2>()
    private var dsStarList = ArrayList<StarObject2>()
    private var cometList = ArrayList<StarObject2>()

    private var multiOptAdapter: OptListAdapter? = null

    private var multiOptDialog: CustomDialog? = null

    private var objectAdapter: ObjectAdapter? = null

    fun showMultiOptForTargetDialog(
        target: StarObject2,
        menuOptions: ArrayList<OptItemBean>
    ) {
        // A dialog built after the activity has begun finishing would have no live window to
        // attach to, so nothing is shown.
        if (isFinishing) {
            return
        }
        // Only one options dialog is kept open: the field is overwritten below, so a previous
        // dialog would otherwise stay visible with no reference left to dismiss it.
        multiOptDialog?.let {
            it.dismiss()
        }
        val builder = CustomDialog.Builder(this)

        multiOptDialog = builder
            .cancelTouchout(true)
            .cancelBack(true)
            .view(R.layout.c_layout_opt_to_list)
            .style(R.style.CustomDialog)
            .build()
        val rv = builder.customView.findViewById<RecyclerView>(R.id.opt_list)
        multiOptAdapter = OptListAdapter(menuOptions)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = multiOptAdapter
        multiOptAdapter?.setOnItemClickListener { adapter, view, position ->
            val optBean: OptItemBean = menuOptions[position]
            // Options are matched by their label text, so the labels used here must stay distinct
            // from each other.
            when (optBean.name) {
                getString(R.string.remove) -> {
                    val objNameForApi = target.objectNameForApi
                    val objNameNoSpace = target.objectNameForApiNoSpace
                    // When the API name holds no spaces, both forms are the same and only one name
                    // is passed; otherwise both are passed so the entry is removed under either
                    // spelling.
                    if (objNameForApi == objNameNoSpace) {
                        askForRemoveObj(CURRENT_GROUP_TITLE ?: "", objNameForApi)
                    } else {
                        askForRemoveObj(CURRENT_GROUP_TITLE ?: "", objNameForApi, objNameNoSpace)
                    }
                }

                getString(R.string.delete) -> {
                    // Only custom objects can be deleted; for any other category the dialog just
                    // closes.
                    if (target.getStarDBRecord().category == Constants.STAR_CUSTOM) {
                        val objName = target.objectNameForApi
                        askForDeleteCustomObj(objName, CURRENT_GROUP_TITLE ?: "")
                    }
                }

                getString(R.string.star_add_to) -> {
                    showAddToGroupDialog(target)
                }

                else -> {

                }
            }
            // The dialog closes after every pick, including labels no branch handles.
            multiOptDialog?.dismiss()
        }
        multiOptDialog?.show()
    }

    private fun showMultiOptForGroupDialog(
        beanName: String,
        menuOptions: ArrayList<OptItemBean>
    ) {
        if (multiOptDialog != null) {
            multiOptDialog!!.dismiss()
        }
        val builder = CustomDialog.Builder(this)

        multiOptDialog = builder
            .cancelTouchout(true)
            .cancelBack(true)
            .view(R.layout.c_layout_opt_to_list)
            .style(R.style.CustomDialog)
            .build()
        val rv = builder.customView.findViewById<RecyclerView>(R.id.opt_list)
        multiOptAdapter = OptListAdapter(menuOptions)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = multiOptAdapter
        multiOptAdapter?.setOnItemClickListener { adapter, view, position ->
            val optBean: OptItemBean = menuOptions[position]
            when (optBean.name) {
                getString(R.string.rename) -> {
                    renameGroupItem(beanName)
                }

                getString(R.string.delete) -> {
                    askForDeleteGroup(beanName)
                }

                else -> {

                }
            }
            multiOptDialog?.dismiss()
        }
        multiOptDialog?.show()
    }

    // A catalog whose list is still empty is loaded first instead of being shown
    private fun switchGroup2UI(
        groupTag: String,
        groupName: String = "",
        zeroCheck: Boolean = true
    ) {
        // The tag and preference are saved before the empty-list check, so they already name the
        // new group while its data is still loading.
        ThreadUtils.runOnUiThread {
            CURRENT_GROUP_TAG = groupTag
            PreferenceHelper.setObjGroupTag(groupTag)
            // Both controls start hidden, and each branch shows only what its group needs.
            btnAddCustomObj.visibility = View.GONE
            filterMenu.visibility = View.GONE
            when (CURRENT_GROUP_TAG) {
                Constants.GROUP_TAG_XX -> {
                    if (planetStarList.isEmpty()) {
                        getSolarSystemData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_solar_system), planetStarList)
                }
                Constants.GROUP_TAG_HX -> {
                    if (fixedStarList.isEmpty()) {
                        getFixedStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_named_stars), fixedStarList)
                }
                Constants.GROUP_TAG_COMET -> {
                    if (cometList.isEmpty()) {
                        getCometStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_comets), cometList)
                }
                Constants.GROUP_TAG_M -> {
                    if (mStarList.isEmpty()) {
                        getMStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_messier), mStarList)
                }
                Constants.GROUP_TAG_NGC -> {
                    if (ngcStarList.isEmpty()) {
                        getNGCStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_ngc), ngcStarList)
                }
                Constants.GROUP_TAG_IC -> {
                    if (icStarList.isEmpty()) {
                        getICStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_ic), icStarList)
                }
                Constants.GROUP_TAG_SH2 -> {
                    if (sH2StarList.isEmpty()) {
                        getSH2StarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_sh2), sH2StarList)
                }
                Constants.GROUP_TAG_C -> {
                    if (cStarList.isEmpty()) {
                        getCStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_c), cStarList)
                }
                Constants.GROUP_TAG_LDN -> {
                    if (ldnStarList.isEmpty()) {
                        getLDNStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_ldn), ldnStarList)
                }
                Constants.GROUP_TAG_DS -> {
                    if (dsStarList.isEmpty()) {
                        getDSStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_double_stars), dsStarList)
                }
                Constants.GROUP_TAG_BEST -> {
                    // With zeroCheck false, an empty tonight-best list is shown as empty instead
                    // of starting another load.
                    if (zeroCheck && allBestList.isEmpty()) {
                        getTonightBestData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_tonight_best), allBestList)
                    filterMenu.visibility = View.VISIBLE
                    checkCustomFilterEnable()
                }
                Constants.GROUP_TAG_SELF -> {
                    PreferenceHelper.setObjGroupTagExt(groupName)
                    findObjectListByGroupName(groupName)
                    btnAddCustomObj.visibility = View.VISIBLE
                }
                // Search results keep whatever list is already shown; only the tag and the hidden
                // controls change.
                Constants.GROUP_TAG_SEARCH -> {

                }
                Constants.GROUP_TAG_ENJOY -> {
                    PreferenceHelper.setObjGroupTagExt(groupName)
                    findObjectListByGroupName(groupName)
                    btnAddCustomObj.visibility = View.VISIBLE
                }
            }
        }
    }

    fun updateData(title: String, starList: MutableList<StarObject2>) {
        // The title is set right away rather than in the posted block, so the options dialog reads
        // the new group's title at once.
        CURRENT_GROUP_TITLE = title
        ThreadUtils.runOnUiThread {
            // This compares against a fixed English title, not a localized string.
            if (title == "My Favorites") {
                tvTitle.text = getString(R.string.catalog_category_name_favorites)
            } else {
                if (title == getString(R.string.catalog_category_name_comets)) {
                    // The comets title has the date of the last comets file appended to it.
                    val date = UpdateCometsUtils.getLastCometsFileDate()
                    tvTitle.text = getString(R.string.catalog_category_name_comets) + date
                } else {
                    tvTitle.text = title
                }
            }
        }
        // The group list is requested between the two UI posts, on the caller's thread.
        getGroupList()

        ThreadUtils.runOnUiThread {
            showProgressBar(false)
            // Each list change clears the single selection and hides its actions until a new
            // object is picked.
            selectedObject = null
            ensureObjectGoto.visibility = View.GONE
            ensureObjectCenter.visibility = View.GONE
            // In multi-choose mode the choose button keeps its current visibility.
            if (workMode != Constants.ACTION_FOR_MULTI_CHOOSE) {
                ensureObjectChoose.visibility = View.GONE
            }
            // Run after the visibility changes above, because the bar's own visibility is derived
            // from them.
            refreshOptBar()
            if (starList.isEmpty()) {
                rlEmptyLayout.visibility = View.VISIBLE
                objectRecyclerView.visibility = View.GONE
                if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_BEST) {
                    tvEmptyTip.text = getString(R.string.empty_result_for_filter)
                } else {
                    tvEmptyTip.text = getString(R.string.empty_result)
                }
            } else {
                rlEmptyLayout.visibility = View.GONE
                objectRecyclerView.visibility = View.VISIBLE

                // A new adapter is built for each list, so any selection state held by the
                // previous adapter is dropped.
                objectAdapter = ObjectAdapter(starList)
                objectAdapter?.OnItemSelectListener(object : ObjectAdapter.OnItemSelectListener {
                    override fun onSelected(newSelectedStar: StarObject2?, from: String?) {
                        // In multi-choose mode the single selection is never stored; only a
                        // "CHECK" event adds the star to the shared list.
                        if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
                            if (newSelectedStar == null) {
                                return
                            }
                            if (from == "CHECK") {
                                addObjectChoose(newSelectedStar)
                            }
                            return
                        }
                        selectedObject = newSelectedStar
                        if (newSelectedStar != null) {
                            ensureObjectGoto.visibility = View.VISIBLE
                            ensureObjectCenter.visibility = View.VISIBLE
                            if (workMode != Constants.ACTION_FOR_MULTI_CHOOSE) {
                                ensureObjectChoose.visibility = View.VISIBLE
                            }
                        } else {
                            ensureObjectGoto.visibility = View.GONE
                            ensureObjectCenter.visibility = View.GONE
                            if (workMode != Constants.ACTION_FOR_MULTI_CHOOSE) {
                                ensureObjectChoose.visibility = View.GONE
                            }
                        }
                    }

                    override fun onLongClick(star: StarObject2) {
                        if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
                            return
                        }
                        val currentHardStatus =
                            ASIService.getCurrentHardStatus().lastPostValue
                        // Long-press menus need a posted hardware status; without one the user is
                        // told the hardware is not connected.
                        if (currentHardStatus == null) {
                            ToastUtil.showToast(R.string.error_hardware_not_connected)
                            return
                        }

                        // Only custom and favorite groups offer this menu; in other groups a long
                        // press does nothing.
                        if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_SELF
                            || CURRENT_GROUP_TAG == Constants.GROUP_TAG_ENJOY
                        ) {
                            val menuOptions = ArrayList<OptItemBean>()
                            menuOptions.add(
                                OptItemBean(
                                    R.mipmap.ic_star_menu_goto,
                                    R.string.remove, 0, R.string.remove
                                )
                            )
                            menuOptions.add(
                                OptItemBean(
                                    R.mipmap.ic_menu_delete,
                                    R.string.delete, 0, R.string.delete
                                )
                            )
                            menuOptions.add(
                                OptItemBean(
                                    R.mipmap.ic_star_menu_add_to,
                                    R.string.star_add_to, 0, R.string.star_add_to
                                )
                            )
                            showMultiOptForTargetDialog(star, menuOptions)
                            return
                        }
                    }
                })
                objectRecyclerView.layoutManager = LinearLayoutManager(this@ChooseObjectActivity)
                objectRecyclerView.adapter = objectAdapter
                // The last scroll position is held in a static field shared by every list, so it
                // can point past the end of a shorter list.
                if (Constants.lastStarViewPostion > 0) {
                    gotoTopFab.visibility = View.VISIBLE
                    try {
                        objectRecyclerView.scrollToPosition(Constants.lastStarViewPostion)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                objectRecyclerView.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager?
                        if (layoutManager == null) {
                            return
                        }
                        val pos =
                            layoutManager.findFirstVisibleItemPosition()
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and
                        // that value is stored as is.
                        Constants.lastStarViewPostion = pos
                        // The go-to-top button appears once the first visible row is past the
                        // sixth.
                        if (pos > 5) {
                            gotoTopFab.visibility = View.VISIBLE
                        } else {
                            gotoTopFab.visibility = View.INVISIBLE
                        }
                    }
                })
                // 2 * 60 * 1000 = 120000 ms, i.e. two minutes.
                startAzTimer(2 * 60 * 1000L)
            }
        }
    }

    fun refreshOptBar() {
        // The bar shows if any one of its four buttons is visible, and is removed from layout when
        // none are.
        llOptBar.visibility =
            if (ensureObjectChoose.visibility == View.VISIBLE || ensureObjectGoto.visibility == View.VISIBLE || ensureObjectCenter.visibility == View.VISIBLE || btnAddCustomObj.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Adds a target to the shared multi-choose list. Duplicates, a full list and the sun are each
     * stopped before anything is added.
     */
    fun addObjectChoose(target: StarObject2) {
        // The service's last posted list is changed in place, or a new list is started when none
        // has been posted.
        var selectList =
            ASIService.getSelectedObjectList().lastPostValue ?: ArrayList<StarObject2>()
        // Duplicates are matched by API name and ignored without a message. This runs before the
        // limit check, so re-adding an object to a full list shows no toast.
        for (star in selectList) {
            if (star.objectNameForApi == target.objectNameForApi) {
                return
            }
        }
        // chooseLength is the cap; if it is 0, nothing can ever be added.
        if (selectList.size >= chooseLength) {
            ToastUtil.showToast(R.string.target_multi_add_limit)
            return
        }
        // The sun is never added directly; the tip dialog takes the target instead.
        if (target.isSun) {
            showSunTipDialog(true, target)
            return
        }
        selectList.add(target)
        // Reposting lets observers of the selected-object list see the change.
        ASIService.getSelectedObjectList().postValue(selectList)
    }
}
