/*
 * Shows a switch and a list for choosing a language for the current user, and saves the choice
 * through TranlantionVm. The view model is built by a custom factory that passes it this activity
 * and an rx lifecycle provider, and its adapter and select state drive the list. The starting
 * switch state comes from the stored user language, and a pull-to-refresh load fills the list.
 * Save sends the selected value and closes the screen through the view model's first callback.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.AppApplication
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityTranlantionBinding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.TranlantionVm
import com.ixvivio.seestar.arch.BaseActivity

class TranlantionActivity : BaseActivity() {

    val binding:ActivityTranlantionBinding by lazy { ActivityTranlantionBinding.inflate(layoutInflater) }
    val rxLife: LifecycleProvider<Lifecycle.Event>  by lazy { AndroidLifecycle.createLifecycleProvider(this)  }
    /**
     * The custom factory is needed because TranlantionVm takes constructor arguments; any other
     * requested class throws IllegalArgumentException.
     */
    val vm:TranlantionVm by lazy{
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(TranlantionVm::class.java)) return TranlantionVm(this@TranlantionActivity,rxLife) as T
                throw  IllegalArgumentException(" unKnown ViewModel class "  )
            }
        }).get(TranlantionVm::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rec.adapter=vm.adapter
        binding.vm=vm
        binding.vmdata=vm

        binding.executePendingBindings()
        // A pending settingTranslantion flag is cleared both in preferences and in the live value,
        // so it is handled only once.
        if( StatusLogic.settingTranslantion.value==true){
            PreferenceHelper.setPersonInfo("SettingTranslantion1.3",false)
            StatusLogic.settingTranslantion.postValue(false)
        }
        // The switch starts checked only when user_2 has a non-empty language; a null user or
        // language counts as empty. For example, "en" checks it, selects "en" and shows the list,
        // while null gives "", unchecked and an invisible list.
        binding.switchMsMe.isChecked= !(AppApplication.getInstance().user_2?.language?:"").isNullOrEmpty()
        vm.select.selectValue.set(if(binding.switchMsMe.isChecked) (AppApplication.getInstance().user_2?.language?:"") else "" )
        binding.rec.visibility= if(binding.switchMsMe.isChecked) View.VISIBLE else View.INVISIBLE
        binding.switchMsMe.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rec.visibility= View.VISIBLE
                // The values -1 and -2 mark the switched-on and switched-off states; turning the
                // switch off also clears the selected value, so save sends "".
                vm.select.select.set(-1)

            }else {
                binding.rec.visibility= View.GONE
                vm.select.select.set(-2)
                vm.select.selectValue.set("" )
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener { vm.firstLoading(false) }
        binding.swipeRefreshLayout.setEnableLoadMore(false)
        // autoRefresh fires the refresh listener above, which makes the first call to
        // firstLoading.
        binding.swipeRefreshLayout.autoRefresh()
        binding.btnSave.setOnClickListener {
            vm.saveDate(vm.select.selectValue.get()?:""
                ,{
                    finish()
                },{

                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
