/*
 * Base activity for view-binding screens that registers itself with ActivityManager through one
 * weak reference from onCreate until onDestroy, and keeps the status-bar font colour in step with
 * the theme. On each resume it reads the system night mode and passes it to themeViewModel; from
 * initEvent it observes darkModeLiveData and re-applies the status bar on every emission.
 * forceDarkFont, set through updateImmersive, overrides the theme-derived choice until it is
 * cleared with null. It also offers language helpers built on MultiLanguages, toasts, and a single
 * loading popup that is not stacked while it is showing.
 */
package com.drabenix.kit.base

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.valsanor.basemode.manager.ActivityManager
import com.norsarex.community.base.activity.BaseViewBindingActivity
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.config.ZConstant
import com.norsarex.community.utils.ZLog
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.vm.ThemeViewModel
import java.lang.ref.WeakReference
import java.util.Locale

abstract class BaseCommunityActivity<T : ViewBinding> : BaseViewBindingActivity<T>() {

    /**
     * Being lazy, this reference is the same object in addActivity and removeActivity, so the
     * manager is given the identical reference both times.
     */
    private val weakReference by lazy { WeakReference<Activity>(this) }

    /**
     * A null value means the font follows the theme; true or false forces a dark or light
     * status-bar font.
     */
    private var forceDarkFont: Boolean? = null
    /**
     * Holds the last loading popup shown, so that showLoading can tell whether one is still
     * visible.
     */
    private var loadingPop: BasePopupView? = null

    val themeViewModel by viewModels<ThemeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZLog.log("onCreate: $this")
        reloadImmersive()
        //添加activity
        ActivityManager.instance.addActivity(weakReference)
        //可调试页面，功能可在web页面加载前后置位
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    private fun reloadImmersive() {
        // For example, with forceDarkFont null and a dark skin, the argument is !true = false,
        // which gives a light font on a dark bar.
        ImmersionBar.with(this).statusBarDarkFont(forceDarkFont ?: !isDarkSkin()).init()
    }

    /**
     * Passing null, the default, drops any earlier override and goes back to the theme-driven
     * font.
     */
    fun updateImmersive(forceDarkFont: Boolean? = null) {
        this.forceDarkFont = forceDarkFont
        reloadImmersive()
    }


    override fun initEvent() {
        super.initEvent()
        // forceDarkFont is kept across these reloads, so a forced value still wins after a theme
        // change.
        observeKt(themeViewModel.darkModeLiveData) {
            reloadImmersive()
        }
    }

    override fun onResume() {
        super.onResume()
        ZLog.log("onResume: $this")
        // Runs on every resume, so a screen that needs the screen kept on must set the flag again
        // after this.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // The mask keeps only the night bits; the result is true only when the system reports
        // UI_MODE_NIGHT_YES.
        val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        themeViewModel.updateSystemMode(mode == Configuration.UI_MODE_NIGHT_YES)

    }

    override fun onPause() {
        super.onPause()
        ZLog.log("onPause: $this")
    }

    override fun onStop() {
        super.onStop()
        ZLog.log("onStop: $this")
    }

    override fun onDestroy() {
        super.onDestroy()
        ZLog.log("onDestroy: $this")
        // Uses the same weak reference that onCreate registered.
        ActivityManager.instance.removeActivity(weakReference)
    }


    /************************多语言***************************************************************************************************************************************************************************/
    fun isChineseEvn(): Boolean {
        return ZConstant.isChineseLanguage()
    }

    fun isSystemLanguage(): Boolean {
        return MultiLanguages.isSystemLanguage()
    }

    fun getSystemLanguage(): Locale {
        return MultiLanguages.getSystemLanguage()
    }

    fun setAppLanguage(locale: Locale) {
        MultiLanguages.setAppLanguage(mContext, locale)
    }

    fun clearAppLanguage() {
        MultiLanguages.clearAppLanguage(mContext)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the incoming context before the activity uses it, so resources resolve with the
        // locale MultiLanguages has chosen.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun getDelegate(): AppCompatDelegate {
        // Replaces the default AppCompat delegate with one from SkinAppCompatDelegateImpl, passing
        // this activity for both arguments.
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    /**************************Toast******************************************************************************************************************************************************************************/

    fun showToast(id: Int) {
        // Resolves the string resource in the current locale, then shows it as text.
        showToast(getString(id))
    }

    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

    /************************Loading***************************************************************************************************************************************************************************/
    /**
     * 显示Loading方法
     */
    fun showLoading() {
        // A popup that is still showing is reused; once it has been dismissed, a new one is built.
        if (loadingPop?.isShow == true) return

        // The back key cannot close the popup. Its theme is taken from isDarkSkin when it is shown
        // and does not follow later theme changes.
        loadingPop = XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .dismissOnBackPressed(false)
            .autoDismiss(true)
            .isDestroyOnDismiss(true)
            .isDarkTheme(isDarkSkin())
            .asLoading()
            .show()
    }

    /**
     * 隐藏Loading方法
     */
    fun hideLoading() {
        // Does nothing if showLoading was never called.
        loadingPop?.dismiss()
    }

    fun isDarkSkin() = themeViewModel.isDarkMode()


}
