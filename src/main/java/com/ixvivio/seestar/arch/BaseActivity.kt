/*
 * Base activity for the app's screens. It wraps the context for the app's chosen language and
 * keeps itself in a shared activity registry, through a weak reference, from onCreate to
 * onDestroy. It sets the status and navigation bars from the orientation at creation, and
 * re-applies the day/night skin and toast style on every resume. Subclasses can opt into
 * accelerometer orientation tracking with registerScreenOrientation and
 * unregisterScreenOrientation, and receive snapped angles through onOrientationChanged. initTheme
 * and isDarkMode make the night decision from the same two preferences: follow-system and a stored
 * day/night flag.
 */
package com.ixvivio.seestar.arch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.lifecycle.ViewModelStore

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.language.MultiLanguages
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.LogUtil
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.baselibrary.util.NotchScreenTool
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.ComTitleWebNativeActivity
import com.ixvivio.community.activity.NewMainActivity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.view.toast.ZwoBlackToastStyle
import com.ixvivio.community.view.toast.ZwoWhiteToastStyle

import java.lang.ref.WeakReference
import java.util.Locale

import kotlin.math.atan2

import skin.support.SkinCompatManager

open class BaseActivity : AppCompatActivity() {
    /**
     * Holds the simple name of the runtime subclass, because javaClass is evaluated on the actual
     * instance.
     */
    protected val TAGG: String = this.javaClass.simpleName

    /**
     * For view models whose factories keep this activity: unlike the activity's own store it is
     * not kept across a configuration change, and it is cleared at destroy.
     */
    internal val vmStore = ViewModelStore()

