/*
 * Shows a login-choice screen whose buttons open settings, registration, phone login or email
 * login, or close it. The layout binding is given the activity itself, so its public isZh,
 * gotoPhoneLogin and gotoEmailLogin are reachable from the layout. The activity subscribes to the
 * default EventBus in onCreate and unsubscribes in onDestroy. While subscribed, a message of type
 * 202 closes the screen.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.BarUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.databinding.ActivityLoginstyleBinding
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.seestar.arch.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginStyleActivity  : BaseActivity() {
    private lateinit var binding: ActivityLoginstyleBinding
    private val TAG = LoginStyleActivity::class.java.simpleName
    private var userpro:String? = null
    private val rxLife: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * True only when the locale's language code is exactly "zh". Being lazy, it reads resources on
     * first access rather than during construction.
     */
    private val isZhLazy = lazy {
        ObservableBoolean("zh".equals(resources.configuration.locale.language))
    }


    val isZh: ObservableBoolean
        get() = isZhLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginstyleBinding.inflate(layoutInflater)
        val rootView: View = binding.getRoot()
        // EventBus rejects a second register of the same subscriber, so registration is skipped
        // when already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setContentView(rootView)
        // Passes the activity to the layout as its ac variable. This must come after inflation.
        binding.setAc(this)
        initView()
    }

    private fun initView() {
        binding.btnSetting.setOnClickListener{
            startActivity(Intent(this, SettingActivity::class.java))
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        val tvtvOne = binding.tvtvOne

        binding.createAccount.setOnClickListener(object : OnSingleClickListener(){
            override fun onClicked(view: View?) {
                startActivity(Intent(this@LoginStyleActivity, RegisterStyleActivity::class.java))
            }
        })
    }

    fun gotoPhoneLogin(){
        var intent = Intent(this, PhoneVerVodeActivity::class.java)
        // The value is a String, so the receiver must read it with getStringExtra.
        intent.putExtra("typeid", "1")
        startActivity(intent)
    }

    fun gotoEmailLogin(){
        startActivity(Intent(this, EmailLoginActivity::class.java))
    }

    /**
     * Bar colour handling is turned off before the base setup runs. Light mode is then cleared
     * afterwards, so the status bar keeps light-coloured icons.
     */
    override fun setScreenState() {
        autoBarColor = false
        super.setScreenState()
        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun onDestroy() {
        // Unsubscribes before the base teardown so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * MAIN delivery makes finish run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        if(event.eventType == 202){
            finish()
        }
    }

}
