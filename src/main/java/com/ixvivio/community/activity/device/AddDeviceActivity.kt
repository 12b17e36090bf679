/*
 * Runs the add-device screen, which has three lists. topRec uses a flexbox layout for the top
 * list, bottomRec1 uses a flexbox for the first bottom list, and bottomRec2 is linear for search
 * results. All three adapters belong to AddDeviceVm. The view model is built lazily with a
 * callback that scrolls the top list to its last entry whenever something is added. onCreate binds
 * it, wires the lists and loads the first bottom data. The system back key and the toolbar both go
 * through a confirmation dialog instead of closing straight away.
 */
package com.ixvivio.community.activity.device

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityAddDeviceBinding
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.device.AddDeviceVm
import com.ixvivio.seestar.arch.BaseActivity

class AddDeviceActivity : BaseActivity() {
    //    绑定管理
    private val rxLife by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val binding : ActivityAddDeviceBinding by lazy {
        ActivityAddDeviceBinding.inflate(layoutInflater)
    }
    val labels = mutableListOf<TextView>()
    /**
     * The lazy view model is first created when onCreate assigns binding.vm. The callback reads
     * binding only when it fires.
     */
    val vm : AddDeviceVm by lazy {
        AddDeviceVm(this, rxLife).apply {
            // Scroll to the newly added item at the end of the top list
            setCallTopAdd {
                // With five items in listTop this scrolls to position 4, the entry just appended.
                binding.topRec.scrollToPosition(listTop.size - 1)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.vm = vm
        // vm and vmdata point at the same object. edit gets the view model's tag editor.
        binding.vmdata = vm
        binding.edit = vm.tagEdit
        initView()
        initData()

    }

    private fun initData() {

        vm.getBottom1Data()
    }

    /**
     * super is not called, so back does not close the screen directly. Only the dialog's finishing
     * action does.
     */
    override fun onBackPressed() {
        closeBeforeActivity()

    }
    fun closeBeforeActivity() {
        // isDestroyOnDismiss(true) discards the popup when it is dismissed, so each back press
        // builds a fresh one. The first lambda finishes the activity and the second does nothing.
        val popupView =
            XPopuptwo.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(null,
                    getString(R.string.com_device_exit),
                    getString(R.string.com_cancel),
                    getString(R.string.com_exit), {
                        finish()
                    }, {

                    }, false,
                    R.layout.dialog_common_two_btn).apply {

                    // The corner radius is dp_15, and the background colour follows the current
                    // dark-mode setting.
                    callRadius={
                        val radius = resources.getDimension(R.dimen.dp_15)
                        setRadius(
                            radius,
                            if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg

                        )
                    }

                }
        popupView.show()
    }

    private fun initView() {

        binding.topRec.also {
            // Each list gets its layout manager before its adapter.
            it.setLayoutManager(FlexboxLayoutManager(this))
            it.setAdapter(vm.topAdapter)
        }

        binding.bottomRec1.also {
            it.setLayoutManager(FlexboxLayoutManager(this))
            it.setAdapter(vm.bottomAdapter)
        }


        binding.bottomRec2.also {
            it.setLayoutManager(LinearLayoutManager(this))
            it.setAdapter(vm.bottomSearchAdapter)
        }

        binding.toolBar.setNavigationOnClickListener {
            // The toolbar button takes the same confirmation path as the back key.
            closeBeforeActivity()


        }


    }


}
