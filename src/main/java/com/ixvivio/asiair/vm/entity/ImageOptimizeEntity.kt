/*
 * Drives a vertical picker of image adjustments together with the VerticalScaleView of
 * StackImageActivity. initData fills the observable list from type codes, and initRec attaches the
 * picker layout manager, the adapter and a touch listener. The picker's selection callback marks
 * one item selected and loads its range and value into the scale view. A name hint is shown on
 * selection or touch and hidden by a one-second timer held in dispose, which is cancelled when a
 * new selection or touch starts. Clicking the selected item toggles its close flag and asks the
 * activity's view model to refresh.
 */
package com.ixvivio.asiair.vm.entity

import android.view.MotionEvent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.stack.StackImageActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.newstartmap.view.recyclerview.SingleTypeAdapter
import com.drabenix.baselibrary.widget.VerticalScaleView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.simple.picker.PickerLayoutManager
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class ImageOptimizeEntity(private val mContext:StackImageActivity):
    ItemClickPresenter<OptimizeEntity>{
    val scaleView1: VerticalScaleView by lazy { mContext.scaleView }
    /**
     * Weak, so this object does not keep the RecyclerView alive; only onItemClick reads it, to
     * scroll.
     */
    var weakReference:WeakReference<RecyclerView>? = null
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so the hint stays visible while the
     * finger is down.
     */
    var touch = false
    var list = ObservableArrayList<OptimizeEntity>()
    val adapter: SingleTypeAdapter<OptimizeEntity> by lazy {
        SingleTypeAdapter<OptimizeEntity>(mContext, R.layout.item_optimize_type1, list).apply {
            isReserve = false
            showItemAnimator = false
            // Sends item clicks to onItemClick.
            itemPresenter = this@ImageOptimizeEntity}
    }
    val showTextHit = ObservableBoolean(false)
    val textHit = ObservableField("")
    var show = false
    /**
     * The pending hide-hint timer.
     */
    var dispose : Disposable?=null
    val pickerLayoutManager:PickerLayoutManager by lazy {
        PickerLayoutManager(RecyclerView.VERTICAL, 5, false, 1f, 1f).apply {
            // local flag of this listener, separate from the class property
            var show = false
            addOnItemFillListener(object: PickerLayoutManager.OnItemFillListener{
                override fun onItemSelected(itemView: View, position: Int) {
                    // Cancels a pending hide so the newly selected name stays visible.
                    dispose?.dispose()
                    showTextHit.set(true)
                    show = true
                    textHit.set(list[position].name)
                    show = false
                    // While the finger is down, hiding is left to the ACTION_UP or ACTION_CANCEL
                    // branch.
                    if (!touch){
                        hideShowTxtHint(1000)
                    }
                    // Leaves exactly one item with select set to true and loads its min, max and
                    // value into the scale view; the scale view's tag then holds the selected
                    // entity.
                    list.forEachIndexed { index, optimizeEntity ->
                        if (index == position){
                            scaleView1.tag = optimizeEntity
                            scaleView1.max = optimizeEntity.max
                            scaleView1.min = optimizeEntity.min
                            scaleView1.value = optimizeEntity.value.get()
                            optimizeEntity.select.set(true)
                        }else{
                            optimizeEntity.select.set(false)
                        }

                    }

                }
                override fun onItemUnSelected(itemView: View, position: Int) {

                }
            })
        }
    }
    /**
     * The lazy layout manager and adapter are created here on first access, so this must run
     * before the picker is used.
     */
    fun initRec(rec: RecyclerView) {
        weakReference = WeakReference(rec)
        rec.layoutManager = pickerLayoutManager
        rec.adapter = adapter
        rec.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN ->{ dispose?.dispose()
                    touch = true
                    showTextHit.set(true)}
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                    touch = false
                    hideShowTxtHint(1000)
                }
            }

            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls.
            false
        }

    }

    /**
     * Replaces dispose with the new timer. Binding to ON_DESTROY ends the timer with the activity,
     * and the empty error handler ignores failures.
     */
    fun hideShowTxtHint(time:Long ) {
        dispose = Observable.just(1)
            .delay(time,TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mContext.rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                showTextHit.set(false)
            },{})
    }

    /**
     * Codes are handled in input order. Codes other than 2, 3, 4, 5, 6 and 8 add nothing, and a
     * repeated code adds another entry.
     */
    fun initData(dataList: IntArray) {
        dataList.forEach {
            when(it){
                // Types 3 and 8 share codeType 5 and a 0..1 range with closeMode set; type 2 is
                // the only type given a start value, 5.
                2->{
                    list.add(OptimizeEntity(type = 2,
                        name = mContext.getString(R.string.edit_adjust_sharpness), //灰度锐化
                        drawableRes = R.drawable.ic_optimize_sharp_type4,
                        min = 0,
                        max = 100,
                        codeType = 4).apply{value.set(5)})
                }
                3->{
                    list.add(OptimizeEntity(type = 3,
                        name = mContext.getString(R.string.edit_adjust_colorize), //灰度
                        drawableRes = R.drawable.ic_optimize_color_type5,
                        min = 0,
                        max = 1,
                        codeType = 5).apply { closeMode = true })
                }
                4->{
                    list.add(
                        OptimizeEntity(
                            type = 4,
                            name = mContext.getString(R.string.edit_adjust_brightness),//亮度
                        drawableRes = R.drawable.ic_optimize_brightness_type1,
                        min = -100,
                        max = 100,
                        codeType = 1))
                }

                5->{
                    list.add(OptimizeEntity(type = 5,
                        name = mContext.getString(R.string.edit_adjust_saturation),//饱和度
                        drawableRes = R.drawable.ic_optimize_saturation_type3,
                        min = -100,
                        max = 100,
                        codeType = 3))
                }
                6->{
                    list.add(OptimizeEntity(type = 6,
                        name = mContext.getString(R.string.edit_adjust_contrast),//对比度
                        drawableRes = R.drawable.ic_optimize_contrast_type2,
                        min = -100,
                        max = 100,
                        codeType = 2))
                }
                8->{
                    list.add(OptimizeEntity(type = 8,
                        name = mContext.getString(R.string.edit_adjust_invert),//反色
                        drawableRes = R.drawable.ic_optimize_invert_type8,
                        min = 0,
                        max = 1,
                        codeType = 5).apply { closeMode = true })
                }
            }
        }
    }

    /**
     * Clicking an unselected item scrolls the picker to it. Clicking the already selected item
     * toggles its close flag before the activity's event list is updated, so the update sees the
     * new state.
     */
    override fun onItemClick(v: View?, item: OptimizeEntity) {
        if (!item.select.get()){
            weakReference?.get()?.scrollToPosition(list.indexOf(item))
        }else{
            item.close.set(!item.close.get())
            mContext.mViewModel.updateEventList(true, false)
        }
    }


}
