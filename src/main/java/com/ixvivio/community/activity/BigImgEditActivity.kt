/*
 * Shows one image full-screen for viewing and editing. initView downloads the image named by the
 * id extra to a file with Glide behind a loading popup, decodes it for the zoomable imgBig view,
 * and then computes its histogram for the second entry of the view model's list. The kept file
 * lets reverseColor and greyColor rebuild an inverted or thresholded copy with OpenCV, or restore
 * the original. Taps toggle tabShow, and a ViewPager2 shows vm.adapter with an indicator that
 * follows the selected page.
 */
package com.ixvivio.community.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.lxj.xpopup.core.BasePopupView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.databinding.ActivityBigImgEditBinding
import com.ixvivio.community.model.entity.EditBigImgEntity
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.ImageEditVm
import com.ixvivio.imgtool.ImageTool
import com.ixvivio.seestar.arch.BaseActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc

class BigImgEditActivity : BaseActivity() {
    val binding by lazy {
        ActivityBigImgEditBinding.inflate(layoutInflater)
    }

    val rxLife by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    val vm: ImageEditVm by lazy {
        ImageEditVm(this, rxLife).apply {
            // workId is read from the thread_id extra when the view model is first used, while the
            // image address comes from the separate id extra.
            workId = intent.getStringExtra("thread_id")
        }
    }