    /**
     * Every resource lookup in this activity goes through the context returned by the language
     * library, so it is attached before anything else reads resources.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.f("TAG", "taskId:$taskId")
        LogUtil.f("TAG", "onCreate: $this")
        // Adds the same lazily created weakReference object that onDestroy removes, so add and
        // remove refer to one instance.
        ActivityManager.instance.addActivity(weakReference)
        // The bars are set only once here, from the orientation at creation; onResume only
        // refreshes the status bar icon lightness.
        setScreenState()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.f("TAG", "onResume =============== $this")
        // Keep-screen-on is cleared on every resume, so a screen that wants the display awake must
        // set the flag again after calling super.onResume.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Applies only in portrait and only while autoBarColor is true. Example: with
        // follow-system on and the system in night mode, isDarkMode is true, so light status bar
        // mode is turned off.
        if (autoBarColor && ScreenUtils.isPortrait())
            BarUtils.setStatusBarLightMode(this, !this.isDarkMode())
        // Runs on every resume, so a theme preference changed on another screen takes effect on
        // return.
        initTheme()
    }

    /**
     * Chooses between the skin named night with the black toast style, and the default theme with
     * the white toast style. If follow-system is on, the configuration's night bits decide;
     * otherwise the stored flag decides. This rule mirrors isDarkMode, so change both together.
     */
    open fun initTheme(){
        val system = PreferenceHelper.getDaySystem()
        if (system){
            //系统
             if ((resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                 PLog.e("打印是暗黑模式跟随系统")
                 // The null listener means completion of the skin load is not observed here.
                 SkinCompatManager.getInstance().loadSkin("night", null, 1)
                 ToastUtils.setStyle(ZwoBlackToastStyle())
            }else{
                 PLog.e("打印是普通模式跟随系统")

                 SkinCompatManager.getInstance().restoreDefaultTheme();
                 ToastUtils.setStyle(ZwoWhiteToastStyle())
            }
        }else{
            var models =PreferenceHelper.getDAYNIGHT()
            if (models){
               //暗黑
                SkinCompatManager.getInstance().loadSkin("night", null, 1)
                ToastUtils.setStyle(ZwoBlackToastStyle())
                PLog.e("打印是暗黑模式不跟随系统")
            }else{
              PLog.e("打印是普通模式不跟随系统")
                SkinCompatManager.getInstance().restoreDefaultTheme();
                ToastUtils.setStyle(ZwoWhiteToastStyle())
            }
        }

    }

    override fun onPause() {
        super.onPause()
        LogUtil.f("TAG", "onPause =============== $this")
    }

    override fun onStop() {
        super.onStop()
        LogUtil.f("TAG", "onStop =============== $this")
    }

    override fun onDestroy() {
        vmStore.clear()
        super.onDestroy()
        // Must remove the same reference object that onCreate added, otherwise the registry keeps
        // listing this finished screen.
        ActivityManager.instance.removeActivity(weakReference)
        LogUtil.f("TAG", "onDestroy =============== $this")
    }

    /**
     * Starts NewMainActivity only when the registry holds no instance of it, so repeated calls do
     * not stack duplicate main screens.
     */
    fun checkMainAc() {

        if (!ActivityManager.instance.containsAc(NewMainActivity::class.java)) {
            startActivity(Intent(this, NewMainActivity::class.java))
        }
    }


    /**
     * Last raw angle in degrees, from 0 to 359, or -1 when the reading was too flat to trust; it
     * starts at -1.
     */
    private var mOrientation = -1
    /**
     * Last snapped value reported to onOrientationChanged. It starts at 0, so an initial upright
     * reading produces no callback.
     */
    private var mLastOrientationFormat = 0

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * In portrait, leaves full screen and shows and colours both bars. In landscape, goes full
     * screen and hides both bars. Subclasses may override this; it runs from onCreate.
     */
    open fun setScreenState() {
        PLog.e("测试baseactivity" + ScreenUtils.isPortrait() + "\n" + this.isDarkMode())

        if (ScreenUtils.isPortrait()) {
            //竖屏状态
            BarUtils.setNavBarVisibility(this, true)
            BarUtils.setNavBarLightMode(this, !isDarkMode())
            //颜色
            BarUtils.setNavBarColor(
                this,
                resources.getColor(
                    if (isDarkMode()) {
                        // md_black is used in dark mode and white otherwise; the status bar below
                        // uses the opposite rule.
                        R.color.md_black
                    } else {
                        R.color.white
                    }
                )
            )
            ScreenUtils.setNonFullScreen(this)//非全屏
            BarUtils.setStatusBarVisibility(this, true)//状态栏
            BarUtils.setStatusBarColor(
                this,
                resources.getColor(
                    if (this.isDarkMode()) {
                        R.color.white
                    } else {
                        R.color.md_black
                    }
                )
            )
            BarUtils.transparentStatusBar(this)
            // Icon lightness is set last, to the opposite of dark mode, matching what onResume
            // applies.
            BarUtils.setStatusBarLightMode(this, this.isDarkMode().not())
        } else {
            ScreenUtils.setFullScreen(this)//全屏
            BarUtils.setNavBarVisibility(this, false)//隐藏虚拟按键栏和状态栏
            BarUtils.setNavBarLightMode(this, false)
            BarUtils.setStatusBarVisibility(this, false)
            // Only on API 26 and 27, and only for the two detected notch types, is the decor view
            // padded by the notch height on the notch side: top in portrait, left at rotation 90,
            // right at rotation 270. Other rotations get no padding.
            if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {

                if (NotchScreenTool.isNotch_OPPO(this) || NotchScreenTool.isNotch_VIVO(this)) {
                    val notchHeights = NotchScreenTool.getNotchHeight(this)
                    if (ScreenUtils.isPortrait()) {
                        window.decorView.setPadding(0, notchHeights, 0, 0)
                    } else if (ScreenUtils.isLandscape() && ScreenUtils.getScreenRotation(this) == 90) {
                        window.decorView.setPadding(notchHeights, 0, 0, 0)
                    } else if (ScreenUtils.isLandscape() && ScreenUtils.getScreenRotation(this) == 270) {
                        window.decorView.setPadding(0, 0, notchHeights, 0)
                    }
                }
            }
        }

    }


    /**
     * System UI visibility bit mask that lays content out behind the bars and hides both the
     * navigation and status bars, for a subclass to apply to a view.
     */
    val FULL_SCREEN_OPTION = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN)


