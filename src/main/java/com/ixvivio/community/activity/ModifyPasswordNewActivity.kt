/*
 * Hosts the newer password-change screen, whose behaviour lives in ModifyPasswordNewVM and is
 * reached through data binding. onCreate gets the VM from a ViewModelProvider whose factory passes
 * in this activity and its lifecycle provider. It then assigns the VM to the binding and only
 * after that sets the content view. Apart from this, the activity only handles the toolbar's back
 * navigation.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.databinding.ActivityModifyPasswordNewBinding
import com.ixvivio.community.vm.ModifyPasswordNewVM
import com.ixvivio.seestar.arch.BaseActivity

class ModifyPasswordNewActivity : BaseActivity() {
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    lateinit var vm: ModifyPasswordNewVM
    /**
     * Lazy, so the layout is inflated the first time binding is used in onCreate.
     */
    val binding: ActivityModifyPasswordNewBinding by lazy {
        ActivityModifyPasswordNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory's create runs only when the provider has no stored instance in vmStore, which
        // lives only as long as this activity instance.
        // Asking it for any class other than ModifyPasswordNewVM throws IllegalArgumentException.
        vm = ViewModelProvider(vmStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(ModifyPasswordNewVM::class.java)) {
                    return ModifyPasswordNewVM(
                        this@ModifyPasswordNewActivity, rxLife
                    ) as T
                }

                throw IllegalArgumentException(" unKnown ViewModel class ")
            }

        }).get(ModifyPasswordNewVM::class.java)
        // The VM is assigned before setContentView, so layout expressions have it when the view is
        // shown.
        binding.vm = vm
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
    }
}
