/*
 * View model for the blocked-user list. It requests pages of blocked users for the stored user id,
 * wraps each one in a UserTypeEntity in the shared list, and updates the loading status the bound
 * views watch. The adapter renders that same list. Item clicks either open the user's home page or
 * send an unblock request and remove the row once the server replies 204.
 */
package com.ixvivio.community.block

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.hjq.toast.ToastUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.entity.UserTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.base.BaseListModel

class BlockListVM(mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseListModel<UserTypeEntity>(mContext, rxLife) {



    /**
     * Page size sent with each request; a page shorter than this is treated as the last one.
     */
    val pageNum=20

    val adapter by lazy {
        SingleTypeAdapter<UserTypeEntity>(
            context,
            R.layout.item_block_list_layout,
            list
        ).apply {
            reserve = false
            itemPresenter=this@BlockListVM
            showItemAnimator = false
            // Each row binding also receives the context as variable ac.
            bindData = {
                it.setVariable(BR.ac, context)
            }
        }
    }


    override fun getPageData(page: Int, cb: (Int) -> Unit) {


       startLoading()


        // Without a stored user id no request is made; status is set to 7 and typeString to 1
        // instead.
        if(PreferenceHelper.getUserId().isNullOrEmpty()){

            status.set(7)
            typeString.set(1)
        }else{

            startLoading()

        setData(
            ApiClient.getInstance()
                .jsonApiService
                .getPBList(PreferenceHelper.getUserId(), page,pageNum, "-deny_users.createdAt","1"),  {
                // status is set before the body is checked, so it changes even when the body is
                // null.
                status.set(7)
                it.body()?.let {

                   // Page 1 replaces the whole list, and later pages are appended.
                   if (page==1) {
                       list.clear()
                   }
                    list.addAll(it.map {
                        UserTypeEntity(it)
                    })
                    // With pageNum 20, a page of 13 rows marks no more data and skips cb, while a
                    // full page of 20 marks success and calls cb with the page number.
                    if (it.size<pageNum) setNoMoreData()
                    else {
                        setLoadSuccess()
                        cb(page)
                    }
                }
            }, failedAction = {

                setNetErrAllNomal()
            }
        )
        }
    }


    override fun onItemClick(v: View?, item: UserTypeEntity) {
        when (v?.id) {

            // Tapping a row opens OthersHomePageActivity with the user's id under the extra key
            // "id".
            R.id.root_view->{
                if (item.userType.id!=null){
                    val intent = Intent(context, OthersHomePageActivity::class.java)
                    intent.putExtra("id", item.userType.id)
                    context.startActivity(intent)
                }else{
                    item.userType.id?.let {
                        val intent = Intent(context, OthersHomePageActivity::class.java)
                        intent.putExtra("id", item.userType.id)
                        context.startActivity(intent)
                    }
                }

            }

            R.id.unblock_btn_in_list->{
                setData(
                    ApiClient.getInstance().apiService.getCannelPBById(item.userType.id,"1"),
                    {
                        // Only a 204 response removes the row; any other code leaves the list
                        // unchanged.
                        if (it.code()==HttpStatusCode.STATUS_204) {
                            list.remove(item)
                        }
                    },{
                        // On failure, the stack trace is printed and the error message is shown as
                        // a toast.
                        it.printStackTrace()
                            ToastUtils.show(it.message)
                    }
                )
            }

        }
    }
}
