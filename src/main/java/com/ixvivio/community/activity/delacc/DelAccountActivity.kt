/*
 * Hosts the account deletion flow, whose screens live in a navigation graph under
 * nav_host_fragment. A DelAccountVm is created through a factory that receives this activity and
 * its lifecycle provider. The toolbar's navigation icon steps back through the graph and closes
 * the activity only once the graph has nothing left to pop.
 */
package com.ixvivio.community.activity.delacc

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityDelAccountBinding
import com.ixvivio.community.vm.DelAccountVm
import com.ixvivio.seestar.arch.BaseActivity

class DelAccountActivity : BaseActivity() {
    //  viewmodel
    lateinit var  vm :DelAccountVm
    //    绑定管理
    private val rxLife by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val binding : ActivityDelAccountBinding by lazy {
        ActivityDelAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when this activity's ViewModelStore has no DelAccountVm yet. Later
        // lookups return the stored instance.
        vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {

                if (modelClass.isAssignableFrom(DelAccountVm::class.java)) {
                    return DelAccountVm(this@DelAccountActivity, rxLife) as T
                }
                // Any class other than DelAccountVm is rejected with an exception.
                throw  IllegalArgumentException(" unKnown ViewModel class ")
            }

        })[DelAccountVm::class.java]
        setContentView(binding.root)

        // Go back inside the navigation graph first; close the activity when nothing is left
        binding.toolBar.setNavigationOnClickListener {
            // The lookup depends on setContentView above having already placed nav_host_fragment
            // in the view tree. Clicks can only arrive after onCreate, so that holds.
            val controller = findNavController(R.id.nav_host_fragment)
            // popBackStack returns false when there is no earlier destination, for example on the
            // graph's start screen. That case closes the whole activity.
            if(!controller.popBackStack()){
                finish()
            }
        }
    }

}
