package com.ixvivio.asiair.activity

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.CircleMarked
import com.ixvivio.asiair.entity.CropBeanDetail
import com.ixvivio.asiair.entity.StackJsonBean
import com.ixvivio.asiair.model.api.event.AnnotateEvent
import com.ixvivio.asiair.model.api.event.AnnotateEvent.NameSort
import com.ixvivio.asiair.model.api.event.AnnotateEvent.StarPoint
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.VectorUtil
import com.ixvivio.asiair.view.adapter.ImagePreviewAdapter

class ImagePreviewActivity : BaseActivity() {

    @JvmField
    var currentPos = 0

    private var countAnnotate = 0


    @JvmField
    var fileBeanList: MutableList<FileBean>? = null
    private var path: String? = null
    private var adapter: ImagePreviewAdapter? = null

    //解析星点标注事件，生成当前图片的标记列表
    private fun parseAnnotateEvent(json: String) {
        val annotate = JSON.parseObject(
            json,
            AnnotateEvent::class.java
        )
        val state = annotate.getState()
        if (state != null) {
            when (state) {
                "start" -> countAnnotate = 0
                "fail" -> {
                    // Code 253 fails silently: no toast, and the annotate dialog stays open.
                    if (annotate != null && annotate.code == 253) {
                        return
                    }
                    ToastUtil.showToast(getString(R.string.annotate_failed))
                    dismissAnnotateDialog()
                }
                "complete" -> {
                    dismissAnnotateDialog()
                    // A completion with no result closes the dialog without a toast.
                    val result = annotate.getResult() ?: return
                    //标记失败
                    if (result.annotations == null || result.annotations!!.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.annotate_unmarkable))
                        return
                    }
                    val imageSize = result.imageSize
                    val comparator =
                        Comparator { o1: StarPoint, o2: StarPoint ->
                            //根据星点半径排序
                            val o2f =
                                if (null == o2.radius) (0 - o1.radius!!) else o2.radius
                            if (o2f!! >= 0) 1 else -1
                        }
                    result.annotations?.sortWith(comparator)
                    val circleMarkeds: MutableList<CircleMarked> = ArrayList()
                    val tempMarkeds: MutableList<CircleMarked> = ArrayList()
                    val fileBean = getCurrentFileBean()
                    // Saved edits are stored under path + file name. With no current file the key
                    // is null.
                    val json153 = PreferenceHelper.getStr(
                        if (fileBean != null) path + fileBean.fileName else null
                    )
                    var cropBeanDetail: CropBeanDetail? = null
                    if (null != json153) {
                        if (json153.isNotEmpty()) {
                            val list: Array<StackJsonBean>? = GsonUtils.fromJson(
                                json153,
                                object : TypeToken<Array<StackJsonBean>>() {}.type
                            )
                            if (null != list && list.isNotEmpty()) {
                                //取第一个typeCode为7的项，未关闭时使用其裁剪信息
                                for (stackJsonBean in list) {
                                    if (stackJsonBean.typeCode == 7) {
                                        if (!stackJsonBean.statusClose) {
                                            cropBeanDetail = stackJsonBean.ponintV1
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                    if (null != cropBeanDetail) {
                        val matrixFactor: Float
                        // Scales crop coordinates from file pixels to annotated image pixels. For
                        // example, an image 6000 wide against a file width of 3000 gives 2.
                        // Without imageSize it is 0.
                        matrixFactor = if (null != imageSize && null != imageSize.get(0)) {
                            (imageSize.get(0)!! / (getCurrentFileBean()?.width ?: 1)).toFloat()
                        } else {
                            0F
                        }
                        val matrix = Matrix()
                        val rect_crop =
                            cropBeanDetail.cropBean
                        val cropRect = RectF(
                            matrixFactor * rect_crop!!.left,
                            matrixFactor * rect_crop.top,
                            matrixFactor * rect_crop.right,
                            matrixFactor * rect_crop.bottom
                        )
                        // These are half the crop width and height. Points are shifted by the
                        // crop's left and top before mapping, so this is the crop center in
                        // crop-local coordinates and serves as the pivot.
                        val cropX = cropRect.centerX() - cropRect.left
                        val cropY = cropRect.centerY() - cropRect.top
                        PLog.e("point.angle " + cropBeanDetail.angle)
                        // postScale comes before postRotate, so a mirrored crop is flipped about
                        // its center first and then rotated by 180 minus the angle.
                        if (cropBeanDetail.mirror) {
                            matrix.postScale(-1f, 1f, cropX, cropY)
                            matrix.postRotate(-(cropBeanDetail.angle - 180), cropX, cropY)
                        } else {
                            matrix.postRotate(cropBeanDetail.angle, cropX, cropY)
                        }
                        val cropSizeRect = RectF(
                            0f,
                            0f,
                            cropBeanDetail.width * matrixFactor,
                            cropBeanDetail.height * matrixFactor
                        )
                        //移动到0点
                        matrix.postTranslate(
                            -(cropX - matrixFactor * cropBeanDetail.width / 2),
                            -(cropY - matrixFactor * cropBeanDetail.height / 2)
                        )
                        val nominalWidth =
                            (imageSize?.get(0)!! * cropBeanDetail.width / (getCurrentFileBean()?.width
                                ?: 1)
                                    )
                        val nominalHeight =
                            (imageSize[0]!! * cropBeanDetail.height / (getCurrentFileBean()?.width
                                ?: 1)
                                    )
                        val nominalSizeRect = Rect(0, 0, nominalWidth, nominalHeight)
                        result.annotations?.let { annotations ->
                            val mapList = annotations
                                .filter {
                                    cropRect.contains(
                                        it.pixelx ?: 0F,
                                        it.pixely ?: 0F
                                    )
                                }
                                //转换为裁剪区域内的坐标
                                .map {
                                    // These maps change the StarPoint objects in place, so the
                                    // second map sees the shifted values. The original annotation
                                    // entries end up holding output-box coordinates.
                                    it.pixelx = (it.pixelx ?: 0F) - cropRect.left
                                    it.pixely = (it.pixely ?: 0F) - cropRect.top
                                    it
                                }
                                .map {
                                    val ponit = floatArrayOf(it.pixelx ?: 0F, it.pixely ?: 0F)
                                    matrix.mapPoints(ponit)
                                    it.pixelx = ponit[0]
                                    it.pixely = ponit[1]
                                    it
                                }
                                //过滤无效数
                                .filter { cropSizeRect.contains(it.pixelx ?: 0F, it.pixely ?: 0F) }
                            //重新赋值
                            result.annotations = mapList

                            for (point in mapList) {
                                val markedR = CircleMarked()
                                // A star without a name is skipped. Other types are kept even if
                                // unnamed.
                                if (point.type == "star") {
                                    if (TextUtils.isEmpty(point.name)) {
                                        continue
                                    }
                                }
                                // With two or more names, only the first name for each prefix
                                // group is kept. The groups sort as other 0, M 1, NGC 2, IC 3, SH2
                                // 4, and the first two are joined. For example, ["NGC 224", "M
                                // 31", "UGC 454"] gives "UGC 454/M 31". Since "M" is tested first,
                                // any name starting with M falls in group 1.
                                point.names?.apply {
                                    if (size >= 2) {
                                        val map = HashMap<Int, NameSort>()
                                        for (s in this) {
                                            val nameSort = NameSort()
                                            nameSort.name = s
                                            if (s.startsWith("M")) {
                                                nameSort.sort = 1
                                            } else if (s.startsWith("NGC")) {
                                                nameSort.sort = 2
                                            } else if (s.startsWith("IC")) {
                                                nameSort.sort = 3
                                            } else if (s.startsWith("SH2")) {
                                                nameSort.sort = 4
                                            } else {
                                                nameSort.sort = 0
                                            }
                                            if (!map.containsKey(nameSort.sort)) {
                                                map[nameSort.sort] = nameSort
                                            }
                                        }
                                        val comparator1 =
                                            Comparator { o1: NameSort, o2: NameSort ->
                                                o1.sort - o2.sort
                                            }
                                        val arrayList = ArrayList(
                                            map.values
                                        )
                                        arrayList.sortWith(comparator1)
                                        if (arrayList.size > 1) {
                                            markedR.name = arrayList[0].name + "/" + arrayList[1].name
                                        } else {
                                            markedR.name = arrayList[0].name
                                        }
                                    } else {
                                        markedR.name = this[0]
                                    }
                                }
                                markedR.radius = point.radius ?: 0f
                                // matrixFactor is truncated to Int before multiplying. Width and
                                // height here are the bounds for the check below. For example,
                                // factor 2 and crop width 1000 give 2000.
                                markedR.width =
                                    cropBeanDetail.width * matrixFactor.toInt()
                                markedR.height =
                                    cropBeanDetail.height * matrixFactor.toInt()
                                markedR.type = point.type
                                markedR.point = PointF(
                                    point.pixelx ?: (0f / matrixFactor),
                                    point.pixely ?: (0f / matrixFactor)
                                )
                                PLog.e(markedR.toString())
                                // Edges are inclusive, so a point exactly on 0 or on the width or
                                // height is kept.
                                if (markedR.point.x < 0 || markedR.point.x > markedR.width!!
                                    || markedR.point.y < 0 || markedR.point.y > markedR.height!!
                                ) {
                                    continue
                                }
                                tempMarkeds.add(markedR)
                            }
                        }
                    } else {
                        // Without a crop, marks keep raw annotated pixel coordinates, and their
                        // bounds are imageSize width and height.
                        if (result.annotations != null) {
                            for (point in result.annotations!!) {
                                val markedR = CircleMarked()
                                if (point.type == "star") {
                                    if (TextUtils.isEmpty(point.name)) {
                                        continue
                                    }
                                }
                                // The same name grouping as in the cropped branch applies here.
                                point.names?.apply {
                                    if (size >= 2) {
                                        val map = HashMap<Int, NameSort>()
                                        for (s in this) {
                                            val nameSort = NameSort()
                                            nameSort.name = s
                                            if (s.startsWith("M")) {
                                                nameSort.sort = 1
                                            } else if (s.startsWith("NGC")) {
                                                nameSort.sort = 2
                                            } else if (s.startsWith("IC")) {
                                                nameSort.sort = 3
                                            } else if (s.startsWith("SH2")) {
                                                nameSort.sort = 4
                                            } else {
                                                nameSort.sort = 0
                                            }
                                            if (!map.containsKey(nameSort.sort)) {
                                                map[nameSort.sort] = nameSort
                                            }
                                        }
                                        val comparator1 =
                                            Comparator { o1: NameSort, o2: NameSort ->
                                                o1.sort - o2.sort
                                            }
                                        val arrayList = ArrayList(
                                            map.values
                                        )
                                        arrayList.sortWith(comparator1)
                                        if (arrayList.size > 1) {
                                            markedR.name = arrayList[0].name + "/" + arrayList[1].name
                                        } else {
                                            markedR.name = arrayList[0].name
                                        }
                                    } else {
                                        markedR.name = this[0]
                                    }
                                }
                                markedR.radius = point.radius ?: 0f
                                markedR.point = PointF(
                                    point.pixelx ?: 0F,
                                    point.pixely ?: 0F
                                )
                                markedR.width = imageSize?.get(0)
                                markedR.height = imageSize?.get(1)
                                markedR.type = point.type
                                tempMarkeds.add(markedR)
                            }
                        }
                    }
                    // Overlap pruning needs at least two marks. A single mark passes through
                    // unchanged.
                    if (tempMarkeds.size >= 2) {
                        var it = tempMarkeds.iterator()
                        while (it.hasNext()) {
                            val p: CircleMarked = it.next()
                            //sh2圈内若有非sh2的点，则移除该sh2
                            if (p.type == "sh2") {
                                var isContains = false
                                // Breaking out at this label ends both loops on the first hit.
                                l@ for (i1 in 0 until tempMarkeds.size - 1) {
                                    for (n in i1 + 1 until tempMarkeds.size) {
                                        if (VectorUtil.length2D(
                                                p.point.x, p.point.y,
                                                tempMarkeds[n].point.x, tempMarkeds[n].point.y
                                            ) < p.radius!!
                                            && tempMarkeds[n].type != "sh2"
                                        ) {
                                            isContains = true
                                            break@l
                                        }
                                    }
                                }
                                if (isContains) {
                                    it.remove()
                                }
                            }
                        }
                        // The map is keyed by index, so a mark hit by several earlier marks is
                        // removed once. Only the earlier mark's radius is used. For example, A at
                        // (0,0) with r = 10 removes B at (3,4), at distance 5, but keeps B at
                        // (6,8), at distance 10. An earlier mark removes later ones even if it is
                        // removed itself, so list order decides which mark survives.
                        val repeatNums: MutableMap<Int, CircleMarked> = HashMap()
                        for (i in 0 until tempMarkeds.size - 1) {
                            val outP: CircleMarked = tempMarkeds[i]
                            for (j in i + 1 until tempMarkeds.size) {
                                if (VectorUtil.length2D(
                                        outP.point.x,
                                        outP.point.y,
                                        tempMarkeds[j].point.x,
                                        tempMarkeds[j].point.y
                                    )
                                    < outP.radius!!
                                ) {
                                    repeatNums[j] = tempMarkeds[j]
                                }
                            }
                        }
                        for (idx in tempMarkeds.indices) {
                            if (repeatNums.containsKey(idx)) {
                                continue
                            }
                            circleMarkeds.add(tempMarkeds[idx])
                        }
                    } else {
                        circleMarkeds.clear()
                        circleMarkeds.addAll(tempMarkeds)
                    }
                    // An empty result replaces nothing: the file keeps its previous marks.
                    if (circleMarkeds.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.annotate_unmarkable))
                        dismissAnnotateDialog()
                        return
                    }
                    // The marks always go to the file at currentPos, not necessarily the file that
                    // was annotated if the position has since changed.
                    val bean = fileBeanList?.get(currentPos)
                    if (bean != null) {
                        bean.starMarkedList = circleMarkeds
                    }
                    adapter?.notifyDataSetChanged()
                    checkedStarMarked()
                }
                else -> {}
            }
        }
    }
}
