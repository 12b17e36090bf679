/*
 * Shows the current user's information and refreshes it from the server. The layout is first bound
 * to any cached user_2 value. initData then asks ExportInfoVM to run a user-info request for the
 * stored user id. On a result, it stores the first returned item as the application user and
 * rebinds the layout to it. The subscribe button opens ExportNavActivity.
 */
package com.ixvivio.community.activity.export

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.AppApplication
import com.ixvivio.community.databinding.ActivityViewExportShowBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.ExportInfoVM
import com.ixvivio.seestar.arch.BaseActivity

/**
 * 导出信息展示页
 */
class ViewExportShowActivity : BaseActivity() {
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding by lazy {
        ActivityViewExportShowBinding.inflate(layoutInflater)
    }

    /**
     * Constructed directly rather than through ViewModelProvider, so every activity instance,
     * including one recreated after rotation, gets its own ExportInfoVM.
     */
    val vm by lazy {
        ExportInfoVM(this, rxLife)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppApplication.getInstance().user_2?.let {
            binding.data = it
        }
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        vm.setData(
            ApiClient.getInstance().jsonApiService.getUserInfo(
                PreferenceHelper.getUserId(),
                "liked,dialog,wechat,facebook,dialogRead"
            ),
            {
                // A null body or an empty list both give null here, and the callback then returns
                // without touching the binding or the application user.
                var userType = it.body()?.firstOrNull()
                userType ?: return@setData
                AppApplication.getInstance().setUser(userType)
                binding.data = userType
                // Pushes the new data into the views at once instead of waiting for the next
                // frame.
                binding.executePendingBindings()
            },
            onComplete = {}
        )

    }

    private fun initView() {
        binding.tvAppVersion.text = "2.1"
        binding.toolBar.setNavigationOnClickListener { finish() }

        binding.tvSub.setOnClickListener {
            startActivity(Intent(this, ExportNavActivity::class.java))
        }
    }

}
