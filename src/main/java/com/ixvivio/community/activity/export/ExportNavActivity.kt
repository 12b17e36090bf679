/*
 * Hosts a navigation-graph flow whose screens can share one ExportInfoVM. A ViewModelProvider with
 * a custom factory creates the ViewModel once for this activity's scope and passes it the activity
 * and its lifecycle provider. The ViewModel is bound to the layout before the content view is set.
 * The toolbar's back arrow pops the nav host's back stack and closes the activity only when
 * nothing is left to pop.
 */
package com.ixvivio.community.activity.export

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityExportNavBinding
import com.ixvivio.community.vm.ExportInfoVM
import com.ixvivio.seestar.arch.BaseActivity

/**
 * 手动创建 ViewModel 不能保证其唯一,可使用ViewModelProvider.Factory, by 到Activity,那么在此Activity范围唯一
 * */
class ExportNavActivity : BaseActivity() {
    lateinit var vm: ExportInfoVM
    /**
     * Built lazily, so the provider is first created inside the factory when the ViewModel is
     * made.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding: ActivityExportNavBinding by lazy {
        ActivityExportNavBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider calls this factory only when no ExportInfoVM is stored for this
        // activity yet, and later get calls return the stored instance.
        vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(ExportInfoVM::class.java)) {
                    return ExportInfoVM(this@ExportNavActivity, rxLife) as T
                }
                // Any other requested class is rejected because this factory can only build
                // ExportInfoVM.
                throw IllegalArgumentException(" unKnown ViewModel class ")
            }
        }).get(ExportInfoVM::class.java)

        binding.vm = vm
        setContentView(binding.root)

        binding.toolBar.setNavigationOnClickListener {
            // popBackStack returns false when the nav controller has no entry left to pop, so the
            // activity finishes instead.
            if (!findNavController(R.id.nav_host_fragment).popBackStack()) {
                finish()
            }
        }
    }

}
