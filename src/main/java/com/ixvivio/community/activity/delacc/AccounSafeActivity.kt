/*
 * Shows the account screen: it builds an AccounSafeViewMode through a custom factory that passes
 * in this activity and its lifecycle provider, then binds it into the inflated layout. The
 * toolbar's navigation icon closes the screen. On every resume it writes the view model's current
 * user back into the same property.
 */
package com.ixvivio.community.activity.delacc

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.community.databinding.ActivityAccounSafeBinding
import com.ixvivio.community.vm.AccounSafeViewMode
import com.ixvivio.seestar.arch.BaseActivity

class AccounSafeActivity : BaseActivity() {
//  viewmodel
    lateinit var  vm :AccounSafeViewMode
//    绑定管理
    private val rxLife by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val binding:ActivityAccounSafeBinding by lazy  {ActivityAccounSafeBinding.inflate(layoutInflater)}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
//        绑定管理
        vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {

                // The factory builds only AccounSafeViewMode and throws for any other class, so a
                // wrong lookup fails at once.
                if (modelClass.isAssignableFrom(AccounSafeViewMode::class.java)) {
                    return AccounSafeViewMode(this@AccounSafeActivity, rxLife) as T
                }
                throw  IllegalArgumentException(" unKnown ViewModel class ")
            }

        })[AccounSafeViewMode::class.java]
        // vm is lateinit, so it has to be assigned above before the layout bindings read it.
        binding.vm = vm
        setContentView(binding.root)
        binding.toolBar.setNavigationOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Re-assign the current user so the view model refreshes it
        val user = vm.user
        // Reading and writing back the same value can only have an effect through the property's
        // setter.
        vm.user = user

    }
}
