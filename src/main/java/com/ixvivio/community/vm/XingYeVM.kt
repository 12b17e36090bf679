/*
 * Loads pages of thread entries from ApiClient, wraps each in a ThreadTypeEntity, keeps them in
 * the inherited list and hands that list to the fragment's photoAdapter. pageInfo picks which page
 * is requested and is advanced only after a successful, non-empty response. The first page
 * replaces the list and later pages append to it. Clicking an item opens WorkDetailsMainActivity
 * with a shared-element transition, passing the item and the current list through ItemShare's
 * static weak references.
 */
package com.ixvivio.community.vm

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.fragment.xingye.XYSelectedAndNewFragment
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.entity.IBase
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.nextpage.WorkDetailsMainActivity
import com.ixvivio.community.util.eventbus.EventMsgBus
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.vm.base.BaseListModel
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

/*
 *Declaration ：星野模块
 */
class XingYeVM(val fragment:XYSelectedAndNewFragment, val mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>): BaseListModel<ThreadTypeEntity>(mContext,rxLife) , ItemClickPresenter<ThreadTypeEntity> {

    /**
     * Sent unchanged as the "page_no" extra on every click; starts at 1.
     */
    var typePos = 1
    override fun onItemClick(v: View?, item: ThreadTypeEntity) {
        v?.let {
            // The detail screen gets the clicked item through this weak reference rather than the
            // Intent, so the entity is not kept alive by it.
            ItemShare.data = WeakReference(item)
            val i = Intent(mContext, WorkDetailsMainActivity::class.java)
            // indexOf gives -1 if the item is no longer in the list, for example after a
            // first-page refresh replaced the entries.
            i.putExtra("position", this.list.indexOf(item))
            i.putExtra("page_no",typePos)
            // The lookup key is this view model's toString(), so it only finds a list that was
            // stored under that same key.
            ItemShare.currentList = ItemShare.mainlistMap[this.toString()] as WeakReference<androidx.databinding.ObservableArrayList<ThreadTypeEntity>>?
            // The clicked row's image_view is paired with the transition name "BigImage", and the
            // animation is built from ActivityManager's current activity.
            mContext.startActivity(
                i,
                ActivityOptions.makeSceneTransitionAnimation(
                    ActivityManager.instance.currentActivity(),
                    v.findViewById(R.id.image_view),
                    "BigImage"
                ).toBundle()
            )
        }
    }

    /**
     * Supplies the page number sent with each request, so the page argument of getPageData does
     * not choose the page.
     */
    val pageInfo = PageInfo()
    var pageType=""

    var pageNo = 1
    /**
     * Requests 10 items per page; the later check list.size < 10 relies on this same page size.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        status.set(0)
        setData(
            ApiClient.getInstance().jsonApiService.getThreadList(
                pageInfo.page,
                10,
                "firstPost.images,firstPost.likedUsers,favoriteState",
                null,
                null,
                null,
                if (pageNo == 1) "yes" else "",
                pageType,
                "2",
                32,
                "-createdAt"
            ),
            { response ->
                if (response.isSuccessful) {
                    val list = mutableListOf<ThreadType>()
                    list.addAll(response.body()!! as List<ThreadType>)
                    // An empty first page returns before pageInfo.nextPage(), so the next call
                    // asks for the first page again.
                    if (pageInfo.isFirstPage) {
                        if (response.body()!!.size == 0) {
                            setNoMoreData(1)
                            typeImage.set(17)
                            status.set(7)
                            return@setData
                        }
                        setLoadSuccess()
                        // Clearing list and nextList first makes a refresh replace the old entries
                        // instead of appending to them.
                        this.list.clear()
                        nextList.clear()
                        this.list.addAll(list.map { dialogType -> ThreadTypeEntity(dialogType) })
                        fragment.photoAdapter?.setData(this.list)
                        // Scrolls back to the top after a refresh; view!! needs the fragment's
                        // view to still exist when the response arrives.
                        fragment.view!!.findViewById<RecyclerView>(R.id.rv_img).scrollToPosition(0)
                    } else {
                        setLoadSuccess()
                        for (i in list){
                            val it= ThreadTypeEntity(i)
                            this.list.add(it)
                            fragment.photoAdapter?.setData(this.list)
                        }
                    }
                    //更新刷新状态
                    EventBus.getDefault().post(EventMsgBus("succcess",null))
                    status.set(7)
                    // A short page ends paging; for example, 7 items set statusMore to 11 and flag
                    // the last entity, while 10 items set it to 12.
                    if (list.size < 10) {
                        statusMore.set(11)
                        if (this.list.isNotEmpty()) {
                            // Only the final entry in the whole list gets its bottom flag set.
                            this.list[this.list.size-1].bottom.set(true)
                        }
                    } else {
                        statusMore.set(12)
                    }
                    // Runs only on success, so failed requests retry the same page.
                    pageInfo.nextPage()
                } else {
                    // Reached for non-success HTTP responses; pageInfo is not advanced.
                    status.set(8)
                    setLoadServiceError()
                }
            },
            onError = {  if (NetStatusWatcherCompact.getNetType().toInt() == 0) {
                // Both branches of the network-type check call doNoNet, so the outcome depends
                // only on whether the list is empty.
                doNoNet()
            }else{
                doNoNet()
            }}
        )
        PLog.e("打印数据加载"+statusMore.get())
    }

    /**
     * With no entries, the whole screen switches to setNoMoreData(2); if data is already shown, it
     * stays visible and only a toast appears.
     */
    private fun doNoNet() {
        if (this.list.size == 0) {
            setNoMoreData(2)
        } else {
            ToastUtils.show(R.string.com_net)
        }
    }
}
