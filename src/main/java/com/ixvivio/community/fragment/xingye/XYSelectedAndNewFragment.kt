/*
 * Shows a paged list of thread items in a RecyclerView laid out by flexbox, with a footer below
 * the items and data held by a XingYeVM owned by this fragment. onCreate copies the page type and
 * page number arguments into the vm. The first load waits until the fragment is first visible;
 * after that, pull to refresh reloads page 1 and load more asks the vm for the next page. Tapping
 * an item passes the list and the item through ItemShare and opens the detail screen with a shared
 * image transition.
 */
package com.ixvivio.community.fragment.xingye

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.FragmentXingyeSelectedNewBinding
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.nextpage.WorkDetailsMainActivity
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.view.adapter.PhotoAdapter
import com.ixvivio.community.vm.XingYeVM
import com.ixvivio.community.vm.base.BaseListModel

import java.io.Serializable
import java.lang.ref.WeakReference

class XYSelectedAndNewFragment : BaseLazyLoadFragment(),PhotoAdapter.OnItemClickListener {

    private var pageNo :Int ?= null
    private var sex :Int ?= null
    /**
     * This provider is tied to this fragment's lifecycle and is handed to the vm for its rx work.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    var container : ViewGroup ?= null
    lateinit var infa : LayoutInflater
    /**
     * The binding is lazy, so it must first be read after onCreateView has set infa and container;
     * reading it earlier throws, because infa is lateinit.
     */
    val binding by lazy {     FragmentXingyeSelectedNewBinding.inflate(infa,container,false) }

    var photoAdapter : PhotoAdapter?= null
    val footerView : DetailCommuntNumberHeader by lazy { DetailCommuntNumberHeader(requireContext()) }
    val emptyHeader :EmptyHeader by lazy {  EmptyHeader(requireContext()) }

    /**
     * The vm is built on first access from this fragment, the host activity and rxLife. Because it
     * uses requireActivity, that first access must happen while the fragment is attached, as it
     * does in onCreate.
     */
    val vm : XingYeVM by lazy {   XingYeVM(this,requireActivity(),rxLife) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBundle = arguments
        if (mBundle !=null){
            // A missing key makes getString return null, and toString then turns it into the text
            // "null". A missing page number reads as 0.
            vm.pageType = mBundle.getString(PAGE_TYPE).toString()
            vm.pageNo = mBundle.getInt(PARAM_PAGE)
            pageNo = mBundle.getInt(PARAM_PAGE)

        }

    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // The fetch waits for first visibility instead of fragment creation.
        vm.getPageData(1)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These are stored before binding is touched, because binding's lazy initializer reads
        // them.
        this.container = container
        infa  = inflater
        binding.vm = vm
        binding.vmdata = vm as BaseListModel<*>
        footerView.binding?.vm = vm as BaseListModel<*>
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    companion object {
        const val PAGE_TYPE ="page_type"// 页面类型
        const val PARAM_USER = "user_id" // 用户id
        const val PARAM_SEX = "user_sex" // 性别
        const val PARAM_PAGE = "page_no" // 第几页
        @JvmStatic
        fun newInstance(pageNo:Int,pageType :String ) =
             XYSelectedAndNewFragment().apply {
                arguments = Bundle().apply {
                    putString(PAGE_TYPE,pageType)
                    putInt(PARAM_PAGE,pageNo)
                }
            }
    }


     private fun initView(){
            // The adapter is given vm.list itself, so it shows whatever the vm puts in that list.
            photoAdapter = PhotoAdapter(vm.list)
            photoAdapter!!.onItemClickListener = this
            footerView.binding?.vm = vm as BaseListModel<*>
         val layoutManager = FlexboxLayoutManager(context)
         // Items flow in rows, wrap onto new lines and stretch to the height of their row.
         layoutManager.flexWrap = FlexWrap.WRAP
         layoutManager.flexDirection = FlexDirection.ROW
         layoutManager.alignItems = AlignItems.STRETCH
         binding.rvImg.layoutManager = layoutManager
         // This wrapper adapter is what lets RecyclerViewUtils attach the footer below the items,
         // so it has to be the RecyclerView's adapter before setFooterView is called.
         val flexboxLayoutManager = HeaderAndFooterRecyclerViewAdapter(photoAdapter)
         binding.rvImg.layoutManager = layoutManager
         binding.rvImg.adapter = flexboxLayoutManager

         RecyclerViewUtils.setFooterView(binding.rvImg,footerView)
         binding.smartRefresh.setOnLoadMoreListener {
             vm.loadingMoreData()
         }
         binding.smartRefresh.setOnRefreshListener {
             // Paging state is reset first, so that later load-more requests continue from the
             // fresh first page.
             vm.pageInfo.reset()
             vm.getPageData(1)
         }
     }

    override fun  onItemClick(view: View, position: Int, threadTypeEntity: ThreadTypeEntity ) {
        // The list and the item go through ItemShare as weak references, not through the intent,
        // so the detail screen can reach them only while something else still holds them.
        ItemShare.currentList = WeakReference(vm.list)
        ItemShare.data = WeakReference(threadTypeEntity)
        val intent = Intent(context, WorkDetailsMainActivity::class.java)
        intent.putExtra("position",position)
        intent.putExtra("page_no",pageNo as Serializable?)
        // 从Activity容器中取出当前Activity
        context?.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ActivityManager.instance.currentActivity(), view.findViewById(R.id.iamgeView_flex_box_test),"BigImage").toBundle())

    }


}
