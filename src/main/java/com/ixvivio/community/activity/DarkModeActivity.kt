/*
 * Lets the user either follow the system night setting or pick day or night by hand, and keeps
 * both choices in PreferenceHelper. initView reads the two stored flags to set up the switch, the
 * option rows and the pending daynight value. Every change then calls performClick on btnMenul, so
 * the theme is always applied in one place. Applying posts a mode code to StatusLogic.modeType,
 * loads or clears the "night" skin, swaps the toast style and updates the status bar icons. The
 * switch saves the follow-system flag at once, while the manual day/night flag is saved only when
 * btnMenul runs.
 */
package com.ixvivio.community.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.hjq.toast.ToastUtils
import com.ixvivio.community.R
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityDarkmodeBinding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.view.toast.ZwoBlackToastStyle
import com.ixvivio.community.view.toast.ZwoWhiteToastStyle
import com.ixvivio.seestar.arch.BaseActivity
import skin.support.SkinCompatManager

/**
 * 日夜间模式
 */

class DarkModeActivity : BaseActivity()
{
    private lateinit var binding: ActivityDarkmodeBinding
    /**
     * Pending manual choice: true means night and false means day. initView always sets it, so the
     * null branch in btnMenul is reached only by a click that comes before initView.
     */
    private var daynight: Boolean? = null


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityDarkmodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView()
    {
        // While following the system, the manual option group linmos is hidden.
        if (PreferenceHelper.getDaySystem()) //跟随系统
        {

            binding.switchMsMe.isChecked = true
            binding.linmos.visibility = View.GONE
        }
        else
        {
            binding.switchMsMe.isChecked = false
            binding.linmos.visibility = View.VISIBLE

        }

        // The stored night flag selects the ssms row and its check image; otherwise the ptms (day)
        // row is shown as selected.
        if (PreferenceHelper.getDAYNIGHT())
        {
            binding.ptms.isSelected = false
            binding.ssms.isSelected = true
            binding.ssmsImg.visibility = View.VISIBLE
            binding.imgXt.visibility = View.GONE

            daynight = true
        }
        else
        {
            binding.ptms.isSelected = true
            binding.ssms.isSelected = false
            binding.ssmsImg.visibility = View.GONE
            binding.imgXt.visibility = View.VISIBLE

            daynight = false
        }

        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.switchMsMe.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
            {
                binding.linmos.visibility = View.GONE
                PreferenceHelper.setDaySystem(true)
            }
            else
            {
                binding.linmos.visibility = View.VISIBLE
                PreferenceHelper.setDaySystem(false)
            }

            // Applies the theme right away, so turning the switch off at once applies the last
            // manual choice held in daynight.
            binding.btnMenul.performClick()
        }

        binding.ptline.setOnClickListener {

            // Clicking the day row while it is already selected does nothing, so the theme is not
            // applied twice.
            if (!binding.ptms.isSelected)
            {
                binding.ptms.isSelected = true
                binding.ssms.isSelected = false
                binding.ssmsImg.visibility = View.GONE
                binding.imgXt.visibility = View.VISIBLE

                daynight = false

                binding.btnMenul.performClick()
            }
        }

        binding.ssmsline.setOnClickListener {
            // ptms and ssms are always set opposite each other, so ptms being selected means night
            // is not yet chosen.
            if (binding.ptms.isSelected)
            {
                binding.ptms.isSelected = false
                binding.ssms.isSelected = true
                binding.ssmsImg.visibility = View.VISIBLE
                binding.imgXt.visibility = View.GONE

                daynight = true

                binding.btnMenul.performClick()
            }
        }


        binding.btnMenul.setOnClickListener {

            if (PreferenceHelper.getDaySystem())
            {
                // Mode codes posted here: 1 follows the system, 2 is manual day, 3 is manual
                // night.
                StatusLogic.modeType.postValue(1)

                // Keeps only the night bits of uiMode; UI_MODE_NIGHT_YES loads the night skin, and
                // any other value restores the default theme.
                val flag = resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK
                if (flag == Configuration.UI_MODE_NIGHT_YES)
                {
                    SkinCompatManager.getInstance().loadSkin("night", null, 1);// 后缀加载
                    ToastUtils.setStyle(ZwoBlackToastStyle())
                }
                else
                {
                    SkinCompatManager.getInstance().restoreDefaultTheme()
                    ToastUtils.setStyle(ZwoWhiteToastStyle())
                }

            }
            else
            {
                if (daynight != null)
                {
                    // The manual night flag is saved only here, not in the row click handlers.
                    PreferenceHelper.setDAYNIGHT(daynight!!)
                    if (daynight!!) // 选夜间模式
                    {
                        StatusLogic.modeType.postValue(3)
                        SkinCompatManager.getInstance().loadSkin("night", null, 1);
                        ToastUtils.setStyle(ZwoBlackToastStyle())
                    }
                    else
                    {
                        StatusLogic.modeType.postValue(2)
                        SkinCompatManager.getInstance().restoreDefaultTheme()
                        ToastUtils.setStyle(ZwoWhiteToastStyle())
                    }
                }
                else
                {
                    ToastUtils.show(getString(R.string.com_xuanzhe))
                }
            }

            // The status bar gets light mode (dark icons) only when isDarkMode returns false after
            // the new skin is applied.
            BarUtils.setStatusBarLightMode(this, !isDarkMode())
        }
    }

}
