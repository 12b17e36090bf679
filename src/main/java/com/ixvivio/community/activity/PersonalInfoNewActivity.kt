/*
 * Lets the user pick an avatar or background image from a gallery, checks the picked file's size,
 * and uploads it as a multipart form while hosting the profile navigation screens. The flow runs
 * in this order. The view model's header or background callback first stores a pending upload
 * action in callUpload and opens the gallery through galleryLauncher. The result callback then
 * checks the file size, writes headImage and invokes that action, which calls uploadHeader or
 * updateBigImg. headImage and callUpload are shared state, and callUpload must be set before the
 * gallery returns.
 */
package com.ixvivio.community.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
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
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityPersonalInfoNewBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.vm.PersonalInfoNewVm
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.photoszwo.FileUtil
import com.ixvivio.photoszwo.GalleryTheme
import com.ixvivio.photoszwo.Theme
import com.ixvivio.seestar.arch.BaseActivity
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class PersonalInfoNewActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate. Binding setup and the view model callbacks read it, so
     * touching it earlier throws.
     */
    lateinit var vm: PersonalInfoNewVm
    /**
     * Inflated on first access, which is setContentView in onCreate, so layoutInflater is read
     * only once the Activity exists.
     */
    val binding: ActivityPersonalInfoNewBinding by lazy {
        ActivityPersonalInfoNewBinding.inflate(layoutInflater)
    }

    /**
     * Passed to the view model so its Rx requests can be bound to this Activity's lifecycle
     * events.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default factory cannot pass the Activity and rxLife to the constructor, so this one
        // builds only PersonalInfoNewVm and throws for any other class.
        vm = ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(PersonalInfoNewVm::class.java)) {
                        return PersonalInfoNewVm(
                            this@PersonalInfoNewActivity,
                            rxLife
                        ) as T
                    }
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
            })[PersonalInfoNewVm::class.java]

        // Clears the flag once, both in preferences and in the live value. postValue updates
        // observers later on the main thread, not immediately.
        if (StatusLogic.settingPerson.value == true) {
            PreferenceHelper.setPersonInfo("SettingPerson1.3", false)
            StatusLogic.settingPerson.postValue(false)
        }

        // The layout variables are set before setContentView so binding expressions already see vm
        // and ac.
        binding.vm = vm
        binding.ac = this
        setContentView(binding.root)
        initView()

        // The view model triggers these when the user asks to change the avatar or background, and
        // each starts the gallery flow.
        vm.callHeader = {
            callUploadHeader()
        }
        vm.callBG = {
            callUploadBg()
        }
    }

    private fun initView() {
        // Hides the soft keyboard first, then pops the navigation graph. When nothing is left to
        // pop, the Activity is closed instead.
        binding.toolBar.setNavigationOnClickListener {
            if (KeybordUtil.isSoftShowingtwo(this)) {
                KeybordUtil.hideKeyboard(this)
            }
            if (!findNavController(R.id.nav_host_fragment).navigateUp()) {
                finish()
            }
        }
    }

    /**
     * The absolute path of the last picked file that passed the size check. It stays null until
     * then, and both upload methods do nothing while it is null.
     */
    private var headImage: String? = null

    // Upload action for the image picked in the gallery; receives a callback run after the upload
    var callUpload: ((() -> Unit) -> Unit)? = null

    /**
     * Arms the avatar variant of callUpload before launching. headUrl gets the local path, or an
     * empty string, before the upload request is built.
     */
    private fun callUploadHeader() {
        callUpload = {
            vm.headUrl.set(headImage ?: "")
            uploadHeader(it)
        }
        // Themed black or default according to dark mode. Unlike the background picker, this one
        // enables video thumbnails.
        val galleryBundle = GalleryTheme.themeGallery(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
            .copy(
                selectType = intArrayOf(1)
            )
            .copy(
                cameraImageFormatForQ = "jpg",
                displayName = getString(R.string.com_take_photo),
                enableVideoThumbnail = true,
                enableImageThumbnail = true,
                orderBy = "DESC"
            )
        val galleryBundleArgs = GalleryTheme.themeGalleryArgs(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
            .copy(
                displayName = getString(R.string.com_picture_pick),
            )
        // The picked or cropped result comes back through galleryLauncher into onGalleryResource
        // or onGalleryCropResource.
        Gallery.newInstance(
            this, null,
            galleryLauncher, galleryBundle, galleryBundleArgs, MaterialGalleryActivity::class.java
        )
    }

    /**
     * Same launch as the avatar one, but it writes bgUrl and uploads through updateBigImg.
     * callUpload is a single slot, so whichever of the two ran last decides the upload.
     */
    private fun callUploadBg() {
        callUpload = {
            vm.bgUrl.set(headImage ?: "")
            updateBigImg(it)
        }

        val galleryBundle = GalleryTheme.themeGallery(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
            .copy(
                selectType = intArrayOf(1)
            )
            .copy(
                cameraImageFormatForQ = "jpg",
                displayName = getString(R.string.com_take_photo),
                enableVideoThumbnail = false,
                enableImageThumbnail = true,
                orderBy = "DESC"
            )
        val galleryBundleArgs = GalleryTheme.themeGalleryArgs(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
            .copy(
                displayName = getString(R.string.com_picture_pick)
            )
        Gallery.newInstance(
            this, null,
            galleryLauncher, galleryBundle, galleryBundleArgs, MaterialGalleryActivity::class.java
        )
    }

    @SuppressLint("CheckResult")
    private fun updateBigImg(call: () -> Unit) {
        // The path is turned into a file Uri and back into a File through java.net.URI. If parsing
        // fails, file stays null and no "cover" part is added.
        headImage?.let {
            val uri = Uri.fromFile(File(it))
            var file: File? = null
            try {
                file = File(URI(uri.toString()))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
            val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            file?.let { itFIle ->
                requestBodyBuilder.addFormDataPart(
                    "cover",
                    itFIle.name,
                    RequestBody.create(
                        MediaType.parse("image/*"),
                        itFIle,
                    )
                )
            }
            // isForceFailed routes failures to onServerFailed. On success, call() and the 205
            // event run only when the body is non-null. On failure, a toast is shown, vm.user is
            // restored from the application's cached user_2, and call() still runs.
            val requestBody = requestBodyBuilder.build()
            (vm as BaseSetVm).setData(
                ApiClient.getInstance().apiService.uploadUserHeaderbg(
                    PreferenceHelper.getUserId(), requestBody
                ), {
                    if (it.body() != null) {
                        call()
                        EventBus.getDefault().post(MyEventMessage(205, ""))
                    }
                }, isForceFailed = true, onServerFailed = {
                    ToastUtils.show(getString(R.string.com_imgesb))
                    AppApplication.getInstance().user_2?.let { user ->
                        vm.setUser(user)
                    }
                    call()
                })
        }
    }

    /**
     * Once vm.saveDate runs its callback, the current destination is popped. If nothing is left to
     * pop, the Activity finishes.
     */
    fun saveData() {
        vm.saveDate {
            if (!findNavController(R.id.nav_host_fragment).popBackStack()) {
                finish()
            }
        }
    }

    /**
     * Same request building as updateBigImg, but with part name "avatar" and uploadUserHeader.
     * Here call() runs first on both the success and the failure path, so cleanup happens even
     * when the body is null.
     */
    @SuppressLint("CheckResult")
    private fun uploadHeader(call: () -> Unit) {
        headImage?.let {
            val uri = Uri.fromFile(File(it))
            var file: File? = null
            try {
                file = File(URI(uri.toString()))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
            val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            file?.let { itFIle ->
                requestBodyBuilder.addFormDataPart(
                    "avatar",
                    itFIle.name,
                    RequestBody.create(
                        MediaType.parse("image/*"),
                        itFIle,
                    )
                )
            }
            val requestBody = requestBodyBuilder.build()
            (vm as BaseSetVm).setData(
                ApiClient.getInstance().apiService.uploadUserHeader(
                    PreferenceHelper.getUserId(), requestBody
                ), {
                    call()
                    if (it.body() != null) {
                        ToastUtils.show(getString(R.string.com_postimgcg))
                        EventBus.getDefault().post(MyEventMessage(205, ""))
                    }
                }, isForceFailed = true, onServerFailed = {
                    call()
                    ToastUtils.show(getString(R.string.com_postimgsb))
                    AppApplication.getInstance().user_2?.let { user ->
                        vm.setUser(user)
                    }
                })
        }
    }


    /**
     * Registered as a property initializer, so registration happens while the Activity is
     * constructed. The Activity Result API requires this to happen before the Activity is started.
     */
    private val  galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(object: GalleryListener {


            override fun onGalleryResource(scanEntity: ScanEntity, vararg args: Any?) {
                // The content Uri is resolved to a filesystem path. If no file exists there, the
                // result is dropped with no message.
                val f = File(FileUtil.getPath(this@PersonalInfoNewActivity, scanEntity.uri))
                if (f.exists()) {
                    // The limit is in megabytes, defaults to 20 and comes from the user's
                    // settings. A parse error keeps 20. For example, with 5 the limit is 5 × 1024
                    // × 1024 = 5,242,880 bytes, so a 6 MB file shows the size toast and is not
                    // uploaded.
                    var supportMaxSize = 20
                    try {
                        supportMaxSize = AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt() ?: 20
                    } catch (e: Exception) { }
                    //验证大小
                    if (f.length() > 1024 * 1024 * supportMaxSize) {
                        val message: String =
                            String.format(getString(R.string.com_file_size_limmit), supportMaxSize)
                        ToastUtils.show(message)
                        return
                    } else {
                        // Runs the pending upload with an empty cleanup, so the picked original
                        // file is left in place.
                        headImage = f.absolutePath
                        callUpload?.invoke { }
                    }
                }
            }

            // Same checks as for an uncropped pick, but the cleanup deletes the cropped file.
            override fun onGalleryCropResource(uri: Uri, vararg args: Any?) {
                val f = File(FileUtil.getPath(this@PersonalInfoNewActivity, uri))
                if (f.exists()) {
                    var supportMaxSize = 20
                    try {
                        supportMaxSize = AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt() ?: 20
                    } catch (e: Exception) { }
                    //验证大小
                    if (f.length() > 1024 * 1024 * supportMaxSize) {
                        val message: String =
                            String.format(getString(R.string.com_file_size_limmit), supportMaxSize)
                        ToastUtils.show(message)
                        return
                    } else {
                        headImage = f.absolutePath
                        // The deletion happens only when the armed upload calls back. The avatar
                        // path always does, while the background path skips it when the success
                        // body is null.
                        callUpload?.invoke {
                            //删除源文件
                            f.delete()
                        }
                    }
                }
            }
        })
    )

}
