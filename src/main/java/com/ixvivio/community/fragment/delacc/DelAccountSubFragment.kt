/*
 * Final step of account deletion, sharing the activity-scoped DelAccountVm with the input step.
 * The layout shows the agreement text from the view model and requires its checkbox before
 * gotoNext submits through vm.sub. When sub runs its callback, the stored token, user id, cached
 * user and session token are cleared, and a loading popup is shown. Half a second later the
 * activity stack is rebuilt around a fresh NewMainActivity.
 */
package com.ixvivio.community.fragment.delacc

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.hjq.toast.ToastUtils
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.NewMainActivity
import com.ixvivio.community.databinding.FragmentDelAccountSubBinding
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.NavAction
import com.ixvivio.community.vm.DelAccountVm

class DelAccountSubFragment : BaseLazyLoadFragment(), NavAction {

    lateinit var binding: FragmentDelAccountSubBinding
    val vm: DelAccountVm by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDelAccountSubBinding.inflate(inflater, container, false)
        binding.vm = vm
        binding.action = this
        // LinkMovementMethod is what lets any clickable spans in the returned text respond to
        // taps.
        binding.btnUserProtocol.text = vm.spannableStringBuilder
        binding.btnUserProtocol.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }


    companion object {
        @JvmStatic
        fun newInstance(): DelAccountSubFragment {
            val fragment = DelAccountSubFragment()
            return fragment
        }
    }

    override fun gotoNext() {
        // Nothing is submitted until the box bound to userProtocolCheck is ticked; otherwise a
        // toast explains and the method returns.
        if (!vm.userProtocolCheck.get()) {
            ToastUtils.show(R.string.com_register_tip_del_user_agreement)
            return
        }
        // Everything below runs only if sub invokes this callback.
        vm.sub {
            PreferenceHelper.setToken("")
            PreferenceHelper.setUserId("")
            AppApplication.getInstance().setUser(null)
            ApiConfig.sessionToken = ""
            // Back press cannot dismiss this loading popup, so it covers the 500 ms delay.
            XPopuptwo.Builder(requireContext())
                    .isViewMode(true)
                    .dismissOnBackPressed(false)
                    .autoDismiss(true)
                    .isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                    .isDarkTheme(UiUtils.isDarkMode(requireContext()))
                    .asLoading()
                    .show()
            // Clears the session again, then closes all activities but the host and starts
            // NewMainActivity. Last, it closes all but NewMainActivity, so the new main screen is
            // left alone.
            val hostClass = requireActivity().javaClass
            val appContext = requireContext().applicationContext
            binding.root.postDelayed({
                PreferenceHelper.setToken("")
                PreferenceHelper.setUserId("")
                AppApplication.getInstance().setUser(null)
                ApiConfig.sessionToken = ""
                ActivityManager.instance.finishActivityWithout(hostClass)
                // Started from the application context, as the fragment may have been detached
                // during the delay.
                appContext.startActivity(Intent(appContext, NewMainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                ActivityManager.instance.finishActivityWithout(NewMainActivity::class.java)
            }, 500)
        }
    }

    override fun gotoBack() {
    }


}
