package com.ixvivio.asiair.activity

import android.hardware.SensorEventListener
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.GetObjectBean
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.view.adapter.GroupAddAdapter
import com.ixvivio.asiair.view.adapter.GroupListAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Lists object groups and keeps a local copy of each catalog, refreshed from the ASIService
 * LiveData while this activity is started.
 */
class ChooseObjectActivity : BaseActivity(), SensorEventListener {

    private var mBinder: ASIService.AirBinder? = null

    /**
     * Volatile so that a write from one thread is seen by loops running on another.
     */
    @Volatile
    var threadExit = false

    internal lateinit var CURRENT_GROUP_TAG: String
    private var groupAdapter: GroupListAdapter? = null
    private var groupAddAdapter: GroupAddAdapter? = null

    private lateinit var objectGroupLiveData: AirLiveData<List<ObjectGroupBean>>

    /**
     * Each list mirrors the latest non-null value of the matching ASIService LiveData.
     */
    private val allBestList = arrayListOf<StarObject2>()
    private val fixedStarList = arrayListOf<StarObject2>()
    private val planetStarList = arrayListOf<StarObject2>()
    private val cometList = arrayListOf<StarObject2>()
    private val mStarList = arrayListOf<StarObject2>()
    private val ngcStarList = arrayListOf<StarObject2>()
    private val icStarList = arrayListOf<StarObject2>()
    private val sH2StarList = arrayListOf<StarObject2>()
    private val cStarList = arrayListOf<StarObject2>()
    private val ldnStarList = arrayListOf<StarObject2>()
    private val dsStarList = arrayListOf<StarObject2>()

