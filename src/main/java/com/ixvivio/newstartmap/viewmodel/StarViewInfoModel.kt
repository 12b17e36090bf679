/*
 * Backs the star information panel with observable fields that data-binding layouts read.
 * setMapBean copies a selected MapBean's name, type, visibility, magnitude and coordinates into
 * those fields, and getInfoByName loads a text description in the background while reporting its
 * progress through loadStrStatus. onClick closes the panel or opens a magnitude tip popup, and
 * when that popup is dismissed it hides the system bars again. The lazy adapter shows listUrl as
 * banner items and sends their bindings and clicks back to this model.
 */
package com.ixvivio.newstartmap.viewmodel

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.XPopupMap
import com.valsanor.basemode.BaseConstants
import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.ixvivio.newstartmap.R
import com.ixvivio.newstartmap.SkMapActivity
import com.ixvivio.newstartmap.base.BaseViewModel
import com.ixvivio.newstartmap.bean.MapBean
import com.ixvivio.newstartmap.databinding.BannerImageAddBinding
import com.ixvivio.newstartmap.entity.PopUrlsEntity
import com.ixvivio.newstartmap.utils.DEC
import com.ixvivio.newstartmap.utils.RA
import com.ixvivio.newstartmap.view.TipPopupView
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.newstartmap.view.recyclerview.MultiTypeBannerAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat

