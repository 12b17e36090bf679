/*
 * Builds the form for creating or editing a mark point and keeps its state in a
 * CreateMarkPointAcVm. onCreate binds the view model, then initView fills it from intent extras,
 * including optional existing spot JSON and up to three image URLs, before the image adapter is
 * attached. Pictures chosen through the gallery launcher are size-checked, compressed with Luban
 * and sent by uploadFileData, which updates each ImgAddEntity's status, id and progress. A second
 * launcher takes location results back from a map screen, and leaving always goes through a
 * confirmation dialog.
 */
package com.ixvivio.community.activity.mark

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.LatLonPoint
import com.lanbetec.compat.Gallery
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.activity.MaterialGalleryActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityCreateMarkPointBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.AttachmentType
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.api.entity.model.ImageModel
import com.ixvivio.community.model.entity.ImgAddEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.FileRequestBody
import com.ixvivio.community.util.RetrofitCallback
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.bind.contentView
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.mark.CreateMarkPointAcVm
import com.ixvivio.photoszwo.FileUtil
import com.ixvivio.photoszwo.GalleryTheme
import com.ixvivio.photoszwo.Theme
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import moe.banana.jsonapi2.Document
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import top.zibin.luban.Luban

class CreateMarkPointActivity : BaseActivity() {
    private val binding: ActivityCreateMarkPointBinding by contentView(R.layout.activity_create_mark_point)
    /**
     * Lifecycle provider shared by the view model and every Rx chain here, so subscriptions end at
     * ON_DESTROY.
     */
    private val rxLife by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val vm by lazy {
        // The factory hands the activity and rxLife to the view model's constructor, so only
        // CreateMarkPointAcVm can be created.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (!modelClass.isAssignableFrom(CreateMarkPointAcVm::class.java)) {
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
                return CreateMarkPointAcVm(this@CreateMarkPointActivity, rxLife) as T
            }
        }).get(CreateMarkPointAcVm::class.java)
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; choosePic passes it to Gallery.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(object : GalleryListener {
            override fun onGalleryResource(scanEntity: ScanEntity, vararg args: Any) {
                // Resolves the picked content URI to a file path; if that file is missing, the
                // pick is silently ignored.
                val mFile = File(FileUtil.getPath(this@CreateMarkPointActivity, scanEntity.uri))//获取单条数据结构
                if (mFile.exists()) {
                    // The limit is in megabytes and comes from the logged-in user's attachment
                    // settings; a missing value or any parsing exception keeps the default of 20.
                    var size = 20
                    try {
                        size = AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt()
                            ?: 20
                    } catch (e: Exception) {
                    }
                    // With the default 20, anything over 1024*1024*20 = 20,971,520 bytes shows the
                    // formatted limit toast and is not added.
                    if (mFile.length() > 1024 * 1024 * size) {
                        var string =
                            getString(com.ixvivio.community.R.string.com_file_size_limmit); string = String.format(string, size);ToastUtils.show(string);return
                    }
                    val path = mFile.absolutePath
                    val left = ImgAddEntity(2).also {
                        it.url.set(path)
                    }
                    // With three or more entries, index 0 is replaced by the new picture, so the
                    // list never grows past its size here.
                    if (vm.list.size >= 3) {
                        vm.list.removeAt(0)
                        vm.list.add(0, left)
                    } else {
                        // Inserting at index 1 requires the list to already hold at least one
                        // entry.
                        vm.list.add(1, left)
                    }
                    // uploadDispose first holds the compression subscription, so the entry's
                    // pending work can be cancelled before the upload starts.
                    left.uploadDispose = Observable.just(mFile).map { file ->
                        Luban.with(this@CreateMarkPointActivity)
                            .load(file)
                            .get()
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe({
                            // Luban returns a list; only its first compressed file is used, and
                            // the entry's url switches from the original to that file.
                            val file = it.first()
                            left.uploadDispose = null
                            left.url.set(file.absolutePath)
                            // When vm.saveStatus is set, a save is waiting on uploads: success
                            // lets vm.saveData() run, while failure closes vm.pop, clears the flag
                            // and shows a toast.
                            uploadFileData(
                                left, {
                                    if (vm.saveStatus) {
                                        vm.saveData()
                                    }
                                }, {
                                    if (vm.saveStatus) {
                                        vm.pop?.dismiss()
                                        vm.saveStatus = false
                                        ToastUtils.show(R.string.com_imgesb)
                                    }
                                }
                            )
                        }, {
                            left.uploadDispose = null
                            left.status.set(2)
                            if (vm.saveStatus) {
                                vm.pop?.dismiss()
                                vm.saveStatus = false
                                ToastUtils.show(R.string.com_imgesb)
                            }
                        })
                }
            }

            override fun onGalleryResources(
                entities: MutableList<ScanEntity>,
                vararg args: Any
            ) {
                // Each picked entity goes through the single-resource path, so every picture is
                // checked, placed and uploaded on its own.
                entities.forEach {
                    onGalleryResource(it, args)
                }
            }
        })
    )
    /**
     * Receives the point picked on the map screen; the extras use the same keys initView reads
     * from the launching intent.
     */
    val ponitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result != null) {
                val data: Intent? = result.data
                if (data != null) {
                    val lat = data.getDoubleExtra("com_Map_lat", -1.0)
                    val lon = data.getDoubleExtra("com_Map_lon", -1.0)
                    // -1.0 is the default used when an extra is missing, so the point is kept
                    // unless both coordinates equal it.
                    if (lat != -1.0 || lon != -1.0) {
                        vm.myLocation = LatLonPoint(lat, lon)
                    }
                    // The address text and tag are always overwritten, with an empty string used
                    // when no address text was returned.
                    vm.locationStr.set(data.getStringExtra("com_Map_Str") ?: "")
                    vm.locationTag = data.getStringExtra("com_Map_TAG")
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be bound before initView fills its observable fields;
        // executePendingBindings then shows them at once instead of on the next frame.
        binding.vm = vm
        initView()
        binding.executePendingBindings()
    }

    private fun initView() {
        // Existing spot JSON is parsed with Moshi as a JSON:API document into StargazingSpotsType;
        // uploads later append their attachments to this object.
        intent.getStringExtra("com_spot_json")?.let {
            vm.oldData = ApiClient.getInstance().getMoshi()
                .adapter<Document<*>>(Document::class.java)
                .fromJson(it)
                ?.asObjectDocument()?.get() as StargazingSpotsType?
        }
        binding.toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        intent.getDoubleExtra("com_Map_lat", -1.0).also { lat ->
            intent.getDoubleExtra("com_Map_lon", -1.0).let { lng ->
                if (lat != -1.0 || lng != -1.0) {
                    vm.myLocation = LatLonPoint(lat, lng)
                }
            }
        }
        vm.locationStr.set(intent.getStringExtra("com_Map_Str") ?: "")
        vm.locationTag = intent.getStringExtra("com_Map_TAG")
        vm.id = intent.getStringExtra("com_spot_Id")
        // The type defaults to 1 when the extra is absent.
        vm.typeInt.set(intent.getIntExtra("com_Map_TYPE", 1))
        vm.name.set(intent.getStringExtra("com_Map_NAME") ?: "")
        vm.contact.set(intent.getStringExtra("com_Map_Contact") ?: "")
        vm.description.set(intent.getStringExtra("com_Map_description") ?: "")
        val imgs = intent.getStringArrayListExtra("com_Map_imgs")
        val imgsStr = intent.getStringArrayListExtra("com_Map_imgs_id")
        imgs?.run {
            // Three or more passed images replace the whole list; fewer are appended after the
            // entries already in it.
            if (this.size >= 3) {
                vm.list.clear()
            }
            forEachIndexed { index, s ->
                vm.list.add(ImgAddEntity(2).also {
                    it.url.set(s)
                    // Image ids are matched to URLs by index; status 3 marks them as already
                    // uploaded, the same value a finished upload sets.
                    it.id = imgsStr?.get(index)
                    it.status.set(3)
                })
            }
        }
        // A flexbox layout lets the image cells wrap across rows.
        binding.rec.layoutManager = FlexboxLayoutManager(this)
        vm.adapter.also {
            binding.rec.adapter = it
        }
    }

    fun choosePic() {
        // Only entries of type 2 count as pictures, so with one picture present the gallery allows
        // picking 3 - 1 = 2 more.
        val itemCount = 3 - vm.list.filter { it.type == 2 }.size
        // scan images only
        val scanType = intArrayOf(1)
        // copy is applied twice; the second call restates scanType and adds the sorting,
        // single-select, crop and camera options.
        val galleryBundle = GalleryTheme.themeGallery(
            this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT
        ).copy(
            scanType = scanType
        ).copy(
            scanType = scanType,
            scanSort = "DESC",
            radio = false,
            crop = false,
            multipleMaxCount = itemCount,
            cameraNameSuffix = "jpg",
            cameraText = getString(com.ixvivio.community.R.string.com_take_photo)
        )
        val materialBundle = GalleryTheme.themeGalleryArgs(
            this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT
        ).copy(
            toolbarText = getString(com.ixvivio.community.R.string.com_picture_pick)
        )
        // Opens the material-styled gallery, which delivers its result to galleryLauncher.
        Gallery.newInstance(
            activity = this,
            launcher = galleryLauncher,
            bundle = galleryBundle,
            customBundle = materialBundle,
            customClass = MaterialGalleryActivity::class.java
        )
    }

    /**
     * Sends one image as a multipart form and reports through call on completion or failed on
     * error. Status is 1 while sending, 3 after success and 2 after failure or when no login token
     * exists.
     */
    private fun uploadFileData(img: ImgAddEntity, call: () -> Unit, failed: () -> Unit) {
        PLog.e("uploadFileData ")
        // Cancels any earlier compression or upload still tied to this entry, along with its
        // progress timer, so two requests never update it together.
        if (img.uploadDispose != null) {
            if (img.uploadDispose?.isDisposed == false) {
                img.uploadDispose?.dispose()
            }
        }
        img.timeDispose?.dispose()
        val token = PreferenceHelper.getToken()
        // Without a token the user is sent to login and the entry is marked failed without any
        // request.
        if (token.isEmpty()) {
            StatusLogic.gotoLoginAc(this)
            img.status.set(2)
            img.timeDispose?.dispose()
            return
        }
        // The stored path is turned into a file URI and back into a File; a URISyntaxException
        // leaves localFile null and nothing is sent.
        val uri = Uri.fromFile(File(img.url.get() as String))
        val localFile = try {
            java.io.File(URI(uri.toString()))
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            null
        }

        // 构建请求体
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (localFile != null) {
            builder.addFormDataPart(
                "file", localFile.name, RequestBody.create(
                    MediaType.parse("image/*"), localFile
                )
            )
            builder.addFormDataPart("type", "1")
            val requestBody = builder.build()
            // Seconds for the simulated tail of the progress bar, one per 200 KB: a 1,024,000-byte
            // file gives 1,024,000 / 204,800 = 5.
            val time = (localFile.length() / (200 * 1024.0)).toLong()
            val listener = FileRequestBody(requestBody, object : RetrofitCallback<Any>() {
                // Remembers the last reported byte count so repeated callbacks with the same value
                // do not restart the timer.
                var lastProcess = 0L
                override fun onSuccess(call: Call<Any>, response: Response<Any>) {
                }

                // the transfer fills up to 60%, then a timer moves the progress towards 99%
                override fun onLoading(total: Long, progress: Long) {
                    binding.root.post {
                        // Maps the bytes sent onto 0 to 60: with total 600,000 and progress
                        // 300,000 it sets 300,000 * 60 / 600,000 = 30.
                        img.process.set((if (total > 0) progress * 60 / total else 0L).toInt())
                        if (lastProcess != progress) {
                            lastProcess = progress
                            // Once every byte has been written, the timer takes over until the
                            // server replies.
                            if (progress == total) {
                                img.timeDispose?.dispose()
                                // Emits 0 to time-1 once per second; when time is 0 the range is
                                // empty and completes at once, so the division below never runs.
                                img.timeDispose = Observable.intervalRange(
                                    0L, time, 0, 1, TimeUnit.SECONDS
                                ).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                    .subscribe {
                                        // With time 5 the ticks give 60, 79, then 99 for the rest,
                                        // since the value is capped at 99.
                                        img.process.set(
                                            min(
                                                99,
                                                (60 + ((it * 99) / time).toInt())
                                            )
                                        )
                                    }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                }
            })
            // Reset before the request so the entry shows a fresh sending state.
            img.status.set(1)
            img.process.set(0)
            // vm.setData runs the request, and the returned disposable replaces uploadDispose. On
            // failure the entry is marked 2, its timer stops, failed runs, and img.call is set to
            // repeat this upload with the same callbacks.
            img.uploadDispose = vm.setData(
                ApiClient.getInstance().getApiService().uploadSingleImg(listener), {
                    // A null body skips the status and id updates, but call still runs below.
                    val data = it.body() as ImageModel?
                    data?.run {
                        img.status.set(3)
                        img.timeDispose?.dispose()
                        img.timeDispose = null
                        img.id = data.data.id
                        vm.oldData?.run {
                            // The ImageModel is written to JSON with Gson and read back with Moshi
                            // as a JSON:API AttachmentType on the io thread; conversion errors are
                            // ignored.
                            Observable.just(data).map {
                                val it1 = Gson().toJson(it)
                                ApiClient.getInstance().getMoshi()
                                    .adapter<Document<*>>(Document::class.java)
                                    .fromJson(it1)
                                    ?.asObjectDocument()?.get() as AttachmentType?
                            }.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                .subscribe(
                                    {
                                        // The attachment is added both to the spot's image list
                                        // and to its document includes, keeping the two in step.
                                        this.images.add(it)
                                        this.document.addInclude(it)
                                    },
                                    {

                                    })
                        }
                    }
                    call()
                }, null, failed = {
                    img.status.set(2)
                    img.timeDispose?.dispose()
                    failed()
                    img.call = { uploadFileData(img, call, failed) }
                }
            )
        }
    }


    /**
     * Back navigation never closes the screen directly; it always goes through the confirmation
     * dialog.
     */
    override fun onBackPressed() {
        checkAndExit()
    }

    private fun checkAndExit() {
        quitPublishDialog()
    }

    private fun quitPublishDialog() {
        // The dialog is destroyed when dismissed; its first listener finishes the activity and the
        // second does nothing, so that choice only closes the dialog.
        val pop =
            XPopuptwo.Builder(this).isDestroyOnDismiss(true).asConfirm(null,
                getString(com.ixvivio.community.R.string.com_publich_clear), getString(
                    com.ixvivio.community.R.string.com_cancel
                ), getString(com.ixvivio.community.R.string.com_exit), {

                    finish()
                }, {

                }, false, R.layout.dialog_common_two_btn
            )
        // Corner radius and background are applied through callRadius, with the colour picked by
        // the dialog context's dark mode.
        pop.callRadius = {
            pop.setRadius(
                pop.resources.getDimension(com.ixvivio.community.R.dimen.dp_15),
                if (UiUtils.isDarkMode(pop.context)) com.ixvivio.community.R.color.com_main_bg_night
                else com.ixvivio.community.R.color.com_main_bg
            )
        }
        pop.show()
    }


}
