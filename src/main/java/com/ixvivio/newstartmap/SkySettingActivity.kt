/*
 * Settings screen that shows nine sky-display visibility flags, stored through
 * InterProcessPreferenceHelper, as switches. loadData reads each flag into its switch. initView
 * attaches listeners that write every switch change straight back to the same store. The switches
 * hold no state of their own, so the stored preferences remain the only source of truth. If the
 * listeners are attached before loadData runs, each programmatic isChecked change fires them and
 * rewrites the same value.
 */
package com.ixvivio.newstartmap

import android.content.Context
import android.content.Intent
import android.view.View

import com.ixvivio.newstartmap.base.BaseActivity
import com.ixvivio.newstartmap.databinding.ActivitySkySettingBinding
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper

class SkySettingActivity : BaseActivity<ActivitySkySettingBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_sky_setting
    }

    /**
     * Copies each of the nine stored visibility flags into its matching switch, so the screen
     * shows the current preference values every time this runs.
     */
    override fun loadData(isRefresh: Boolean) {
        // Each switch pairs with one getter here and one setter in initView, so adding a flag
        // needs a line in both places.
        mBinding.landscapesSwitch.isChecked = InterProcessPreferenceHelper.getLandscapesVisible()
        mBinding.equatorialGridSwitch.isChecked = InterProcessPreferenceHelper.getEquatorialGridVisible()
        mBinding.azimuthalGridSwitch.isChecked = InterProcessPreferenceHelper.getAzimuthalGridVisible()
        mBinding.meridianSwitch.isChecked = InterProcessPreferenceHelper.getMeridianVisible()
        mBinding.equatorLineSwitch.isChecked = InterProcessPreferenceHelper.getEquatorLineVisible()
        mBinding.eclipticSwitch.isChecked = InterProcessPreferenceHelper.getEclipticVisible()
        mBinding.constellationsPictureSwitch.isChecked = InterProcessPreferenceHelper.getConstellationsPictureVisible()
        mBinding.constellationsLinesSwitch.isChecked = InterProcessPreferenceHelper.getConstellationsLinesVisible()
        mBinding.constellationsLabelsSwitch.isChecked = InterProcessPreferenceHelper.getConstellationsLabelsVisible()
    }

    /**
     * The back button only closes the screen. Each switch listener persists its new checked state
     * at once, so there is no save step and every toggle survives leaving.
     */
    override fun initView() {
        mBinding.backBtn.setOnClickListener { finish() }
        mBinding.landscapesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            InterProcessPreferenceHelper.setLandscapesVisible(
                isChecked
            )
        }
        mBinding.equatorialGridSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            InterProcessPreferenceHelper.setEquatorialGridVisible(
                isChecked
            )
        }
        mBinding.azimuthalGridSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            InterProcessPreferenceHelper.setAzimuthalGridVisible(
                isChecked
            )
        }
        mBinding.meridianSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            InterProcessPreferenceHelper.setMeridianVisible(
                isChecked
            )
        }
        mBinding.equatorLineSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            InterProcessPreferenceHelper.setEquatorLineVisible(
                isChecked
            )
        }
        mBinding.eclipticSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            InterProcessPreferenceHelper.setEclipticVisible(
                isChecked
            )
        }
        mBinding.constellationsPictureSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            InterProcessPreferenceHelper.setConstellationsPictureVisible(
                isChecked
            )
        }
        mBinding.constellationsLinesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            InterProcessPreferenceHelper.setConstellationsLinesVisible(
                isChecked
            )
        }
        mBinding.constellationsLabelsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            InterProcessPreferenceHelper.setConstellationsLabelsVisible(
                isChecked
            )
        }
    }

    override fun onClick(v: View) {}

    companion object {
        /**
         * Starts this activity with an explicit Intent and no extras; the screen reads all of its
         * state from preferences in loadData.
         */
        fun launch(context: Context) {
            val intent = Intent(context, SkySettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
