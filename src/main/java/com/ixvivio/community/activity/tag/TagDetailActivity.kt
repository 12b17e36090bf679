/*
 * A device tag's detail: its header, its posts and their replies, opened with the device id in
 * "com_device_id" and, from a message, the post to show first in "post_id". The view model opens
 * the reply editor over this activity (textBottomPopup, measured from selectedItemRect, with the
 * @-mention suggestions of adapter) and starts a new tag comment through postyLauncher, whose
 * result reloads the list.
 */
package com.ixvivio.community.activity.tag

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityTagDetailBinding
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import com.ixvivio.community.vm.tag.TagDetailNewVM
import com.ixvivio.seestar.arch.BaseActivity

class TagDetailActivity : BaseActivity(), EditAndSendAtDialog.onDialogStatus {
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding: ActivityTagDetailBinding by lazy {
        ActivityTagDetailBinding.inflate(layoutInflater)
    }

    val vm: TagDetailNewVM by lazy {
        TagDetailNewVM(this, rxLife).apply {
            this.id = intent.getStringExtra("com_device_id")
            this.postId = intent.getStringExtra("post_id")
        }
    }

    /**
     * Replaced with a new popup each time the view model opens the reply editor.
     */
    var textBottomPopup: EditAndSendAtDialog? = null

    val selectedItemRect = Rect()

    val adapter by lazy { SingleTypePageAdaper<UserType>(this, R.layout.com_item_at_user) }

    val postyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            vm.firstLoading(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = vm
        binding.vmdata = vm
        setContentView(binding.root)
        binding.rvList.adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.swipeRefreshLayout.setOnRefreshListener { vm.firstLoading(false) }
        binding.swipeRefreshLayout.setOnLoadMoreListener { vm.loadingMoreData() }
        vm.firstLoading(false)
    }

    override fun onStatus(visible: Boolean, currentTop: Int) {
        vm.keyboard.set(visible)
    }
}
