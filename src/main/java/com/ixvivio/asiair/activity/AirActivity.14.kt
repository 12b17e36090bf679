package com.ixvivio.asiair.activity

import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Observer
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils

class AirActivity : BaseActivity(),
    BatteryUtils.OnBatteryStatusChangedListener {

    protected var mBinder: ASIService.AirBinder? = null

    /**
     * 自动导星-抖动设置
     */
    private fun initGuideDitherSetting() {
        guiderDitherSettingItem.setOnClickListener {
            ditherSettingLayout.visibility = View.VISIBLE
        }

        guiderDitherSettingBackIv.setOnClickListener {
            ditherSettingLayout.visibility = View.GONE
        }

        ivTipForDitherDistance.setOnClickListener {
            showPopTip(it, getString(R.string.guide_dither_pixel_tip))
        }

        ivTipForDitherInterval.setOnClickListener {
            showPopTip(it, getString(R.string.guide_dither_interval_tip))
        }

        guiderDitherEnableSwitch.setOnClickListener {
            // The value sent is the negation of isChecked. The switch itself is set again from
            // needDither once the updated config is observed.
            val newState = !guiderDitherEnableSwitch.isChecked
            mBinder?.setDitherConfig("enable", newState)
            tvGuideDitherState.visibility = if (newState) View.GONE else View.VISIBLE
            llGuideDitherDescribe.visibility = if (newState) View.VISIBLE else View.GONE
            llDitherSettingExtend.visibility = if (newState) View.VISIBLE else View.GONE
        }

        ditherDistanceRadio.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton?>(checkedId)
            // Only user presses pass. The check() calls in the ditherDistance observer also fire
            // this listener, and without this guard they would send the same value back to the
            // service. A null button, such as after the group is cleared, is not skipped and sends
            // 0.
            if (radioButton != null && !radioButton.isPressed) return@setOnCheckedChangeListener

            // Any id outside the five buttons maps to 0 pixels.
            val distance = if (checkedId == R.id.dither_distance_a) {
                1
            } else if (checkedId == R.id.dither_distance_b) {
                2
            } else if (checkedId == R.id.dither_distance_c) {
                5
            } else if (checkedId == R.id.dither_distance_d) {
                10
            } else if (checkedId == R.id.dither_distance_e) {
                30
            } else {
                0
            }

            mBinder?.setDitherConfig("amount", distance)
            tvOverviewDitherDistance.text = distance.toString() + getString(R.string.unit_pixel)
        }

        ditherRaOnlyEnableSwitch.setOnClickListener {
            // Same inversion as the dither switch; isChecked is set again from
            // ditherConfig.ra_only.
            val old = !ditherRaOnlyEnableSwitch.isChecked
            mBinder?.setDitherConfig("ra_only", old)
            tvOverviewDitherRaOnly.visibility = if (old) View.VISIBLE else View.GONE
            tvOverviewDitherRaOnlyLine.visibility = if (old) View.VISIBLE else View.GONE
        }

        ASIService.ditherConfig.observe(this, Observer { ditherConfig ->
            if (ditherConfig == null) return@Observer

            // Splits the config into separate LiveData values; the observers below keep the
            // switch, radio group and timeout text in sync with them. postValue delivers later on
            // the main thread, so those observers run after this block finishes.
            ASIService.needDither.postValue(ditherConfig.enable)
            ASIService.ditherDistance.postValue(ditherConfig.amount)
            ASIService.guideStability.postValue(ditherConfig.settle_arcsec)
            ASIService.guideSettleTime.postValue(ditherConfig.settle_time_sec)
            ASIService.ditherTimeoutStop.postValue(ditherConfig.timeout_stop)
            ASIService.ditherTimeout.postValue(ditherConfig.settle_timeout_sec)
            ASIService.ditherInterval.postValue(ditherConfig.interval)

            // Missing fields show as zero, e.g. null settle_time_sec gives "0s".
            val stability = (ditherConfig.settle_arcsec ?: 0.0).doubleDropZone() + "″"
            val guideSettleTime = ditherConfig.settle_time_sec ?: 0
            val timeout = (ditherConfig.settle_timeout_sec ?: 0).toString() + "s"
            tvStabilityTip.text =
                getString(R.string.guide_stability_effect_tip, guideSettleTime, stability)
            tvConfigStability.text = stability
            tvConfigSettleTime.text = "${guideSettleTime}s"
            tvConfigTimeout.text = timeout
            ditherRaOnlyEnableSwitch.isChecked = ditherConfig.ra_only

            tvOverviewDitherDistance.text =
                ditherConfig.amount.toString() + getString(R.string.unit_pixel)
            tvOverviewDitherInterval.text = ditherConfig.interval.toString()
            tvOverviewDitherRaOnly.visibility =
                if (ditherConfig.ra_only) View.VISIBLE else View.GONE
            tvOverviewDitherRaOnlyLine.visibility =
                if (ditherConfig.ra_only) View.VISIBLE else View.GONE

            tvGuideDitherState.visibility =
                if (ditherConfig.enable) View.GONE else View.VISIBLE
            llGuideDitherDescribe.visibility =
                if (ditherConfig.enable) View.VISIBLE else View.GONE
        })

        ASIService.needDither.observe(this) {
            if (it == null) return@observe
            guiderDitherEnableSwitch.isChecked = it
            llDitherSettingExtend.visibility =
                if (it) View.VISIBLE else View.GONE

        }

        ASIService.ditherDistance.observe(this) {
            if (it == null) return@observe
            // Values other than 1, 2, 5, 10 or 30 leave the current selection unchanged.
            when (it) {
                1 -> ditherDistanceRadio.check(R.id.dither_distance_a)
                2 -> ditherDistanceRadio.check(R.id.dither_distance_b)
                5 -> ditherDistanceRadio.check(R.id.dither_distance_c)
                10 -> ditherDistanceRadio.check(R.id.dither_distance_d)
                30 -> ditherDistanceRadio.check(R.id.dither_distance_e)
            }
        }

        ASIService.ditherTimeoutStop.observe(this) {
            if (it == null) return@observe
            // Whenever the service reports true, false is written back.
            if (it == true) {
                // 必须是 false
                mBinder?.setDitherConfig("timeout_stop", false)
            }
        }

        ASIService.ditherTimeout.observe(this) {
            if (it == null) return@observe
            tvStabilityTimeout.text = it.toString()
            // 99999 is shown as received, then replaced with 60 on the service.
            if (it == 99999) {
                // 必须是 60
                mBinder?.setDitherConfig("settle_timeout_sec", 60)
            }
        }

        ASIService.ditherInterval.observe(this) {
            if (it == null) return@observe
            tvDitherInterval.text = it.toString()
        }

    }

}
