/*
 * Shows a swipeable pager of work items taken from the shared list in ItemShare, opening at the
 * position passed in the intent. A tap on the track view moves to the next page, or on the last
 * page shows a loading popup and posts a "loading" event. The reply comes back through EventBus as
 * an EventMsgBus event, which refreshes the adapter from the same shared list and advances a page.
 * A NextPageBus event with action 0 moves back one page. The loading popup is held through
 * ApiObject.weakReference so that dismissLoading can reach it.
 */
package com.ixvivio.community.nextpage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.core.BasePopupView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityWorkDetailsMainBinding
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.EventMsgBus
import com.ixvivio.community.util.eventbus.NextPageBus
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.WorkDetailsMainVm
import com.ixvivio.community.vm.base.ApiObject
import com.ixvivio.seestar.arch.BaseActivity
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Des:作品
 */
class WorkDetailsMainActivity : BaseActivity(), MyViewpager.OnVpPositionListener {

    /**
     * Built lazily from this activity's lifecycle and handed to the view model, so it must be
     * first read after the activity exists.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val vm by lazy { WorkDetailsMainVm(rxLife, this) }
    private var mCurItem = 0
    /**
     * Read once in onCreate; the "succcess" branch later derives changeId(sumItem - 10) from this
     * value, not from the refreshed list.
     */
    private var sumItem = 0//穿过来的总数
    private var pagePos =""

    /**
     * Time of the last load request in milliseconds, used to allow at most one load per second.
     */
    var nowTime=0L
    lateinit var threadTypeEntity:ThreadTypeEntity
    private var vpAction = -1
    private lateinit var binding: ActivityWorkDetailsMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       binding= ActivityWorkDetailsMainBinding.inflate(layoutInflater)
        binding.vm=vm
        binding.ac=this
        setContentView(binding.root)
        // Starting page index; it also doubles as the payload of the "loading" event.
        mCurItem = intent.getIntExtra("position", 0)
        pagePos = intent.getStringExtra("page_no") ?: intent.getIntExtra("page_no", 0).toString()