class StarViewInfoModel(val ac: SkMapActivity) : BaseViewModel(), View.OnClickListener,
    ItemClickPresenter<PopUrlsEntity> {

    /**
     * Only ever assigned its initial value in the code shown.
     */
    var selectName = ""

    val name = ObservableField("")
    val typeStr = ObservableField("")
    val fovEnable = ObservableBoolean(false)

    /**
     * showToNight and showVis are set so that at most one is true. The first shows a single
     * "tonight" message, the second shows separate rise and set times.
     */
    val showToNight = ObservableBoolean(false)
    val toNightStr = ObservableField("")
    val showVis = ObservableBoolean(false)
    val riseStr = ObservableField("")
    val setStr = ObservableField("")


    val magnitudeShow = ObservableBoolean(false)
    /**
     * Set only when magnitudeShow is true; otherwise it keeps whatever text it had before.
     */
    val magnitiudeStr = ObservableField("")



    val raStr = ObservableField("")
    val decStr = ObservableField("")
    val altStr = ObservableField("")
    val azStr = ObservableField("")


    /**
     * Banner items shown by adapter. Each item's type picks its layout (1 or 2).
     */
    val listUrl = ObservableArrayList<PopUrlsEntity>()


    /**
     * Progress of the description request: -1 before any request, 0 while loading, 1 on success
     * and 2 on failure.
     */
    val loadStrStatus = ObservableInt(-1)
    val desStr = ObservableField<String>()
    val loadStatus = ObservableInt(-1)

    /**
     * Counts requests made by getInfoByName, so a response can tell whether a newer request has
     * started since it was sent.
     */
    private var infoRequest = 0


    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.iv_back -> {
                    // Closes the info popup that the activity holds, if it has one.
                    ac.popInfo?.get()?.dismiss()
                }

                R.id.tv_mag_tip -> {
                    // Anchors the tip bubble to the tapped view. The callback hides the system
                    // bars again once the bubble closes.
                    XPopupMap.Builder(ac)
                        .hasShadowBg(true)
                        .isViewMode(BaseConstants.xPop_PopMode)
                        .setPopupCallback(getDialogDismissCall(ac))
                        .atView(it)
                        .asCustom(
                            TipPopupView(ac, ac.getString(R.string.star_info_magnitude_tip))
                                .setArrowWidth(XPopupUtils.dp2px(ac, 5f))
                                .setArrowHeight(XPopupUtils.dp2px(ac, 6f))
                                .setArrowOffset(XPopupUtils.dp2px(ac, 10f))
                        )
                        .show()
                }
            }
        }
    }


    /**
     * Fills the info fields from a selected bean. With fovEnable the object's own
     * equatorial coordinates are shown, otherwise those of the FOV centre.
     */
    fun setMapBean(bean: MapBean, fovEnable: Boolean) {
        // A null or false selection leaves every field unchanged, so the panel keeps showing the
        // previous object.
        if (bean.selection != true) return
        if (fovEnable) {
            name.set(bean.name)
            typeStr.set(bean.type)
            // The Visibility text has three forms: the two fixed sentences below, or a rise/set
            // pair separated by two spaces. Any other text hides both visibility rows.
            if (bean.Visibility.isNullOrEmpty()) {
                showToNight.set(false)
                showVis.set(false)
            } else {
                showVis.set(false)
                when (bean.Visibility) {
                    "Always visible tonight" -> {
                        showToNight.set(true)
                        toNightStr.set(ac.getString(R.string.star_info_always_vis))
                    }

                    "Not visible tonight" -> {
                        showToNight.set(true)
                        toNightStr.set(ac.getString(R.string.star_info_not_vis))
                    }

                    else -> {
                        showToNight.set(false)
                        // For example, "Rise: 18:20  Set: 05:10" splits into two parts, giving
                        // riseStr "18:20" and setStr "05:10". Text with a single space between the
                        // parts gives one part, which hides the row.
                        val li = bean.Visibility!!.split("  ")
                        if (li.size == 2) {
                            showVis.set(true)
                            riseStr.set(li[0].replace("Rise:", "").trim())
                            setStr.set(li[1].replace("Set:", "").trim())
                        } else {
                            showVis.set(false)
                        }
                    }
                }
            }
            if (bean.Magnitude == null) {
                magnitudeShow.set(false)
            } else {
                magnitudeShow.set(true)
                // "0.##" keeps up to two decimals and drops trailing zeros, so 3.0 shows as "3".
                // FLOOR rounds toward negative infinity, so 4.567 becomes "4.56" and -1.466
                // becomes "-1.47".
                val decimalFormat = DecimalFormat("0.##")
                decimalFormat.roundingMode = RoundingMode.FLOOR
                magnitiudeStr.set(decimalFormat.format(bean.Magnitude))
            }

            bean.equatorial_coordinates.let {
                // A missing coordinate object shows as 0.0 rather than hiding the field.
                raStr.set(RA(it?.ra ?: 0.0).getRaString())
                decStr.set(DEC(it?.dec ?: 0.0).getDecString())
            }
            bean.horizon_coordinates.let {
                // Azimuth and altitude are angles, so both use DEC formatting, not RA. They come
                // from horizon_coordinates in both branches.
                azStr.set(DEC(it?.az ?: 0.0).getDecString())
                altStr.set(DEC(it?.alt ?: 0.0).getDecString())
            }
        } else {
            // Prefers the name the user searched for, and falls back to the object's own name when
            // search_name is null.
            name.set(bean.search_name ?: bean.name)
            typeStr.set(bean.type)
            if (bean.Visibility.isNullOrEmpty()) {
                showToNight.set(false)
                showVis.set(false)
            } else {
                showVis.set(false)
                when (bean.Visibility) {
                    "Always visible tonight" -> {
                        showToNight.set(true)
                        toNightStr.set(ac.getString(R.string.star_info_always_vis))
                    }

                    "Not visible tonight" -> {
                        showToNight.set(true)
                        toNightStr.set(ac.getString(R.string.star_info_not_vis))
                    }

                    else -> {
                        showToNight.set(false)
                        val li = bean.Visibility!!.split("  ")
                        if (li.size == 2) {
                            showVis.set(true)
                            riseStr.set(li[0].replace("Rise:", "").trim())
                            setStr.set(li[1].replace("Set:", "").trim())
                        } else {
                            showVis.set(false)
                        }
                    }
                }
            }

            if (bean.Magnitude == null) {
                magnitudeShow.set(false)
            } else {
                magnitudeShow.set(true)
                val decimalFormat = DecimalFormat("0.##")
                decimalFormat.roundingMode = RoundingMode.FLOOR
                magnitiudeStr.set(decimalFormat.format(bean.Magnitude))
            }

            bean.fov_center_equatorial_coordinates.let {
                raStr.set(RA(it?.ra ?: 0.0).getRaString())
                decStr.set(DEC(it?.dec ?: 0.0).getDecString())
            }

            bean.horizon_coordinates.let {
                azStr.set(DEC(it?.az ?: 0.0).getDecString())
                altStr.set(DEC(it?.alt ?: 0.0).getDecString())
            }

        }
    }


    fun getInfoByName(name: String) {
        // Clears the old description and marks the request as loading before the call starts, so
        // stale text is not shown while loading.
        desStr.set("")
        loadStrStatus.set(0)
        // Pre-increments, so this request takes the newest number. MainScope runs the coroutine on
        // the main thread, where the counter is also compared.
        val req = ++infoRequest
        MainScope().launch {
            val result = ZApiClient.commonApi.getObjectWiki(name)
            // A newer call has raised infoRequest, so this older response is dropped and does not
            // overwrite the newer description or status.
            if (req != infoRequest) return@launch
            when (result) {
                is HttpResult.Success -> {
                    // A success with a null description still counts as loaded and shows empty
                    // text.
                    desStr.set(result.value.description ?: "")
                    loadStrStatus.set(1)
                }

                else -> {
                    // Any result other than Success is treated as a failure and leaves desStr
                    // empty.
                    loadStrStatus.set(2)
                }
            }
        }
    }

    override fun onItemClick(view: View?, item: PopUrlsEntity) {
        view?.let {
            when (view.id) {
                R.id.imageView9 -> {
                }

                R.id.tv_install_had -> {

                }
            }
        }
    }

    private fun getDialogDismissCall(context: Activity): XPopupCallback {
        return object : XPopupCallback {
            override fun onCreated(popupView: BasePopupView?) {
            }

            override fun beforeShow(popupView: BasePopupView?) {
            }

            override fun onShow(popupView: BasePopupView?) {
            }

            override fun onDismiss(popupView: BasePopupView?) {
                // Runs after any popup built with this callback closes, because showing it can
                // bring the status and navigation bars back.
                setFullScreen2023(context)
            }

            override fun beforeDismiss(popupView: BasePopupView?) {
            }

            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                return true
            }

            override fun onDrag(
                popupView: BasePopupView?,
                value: Int,
                percent: Float,
                upOrLeft: Boolean
            ) {
            }

            override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

            }

            override fun onSend(popupView: BasePopupView?) {
            }
        }
    }

    /**
     * Hides the navigation bar and the status bar.
     */
    fun setFullScreen2023(activity: Activity) {
        try {
            // Changes each bar only when it is supported and currently visible, so calling this
            // when the bars are already hidden does nothing.
            if (BarUtils.isSupportNavBar() && BarUtils.isNavBarVisible(activity)) {
                BarUtils.setNavBarVisibility(activity, false)
            }
            if (BarUtils.isStatusBarVisible(activity)) {
                BarUtils.setStatusBarVisibility(activity, false)
            }
        } catch (e: Exception) {
            // Any failure while changing the bars is printed and ignored, so a popup dismissal
            // never throws from here.
            e.printStackTrace()
        }
    }


    /**
     * Created on first access, after listUrl already exists, so the adapter watches the same
     * observable list that the rest of this model changes.
     */
    val adapter by lazy {
        MultiTypeBannerAdapter(
            ac,
            listUrl,
            object : MultiTypeBannerAdapter.MultiViewTyper<PopUrlsEntity> {
                override fun getViewType(item: PopUrlsEntity): Int {
                    // Each item's type must be 1 or 2 to match one of the layouts registered
                    // below.
                    return item.type
                }
            }
        ).apply {
            addViewTypeToLayoutMap(1, R.layout.banner_image)
            addViewTypeToLayoutMap(2, R.layout.banner_image_add)
            isReserve = false
            showItemAnimator = false
            itemPresenter = this@StarViewInfoModel
            // Only type-2 bindings get this model as vm and presenter. Type-1 bindings get nothing
            // extra. The lambda returns true for every item.
            bindDataPos = { t, position ->
                if (t is BannerImageAddBinding) {
                    t.vm = this@StarViewInfoModel
                    t.presenter = this@StarViewInfoModel
                }
                true
            }
        }
    }
}
