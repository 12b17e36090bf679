/*
 * Hosts a single-page ViewPager2 that shows one AlbumFragment set up from Intent extras. Callers
 * build the Intent with launch. initArgs copies the four extras into fields. initView then
 * attaches an adapter whose createFragment reads those fields to pick photo or video mode and pass
 * the limits on. Swiping is turned off.
 */
package com.drabenix.kit.ui.album

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drabenix.astronet.databinding.ZActivityAlbumBinding
import com.drabenix.kit.base.BaseCommunityActivity

class AlbumActivity : BaseCommunityActivity<ZActivityAlbumBinding>() {

    companion object {
        const val INTENT_RESULT_LIST = "intent_result_list"

        private const val INTENT_KEY_IS_VIDEO = "intent_key_is_video"
        private const val INTENT_KEY_MAX_COUNT = "intent_key_max_count"
        private const val INTENT_KEY_MAX_SIZE = "intent_key_max_size"
        private const val INTENT_KEY_MAX_DURATION = "intent_key_max_duration"

        /**
         * Only builds and returns the Intent, without starting anything; maxSize and maxDuration
         * default to 0, the same fallback initArgs uses when an extra is absent.
         */
        fun launch(
            context: Context,
            isVideo: Boolean,
            maxCount: Int,
            maxSize: Int = 0,
            maxDuration: Int = 0,
        ): Intent {
            return Intent(context, AlbumActivity::class.java).apply {
                putExtra(INTENT_KEY_IS_VIDEO, isVideo)
                putExtra(INTENT_KEY_MAX_COUNT, maxCount)
                putExtra(INTENT_KEY_MAX_SIZE, maxSize)
                putExtra(INTENT_KEY_MAX_DURATION, maxDuration)
            }
        }
    }

    /**
     * Filled by initArgs and read later by createFragment, so these must be set before the pager
     * creates its page.
     */
    private var isVideo = false
    private var maxCount = 0
    private var maxSize = 0
    private var maxDuration = 0

    override fun initArgs() {
        super.initArgs()
        isVideo = intent.getBooleanExtra(INTENT_KEY_IS_VIDEO, false)
        maxCount = intent.getIntExtra(INTENT_KEY_MAX_COUNT, 0)
        maxSize = intent.getIntExtra(INTENT_KEY_MAX_SIZE, 0)
        maxDuration = intent.getIntExtra(INTENT_KEY_MAX_DURATION, 0)
    }

    override fun initView() {
        super.initView()
        mBinding.vp2.adapter = ViewPager2Adapter()
        // Disables swiping; with a single page this only blocks drag gestures.
        mBinding.vp2.isUserInputEnabled = false
    }

    private inner class ViewPager2Adapter : FragmentStateAdapter(this@AlbumActivity) {
        override fun createFragment(position: Int): Fragment =
            AlbumFragment.newInstance(
                type =  if (isVideo) AlbumType.SYSTEM_VIDEO else AlbumType.SYSTEM_PHOTO,
                maxLimit = maxCount,
                maxSize = maxSize,
                maxDuration = maxDuration
            )

        /**
         * Exactly one page, so createFragment is only asked for position 0 and ignores position.
         */
        override fun getItemCount(): Int = 1
    }
}
