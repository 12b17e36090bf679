/*
 * Shows a paged, pull-to-refresh list of threads filtered by coordinate bounds and a hub thread
 * id, all received as string extras in the launching Intent. onCreate stores those extras in
 * fields, then initView sets up the RecyclerView, click handlers, refresh and load-more listeners,
 * and starts the first load. loadMoreData builds the location filters from the stored fields and
 * passes the request to BaseSetVm together with success and failure callbacks. The success
 * callback fills or extends TodayHighLightAdapter according to PageInfo's current page, then
 * advances it. Tapping the like checkbox flips the post's liked state and count on screen, then
 * sends the new state through giveLike.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityFollowBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.nextpage.WorkDetailsMainActivity
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.util.yyUtil.XLinearLayoutManager
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.view.adapter.TodayHighLightAdapter
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import java.lang.ref.WeakReference

/**
 * 地图点
 */
class MapPostListActivity : BaseActivity() {

    /**
     * Filled from Intent extras in onCreate. Each defaults to an empty string when its extra is
     * missing, and loadMoreData joins them into the request filters.
     */
    private var latMax = ""
    private var logMax = ""
    private var hubThreadId = ""
    private var latMin = ""
    private var logMin = ""
    /**
     * Tracks the page to request. It is reset() before a refresh and advanced with nextPage() only
     * after a successful response, so a failed load-more asks for the same page again.
     */
    private  val pageInfo= PageInfo()
    private val dataList: List<String> = ArrayList<String>()
    /**
     * Every click handler and the load callback cast adapter items to ThreadType, so the list must
     * hold only ThreadType objects.
     */
    private val dataAdapter = TodayHighLightAdapter()
    /**
     * The rows as ThreadTypeEntity, refilled on each row tap; the details screen reads it through
     * ItemShare.currentList, which holds it only weakly.
     */
    private val threadList = ObservableArrayList<ThreadTypeEntity>()

