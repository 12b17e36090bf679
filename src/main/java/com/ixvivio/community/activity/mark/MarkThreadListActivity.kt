/*
 * Shows a paged list loaded by MarkThreadListVM for one spot, and lets a logged-in user pick a
 * photo to publish there. The view model is built lazily from intent extras and registered in
 * ItemShare.mainlistMap. onCreate binds it to the layout and footer, then initView wires the
 * RecyclerView, pull-to-refresh and load-more to it. The floating button opens the gallery through
 * galleryLauncher, whose callback checks the chosen file's size and starts PublishWorkActivity
 * with the spot decoded from the spot JSON. EventBus registration in onCreate is paired with
 * unregistering in onDestroy, which also removes the map entry.
 */
package com.ixvivio.community.activity.mark

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.lanbetec.compat.Gallery
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.activity.MaterialGalleryActivity
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.PublishWorkActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityMarkThreadListBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.bind.contentView
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.MarkThreadListVM
import com.ixvivio.community.vm.base.BaseListModel
import com.ixvivio.photoszwo.FileUtil
import com.ixvivio.photoszwo.GalleryTheme
import com.ixvivio.photoszwo.Theme
import com.ixvivio.seestar.arch.BaseActivity
import moe.banana.jsonapi2.Document
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.lang.ref.WeakReference

class MarkThreadListActivity: BaseActivity(){

    /**
     * Lifecycle provider for this activity, handed to the view model when it is created.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    private val binding by contentView<ActivityMarkThreadListBinding>(R.layout.activity_mark_thread_list)

    val footerView : DetailCommuntNumberHeader by lazy { DetailCommuntNumberHeader(this) }
    val emptyHeader : EmptyHeader by lazy { EmptyHeader(this) }

    /**
     * Built on first access, which happens in onCreate, so the launch intent is available. A
     * missing location name becomes an empty string, while spot_id and spot_json stay null.
     */
    val vm by lazy {
        MarkThreadListVM(this, rxLife).also {

            it.locationName.set(intent.getStringExtra("com_location_name")?:"")
            it.spot_id = intent.getStringExtra("com_spot_Id")
            it.spot_json = intent.getStringExtra("com_spot_json")

            // Keyed by vm.toString(), the same key onDestroy removes; only a WeakReference to the
            // list is stored.
            ItemShare.mainlistMap[it.toString()] = WeakReference(it.list)

        }
    }

    /**
     * Registered as a field initializer, because an activity-result launcher must be registered
     * before the activity is started.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(object: GalleryListener{
            override fun onGalleryResource(scanEntity: ScanEntity, vararg args: Any?) {
                val path = FileUtil.getPath(this@MarkThreadListActivity, scanEntity.uri)
                val file = File(path)
                // If the resolved path does not point to an existing file, the pick is ignored
                // silently.
                if (file.exists()) {

                    var maxSize = 0

                    try {
                        // The limit is in megabytes. A null anywhere in the chain gives 20, and
                        // any exception in the conversion also falls back to 20.
                        maxSize = AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt() ?: 20
                    } catch (ex: Exception) {
                        maxSize = 20
                    }

                    // For example, with maxSize 20 the limit is 20 × 1024 × 1024 = 20,971,520
                    // bytes, so a 21 MB file shows the toast and returns without opening the
                    // publish screen.
                    if (file.length() > maxSize * 1024 * 1024) {
                        ToastUtils.show(String.format(getString(R.string.com_file_size_limmit), maxSize))
                        return
                    }

                    val intent = Intent(this@MarkThreadListActivity, PublishWorkActivity::class.java)
                    intent.putExtra("Compress", file.absolutePath)
                    // Without spot JSON, or if it does not parse into a StargazingSpotsType,
                    // PublishWorkActivity gets only the file path and no param_poi_item.
                    vm.spot_json?.let{ spotJson ->
                        val document = ApiClient.getInstance().moshi.adapter(Document::class.java).fromJson(spotJson)
                        (document?.asObjectDocument()?.get() as StargazingSpotsType?)?.let { spot ->
                            intent.putExtra("param_poi_item", PoiBean(spot.name, spot.location, spot.latitude, spot.longitude).also {

                                        it.sid = spot.id
                                        it.type = 1
                                    it.json = spotJson
                                    }
                            )
                        }
                    }


                    startActivity(intent)
                }

            }
        })
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        binding.vm = vm

        // The same view model is bound as BaseListModel to both the activity layout and the
        // footer's own binding, so both show the same list state.
        binding.vmdata = vm as BaseListModel<*>
        footerView.binding?.vm = vm as BaseListModel<*>

        setContentView(binding.root)

        initView()




    }

    override fun onDestroy() {
        ItemShare.mainlistMap.remove(vm.toString())
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }




    /**
     * Only the "COM_LOGIN" string is handled, by reloading the first page on the main thread; all
     * other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) {
        when (str_event) {
            "COM_LOGIN" -> {
                vm.firstLoading(false)

            }
        }
    }



    private fun initView(){

        // vm.adapter is wrapped so header and footer views can sit around its rows, and the
        // wrapper is installed before they are added.
        val mAdapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter as RecyclerView.Adapter<*>)

        binding.rvList.adapter = mAdapter

        RecyclerViewUtils.setHeaderView(binding.rvList, emptyHeader)

        RecyclerViewUtils.setFooterView(binding.rvList, footerView)


        // Initial load, the same call that pull-to-refresh makes.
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




        binding.fb.setOnClickListener {

            // An empty token means no login, so the user is sent to the login screen instead of
            // the gallery.
            if (PreferenceHelper.getToken().isEmpty()) {

                StatusLogic.gotoLoginAc(this)

            } else {


                // Computed the same way as in the gallery callback. Here it only fills the size
                // hint text, and the callback does the real check.
                var maxSize = 0

                try {
                    maxSize = AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt() ?: 20
                } catch (ex: Exception) {
                    maxSize = 20
                }


                // Gallery bundle themed for dark or default mode, sorted descending, with cropping
                // off and camera shots saved as jpg.
                val galleryBundle = GalleryTheme.themeGallery(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
                    .copy(
                        scanType = intArrayOf(1),
                        scanSort = "DESC",
                        radio = true,
                        crop = false,
                        cameraNameSuffix = "jpg",
                        cameraText = getString(R.string.com_take_photo)
                    )


                val settingBundle = GalleryTheme.themeGalleryArgs(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
                    .copy(
                        showPicturePickSize = String.format(
                            getString(R.string.com_picture_pick_size),
                            maxSize.toString()
                        )
                    )


                // The selection comes back through galleryLauncher to onGalleryResource.
                Gallery.newInstance(
                    this,
                    launcher = galleryLauncher,
                    bundle = galleryBundle,
                    uiBundle = settingBundle,
                    clz = MaterialGalleryActivity::class.java
                )
            }


        }
    }


}
