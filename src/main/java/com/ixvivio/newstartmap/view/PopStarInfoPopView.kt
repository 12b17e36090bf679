/*
 * Bottom popup showing star information from a StarViewInfoModel through a data-bound layout.
 * onCreate binds the model and sets up a vertical banner with the model's adapter. It also
 * registers a property callback on loadStrStatus and builds a two-tab pager whose tab strip and
 * pages come from the same title list. dismiss unregisters that callback and runs any runnable
 * stored by dismissWith before the base dismissal. dispatchDraw paints a status-bar-high band over
 * the top edge when the popup options request a status bar shadow.
 */
package com.ixvivio.newstartmap.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.cy.tablayoutniubility.ContainerPageAdapterVp2NoScroll
import com.cy.tablayoutniubility.PageContainer
import com.cy.tablayoutniubility.TabMediatorVp2NoScroll
import com.cy.tablayoutniubility.TabNoScrollViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.youth.banner.Banner
import com.ixvivio.newstartmap.R
import com.ixvivio.newstartmap.databinding.ActivityStarInfoPopBinding
import com.ixvivio.newstartmap.view.fg.FgObservingTab
import com.ixvivio.newstartmap.view.fg.FgArticleTab
import com.ixvivio.newstartmap.viewmodel.StarViewInfoModel

class PopStarInfoPopView(
    context: Context,
    private val vm: StarViewInfoModel,
    private val name:String
) : BottomPopupView(context) {
    val callback by lazy {
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

            }
        }
    }
    /**
     * Inflated lazily with attachToRoot false against bottomPopupContainer; createImplLayoutView
     * hands back its root for the base class to attach.
     */
    val mBind by lazy {
        DataBindingUtil.inflate<ActivityStarInfoPopBinding>(
            LayoutInflater.from(context),
            implLayoutId,
            bottomPopupContainer,
            false
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.activity_star_info_pop
    }

    override fun createImplLayoutView(): View {
        return mBind.root
    }

    override fun onCreate() {
        super.onCreate()
        mBind.vm = vm
        // Applies the model to the views at once, so they reflect vm before the banner and pager
        // are configured.
        mBind.executePendingBindings()
        vm.run {
            mBind.banner2.run {
                setOrientation(Banner.VERTICAL)
                setAdapter(vm.adapter)
                setIndicator(
                    mBind.indicator,
                    false
                )
            }
            // Registered here and removed in dismiss; the callback reacts to nothing, since its
            // body is empty.
            loadStrStatus.addOnPropertyChangedCallback(callback)
            mBind.tvAdd.setOnClickListener {
            }
            mBind.viewPager.run {
                //注意 别忘了 泛型
                val containerPageAdapterVp2 =
                    object : ContainerPageAdapterVp2NoScroll<String>(this) {

                        override fun onCreatePageContainer(
                            container: ViewGroup?,
                            position: Int,
                            bean: String
                        ): PageContainer {
                            // Position 0 gets FgObservingTab and every other position FgArticleTab,
                            // so with two titles the second tab is FgArticleTab.
                            return if (position == 0) FgObservingTab.newInstance(
                                vm,
                            ) else FgArticleTab.newInstance(
                                vm,
                            )
                        }

                        override fun getTabLayoutID(position: Int, bean: String): Int {
                            return R.layout.item_tab_msg
                        }

                        override fun bindDataToTab(
                            holder: TabNoScrollViewHolder?,
                            position: Int,
                            bean: String,
                            isSelected: Boolean
                        ) {
                            // The holder is assumed non-null; setting isSelected lets
                            // selector-based styles in the tab layout switch with the current tab.
                            holder!!.getView<TextView>(R.id.tv).run {
                                this.isSelected = isSelected
                                this.text = bean
                            }
                        }
                    }
                //tabLayout关联viewPager2
                val tabAdapter = TabMediatorVp2NoScroll<String>(
                    mBind.tablayout,
                    this
                )
                    .setAdapter(containerPageAdapterVp2)
                val titles = arrayListOf(
                    context.getString(R.string.map_tab_observing),
                    context.getString(R.string.map_tab_article)
                )
                // The same two-title list feeds both the page adapter and the tab mediator, so
                // page count and tab count stay equal at two.
                containerPageAdapterVp2.add(titles)
                tabAdapter.add(titles)
            }
        }
    }

    var paint = Paint()
    /**
     * Colour of the status bar band drawn in dispatchDraw.
     */
    var currColor = Color.BLACK
    var shadowRect: Rect? = null
    /**
     * Drawn after the children, so the rectangle covers them. Width is measuredWidth and height is
     * the status bar height, e.g. 1080 and 72 give Rect(0, 0, 1080, 72), a band along the top
     * edge.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // When popupInfo is null, only the children are drawn.
        popupInfo?.run {
            if (!hasStatusBarShadow) {
                return
            }
            paint.color = currColor
            shadowRect =
                Rect(
                    0,
                    0,
                    measuredWidth,
                    XPopupUtils.getStatusBarHeight()
                )
            canvas.drawRect(shadowRect!!, paint)
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // Clears any padding on the popup root before it appears, so content reaches the edges.
        setPadding(0, 0, 0, 0)
    }

    override fun getMaxWidth(): Int {
        // A maxWidth of 0 means no limit, so the screen width is used; for example, 0 on a
        // 1080-pixel-wide screen gives 1080.
        return if (popupInfo.maxWidth == 0) XPopupUtils.getScreenWidth(context) else popupInfo.maxWidth
    }


    var dismissBeforeRunnable: Runnable? = null

    // 只记录runnable,在dismiss时执行
    override fun dismissWith(runnable: Runnable?) {
        // Does not dismiss: the runnable is only stored, a later call overwrites an earlier one,
        // and dismiss() runs it just before the base dismissal.
        dismissBeforeRunnable = runnable
    }

    override fun dismiss() {
        // Unregisters the callback added in onCreate before the popup goes away, so vm stops
        // notifying it.
        vm.loadStrStatus.removeOnPropertyChangedCallback(callback)
        if (dismissBeforeRunnable != null) dismissBeforeRunnable!!.run()
        super.dismiss()
    }
}
