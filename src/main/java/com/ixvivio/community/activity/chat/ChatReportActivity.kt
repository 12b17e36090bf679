/*
 * Builds the report screen for a chat partner. The user picks one reason and attaches up to three
 * compressed images, and the report is sent as a JSON:API request. Each picked image is compressed
 * with Luban, added to vm.list and uploaded at once as multipart. The server id it gets back goes
 * into the ImgAddEntity, and submitReport later collects those ids as attachment_ids. The five
 * reason flags, the activity's vm and the rxLife provider are shared by the click listeners, the
 * gallery callback and the upload code, and rxLife ends every subscription at ON_DESTROY.
 */
package com.ixvivio.community.activity.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.StringUtils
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
import com.ixvivio.community.databinding.ActivityChatReportBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.AttachmentType
import com.ixvivio.community.model.api.entity.model.ImageModel
import com.ixvivio.community.model.api.entity.model.ReportModel
import com.ixvivio.community.model.entity.ImgAddEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.FileRequestBody
import com.ixvivio.community.util.RetrofitCallback
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.chat.ChatReportVm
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
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import moe.banana.jsonapi2.Document
import moe.banana.jsonapi2.Resource
import moe.banana.jsonapi2.ResourceIdentifier
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import top.zibin.luban.Luban

/**
 * Only PAGE_ID of the intent keys below is read in this class; it carries the reported user's id,
 * which submitReport parses as an Int.
 */
class ChatReportActivity : BaseActivity() {
    private lateinit var binding: ActivityChatReportBinding

    companion object {
        const val PARAM_ID = "id"
        const val PAGE_ID = "userid"
        const val TYPE_ID = "type"
        const val COMM_ID = "commm"
    }

   /**
    * Set in onCreate from the PAGE_ID extra; submitReport unwraps it with !!, so the extra must be
    * present before a report is sent.
    */
   private var userId:String? = null

    /**
     * Language code that picks the character limit, 200 for "zh" and 400 for everything else;
     * onTextChanged also reads it.
     */
    private var lanStr:String? = null

    /**
     * The five reason flags are kept mutually exclusive by the click listeners in initView, so at
     * most one is true, and all five may be false.
     */
    private var checkboxHarassment = false

    private var checkboxFarud = false

    private var checkboxAdult = false

    private var checkboxImpersonate = false

    private var checkboxRubbit = false
    /**
     * vm is first touched when the binding is set, which builds both lazy delegates. lanStr is
     * assigned after initView, but the text watcher only reads it later, on typing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatReportBinding.inflate(layoutInflater)
        binding.vm = vm
        setContentView(binding.root)
        binding.executePendingBindings()
        initView()
        userId = intent.getStringExtra(PAGE_ID)
        lanStr = getLanStr()
        // Starting counter text before anything is typed, showing zero characters against the
        // language's limit.
        if (lanStr == "zh"){
            vm.count.set("0/200")
        }else{
            vm.count.set("0/400")
        }
    }

    /**
     * Prefers the language saved in preferences; when that is empty it falls back to the device
     * locale's language code, for example "zh" or "en".
     */
    fun getLanStr():String{
        var lange = PreferenceHelper.getLANGE()
        if (StringUtils.isEmpty(lange)) {
            lange = Locale.getDefault().language
        }
        return lange
    }

    /**
     * Lifecycle provider whose bindUntilEvent(ON_DESTROY) is composed into every Rx chain here, so
     * compression, upload and timer streams stop when the activity is destroyed.
     */
    private val rxLife by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    /**
     * Lazy, so the view model and rxLife exist only once onCreate first reads vm, after the
     * activity is attached.
     */
    val vm by lazy {
        ChatReportVm(this,rxLife)
    }

