/*
 * Shows one page of an attachment preview: page 0 lists the image's file and plate-solving
 * details, and page 1 draws an RGB histogram of the full-quality image. newInstance packs the
 * attachment, its star info and the page index into the arguments, and initArgs reads them back
 * into fields. initView and initData then use those fields, so initArgs must run first. Only page
 * 1 downloads the image, through Glide on the IO dispatcher, and counts its pixels with
 * getColorHistogram before handing the counts to the histogram view.
 */
package com.drabenix.kit.ui.work

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.AttachmentStarInfo
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentWorkAttachmentItemBinding
import com.drabenix.astronet.util.UiUtils
import java.text.DecimalFormat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviewPhotoItemFragment :
    BaseViewBindingFragment<ZFragmentWorkAttachmentItemBinding>() {

    /**
     * Page index inside the pager: 0 selects the data panel and 1 selects the histogram panel; any
     * other value shows neither.
     */
    private var position: Int = 0
    private lateinit var starsInfo: AttachmentStarInfo
    lateinit var attachment: AttachmentData

    companion object {
        private const val BUNDLE_ATTACHMENT = "bundle_attachment"
        private const val BUNDLE_STAR_INFO = "bundle_star_info"
        private const val BUNDLE_POSITION = "bundle_position"

        fun newInstance(
            attachment: AttachmentData,
            starsInfo: AttachmentStarInfo,
            position: Int
        ): PreviewPhotoItemFragment {
            val args = Bundle()
            args.putSerializable(BUNDLE_ATTACHMENT, attachment)
            args.putSerializable(BUNDLE_STAR_INFO, starsInfo)
            args.putInt(BUNDLE_POSITION, position)
            val fragment = PreviewPhotoItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initArgs() {
        super.initArgs()
        // Both casts are non-null, so a fragment built without newInstance has no such arguments
        // and fails here.
        attachment = arguments?.getSerializable(BUNDLE_ATTACHMENT) as AttachmentData
        starsInfo = arguments?.getSerializable(BUNDLE_STAR_INFO) as AttachmentStarInfo
        position = arguments?.getInt(BUNDLE_POSITION) ?: 0
    }

    override fun initView() {
        super.initView()
        mBinding.run {
            // Exactly one panel is visible for index 0 or 1.
            clData.isVisible = position == 0
            clLines.isVisible = position == 1

            tvSize.text = UiUtils.getKbSize(starsInfo.fileInfo?.size ?: 0)
            tvDpi.text = "${starsInfo.fileInfo?.resolution_width} x ${starsInfo.fileInfo?.resolution_height}"
            // The field needs at least three entries: width, height and a unit. For example,
            // ["1.234","0.56","deg"] gives "1.2 x 0.6°". An unknown unit adds no symbol, and a
            // shorter list or a missing field gives empty text.
            tvField.text = starsInfo.calibration?.field?.let {
                val formatPix = DecimalFormat("#.#")
                if (it.size >= 3) {
                    val s1 = formatPix.format(it[0].toFloat())
                    val s2 = formatPix.format(it[1].toFloat())
                    val s3 = when (it[2]) {
                        "deg" -> "°"
                        "arcmin" -> "’"
                        "arcsec" -> "″"
                        else -> ""
                    }
                    "${s1} x ${s2}${s3}"
                } else {
                    ""
                }
            } ?: ""

            // An orientation of 87.456 shows as "87.46" followed by the localized east-of-north
            // suffix; a missing value shows "0".
            tvPosition.text = "${
                DecimalFormat("#.##").format(
                    starsInfo.calibration?.orientation ?: 0
                )
            }${mContext.getString(R.string.com_deg_e_of_N)}"

            // Seconds are cut to a whole number through toInt, so ["5","34","31.94"] shows "5h 34m
            // 31s". A missing part leaves its unit letter with an empty number.
            tvLng.text = "${starsInfo.calibration?.raHms?.getOrNull(0) ?: ""}h ${
                starsInfo.calibration?.raHms?.getOrNull(1) ?: ""
            }m ${
                starsInfo.calibration?.raHms?.getOrNull(2)?.toBigDecimal()?.toInt() ?: ""
            }s"

            tvLat.text = "${starsInfo.calibration?.decDms?.getOrNull(0) ?: ""}° ${
                starsInfo.calibration?.decDms?.getOrNull(1) ?: ""
            }’ ${
                starsInfo.calibration?.decDms?.getOrNull(2)?.toBigDecimal()?.toInt() ?: ""
            }″"
        }
    }


    override fun initData() {
        super.initData()
        // Only the histogram page downloads the image.
        if (position == 1) {
            lifecycleScope.launchWhenResumed {
                val lines = try {
                    // Glide's submit().get() blocks until the file is cached, so the download and
                    // the pixel counting run off the main thread.
                    withContext(Dispatchers.IO) {
                    val filePath = Glide.with(mContext).asFile()
                        .load(attachment.pureHighQualityUrl)
                        .submit()
                        .get()
                    getColorHistogram(filePath.absolutePath)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine still stops with its scope; any
                    // other failure leaves the histogram unset.
                    throw e
                } catch (e: Exception) {
                    return@launchWhenResumed
                }
                mBinding.hist.setHistogramData(lines)
            }
        }
    }

    /**
     * Returns three arrays of 256 counts, one each for red, green and blue. Every pixel adds one
     * to a bin in each array, so each array sums to width times height. A bitmap whose pixels are
     * all 0xFF808080 puts width*height in bin 128 of all three arrays.
     */
    fun getColorHistogram(filePath: String): Array<IntArray> {
        val bitmap: Bitmap = BitmapFactory.decodeFile(filePath)
        val histogram = Array(3) { IntArray(256) }
        for (x in 0 until bitmap.width) {
            for (y in 0 until bitmap.height) {
                val pixel = bitmap.getPixel(x, y)
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)
                histogram[0][red]++
                histogram[1][green]++
                histogram[2][blue]++
            }
        }
        return histogram
    }
}
