/*
 * Backs a language-choice list: it loads the available languages as DataDTO items, shows them
 * through a single-layout adapter and tracks the choice in one shared select holder. The holder
 * starts with the current user's language key; a click on an item updates both its index and its
 * key. Every row is bound to that same holder, so each row can compare itself against the current
 * choice. saveDate sends a chosen value to the server and, only on an HTTP 200 reply, updates the
 * holder and the cached user before running its callback.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.view.View

import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.AppApplication
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.CustomerSettingsType.DataDTO
import com.ixvivio.community.model.api.entity.model.UserInfoModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.base.BaseListModel

class TranlantionVm(
    val mContext: Context,
    rxLife: LifecycleProvider<Lifecycle.Event>
) : BaseListModel<DataDTO>(mContext, rxLife) {

    /**
     * Set once a page of languages has loaded.
     */
    @JvmField
    var loadSuccess = false

    /**
     * The index always starts at 0 whatever language is stored; only selectValue is seeded, from
     * the user's language or an empty string when there is no user or no language.
     */
    val select by lazy {
        NormalBean(ObservableInt(0)).also {
            it.selectValue.set(
                AppApplication.getInstance().getUser_2()?.language?:""
            )
        }
    }

    val adapter: SingleTypeAdapter<DataDTO> by lazy {
        SingleTypeAdapter<DataDTO>(mContext, R.layout.item_normal_choose, list).apply {
            reserve = false
            showItemAnimator = false
            // Every row gets the single shared select holder plus its own position, and the lambda
            // always returns true.
            bindDataPos = { b, i->
                b.setVariable(BR.select, select)
                b.setVariable(BR.pos, i)
                true
            }
            itemPresenter = this@TranlantionVm


        }
    }

    override fun onItemClick(v: View?, item: DataDTO) {
        // indexOf relies on DataDTO equality and gives -1 if the item is not in list, and that -1
        // would then be stored as the selected index.
        val idx = list.indexOf(item)
        select.select.set(idx)
        select.selectValue.set(item.key)
    }

    override fun getPageData(page: Int, cb: (page: Int) -> Unit) {
        startLoading()
        setData(
            ApiClient.getInstance().jsonApiService.getLanguages("app_language"),
            loadSuccess = { res ->
                status.set(7)
                res.body()?.let {list->
                    if (page == 1) {
                        // Page 1 replaces the list; any other page appends, so loading page 2
                        // again would add the same entries twice.
                        this.list.clear()
                    }
                    // Only the data of the first response element is used; an empty body or null
                    // data leaves the list as it is, and the load still counts as successful.
                    list.firstOrNull()?.let {
                        it.data?.let { s->
                            this.list.addAll(s)
                        }
                    }
                    // Runs after every non-null body, no matter how many items arrived.
                    setNoMoreData()
                    loadSuccess = true
                    cb(page)
                }
            },
            failedEvent = {
                setNetErrAllNomal()
            },
        )
    }

    /**
     * The request carries only the language attribute, for the stored user id. When the reply
     * succeeds with a code other than 200, neither call nor failedAction runs and no state
     * changes.
     */
    fun saveDate(value:String,call:()->Unit,failedAction: (() -> Unit)? = null){
        setData(
            ApiClient.getInstance().apiService.createuUserInfo(
                PreferenceHelper.getUserId(),
                BaseRequest<BaseData<UserInfoModel>>().apply {
                    data = BaseData<UserInfoModel>().apply {
                        attributes = UserInfoModel().apply {
                            language = value
                        }
                    }

                }),
            loadSuccess = {
                if (it.code() == HttpStatusCode.STATUS_200) {
                    select.selectValue.set(value)
                    // The cached user is changed in place and then assigned back, so the
                    // application's user setter runs with the new language; without a cached user,
                    // only the holder changes.
                    AppApplication.getInstance().getUser_2()?.let {
                        it.language = value
                        AppApplication.getInstance().setUser(it)
                    }
                    call()
                }
            },
            failedEvent = failedAction,
            showLoading = true
        )
    }

}