        // The double-bang throws if ItemShare.currentList or the list it references is null, so
        // the list must be set before this activity starts.
        sumItem = ItemShare.currentList?.get()?.size!!
        todayHighlightNewAdapter.updateData(ItemShare.currentList?.get())
        PLog.e("pagePos" + pagePos+"\n"+sumItem+"\n"+mCurItem+"\n")
        // Registered before initView so page events are handled from the start; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onPause() {
        super.onPause()
        if ("map" == pagePos){
            finish()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Initialised with the object, before onCreate runs, from the same shared list that onCreate
     * passes to updateData again.
     */
    val todayHighlightNewAdapter: TodayHighlightNewAdapter =
        TodayHighlightNewAdapter(this, ItemShare.currentList?.get() as ArrayList<ThreadTypeEntity>?)

    private fun initView() {
        binding.vvp.adapter = todayHighlightNewAdapter
        // Jumps to the tapped item without animation.
        binding.vvp.setCurrentItem(mCurItem, false)
        binding.vvp.overScrollMode = View.OVER_SCROLL_NEVER
        // 设置ViewPager也可以支持嵌套滚动
        binding.vvp.isNestedScrollingEnabled = true
        binding.vvp.setOnPositionListener(this@WorkDetailsMainActivity)

        if (UiUtils.isDarkMode(this)) {
            binding.trackView.setBackgroundResource(R.drawable.shape_box_45_night)
        }
        val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                PLog.e("onPageScrolled")
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                PLog.e("onPageSelected")
            }

            //state: 1正在拖动，2正在滑向最终位置，0空闲
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                PLog.e("onPageScrollStateChanged" + binding.vvp.currentItem + "\n" + state)
               // State 0 means idle; the page number is posted 1-based, so resting on index 4
               // posts 5.
               if (state ==0){
                   EventBus.getDefault().post(EventMsgBus("currPage", binding.vvp.currentItem + 1))
               }
            }
        }
        binding.vvp.setOnPageChangeListener(pageChangeListener)
        binding.trackView.setOnClickListener {
            vm.showText.set(false)
            // Compares against size - 1; if the list is null, the right side is null and isLast is
            // false.
            val isLast=binding.vvp.currentItem==ItemShare.currentList?.get()?.size?.minus(1)
            // Example: taps at t and t + 600 ms on the last page; only the first posts "loading",
            // the second falls through to setCurrentItem with an index past the end.
            if (isLast&&System.currentTimeMillis()-nowTime >1000){
                nowTime=System.currentTimeMillis()
                startLoading()
                EventBus.getDefault().post(EventMsgBus("loading",mCurItem))
                return@setOnClickListener
            }
            binding.vvp.setCurrentItem(binding.vvp.currentItem + 1)
        }
        binding.img.setOnTouchListener(View.OnTouchListener { v, event ->
            vm.showText.set(false)
            return@OnTouchListener false
        })
        binding.tvNextText.setOnTouchListener(View.OnTouchListener { v, event ->
            vm.showText.set(false)
            return@OnTouchListener false
        })
    }


    /**
     * vp的滑动监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: NextPageBus) {
        PLog.e("通知滑动" + event.action)
        // Only action 0 is handled: it steps back one page with animation and records that index
        // in mCurItem.
        if (event.action == 0) {
            mCurItem = binding.vvp.currentItem - 1
            binding.vvp.setCurrentItem(mCurItem, true)
        }
    }

    private fun startLoading() {
        // Checks popupViewWeak, which holds whatever ApiObject.weakReference referenced when this
        // activity was built; popups made here are stored only in ApiObject.weakReference.
        if (popupViewWeak?.get() == null) {
            ApiObject.weakReference = WeakReference(XPopuptwo.Builder(this)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .autoDismiss(true)
                .isDestroyOnDismiss(true)
                .isDarkTheme(UiUtils.isDarkMode(this))
                .asLoading()
                .show())
        } else {
            // A popup that still exists but is hidden is replaced with a newly shown one.
            if (null != popupViewWeak?.get() && !popupViewWeak?.get()!!.isShow) {
                ApiObject.weakReference = WeakReference(XPopuptwo.Builder(this)
                    .isViewMode(true)
                    .dismissOnBackPressed(false)
                    .autoDismiss(true).isDestroyOnDismiss(true)
                    .isDarkTheme(UiUtils.isDarkMode(this))
                    .asLoading()
                    .show())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setNavBarLightMode(this,false)
    }

    val popupViewWeak: WeakReference<BasePopupView>? =ApiObject.weakReference

    /**
     * Stores the position reported by MyViewpager through OnVpPositionListener.
     */
    override fun setPosition(position: Int) {
        PLog.e("vp通知滑动" + position)
        vpAction = position

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: EventMsgBus) {
        // Runs for every EventMsgBus event; the "currPage" events this activity posts itself do
        // not dismiss the loading popup. Its own "loading" event still does, after 1000 ms, as
        // screens other than TodayHighlightFragment never reply to it.
        if (event.eventType != "currPage") {
            dismissLoading()
        }
        PLog.e("打印当前数据"+event.eventType+"\n"+binding.vvp.currentItem)
        when (event.eventType) {
            "succcess" -> {
                // Reloads the grown shared list; with more than 10 items, changeId gets sumItem -
                // 10, e.g. 20 → 10, then the pager moves one page forward.
                todayHighlightNewAdapter.updateData(ItemShare.currentList?.get())
                val currentItem = ItemShare.currentList?.get()?.size!!
                if (currentItem>10){
                    todayHighlightNewAdapter.changeId(sumItem-10)
                }
                binding.vvp.adapter!!.notifyDataSetChanged()
                todayHighlightNewAdapter.notifyDataSetChanged()
                binding.vvp.setCurrentItem(binding.vvp.currentItem + 1)
            }
            "shieldThread"->{
                // Removes the item on the current page from the shared list, then notifies the
                // adapter so the pager redraws without it.
                val currentAt = ItemShare.currentList?.get()?.get(binding.vvp.currentItem)
                ItemShare.currentList?.get()?.remove(currentAt)
                todayHighlightNewAdapter.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    fun dismissLoading(){
        // Dismisses the popup held in ApiObject after a 1000 ms delay; does nothing if none is
        // held.
        ApiObject.weakReference?.get()?.delayDismiss(1000)
    }
    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
