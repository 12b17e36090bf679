/*
 * Shows the paged, pull-to-refresh list of replies to the user, driven by MessageCommnetNewVm.
 * A reply to a row opens the view model's editor dialog; this screen lends it the mention list
 * adapter and the row's bounds, keeps the dialog, and scrolls the row above the keyboard when the
 * dialog reports it open.
 */
package com.ixvivio.community.activity

import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityMessageCommnetNewBinding
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import com.ixvivio.community.vm.MessageCommnetNewVm
import com.ixvivio.community.vm.base.BaseListModel
import com.ixvivio.seestar.arch.BaseActivity

class MessageCommnetNewActivity : BaseActivity(), EditAndSendAtDialog.onDialogStatus {
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding: ActivityMessageCommnetNewBinding by lazy {
        ActivityMessageCommnetNewBinding.inflate(layoutInflater)
    }

    val vm: MessageCommnetNewVm by lazy {
        MessageCommnetNewVm(this, rxLife)
    }

    /** Bounds of the row being answered, filled by the view model before the dialog shows. */
    val selectedItemRect = Rect()

    /** Mention suggestions shown in the editor dialog. */
    val adapter by lazy { SingleTypePageAdaper<UserType>(this, R.layout.com_item_at_user) }

    private var textBottomPopup: EditAndSendAtDialog? = null

    fun setTextBottomPopup(popup: EditAndSendAtDialog) {
        textBottomPopup = popup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = vm
        binding.vmdata = vm as BaseListModel<*>
        setContentView(binding.root)
        binding.rvList.adapter = vm.adapter
        vm.firstLoading(false)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            vm.firstLoading(false)
        }
        binding.swipeRefreshLayout.setOnLoadMoreListener {
            vm.loadingMoreData()
        }
    }

    override fun onStatus(visible: Boolean, currentTop: Int) {
        vm.keyboard.set(visible)
        if (visible) {
            binding.rvList.postDelayed({
                binding.rvList.scrollBy(0, selectedItemRect.bottom + currentTop - binding.rvList.y.toInt())
            }, 50)
        }
    }

    override fun onDestroy() {
        textBottomPopup?.dismiss()
        super.onDestroy()
    }
}
