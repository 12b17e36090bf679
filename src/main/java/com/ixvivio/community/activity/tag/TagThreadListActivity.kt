/*
 * Lists threads for one device, whose name and id come from the launching intent, using
 * TagThreadListVM for data and rows. The list setup matches the other list screens: the vm's
 * adapter is wrapped with an empty-state header and a footer, the first load starts at once, and
 * swipe gestures refresh or page. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy, and reloads when a login event arrives. It also holds a gallery result launcher. A
 * picked file that exists and is under the size limit opens PublishWorkActivity with the file's
 * path.
 */
package com.ixvivio.community.activity.tag

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.entity.ScanEntity
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.PublishWorkActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityTagThreadListBinding
import com.ixvivio.community.util.bind.contentView
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.TagThreadListVM
import com.ixvivio.photoszwo.FileUtil
import com.ixvivio.seestar.arch.BaseActivity
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TagThreadListActivity : BaseActivity() {
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    private val binding: ActivityTagThreadListBinding by contentView(R.layout.activity_tag_thread_list)
    val footerView: DetailCommuntNumberHeader by lazy { DetailCommuntNumberHeader(this) }
    val emptyHeader: EmptyHeader by lazy { EmptyHeader(this) }
    /**
     * The intent extras are read on the vm's first access. A missing device name becomes an empty
     * string, but device_id may stay null.
     */
    val vm: TagThreadListVM by lazy {
        TagThreadListVM(this, rxLife).apply {
            this.locationName.set(intent.getStringExtra("com_device_name") ?: "")
            this.device_id = intent.getStringExtra("com_device_id")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册EventBus
        EventBus.getDefault().register(this)
        // 绑定数据
        binding.vm = vm
        binding.vmdata = vm
        // header  footer
        footerView.binding?.vm = vm
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // isMap is cleared before the first load, so that load runs with isMap false.
        vm.isMap.set(false)
        val adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter = adapter
        RecyclerViewUtils.setHeaderView(binding.rvList, emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)
        // 拉去数据
        vm.firstLoading(false)

        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.swipeRefreshLayout.setOnRefreshListener { vm.firstLoading(false) }
        binding.swipeRefreshLayout.setOnLoadMoreListener { vm.loadingMoreData() }
    }

    override fun onDestroy() {
        // Drops the shared-map entry stored under this vm's toString() key. Whatever stored it
        // must have used the same key for this removal to match.
        ItemShare.mainlistMap.remove(vm.toString())
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    /**
     * EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) {
        // Only the exact string "COM_LOGIN" triggers a reload; every other string posted on the
        // bus is ignored.
        if (str_event == "COM_LOGIN") {
            vm.firstLoading(false)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, which is before it starts, as registerForActivityResult requires.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GalleryResultCallback(object : GalleryListener {
                override fun onGalleryResource(scanEntity: ScanEntity, vararg args: Any?) {
                    scanEntity.apply {
                        // The picked uri is resolved to a file path; if no file exists there, the
                        // callback does nothing.
                        val file = File(FileUtil.getPath(this@TagThreadListActivity, uri))
                        if (file.exists()) {
                            // The default limit is 20 MB. The user's supportMaxSize replaces it
                            // when present, and if toInt throws on a non-numeric value the default
                            // is kept.
                            var maxsize = 20
                            try {
                                AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.let {
                                    maxsize = it.toInt()
                                }
                            } catch (e: Exception) {
                            }
                            // The limit is in megabytes. For example, maxsize 20 gives
                            // 1024*1024*20 = 20,971,520 bytes, so a 21 MB file is rejected.
                            if (file.length() > 1024 * 1024 * maxsize) {
                                val string = getString(R.string.com_file_size_limmit)
                                // The limit in megabytes is inserted into the localized message
                                // template.
                                val msg = String.format(string, maxsize)
                                ToastUtils.show(msg)
                                // Returns from onGalleryResource, so PublishWorkActivity is not
                                // started for an oversized file.
                                return;
                            }
                            val intent = Intent(
                                this@TagThreadListActivity,
                                PublishWorkActivity::class.java
                            )
                            // The file's absolute path is passed under the "Compress" key.
                            intent.putExtra(
                                "Compress",
                                file.absolutePath
                            )
                            startActivity(intent)
                        }
                    }
                }
            })
        )
}
