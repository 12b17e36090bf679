/*
 * Holds the personal-info screen's profile fields as observables for data binding. Construction
 * builds the country adapter first, then getData shows the cached user and refreshes it from the
 * server. Each editable field has a saved value and a staged "New" value. The type field picks
 * which one saveDate sends, and a successful save copies the staged value into the saved one. The
 * country list loads on demand in getCountries and is kept for the life of the view model.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.CountryType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.UserInfoModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.vm.base.BaseSetVm
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class PersonalInfoNewVm(val mContext: Context, val rxLife: LifecycleProvider<Lifecycle.Event>) : BaseSetVm(rxLife, mContext) {

    val headUrl: ObservableField<String> = ObservableField("")
    val bgUrl: ObservableField<String> = ObservableField("")

    val titleName = ObservableField(mContext.getString(R.string.com_personal_info))

    val mobile: ObservableField<String> = ObservableField("")
    val email: ObservableField<String> = ObservableField("")
    val wxStr: ObservableField<String> = ObservableField("")
    val fbStr: ObservableField<String> = ObservableField("")
    val nikeName: ObservableField<String> = ObservableField("")
    /**
     * Staged nickname edit. It reaches nikeName only after a save with type 3 returns 200, so a
     * failed save leaves the displayed name unchanged.
     */
    val nikeNameNew: ObservableField<String> = ObservableField("")
    /**
     * Stays -1 until setUser runs. After that a user with no sex is shown as 2.
     */
    val gender: ObservableInt = ObservableInt(-1)
    val genderNew: ObservableInt = ObservableInt(-1)
    val signStr: ObservableField<String> = ObservableField("")
    val signStrNew: ObservableField<String> = ObservableField("")
    /**
     * Also decides in saveDate which single attribute goes into the request.
     */
    val type: ObservableInt = ObservableInt(1) //1 关闭 2性别 3昵称 4个性签名 5国家地区
    val saveStatus: ObservableBoolean = ObservableBoolean(true)
    /**
     * The Old country fields hold the saved country. The fields without Old hold a row picked in
     * the list until a type-5 save succeeds.
     */
    val CountryCodeOld = ObservableField("")
    val CountryIdOld = ObservableField("")
    val CountryNameOld = ObservableField(mContext.getString(R.string.com_unknown))

    val CountryCode = ObservableField("")
    val CountryId = ObservableField("")
    val CountryName = ObservableField(mContext.getString(R.string.com_unknown))

    /**
     * getCountries sets 7 whenever a response arrives, before it checks isSuccessful. Only
     * callError sets 8.
     */
    val countryStatus = ObservableInt(0) //0 初始  7 成功 8 错误

    /**
     * Read once at construction. setUser uses it to choose name_en or name.
     */
    val isEn = ObservableBoolean(!UiUtils.isChinese(mContext))
    fun setUser(user: UserType) {
        headUrl.set(user.avatarUrl.orEmpty())
        bgUrl.set(user.coverUrl.orEmpty())
        mobile.set(user.mobile.orEmpty())
        email.set(user.email.orEmpty())
        nikeName.set(StringUtils.empty(user.nickname, user.username))
        gender.set(if (user.sex == null) 2 else user.sex!!)
        signStr.set(user.signature.orEmpty())

        // The WeChat and Facebook entries are looked up by user.document, so without a document
        // neither nickname is filled in.
        if (user.document != null) {
            if (user.wechat != null) {
                val get = user.wechat!!.get(user.document)
                if (get != null) {
                    wxStr.set(get.nickname)
                }
            }
            if (user.facebook != null) {
                val get = user.facebook!!.get(user.document)
                if (get != null) {
                    fbStr.set(get.nickname)
                }
            }
        }

        val country = user.country
        // The saved country changes only when the code is non-empty. Otherwise the Old fields keep
        // their earlier values, which at first are empty and the "unknown" string. Both the id and
        // the code get the same code value.
        if (country != null && country.code.isNullOrEmpty().not()) {
            CountryIdOld.set(country.code.toString())
            CountryNameOld.set(if (isEn.get()) country.name_en else country.name)
            CountryCodeOld.set(country.code)
        }
    }

    /**
     * The adapter's data source. getCountries appends to it once, and later calls reuse it.
     */
    val listCounties = ObservableArrayList<CountryType>()
    val countryAdapter: SingleTypeAdapter<CountryType>

    init {
        countryAdapter = SingleTypeAdapter<CountryType>(
                mContext, R.layout.fragment_county_selected, listCounties).apply {
            setReserve(false)
            setShowItemAnimator(false)
            // Every row binding gets this view model as its vm variable, so rows can compare
            // themselves with the pending selection.
            setBindDataPos { binding, _ ->
                binding.setVariable(BR.vm, this@PersonalInfoNewVm)
                true
            }
            setItemPresenter(object : ItemClickPresenter<CountryType> {
                // A tap only stages the selection, with id and code both taken from item.code. The
                // Old fields are left alone.
                override fun onItemClick(v: View?, item: CountryType) {
                    CountryId.set("${item.code}")
                    CountryName.set(item.name)
                    CountryCode.set(item.code)
                }
            })
        }
    }

    /**
     * Initializers run in textual order, so listCounties and countryAdapter already exist when
     * getData runs.
     */
    init {
        getData()
    }

    var callHeader: (() -> Unit)? = null
    var callBG: (() -> Unit)? = null

    /**
     * Dropping the callbacks means the view model no longer holds whatever they capture once it is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        callHeader = null
        callBG = null
    }


    /**
     * 获取个人数据
     */
    fun getData() {
        // The cached user is shown at once and then overwritten by the server result, if one
        // arrives.
        val user = AppApplication.getInstance().user_2
        if (user != null) {
            setUser(user)
        }
        val api = ApiClient.getInstance()
        val clientHome = api.jsonApiService
        val listBean = clientHome.getUserInfo(PreferenceHelper.getUserId(), "liked,dialog,wechat,facebook,dialogRead")
        setData(
                listBean,
                Consumer { t ->
                    if (t.isSuccessful) {
                        val listBean = t.body()
                        // Only the first element is used. It is also stored as AppApplication's
                        // user, while the cached read above uses user_2.
                        if (listBean != null && listBean.size > 0) {
                            setUser(listBean[0])
                            AppApplication.getInstance().setUser(listBean[0])
                        }
                    }
                },
                callError = {
                },
                isBus = true
        )
    }

    /**
     * 获取国家地区
     */
    fun getCountries(call: () -> Unit) {
        // A non-empty list skips the request and invokes call straight away. An empty body leaves
        // the list empty, so the next call fetches again.
        if (listCounties.size > 0) {
            call()
            return
        }
        val api = ApiClient.getInstance()
        val clientHome = api.jsonApiService
        val listBean = clientHome.getCountries("0",null,null)
        setData(
                listBean,
                Consumer { t ->
                    countryStatus.set(7)
                    if (t.isSuccessful) {
                        val listBean = t.body()
                        if (listBean != null) {
                            // Sorting by group puts each group into one run, so the loop below
                            // marks exactly one top item per group. For example, groups B, A, B
                            // become A, B, B, and the first A and the first B are marked.
                            if (listBean.size > 1) {
                                listBean.sortBy { it.group }
                            }
                            var str = ""
                            listBean.forEach {
                                if (str != it.group) {
                                    it.setTop(true)
                                    str = it.group
                                }
                            }
                            listCounties.addAll(listBean)
                            // call is skipped when the response is unsuccessful or has no body.
                            call()
                        }
                    }
                },
                callError = {
                    countryStatus.set(8)
                },
                isBus = true
        )
    }

    /**
     * apply returns the callback itself, so the result is the callback (or null) after it has been
     * invoked.
     */
    fun callUpHeader() = callHeader?.apply { invoke() }

    fun callUpBg() = callBG?.apply { invoke() }


    /**
     * Only stages the choice. The gender reaches the server and the gender field only through
     * saveDate with type 2.
     */
    fun changeGender(sex: Int) {
        genderNew.set(sex)
        saveStatus.set(true)
    }

    /**
     * 保存数据
     */
    fun saveDate(call: () -> Unit) {
        // Type 1 just runs call with no request. Types outside 1–5 do nothing and never run call.
        when(type.get()) {
            1 -> {
                call()
                return
            }
            2, 3, 4, 5 -> {
                val rd =
                        BaseRequest<BaseData<UserInfoModel>>()
                val userInfo = UserInfoModel()
                val dataUp = BaseData<UserInfoModel>().apply {
                    attributes = userInfo
                }
                // The request carries only the attribute for the current type. Nickname and
                // signature are trimmed before sending.
                val saveType = type.get()
                when (saveType) {
                    2 -> userInfo.setSex(genderNew.get())
                    3 -> userInfo.setNickname(nikeNameNew.get().orEmpty().trim())
                    4 -> userInfo.setSignature(signStrNew.get().orEmpty().trim())
                    5 -> {
                        // With no country picked, the method returns without sending anything or
                        // running call.
                        if (CountryId.get().isNullOrEmpty()) {
                            return
                        }
                        userInfo.setCountry(CountryId.get().orEmpty())
                    }
                }
                rd.setData(dataUp)
                val clientHome = ApiClient.getInstance().apiService
                val listBean = clientHome.createuUserInfo(PreferenceHelper.getUserId(), rd)
                setData(
                        listBean,
                        Consumer { t ->
                            if (t.code() == HttpStatusCode.STATUS_200) {
//                第一，可以通过返回码进行判断
                                val createEnity = t.body()!!
                                // The type captured when the request was built chooses which
                                // staged value to commit.
                                when(saveType) {
                                    2-> gender.set(genderNew.get())
                                    3-> nikeName.set(nikeNameNew.get()?.trim())
                                    4-> signStr.set(signStrNew.get()?.trim())
                                    5-> {
                                        CountryIdOld.set(CountryId.get())
                                        CountryNameOld.set(CountryName.get())
                                        CountryCodeOld.set(CountryCode.get())
                                    }
                                }
                                // Sends code 205 on the default EventBus so that other subscribers
                                // can react to the profile change.
                                EventBus.getDefault().post(MyEventMessage(205, ""))
                                call()
                            }
                        },
                        callError = {
                        },
                        isBus = true
                )
            }
            else -> {

            }
        }
    }

}