    /**
     * 监听生命周期事件
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        // Bound to this activity and handed to BaseSetVm along with it the first time vm is used.
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife,this) }
    private  lateinit var binding: ActivityFollowBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFollowBinding.inflate(layoutInflater)
        val view = binding.root
        binding.title.setText("")
        setContentView(view)
         // The extras must be read before initView, because initView starts the first request and
         // that request reads these fields.
         latMax = this.getIntent().getStringExtra(PARAM_max_lat) ?: ""
         logMax = this.getIntent().getStringExtra(PAGE_max_log) ?: ""
         hubThreadId = this.getIntent().getStringExtra(PAGE_hub_thread_id) ?: ""
         latMin = this.getIntent().getStringExtra(PARAM_min_lat) ?: ""
         logMin = this.getIntent().getStringExtra(PAGE_min_log) ?: ""
        initView()
    }
    private fun initView(){
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        val layoutManager = XLinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        binding.rvList.setLayoutManager(layoutManager)
        // initAdapter attaches the adapter to the list and registers the click handlers before
        // refreshData sends the first request.
        initAdapter()
        refreshData()
        initRefreshLayou()
        initLoadMoreLayout()
        binding.rvList.adapter=dataAdapter
    }
    private fun initAdapter(){
        // The ScaleIn animation plays only the first time each row is shown, not when the row
        // scrolls back into view.
        dataAdapter.animationEnable = true
        dataAdapter.isAnimationFirstOnly = true
        dataAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)

        //条目的点击监听
        dataAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The thread's first post is resolved through the thread's document. The cast
                // fails if that relation resolves to another type.
                val mPost = dataAdapter.data[position] as ThreadType
                val firstPost = mPost.firstPost.get(mPost.document) as PostType
                val images  =  firstPost.images.get(firstPost.document)
                val intent = Intent(this@MapPostListActivity, WorkDetailsMainActivity::class.java)
                // The details screen pages through ItemShare.currentList and opens at "position".
                threadList.clear()
                threadList.addAll(dataAdapter.data.map { ThreadTypeEntity(it as ThreadType) })
                ItemShare.currentList = WeakReference(threadList)
                intent.putExtra("position", position)
                startActivity(intent)
            }
        })
        // Child views must be registered here before their clicks reach onItemChildClick.
        dataAdapter!!.addChildClickViewIds(R.id.iv_head_portrait,R.id.cb_my_favorite)
        dataAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val mId = view.id
               when(mId) {
                   R.id.iv_head_portrait -> {
                       val intent = Intent(this@MapPostListActivity, OthersHomePageActivity::class.java)
                       // The thread author's userId is passed as a String extra under the key
                       // "id".
                       intent.putExtra("id",(dataAdapter.data[position] as ThreadType).userId.toString())
                       startActivity(intent)
                   }
                   //点赞或取消点赞
                   R.id.cb_my_favorite -> {
                       // The request body is a BaseData whose id is the first post's id and whose
                       // attributes carry the new liked value, wrapped in a BaseRequest.
                       val baseRequest= BaseRequest<BaseData<PostIsLikeModel>>()
                       val baseData= BaseData<PostIsLikeModel>()
                       val postLike=PostIsLikeModel()
                       val mPost = dataAdapter.data[position] as ThreadType
                       val firstPost = mPost.firstPost.get(mPost.document) as PostType
                       baseData.id=firstPost.id
                       val postisli = firstPost.liked
                       // The local post changes before the server answers. Example: liked=true
                       // with likeCount 5 becomes liked=false with likeCount 4, and the request
                       // then sends liked=false.
                       if(postisli){
                           postLike.liked = false
                           ((dataAdapter.data[position] as ThreadType).firstPost.get((dataAdapter.data[position] as ThreadType).document)as PostType).liked=false
                           ((dataAdapter.data[position] as ThreadType).firstPost.get((dataAdapter.data[position] as ThreadType).document)as PostType).likeCount=((dataAdapter.data[position] as ThreadType).firstPost.get((dataAdapter.data[position] as ThreadType).document)as PostType).likeCount-1
                       }else{
                           postLike.liked = true
                           ((dataAdapter.data[position] as ThreadType).firstPost.get((dataAdapter.data[position] as ThreadType).document)as PostType).liked=true
                           ((dataAdapter.data[position] as ThreadType).firstPost.get((dataAdapter.data[position] as ThreadType).document)as PostType).likeCount=((dataAdapter.data[position] as ThreadType).firstPost.get((dataAdapter.data[position] as ThreadType).document)as PostType).likeCount+1
                       }
                       // Only this row is redrawn, so the checkbox and the count show the new
                       // values.
                       binding.rvList.adapter?.notifyItemChanged(position)
                       baseData.attributes=postLike
                       baseRequest.data=baseData
                       val id = baseData.id
                       giveLike(id,baseRequest)
                   }
                   R.id.iv_comment -> {

                   }
                }
            }
        })
        binding.rvList.adapter=dataAdapter
    }

    /**
     * 从第一页重新加载数据
     */
    private fun refreshData() {
        //刷新数据需要重置
        dataAdapter?.loadMoreModule?.isEnableLoadMore = false
        // Going back to the first page makes the success callback replace the list instead of
        // appending to it. Load-more is switched off until the response arrives, so scrolling
        // cannot request another page in the meantime.
        pageInfo.reset()
        loadMoreData()
    }

