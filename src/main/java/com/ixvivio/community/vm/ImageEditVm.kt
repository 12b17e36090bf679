/*
 * Backs an image detail screen that has two fixed pager pages and the marker overlays drawn on the
 * image. getPageData fetches astrometry results for workId and stores the first result in data. It
 * then writes formatted file and calibration values into the first page entity's observable
 * fields, sets dataReady and tabShow, and calls detailData. detailData rebuilds the two marker
 * lists from data according to the starGroup and startPoint flags. It only produces markers after
 * a fetch has filled data, and it must be called again whenever those flags change.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.PostAstrometryType
import com.ixvivio.community.model.entity.EditBigImgEntity
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.view.subImgView.CircleMarked
import com.ixvivio.community.vm.base.BaseListModel
import java.io.File
import java.text.DecimalFormat

class ImageEditVm(val mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) : BaseListModel<EditBigImgEntity>(mContext, rxLife), ItemClickPresenter<EditBigImgEntity> {
    val tabShow: ObservableBoolean by lazy {
        ObservableBoolean(false)
    }
    var workId: String? = null
    var file: File? = null//原文件
    var data: PostAstrometryType? = null//作图信息
    var w = 1
    var h = 1
    var starGroup = ObservableBoolean(false)
    var startPoint = ObservableBoolean(false)
    var greyColor = ObservableBoolean(false)
    var reverseColor = ObservableBoolean(false)

    var dataReady = ObservableBoolean(false)

    val listData = ObservableArrayList<CircleMarked>()
    val listHfdData = ObservableArrayList<CircleMarked>()

    /**
     * The view type is the entity's type field, which matches the layouts registered for 1 and 2
     * in init.
     */
    val adapter = MultiTypeAdapter<EditBigImgEntity>(context, list, object : MultiTypeAdapter.MultiViewTyper<EditBigImgEntity> {
        override fun getViewType(item: EditBigImgEntity): Int {
            return item.type
        }
    })

    init {
        adapter.addViewTypeToLayoutMap(1, R.layout.item_big_img_page_1)
        adapter.addViewTypeToLayoutMap(2, R.layout.item_big_img_page_2)
        adapter.reserve = false
        adapter.showItemAnimator = false
        adapter.itemPresenter = this
        // Both pages exist before any fetch. getPageData fills only the first one and leaves it
        // untouched when the response body is empty.
        list.add(EditBigImgEntity(1, null, 1))
        list.add(EditBigImgEntity(2, null, 2))
    }

    override fun onItemClick(v: View?, item: EditBigImgEntity) {

    }

    override fun getPageData(page: Int, cb: ((Int) -> Unit)) {
        val listObservable = ApiClient.getInstance().getJsonApiService().getThreadAstrometry(workId)
        setData(listObservable, {
            it.body()?.firstOrNull()?.let {
                data = it
                list.firstOrNull()?.let { entity ->
                    it.fileinfo?.let {
                        entity.data00.set(UiUtils.getKbSize(it.size))
                        entity.data10.set("${it.resolution_width} x ${it.resolution_height}")
                    }
                    it.calibration?.let {
                        it.field?.let { field ->
                            val df = DecimalFormat("#.#")
                            // The field is unpacked only when it holds a width, a height and a
                            // unit name. For example, ["1.234","0.5","deg"] gives "1.2 x 0.5°",
                            // and an unknown unit gets no symbol.
                            if (field.size >= 3) {
                                val u1 = when (field[2]) {
                                    "deg" -> "°"
                                    "arcmin" -> "’"
                                    "arcsec" -> "″"
                                    else -> ""
                                }
                                entity.data01.set("${df.format(field[0].toFloat())} x ${df.format(field[1].toFloat())}$u1")
                            }
                        }
                        // Missing parts become empty strings. The third part is cut to an integer,
                        // so 12.7 shows as 12″.
                        entity.data02.set("${it.raHms?.getOrNull(0) ?: ""}° ${it.raHms?.getOrNull(1) ?: ""}’ ${it.raHms?.getOrNull(2)?.let {
                            return@let java.math.BigDecimal(it).toInt()
                        } ?: ""}″")
                        entity.data12.set("${it.decDms?.getOrNull(0) ?: ""}° ${it.decDms?.getOrNull(1) ?: ""}’ ${it.decDms?.getOrNull(2)?.let {
                            return@let java.math.BigDecimal(it).toInt()
                        } ?: ""}″")
                        val df = DecimalFormat("#.##")
                        entity.data11.set("${df.format(it.orientation)}${mContext.getString(R.string.com_deg_e_of_N)}")
                    }
                }
                // These flags are set only when the response carries at least one result.
                dataReady.set(true)
                tabShow.set(true)
                detailData()
            }
        }, showLoading = false, onComplete = {

        })
    }

    /**
     * listData is cleared even when data is null, while listHfdData is cleared only when data is
     * present.
     */
    fun detailData() {
        listData.clear()
        data?.let { data ->
            if (starGroup.get()) {
                data.starAnnotation?.let {
                    val temp = it.map {
                        val data = CircleMarked()
                        // Annotations of type hd get a minimum radius of 30 and all others 3. A
                        // reported radius of 10 stays 10 for an ordinary star but becomes 30 for
                        // hd.
                        val t = if (it.type == "hd") 30 else 3
                        // Each marker carries the calibrated image size alongside its pixel
                        // position.
                        data.width = this.data!!.calibration.img_new_w
                        data.height = this.data!!.calibration.img_new_h
                        data.name = it.names.firstOrNull() ?: ""
                        data.radius = Math.max(it.radius.toFloat(), t.toFloat())
                        data.point = PointF(it.pixelx.toFloat(), it.pixely.toFloat())
                        return@map data
                    }.sortedBy { it.point.y }
                    temp?.let { listData.addAll(it) }
                }
            }
            listHfdData.clear()
            if (startPoint.get()) {
                val sCount = data.startpoint?.size ?: 0
                // earlier points get larger circles
                val temp = data.startpoint?.mapIndexed { index, ints ->
                    val data = CircleMarked()
                    data.name = ""
                    // Integer division sets the size step. With 10 points, indices 0 to 5 give
                    // 2+3, indices 6 and 7 give 2+2, and indices 8 and 9 give 2+1, each scaled by
                    // the dimension and 0.6. sCount is never zero here, because a null or empty
                    // list maps nothing.
                    data.radius = (2 + (Math.min((5 - index * 5 / sCount).toFloat(), 3f))) * mContext.resources.getDimension(R.dimen.b_dp_1_5) * 0.6f
                    this.data!!.calibration?.let {
                        data.width = it.img_new_w
                        data.height = it.img_new_h
                    }
                    // Each start point is read as an x,y pair from its first two entries.
                    data.point = PointF(ints[0].toFloat(), ints[1].toFloat())
                    return@mapIndexed data
                }
                temp?.let { listHfdData.addAll(it) }
            }
        }
    }
}
