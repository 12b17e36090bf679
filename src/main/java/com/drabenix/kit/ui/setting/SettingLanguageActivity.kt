/*
 * Lets the user choose the app language from three rows: follow the system, Chinese or English.
 * Each row click shows only that row's check icon, records a code in selectLang and recolours the
 * save button through checkSave. initData replays a click on the row matching the stored
 * preference, so the screen opens with that row ticked. save writes the choice to PreferenceHelper
 * and InterProcessPreferenceHelper, applies a locale, finishes this screen and asks
 * ActivityManager to recreate all activities.
 */
package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.norsarex.community.base.ktx.mContext
import com.drabenix.astronet.R
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.astronet.databinding.ZActivitySettingLanguageBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class SettingLanguageActivity : BaseCommunityActivity<ZActivitySettingLanguageBinding>() {

    companion object {
        fun launch(context: Context) =
            context.startActivity(Intent(context, SettingLanguageActivity::class.java))
    }

    /**
     * Chosen language code: null until a row is clicked, then an empty string for follow-system,
     * "zh" or "en".
     */
    private var selectLang : String? = null

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Each row listener must set selectLang before calling checkSave, because checkSave
        // compares that field.
        mBinding.llFollow.setOnClickListener {
            mBinding.ivFollowSelect.visibility = View.VISIBLE
            mBinding.ivChineseSelect.visibility = View.GONE
            mBinding.ivEnglishSelect.visibility = View.GONE
            selectLang = ""
            checkSave()
        }
        mBinding.llChinese.setOnClickListener {
            mBinding.ivFollowSelect.visibility = View.GONE
            mBinding.ivChineseSelect.visibility = View.VISIBLE
            mBinding.ivEnglishSelect.visibility = View.GONE
            selectLang = "zh"
            checkSave()
        }
        mBinding.llEnglish.setOnClickListener {
            mBinding.ivFollowSelect.visibility = View.GONE
            mBinding.ivChineseSelect.visibility = View.GONE
            mBinding.ivEnglishSelect.visibility = View.VISIBLE
            selectLang = "en"
            checkSave()
        }
        mBinding.tvSave.setOnClickListener{
            save()
        }
    }

    // The save button is greyed out while the selection equals the stored language
    private fun checkSave(){
        // The stored value is read again on every call, so the comparison always uses the current
        // preference.
        if (selectLang == PreferenceHelper.getLANGE()){
            mBinding.tvSave.setTextColor(ContextCompat.getColor(mContext,  if (isDarkSkin()) R.color.com_text_level_4_night else R.color.com_text_level_4))
        }else{
            mBinding.tvSave.setTextColor(ContextCompat.getColor(mContext,  R.color.com_main_red))
        }
    }

    override fun initData() {
        super.initData()
        val lange = PreferenceHelper.getLANGE()
        // Elvis binds tighter than ==, so a null or empty stored value selects follow-system. Any
        // other value except "zh" falls through to the English row.
        if (lange ?: "" == ""){
            // performClick runs the row listener, so it sets selectLang and the save button colour
            // just as a real tap would.
            mBinding.llFollow.performClick()
        }else{
            if (lange == "zh"){
                mBinding.llChinese.performClick()
            }else {
                mBinding.llEnglish.performClick()
            }
        }

    }

    private fun save(){
        // Nothing is stored or recreated when the choice already matches storage.
        if (selectLang == PreferenceHelper.getLANGE()) return
        // Inside lifecycleScope, the loading view shows and there is a 500 ms pause before the
        // choice is stored and applied.
        lifecycleScope.launch {
            showLoading()
            delay(500)
            PreferenceHelper.setLANG(selectLang)
            InterProcessPreferenceHelper.setGlobalLanguage(selectLang)

            when(selectLang){
                "zh" -> {
                    setAppLanguage(Locale.CHINA)
                }
                "en" -> {
                    setAppLanguage(Locale.ENGLISH)
                }
                else -> {
                  // Follow the system language
                  if (StringUtils.isEmpty(PreferenceHelper.getLANGE())){
                      PLog.e("打印获取系统语言"+getSystemLanguage().language)
                      when{
                          getSystemLanguage().language.startsWith("zh") -> {
                              setAppLanguage(Locale.CHINA)
                          }
                          getSystemLanguage().language.startsWith("en") -> {
                              setAppLanguage(Locale.ENGLISH)
                          }
                          else -> {
                              clearAppLanguage()
                          }
                      }
                  }
                }
            }
            finish()
            ActivityManager.instance.recreateAllActivity()
        }
    }

}
