/*
 * Shows one user's device list, either all devices or used devices, and lets the owner add a
 * device or pick an image to publish. onCreate copies the page number and user id from the
 * arguments into the view model and sets its title and edit flags before onCreateView binds the
 * layout to it. The top button either asks the view model to add a device or opens the gallery
 * through galleryLauncher. The gallery result comes back to the launcher's callback, which checks
 * the file size against the user's limit and then starts PublishWorkActivity. The list reloads on
 * every resume.
 */
package com.ixvivio.community.fragment.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.lanbetec.compat.Gallery
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.activity.MaterialGalleryActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.PublishWorkActivity
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.FragmentDeciveManagerBinding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.DevicemanagerVM
import com.ixvivio.photoszwo.FileUtil
import com.ixvivio.photoszwo.GalleryTheme
import com.ixvivio.photoszwo.Theme
import java.io.File

class DeviceMgListFragment : BaseLazyLoadFragment(){

    var container: ViewGroup?=null

    /**
     * The binding is built lazily from infa and container, so it must not be read before
     * onCreateView assigns them; reading it earlier fails because infa is still uninitialised.
     */
    val binding: FragmentDeciveManagerBinding  by lazy { FragmentDeciveManagerBinding.inflate(infa, container, false)
    }

   lateinit var infa : LayoutInflater

    val footerView: DetailCommuntNumberHeader by lazy { DetailCommuntNumberHeader(requireContext()) }


   val emptyHeader: EmptyHeader by lazy { EmptyHeader(requireContext()) }

    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    /**
     * This is created on first access with requireContext(), so it is only valid once the fragment
     * is attached; onCreate is its first use.
     */
    val vm: DevicemanagerVM by lazy { DevicemanagerVM(requireContext(),rxLife) }





