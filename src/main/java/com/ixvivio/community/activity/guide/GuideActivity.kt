/*
 * Shows a swipeable onboarding sequence of five images with a row of indicator dots, then leads to
 * NewMainActivity. The image set is chosen from the saved language, or from the device locale when
 * none is saved. initViewPager creates one ImageView per image, and initPoint then creates one dot
 * per view, so the number of dots matches the number of pages. Page-change callbacks move the
 * selected dot. On the last page they hide the dots and the skip text and show the start button.
 * The layout is bound to this activity so that it can call inMain.
 */
package com.ixvivio.community.activity.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.ixvivio.community.R
import com.ixvivio.community.activity.NewMainActivity
import com.ixvivio.community.databinding.ActivityGuideBinding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.view.adapter.GuideViewPagerAdapter
import com.ixvivio.seestar.arch.BaseActivity
import java.util.Locale

class GuideActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    private lateinit var binding: ActivityGuideBinding

    /**
     * Holds one dot per page, indexed by pager position, and stays null until initPoint fills it.
     */
    var ivPointArray //导引页中的小圆圈组
            : Array<ImageView?>? = null
    private val TAG = GuideActivity::class.java.simpleName

    var viewList = ArrayList<View>()

    val lange: String? = PreferenceHelper.getLANGE()

    /**
     * A null or empty saved value falls back to the device language. For example, a device set to
     * Chinese with no saved choice gives "zh".
     */
    val lanStr: String? = if (StringUtils.isEmpty(lange)) Locale.getDefault().language else lange

    val imageIdArray: ArrayList<Int> by lazy {
        // Only exactly "zh" selects the Chinese images, and every other code uses the English set.
        if (lanStr == "zh")
            arrayListOf(
                R.drawable.guide1_cn,
                R.drawable.guide2_cn,
                R.drawable.guide3_cn,
                R.drawable.guide4_cn,
                R.drawable.guide5_cn
            )
        else
            arrayListOf(
                R.drawable.guide1_en,
                R.drawable.guide2_en,
                R.drawable.guide3_en,
                R.drawable.guide4_en,
                R.drawable.guide5_en
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideBinding.inflate(layoutInflater)
        binding.ac = this
        setContentView(binding.root)
        initViewPager()

        //小圆圈显示的点
        initPoint()
    }

    /**
     * Finishing after starting the main screen means Back from there does not return to the guide.
     */
    fun inMain() {
        startActivity(Intent(this, NewMainActivity::class.java))
        finish()
    }

    private fun initPoint() { //小圆圈显示的那些点
        // Sized from viewList, so initViewPager must run first, or the array is empty and no dots
        // are added.
        ivPointArray = arrayOfNulls(viewList.size)
        for (i in viewList.indices) {
            val view = ImageView(this)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.rightMargin = 20
            //设置小圆圈组当前点
            view.layoutParams = layoutParams
            ivPointArray!![i] = view
            //设置当前小圆圈点是否选中
            if (i == 0) {
                view.setBackgroundResource(R.drawable.guide_point_selected)
            } else {
                view.setBackgroundResource(R.drawable.guide_point_unselected)
            }
            //小圆圈显示点
            binding.guideLlPoint.addView(ivPointArray!![i])
        }
    }

    private fun initViewPager() { //初始化ViewPager
        // Creates one empty ImageView per image id, and the adapter receives both lists together.
        for (i in imageIdArray.indices) { // 导引页图片组
            val view = ImageView(this)
            view.measure(282, 518)
            viewList.add(view)
        }

        binding.guideVp.setAdapter(GuideViewPagerAdapter(viewList,imageIdArray))
        // With five pages, a limit of 9 keeps every created page attached instead of recycling it.
        binding.guideVp.setOffscreenPageLimit(9)
        binding.guideVp.setOnPageChangeListener(this)
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
    override fun onPageSelected(position: Int) { //滑动ViewPager时
        val lastIndex = imageIdArray.size - 1
        for (i in imageIdArray.indices) {
            // Re-marks the chosen dot on each pass while all the others are cleared. For position
            // 2 of 5, dots 0, 1, 3 and 4 end up unselected and dot 2 ends up selected.
            ivPointArray!![position]!!.setBackgroundResource(R.drawable.guide_point_selected) //改变小圆圈的背景
            if (position != i) {
                ivPointArray!![i]!!.setBackgroundResource(R.drawable.guide_point_unselected) //改变小圆圈的背景
            }
        }
        // With five images lastIndex is 4, so page 4 shows the start button and hides the dots and
        // skip text, and swiping back restores them.
        if (position == lastIndex) {
            binding.guideIbStart.visibility = View.VISIBLE
            binding.guideLlPoint.visibility = View.GONE
            binding.tvJump.visibility = View.GONE
        } else {
            binding.guideIbStart.visibility = View.GONE
            binding.guideLlPoint.visibility = View.VISIBLE
            binding.tvJump.visibility = View.VISIBLE
        }
    }

    override fun onPageScrollStateChanged(i: Int) {}
}
