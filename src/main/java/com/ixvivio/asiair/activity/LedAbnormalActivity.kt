/*
 * Shows a help screen that explains the device's LED patterns. It has a RecyclerView of three
 * expandable LED groups (PWR, WIFI, SYS), each holding state entries, plus overlay images that
 * imitate the lit LEDs. A group value on ASIService.ledGroupDescribe makes the activity rebuild
 * the tree, expand that group and its first state, and post that state to ASIService.ledDescribe.
 * The observer of ledDescribe then calls refreshIndicator, which maps the group name and state
 * code to on, off or blinking overlays and a description text. changeLedState cancels any pending
 * blink for an image before applying a new state, so a delayed blink never overrides a later
 * choice.
 */
package com.ixvivio.asiair.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.LEDBean
import com.ixvivio.asiair.entity.LEDShowBean
import com.ixvivio.asiair.entity.LEDShowNoneBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.adapter.LEDAdapter

class LedAbnormalActivity : BaseActivity() {

    /**
     * changeLedState compares its argument against these three values, so they must stay distinct.
     */
    private var LED_STATE_OFF:Int = 0
    val LED_STATE_ON:Int = 1
    val LED_STATE_SHAKE:Int = 2

    private val backBtn by lazy { findViewById<ImageButton>(R.id.back_btn)}
    private val tvDescribe by lazy { findViewById<TextView>(R.id.tv_describe) }
    private val ledRecycle by lazy { findViewById<RecyclerView>(R.id.led_recycle) }
    private val ivCoverPwr by lazy { findViewById<ImageView>(R.id.iv_cover_pwr) }
    private val ivCoverSys by lazy { findViewById<ImageView>(R.id.iv_cover_sys) }
    private val ivCoverWifi by lazy { findViewById<ImageView>(R.id.iv_cover_wifi) }
    private val ivCoverReset by lazy { findViewById<ImageView>(R.id.iv_cover_reset) }
    private var ledAdapter:LEDAdapter?=null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so blink
     * runnables run on that thread.
     */
    private val blinkHandler = Handler()
    /**
     * Maps each overlay image to its delayed blink runnable, so a later state change for the same
     * image can cancel it before it fires.
     */
    private val pendingBlinks = HashMap<ImageView, Runnable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_led_abnormal)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        backBtn.setOnClickListener {
            finish()
        }
        ledAdapter = LEDAdapter()
        ledRecycle.layoutManager = LinearLayoutManager(this)
        ledRecycle.adapter = ledAdapter
        val initDate = getInitDate()
        ledAdapter?.setList(initDate)
        // Seeds the selection with the first group, PWR. LiveData delivers the latest value to an
        // observer once it becomes active, so the group observer registered below still receives
        // it.
        ASIService.ledGroupDescribe.postValue(initDate[0] as LEDBean)
        ASIService.ledDescribe.observe(this) {
            // A null value is ignored, which leaves the overlays and the text as they were.
            if(it==null)return@observe
            refreshIndicator(it)
        }
        ASIService.ledGroupDescribe.observe(this){
            if(it==null)return@observe
            // A fresh tree is built on every selection, so expansion flags from an earlier
            // selection never carry over.
            val initDate = getInitDate()
            for (bean in initDate) {
                // The cast holds because getInitDate puts only LEDBean nodes at the top level.
                bean as LEDBean
                if (bean.name == it.name) {
                    bean.isExpanded = true
                    bean.childNode?.forEachIndexed { index, ledShowBean ->
                        ledShowBean as LEDShowBean
                        // Only the first child is expanded and posted. For example, selecting WIFI
                        // posts WIFI state 1, which lights PWR and WIFI.
                        ledShowBean.isExpanded = index == 0
                        if (index == 0)ASIService.ledDescribe.postValue(ledShowBean)
                    }
                }else{
                    bean.isExpanded = false
                    bean.childNode?.forEach {
                        it as LEDShowBean
                        it.isExpanded = false
                    }
                }
            }
            ledAdapter?.setList(initDate)
        }
    }

    /**
     * Child order sets both the display order and the default state that the group observer posts
     * (index 0): PWR 1, WIFI 1 and SYS 5. Each state carries one placeholder child from
     * getNoneList.
     */
    private fun getInitDate():List<BaseNode>{
        val temp = ArrayList<BaseNode>()
        //pwr
        val pwrStates = ArrayList<BaseNode>()
        pwrStates.add(LEDShowBean("PWR",1,getNoneList()))
        pwrStates.add(LEDShowBean("PWR",2,getNoneList()))
        temp.add(LEDBean("PWR",pwrStates))

        //wifi
        val wifiStates = ArrayList<BaseNode>()
        wifiStates.add(LEDShowBean("WIFI",1,getNoneList()))
        wifiStates.add(LEDShowBean("WIFI",4,getNoneList()))
        wifiStates.add(LEDShowBean("WIFI",2,getNoneList()))
        wifiStates.add(LEDShowBean("WIFI",3,getNoneList()))
        temp.add(LEDBean("WIFI",wifiStates))

        //sys
        val sysStates = ArrayList<BaseNode>()
        sysStates.add(LEDShowBean("SYS",5,getNoneList()))
        sysStates.add(LEDShowBean("SYS",2,getNoneList()))
        sysStates.add(LEDShowBean("SYS",1,getNoneList()))
        temp.add(LEDBean("SYS",sysStates))
        return temp
    }

    /**
     * Returns a new list on each call, so no placeholder node is shared between two parents.
     */
    private fun getNoneList(): List<BaseNode>{
        val temp = ArrayList<BaseNode>()
        temp.add(LEDShowNoneBean())
        return temp
    }

    /**
     * Each handled case sets all four overlays, so nothing from the previous state is left
     * showing. An unhandled typeName or stateCode changes nothing. For example, SYS with code 5
     * gives PWR on, SYS blinking, and WIFI and reset off.
     */
    private fun refreshIndicator(ledDescribe: LEDShowBean){
        when(ledDescribe.typeName){
            "PWR"->{
                when(ledDescribe.stateCode){
                    1->{
                        changeLedState(ivCoverPwr,LED_STATE_ON)
                        changeLedState(ivCoverSys,LED_STATE_OFF)
                        changeLedState(ivCoverWifi,LED_STATE_OFF)
                        changeLedState(ivCoverReset,LED_STATE_OFF)
                        tvDescribe.text = getString(R.string.network_connect_help_pwr_on_content)
                    }
                    2->{
                        changeLedState(ivCoverPwr,LED_STATE_OFF)
                        changeLedState(ivCoverSys,LED_STATE_OFF)
                        changeLedState(ivCoverWifi,LED_STATE_OFF)
                        changeLedState(ivCoverReset,LED_STATE_OFF)
                        tvDescribe.text = getString(R.string.network_connect_help_pwr_off_content)
                    }
                }
            }
            "SYS"->{
                when(ledDescribe.stateCode){
                    1->{
                        changeLedState(ivCoverPwr,LED_STATE_ON)
                        changeLedState(ivCoverSys,LED_STATE_ON)
                        changeLedState(ivCoverWifi,LED_STATE_OFF)
                        changeLedState(ivCoverReset,LED_STATE_OFF)
                        tvDescribe.text = getString(R.string.network_connect_help_sys_on_content)
                    }
                    2->{
                        changeLedState(ivCoverPwr,LED_STATE_ON)
                        changeLedState(ivCoverSys,LED_STATE_OFF)
                        changeLedState(ivCoverWifi,LED_STATE_OFF)
                        changeLedState(ivCoverReset,LED_STATE_OFF)
                        tvDescribe.text = getString(R.string.network_connect_help_sys_off_content)
                    }
                    5->{
                        changeLedState(ivCoverPwr,LED_STATE_ON)
                        changeLedState(ivCoverSys,LED_STATE_SHAKE)
                        changeLedState(ivCoverWifi,LED_STATE_OFF)
                        changeLedState(ivCoverReset,LED_STATE_OFF)
                        tvDescribe.text = getString(R.string.network_connect_help_sys_irregular_blinking_content)
                    }
                }
            }
            "WIFI"->{
                when(ledDescribe.stateCode){
                    1->{
                        changeLedState(ivCoverPwr,LED_STATE_ON)
                        changeLedState(ivCoverSys,LED_STATE_OFF)
                        changeLedState(ivCoverWifi,LED_STATE_ON)
                        changeLedState(ivCoverReset,LED_STATE_OFF)
                        tvDescribe.text = getString(R.string.network_connect_help_wifi_on_content)
                    }
                    2->{
                        changeLedState(ivCoverPwr,LED_STATE_ON)
                        changeLedState(ivCoverSys,LED_STATE_OFF)
                        changeLedState(ivCoverWifi,LED_STATE_OFF)
                        changeLedState(ivCoverReset,LED_STATE_OFF)
                        tvDescribe.text = getString(R.string.network_connect_help_wifi_off_content)
                    }
                    // This WIFI case is the only one that lights the reset overlay.
                    3->{
                        changeLedState(ivCoverPwr,LED_STATE_ON)
                        changeLedState(ivCoverSys,LED_STATE_OFF)
                        changeLedState(ivCoverWifi,LED_STATE_SHAKE)
                        changeLedState(ivCoverReset,LED_STATE_ON)
                        tvDescribe.text = getString(R.string.network_connect_help_wifi_reset_content)
                    }
                    4->{
                        changeLedState(ivCoverPwr,LED_STATE_ON)
                        changeLedState(ivCoverSys,LED_STATE_OFF)
                        changeLedState(ivCoverWifi,LED_STATE_SHAKE)
                        changeLedState(ivCoverReset,LED_STATE_OFF)
                        tvDescribe.text = getString(R.string.network_connect_help_wifi_blinking_content)
                    }
                }
            }
        }

    }

    /**
     * Public read access to the private OFF value.
     */
    fun getLED_STATE_OFF():Int{
        return LED_STATE_OFF
    }

    /**
     * Cancelling first matters because a blink posted 500 ms earlier would otherwise make the
     * image visible again after it had been set to off or on. removeCallbacks only stops a
     * runnable that has not run yet. An animation that is already running is cleared by assigning
     * a null animation in the OFF and ON branches.
     */
    private fun changeLedState(imageView:ImageView,state:Int){
        pendingBlinks.remove(imageView)?.let { blinkHandler.removeCallbacks(it) }
        when {
            state==LED_STATE_OFF->{
                imageView.visibility = View.GONE
                // Removing the animation stops a blink that had already started.
                imageView.animation = null
            }
            state==LED_STATE_ON->{
                imageView.visibility = View.VISIBLE
                imageView.animation = null
            }
            state==LED_STATE_SHAKE->{
                // The image stays hidden for 500 ms, then the runnable shows it and fades alpha
                // from 1 to 0 over 250 ms. REVERSE mode and infinite repeats give one full
                // fade-out and fade-in every 500 ms until the state changes.
                imageView.visibility = View.GONE
                val blink = Runnable {
                    imageView.visibility = View.VISIBLE
                    val alphaAnimation = AlphaAnimation(1f, 0f)
                    alphaAnimation.duration = 250
                    alphaAnimation.interpolator = LinearInterpolator()
                    alphaAnimation.repeatCount = Animation.INFINITE
                    alphaAnimation.repeatMode = Animation.REVERSE
                    imageView.animation =alphaAnimation
                    alphaAnimation.start()
                }
                // Recorded before posting, so any later changeLedState call for this image can
                // find and cancel the runnable.
                pendingBlinks[imageView] = blink
                blinkHandler.postDelayed(blink,500)
            }
        }
    }
}
