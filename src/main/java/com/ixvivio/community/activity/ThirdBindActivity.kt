/*
 * Runs the third-party binding screen on a LoginV3Vm that another screen placed in ItemShare,
 * binding it and this activity to the layout. The area-code bubble popup and the mode toggle both
 * act on that shared view model, and they do nothing when none was found.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityThirdBindBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.pop.CustomBubbleAttachPopup
import com.ixvivio.community.vm.LoginV3Vm
import com.ixvivio.seestar.arch.BaseActivity

class ThirdBindActivity:BaseActivity(){
    val binding by lazy {
        ActivityThirdBindBinding.inflate(layoutInflater)
    }

    val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    var vm:LoginV3Vm?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ItemShare.loginV3Vm?.get()?.let {
            binding.vm=it
            binding.ac=this
            vm=it
        }


    }

    fun popBeforeNumber(view: View) {
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗对象，推荐设置这个
            .atView(view)
            .isDarkTheme(true)
            .hasShadowBg(false) // 去掉半透明背景
            .asCustom(
                CustomBubbleAttachPopup(this)
                    .apply {
                        // Stores the first three characters of the chosen number as langueCode, so
                        // the chosen text must have at least three characters.
                        this.callBack = { number ->
                            vm?.langueCode?.set(number.substring(0, 3))
                            this.dismiss()
                        }
                    }
            )
            .show()
    }

    fun changeMode() {
        vm?.run {
            // Flips the boolean mode, and views bound to it update.
            mode.set(!mode.get())
        }
    }
}