    /**
     * 根据分组名称获取该分组下的所有天体列表
     */
    internal fun findObjectListByGroupName(groupName: String) {
        showProgressBar(true)

        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                this@ChooseObjectActivity.showProgressBar(false)
                val getObjectBeanList = ArrayList<GetObjectBean>()

                // With a null response the progress bar is hidden but the shown group does not
                // change.
                if (json != null) {
                    val jsonObject = JSONObject(json)
                    // The response must hold a "result" array, otherwise getJSONArray throws
                    // JSONException.
                    val jsonArray = jsonObject.getJSONArray("result")
                    for (i in 0 until jsonArray.length()) {
                        val objectBean = JSON.parseObject(
                            jsonArray.getString(i),
                            GetObjectBean::class.java
                        ) as GetObjectBean

                        // Entries with type 0 never reach the result list; they are passed to
                        // removeObjFromList for this group instead.
                        if (objectBean.type?.toInt() == 0) {
                            removeObjFromList(objectBean.name, groupName)
                        } else {
                            getObjectBeanList.add(objectBean)
                        }
                    }

                    // Matching against the loaded lists runs on the io scheduler, and the UI
                    // switch runs on the main thread.
                    Observable.just(getObjectBeanList)
                        .map { getObjectBeans ->
                            findObjectListFromLiveData(getObjectBeans, groupName)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            switchGroup2UI(groupName)
                        }, {
                            // On an error the failure is only printed and the shown group is left
                            // unchanged.
                            it.printStackTrace()
                        })
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                this@ChooseObjectActivity.showProgressBar(false)
                // On a failed request the screen falls back to the tonight's-best group.
                switchGroup2UI(Constants.GROUP_TAG_BEST)
            }

        }, "get_obj", groupName)

    }

    /**
     * 监听所有分组数据源
     */
    private fun listenerLiveData() {
        objectGroupLiveData.observe(this, {
            // The add-to list always starts with the create-group entry (count 0) and only ever
            // gets favorites and user groups, never the built-in catalogs.
            val objectGroupList2 = arrayListOf<ObjectGroupBean>()
            objectGroupList2.add(
                ObjectGroupBean(
                    Constants.GROUP_TAG_OTHER,
                    getString(R.string.alert_catalog_category_create_title),
                    0,
                    R.drawable.ic_object_group_add
                )
            )

            // The browse list always starts with the tonight's-best group, whose count is 0 until
            // a best list has been posted.
            val objectGroupList = arrayListOf<ObjectGroupBean>()
            objectGroupList.add(
                ObjectGroupBean(
                    Constants.GROUP_TAG_BEST,
                    getString(R.string.catalog_category_name_tonight_best),
                    ASIService.bestStarList.lastPostValue?.size ?: 0,
                    R.drawable.ic_object_group_best
                )
            )

            // Only the first favorites group is marked as such; the built-in catalogs follow it
            var favoritesAdded = false
            // If no group carries a favorites name, none of the built-in catalogs are listed,
            // because they are only added after that group.
            it?.forEach { objectGroupBean ->
                if (!favoritesAdded && (objectGroupBean.name == "My Favorites" || objectGroupBean.name == "我的最爱")) {
                    // Tag and icon are set on the emitted bean itself, and the same instance goes
                    // into both lists.
                    objectGroupBean.tag = Constants.GROUP_TAG_ENJOY
                    objectGroupBean.icon = R.drawable.ic_object_group_love

                    objectGroupList.add(objectGroupBean)
                    objectGroupList2.add(objectGroupBean)

                    // The counts of these built-in catalogs are fixed numbers, not sizes of the
                    // loaded lists.
                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_HX,
                            getString(R.string.catalog_category_name_named_stars),
                            247,
                            R.drawable.ic_object_group_ns
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_XX,
                            getString(R.string.catalog_category_name_solar_system),
                            10,
                            R.drawable.ic_object_group_solar
                        )
                    )

                    // The comet count comes from the last posted comet list, and falls back to
                    // 1002 when nothing has been posted yet.
                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_COMET,
                            getString(R.string.catalog_category_name_comets),
                            (ASIService.allCometStarList.lastPostValue as List<StarObject2>?)?.size
                                ?: 1002,
                            R.drawable.ic_object_group_com
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_M,
                            getString(R.string.catalog_category_name_messier),
                            110,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_NGC,
                            getString(R.string.catalog_category_name_ngc),
                            8411,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_IC,
                            getString(R.string.catalog_category_name_ic),
                            5546,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_SH2,
                            getString(R.string.catalog_category_name_sh2),
                            313,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_C,
                            getString(R.string.catalog_category_name_c),
                            109,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_LDN,
                            getString(R.string.catalog_category_name_ldn),
                            1806,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_DS,
                            getString(R.string.catalog_category_name_double_stars),
                            122,
                            R.drawable.ic_object_group_ds
                        )
                    )
                    favoritesAdded = true
                } else {
                    // Every other group becomes a user group, including a second group with a
                    // favorites name.
                    objectGroupBean.tag = Constants.GROUP_TAG_SELF
                    objectGroupBean.icon = R.drawable.ic_object_group_sel

                    objectGroupList.add(objectGroupBean)
                    objectGroupList2.add(objectGroupBean)
                }
            }

            updateObjectListData(objectGroupList)
            updateAddToListData(objectGroupList2)
        })

        ASIService.bestStarList.observe(this, {
            // Null emissions are ignored, so the local copy keeps its previous contents.
            if (it == null) return@observe

            // The activity keeps its own copy, replaced wholesale on each emission, so the adapter
            // never holds the service's list.
            allBestList.clear()
            allBestList.addAll(it)

            // CURRENT_GROUP_TAG is lateinit, so it must be assigned before any of these observers
            // fires, or the read throws UninitializedPropertyAccessException.
            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_BEST) {
                // The screen is redrawn only when this group is the one on display.
                switchGroup2UI(Constants.GROUP_TAG_BEST, "", false)
            }
        })

        ASIService.allFixedStarList.observe(this, {
            if (it == null) return@observe

            fixedStarList.clear()
            fixedStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_HX) {
                switchGroup2UI(Constants.GROUP_TAG_HX)
            }
        })

        ASIService.allPlanetStarList.observe(this, {
            if (it == null) return@observe

            planetStarList.clear()
            planetStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_XX) {
                switchGroup2UI(Constants.GROUP_TAG_XX)
            }
        })

        ASIService.allCometStarList.observe(this, {
            if (it == null) return@observe

            cometList.clear()
            cometList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_COMET) {
                switchGroup2UI(Constants.GROUP_TAG_COMET)
            }
        })

        ASIService.allMStarList.observe(this, {
            if (it == null) return@observe

            mStarList.clear()
            mStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_M) {
                switchGroup2UI(Constants.GROUP_TAG_M)
            }
        })

        ASIService.allNGCStarList.observe(this, {
            if (it == null) return@observe

            ngcStarList.clear()
            ngcStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_NGC) {
                switchGroup2UI(Constants.GROUP_TAG_NGC)
            }
        })

        ASIService.allICStarList.observe(this, {
            if (it == null) return@observe

            icStarList.clear()
            icStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_IC) {
                switchGroup2UI(Constants.GROUP_TAG_IC)
            }
        })

        ASIService.allSH2StarList.observe(this, {
            if (it == null) return@observe

            sH2StarList.clear()
            sH2StarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_SH2) {
                switchGroup2UI(Constants.GROUP_TAG_SH2)
            }
        })

        ASIService.allCStarList.observe(this, {
            if (it == null) return@observe

            cStarList.clear()
            cStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_C) {
                switchGroup2UI(Constants.GROUP_TAG_C)
            }
        })

        ASIService.allLDNStarList.observe(this, {
            if (it == null) return@observe

            ldnStarList.clear()
            ldnStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_LDN) {
                switchGroup2UI(Constants.GROUP_TAG_LDN)
            }
        })

        ASIService.allDSStarList.observe(this, {
            if (it == null) return@observe

            dsStarList.clear()
            dsStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_DS) {
                switchGroup2UI(Constants.GROUP_TAG_DS)
            }
        })
    }

    /**
     * 更新要添加到的分组数据
     */
    private fun updateAddToListData(objectGroupList: ArrayList<ObjectGroupBean>) {
        // postValue publishes the add-to groups through the service-wide LiveData and may be
        // called from any thread.
        ASIService.selfStarGroupList.postValue(objectGroupList)
        groupAddAdapter?.setNewData(objectGroupList)
    }

    /**
     * 更新分组列表数据
     */
    private fun updateObjectListData(objectListData: List<ObjectGroupBean>) {
        // ThreadUtils.runOnUiThread runs at once when already on the main thread, and posts
        // otherwise.
        ThreadUtils.runOnUiThread {
            // The cast holds here because the caller passes an ArrayList.
            groupAdapter?.setNewInstance(objectListData as MutableList<ObjectGroupBean>)
        }
    }
}