    /**
     * This is kept as one lazy instance because onDestroy must unregister the same object that
     * initView registers.
     */
    val changePage by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setCurrentItem(position)
            }
        }
    }

    private var imageUrl: String? = null
    var pop: BasePopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        imageUrl = intent.getStringExtra("id")
        initView()
    }

    private fun initView() {
        binding.imgBig.maxScale = 100f

        val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {

            override fun onLongPress(e: MotionEvent?) {
                super.onLongPress(e)
                if (!binding.imgBig.isReady) {

                }
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {

                return super.onSingleTapUp(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                super.onSingleTapConfirmed(e)
                // Taps only toggle tabShow once the view model reports dataReady, and returning
                // true marks the tap as handled.
                if (vm.dataReady.get()) {
                    vm.tabShow.set(!vm.tabShow.get())
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                return super.onDoubleTap(e)
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })

        binding.imgBig.setOnTouchListener { v, event ->
            detector.onTouchEvent(event)
        }

        binding.toolBar.setNavigationOnClickListener { onBackPressed() }

        // Without an id extra nothing is downloaded and imgBig stays empty, but the pager and
        // bindings below are still set up.
        imageUrl?.let { url ->
            pop?.dismiss()
            // Any earlier popup is dismissed before a new loading popup replaces it, and back
            // presses cannot close this one.
            pop = XPopuptwo.Builder(this)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .autoDismiss(true)
                .isDestroyOnDismiss(true)
                .isDarkTheme(UiUtils.isDarkMode(this))
                .asLoading()
                .show()
            Observable.just(url)
                .map {
                    // submit().get() blocks until Glide has the file, which is why this map runs
                    // on the io scheduler and results arrive on the main thread. bindUntilEvent
                    // stops delivery once the activity is destroyed.
                    Glide.with(this)
                        .asFile()
                        .load(it)
                        .submit()
                        .get()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .let { obs ->
                    obs.subscribe ({
                        pop?.dismiss()
                        pop = null
                        vm.file = it
                        // reverseColor and greyColor read the activity's own copy of the file, so
                        // both do nothing until this download succeeds.
                        file = it
                        PLog.e(it.absolutePath)
                        Observable.just(it)
                            .map {
                                // Decoding runs on the single scheduler, and the bitmap's width
                                // and height are written into the view model from that thread
                                // before imgBig gets the image.
                                val bitmap = openImage(it.absolutePath)
                                vm.apply {
                                    w = bitmap.width
                                    h = bitmap.height
                                    PLog.e("vm.w= $w vm.h=$h")
                                }
                                ImageSource.bitmap(bitmap)
                            }
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                            .subscribe({ imgSource ->
                                binding.imgBig.setImage(imgSource)
                            }, { e ->
                                e.printStackTrace()
                            })

                        // A second pass loads the same file as a bitmap and turns it into a
                        // histogram with ImageTool.histForJpg, which is stored in bean2Obs of
                        // vm.list[1]; that entry must be an EditBigImgEntity. Schedulers.single is
                        // one shared thread, so this pass waits for the decode above.
                        Observable.just(it)
                            .map {
                                Glide.with(this)
                                    .asBitmap()
                                    .load(it)
                                    .submit()
                                    .get()
                            }.map {
                                ImageTool.histForJpg(it, true)
                            }
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                            .subscribe ({hist ->
                                (vm.list[1] as EditBigImgEntity).bean2Obs.set(hist)
                            }, { e ->
                                e.printStackTrace()
                            })
                    }, {
                        pop?.dismiss()
                        pop = null
                    })
                }
        }

        binding.vp2.adapter = vm.adapter
        // The indicator's page count is taken from vm.list.size only once, here.
        binding.indicator.setIndicatorNumber(vm.list.size)
        binding.vp2.registerOnPageChangeCallback(changePage)

        binding.ac = this
        binding.vm = vm
        binding.executePendingBindings()

        vm.firstLoading(false)

    }


    override fun onDestroy() {
        binding.vp2.unregisterOnPageChangeCallback(changePage)
        super.onDestroy()
    }

    /**
     * Decodes the whole file into a full-size bitmap. Open and read errors are only printed, so
     * when the file cannot be read or decodes to null, the !! at the end throws instead of
     * returning.
     */
    fun openImage(filePath: String?): Bitmap {
        var bitmap: Bitmap? = null
        var inputStream: BufferedInputStream? = null
        try {
            //获取到的bitmap为真彩色32bit
            inputStream = BufferedInputStream(FileInputStream(filePath))
            //JPEG压缩的24bit -> ARGB_8888的32bit
            bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bitmap!!
    }

    private var file: File? = null
    /**
     * Toggles the inverted view. When vm.reverseColor is already true, it decodes the original
     * file again; otherwise it reads the file with OpenCV and inverts every channel. Both branches
     * start from the file, not from the displayed image, so an inversion never stacks on the
     * thresholded version. Passing imgBig.state keeps the current zoom and position.
     */
    fun reverseColor() {
        file?.let {file->
            Observable.just(file)
                .map {
                    if (vm.reverseColor.get()) {
                        return@map ImageSource.bitmap(openImage(it.absolutePath))
                    } else {
                        val rgb = Imgcodecs.imread(it.absolutePath)
                        Imgproc.cvtColor(rgb, rgb, Imgproc.COLOR_BGR2RGB)
                        val gray = Mat()
                        // Each 8-bit channel value v becomes 255 - v, so 30 turns into 225.
                        Core.bitwise_not(rgb, gray) //白色变黑 黑色变白的操作
                        rgb.release()
                        val bitmap =
                            Bitmap.createBitmap(gray.width(), gray.height(), Bitmap.Config.ARGB_8888)
                        Utils.matToBitmap(gray, bitmap)
                        gray.release()
                        return@map ImageSource.bitmap(
                            bitmap
                        )
                    }

                }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    // The flags change only after the new image is ready. If both flags start
                    // false, one call leaves reverseColor true and greyColor false.
                    vm.greyColor.set(false)
                    vm.reverseColor.set(!vm.reverseColor.get())
                    binding.imgBig.setImage(it, binding.imgBig.state)
                }, { e ->
                    e.printStackTrace()
                })
        }
    }

    /**
     * Toggles a black-and-white view. When vm.greyColor is set, it restores the decoded original;
     * otherwise it converts the file to grayscale and thresholds it. As in reverseColor, it always
     * starts from the file and clears the other flag on success.
     */
    fun greyColor() {
        file?.let { file ->
            Observable.just(file)
                .map {
                    if (vm.greyColor.get()) {
                        return@map ImageSource.bitmap(openImage(it.absolutePath))
                    } else {
                        val rgb = Imgcodecs.imread(it.absolutePath)
                        // gray is the same Mat as rgb, so releasing rgb below also frees the
                        // grayscale image, which happens only after threshold has written its
                        // result into binary.
                        val gray = rgb

                        // Grayscale in place, then binary threshold
                        Imgproc.cvtColor(rgb, gray, Imgproc.COLOR_BGR2GRAY)

                        val binary = Mat()
                        // Pixels brighter than 150 become 255 and the rest become 0, so a gray
                        // value of 151 turns white and 150 turns black.
                        Imgproc.threshold(gray, binary, 150.0, 255.0, Imgproc.THRESH_BINARY)
                        rgb.release()
                        val bitmap = Bitmap.createBitmap(
                            binary.width(),
                            binary.height(),
                            Bitmap.Config.ARGB_8888
                        )
                        Utils.matToBitmap(binary, bitmap)
                        binary.release()

                        return@map ImageSource.bitmap(
                            bitmap
                        )
                    }
                }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe ({
                    vm.greyColor.set(!vm.greyColor.get())
                    vm.reverseColor.set(false)
                    binding.imgBig.setImage(it, binding.imgBig.state)
                }, {

                })
        }
    }


    /**
     * Flips vm.starGroup and asks the view model to rebuild its detail data. starPointState does
     * the same for vm.startPoint.
     */
    fun starGropState() {
        vm.starGroup.set(!vm.starGroup.get())
        vm.detailData()
    }

    fun starPointState() {
        vm.startPoint.set(!vm.startPoint.get())
        vm.detailData()
    }
}
