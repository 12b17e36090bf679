/*
 * Backs a map screen for one stargazing spot: observable fields hold the spot's title, type,
 * address, comment count, uploader and want/went flags for data binding. aMap and currentData are
 * public and never filled here, and the action methods read them. Map actions use the aMap camera
 * centre to open a bottom list popup or a light web page. Spot actions use currentData to open the
 * thread list or the uploader's profile, or to toggle the want-to-go mark through the API, keeping
 * togo, the spot's myWantAndWent list and its document's included list in step.
 */
package com.ixvivio.community.vm.mark

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.AMap
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.activity.ComTitleWebNativeActivity
import com.ixvivio.community.activity.mark.MarkThreadListActivity
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.convery.ConvertUtils
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.api.entity.jsonapi.WantAndWentType
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.BottomStarPopupView
import com.ixvivio.community.vm.base.BaseSetVm
import okhttp3.MediaType
import okhttp3.RequestBody

class MarkMapAcVm(
    val mContext: Activity,
    val rxLife: LifecycleProvider<Lifecycle.Event>,
    val lifecycle: LifecycleCoroutineScope,
    private val owner: LifecycleOwner
) : BaseSetVm(rxLife, mContext) {
    //标题
    val title by lazy {
        ObservableField<String>("")
    }

    //分类
    val type by lazy {
        ObservableField<String>("")
    }

    //地址
    val locationStr by lazy {
        ObservableField<String>("")
    }

    //评论数量
    val threadNum by lazy {
        ObservableField<String>("")
    }

    //上传者头像
    val headerUrl by lazy {
        ObservableField<String>("")
    }

    //上传者name
    val personName by lazy {
        ObservableField<String>("")
    }

    //是否已经去了
    val went by lazy {
        ObservableBoolean(false)
    }

    //是否显示返回键
    val isShowBack by lazy {
        ObservableBoolean(true)
    }

    //是否想去
    val togo by lazy {
        ObservableBoolean(false)
    }

    /**
     * While this is null, gotoMarkMapList does nothing.
     */
    var aMap: AMap? = null
    /**
     * The spot on screen; viewSpot, gotoUser and wantToGo all return without acting when it is
     * null.
     */
    var currentData: StargazingSpotsType? = null

    fun gotoMarkMapList() {
        aMap?.let {
            // Built from the current camera centre, so the list follows wherever the map has been
            // panned.
            val adapter = BottomStarPopupView(
                mContext, rxLife, lifecycle, owner, it.cameraPosition.target.latitude, it.cameraPosition.target.longitude
            )
            // The popup is destroyed on dismiss, so each call shows a new one built from the
            // latest camera target, with keyboard handling turned off.
            XPopuptwo.Builder(mContext)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .autoCloseSoftInput(true)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(adapter as BasePopupView)
                .show()
        }
    }

    fun jumpToLightWeb() {
        val intent = Intent(mContext, ComTitleWebNativeActivity::class.java)
        intent.putExtra(
            "Title",
            mContext.getString(R.string.com_map_light_full)
        )
        // The query carries the camera centre's longitude and latitude, plus lang=zh when
        // AppUtil.isChineseEnv is true and lang=en otherwise.
        var URl =
            "https://api.starmap.example/light.html?long=${aMap?.cameraPosition?.target?.longitude}&lat=${aMap?.cameraPosition?.target?.latitude}&lang=${
                if (AppUtil.isChineseEnv(
                        mContext
                    )
                ) "zh" else "en"
            }"

        intent.putExtra("URl", URl)
        mContext.startActivity(intent)
    }


    fun viewSpot() {
        currentData?.let {
            // Passes the spot's id, its name and the whole spot serialised to JSON by
            // ConvertUtils.
            context.startActivity(Intent(context, MarkThreadListActivity::class.java).apply {
                putExtra("com_spot_Id", it.id)
                putExtra("com_location_name", it.name)
                var toJson = ConvertUtils.convertStargazingSpotsTypeToJson(it)
                putExtra("com_spot_json", toJson)
            })
        }
    }

    fun gotoUser() {
        // The uploader is looked up through the spot's document; if currentData, its user or the
        // lookup gives null, nothing happens.
        var userType = currentData?.user?.get(currentData?.document)
        userType?.let {
            UiUtils.goToUserAc(it.id)
        }
    }

    fun wantToGo() {
        // togo chooses the direction: when it is true the existing mark is deleted, and when it is
        // false a new one is posted.
        if (togo.get()) {
            currentData?.let { spot ->
                setData(ApiClient.getInstance().apiService.pointDelete(spot.id, 1), onSuccess = {
                    var have = spot.myWantAndWent?.get(spot.document)?.find { it.typex == 1 }
                    if (have != null) {
                        // Removed from both the spot's list and its document's included list, so
                        // later lookups through the document no longer find it.
                        spot.myWantAndWent.remove(have)
                        spot.document.included.remove(have)
                    }

                    togo.set(false)
                    ToastUtils.show(R.string.com_spot_want_cancel_success)
                }, onComplete = {})

            }


        } else {
            currentData?.let { spot ->
                val resultRequest = BaseRequest<Any>()
                val data = BaseData<Any>()
                val hashMap = hashMapOf<String, Any>()
                hashMap["stargazing_spots_id"] = spot.id
                data.attributes = hashMap
                resultRequest.data = data
                var body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                        resultRequest
                    )
                )
                // Only the first returned entry is used; a null or empty list leaves togo
                // unchanged and shows no toast.
                setData(ApiClient.getInstance().jsonApiService.postMarkWantToGo(body), onSuccess = {
                    var body = it.body() as List<WantAndWentType>?
                    body?.let { result ->
                        result.firstOrNull()?.let { result ->
                            spot.myWantAndWent.add(result)
                            // Added to both the list and the document, mirroring the removal in
                            // the cancel branch.
                            spot.document.addInclude(result)
                            togo.set(true)
                            ToastUtils.show(R.string.com_spot_want_success)
                        }
                    }
                }, onComplete = {}, autoHideDialog = true)
            }
        }
    }

    override fun onCleared() {
        // Drops the map so the view model keeps no reference to it once cleared.
        aMap = null
        super.onCleared()
    }
}
