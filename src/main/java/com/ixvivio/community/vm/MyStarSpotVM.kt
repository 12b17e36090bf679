/*
 * Drives a paged list of stargazing spots, laid out for the signed-in user's own page or for
 * another user's page depending on pageNo. getPageData fetches each page, and refreshData turns
 * every spot into a MarkPointViewTypesEntity whose view type 1, 2 or 3 picks the row layout used
 * by adapter. The resulting rows go into list. Clicks arrive in onItemClick: the tips icon opens
 * an edit/delete bubble whose choice reaches dealMarkTypes, and other clicks open the map. event
 * rebuilds one row in place when a spot changes elsewhere.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.activity.mark.CreateMarkPointActivity
import com.ixvivio.community.activity.mark.MarkMapActivity
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.convery.ConvertUtils
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.entity.MarkPointViewTypesEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.pop.SpotBubblePop
import com.ixvivio.community.vm.base.BaseListModel

class MyStarSpotVM(mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseListModel<MarkPointViewTypesEntity>(mContext, rxLife) {

    /**
     * Set by the caller before loading; 1 selects the own-page layout (type 1), while null or any
     * other value selects the other-page layouts, and null is sent to the server as 0.
     */
    var pageNo : Int? = null
    var userId : String? = null
    /**
     * Read once at construction and compared with userId to decide whether the listed spots belong
     * to the signed-in user.
     */
    private val myUserId = PreferenceHelper.getUserId()
    var buttonStr = ObservableField("")
    var error = ObservableBoolean(false)
    /**
     * Page size sent with each request; a page shorter than this ends paging.
     */
    val pageNum = 10


    /**
     * Opens the map with no extras, unlike a row click.
     */
    fun toStar() {
        val intent = Intent(context, MarkMapActivity::class.java)
        context.startActivity(intent)
    }

    override fun onItemClick(
        view: View?,
        item: MarkPointViewTypesEntity
    ) {
        view?.let {
            when (it.id) {
                R.id.iv_tips -> {
                    // Only type 2 and 3 rows offer the bubble; the flag tells SpotBubblePop
                    // whether the row is type 2, and its callback passes the chosen action to
                    // dealMarkTypes together with this row.
                    if (item.type == 2 || item.type == 3) {
                        XPopuptwo.Builder(context)
                            .isDestroyOnDismiss(true)
                            .atView(it)
                            .offsetY(-context.resources.getDimensionPixelOffset(R.dimen.b_dp_10))
                            .hasShadowBg(false)
                            .offsetY(XPopupUtils.dp2px(context, 6F))
                            .asCustom(
                                SpotBubblePop(
                                    context,
                                    item.type == 2,
                                    call = { v, type -> dealMarkTypes(v, type, item) }
                                )
                                    .setArrowOffset(-XPopupUtils.dp2px(context, 8F))
                                    .setBubbleBgColor(
                                        context.resources.getColor(
                                            if (UiUtils.isDarkMode(
                                                    context
                                                )
                                            ) R.color.com_main_white_night else R.color.com_main_white
                                        )
                                    )
                                    .setArrowWidth(XPopupUtils.dp2px(context, 6F))
                                    .setArrowHeight(XPopupUtils.dp2px(context, 6F))
                                    .setBubbleRadius(XPopupUtils.dp2px(context, 8F))
                            ).show()
                    }

                }
                else -> {
                    // Rows whose spot status is not 2 ignore the click, so only those open the map
                    // with the spot's id and coordinates.
                    if (item.data.status != 2) return
                    context.startActivity(Intent(context, MarkMapActivity::class.java).apply {
                        putExtra("com_Map_Id", item.data.id)
                        putExtra("com_map_from", "MyStarSpotVM")
                        putExtra("com_Map_lat", item.data.latitude)
                        putExtra("com_Map_lon", item.data.longitude)
                    })
                }
            }
        }

    }

    /**
     * Action 1 opens the editor pre-filled from the spot and closes the bubble; action 2 asks for
     * confirmation before deleting; any other value does nothing.
     */
    private fun dealMarkTypes(v: BasePopupView, type: Int, item: MarkPointViewTypesEntity) {
        when (type) {
            1 -> {
                //编辑
                context.startActivity(Intent(context, CreateMarkPointActivity::class.java).apply {
                    putExtra("com_spot_Id", item.data.id)
                    putExtra("com_Map_TYPE", item.data.typex)
                    putExtra("com_Map_lat", item.data.latitude)
                    putExtra("com_Map_lon", item.data.longitude)
                    putExtra("com_Map_Str", item.data.location)
                    putExtra("com_Map_TAG", "")
                    putExtra("com_Map_NAME", item.data.name)
                    putExtra("com_Map_Contact", item.data.contact)
                    putExtra("com_Map_description", item.data.description)
                    // Images are looked up by the spot's document key; the two lists below keep
                    // the same order, so each URL lines up with its id.
                    val images = item.data.images.get(item.data.document)
                    // Adds the crop parameter with the right separator: "a.jpg" becomes
                    // "a.jpg?imageMogr2/...", "a.jpg?w=1" becomes "a.jpg?w=1&imageMogr2/...", a
                    // URL ending in "&" gets it appended directly, and a null URL becomes an empty
                    // string.
                    val list = images.map {
                        val s = it.url
                        if (s == null) {
                            ""
                        } else if (s.endsWith("&")) {
                            s + "imageMogr2/gravity/center/crop/243x234"
                        } else if (s.contains("?")) {
                            s + "&imageMogr2/gravity/center/crop/243x234"
                        } else {
                            s + "?imageMogr2/gravity/center/crop/243x234"
                        }
                    }
                    val list1 = images.map {
                        it.id
                    }
                    putStringArrayListExtra("com_Map_imgs", ArrayList(list))
                    putStringArrayListExtra("com_Map_imgs_id", ArrayList(list1))
                    putExtra("com_spot_json", ConvertUtils.convertStargazingSpotsTypeToJson(item.data))
                })
                v.dismiss()
            }
            2 -> {
                XPopuptwo.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        null,
                        context.getString(R.string.com_spot_delete_sure),
                        context.getString(R.string.com_cancel),
                        context.getString(R.string.com_delete),
                        {
                            // Confirming sends the delete request; only on success is the bubble
                            // dismissed and the row removed from list, and a network failure is
                            // ignored, leaving the row in place.
                            setData(
                                ApiClient.getInstance().apiService.pointDelete(item.data.id, 2),
                                {
                                    v.dismiss()
                                    list.remove(item)
                                },
                                net = { }
                            )
                        },
                        { },
                        false,
                        R.layout.dialog_common_two_btn
                    ).apply {
                        // Rounds the dialog corners, with a background colour matching the dark or
                        // light theme.
                        callRadius = {
                            var radius = resources.getDimension(R.dimen.dp_15)
                            setRadius(radius, if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg)
                        }
                    }.show()
            }
        }

    }

    //获取指定page的数据 page 为需要请求第几页 cb 为数据获取成功的出call
    override fun getPageData(page: Int, cb: (page: Int) -> Unit) {
        startLoading()
        // Location is sent as "longitude,latitude", or null when ItemShare has none.
        setData(ApiClient.getInstance().jsonApiService.getMarkPointMine(
            pageNo?:0, userId,
            ItemShare.location?.let { "${it.longitude},${it.latitude}" },
            page, pageNum
        ), {
            error.set(false)
            status.set(7)
            buttonStr.set(context.getString(R.string.com_star_see))
            // A null body leaves the list and paging state untouched apart from the flags set
            // above.
            it.body()?.let { body ->
                if (page == 1) {
                    list.clear()
                }
                list.addAll(body.map {
                    refreshData(it)
                })
                // Only a full page (for example 10 of 10) reports success and calls cb, letting
                // the caller advance. An empty page shows the empty state (17 on the own page, 18
                // otherwise), and a short page, such as 4 items, stops further loading.
                if (body.size == 0) {
                    if (pageNo == null || pageNo != 1) {
                        //别人详情页
                        setNoMoreData(18)
                    } else {
                        //我的详情页
                        setNoMoreData(17)
                    }
                    typeImage.set(17)
                } else if (body.size < pageNum) {
                    setNoMoreData()
                } else {
                    setLoadSuccess()
                    cb(page)
                }
            }
        }, net = {
            error.set(true)
            setNetErrAllNomal()
        })
    }

    /**
     * Builds the row for one spot: pageNo 1 always gives type 1; otherwise the result is type 2
     * when the viewed user is the signed-in user and status is not 2, else type 3. Example: the
     * user's own spot with status 1 on an other-layout page becomes type 2, and with status 2 it
     * becomes type 3.
     */
    fun refreshData(dialogType: StargazingSpotsType): MarkPointViewTypesEntity {
        val myTypes = if (pageNo == null || pageNo != 1) {
            //别人详情页
            if (userId == myUserId && dialogType.status != 2) 2 else 3
        } else {
            1 //我的详情页
        }
        val bean = MarkPointViewTypesEntity(
            myTypes,
            dialogType, pageType = pageNo ?: 1
        )
        bean.my.set(userId == myUserId)
        // For types 2 and 3 the ownership badge shows only for discovered spots, and is marked
        // owned when the spots are the user's own.
        if (myTypes != 1) {
            dialogType.user?.get()?.id
            if (dialogType.isDiscover) {
                bean.ownedShow.set(true)
                bean.owned.set(bean.my.get())
            } else bean.ownedShow.set(false)
        }
        if (myTypes == 2) {
            //设置内容
            bean.detail.set(dialogType.description)
            // Same crop rule as the edit path; only the first three images fill url0 to url2, and
            // any more are dropped.
            dialogType.images?.get(dialogType.document)?.map {
                val url = it.url
                if (url == null) {
                    ""
                } else if (url.endsWith("&")) {
                    url + "imageMogr2/gravity/center/crop/243x234"
                } else if (url.contains("?")) {
                    url + "&imageMogr2/gravity/center/crop/243x234"
                } else {
                    url + "?imageMogr2/gravity/center/crop/243x234"
                }
            }?.forEachIndexed { index, url ->
                when (index) {
                    0 -> bean.url0.set(url)
                    1 -> bean.url1.set(url)
                    2 -> bean.url2.set(url)
                }
            }
        }
        return bean
    }

    /**
     * Replaces the first row whose spot id matches with a freshly built row at the same position;
     * does nothing when no row matches.
     */
    fun event(dialogType: StargazingSpotsType) {
        val findFirst = list.find { data ->
            data.data.id == dialogType.id
        }
        findFirst ?.let {
            val bean = refreshData(dialogType)
            val indexOf = list.indexOf(findFirst)
            list.remove(findFirst)
            list.add(indexOf,bean)
        }
    }



    /**
     * Created on first use over list; each row's type 1, 2 or 3 picks its layout, and this VM
     * receives item clicks through onItemClick.
     */
    val adapter: MultiTypeAdapter<MarkPointViewTypesEntity> by lazy {
        MultiTypeAdapter(
            context,
            list,
            object : MultiTypeAdapter.MultiViewTyper<MarkPointViewTypesEntity> {
                override fun getViewType(item: MarkPointViewTypesEntity): Int {
                    return item.type
                }
            }).apply {
            addViewTypeToLayoutMap(1, R.layout.item_starspot_list_type0)
            addViewTypeToLayoutMap(2, R.layout.item_starspot_list_type1)
            addViewTypeToLayoutMap(3, R.layout.item_starspot_list_type2)
            setReserve(false)
            setItemPresenter(this@MyStarSpotVM)
            setShowItemAnimator(false)
        }
    }
}
