/*
 * Shows a list of photo and video attachments in a swipeable pager, starting at a chosen index.
 * launch puts the list, index, optional workId and optional category into the Intent, and initArgs
 * reads them back, with a missing workId becoming 0 and a missing category null. The adapter makes
 * a video or photo fragment per item, and photo fragments also get workId and a star-info flag
 * from the category. A page callback keeps the counter text in step, and initData jumps to the
 * start index.
 */
package com.drabenix.kit.ui.work

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.CategoryData
import com.drabenix.astronet.databinding.ZActivityPreviewBinding
import com.drabenix.kit.base.BaseCommunityActivity
import java.io.Serializable

class PreviewActivity : BaseCommunityActivity<ZActivityPreviewBinding>(){

    private lateinit var attachments:List<AttachmentData>
    private var index:Int = 0
    private var workId:Int = 0
    private var category: CategoryData? = null

    companion object {
        private const val INTENT_KEY_ATTACHMENT_LIST = "intent_key_attachment_list"
        private const val INTENT_KEY_INDEX = "intent_key_index"
        private const val INTENT_KEY_WORK_ID = "intent_key_work_id"
        private const val INTENT_KEY_CATEGORY = "intent_key_category"

        fun launch(context: Context, attachments:List<AttachmentData>, index:Int, workId:Int? = null, category: CategoryData? = null) {
            Intent(context, PreviewActivity::class.java).apply {
                // The list object passed in must itself implement Serializable, such as an
                // ArrayList, or this cast throws.
                putExtra(INTENT_KEY_ATTACHMENT_LIST, attachments as Serializable)
                putExtra(INTENT_KEY_INDEX, index)
                // A null workId is stored as a null extra, which getIntExtra below reads as its
                // default 0.
                putExtra(INTENT_KEY_WORK_ID, workId as Serializable?)
                category?.let {
                    putExtra(INTENT_KEY_CATEGORY, it as Serializable)
                }
                context.startActivity(this)
            }
        }
    }

    override fun initArgs() {
        super.initArgs()
        attachments = intent.getSerializableExtra(INTENT_KEY_ATTACHMENT_LIST) as List<AttachmentData>
        index = intent.getIntExtra(INTENT_KEY_INDEX, 0)
        workId = intent.getIntExtra(INTENT_KEY_WORK_ID, 0)
        category = intent.getSerializableExtra(INTENT_KEY_CATEGORY) as CategoryData?
    }

    override fun initView() {
        super.initView()
        // Up to three pages on each side of the current one stay created while swiping.
        mBinding.vp.offscreenPageLimit = 3
        mBinding.vp.adapter = AttachmentViewPager2Adapter(attachments)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so with five attachments the first page shows 1/5.
                mBinding.tvPages.text = "${position + 1}/${attachments.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // Passing false jumps straight to the start page without a scroll animation.
        mBinding.vp.setCurrentItem(index, false)
    }

    private inner class AttachmentViewPager2Adapter(val attachments: List<AttachmentData>) : FragmentStateAdapter(
        this@PreviewActivity) {
        override fun getItemCount(): Int {
            return attachments.size
        }

        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment
            if (attachments[position].isVideo) {
                fragment = PreviewVideoFragment.newInstance(attachments[position])
            } else {
                // A null category gives false here, since the safe call yields null and null is
                // not equal to true.
                fragment = PreviewPhotoFragment.newInstance(workId, attachments[position], category?.hasStarInfo == true)
            }
            return fragment
        }

    }

}