    /**
     * 初始化下拉刷新布局
     */
    private fun initRefreshLayou() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    /**
     * 初始化上拉加载布局
     */
    private fun initLoadMoreLayout() {
        // loadMoreData runs when the list is scrolled to its end. Because
        // isEnableLoadMoreIfNotFullPage is false, a first page shorter than the screen does not
        // trigger it.
        dataAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMoreData() }
        //滑动到底部时自动加载更多
        dataAdapter?.loadMoreModule?.isAutoLoadMore = true
        //设置不足一页时是否开启上拉加载更多功能
        dataAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false

    }

    /**
     * 加载更多数据
     */
    private fun loadMoreData() {
        var MapThreadPolygon =""
        var MapThreadSquare =""
        // Without a hub thread id, only the "logMax,latMax" pair goes into the polygon filter.
        // With one, the square filter gets both corners: logMax "120", latMax "30", logMin "119",
        // latMin "29" give "120,30;119,29". The other filter is sent as an empty string.
        if (hubThreadId.isEmpty()){
            MapThreadPolygon=logMax+","+latMax
        }else{
            MapThreadSquare =logMax+","+latMax+";"+logMin+","+latMin
        }
        // Asks for 10 threads per page with the first post's images included, sorted by createdAt
        // in descending order.
        vm.setData(
            ApiClient.getInstance().getJsonApiService().getDayMapThreadList(
                pageInfo.page,
                10,
                "firstPost.images",
                null,
                null,
                null,
                null,
                MapThreadPolygon,
                MapThreadSquare,
                hubThreadId,
                "-createdAt"
            ),
            {
                // Load-more is switched back on whenever a response arrives, which undoes the
                // switch-off made by refreshData.
                dataAdapter?.loadMoreModule?.isEnableLoadMore = true
                if (it.isSuccessful){
                    val list =it.body()
                    // On the first page, an empty body shows the empty view in place of the list.
                    // Otherwise the old items are cleared and replaced with the new ones.
                    if (pageInfo.isFirstPage){
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (it.body()!!.size==0){
                            binding.emptyLin.visibility=View.VISIBLE
                            binding.rvList.visibility=View.GONE
                        }else{
                            dataAdapter.data.clear()
                            dataAdapter.notifyDataSetChanged()
                            binding.emptyLin.visibility=View.GONE
                            binding.rvList.visibility=View.VISIBLE
                            dataAdapter.setList(list as Collection<ThreadType?>?)
                        }

                    } else {
                        if (list!=null){
                            binding.emptyLin.visibility=View.GONE
                            binding.rvList.visibility=View.VISIBLE
                            dataAdapter.addData(list as Collection<ThreadType?>)
                        }
                    }
                    dataAdapter.notifyDataSetChanged();
                    // A page with fewer than 10 items means there is no more data, so loadMoreEnd
                    // stops further loading. A full page of 10 lets the next page load.
                    if (it.body()!!.size< 10){
                        dataAdapter.loadMoreModule.loadMoreEnd()
                    }else{
                        dataAdapter.loadMoreModule.loadMoreComplete()
                    }
                    binding.netLin.root.visibility= View.GONE
                    // The page advances only on a successful response, so the next load-more asks
                    // for the following page.
                    pageInfo.nextPage()
                }
            },
            {
                // On failure, the refresh spinner stops and load-more shows its failure state. The
                // network view replaces both the list and the empty view only when
                // NetStatusWatcherCompact reports type 0.
                it.printStackTrace()
                binding.swipeRefreshLayout.isRefreshing = false
                dataAdapter?.loadMoreModule?.isEnableLoadMore = true
                dataAdapter?.loadMoreModule?.loadMoreFail()
                if(NetStatusWatcherCompact.getNetType()==0){
                    binding.netLin.root.visibility= View.VISIBLE
                    binding.rvList.visibility=View.GONE
                    binding.emptyLin.visibility=View.GONE
                }
            },
            failedAction = {
                binding.swipeRefreshLayout.isRefreshing = false
                dataAdapter?.loadMoreModule?.loadMoreFail()
            }
        )
    }
    private fun  giveLike(id: String,postIsLike : BaseRequest<BaseData<PostIsLikeModel>>){
      // Sends the liked state for the post id. The click handler has already changed the shown
      // state, and this callback reads the response body only on status 200.
      vm.setData(ApiClient.getInstance().getApiService().getGiveLikeById(id,postIsLike),{
          if (it.code()==HttpStatusCode.STATUS_200){
              val thread = it.body()!!
          }
      },{
        it.printStackTrace()
        undoLike(id)
      }, failedAction = { undoLike(id) })
    }
    private fun undoLike(id: String) {
        val position = dataAdapter.data.indexOfFirst {
            val t = it as ThreadType
            (t.firstPost.get(t.document) as PostType).id == id
        }
        if (position < 0) return
        val t = dataAdapter.data[position] as ThreadType
        val post = t.firstPost.get(t.document) as PostType
        post.liked = !post.liked
        post.likeCount = if (post.liked) post.likeCount + 1 else post.likeCount - 1
        binding.rvList.adapter?.notifyItemChanged(position)
    }
    companion object {
        /**
         * These are the keys for the Intent extras. Callers must put the coordinate and hub thread
         * values as Strings, because onCreate reads them with getStringExtra.
         */
        const val PARAM_URL = "URl"
        const val PARAM_TITLE = "Title"
        const val PARAM_max_lat = "maxLat"
        const val PAGE_max_log = "maxLog"
        const val PAGE_hub_thread_id = "hub_thread_id"
        const val PARAM_min_lat = "minLat"
        const val PAGE_min_log = "minLog"
    }
}
