/*
 * Drives an image editing screen: it renders an image file through a chain of native ImageTool
 * steps and publishes the pixels, histogram and statistics to the activity's views. initImageNew
 * computes statistics and a histogram on a background thread through dealWithData, then applies
 * any saved settings to the widgets and calls updateEventList. updateEventList turns the widget
 * state into an ordered array of DeatlEvent entries keyed by typeCode. It skips the run when
 * checkDiff finds that array equal to lastData, and otherwise hands it to updataImg, whose Rx
 * chain stretches, adjusts, optionally flips and converts the image off the main thread. Each
 * finished run becomes the new lastData, which checkInint and the public checkDiff compare against
 * defaults (auto1, auto2, binStatusCan). Starting a render disposes the one before it, and
 * disposal marks that run's events as cancelled so its late result is dropped.
 */
package com.ixvivio.asiair.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.yalantis.ucrop.util.FastBitmapDrawable
import com.yalantis.ucrop.view.cropRect
import com.yalantis.ucrop.view.postScaleWithBitmap
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.stack.StackImageActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DeatlEvent
import com.ixvivio.asiair.entity.MyDispose
import com.ixvivio.asiair.entity.StackJsonBean
import com.ixvivio.asiair.logic.HistBindBean
import com.ixvivio.asiair.logic.StackSharp
import com.ixvivio.asiair.logic.StackSharpImageEntity
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import com.ixvivio.asiair.vm.entity.ImageOptimizeEntity
import com.ixvivio.asiair.vm.entity.ImgCropEntity
import com.ixvivio.asiair.vm.filetop.FileTopEntity
import com.ixvivio.imgtool.ImageTool
import com.ixvivio.imgtool.entity.HistAndStatistics
import com.drabenix.baselibrary.widget.VerticalScaleView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgcodecs.Imgcodecs
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * ViewModel bound to one StackImageActivity; it reads and writes that activity's binding directly,
 * so most methods that touch widgets must run on the main thread, while the native work is pushed
 * to background schedulers.
 */
