/*
 * Lets a user write a rated comment with up to three attached pictures, @-mentions and a device id
 * and name taken from the launching intent. Pictures picked in the gallery are checked for size,
 * compressed with Luban on an IO thread and then uploaded one by one as multipart forms, with
 * progress and status kept on each ImgAddEntity that the view model's list holds. While the user
 * types, the mention listener keeps the '@' position in start and lastPos and passes the text
 * typed after it to callAt, whose paged results fill recAt. The keyboard Control keeps the toggle
 * view and the mention list in step with the soft keyboard.
 */
package com.ixvivio.community.activity.tag

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.lanbetec.compat.Gallery
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.activity.MaterialGalleryActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityCreateTagCommentBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.ImageModel
import com.ixvivio.community.model.entity.ImgAddEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.page.asMergedLoadStates
import com.ixvivio.community.util.FileRequestBody
import com.ixvivio.community.util.RetrofitCallback
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.util.bind.contentView
import com.ixvivio.community.view.mention.edit.listener.MentionTextWatcher
import com.ixvivio.community.view.mention.model.Range
import com.ixvivio.community.view.widget.Control
import com.ixvivio.community.vm.tag.CreateTagCommentVm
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import top.zibin.luban.Luban

/**
 * Holds the mention cursor state and the upload flow, and talks to CreateTagCommentVm for the
 * comment's data.
 */
class CreateTagCommentActivity : BaseActivity() {
    val vm by lazy {
        ViewModelProvider(this, CreateTagCommentVmFactory(this)).get(CreateTagCommentVm::class.java)
    }

    /**
     * Its bindUntilEvent(ON_DESTROY) is applied to the compression and timer streams, so they stop
     * when the activity is destroyed.
     */
    internal val rxLife by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding: ActivityCreateTagCommentBinding by contentView(R.layout.activity_create_tag_comment)
    /**
     * Registered as a field because activity result launchers must be registered before the
     * activity reaches STARTED; choosePic hands it to the gallery.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(object : GalleryListener {
            // Handles one picked picture and returns early, adding nothing, when the file is
            // missing or too large.
            override fun onGalleryResource(scanEntity: ScanEntity, vararg args: Any) {
                var path = FileUtil.getPath(this@CreateTagCommentActivity, scanEntity.uri)
                var file = File(path)
                if (file.exists()) {
                    // maximum attachment size in MB
                    var size = 20
                    try {
                        // The user's attachment limit replaces the default 20 MB; any failure
                        // while reading or converting it leaves 20 in place.
                        AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.let {
                            size = it.toInt()
                        }
                    } catch ( e:Exception){
                    
                    }
                    // With the default of 20 the limit is 20 * 1024 * 1024 = 20,971,520 bytes, and
                    // the toast shows the size that was used.
                    if (file.length() > 1024 * 1024 * size) {
                        var string =
                            getString(R.string.com_file_size_limmit)
                        string = String.format(string, size)
                        ToastUtils.show(string)
                        return
                    }
                    var url = file.absolutePath
                    val entity = ImgAddEntity(2)
                    entity.url.set(url)
                    // Once the list has three or more entries, the first slot is replaced by the
                    // new picture; otherwise the picture goes in at index 1.
                    if (vm.list.size >= 3) {
                        vm.list.removeAt(0)
                        vm.list.add(0, entity)
                    } else {
                        vm.list.add(1, entity)
                    }

                    // Compression runs on an IO thread and the upload starts on the main thread,
                    // and the entity's uploadDispose covers both steps.
                    entity.uploadDispose = Observable.just(file).map {
                        Luban.with(this@CreateTagCommentActivity)
                            .load(it)
                            .get()
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .subscribe({
                            // Luban returns a list of output files; only the first is used, and
                            // its path replaces the original one on the entity before the upload.
                            var uri = it.first()
                            entity.uploadDispose = null
                            entity.url.set(uri.absolutePath)
                            uploadFileData(
                                entity,
                                this@CreateTagCommentActivity.uploadCallOk(this@CreateTagCommentActivity),
                                this@CreateTagCommentActivity.uploadCallFail(this@CreateTagCommentActivity)
                            )
                        }, {
                            it.printStackTrace()
                            entity.uploadDispose = null
                            entity.status.set(2)
                        })
                }
            }

            // Each picture is passed through the single-picture path, so every one gets its own
            // size check, compression and upload.
            override fun onGalleryResources(
                entities: List<ScanEntity>,
                vararg args: Any
            ) {
                for (scanEntity in entities) {
                    onGalleryResource(scanEntity, args)
                }
            }
        })
    )

    /**
     * Index of the '@' that opens the mention being typed, or -1 when none is open; lastPos is the
     * last cursor position that was handled.
     */
    var start = -1;
    var lastPos = -1;
    /**
     * Paged adapter for the mention suggestion list recAt, fed by vm.trendingList.
     */
    val adapter by lazy {
        val adaper =
            SingleTypePageAdaper<UserType>(this, R.layout.item_user_search_input, UserItemDiffCallback())
        adaper.isReserve = false
        adaper.showItemAnimator = false
        adaper.itemPresenter = UserItemPresenter(this)
        adaper
    }
    /**
     * Called with the mention start, the end position, the query text and whether the list should
     * stay open.
     */
    val callAt: (Int, Int, String?, Boolean) -> Unit by lazy { CallAtFunction(this) }
    /**
     * The view model is filled from the intent before binding, so the first bind already shows the
     * device name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.id = intent.getStringExtra("com_device_id")
        vm.name.set(intent.getStringExtra("com_device_name") ?: "")
        binding.vm = vm
        binding.executePendingBindings()
        // The keyboard observer is set up before initView so that keyboard changes are caught from
        // the start.
        keyContory.initContentLayout()
        initView()
    }

    /**
     * Reacts to the soft keyboard appearing or hiding over layoutRs; the selected state of toggle
     * records which state was last handled, so each change clicks toggle only once.
     */
    val keyContory by lazy {
        Control(
            { isClickShow: Boolean, isShowing: Boolean, heightDifference: Int ->
                if (isShowing) {
                    PLog.e("heightDifference=" + heightDifference)
                    if (!binding.toggle.isSelected) {
                        binding.toggle.performClick()
                        binding.toggle.isSelected = true
                        // The mention list is only shown again if a mention was still open (start
                        // != -1) when the keyboard came back.
                        if (!vm.keyBoard) {
                            vm.keyBoard = true
                            if (start != -1) {
                                vm.atRecShow.set(true)
                            }
                            binding.recAt.scrollTo(0, 0)
                        }

                    }
                } else if (binding.toggle.isSelected) {
                    // When the keyboard hides, the mention list is hidden along with it.
                    if (vm.keyBoard) {
                        vm.keyBoard = false
                        vm.atRecShow.set(false)
                    }
                    binding.toggle.performClick()
                    binding.toggle.isSelected = false
                }
            }, binding.layoutRs, this@CreateTagCommentActivity

        )
    }

