/*
 * Lets the user either follow the system theme or pick a fixed light or dark theme. Two observers
 * mirror view-model state into the UI: `themeLiveData` drives the follow-system switch, and
 * `darkModeLiveData` drives which check mark shows. User input flows back only through
 * `updateTheme`, so what is displayed always comes from the observed LiveData, not from local
 * state.
 */
package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.drabenix.astronet.databinding.ZActivitySettingThemeBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.service.Theme

class SettingThemeActivity : BaseCommunityActivity<ZActivitySettingThemeBinding>() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SettingThemeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()

        // `FOLLOW_SYSTEM` checks the switch, `LIGHT` and `DARK` uncheck it, and any other value
        // leaves it unchanged.
        themeViewModel.themeLiveData.observeKt {
            when (it) {
                Theme.FOLLOW_SYSTEM -> {
                    mBinding.switchFollow.isChecked = true

                }

                Theme.LIGHT -> {
                    mBinding.switchFollow.isChecked = false

                }

                Theme.DARK -> {
                    mBinding.switchFollow.isChecked = false
                }

                else -> {}
            }
        }

        // `true` shows only the dark check mark, and `false` shows only the light one.
        themeViewModel.darkModeLiveData.observeKt {
            if (it) {
                mBinding.ivLightSelect.visibility = View.GONE
                mBinding.ivDarkSelect.visibility = View.VISIBLE
            } else {
                mBinding.ivLightSelect.visibility = View.VISIBLE
                mBinding.ivDarkSelect.visibility = View.GONE
            }
        }

        // This listener also runs when the observer above changes `isChecked`, so it is what hides
        // or shows `llCustom` in that case too.
        mBinding.switchFollow.setOnCheckedChangeListener { _, isChecked ->
            mBinding.llCustom.visibility = if (isChecked) View.GONE else View.VISIBLE
            if (isChecked) {
                themeViewModel.updateTheme(Theme.FOLLOW_SYSTEM)
            } else {
                // On leaving follow-system mode, the fixed theme matches the current appearance;
                // for example, if `isDarkSkin()` is true it stores `Theme.DARK`.
                themeViewModel.updateTheme(if (isDarkSkin()) Theme.DARK else Theme.LIGHT)
            }
        }

        // The explicit light and dark choices can only be tapped while `llCustom` is visible,
        // meaning the switch is off.
        mBinding.llLight.setOnClickListener {
            themeViewModel.updateTheme(Theme.LIGHT)
        }
        mBinding.llDark.setOnClickListener {
            themeViewModel.updateTheme(Theme.DARK)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

}