    private fun initView() {
        //输入字数监听
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The counter shows typed length over remaining characters: with lanStr "zh" and 50
            // characters it reads "50/150", and in other languages it reads "50/350".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               if (s != null){
                   val length = s.length
                   if (lanStr == "zh"){
                       vm.count.set("$length/${200-length}")
                   }else{
                       vm.count.set("$length/${400-length}")
                   }
               }
            }
            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        // Each reason row behaves like a radio button that can be switched off. Tapping the
        // selected row clears it. Tapping another row selects it and resets the other four flags
        // and their backgrounds.
        binding.layoutHarassment.setOnClickListener {
            if (checkboxHarassment){
                checkboxHarassment = false
                binding.checkboxHarassment.setBackgroundResource(R.drawable.release_default)
            }else{
                checkboxHarassment = true
                checkboxFarud = false
                checkboxAdult = false
                checkboxImpersonate = false
                checkboxRubbit = false
                binding.checkboxHarassment.setBackgroundResource(R.drawable.release_select)
                binding.checkboxFarud.setBackgroundResource(R.drawable.release_default)
                binding.checkboxAdult.setBackgroundResource(R.drawable.release_default)
                binding.checkboxImpersonate.setBackgroundResource(R.drawable.release_default)
                binding.checkboxRubbit.setBackgroundResource(R.drawable.release_default)
            }
        }

        binding.layoutCheckboxFarud.setOnClickListener {
            if (checkboxFarud){
                checkboxFarud = false
                binding.checkboxFarud.setBackgroundResource(R.drawable.release_default)
            }else{
                checkboxHarassment = false
                checkboxFarud = true
                checkboxAdult = false
                checkboxImpersonate = false
                checkboxRubbit = false
                binding.checkboxHarassment.setBackgroundResource(R.drawable.release_default)
                binding.checkboxFarud.setBackgroundResource(R.drawable.release_select)
                binding.checkboxAdult.setBackgroundResource(R.drawable.release_default)
                binding.checkboxImpersonate.setBackgroundResource(R.drawable.release_default)
                binding.checkboxRubbit.setBackgroundResource(R.drawable.release_default)
            }
        }

        binding.layoutCheckboxAdult.setOnClickListener {
            if (checkboxAdult){
                checkboxAdult = false
                binding.checkboxAdult.setBackgroundResource(R.drawable.release_default)
            }else{
                checkboxHarassment = false
                checkboxFarud = false
                checkboxAdult = true
                checkboxImpersonate = false
                checkboxRubbit = false
                binding.checkboxHarassment.setBackgroundResource(R.drawable.release_default)
                binding.checkboxFarud.setBackgroundResource(R.drawable.release_default)
                binding.checkboxAdult.setBackgroundResource(R.drawable.release_select)
                binding.checkboxImpersonate.setBackgroundResource(R.drawable.release_default)
                binding.checkboxRubbit.setBackgroundResource(R.drawable.release_default)
            }
        }

        binding.layoutCheckboxImpersonate.setOnClickListener {
            if (checkboxImpersonate){
                checkboxImpersonate = false
                binding.checkboxImpersonate.setBackgroundResource(R.drawable.release_default)
            }else{
                checkboxHarassment = false
                checkboxFarud = false
                checkboxAdult = false
                checkboxImpersonate = true
                checkboxRubbit = false
                binding.checkboxHarassment.setBackgroundResource(R.drawable.release_default)
                binding.checkboxFarud.setBackgroundResource(R.drawable.release_default)
                binding.checkboxAdult.setBackgroundResource(R.drawable.release_default)
                binding.checkboxImpersonate.setBackgroundResource(R.drawable.release_select)
                binding.checkboxRubbit.setBackgroundResource(R.drawable.release_default)
            }
        }

        binding.layoutRubbit.setOnClickListener {
            if (checkboxRubbit){
                checkboxRubbit = false
                binding.checkboxRubbit.setBackgroundResource(R.drawable.release_default)

            }else{
                checkboxHarassment = false
                checkboxFarud = false
                checkboxAdult = false
                checkboxImpersonate = false
                checkboxRubbit = true
                binding.checkboxHarassment.setBackgroundResource(R.drawable.release_default)
                binding.checkboxFarud.setBackgroundResource(R.drawable.release_default)
                binding.checkboxAdult.setBackgroundResource(R.drawable.release_default)
                binding.checkboxImpersonate.setBackgroundResource(R.drawable.release_default)
                binding.checkboxRubbit.setBackgroundResource(R.drawable.release_select)
            }
        }

        // The single-click listener guards against double taps opening several confirm dialogs.
        binding.btnMenul.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: View) {
                // A report needs a reason before anything else is checked.
                if (!checkboxHarassment && !checkboxFarud && !checkboxAdult && !checkboxImpersonate && !checkboxRubbit){
                    ToastUtils.show(getString(R.string.com_changrep))
                    return
                }
                // choosePic's callback inserts picked images at index 1, so an entry already sits
                // at index 0. A size of one therefore means no image was attached, and submission
                // stops with a toast.
                if (vm.list.size==1){
                    ToastUtils.show(getString(R.string.com_imgnok))
                    return
                }
                // Only the confirm action calls submitReport; cancel runs an empty lambda, so
                // nothing is sent until the user confirms.
                XPopuptwo.Builder(this@ChatReportActivity)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .maxWidth(resources.getDimensionPixelOffset(R.dimen.b_dp_250))
                    .asConfirm(
                        "",getString(R.string.com_report_msg),getString(R.string.com_cancel),getString(R.string.com_publish_report_lin), {
                            submitReport()
                        },{},false,R.layout.dialog_chat_report

                    ).show()
            }
        })

        // A flexbox layout lets the image thumbnails from vm.adapter wrap onto new rows.
        binding.rec.layoutManager = FlexboxLayoutManager(this)
        binding.rec.adapter = vm.adapter
    }

    //提交反馈
    fun submitReport(){
        // Wraps a ReportModel in BaseData and BaseRequest to match the JSON:API body that
        // createuReport expects.
        val reportModel = BaseRequest<BaseData<ReportModel>>()
        val model = ReportModel()
        // Both ids are parsed as Int, so a stored user id or PAGE_ID extra that is not numeric
        // throws here.
        model.userId = PreferenceHelper.getUserId().toInt()
        model.type = 3
        model.dialog_user_id = userId!!.toInt()
        model.content = vm.contact.get()
        // Only entries of type 2, which are the picked images, supply attachment ids; an id is set
        // on them by uploadFileData after a successful upload.
        val list = vm.list.filter { it.type == 2 }
            val id = list.map { it.id }
            vm.listId.clear()
            vm.listId.addAll(id)
        model.attachment_ids = vm.listId
        // The reason is a localized string, so the text sent depends on the app language. The
        // flags are exclusive, so the order of this chain never decides between two reasons.
        if (checkboxHarassment){
            model.reason = getString(R.string.com_chat_report_public_harassment)
        }else if (checkboxRubbit){
            model.reason = getString(R.string.com_chat_report_rubbish)
        }else if (checkboxAdult){
            model.reason = getString(R.string.com_chat_report_adualt)
        }else if (checkboxFarud){
            model.reason = getString(R.string.com_chat_report_defraud)
        }else if (checkboxImpersonate){
            model.reason = getString(R.string.com_chat_report_Impersonate_others)
        }

        model.reason
            val bDataReport = BaseData<ReportModel>()
        bDataReport.attributes = model
        reportModel.data = bDataReport
        // On a successful HTTP response the body is logged, a success toast shows and the screen
        // closes. A response that is not successful or an error shows its message in a toast.
        vm.setData(ApiClient.getInstance().apiService.createuReport(reportModel), {
            if (it.isSuccessful) {
                PLog.e(it.body()!!.data.toString())
                ToastUtils.show(getString(R.string.com_publish_report_success))
                finish()
            } else {
                ToastUtils.show(it.message())
            }
        }, {
            it.printStackTrace()
            ToastUtils.show(it.message)
        })
    }

    //选择图片
    fun choosePic() {
        // Remaining image slots out of three: with one image already attached, the gallery allows
        // two more.
        val size = 3 - vm.list.count { it.type == 2 }
        val scanType = intArrayOf(1)
        // Gallery set up for multi-select without crop or single mode, newest first, themed to
        // match dark mode, and capped at the remaining slot count.
        val galleryBundle = GalleryTheme.themeGallery(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
            .copy(scanType = scanType)
            .copy(
                scanType = scanType,
                scanSort = "DESC",
                radio = false,
                crop = false,
                multipleMaxCount = size,
                cameraNameSuffix = "jpg",
                cameraText = getString(R.string.com_take_photo)
            )
        val materialBundle = GalleryTheme.themeGalleryArgs(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
            .copy(toolbarText = getString(R.string.com_picture_pick))
        Gallery.newInstance(this, null, galleryLauncher, galleryBundle, materialBundle, MaterialGalleryActivity::class.java)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(object: GalleryListener{
            override fun onGalleryResource(scanEntity: ScanEntity, vararg args: Any?) {
                // Resolves the content URI to a file path; files that do not exist on disk are
                // silently skipped.
                val path = File(FileUtil.getPath(this@ChatReportActivity, scanEntity.uri))
                if (path.exists()) {
                    // The size limit in megabytes comes from the user's attachment settings, with
                    // 20 used when the value is missing or cannot be parsed. With 20 the cap is 20
                    // × 1024 × 1024 = 20,971,520 bytes.
                    val maxSize = try {
                        AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt()
                            ?: 20
                    } catch (e:Exception){
                        20
                    }
                    if (path.length() > maxSize * 1024 * 1024){
                        ToastUtils.show(String.format(getString(R.string.com_file_size_limmit),maxSize))
                        return
                    }

                    val dataEntity: ImgAddEntity
                    val img = ImgAddEntity(2)
                    img.url.set(path.absolutePath)
                    dataEntity = img
                    //图片
                    if (vm.list.size >= 3) {
                        vm.list.removeAt(0)
                        vm.list.add(0,dataEntity)
                    } else {
                        vm.list.add(1,dataEntity)
                    }

                    // Luban compresses on the io scheduler and returns a list; its first file
                    // replaces the thumbnail path before the upload starts on the main thread.
                    dataEntity.uploadDispose = Observable.just(path)
                        .map { Luban.with(this@ChatReportActivity).load(it).get() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .subscribe({
                            val file = it.first()
                            dataEntity.uploadDispose = null
                            dataEntity.url.set(file.absolutePath)
                            // A save the view model is waiting on, marked by saveStatus, continues
                            // once this upload succeeds. On failure that pending save is
                            // cancelled, its popup closed and an error toast shown.
                            uploadFileData(dataEntity, {
                                if (vm.saveStatus) {
                                    vm.saveData()
                                }
                            },{
                                if (vm.saveStatus){
                                    vm.pop?.dismiss()
                                    vm. saveStatus = false
                                    ToastUtils.show(R.string.com_imgesb)
                                }
                            })
                        }, { e ->
                            e.printStackTrace()
                            dataEntity.uploadDispose = null
                            dataEntity.status.set(2)
                        })




                }
            }

            // Multi-select results are handled one entity at a time through the same path as a
            // single pick, so every image gets its own compression and upload.
            override fun onGalleryResources(entities: MutableList<ScanEntity>, vararg args: Any?) {

                for (i in entities){
                    onGalleryResource(i,args)
                }
            }

        })
        )

    /**
     * Uploads one image as multipart form data and records progress in img.process as upload bytes
     * up to about 60, followed by a timed climb to 99. The status is set to 1 while sending, 3 on
     * success and 2 on failure or a missing token. call runs after any successful response, and
     * failed runs after an error.
     */
    internal fun uploadFileData(img: ImgAddEntity, call: () -> Unit, failed: () -> Unit) {
        PLog.e("uploadFileData ")
        img.uploadDispose?.let {
            if (it.isDisposed) it.dispose()
        }

        // Stops any progress timer left over from an earlier attempt before starting again.
        img.timeDispose?.dispose()


        // Without a login token the user is sent to login and the image is marked failed without a
        // request.
        val token = PreferenceHelper.getToken()
        if (token.isEmpty()) {
            StatusLogic.gotoLoginAc(this)
            img.status.set(2)
            img.timeDispose?.dispose()
            return
        }
        // Round-trips the path through a file URI to get a File; a URI syntax error leaves
        // videoFile null, and nothing is uploaded then.
        val uri = Uri.fromFile(File(img.url.get()))
        var videoFile: File? = null
        try {
            videoFile = File(URI(uri.toString()))
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

        val requestBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        //添加图片
        if (videoFile != null) {
            requestBuilder.addFormDataPart(
                "file", videoFile.name,
                RequestBody.create(MediaType.parse("image/*"), videoFile)
            )
            requestBuilder.addFormDataPart("type", "1")

            // Seconds of simulated server-side progress, at about 200 KB per second: a 1 MB file
            // gives 1,048,576 / 200 / 1024 = 5.12, truncated to 5. Files under about 200 KB give
            // 0, so the timer emits nothing.
            val time = (videoFile.length() / 200.0 / 1024).toLong()

            val fileRequestBody = FileRequestBody(requestBuilder.build(),
                object : RetrofitCallback<Any>() {
                    var lastProcess: Long = 0

                    // Progress callbacks are posted to the main thread before they touch the
                    // observable fields.
                    override fun onLoading(total: Long, progress: Long) {
                        binding.root.post {
                            // Maps bytes sent onto 0..60: with total 6,000 and progress 3,000 it
                            // gives 3,000 * 60 / 6,000 = 30.
                            img.process.set((if (total > 0) progress * 60 / total else 0L).toInt())
                            if (lastProcess != progress) {
                                lastProcess = progress
                                // Once every byte is written, a one-second timer runs for time
                                // ticks while the server processes the file.
                                if (progress == total) {
                                    img.timeDispose?.dispose()
                                    img.timeDispose =
                                        Observable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                            .subscribe {
                                                // Each tick adds tick × 99 / time to 60, capped at
                                                // 99. With time 5, tick 0 gives 60, tick 1 gives 79
                                                // and tick 2 hits the cap at 99, so 100 is never
                                                // shown before success.
                                                img.process.set(
                                                    min(
                                                        99,
                                                        (it * 99 / time).toInt() + 60
                                                    )
                                                )
                                            }

                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {

                    }

                    override fun onSuccess(call: Call<Any>, response: Response<Any>) {

                    }

                })

            // Resets the item to the uploading state at 0 percent. The returned disposable is kept
            // so a later upload of the same item can dispose it.
            img.status.set(1)
            img.process.set(0)
            img.uploadDispose =
                vm.setData(ApiClient.getInstance().apiService.uploadSingleImg(fileRequestBody), {
                    // A null body skips the success bookkeeping, but call still runs afterwards.
                    val t = it.body() as ImageModel?
                    t?.let { t ->
                        img.status.set(3)
                        img.timeDispose?.dispose()
                        img.timeDispose = null
                        img.id = t.data.id

                        val oldData = vm.oldData

                        // When the view model holds earlier data, the upload response goes through
                        // Gson to JSON and is parsed back by Moshi as a JSON:API document on the
                        // io thread. The resulting AttachmentType is added both as an image
                        // identifier and as an included resource.
                        if (oldData != null) {
                            Observable.just(t)
                                .map {
                                    Gson().toJson(it).let {
                                        ApiClient.getInstance().moshi.adapter(Document::class.java)
                                            .fromJson(it)
                                            ?.asObjectDocument()?.get() as AttachmentType?
                                    }
                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                .subscribe({
                                    oldData.images.add(it as ResourceIdentifier)
                                    oldData.document.addInclude(it as Resource)
                                }, {})

                        }

                    }
                    // On failure the item is marked failed, its timer stopped and failed called.
                    // img.call keeps a retry closure that repeats this upload with the same
                    // callbacks.
                    call.invoke()
                }, null, failed = {
                    img.status.set(2)
                    img.timeDispose?.dispose()
                    failed.invoke()
                    img.call = {
                        uploadFileData(img, call, failed)
                    }
                })

        }
    }
}