class
StackImageViewModel(
        internal val ac: StackImageActivity,
        val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>
) : ViewModel() {
    init {
        // Both files are created up front if absent, so later native code that writes to these
        // paths finds them in place.
        FileUtils.createOrExistsFile(Constants.PATH_CPP_FILE)
        FileUtils.createOrExistsFile(Constants.PATH_CPP_FILE1)
    }

    // Disposing the current render also runs the MyDispose action that flags its events as
    // cancelled; shutting down the scheduler stops the threads it hands out for later renders.
    fun destory() {
        disposable?.dispose()
        thread.shutdown()
    }

    override fun onCleared() {
        // Only sets the flag; the base class still runs its own clearing afterwards.
        mCleared=true
        super.onCleared()
    }

    // @Volatile makes the write from onCleared visible to any thread that reads the flag.
    @Volatile
    private var mCleared=false
    // Looked up once, on first use, from the activity's layout; initImageNew writes a restored
    // value into it when that adjustment entry is the selected one.
    private val scaleView1 by lazy { ac.findViewById<VerticalScaleView>(R.id.scale_view_1) }
    // Current bin index used by the render and statistics calls; index 0 is shown as Bin1 by
    // getBinStr.
    var bin = 0
    val binStatus = ObservableInt(0)
    // Lowest bin index the user may choose: changeBinType refuses anything below it, and
    // checkInint and checkDiff treat a bin equal to it as the default.
    val binStatusCan = ObservableInt(0)
    var naticeObj: Long = 0
    var useMiddle = false
    var realFitName: String? = null
    lateinit var stackSharp: StackSharp

    // newThread starts a fresh thread for every subscription, so each render in updataImg gets its
    // own worker; destory shuts this scheduler down.
    val thread = Schedulers.newThread()
    var disposable: Disposable? = null

    // Switches the bin level, re-renders, and, while the crop view is active, rescales its bitmap
    // so the crop preview keeps matching the new resolution.
    fun changeBinType(type: Int) {
        // Indices below the allowed minimum are refused with a toast and change nothing.
        if (type < binStatusCan.get()) {
            ToastUtil.showToast(
                    ac.getString(R.string.air_img_limmit_size_toast))
            return
        }
        val last = binStatus.get()
        if (last == type) {
            return
        }
        // The ratio of the old bin factor to the new one: going from index 0 (Bin1) to index 1
        // (Bin2) gives 1/2 = 0.5, and from 1 back to 0 gives 2.
        val scale = (last + 1).toFloat() / (type + 1)
        PLog.e("changeBinType scale=$scale")
        binStatus.set(type)
        bin = type
        // Re-renders with the new bin before the crop bitmap is touched; checkDiff sees the
        // changed type 0 value, so this run is not skipped.
        updateEventList(false, false)

        // When the crop view is not the active one, the re-render alone is enough.
        if (!ac.mBinding.ucrop.cropImageView.isSelected) {
            return
        }
        val cropImageView = ac.mBinding.ucrop.cropImageView
        val drawable = cropImageView.drawable
        // Only a FastBitmapDrawable exposes the bitmap to rescale; any other drawable is left as
        // it is.
        if (drawable is FastBitmapDrawable) {
            val bitmap = drawable.bitmap
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            // Scales the current crop bitmap by the bin ratio with filtering, e.g. a 4000x3000
            // bitmap becomes 2000x1500 for scale 0.5.
            val createBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
            )
            cropImageView.setImageBitmap(createBitmap)
            // Refits the crop view's matrix to the new bitmap size so the visible framing stays
            // the same.
            cropImageView.postScaleWithBitmap(createBitmap.width, createBitmap.height)
        }
    }

    fun getBinStr(status: Int): String {
        // Turns the zero-based index into the label shown to the user: 0 gives "Bin1", 3 gives
        // "Bin4".
        return "Bin${status+1}"
    }

    // Holds the "WxH" size text that showImage2ViewPath sets after each render.
    val titleSizeStr = ObservableField("")
    // Set by checkInint to true when the last rendered settings differ from the defaults.
    val canRestore = ObservableBoolean(false)
    val needHistShow = ObservableBoolean(true)
    val needHistShowEnable = ObservableBoolean(true)
    val canBin = ObservableBoolean(true)

    // Snapshots the current editor state and renders it unless it equals the last render. needHist
    // is passed on but not read by updataImg; auto re-applies the stored statistics first;
    // showCrop renders into the crop view; jpgPath exports to that file instead of displaying;
    // callback gets the output path after an export, or null after a display or crop run.
    fun updateEventList(needHist: Boolean,
                        auto: Boolean = false,
                        showCrop: Boolean = false,
                        jpgPath: String? = null,
                        callback: ((String?) -> Unit)? = null) {
        PLog.e("updateEventList")
        // Cancels any render still running; MyDispose also flags that run's events as cancelled so
        // its result is dropped if it still arrives.
        disposable?.dispose()

        // With auto set, the stored statistics are pushed back into the histogram widget and the
        // levels it settles on become auto1 and auto2, the baseline used when deciding whether the
        // histogram counts as changed.
        if (auto) {
            // histStatic is filled by showHistStatistics; until then there is nothing to re-apply
            // and the current widget levels are used as they stand.
            val staticp=histStatic.value
            if (staticp != null) {
                ac.mBinding.histLayout.setHistStatisticsFromCamera(
                        airImage,
                        staticp.max,
                        staticp.min,
                        staticp.adv,
                        staticp.std
                )

                val wLevel1 = ac.mBinding.histLayout.getwLevel()
                val bLevel1 = ac.mBinding.histLayout.getbLevel()
                auto1 = wLevel1
                auto2 = bLevel1
            }
        }



        // The array is built in a fixed order (0, 1, 2, 8, 3, 4, 5, 6, 7); updataImg looks each
        // step up by typeCode, so every code must be present exactly once or first() throws.
        var array = arrayOf<DeatlEvent>()
        array += DeatlEvent(0, bin)
        // The histogram event carries the white level as value1 and the black level as value2, and
        // its closed flag mirrors the auto check box.
        array += DeatlEvent(
                1,
                ac.mBinding.histLayout.getwLevel(),
                ac.mBinding.histLayout.getbLevel(),
                colse = ac.mBinding.histLayout.autoChecked.isChecked)



        // An adjustment type with no entry in tab2Data still gets an event, with value 0 and
        // closed false, so the lookups in updataImg always find it.
        var result = if (tab2Data.list.firstOrNull { it.type == 2 } != null) {
            val residual2 = tab2Data.list.firstOrNull { it.type == 2 }
            DeatlEvent(
                    2,
                    residual2!!.value.get(),
                    colse = residual2.close.get()
            )
        } else {
            DeatlEvent(2, 0)

        }
        array += result

        result = if (tab2Data.list.firstOrNull { it.type == 8 } != null) {
            val residual2 = tab2Data.list.firstOrNull { it.type == 8 }
            DeatlEvent(
                    8,
                    residual2!!.value.get(),
                    colse = residual2.close.get()
            )
        } else {
            DeatlEvent(8, 0)

        }
        array += result


        result = if (tab2Data.list.firstOrNull { it.type == 3 } != null) {
            val residual2 = tab2Data.list.firstOrNull { it.type == 3 }
            DeatlEvent(
                    3,
                    residual2!!.value.get(),
                    colse = residual2.close.get()
            )
        } else {
            DeatlEvent(3, 0)

        }
        array += result


        result = if (tab2Data.list.firstOrNull { it.type == 4 } != null) {
            val residual2 = tab2Data.list.firstOrNull { it.type == 4 }
            DeatlEvent(
                    4,
                    residual2!!.value.get(),
                    colse = residual2.close.get()
            )
        } else {
            DeatlEvent(4, 0)

        }
        array += result


        result = if (tab2Data.list.firstOrNull { it.type == 5 } != null) {
            val residual2 = tab2Data.list.firstOrNull { it.type == 5 }
            DeatlEvent(
                    5,
                    residual2!!.value.get(),
                    colse = residual2.close.get()
            )
        } else {
            DeatlEvent(5, 0)

        }
        array += result


        result = if (tab2Data.list.firstOrNull { it.type == 6 } != null) {
            val residual2 = tab2Data.list.firstOrNull { it.type == 6 }
            DeatlEvent(
                    6,
                    residual2!!.value.get(),
                    colse = residual2.close.get()
            )
        } else {
            DeatlEvent(6, 0)

        }
        array += result




        // The saved crop is reused but on a copy: needCancel is reset and outJpg is set on the
        // copy, leaving lastCrop itself as stored.
        val deatlEvent = if (lastCrop != null) {
            lastCrop!!.copy().apply {
                needCancel = false
                outJpg = jpgPath
            }
        } else {
            // Without a saved crop, only the chosen crop ratio index is carried and cropBeanDetail
            // stays empty, so no flip or crop is applied.
            DeatlEvent(7, cropType.get())
                    .also {
                        it.outJpg = jpgPath
                    }
        }


        array += deatlEvent

        var same = false
        // Crop previews and exports always render; only a plain display run may be skipped when
        // nothing changed since the last one.
        if (!showCrop && jpgPath == null) {
            same = checkDiff(array)
        }
        PLog.e("updateEventList nowList checkDiff $same")
        // When the array matches lastData, no render runs and callback is never called.
        if (!same) {
            updataImg(array, needHist, showCrop, callback)
        }
    }

    // Runs one render of nowList on the scheduler thread and routes the result to the screen, the
    // crop view or a file. The last map step encodes its outcome in the size pair: (-1, -1) means
    // an export was written, (0, 0) with an 8-byte buffer means the run was cancelled, and
    // anything else is real RGBA pixels with their width and height.
    private fun updataImg(
            nowList: Array<DeatlEvent>,
            needHist: Boolean,
            showCrop: Boolean,
            callBack: ((String?) -> Unit)? = null
    ) {
        // The busy flag is not raised for a crop preview while the crop view is active, so that
        // view stays usable.
        if (!showCrop || !ac.mBinding.ucrop.cropImageView.isSelected) {
            process.set(true)
        }

        PLog.e("wss ac.fitPath= ${ac.fitPath} exists=${File(ac.fitPath).length()}")

        // Steps run in this order on one Mat: stretch, then the adjustment types 2, 8, 3, 4, 5, 6,
        // then output. Each step finds its event by typeCode, so the array order from
        // updateEventList does not matter here.
        val disposable = Observable.just(nowList)
                .map { events ->
                    val hist = events.first { it.typeCode == 1 }
                    // This Mat is handed along the whole chain and released in the last step on
                    // every branch shown here.
                    val mat = Mat()
                    // Stretches the source file into the Mat using the histogram levels, the
                    // debayer code and the bin index from the type 0 event; the last array carries
                    // the middle flag in its third slot.
                    ImageTool.matStretchFor48BitPathNew(
                            ac.fitPath, ac.width, ac.height,
                            debayerCode, hist.value1, hist.value2, true, true, 1, true, mat.nativeObj,
                            events.first { it.typeCode == 0 }.value1,
                            intArrayOf(0, 0, if (useMiddle) 1 else 0)
                    )
                    mat
                }
                .map { mat ->
                    val deatl = nowList.first { it.typeCode == 2 }
                    // A closed adjustment is skipped entirely; an open one calls ImageTool with
                    // its value.
                    if (!deatl.colse) {
                        ImageTool.onBrightnessAndContrast(deatl.value1)
                    }
                    mat
                }
                .map { mat ->
                    val deatl = nowList.first { it.typeCode == 8 }
                    if (!deatl.colse) {
                        ImageTool.onBrightnessAndContrast(deatl.value1)
                    }
                    mat
                }
                .map { mat ->
                    val deatl = nowList.first { it.typeCode == 3 }
                    if (!deatl.colse) {
                        ImageTool.onBrightnessAndContrast(deatl.value1)
                    }
                    mat
                }
                .map { mat ->
                    val deatl = nowList.first { it.typeCode == 4 }
                    if (!deatl.colse) {
                        ImageTool.onBrightnessAndContrast(deatl.value1)
                    }
                    mat
                }
                .map { mat ->
                    val deatl = nowList.first { it.typeCode == 5 }
                    if (!deatl.colse) {
                        var temp = deatl.value1
                        // In middle mode the stored value is offset by 30, so a slider at 30 sends
                        // 0 and one at 45 sends 15; checkInint likewise treats 30 as this type's
                        // default in that mode.
                        if (useMiddle) {
                            temp -= 30
                        }
                        ImageTool.onBrightnessAndContrast(temp)
                    }
                    mat
                }
                .map { mat ->
                    val deatl = nowList.first { it.typeCode == 6 }
                    if (!deatl.colse) {
                        ImageTool.onBrightnessAndContrastForColor(deatl.value1)
                    }
                    mat
                }
                .map { mat ->
                    val crop = nowList.first { it.typeCode == 7 }
                    val outJpg = crop.outJpg
                    // An export never reaches the display path: the Mat is written to outJpg and
                    // the (-1, -1) marker tells the subscriber to finish with the callback.
                    if (outJpg != null) {
                        // A crop step (its rectangle, turn and mirror) goes into the file too.
                        if (crop.cropBeanDetail != null) return@map MatOutputStep(nowList, this, showCrop)(mat)
                        Imgcodecs.imwrite(outJpg, mat)
                        mat.release()
                        return@map Pair(ByteBuffer.allocate(0), Pair(-1, -1))
                    }
                    // A run cancelled while working still releases its Mat and returns the 8-byte
                    // marker, which the subscriber recognises and ignores.
                    if (crop.needCancel) {
                        mat.release()
                        return@map Pair(ByteBuffer.allocate(8), Pair(0, 0))
                    }
                    val detail = crop.cropBeanDetail
                    // The mirror is applied only for display, not for the crop preview; flip code
                    // 1 mirrors the image left to right.
                    if (!showCrop && detail != null && detail.mirror == true) {
                        Core.flip(mat, mat, 1)
                    }
                    // Four bytes per pixel, e.g. a 3000x2000 result needs 24,000,000 bytes; the
                    // buffer uses native byte order before the native copy fills its backing
                    // array.
                    val buffer = ByteBuffer.allocate(mat.cols() * mat.rows() * 4)
                    buffer.order(ByteOrder.nativeOrder())
                    ImageTool.matToByteArray(mat.nativeObj, buffer.array(), debayerCode, mat.channels() == 1)
                    val size = Pair(mat.cols(), mat.rows())
                    mat.release()
                    Pair(buffer, size)
                }
                .subscribeOn(thread)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                        rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(
                        {
                            // Export finished: the busy flag drops, and only when a callback is
                            // given is this run recorded as lastData and the file path handed
                            // back.
                            if (it.second.first == -1) {
                                process.set(false)
                                val outJpg = nowList.firstOrNull { it.typeCode == 7 }!!.outJpg!!
                                if (callBack != null) {
                                    lastData.clear()
                                    lastData.addAll(nowList)
                                    callBack.invoke(outJpg)
                                }
                                return@subscribe
                            }
                            // The first event stands for the whole run, because cancellation flags
                            // every event of the run at once.
                            val deatl = nowList[0]

                            // A crop preview turns the pixels into an ARGB_8888 bitmap on the io
                            // scheduler and places it in the crop view; it does not update
                            // lastData or the main image.
                            if (showCrop) {
                                process.set(false)
                                val entity = StackSharpImageEntity(it.first.array(), it.second.first, it.second.second)

                                Observable.just(entity)
                                        .map { image ->
                                            val newBitmap = Bitmap.createBitmap(
                                                    image.width,
                                                    image.heigth,
                                                    Bitmap.Config.ARGB_8888
                                            )
                                            // The buffer is read in the order the native copy
                                            // wrote it, so width times height times 4 must match
                                            // its size.
                                            newBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(image.bitmapData))
                                            newBitmap
                                        }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                        .subscribe({
                                            ac.mBinding.ucrop.cropImageView.setImageBitmap(it)

                                            ac.mBinding.ucrop.cropImageView.postScaleWithBitmap(it.width, it.height)
                                        },{})
                            }
                            else if (!deatl.needCancel) {
                                // An 8-byte buffer is the cancel marker from the last map step, so
                                // nothing is shown or recorded.
                                if (it.first.remaining() == 8) {
                                    return@subscribe
                                }
                                PLog.e("wss it.remaining() cancel")
                                // A shown result becomes the new baseline: later checkDiff calls
                                // compare against it and checkInint derives the restore state from
                                // it.
                                lastData.clear()
                                lastData.addAll(nowList)

                                checkInint()
                                // Passes the run's own bin index, so the display scale matches the
                                // image this run produced even if bin has changed since.
                                showImage2ViewPath(it.first, it.second.first, it.second.second, false, nowList.firstOrNull { it.typeCode == 0 }!!.value1)
                                process.set(false)
                            }

                            // Runs after a crop preview and after a shown result, also when the
                            // run had been flagged as cancelled; it does not run for the 8-byte
                            // marker.
                            callBack?.invoke(null)

                        },
                        {
                            // On failure the busy flag drops and lastData stays as it was, so the
                            // next call compares against the last good render.
                            process.set(false)
                            it.printStackTrace()
                        }
                )

        // disposing marks every event of this run as cancelled
        this.disposable = MyDispose(disposable) {
            // Cancellation works by marking the snapshot itself: the subscriber checks needCancel
            // on nowList[0] after the result arrives on the main thread.
            nowList.forEach { it.needCancel = true }
        }
    }

    // Sets canRestore when any recorded setting differs from its default: bin not equal to
    // binStatusCan, histogram levels not equal to auto1 and auto2 while the histogram is shown, a
    // crop with detail, type 2 not at 5, type 5 not at 0 (or 30 in middle mode), other types not
    // at 0. A closed adjustment counts as default. For example a recorded bin of 1 with
    // binStatusCan 0 enables restore.
    private fun checkInint() {
        var inInit: Boolean = false
        lastData.forEach {
            // Each branch returns from the lambda for a default value, so inInit only turns true
            // for an entry that is not at its default.
            when (it.typeCode) {
                0 -> {
                    if (it.value1 == binStatusCan.get()) return@forEach
                }
                1 -> {
                    if (!needHistShow.get() || it.value1 == auto1 && it.value2 == auto2) {
                        return@forEach
                    }
                }
                7 -> if (it.cropBeanDetail == null) return@forEach
                else -> {
                    if (it.typeCode == 2) {
                        // Type 2 only counts when an entry of that type exists in tab2Data.
                        val firstOrNull =
                                tab2Data.list.firstOrNull { _it -> _it.type == 2 } ?: return@forEach
                        if (it.colse || it.value1 == 5) return@forEach
                    } else {
                        if (it.colse || it.value1 == (if (it.typeCode == 5 && useMiddle) 30 else 0)) return@forEach
                    }
                }
            }

            inInit = true
        }
        canRestore.set(inInit)
    }

    // True only when every event of nowList has an entry of the same typeCode in lastData with
    // equal value1, value2, cropBeanDetail and closed flag; a missing typeCode counts as
    // different. needCancel and outJpg are not compared.
    private fun checkDiff(nowList: Array<DeatlEvent>): Boolean {
        nowList.forEach { now ->
            val last = lastData.firstOrNull { it.typeCode == now.typeCode } ?: return false
            if (last.value1 != now.value1
                    || last.value2 != now.value2
                    || last.cropBeanDetail != now.cropBeanDetail
                    || last.colse != now.colse) {
                return false
            }
        }
        return true
    }

    // Tells whether the last render matches the given saved settings, returning true when nothing
    // differs. A null list compares lastData with the defaults instead; unlike checkInint, a
    // closed adjustment here counts as a change.
    fun checkDiff(nowList: Array<StackJsonBean>?): Boolean {
        if (nowList == null) {
            // no saved state: compare against the default values
            lastData.forEach {
                when (it.typeCode) {
                    0 -> if (it.value1 != binStatusCan.get()) return false
                    1 -> if (needHistShow.get() && (it.value1 != auto1 || it.value2 != auto2)) return false
                    // Adjustment types are judged only when tab2Data has an entry of that type; a
                    // type with no entry never counts as changed.
                    2 -> if (tab2Data.list.firstOrNull { d -> d.type == it.typeCode } != null
                            && (it.value1 != 5 || it.colse)) return false
                    5 -> if (tab2Data.list.firstOrNull { d -> d.type == it.typeCode } != null
                            && (it.value1 != (if (useMiddle) 30 else 0) || it.colse)) return false
                    7 -> if (it.cropBeanDetail != null) return false
                    else -> if (tab2Data.list.firstOrNull { d -> d.type == it.typeCode } != null
                            && (it.value1 != 0 || it.colse)) return false
                }
            }
        }
        // Each saved bean must have a matching recorded event with equal values and closed state;
        // a bean whose typeCode was never recorded counts as a change.
        nowList?.forEach { bean ->
            val event = lastData.firstOrNull { it.typeCode == bean.typeCode } ?: return false
            if (event.value1 != bean.value1 || event.value2 != bean.value2) {
                return false
            }
            val cropBeanDetail = event.cropBeanDetail
            // Read as (detail present and not equal to ponintV1) or closed flags differ: a
            // recorded event without crop detail skips the detail comparison.
            if (cropBeanDetail != null && cropBeanDetail != bean.ponintV1
                    || event.colse != bean.statusClose) {
                return false
            }
        }
        return true
    }

    // Publishes the pixel buffer to bitmapLv with a display scale taken from the bin index (1
    // gives 0.5, 3 gives 0.25, any other value 1) and updates the size title. It can be called
    // from a background thread: the title is set on the UI thread.
    fun showImage2ViewPath(mBuffer: ByteBuffer, w: Int, h: Int, local: Boolean, binStatus: Int = bin) {
        val bytes = mBuffer.array()
        PLog.e("wss showImage2ViewPath ${bytes.size} w=$w h=$h")


        val scale = when (binStatus) {
            1 -> {
                0.5f
            }
            3 -> {
                0.25f
            }
            else -> {
                1f
            }
        }
        bitmapLv.postValue(
                StackSharpImageEntity(
                        bytes, w, h, scale
                )
        )

        // A width of 0 leaves the title unchanged; otherwise it becomes e.g. "3000x2000".
        if (w != 0) {
            ThreadUtils.runOnUiThread {
                val format = java.lang.String.format("%sx%s", w, h)
                titleSizeStr.set(
                        format
                )
            }
        }
    }

    // Decodes the file on the io scheduler and sets the bitmap on the given view on the main
    // thread; decode errors are only printed.
    fun loadImageFit(
            fitPath: String?,
            width: Int,
            height: Int,
            imgType: Int,
            cameraImg: AirSubsamplingScaleImageView
    ) {
        Observable.just(1)
                .map {
                    BitmapFactory.decodeFile(fitPath)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                        rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(
                        {
                            cameraImg.setImage(ImageSource.bitmap(it))

                        },
                        {
                            it.printStackTrace()

                        }
                )
    }

    // Loads an image for editing: stores type and path in airImage, runs dealWithData on io, then
    // on the main thread applies any saved settings to the widgets and renders once with the
    // histogram. The busy flag is cleared on both success and error.
    fun initImageNew(
            fitPath: String?,
            width: Int,
            height: Int,
            imgType: Int,
            bean: FileBean?,
            listInit: Array<StackJsonBean>?
    ) {
        airImage.imgType = imgType
        airImage.rawPath = fitPath
        process.set(true)
        Observable.just(1)
                .map {
                    dealWithData(
                            fitPath,
                            width,
                            height,
                            imgType,
                            bean,
                            listInit
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                        rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(
                        {
                            process.set(false)
                            PLog.e("tab2Data.list ${tab2Data.list.size}")
                            // Saved entries go straight into the widgets; updateEventList below
                            // then reads them back, so this loop must finish before it is called.
                            listInit?.forEach {
                                when (it.typeCode) {
                                    0 -> {
                                        bin = it.value1
                                        binStatus.set(it.value1)
                                    }
                                    1 -> {
                                        ac.mBinding.histLayout.autoChecked.isChecked = it.statusClose

                                        // Passes value2 first and value1 second, the reverse of
                                        // their order in the saved event.
                                        ac.mBinding.histLayout.setProgress(it.value2, it.value1)
                                    }
                                    2, 3, 4, 5, 6, 8 -> {
                                        // Saved adjustments whose type has no entry in tab2Data
                                        // are skipped.
                                        val firstOrNull = tab2Data.list.firstOrNull { d -> d.type == it.typeCode }
                                                ?: return@forEach
                                        firstOrNull.apply {
                                            value.set(it.value1)
                                            close.set(it.statusClose)
                                            if (select.get()) {
                                                scaleView1.value = it.value1
                                            }
                                        }
                                    }
                                    7 -> {
                                        // A closed crop or one without detail restores nothing and
                                        // lastCrop stays as it was.
                                        if (it.ponintV1 == null || it.statusClose) {
                                            return@forEach
                                        }
                                        val ponintV1 = it.ponintV1
                                        tabCrop.mirrorState.set(ponintV1.mirror)
                                        tabCrop.rotation90.set(ponintV1.roate90)


                                        // initStatus lets the ratio be applied even though the
                                        // crop view is not active yet.
                                        changeCropType(it.value1, true)
                                        // The restored crop becomes the template updateEventList
                                        // copies for every later run.
                                        lastCrop = DeatlEvent(7, cropType.get(), cropBeanDetail = it.ponintV1)
                                    }
                                }
                            }


                            // A non-null callback is passed, which matters only on the export path
                            // in updataImg, where lastData is updated just when a callback exists.
                            updateEventList(true, false, callback = {})
                        },
                        {
                            process.set(false)
                            it.printStackTrace()
                        }
                )
    }

    // Runs on a background thread and computes statistics and a histogram for the file, and for
    // some branches an initial display render. Nothing happens when bean is null; only imgType 1
    // and 5 are handled. Returns -1 when the file is missing or a histogram cannot be built,
    // otherwise 1.
    fun dealWithData(
            fitPath: String?,
            width: Int,
            height: Int,
            imgType: Int,
            bean: FileBean?,
            listInit: Array<StackJsonBean>?
    ): Int {
        PLog.e("fitPath ==${fitPath}")
        if (bean != null) {
            PLog.e("bean ==${bean}")
            PLog.e("imgType ==${imgType} needHistShow.get()=${needHistShow.get()}")
            if (imgType == 1) {

                PLog.e("wss fitPath=${fitPath} w= ${width} h =${height}")
                // Statistics are taken at the current bin and published through
                // showHistStatistics.
                val statisticPath =
                        ImageTool.statisticPath(fitPath, width, height, debayerCode, bin)

                showHistStatistics(statisticPath)

                if (needHistShow.get()) {
                    val wLevel1 =ac.mBinding.histLayout.getwLevel()
                    val bLevel1 =ac.mBinding.histLayout.getbLevel()

                    val destPngFile = File(Constants.PATH_JPG_FILE)
                    if (!destPngFile.exists()) {
                        destPngFile.mkdir()
                    }
                    val name = UUID.randomUUID().toString()
                    // A random UUID name means each call targets a new file name inside the jpg
                    // directory.
                    val destPngFilePath = File(destPngFile, "$name.jpg").absolutePath
                    if (!File(fitPath).exists()) {
                        return -1
                    }
                    Mat()
                    PLog.e("wss fitPath=${fitPath} w= ${width} h =${height}")
                    // The array is an in-out parameter: in middle mode the native call writes the
                    // chosen levels into its first two slots, which are read back below.
                    val overWritec = intArrayOf(1, 0, if (useMiddle) 1 else 0)
                    val hist: Array<IntArray>? = ImageTool.stretchHistPathNew(
                            fitPath, width, height, 2,
                            debayerCode , 1, ac.mBinding.histLayout.getwLevel(), ac.mBinding.histLayout.getbLevel(), true, false,
                            1, false, bin, overWritec
                    )

                    // A null histogram stops the load with -1 and no statistics-based levels are
                    // applied.
                    if (hist != null) {

                        histData.postValue(hist)
                    } else {

                        return -1
                    }
                    // In middle mode the levels computed by the native call replace the baseline
                    // and are shown in the widget on the UI thread.
                    if (useMiddle) {
                        auto1 = overWritec[0]
                        auto2 = overWritec[1]
                        ThreadUtils.runOnUiThread {
                            ac.mBinding.histLayout.setHistStatisticsFromCameraMiddle(auto1, auto2, true)
                        }
                    }
                } else {

                    ImageTool.init()
                    val mat = Mat()
                    val overWritec = intArrayOf(0, 0, 0)
                    val hist: Array<IntArray>? = ImageTool.stretchHistPathNew(
                            fitPath, width, height, 2,
                            debayerCode , 1, ac.mBinding.histLayout.getwLevel(), ac.mBinding.histLayout.getbLevel(), true, false,
                            1, false, bin, overWritec
                    )
                    // The histogram is posted first; the Mat is then converted to RGBA bytes on io
                    // and passed to showImage2ViewPath.
                    if (hist != null) {
                        histData.postValue(hist)
                        Observable.just(mat)
                                .map {
                                    val buffer = ByteBuffer.allocate(it.width() * it.height() * 4)
                                    buffer.order(ByteOrder.nativeOrder())
                                    ImageTool.matToByteArray(it.nativeObj, buffer.array(), debayerCode, it.channels() == 1)
                                    val size = Pair(it.cols(), it.rows())
                                    it.release()
                                    Pair(buffer, size)
                                }
                                .subscribeOn(Schedulers.io())
                                .compose(
                                        rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                                )
                                .subscribe(
                                        {
                                            showImage2ViewPath(it.first, it.second.first, it.second.second, false)


                                        },
                                        {
                                            it.printStackTrace()

                                        }
                                )
                    }

                }



            } else {
                if (imgType == 5) {
                    val statisticForRGB48PathBin =
                            ImageTool.statisticForRGB48PathBin(
                                    fitPath,
                                    width,
                                    height,
                                    bin
                            )

                    // Same statistics step as the imgType 1 branch, using the RGB48 bin variant.
                    showHistStatistics(statisticForRGB48PathBin)

                    if (needHistShow.get()) {

                        val mat = Mat()
                        val wLevel1 = ac.mBinding.histLayout.getwLevel()
                        val bLevel1 = ac.mBinding.histLayout.getbLevel()
                        // The current widget levels become the baseline, unless middle mode
                        // overrides them below from the array filled by the native call.
                        auto1 = wLevel1
                        auto2 = bLevel1
                        val overWritec = intArrayOf(1, 0, if (useMiddle) 1 else 0)
                        val onMatAuroPath: Int = ImageTool.matStretchFor48BitPathNew(
                                fitPath, width, height,
                                debayerCode , wLevel1, bLevel1, true, true, 1, true, mat.nativeObj
                                , bin,
                                overWritec
                        )

                        if (useMiddle) {
                            auto1 = overWritec[0]
                            auto2 = overWritec[1]
                            ac.mBinding.histLayout.setHistStatisticsFromCameraMiddle(auto1, auto2, true)
                        }

                        // An initial display render is made here only when there are no saved
                        // settings; with saved settings initImageNew renders through
                        // updateEventList instead.
                        if ((listInit?.size ?: 0) == 0) {
                            if (onMatAuroPath > 0) {
                                val firstOrNull = lastData.firstOrNull { it.typeCode == 1 }
                                if (firstOrNull != null) {
                                    // The type 1 entry is replaced with the levels actually used,
                                    // so the next updateEventList with unchanged levels finds it
                                    // equal and skips a second render.
                                    lastData.remove(firstOrNull)
                                }

                                lastData.add(DeatlEvent(1, wLevel1, bLevel1))

                                Observable.just(mat)
                                        .map {
                                            val buffer = ByteBuffer.allocate(it.cols() * it.rows() * 4)
                                            buffer.order(ByteOrder.nativeOrder())
                                            ImageTool.matToByteArray(it.nativeObj, buffer.array(), debayerCode, false)
                                            val size = Pair(it.cols(), it.rows())
                                            it.release()
                                            Pair(buffer, size)
                                        }
                                        .subscribeOn(Schedulers.io())
                                        .compose(
                                                rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                                        )
                                        .subscribe(
                                                {
                                                    showImage2ViewPath(it.first, it.second.first, it.second.second, false)


                                                },
                                                {
                                                    it.printStackTrace()
                                                }
                                        )


                            }
                        }


                        // Ownership of the Mat: when it was handed to the Rx chain above, that
                        // chain releases it; in every other case it is released here.
                        if ((listInit?.size ?: 0) != 0 || onMatAuroPath <= 0) mat.release()

                        // A separate array is used so the histogram call does not overwrite the
                        // levels read from overWritec.
                        val overWritec2 = intArrayOf(0, 0, if (useMiddle) 1 else 0)
                        val hist: Array<IntArray>? = ImageTool.stretchFor48BitHistPathNew(
                                fitPath, width, height, debayerCode , ac.mBinding.histLayout.getwLevel(),
                                ac.mBinding.histLayout.getbLevel(), true, false, 1, bin,
                                overWritec2
                        )
                        if (hist != null) {

                            histData.postValue(hist)
                        } else {

                            return -1
                        }


                    } else {

                        // With the histogram hidden, the image is stretched and shown
                        // asynchronously and no histogram is posted; the method then returns 1
                        // without waiting.
                        Observable.just(1)
                                .map {
                                    val mat = Mat()
                                    ImageTool.matStretchFor48BitPathNew(
                                            fitPath, width, height,
                                            debayerCode, ac.mBinding.histLayout.getwLevel(),
                                            ac.mBinding.histLayout.getbLevel(), true, true, 1, true, mat.nativeObj,
                                            bin, intArrayOf(0, 0, 0)
                                    )
                                    mat
                                }
                                .map {
                                    val buffer = ByteBuffer.allocate(it.cols() * it.rows() * 4)
                                    buffer.order(ByteOrder.nativeOrder())
                                    ImageTool.matToByteArray(it.nativeObj, buffer.array(), debayerCode, false)
                                    val size = Pair(it.cols(), it.rows())
                                    it.release()
                                    Pair(buffer, size)
                                }
                                .subscribeOn(Schedulers.io())
                                .compose(
                                        rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                                )
                                .subscribe(
                                        {
                                            showImage2ViewPath(it.first, it.second.first, it.second.second, false)
                                        },
                                        { it.printStackTrace() }
                                )
                    }
                }
            }
        }
        return 1
    }

    /*显示直方图显示参数*/
    private fun showHistStatistics(result: HistAndStatistics?) {
        PLog.e("result ==${result}")
        // Posts the statistics, possibly null, to histStatic from the io scheduler;
        // updateEventList reads that value when called with auto set.
        Observable.just(1)
                .map {
                    histStatic.postValue(result)
                    result
                }
                .subscribeOn(Schedulers.io())
                .compose(
                        rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(
                        { },
                        { it.printStackTrace() }
                )
    }

    // Sets the crop ratio index and applies the matching aspect ratio from cropNum, or from
    // cropNum90 when turned by 90 degrees, then refits the image inside the crop bounds. Ignored
    // unless the crop view is active or initStatus is set.
    fun changeCropType(type: Int, initStatus: Boolean = false) {
        if (!ac.mBinding.ucrop.cropImageView.isSelected && !initStatus) {
            return
        }
        cropType.set(type)
        val cropImageView = ac.mBinding.ucrop.cropImageView
        if (tabCrop.rotation90.get()) {
            cropImageView.setTargetAspectRatio(cropNum90[type])
        } else {
            cropImageView.setTargetAspectRatio(cropNum[type])
        }
        cropImageView.setImageToWrapCropBounds()
    }

    // Applies the ratio for the current crop type and turn state, then scales the image about the
    // crop centre by that same ratio before refitting. For example type 1 turned gives 3/4, so the
    // image is scaled by 0.75.
    fun change90CropType() {
        val type = cropType.get()
        val cropImageView = ac.mBinding.ucrop.cropImageView
        val float = if (tabCrop.rotation90.get()) {
            cropNum90[type]
        } else {
            cropNum[type]
        }
        PLog.e("change90CropType =${float}")
        cropImageView.setTargetAspectRatio(
                float
        )
        // The crop rectangle is read after the new aspect ratio is set, so its centre is that of
        // the updated rectangle.
        val cropRect1 = ac.mBinding.ucrop.cropImageView.cropRect
        cropImageView.postScale(float, cropRect1.centerX(), cropRect1.centerY())
        cropImageView.setImageToWrapCropBounds()
    }

    @JvmOverloads
    fun changeMode(mode: Int, force: Boolean = false) {
        // While a render runs, switching is refused unless forced.
        if (process.get() && !force) return
        if (mode == this.mode.get()) {
            return
        }
        if (mode == 2) {
            if (tab2Data.list.size == 0) return
            tab2Data.showTextHit.set(true)
            // The hint shown on entering mode 2 is hidden again after 1000 ms.
            ac.mBinding.tab2.postDelayed({
                tab2Data.showTextHit.set(false)
            }, 1_000)
        }
        if (mode == 3) {
            // Crop mode starts only after at least one image has been published, then renders a
            // crop preview into the crop view.
            if (bitmapLv.lastPostValue == null) return
            updateEventList(false, false, true)
        } else {
            if (this.mode.get() == 3) {
                // Leaving crop mode saves the crop before the mode value changes.
                ac.saveCropPic()
            }
        }
        this.mode.set(mode)
        setModeTip(mode)
    }

    private var modeTipDisposable: Disposable? = null
    // Shows a short label for modes 1 to 4 and clears it after 3 seconds; any other mode leaves
    // the current label as it is.
    private fun setModeTip(mode: Int) {
        val str = when (mode) {
            1 -> ac.getString(R.string.edit_histogram)
            2 -> ac.getString(R.string.edit_adjust)
            3 -> ac.getString(R.string.edit_crop)
            4 -> ac.getString(R.string.common_bin)
            else -> ""
        }
        if (!str.isBlank()) {
            // The previous timer is disposed so an earlier switch cannot clear the new label
            // before its 3 seconds are up.
            modeTipDisposable?.dispose()
            modeTip.set(str)
            modeTipDisposable = Observable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(
                            { modeTip.set("") },
                            { it.printStackTrace() }
                    )
        }
    }

    // Saved crop event; when set, updateEventList copies it for each run in place of a fresh type
    // 7 event.
    var lastCrop: DeatlEvent? = null
    // Busy flag: raised by a render or a load, cleared when it finishes or fails; changeMode
    // refuses to switch while it is set.
    val process = ObservableBoolean(false)
    val mode = ObservableInt(1)
    val modeTip = ObservableField("")
    // Starts at index 4, the entry of cropNum that uses the image's own aspect ratio.
    val cropType = ObservableInt(4)
    // Aspect ratios by crop type; the last entry is width over height, e.g. 6000x4000 gives 1.5.
    val cropNum by lazy {
        arrayOf<Float>(
                16 / 9f,
                4 / 3f,
                3 / 2f,
                1f,
                ac.width / ac.height.toFloat()
        )
    }
    // The same ratios inverted for a 90 degree turn, e.g. 16/9 becomes 9/16 = 0.5625 and the image
    // entry becomes height over width.
    val cropNum90 by lazy {
        arrayOf<Float>(
                9 / 16f,
                3 / 4f,
                2 / 3f,
                1f,
                ac.height / ac.width.toFloat()
        )
    }
    // Passed to every ImageTool stretch, statistics and copy call in this class.
    var debayerCode = 1
    val fileTopEntity = FileTopEntity()
    val state = AirLiveData<Int>().apply { postValue(1) }
    // Baseline histogram levels: checkInint and checkDiff treat the histogram as unchanged when
    // the recorded levels equal these.
    var auto1 = 0
    var auto2 = 0
    val ischinese: Boolean by lazy { Locale.getDefault().language == "zh" }
    // Receives every displayed image as raw pixels with size and scale; changeMode reads its last
    // value to tell whether crop mode can open.
    var bitmapLv = AirLiveData<StackSharpImageEntity>()
    var histData = AirLiveData<Array<IntArray>>()
    val histResult = AirLiveData<HistBindBean>()
    val histStatic = AirLiveData<HistAndStatistics>()
    val airImage = AirImage()
    val tab2Data = ImageOptimizeEntity(ac)
    val showAll = ObservableBoolean(true)
    val showHistText by lazy { ObservableBoolean(false) }
    val histText by lazy { ObservableField("") }
    val tabCrop = ImgCropEntity()
    // Initial baseline before any render. It records bin index 1 while bin starts at 0, so the
    // first updateEventList with bin 0 differs from it and is never skipped. lastCrop is read only
    // when the list is first accessed.
    val lastData: ArrayList<DeatlEvent> by lazy {
        arrayListOf(
                DeatlEvent(0, 1),
                DeatlEvent(1, 0),
                DeatlEvent(
                        2, tab2Data.list.firstOrNull { it.type == 2 }?.value?.get()
                        ?: 0
                ),

                DeatlEvent(
                        8, tab2Data.list.firstOrNull { it.type == 8 }?.value?.get()
                ?: 0
        ),


                DeatlEvent(
                        3, tab2Data.list.firstOrNull { it.type == 3 }?.value?.get()
                ?: 0
        ),
                DeatlEvent(
                        4, tab2Data.list.firstOrNull { it.type == 4 }?.value?.get()
                ?: 0
        ),
                DeatlEvent(
                        5, tab2Data.list.firstOrNull { it.type == 5 }?.value?.get()
                ?: 0
        ),
                DeatlEvent(
                        6, tab2Data.list.firstOrNull { it.type == 6 }?.value?.get()
                ?: 0
        ),
                lastCrop ?: DeatlEvent(7, 0)

        )
    }
}
