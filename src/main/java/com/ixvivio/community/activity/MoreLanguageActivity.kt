/*
 * Lets the user choose the app's display language, either following the system, Chinese or
 * English, then restarts into the main screen so the choice takes effect. initView reads the
 * stored language preference to preselect a row. Each row's click listener stages the choice in
 * newtype, language and country, and shows only that row's check image. The confirm button writes
 * language and country to PreferenceHelper, using empty strings for the system option. changelange
 * then applies the locale through MultiLanguages, shows a loading popup and, after a delay,
 * finishes the other activities and opens NewMainActivity.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.StringUtils
import com.hjq.language.MultiLanguages
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.databinding.ActivtyMorelangeBinding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.MultiLanguageUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.seestar.arch.BaseActivity
import java.util.Locale

class MoreLanguageActivity  : BaseActivity() {

    /**
     * Set only on the follow-system paths, built from the first system locale after its Chinese
     * variants are collapsed to zh_CN.
     */
    var newLocale: Locale? = null
    /**
     * Language and country staged by the row clicks; they are written to preferences only when the
     * confirm button is pressed.
     */
    private var language: String? = null
    private var country: String? = null
    // 1 = follow the system, 2 = Chinese, 3 = English
    private var newtype:Int? =null
    private lateinit var binding: ActivtyMorelangeBinding
    private val rxLife: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivtyMorelangeBinding.inflate(layoutInflater)

        val root = binding.root
        setContentView(root)

        initView()
    }



    private fun initView() {
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.btnMenul.setOnClickListener {
            val type = newtype
            // newtype is still null only when the stored preference matched none of the three
            // cases in initView and no row has been tapped since.
            if (type == null) {
                ToastUtils.show(com.ixvivio.community.R.string.com_xuanzhe)
                return@setOnClickListener
            }
            val selectType = newtype
            if (selectType == 1) {
                // Empty strings stand for "follow the system", which initView maps back to row 1
                // on the next visit.
                PreferenceHelper.setLANG("")
                PreferenceHelper.setCOUNTRY("")
            } else {
                if (this.language != null) {
                    PreferenceHelper.setLANG(this.language)
                    PreferenceHelper.setCOUNTRY(this.country)
                }
            }
            changelange(selectType!!)
        }

        // A null preference is treated like an empty one, so the follow-system row is preselected.
        val lange=  PreferenceHelper.getLANGE() ?: ""
        if (lange == ""){
            binding.follwxttv.text = getString(com.ixvivio.community.R.string.com_follow_the_system)
        }
        when (lange) {
            "" -> {
                val locale = MultiLanguageUtils.getSystemLanguage().get(0)
                // Any Chinese system locale becomes zh_CN, so zh_TW gives zh/CN, while en_US keeps
                // en/US.
                val language = if (locale.language.startsWith("zh")) "zh" else locale.language
                val country = if (locale.language.startsWith("zh")) "CN" else locale.country
                this.language = language
                this.country = country
                this.newLocale = Locale(language, country)
                binding.imgCn.visibility = View.GONE
                binding.imgEn.visibility = View.GONE
                binding.imgXt.visibility = View.VISIBLE
                newtype = 1
            }
            "en" -> {
                newtype = 3
                this.language = "en"
                this.country = ""
                binding.imgCn.visibility = View.GONE
                binding.imgEn.visibility = View.VISIBLE
                binding.imgXt.visibility = View.GONE
            }

            "zh" -> {
                newtype = 2
                this.language = "zh"
                this.country = "CN"
                binding.imgCn.visibility = View.VISIBLE
                binding.imgEn.visibility = View.GONE
                binding.imgXt.visibility = View.GONE
            }
        }
        binding.followXt.setOnClickListener {
            val locale = MultiLanguageUtils.getSystemLanguage().get(0)
            val language = if (locale.language.startsWith("zh")) "zh" else locale.language
            val country = if (locale.language.startsWith("zh")) "CN" else locale.country
            this.language = language
            this.country = country
            this.newLocale = Locale(language, country)
            binding.imgCn.visibility = View.GONE
            binding.imgEn.visibility = View.GONE
            binding.imgXt.visibility = View.VISIBLE
            newtype = 1

        }
        binding.jtchina.setOnClickListener {
            newtype = 2
            this.language = "zh"
            this.country = "CN"
            binding.imgCn.visibility = View.VISIBLE
            binding.imgEn.visibility = View.GONE
            binding.imgXt.visibility = View.GONE
        }
        binding.english.setOnClickListener {
            newtype = 3
            this.language = "en"
            this.country = ""
            binding.imgCn.visibility = View.GONE
            binding.imgEn.visibility = View.VISIBLE
            binding.imgXt.visibility = View.GONE
        }

    }
    fun changelange(type: Int) {
        when (type) {
            // This branch acts only when the stored language is empty, which the confirm button
            // has just ensured for type 1. A Chinese system locale is pinned to Locale.CHINA, and
            // any other clears the app override so the system language applies.
            1 -> if (StringUtils.isEmpty(PreferenceHelper.getLANGE())) {
                val language = MultiLanguages.getSystemLanguage().language
                if (language.startsWith("zh")) {
                    MultiLanguages.setAppLanguage(this, Locale.CHINA)
                } else {
                    MultiLanguages.clearAppLanguage(this)
                }
            }

            2 -> MultiLanguages.setAppLanguage(this, Locale.CHINA)
            3 -> MultiLanguages.setAppLanguage(this, Locale.ENGLISH)
        }
        // 延迟500毫秒后执行
        binding.root.postDelayed(Runnable {
            // 清空Activity
            ActivityManager.instance
                .finishActivityWithout(javaClass)
            // This activity was spared by the previous call, so it is still alive to start the new
            // main screen before finishing itself.
            val intent =
                Intent(this@MoreLanguageActivity, NewMainActivity::class.java)
            // 跳转首页
            startActivity(intent)
            // 销毁当前的Activity
            finish()
        }, 500)
        // Shown right after the delayed restart is queued, so it covers the 500 ms wait; back
        // presses do not dismiss it.
        XPopuptwo.Builder(this)
            .isViewMode(true)
            .dismissOnBackPressed(false)
            .autoDismiss(true)
            .isDestroyOnDismiss(true)
            .isDarkTheme(UiUtils.isDarkMode(this))
            .asLoading()
            .show()
    }
}