    companion object {
        const val PARAM_PAGE = "page_no"            // 1 = all devices, 2 = used devices
        const val PARAM_USERID = "page_user_id"

        @JvmStatic
        fun newInstance( pageNo:Int, userId:String=PreferenceHelper.getUserId()): DeviceMgListFragment {
            return DeviceMgListFragment().apply {
                val bundle = Bundle().apply {
                    putInt(PARAM_PAGE, pageNo)
                    putString(PARAM_USERID, userId)
                }
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model keeps its own default page, user and flags.
        arguments?.let {
            vm.pageNo = it.getInt(PARAM_PAGE)
            vm.userId=it.getString(PARAM_USERID)
        }

        // own devices can be edited; another user's devices are read-only
        if (PreferenceHelper.getUserId().equals(vm.userId)) {
            // For the owner, page 1 keeps the view model's default add and delete settings; page 2
            // sets used to "1" and hides the add button. Any other page number sets no title.
            when (vm.pageNo) {
                1 -> vm.topTitle.set(context?.getString(R.string.com_all_device))
                2 -> {
                    vm.isUsed = "1"
                    vm.showAdd.set(false)
                    vm.topTitle.set(context?.getString(R.string.com_used_device))
                }
            }
        } else {
            // For another user both pages turn off delete, mark the view as isOther and hide add;
            // only the title differs.
            when (vm.pageNo) {
                1 -> {
                    vm.topTitle.set(context?.getString(R.string.com_all_device_ta))
                    vm.isDelete.set(false)
                    vm.isOther.set(true)
                    vm.showAdd.set(false)
                }
                2 -> {
                    vm.topTitle.set(context?.getString(R.string.com_used_device_ta))
                    vm.isDelete.set(false)
                    vm.isOther.set(true)
                    vm.showAdd.set(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These are stored before binding is first touched, because the lazy binding reads both
        // when it inflates.
        this.container= container
        infa = inflater
        binding.vm= vm
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        binding.vmdata=vm

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView(){
        // Flexbox lets device items wrap onto new rows instead of a single column.
        val layoutManager1 = FlexboxLayoutManager(context)

        binding.bottomRec1.layoutManager = layoutManager1

        binding.bottomRec1.adapter = vm.adapter

        binding.btTop.setOnClickListener {


            val pageNo = vm.pageNo
            // 1 = all devices: add a device; otherwise pick an image to publish
            if (pageNo == 1){

                vm.addDevice()
            }else{

               val token = PreferenceHelper.getToken()
                // With no token the user is sent to login, and the gallery is not opened.
                if (token.isEmpty()) {
                    context?.let { StatusLogic.gotoLoginAc(it) }
                } else {

                    val scanType = intArrayOf(1)

                    // The gallery theme follows the app's dark mode: BLACK when dark, DEFAULT
                    // otherwise.
                    val bundle = GalleryTheme.themeGallery(context as Activity, if (UiUtils.isDarkMode(context as Activity)) Theme.BLACK else Theme.DEFAULT)
                        .copy(scanType = scanType)
                    // 20 MB is kept whenever user_2, setAttach or supportMaxSize is null or the
                    // conversion fails, because the !! throws and the catch ignores it.
                    var cmpSize = 20
                    // size limit in MB from the user's attachment settings
                    try {
                        cmpSize = AppApplication.getInstance().user_2!!.setAttach!!.supportMaxSize!!
                            .toInt()
                    } catch (ignored: Exception) {
                    }

                    // Launching through galleryLauncher delivers the picked image to the callback
                    // below. The hint shows the same cmpSize limit that the callback later
                    // enforces.
                    Gallery.newInstance(
                        context as FragmentActivity,
                        launcher = galleryLauncher,
                        bundle = bundle
                            .copy(
                                scanType = scanType,
                                scanSort = "DESC",
                                radio = true,
                                cameraNameSuffix = "jpg",
                                defaultActionsCancelText = getString(R.string.com_take_photo)
                            ),
                        option = GalleryTheme.themeGalleryArgs(context as Activity, if (UiUtils.isDarkMode(context as Activity)) Theme.BLACK else Theme.DEFAULT)
                            .copy(
                                assistantMaskHintMessage = String.format(
                                    getString(R.string.com_picture_pick_size),
                                    cmpSize.toString()
                                )
                            ),
                        clz = MaterialGalleryActivity::class.java
                    )

                }

            }



        }
    }
    override fun onResume() {
        super.onResume()
        // firstLoading runs on every resume, so the list refreshes after returning from adding a
        // device or publishing.
        vm.firstLoading()
    }

    /**
     * registerForActivityResult must be called before the fragment reaches the created state; as a
     * property initializer it runs during construction, which meets that rule.
     */
    private  val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(object : GalleryListener {
            override fun onGalleryResource(
                scanEntity: ScanEntity,
                vararg os: Any
            ) {
                val file: File
                // The content uri is turned into a file path so its length can be read; if no file
                // exists at that path, nothing happens.
                file = File(FileUtil.getPath(requireContext(), scanEntity.uri))
                if (file.exists()) {
                    // The limit is read again at result time, with the same 20 MB fallback.
                    var cmpSize = 20
                    // size limit in MB from the user's attachment settings
                    try {
                        cmpSize = AppApplication.getInstance().user_2!!.setAttach!!.supportMaxSize!!
                            .toInt()
                    } catch (ignored: Exception) {
                    }

                    // With cmpSize 20 the limit is 1024 × 1024 × 20 = 20,971,520 bytes; a
                    // 21,000,000-byte file shows the size toast and returns without publishing.
                    if (file.length() > 1024 * 1024 * cmpSize) {
                        ToastUtils.show(
                            String.format(
                                context!!.getString(R.string.com_file_size_limmit),
                                cmpSize
                            )
                        )
                        return
                    }
// 准备跳转到 发表  activity
                    val intent = Intent(context, PublishWorkActivity::class.java).apply {
                        // The publish screen receives the absolute path under the "Compress" key.
                        putExtra("Compress", file.absolutePath)
                    }
                    context!!.startActivity(intent)
                }
            }
        })
    )
}