    /**   * 传感器管理器   */
    private var sensorManager: SensorManager? = null


    /**
     * 注册横屏竖屏监听器
     */
    fun registerScreenOrientation() {
        // Registers the listener for the default accelerometer at normal delay, so readings keep
        // arriving until unregisterScreenOrientation is called.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager!!.registerListener(
            sensorEventListener, sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * 注销横屏竖屏监听器
     */
    fun unregisterScreenOrientation() {
        // Does nothing if registerScreenOrientation was never called, because the manager is still
        // null then.
        if (sensorManager != null) sensorManager!!.unregisterListener(sensorEventListener)
    }

    /**
     * 监听横竖屏
     */
    private val sensorEventListener = object : SensorEventListener {
        // Turns each accelerometer reading into a rotation angle, then reports only when the
        // snapped orientation changes.
        override fun onSensorChanged(event: SensorEvent) {
            val values = event.values
            var orientation = ORIENTATION_UNKNOWN
            // The components are negated before the angle is computed.
            val X = -values[_DATA_X]
            val Y = -values[_DATA_Y]
            val Z = -values[_DATA_Z]

            // Only the x and y parts form the in-plane magnitude; z is compared against it below.
            val magnitude = X * X + Y * Y
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                val oneEightyOverPi = 57.29577957855f
                val angle = atan2((-Y).toDouble(), X.toDouble()).toFloat() * oneEightyOverPi
                // Example: X = 0 and Y = -9.8 give atan2(9.8, 0) = 90 degrees, so 90 - 90 = 0. X =
                // -9.8 and Y = 0 give 180 degrees, so -90, which is normalised to 270.
                orientation = (90 - Math.round(angle)).toInt()
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360
                }
                while (orientation < 0) {
                    orientation += 360
                }
            }
            // The raw angle changes on almost every reading; the bands below fire the callback
            // only when the snapped value changes.
            if (orientation != mOrientation) {
                mOrientation = orientation
                // Bands: 0 to 29 or above 330 snap to 0, 61 to 119 to 90, 151 to 209 to 180, and
                // 241 to 299 to 270. Gap angles such as 45 or 330, and the unknown -1, keep the
                // previous snapped value, which gives hysteresis near the boundaries.
                if (mOrientation in 0..29 || mOrientation > 330) {
                    if (mLastOrientationFormat != 0) {
                        mLastOrientationFormat = 0
                        onOrientationChanged(0)
                    }
                } else if (mOrientation > 60 && mOrientation < 120) {
                    if (mLastOrientationFormat != 90) {
                        mLastOrientationFormat = 90
                        onOrientationChanged(90)
                    }
                } else if (mOrientation > 150 && mOrientation < 210) {
                    if (mLastOrientationFormat != 180) {
                        mLastOrientationFormat = 180
                        onOrientationChanged(180)
                    }
                } else if (mOrientation > 240 && mOrientation < 300) {
                    if (mLastOrientationFormat != 270) {
                        mLastOrientationFormat = 270
                        onOrientationChanged(270)
                    }
                }

            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    /**
     * 方向改变已执行的方法
     *
     * @param orientation ：0或90或180或270
     */
    open fun onOrientationChanged(orientation: Int) {
    }



    /**
     * Concatenates four strings, makes the second and fourth parts clickable, and installs a link
     * movement method so that taps reach the spans. Each range is the first occurrence of its part
     * found by indexOf in the full text.
     */
    fun initUserProtocol(view: TextView) {
        val text = getString(R.string.com_login_user_service_total_1)
        val text_1 = getString(R.string.com_login_user_service_total_2)
        val text_2 = getString(R.string.com_login_user_service_total1_3)
        val text_3 = getString(R.string.com_login_user_service_total_4)
        val totalText: CharSequence = text + text_1 + text_2 + text_3

        // Example: parts "A ", "Terms", " and ", "Privacy" give span ranges 2 to 7 and 12 to 19.
        val  end_separator=totalText.indexOf(text_1)
        val end_separator2=totalText.indexOf(text_3)


        val spanTotal = SpannableString(totalText)
        spanTotal.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //用户协议
                    weakClick.get()?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link colour is chosen again on every draw, so it follows isDarkMode at
                    // draw time; the underline is removed.
                    ds.color = AppApplication.getInstance().resources.getColor(
                        if (isDarkMode()) {
                            R.color.com_text_level_3_night
                        } else {
                            R.color.com_text_level_3
                        }
                    )
                    ds.isUnderlineText = false
                }
            },
            end_separator,end_separator + text_1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanTotal.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //隐私政策
                    weakClick2.get()?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = AppApplication.getInstance().resources.getColor(
                        if (isDarkMode()) {
                            R.color.com_text_level_3_night
                        } else {
                            R.color.com_text_level_3
                        }
                    )
                    ds.isUnderlineText = false
                }
            },
            end_separator2,end_separator2 + text_3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spanTotal
        // Without this movement method, ClickableSpan.onClick is never invoked.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Setting this to false stops onResume from changing the status bar icon lightness.
     */
    var autoBarColor: Boolean = true


    /**
     * Uses the stored language preference, or the default locale's language when that preference
     * is empty. It returns true only for exactly "zh", so a value like "zh_TW" gives false.
     */
    fun isChineseEvn(): Boolean {
        var langele = PreferenceHelper.getLANGE()
        langele = if (StringUtils.isEmpty(langele))
            Locale.getDefault().language
        else
            langele

        return langele == "zh"
    }


    /**
     * Created on first access in onCreate and reused afterwards, so the registry can remove the
     * exact object it added.
     */
    val weakReference: WeakReference<Activity> by lazy {
        WeakReference<Activity>(this)
    }


    //函数
    val call = {
        openWebPage(
            getString(R.string.com_setting_policy_1),
            if (isChineseEvn())
                UiUtils.formatWebUrl(
                    this,
                    "https://policies.vendor.example/zh/terms/app.html"
                )
            else
                UiUtils.formatWebUrl(this, "https://policies.vendor.example/terms/app.html")
        )

    }
    /**
     * The call field keeps its lambda strongly reachable for the activity's lifetime, so get()
     * returns it. The lambda opens the terms page and picks the Chinese address by isChineseEvn at
     * click time.
     */
    val weakClick: WeakReference<() -> Unit> = WeakReference(call)

    //函数
    val call2 = {
        openWebPage(
            getString(R.string.com_setting_policy_2),
            if (isChineseEvn())
                UiUtils.formatWebUrl(
                    this,
                    "https://policies.vendor.example/zh/privacy/app.html"
                )
            else
                UiUtils.formatWebUrl(this, "https://policies.vendor.example/privacy/app.html")
        )
    }
    /**
     * Same arrangement as weakClick, for the privacy page reached through call2.
     */
    val weakClick2: WeakReference<() -> Unit> = WeakReference(call2)


    /**
     * Passes the title and address under the extra keys "Title" and "URl"; the web activity must
     * read these exact, case-sensitive keys.
     */
    fun openWebPage(title: String, url: String) {
        val intent = Intent(this, ComTitleWebNativeActivity::class.java)

        intent.putExtra("Title", title)
        intent.putExtra("URl", url)

        startActivity(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
    }

    override fun getDelegate(): AppCompatDelegate {
        // Returns the skin library's delegate in place of the default; the skin switching in
        // initTheme is paired with it.
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    /**
     * Applies the same rule as initTheme. A null follow-system value counts as off, so the stored
     * flag decides in that case.
     */
    protected open fun isDarkMode(): Boolean {
        var isDarkMode =
            if (PreferenceHelper.getDaySystem() ?: false) ((resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) else
                PreferenceHelper.getDAYNIGHT()
        return isDarkMode
    }

    companion object {
        /**
         * These are the value indices for the three axes, and -1 marks an angle that could not be
         * computed.
         */
        private val _DATA_X = SensorManager.DATA_X
        private val _DATA_Y = SensorManager.DATA_Y
        private val _DATA_Z = SensorManager.DATA_Z
        private val ORIENTATION_UNKNOWN = -1
    }
}
