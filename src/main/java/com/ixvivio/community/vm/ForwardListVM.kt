/*
 * Pages through follow notifications and lets the user follow or unfollow each sender from the
 * list. getPageData fetches one page of messages of kind modeType, wraps each message in a
 * NoticitionCareEntity and appends it to the shared list, which the lazily built adapter displays.
 * A tap on tv_care goes through changeCare, which checks login and may ask for confirmation, and
 * then through doRealChageCare. That method sets careStatus before the request is sent, restores
 * the old value if the request fails, and on success updates StatusLogic.followCount and copies
 * the status to matching entities through ItemShare.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.NoticitionCareEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.base.BaseListModel

import io.reactivex.functions.Consumer

class ForwardListVM(val mContext: Context,
                                                  rxLife: LifecycleProvider<Lifecycle.Event>):
    BaseListModel<NoticitionCareEntity>(mContext,rxLife) {
    /**
     * Page size sent with each request; a page with fewer items than this ends paging.
     */
    val pageNum=20
    var type :String?=null
    /**
     * Sent as the first argument of getMessage to choose which messages are listed.
     */
    var modeType:String="followed"
    /**
     * Built on first access and backed by the same list that getPageData fills, so changes to that
     * list are what the adapter shows.
     */
    val adapter by lazy {
        context.let {
            SingleTypeAdapter<NoticitionCareEntity>(it, R.layout.item_message_forward_bind_layout, list).apply {
                setReserve(false)
                // Registers this view model as presenter, so item clicks reach onItemClick.
                setItemPresenter(this@ForwardListVM)
                setShowItemAnimator(false)
                setBindData { binding ->
                    binding.setVariable(BR.ac, this@ForwardListVM.context)
                }
            }
        }
    }
    /**
     * A null view is ignored. tv_care toggles following; any other view opens the sender's
     * profile, passing from_user_id as a string extra named "id".
     */
    override fun onItemClick(v: View?, item: NoticitionCareEntity) {
        v?.let {
            if (v.id == R.id.tv_care){
               changeCare(item)
            }else{
                val intent = Intent(context, OthersHomePageActivity::class.java)
                intent.putExtra("id", item.bean.from_user_id.toString())
                context.startActivity(intent)
            }
        }
    }
    fun changeCare(item: NoticitionCareEntity) {
        // A null or empty token sends the user to login and returns before any status is changed.
        if (PreferenceHelper.getToken()==null||PreferenceHelper.getToken().length==0){
            mContext.let { StatusLogic.gotoLoginAc(mContext) }
            return
        }
        item.apply {
            careStatus?.let { careStatus ->
                // 2: followed, 3: mutual follow; ask before unfollowing
                when(careStatus.get()){
                    2, 3 ->{
                        // Only one of the two dialog callbacks calls doRealChageCare; the other
                        // does nothing, so the status stays as it was.
                        XPopuptwo.Builder(mContext)
                                .isDestroyOnDismiss(true)
                                .asConfirm(null,
                                        String.format(mContext.getString(R.string.com_not_care),
                                                StringUtils.empty(bean.form_user_nickname,bean.form_user_name,
                                                        context.getString(R.string.com_user_not_found))?:""),
                                        mContext.getString(R.string.com_confirm),
                                        mContext.getString(R.string.com_cancel),
                                        {}, {doRealChageCare(item) },
                                        false,R.layout.dialog_common_two_btn).apply {
                                            // Gives the dialog a 15dp corner radius and a
                                            // background colour chosen by dark mode.
                                            callRadius={
                                                setRadius(
                                                    resources.getDimension(R.dimen.dp_15),if (UiUtils.isDarkMode(context))R.color.com_main_bg_night else R.color.com_main_bg)
                                            }
                                }.show()
                    }
                    else -> {
                        // Any other status, such as 1, sends the request with no prompt.
                        doRealChageCare(item)
                    }
                }
            }
        }
    }
    private fun doRealChageCare(item: NoticitionCareEntity) {
        val form_user_id=item.bean.from_user_id
        // A non-positive id makes realId null, so neither branch below changes the status or sends
        // a request.
        val realId=if (form_user_id>0){
            (form_user_id).toString()
        }else{
            null
        }
        // care keeps the status from before the early change, so the error callbacks can put it
        // back.
        item.careStatus?.let { careStatus ->
            when(val care = careStatus.get()){
                1->{
                    // Setting 2 before the response arrives updates the UI at once.
                    realId?.let { id: String ->
                        careStatus.set(2)
                        setData(ApiClient.getInstance().apiService.getGiveFolloweById(BaseRequest<BaseData<PostIsLikeModel>>().apply {
                            this.data = BaseData<PostIsLikeModel>().apply {
                                type="user_follow"
                                attributes = PostIsLikeModel().apply {
                                    to_user_id =id
                                }
                            }
                        }),Consumer {  response->
                            response.body()?.apply {
                                // is_mutual 1 gives 3 and 0 gives 2. For null or any other
                                // non-zero value the early 2 stays.
                                if (this.data.attributes.is_mutual == null || (this.data.attributes.is_mutual!=0 )){
                                    if(this.data.attributes.is_mutual!=null&&this.data.attributes.is_mutual==1){
                                        careStatus.set(3)
                                    }
                                }else{
                                    careStatus.set(2)
                                }
                                StatusLogic.followCount.let {
                                    // Adds one to followCount, treating a missing value as 0.
                                    it.postValue((it.value?:0)+1)
                                }
                                // Copies the final status to every entity held for this user id,
                                // so other lists stay in step.
                                ItemShare.getUserTypeEntityById(
                                    id,
                                    2,
                                    {
                                        it.careStatus.set(careStatus.get())
                                    },
                                    {
                                        it.careStatus.set(careStatus.get())
                                    },
                                    {
                                        it.careStatus.set(careStatus.get())
                                    }
                                )
                            }
                        },null, null,false,{
                            // On failure, restores the status from before the tap.
                            careStatus.set(care)
                        },true)
                    }
                }
                2,3->{
                    realId?.let { id: String ->
                        careStatus.set(1)
                        // Unfollow request; the status was already set to 1 above.
                        setData(ApiClient.getInstance().apiService.getCannelFolloweById(id,"1"),Consumer {  response->
                            careStatus.set(1)
                            StatusLogic.followCount.let {
                                // A missing count is treated as 1, so the count becomes 0 rather
                                // than -1.
                                it.postValue((it.value?:1)-1)
                            }
                            ItemShare.getUserTypeEntityById(
                                id,
                                2,
                                {
                                    it.careStatus.set(careStatus.get())
                                },
                                {
                                    it.careStatus.set(careStatus.get())
                                },
                                {
                                    it.careStatus.set(careStatus.get())
                                }
                            )
                        },null, null,false,{
                            careStatus.set(care)
                        },true)
                    }
                }
            }
        }
    }
    /**
     * Replaces the list on page 1 and appends on later pages, then reports the outcome to the
     * paging state.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        setData(ApiClient.getInstance().jsonApiService.getMessage(modeType,page,pageNum),Consumer { response ->
            StatusLogic.unreadNotifications.let {
                // Subtracts the unread followed count from the unread total and then resets it.
                // For example, 5 unread and 3 followed leave 2.
                it.postValue((it.value ?: 0) - (StatusLogic.followed.value ?: 0))
            }
            StatusLogic.followed.postValue(0)
            status.set(7)
            val list=ArrayList<NoticitionCareEntity>()
            response.body()?.let {
                // Clearing only on page 1 lets a refresh replace old items, while later pages add
                // to them.
                if (page==1){
                    this.list.clear()
                }
                it.forEach {
                    list.add(NoticitionCareEntity(it))
                }
                this.list.addAll(list)
                // With pageNum 20, a page of 12 marks no more data and skips cb. A full page of 20
                // marks success and calls cb(page). A null body changes neither the list nor the
                // load state.
                if (it.size<pageNum){
                    setNoMoreData()
                }else{
                    setLoadSuccess()
                    cb(page)
                }
            }
        },null, null,false,{
            // On a request error, the list switches to its network-error state.
            setNetErrAllNomal()
        })
    }
}
