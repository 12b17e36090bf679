/*
 * Shows the registration-method screen and sends the user to the verification screen, with typeid
 * "1" for phone or "2" for email. The activity binds itself into its layout, which exposes isZh
 * and the two goto methods to the layout's expressions. onCreate registers with the default
 * EventBus and onDestroy unregisters, so while the screen exists a MyEventMessage of type 202
 * closes it. Close and create-account taps also just finish it.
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
import com.ixvivio.community.databinding.ActivityRegisterstyleBinding
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.seestar.arch.BaseActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterStyleActivity : BaseActivity() {
    private lateinit var binding: ActivityRegisterstyleBinding
    private var userpro: String? = null
    private val rxLife: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)


    /**
     * Computed once on first read, so the value is true only if the locale language was exactly
     * "zh" at that moment.
     */
    val isZh: ObservableBoolean by lazy {
        val equals = "zh".equals(resources.configuration.locale.language)
        ObservableBoolean(equals)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterstyleBinding.inflate(layoutInflater)
        val root: View = binding.root
        binding.ac = this
        setContentView(root)
        // The check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    private fun initView() {
        binding.btnClose.setOnClickListener {
            finish()
        }
        val tvtvOne = binding.tvtvOne
        binding.btnSetting.setOnClickListener { view ->
            startActivity(Intent(this, SettingActivity::class.java))
        }

        binding.createAccount.setOnClickListener(object : OnSingleClickListener() {

            override fun onClicked(v: View) {
                finish()
            }
        })
    }

    fun gotoPhoneReg() {
        val intent = Intent(this, PhoneVerVodeActivity::class.java)
        // Both flows open the same activity, so this string extra is the only thing that tells
        // them apart.
        intent.putExtra("typeid", "1")
        startActivity(intent)
    }

    fun gotoEmailReg() {
        val intent = Intent(this, PhoneVerVodeActivity::class.java)
        intent.putExtra("typeid", "2")
        startActivity(intent)
    }

    override fun onDestroy() {
        // This pairs with the registration in onCreate, so the bus stops holding this finished
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun setScreenState() {
        // Auto bar colouring is turned off before the base setup, and light mode is set after it,
        // so the base call cannot override either.
        autoBarColor = false
        super.setScreenState()
        BarUtils.setStatusBarLightMode(this, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        // A message of this type from any sender closes the screen, delivered on the main thread.
        if (event.eventType == 202) {
            finish()
        }
    }
}
