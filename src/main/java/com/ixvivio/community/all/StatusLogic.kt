/*
 * Keeps app-wide login state and counters as LiveData on a singleton, so screens can observe them.
 * loginType and the two settings values read stored preferences lazily, on first access, and not
 * when the object is created. Every other value starts at a fixed default of false, an empty
 * string or 0. The two functions open the login screen, or finish every tracked activity and
 * reopen the main screen.
 */
package com.ixvivio.community.all

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.hjq.toast.ToastUtils
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.R
import com.ixvivio.community.activity.LoginV3Activity
import com.ixvivio.community.activity.NewMainActivity
import com.ixvivio.community.arch.MyMutableLiveData
import com.ixvivio.community.model.repository.preference.PreferenceHelper

/**
 * 全局记录各种登录状态
 */
object StatusLogic {
    /**
     * 登录状态
     */
    val loginStatus: MyMutableLiveData<Boolean> =
            MyMutableLiveData(false)

    /**
     * 1代表手机注册登录 2代表邮箱注册登录
     */
    val loginType by lazy { MyMutableLiveData(PreferenceHelper.getLoginType())}
    val modeType by lazy { MyMutableLiveData(1) }
    val userName = MyMutableLiveData("")

    val userNickName= MyMutableLiveData("")
    /**
     * 未读消息
     */
    val unreadNotifications = MyMutableLiveData(0)

    /**
     * 设备总数
     */
    val userDeviceTotal = MyMutableLiveData(0)
    val usedDeviceCount = MyMutableLiveData(0)

    /**
     * 未处理 反馈
     */
    val dialogUnReadCount = MyMutableLiveData(0)

    /**
     * 未读反馈
     */
    val feedBackNum = MyMutableLiveData(0)

    //给我点亮的数量
    val related = MyMutableLiveData(0)
    val liked = MyMutableLiveData(0)
    val replied = MyMutableLiveData(0)
    val followed = MyMutableLiveData(0)


    val likedCount = MyMutableLiveData(0)
    val followCount = MyMutableLiveData(0)
    val fansCount = MyMutableLiveData(0)
    val sysMsgNum = MyMutableLiveData(0)
    /**
     * The stored value becomes the starting value at first access; after that it changes only
     * through this LiveData.
     */
    val settingPerson by lazy { MyMutableLiveData(PreferenceHelper.getPersonInfo("SettingPerson1.3")) }
    val settingTranslantion by lazy {  MyMutableLiveData(PreferenceHelper.getPersonInfo("SettingTranslantion1.3")) }

    val spotWantNum  = MyMutableLiveData(0 )
    val spotHadGo = MyMutableLiveData(0)

    /**
     * 登录类型
     */
    const val LOGIN_TYPE_PHONE = 1

    /**
     * These constants match the 1 and 2 codes that loginType holds.
     */
    const val LOGIN_TYPE_EMAIL= 2

    /**
     * When redirect is true, ActivityUtils starts the activity, and the passed context is used
     * only to build the Intent.
     */
    fun gotoLoginAc(context: Context, redirect: Boolean = false) {
        if (redirect) {
            ActivityUtils.startActivity(Intent(context, LoginV3Activity::class.java))
        } else {
            context.startActivity(Intent(context, LoginV3Activity::class.java))
        }
    }


    /**
     * The order matters: all tracked activities are finished first, so the main screen started
     * afterwards is not closed by that call.
     */
    fun restartAc(context:Context) {
        ToastUtils.show(R.string.com_login_tip_plz_input_email_login)
        ActivityManager.instance.finishAllActivity()
        // ActivityUtils starts the activity, so the passed context only builds the Intent, even if
        // its activity was just finished.
        ActivityUtils.startActivity(Intent(context, NewMainActivity::class.java))
    }
}