    private fun initView() {
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.tvRatingNum.setTypeface(
            Typeface.createFromAsset(
                assets,
                "WeChatSansStd-Medium.otf"
            )
        )
        // Flexbox lets the picture tiles wrap across rows.
        binding.rec.layoutManager = FlexboxLayoutManager(this)
        binding.rec.adapter = vm.adapter
        binding.edtTitle.setOnMentionAtListener(object :
            MentionTextWatcher.OnMentionInsertedListener {
            // Opens a mention at the '@' position with an empty query; e.g. an '@' at 4 gives
            // start 4 and lastPos 5.
            override fun onMentionInserted(position: Int): Int {
                Log.e("wss", " onMentionInserted =" + position)
                start = position
                lastPos = start + 1

                callAt?.invoke(start, start + 1, "", true)
                return position
            }

            // Repeated calls for the same position are ignored. A position at or before the '@'
            // closes the mention and clears every saved position.
            override fun onMentionDismiss(position: Int) {
                if (lastPos == position) return;
                lastPos = position
                Log.e("wss", " onMentionDismiss =" + position)
                if (position <= start) {
                    callAt?.invoke(start, lastPos, null, false)
                    start = -1
                    binding.edtTitle.lastAtpos = -1
                    binding.edtTitle.lastAtposEnd = -1
                    lastPos = -1
                } else {
                    // Otherwise the text after the '@' becomes the query; with start 4 and
                    // position 7 this is substring(5, 7), the two typed characters.
                    callAt?.invoke(
                        start,
                        lastPos,
                        binding.edtTitle.text?.toString()
                            ?.substring(start + 1, lastPos), true
                    )
                }
            }

            // A deleted mention also drops its tag from the view model's mention list.
            override fun onMentionRemoved(range: Range) {
                vm.listAt.remove(range.tag)
            }
        })
        // collectLatest drops a page stream that is still being submitted as soon as a newer one
        // arrives.
        lifecycleScope.launchWhenCreated {
            vm.trendingList.collectLatest {
                adapter.submitData(it)
            }
        }
        // Only changes in the refresh state get through, so the loading view follows each new
        // search and not each appended page.
        lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }.collect { loadStates ->
                    if (loadStates != null) {
                        try {
                            if (loadStates.refresh is LoadState.Loading) {
                                binding.nameLoad.visibility = View.VISIBLE
                                binding.nameLoad.startAnim()
                            } else {
                                binding.nameLoad.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
        }
        binding.recAt.adapter = adapter
        // Each star sets the score and a matching progress value: 28, 52, 76, 100 and 128 for one
        // to five stars.
        binding.img1.setOnClickListener {
            vm.score.set(1.0)
            vm.process.set(28)
        }
        binding.img2.setOnClickListener {
            vm.score.set(2.0)
            vm.process.set(52)
        }
        binding.img3.setOnClickListener {
            vm.score.set(3.0)
            vm.process.set(76)
        }
        binding.img4.setOnClickListener {
            vm.score.set(4.0)
            vm.process.set(100)
        }
        binding.img5.setOnClickListener {
            vm.score.set(5.0)
            vm.process.set(128)
        }
    }

    /**
     * Opens the image gallery, sorted newest first and limited to the slots still free, with a
     * themed toolbar title.
     */
    fun choosePic() {
        // up to three pictures in total
        val i = 3 - vm.list.filter { it.type == 2 }.size
        val bundle =
            GalleryTheme.themeGallery(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
                .copy(
                    mimeTypes = intArrayOf(1),
                ).copy(
                    order = "DESC",
                    maxSelect = i,
                    captureFileType = "jpg",
                    captureHint = getString(R.string.com_take_photo)
                )
        val galleryArgs =
            GalleryTheme.themeGalleryArgs(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
                .copy(toolBarTitle = getString(R.string.com_picture_pick))
        Gallery.newInstance(
            this,
            launcher = galleryLauncher,
            configuration = bundle, setting = galleryArgs,
            materialGallery = MaterialGalleryActivity::class.java
        )
    }

    /**
     * Uploads one picture, updates the entity's status, process and id, and runs call on success;
     * failures go to UploadErrorHandler.
     */
    internal fun uploadFileData(img: ImgAddEntity, call: () -> Unit, failed: () -> Unit) {
        PLog.e("uploadFileData ")
        if (img.uploadDispose != null && img.uploadDispose!!.isDisposed) {
            img.uploadDispose?.dispose()
        }
        img.timeDispose?.dispose()
        // Without a token the user is sent to login and the entity gets status 2 before any
        // request is built.
        if (PreferenceHelper.getToken().isEmpty()) {
            StatusLogic.gotoLoginAc(this)
            img.status.set(2)
            img.timeDispose?.dispose()
            return
        }
        // The path is turned into a file URI and back so that a URISyntaxException gives a null
        // file, in which case no request is sent.
        val fileUri = Uri.fromFile(File(img.url.get()))
        val file: File? = try {
            File(URI(fileUri.toString()))
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            null
        }
        // The form carries the picture as "file" and a "type" field set to "1".
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (file != null) {
            builder.addFormDataPart(
                "file",
                file.name,
                RequestBody.create(MediaType.parse("image/*"), file)
            )
            builder.addFormDataPart("type", "1")
            // Rough seconds for the timer after the bytes are sent; a 1 MB file gives 1,048,576 /
            // 200 / 1024 = 5.12, so 5.
            var time: Long = (file.length() / 200.0 / 1024).toLong()
            val params = builder.build()
            val requestBody = FileRequestBody(params, object : RetrofitCallback<Any?>() {
                var lastProcess = 0L
                override fun onLoading(max: Long, progres: Long) {
                    // Progress comes in off the main thread, so it is posted onto the root view
                    // before the observable fields are changed.
                    binding.root.post {
                        // the upload itself fills 0-60%, then a timer moves on towards 99%
                        img.process.set((if (max > 0) progres * 60 / max else 0L).toInt())
                        // Repeated reports with the same byte count are skipped; the timer starts
                        // only once the last byte is sent.
                        if (lastProcess != progres) {
                            lastProcess = progres
                            if (progres == max) {
                                img.timeDispose?.dispose()
                                // Emits 0 up to time - 1, one value per second, starting at once,
                                // and replaces any timer that is still running.
                                img.timeDispose =
                                    Observable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                                        .subscribeOn(
                                            Schedulers.io()
                                        )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                        .subscribe {
                                            // With time 5: 0 gives 60, 1 gives 79 and 2 gives 99;
                                            // the result is capped at 99.
                                            img.process.set(min(99, (it * 99 / time).toInt() + 60))
                                        }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {

                }

                override fun onSuccess(call: Call<Any?>, response: Response<Any?>) {

                }
            })
            // Status 1 and process 0 are set before the request starts, so the tile shows a new
            // upload.
            img.status.set(1)
            img.process.set(0)
            img.uploadDispose = vm.setData(
                ApiClient.getInstance().apiService.uploadSingleImg(requestBody),
                {
                    var body = (it.body() as ImageModel?)
                    // A null body leaves status and id unchanged, but call still runs.
                    body?.let { body ->
                        img.status.set(3)
                        img.timeDispose?.dispose()
                        img.timeDispose = null
                        img.id = body.data.id
                    }
                    call.invoke()
                }, null, null, false,
                UploadErrorHandler(img, failed, this, call)
            )
        }
    }

    /**
     * The keyboard Control is released before the base class tears the activity down.
     */
    override fun onDestroy() {
        keyContory.onDestory()
        super.onDestroy()
    }
}
