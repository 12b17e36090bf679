/*
 * Pages UserTypeEntity rows for userId from the JSON API into the shared list and lets a row's
 * remove button cancel an entry through getCannelPBById. The lazily built adapter displays that
 * list and sends row clicks back to onItemClick.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.view.View

import androidx.lifecycle.Lifecycle

import com.hjq.toast.ToastUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.entity.UserTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.base.BaseListModel

class MaskListVm(val mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) : BaseListModel<UserTypeEntity>(mContext, rxLife) {
    /**
     * Used both as the requested page size and as the threshold that decides whether more pages
     * exist.
     */
    val pageNum = 15
    var userId: String? = null;
    /**
     * Built on first access, with each row binding receiving the context as variable ac.
     */
    val adapter by lazy {
        SingleTypeAdapter<UserTypeEntity>(context, R.layout.item_message_setting_mask_list, list)
        .also {
            it.setReserve(false)
            it.setItemPresenter(this as ItemClickPresenter<UserTypeEntity>)
            it.setShowItemAnimator(false)
            it.setBindData {
                binding ->
                run {
                    binding!!.setVariable(BR.ac,context)
            }}
        }

    }

    override fun onItemClick(v: View?, item: UserTypeEntity) {
        if (v != null) {
            when (v.id) {
                R.id.remove_btn_in_list -> {
                    // Without an id there is nothing to send, so the click is ignored.
                    if (item.userType.id == null) {
                        return
                    }
                    var token = PreferenceHelper.getToken()
                    // A missing or empty stored token sends the user to login instead of making
                    // the request.
                    if(token==null||token.isEmpty()){
                        StatusLogic.gotoLoginAc(context);
                        return
                    }
                    val dis = ApiClient.getInstance().apiService.getCannelPBById(item.userType.id,"2")
                    setData(dis,
                        { response -> if (response.code() == HttpStatusCode.STATUS_204) {
                            item.denyType.set(false);
                            list.remove(item);
                            ToastUtils.show(R.string.com_message_jcpb);
                        } },
                        {it->
                            run {
                                // On failure denyType is set back to true and the error message is
                                // toasted.
                                it.printStackTrace();
                                item.denyType.set(true);
                                ToastUtils.show(it.message);
                            }});

                }
            }
        }
    }

    override fun getPageData(page: Int, cb: (page: Int) -> Unit) {
        // With no userId no request is made; status and typeString are set directly.
        if (this.userId.isNullOrEmpty()) {
            status.set(7)
            typeString.set(1)
            return
        }
        startLoading()
        val dis = ApiClient.getInstance().jsonApiService.getPBList(this.userId,page, pageNum,"-deny_users.createdAt","2")
        setData(dis, { response ->
            status.set(7)
            response.body()?.let {
                if (page == 1)
                    list.clear()
                list.addAll(it.map { UserTypeEntity(it) })
                // With pageNum 15, a 15-item page shows success and calls cb(page); a 9-item page
                // marks no more data.
                if (it.size < pageNum) {
                    setNoMoreData()
                } else {
                    setLoadSuccess()
                    cb(page)
                }
            }
        }, onError = { setNetErrAllNomal() })
    }
}
