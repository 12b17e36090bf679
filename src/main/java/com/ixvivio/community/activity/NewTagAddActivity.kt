/*
 * Screen for building a set of tags. Three RecyclerViews use adapters owned by AddDeviceVm: the
 * top list and the first bottom list flow with FlexboxLayoutManager, and the search results sit in
 * a vertical list. onCreate hands vm and vm.tagEdit to the data binding, wires the views, and then
 * runs initData to seed listTop and request the first bottom data. The back key and the toolbar
 * arrow both open a confirm dialog instead of closing directly.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityNewTagAddBinding
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.device.AddDeviceVm
import com.ixvivio.seestar.arch.BaseActivity

/**
 * ## 新建标签
 */
class NewTagAddActivity : BaseActivity() {

    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    val binding: ActivityNewTagAddBinding by lazy { ActivityNewTagAddBinding.inflate(layoutInflater) }


    val vm by lazy {
        AddDeviceVm(this, rxLife).apply {
            // Whenever the vm calls this, topRec scrolls to listTop.size - 1, its last item.
            setCallTopAdd {
                binding.topRec.scrollToPosition(listTop.size - 1)
            }

        }
    }
    val labels: MutableList<TextView> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.vm = vm
        binding.edit = vm.tagEdit
        initView()
        initData()
    }

    private fun initData() {
        // Seeding is skipped when ItemShare has no publishWorkVM or when get() returns null.
        ItemShare.publishWorkVM?.get()?.let { v ->
            for (item in v.listBottom) {
                // Each item is inserted just before listTop's current last element, so that
                // element stays last. For example, [X] plus A and B gives [A, B, X]. listTop must
                // already hold at least one element.
                vm.listTop.add(vm.listTop.size - 1, item)
            }
        }
        vm.getBottom1Data()
    }

    override fun onBackPressed() {
        // super is not called, so the back key only opens the dialog.
        closeBeforeActivity()
    }

    private fun closeBeforeActivity() {
        val confirm = XPopuptwo.Builder(this).isDestroyOnDismiss(true)
            .asConfirm(null, getString(R.string.com_device_exit), getString(R.string.com_cancel), getString(R.string.com_exit), {
                // The first lambda finishes the activity and the second does nothing, so
                // dismissing the dialog keeps the screen open.
                finish()
            }, {}, false, R.layout.dialog_common_two_btn)
        // The corner radius is dp_15, and the background colour is chosen from night or day
        // resources according to UiUtils.isDarkMode.
        confirm.callRadius = {
            confirm.setRadius(confirm.resources.getDimension(R.dimen.dp_15), if (UiUtils.isDarkMode(confirm.context)) R.color.com_main_bg_night else R.color.com_main_bg)
        }
        confirm.show()
    }

    private fun initView() {
        binding.topRec.layoutManager = FlexboxLayoutManager(this)
        binding.topRec.adapter = vm.topAdapter

        binding.bottomRec1.layoutManager = FlexboxLayoutManager(this)
        binding.bottomRec1.adapter = vm.bottomAdapter


        binding.bottomRec2.layoutManager = LinearLayoutManager(this)
        binding.bottomRec2.adapter = vm.bottomSearchAdapter
        binding.toolBar.setNavigationOnClickListener {
            closeBeforeActivity()
        }
    }
}
