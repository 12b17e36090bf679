/*
 * Shows one photo attachment in a zoomable view, with optional overlays of annotated objects and
 * star points and a colour-inverted variant. initData finds a local copy of the image, shows GIFs
 * through Glide and sets EXIF rotation otherwise, then fetches the attachment detail to build the
 * two marker lists and a two-page pager. The toolbar buttons only flip flags in
 * AttachmentViewModel, and the observers in initEvent redraw the view from starsData, othersData,
 * file and reserveBitmap. The inverted bitmap is built lazily once, cached in reserveBitmap and
 * reused on later toggles.
 */
package com.drabenix.kit.ui.work

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.exifinterface.media.ExifInterface
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.AttachmentStarInfo
import com.norsarex.community.vm.StarViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentPreviewPhotoBinding
import com.drabenix.astronet.view.subImgView.CircleMarked
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.vm.AttachmentViewModel
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewPhotoFragment : BaseCommunityFragment<ZFragmentPreviewPhotoBinding>() {

    /**
     * Argument keys shared by newInstance, which writes them, and initArgs, which reads them back.
     */
    companion object {
        private const val BUNDLE_WORK_ID = "bundle_work_id"
        private const val BUNDLE_ATTACHMENT = "bundle_attachment"
        private const val BUNDLE_SHOW_STAR = "bundle_show_star"
        /**
         * Packs the work id, the serializable attachment and the star flag into the arguments
         * bundle, so they are restored with the fragment rather than passed to a constructor.
         */
        fun newInstance(
            workId: Int,
            attachment: AttachmentData,
            showStar: Boolean
        ): PreviewPhotoFragment {
            val args = Bundle()
            args.putInt(BUNDLE_WORK_ID,workId)
            args.putSerializable(BUNDLE_ATTACHMENT,attachment)
            args.putBoolean(BUNDLE_SHOW_STAR,showStar)
            val fragment = PreviewPhotoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var workId = 0
    private var showStar = false

    private lateinit var attachment: AttachmentData

    private val starViewModel by viewModels<StarViewModel>()

    private val attachmentViewModel by viewModels<AttachmentViewModel>()

    /**
     * Without a work id in the arguments, workId falls back to 0 and showStar to false.
     */
    override fun initArgs() {
        super.initArgs()
        workId = arguments?.getInt(BUNDLE_WORK_ID) ?: 0
        attachment = arguments?.getSerializable(BUNDLE_ATTACHMENT) as AttachmentData
        showStar = arguments?.getBoolean(BUNDLE_SHOW_STAR, false) ?: false
    }

    private var file: File? = null

    /**
     * Filled from the detail response and sorted by vertical position; a non-empty list also
     * changes what a single tap does.
     */
    private val starsData = mutableListOf<CircleMarked>()
    private val othersData = mutableListOf<CircleMarked>()

    /**
     * Cached inverted image, computed at most once per fragment and copied each time it is shown.
     */
    var reserveBitmap: Bitmap? = null

    /**
     * Tracks the running inversion so repeated toggles while it is computing do not start a second
     * one.
     */
    private var reserveJob: Job? = null

    override fun initView() {
        super.initView()
        mBinding.ivPhoto.maxScale = 5f
        val gestureDetector =
            GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    super.onSingleTapConfirmed(e)
                    // With annotations loaded, a tap toggles pure mode (hiding clOthers); with
                    // none, the tap closes the whole activity.
                    if (starsData.isNotEmpty()) {
                        attachmentViewModel.togglePure()
                    } else {
                        requireActivity().finish()
                    }
                    return true
                }
            })
        // Returns the detector's result, so taps it consumes are not passed to the image view's
        // own touch handling.
        mBinding.ivPhoto.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Two indicator dots, matching the two pages the adapter always creates.
        mBinding.indicator.setIndicatorNumber(2)
        mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.indicator.setCurrentItem(position)
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        // Pure mode true hides the clOthers group; false shows it.
        observeKt(attachmentViewModel.pureLiveData) {
            mBinding.clOthers.visibility = if (!it) View.VISIBLE else View.GONE
        }
        observeKt(attachmentViewModel.starsLiveData) {
            if (it) {
                mBinding.ivPhoto.showStarMarked(starsData)
                mBinding.ivStars.setImageResource(R.drawable.com_ic_select_mark)
            } else {
                mBinding.ivPhoto.hideStarMarked()
                mBinding.ivStars.setImageResource(R.drawable.com_ic_mark)
            }
        }
        observeKt(attachmentViewModel.othersLiveData) {
            if (it) {
                mBinding.ivPhoto.showStarHFDMarked(othersData,1.0)
                mBinding.ivOthers.setImageResource(R.drawable.com_ic_find_select_star_point)
            } else {
                mBinding.ivPhoto.hideStarHFDMarked()
                mBinding.ivOthers.setImageResource(R.drawable.com_ic_find_star_point)
            }
        }
        // True shows the inverted image, keeping the current zoom and position through the view's
        // state; false reloads the original file.
        observeKt(attachmentViewModel.reserveLiveData) {
            if (it) {
                if (reserveBitmap == null) {
                    // Starts the inversion only if no job is running; the result is applied when
                    // the job ends.
                    if (reserveJob?.isActive != true) reserveJob = lifecycleScope.launch {
                        reserveBitmap = getReserveBitmap()
                        // Rechecks the flag because the user may have switched inversion off while
                        // the bitmap was being built.
                        if (attachmentViewModel.reserveLiveData.value == true) {
                            mBinding.ivPhoto.setImage(
                                ImageSource.bitmap(
                                    reserveBitmap?.copy(Bitmap.Config.RGB_565, true)!!
                                ), mBinding.ivPhoto.state
                            )
                        }
                    }
                } else {
                    mBinding.ivPhoto.setImage(
                        ImageSource.bitmap(
                            reserveBitmap?.copy(Bitmap.Config.RGB_565, true)!!
                        ), mBinding.ivPhoto.state
                    )
                }
                mBinding.ivReserve.setImageResource(R.drawable.com_ic_select_reverse)
            } else {
                // Nothing is shown until file is set in initData, so an early false does not load
                // an image.
                file?.let {
                    mBinding.ivPhoto.setImage(
                        ImageSource.uri(it.absolutePath)
                    )
                }
                mBinding.ivReserve.setImageResource(R.drawable.com_ic_reverse)
            }
        }
        mBinding.ivStars.setOnClickListener {
            attachmentViewModel.toggleStars()
        }
        mBinding.ivOthers.setOnClickListener {
            attachmentViewModel.toggleOthers()
        }
        mBinding.ivReserve.setOnClickListener {
            attachmentViewModel.toggleReserve()
        }
    }

    override fun initData() {
        super.initData()
        // Runs once the fragment is resumed, because getCachedFilePath may download and suspend.
        lifecycleScope.launchWhenResumed {
            file = File(getCachedFilePath())
            // GIFs skip the zoom view, orientation and detail request entirely and are loaded from
            // the attachment URL.
            if (ImageUtils.getImageType(file) == ImageUtils.ImageType.TYPE_GIF) {
                mBinding.ivPhotoGif.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(attachment.validUrl)
                    .into(mBinding.ivPhotoGif)
                return@launchWhenResumed
            }
            // An unreadable file is treated as having normal orientation.
            val orientation = try {
                ExifInterface(file?.absolutePath ?: "").getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } catch (e: IOException) {
                ExifInterface.ORIENTATION_NORMAL
            }
            // Only the four plain rotations are mapped; any other EXIF value leaves the view's
            // orientation unchanged.
            when (orientation) {
                ExifInterface.ORIENTATION_NORMAL -> mBinding.ivPhoto.orientation =
                    SubsamplingScaleImageView.ORIENTATION_0
                ExifInterface.ORIENTATION_ROTATE_90 -> mBinding.ivPhoto.orientation =
                    SubsamplingScaleImageView.ORIENTATION_90
                ExifInterface.ORIENTATION_ROTATE_180 -> mBinding.ivPhoto.orientation =
                    SubsamplingScaleImageView.ORIENTATION_180
                ExifInterface.ORIENTATION_ROTATE_270 -> mBinding.ivPhoto.orientation =
                    SubsamplingScaleImageView.ORIENTATION_270
            }
            // The reserve observer's false branch is what loads the file into ivPhoto, so this
            // posted value also triggers the first display.
            attachmentViewModel.reserveLiveData.postValue(false)
            when (val result = starViewModel.getAttachmentDetail(workId, attachment.id)) {
                is HttpResult.Success -> {
                    result.value.apply {
                        // Without data the bottom panel, actions and pager stay hidden and both
                        // marker lists keep their previous contents.
                        if (hasData) {
                            mBinding.clBottom.visibility = View.VISIBLE
                            mBinding.llAction.visibility = View.VISIBLE
                            starsData.clear()
                            // Each annotation becomes a marker in calibrated image size, named by
                            // its first name, then all are sorted by y ascending.
                            val newStarData = annotation?.map { item ->
                                CircleMarked().apply {
                                    this.width = calibration?.img_new_w
                                    this.height = calibration?.img_new_h
                                    this.name = item.names.firstOrNull() ?: ""
                                    this.point =
                                        PointF(
                                            item.pixelx.toFloat(),
                                            item.pixely.toFloat()
                                        )
                                    // Enforces a minimum radius: 30 for type "hd", 3 otherwise;
                                    // e.g. radius 12 of type "hd" becomes 30.
                                    this.radius = max(
                                        item.radius.toFloat(),
                                        if (item.type == "hd") 30f else 3f
                                    )
                                }
                            }?.sortedBy {
                                it.point.y
                            } ?: emptyList()

                            starsData.addAll(newStarData)

                            // Used to shrink points later in the list; when star is null or empty
                            // no division runs.
                            val limitStar = (star?.size) ?: 0
                            val newOthersData = star?.mapIndexed { index, doubles ->
                                CircleMarked().apply {
                                    this.name = ""
                                    // The index term is integer division: with 10 points, index 3
                                    // gives 15/10=1, so 5-1=4, capped to 3 and radius (2+3) times
                                    // the dimension times 0.6; index 9 gives 45/10=4, so 5-4=1 and
                                    // factor 3.
                                    this.radius =
                                        (2 + (5f - index * 5 / limitStar).coerceAtMost(3F)) * mContext.resources.getDimension(
                                            R.dimen.b_dp_1_5
                                        ) * 0.6f

                                    this.width = calibration?.img_new_w
                                    this.height = calibration?.img_new_h
                                    this.point = PointF(doubles[0], doubles[1])
                                }
                            } ?: emptyList()
                            othersData.clear()
                            // Star points are only kept when calibration exists, since their width
                            // and height come from it.
                            if (this.calibration != null) {
                                othersData.addAll(newOthersData)
                            }

                            // Both pages receive the same attachment and detail; only the position
                            // differs.
                            mBinding.vp2.adapter =
                                AttachmentItemViewPager2Adapter(this@PreviewPhotoFragment, attachment, this)
                        }
                    }
                }
                is HttpResult.ApiError -> {
                    showToast(result.message)
                }
            }
        }
    }

    /**
     * Order: the attachment's own path, then a cached <id>.png in the app's Attachment folder,
     * then a download to that path; e.g. id 42 yields .../Attachment/42.png.
     */
    private suspend fun getCachedFilePath(): String {
        return if (attachment.filePath != null) {
            attachment.filePath!!
        } else {
            val folder = requireContext().getExternalFilesDir("Attachment")?.path
            val filePath = folder + File.separator + attachment.id + ".png"
            if (FileUtils.isFileExists(filePath)) {
                filePath
            } else {
                // If the download returns no file the target path is still returned, so the caller
                // opens whatever exists there.
                ZApiClient.downloadFile(
                    attachment.pureHighQualityUrl,
                    filePath
                )?.absolutePath ?: filePath
            }
        }
    }

    /**
     * Builds the inverted image on the IO dispatcher, one pixel at a time from the decoded file,
     * and returns the new bitmap.
     */
    suspend fun getReserveBitmap(): Bitmap {
        return withContext(Dispatchers.IO) {
            val original = BitmapFactory.decodeFile(file?.path)
            val width = original.width
            val height = original.height
            // 创建一个与原始Bitmap尺寸相同的反色Bitmap
            val reversedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            // 遍历像素，将RGB通道反色
            for (x in 0 until width) {
                for (y in 0 until height) {
                    val pixel = original.getPixel(x, y)
                    // 原始像素的颜色分量
                    val a = Color.alpha(pixel)  // 透明度保持不变
                    val r = Color.red(pixel)
                    val g = Color.green(pixel)
                    val b = Color.blue(pixel)
                    // 反色：255 - 颜色值
                    val invertedPixel = Color.argb(a, 255 - r, 255 - g, 255 - b)
                    reversedBitmap.setPixel(x, y, invertedPixel)
                }
            }
            reversedBitmap
        }
    }
    /**
     * Pager adapter with a fixed two pages, each a PreviewPhotoItemFragment told its position 0 or
     * 1.
     */
    private class AttachmentItemViewPager2Adapter(
        fragment: Fragment,
        private val attachment: AttachmentData,
        private val starInfo: AttachmentStarInfo
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): PreviewPhotoItemFragment {
            return PreviewPhotoItemFragment.newInstance(attachment, starInfo, position)
        }
    }
}
