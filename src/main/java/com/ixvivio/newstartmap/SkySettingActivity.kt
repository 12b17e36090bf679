package com.ixvivio.newstartmap

import android.content.Context
import android.content.Intent
import android.view.View

import com.ixvivio.newstartmap.base.BaseActivity
import com.ixvivio.newstartmap.databinding.ActivitySkySettingBinding
import com.drabenix.baselibrary.util.PreferenceHelper2

class SkySettingActivity : BaseActivity<ActivitySkySettingBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_sky_setting
    }

    /**
     * Each switch shows its stored preference. If listeners are already attached, a changed
     * isChecked fires them and writes the same value back.
     */
    override fun loadData(isRefresh: Boolean) {
        mBinding.landscapesSwitch.isChecked = PreferenceHelper2.getLandscapesVisible()
        mBinding.equatorialGridSwitch.isChecked = PreferenceHelper2.getEquatorialGridVisible()
        mBinding.azimuthalGridSwitch.isChecked = PreferenceHelper2.getAzimuthalGridVisible()
        mBinding.meridianSwitch.isChecked = PreferenceHelper2.getMeridianVisible()
        mBinding.equatorLineSwitch.isChecked = PreferenceHelper2.getEquatorLineVisible()
        mBinding.eclipticSwitch.isChecked = PreferenceHelper2.getEclipticVisible()
        mBinding.constellationsPictureSwitch.isChecked = PreferenceHelper2.getConstellationsPictureVisible()
        mBinding.constellationsLinesSwitch.isChecked = PreferenceHelper2.getConstellationsLinesVisible()
        mBinding.constellationsLabelsSwitch.isChecked = PreferenceHelper2.getConstellationsLabelsVisible()
    }

    override fun initView() {
        mBinding.backBtn.setOnClickListener { finish() }
        // Every toggle is saved at once, so there is no save step and back only finishes.
        mBinding.landscapesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper2.setLandscapesVisible(
                isChecked
            )
        }
        mBinding.equatorialGridSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper2.setEquatorialGridVisible(
                isChecked
            )
        }
        mBinding.azimuthalGridSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper2.setAzimuthalGridVisible(
                isChecked
            )
        }
        mBinding.meridianSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper2.setMeridianVisible(
                isChecked
            )
        }
        mBinding.equatorLineSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper2.setEquatorLineVisible(
                isChecked
            )
        }
        mBinding.eclipticSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper2.setEclipticVisible(
                isChecked
            )
        }
        mBinding.constellationsPictureSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper2.setConstellationsPictureVisible(
                isChecked
            )
        }
        mBinding.constellationsLinesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper2.setConstellationsLinesVisible(
                isChecked
            )
        }
        mBinding.constellationsLabelsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper2.setConstellationsLabelsVisible(
                isChecked
            )
        }
    }

    /**
     * Clicks are handled by the listeners set in initView, so this does nothing.
     */
    override fun onClick(v: View) {}

    companion object {
        /**
         * Opens the screen with no extras; the switch states come only from preferences.
         */
        fun launch(context: Context) {
            val intent = Intent(context, SkySettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
