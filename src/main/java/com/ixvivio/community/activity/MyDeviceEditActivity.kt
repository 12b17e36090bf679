/*
 * Lets the user create or edit a named equipment set made of a telescope, a mount and a camera.
 * onCreate looks for a JSON device string in the intent. If it finds one, it parses it into
 * resDeviceModel and opens in edit mode with the delete button shown. Otherwise it builds an empty
 * model with blank parts. Tapping a part row opens a full-screen PopupWindow that fetches that
 * category's brand tree and walks brand, series and model one level at a time, using the `step`
 * field and the shared brandList/adapter; the final pick is written into resDeviceModel and
 * refreshView redraws the summary rows. The menu button checks all four fields, sends three
 * category entries to createDevice or updateDeviceById, and on success posts an EventBus message
 * with code 301 and finishes; deleting does the same after its own call.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityMyDeviceEditBinding
import com.ixvivio.community.databinding.DeviceBrandSelectLayoutBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.DeviceBrandModel
import com.ixvivio.community.model.api.entity.model.ReqDeviceModel
import com.ixvivio.community.model.api.entity.model.ResDeviceModel
import com.ixvivio.community.model.entity.DeviceBrandBean
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.adapter.DeviceBrandAdapter
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

import org.greenrobot.eventbus.EventBus

class MyDeviceEditActivity:BaseActivity() {

    /**
     * When true, the toolbar back action asks for confirmation through exitEditDialog instead of
     * finishing at once. It is set true in edit mode, and refreshView sets it whenever all three
     * parts and the name are filled.
     */
    private var backComment: Boolean = false

    private var popupWindow: PopupWindow? = null
    /**
     * Current level of the selection popup: 0 is brand, 1 is series, 2 is model. The adapter click
     * handler reads it to decide what a tapped row means, and refreshColor and refreshList use it
     * to pick the highlight and the list contents. The dismiss listener resets it to 0.
     */
    private var step: Int = 0
    /**
     * Position of the chosen brand in allBrandList; the series and model lists are looked up
     * through it. It is reset to 0 when the popup is dismissed.
     */
    private var brandIndex: Int = 0
    /**
     * Position of the chosen series inside allBrandList[brandIndex].attributes.children; the model
     * list is looked up through it. It is reset to 0 on dismiss.
     */
    private var seriesIndex: Int = 0
    /**
     * Inflated again on every showBrandSelectWindow call. refreshColor and refreshList touch it,
     * so they may only run after the popup has been built at least once.
     */
    private lateinit var brandBinding:DeviceBrandSelectLayoutBinding

    /**
     * Working copy of the device. Popup picks are written into its telescope, mount and camera
     * parts, refreshView reads from it, and the submit handler copies from it. onCreate sets it in
     * both branches, which is why later code dereferences it with !!.
     */
    private var resDeviceModel: BaseData<ResDeviceModel>? = null
    private val TAG: String = MyDeviceEditActivity::class.java.simpleName

    private lateinit var binding: ActivityMyDeviceEditBinding
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife,this) }

    /**
     * Raw device JSON from the intent. Null or empty means add mode; the submit handler checks it
     * again to choose between create and update.
     */
    private var dataStr:String? = ""
    /**
     * Device id from the intent, used only by the delete confirmation, which asserts it non-null.
     */
    private var dataId:String? = ""

    /**
     * Rows of the level currently shown in the popup, rebuilt by refreshList. The adapter was
     * built over this same list instance, so the list must be changed in place and never
     * reassigned.
     */
    private val brandList:MutableList<DeviceBrandBean> = mutableListOf()
    /**
     * Full brand tree for the open category, reloaded from getDeviceBrand every time the popup
     * opens. Brands hold their series in attributes.children, and each series holds its models in
     * children, which may be null.
     */
    private val allBrandList:MutableList<BaseData<DeviceBrandModel>> = mutableListOf()

    /**
     * Built once over brandList and reused by every popup instance; each showBrandSelectWindow
     * call attaches it to the newly inflated RecyclerView.
     */
    private val deviceBrandAdapter: DeviceBrandAdapter = DeviceBrandAdapter(brandList)

    /**
     * In-progress selection of the popup. refreshList uses the ids to mark rows as selected, and
     * the fetch callback uses them to restore the level when a filled row is reopened. A value of
     * -1 with an empty label means nothing has been picked at that level yet.
     */
    private var currBrand:DeviceBrandBean = DeviceBrandBean()
    private var currSeries:DeviceBrandBean = DeviceBrandBean()
    private var currModel:DeviceBrandBean = DeviceBrandBean()

    /**
     * Intent extra keys. One carries the device serialised as JSON, the other carries the device
     * id used for deletion.
     */
    companion object {
        const val PARAM_DEVICE_MODEL: String = "device_model"
        const val PARAM_DEVICE_ID: String = "device_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDeviceEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras may be absent. getStringExtra then returns null, and TextUtils.isEmpty
        // treats null the same as an empty string.
        dataStr = intent.getStringExtra(PARAM_DEVICE_MODEL)
        dataId = intent.getStringExtra(PARAM_DEVICE_ID)

        if(!TextUtils.isEmpty(dataStr)){
            // The anonymous TypeReference keeps the full generic type, so fastjson builds
            // attributes as a ResDeviceModel rather than a generic map.
            resDeviceModel = JSON.parseObject(dataStr,object  : TypeReference<BaseData<ResDeviceModel>>(){}.type)
            binding.edtDeviceName.setText(resDeviceModel!!.attributes.name)
            // refreshView may set backComment false and grey out the menu button; the lines after
            // it then force edit-mode values again.
            refreshView()
            binding.btnConfirm.visibility = View.VISIBLE
            binding.btnMenu.setTextColor(resources.getColor(R.color.com_main_red))
            binding.deviceId.text = getString(R.string.com_edit_my_device)
            backComment = true
        }else{
            binding.btnConfirm.visibility = View.GONE
            binding.deviceId.text = getString(R.string.com_add_my_device)
            binding.btnMenu.setTextColor(resources.getColor(R.color.com_mainhui_red))
            backComment = false
            // The nested parts are created up front because the row click handlers, refreshView
            // and the submit code all dereference info.telescope, info.mount and info.camera
            // without null checks.
            resDeviceModel = BaseData()
            resDeviceModel!!.attributes = ResDeviceModel().apply {
                 info = ResDeviceModel.InfoDTO().apply {
                    telescope = ResDeviceModel.InfoDTO.TelescopeDTO()
                    mount = ResDeviceModel.InfoDTO.MountDTO()
                    camera = ResDeviceModel.InfoDTO.CameraDTO()
                }
            }
        }

        // Runs after both branches, so every listener sees a non-null resDeviceModel.
        initView()

    }

    /**
     * Confirmation shown when leaving with filled data. Confirm finishes without saving, and
     * cancel leaves the screen open. callRadius rounds the corners and picks the background colour
     * for dark or light mode.
     */
    private fun exitEditDialog(){
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.com_device_clear),
                getString(R.string.com_cancel),
                getString(R.string.com_exit),
                object : OnConfirmListener {
                    override fun onConfirm() {
                        finish()
                    }
                },
                object : OnCancelListener {
                    override fun onCancel() {
                    }
                }, false, R.layout.dialog_common_two_btn
            )
            .apply {
                callRadius = {
                    setRadius(resources.getDimension(R.dimen.dp_15),if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg)
                }
            }
            .show()
    }

    /**
     * Confirmation before deletion. Confirm calls detaleData with the id taken from the intent,
     * and cancel does nothing.
     */
    private fun deleteDialog(){
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.com_device_delete),
                getString(R.string.com_cancel),
                getString(R.string.com_delete),
                object : OnConfirmListener {
                    override fun onConfirm() {
                        detaleData(dataId!!)
                    }
                },
                object : OnCancelListener {
                    override fun onCancel() {
                    }
                }, false, R.layout.dialog_common_two_btn
            )
            .apply {
                callRadius = {
                    setRadius(resources.getDimension(R.dimen.dp_15),if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg)
                }
            }
            .show()
    }

    private fun initView(){

        // The soft keyboard is hidden first so it does not stay open over the dialog or the
        // previous screen.
        binding.toolBar.setOnClickListener {
            if (KeybordUtil.isSoftShowingtwo(this)) {
                KeybordUtil.hideKeyboard(this)
            }
            if(backComment){
                exitEditDialog()
            }else{
                finish()
            }
        }


        binding.btnConfirm.setOnClickListener {
            deleteDialog()
        }


        // onTextChanged enforces a length budget of 30 units on the trimmed text. Characters from
        // space through 'z' cost 1 unit and all others cost 2. For example, 15 CJK characters cost
        // exactly 30, but a 16th brings the total to 32, so the text is cut to the first 15
        // characters.
        binding.edtDeviceName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editable: Editable = binding.edtDeviceName.getText()
                val str = editable.toString()
                // trim drops leading and trailing characters at or below space, so surrounding
                // whitespace and control characters are never counted.
                val strNew = str.trim { it <= ' ' }
                // 记录下光标的位置
                var selEndIndex = 0

                val e = binding.edtDeviceName.getText()
                // The cursor end is saved before setText, because setText moves the cursor; it is
                // restored after the cut.
                selEndIndex = Selection.getSelectionEnd(e)


                var charCount = 0
                for (i in 0 until strNew.length) {
                    val c = strNew[i]
                    if (c >= ' ' && c <= 'z') {
                        charCount += 1
                    } else {
                        charCount += 2
                    }
                    if (charCount > 30) {
                        // substring(0, i) keeps only the characters before the one that crossed
                        // the budget. setText fires this watcher again, but the shorter text fits,
                        // so the loop ends without a second cut.
                        binding.edtDeviceName.setText(strNew.substring(0, i))
                        // 设置新光标所在的位置
                        val editable: Editable = binding.edtDeviceName.getText()
                        var newLen = editable.length
                        // Clamps the saved cursor to the shorter text. For example, a cursor at 20
                        // in text cut to 15 characters is placed at 15.
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length
                        }
                        Selection.setSelection(editable, selEndIndex)
                        ToastUtils.show(getString(R.string.com_edvicennum))
                        break
                    }
                }


            }

            // Turns the menu button active red only when the three part rows and the name are all
            // non-empty, otherwise grey. The branch runs only while the field is not blank.
            override fun afterTextChanged(s: Editable?) {
                if(!s.isNullOrBlank()){
                    // The infix `and` on Booleans does not short-circuit, so all four emptiness
                    // checks are always evaluated.
                    if(!TextUtils.isEmpty(binding.tvTelescope.text) and !TextUtils.isEmpty(binding.tvMount.text) and !TextUtils.isEmpty(binding.tvCamera.text) and !TextUtils.isEmpty(binding.edtDeviceName.text.toString())){
                        binding.btnMenu.setTextColor(resources.getColor(R.color.com_main_red))
                    }else{
                        binding.btnMenu.setTextColor(resources.getColor(R.color.com_mainhui_red))
                    }
                }
            }
        })


        // If the telescope row already shows text, the saved telescope brand, series and model are
        // loaded as the popup's current selection and step starts at 2; the fetch callback then
        // settles on 1 or 2. Otherwise the selection is cleared to -1 and "" and the popup starts
        // at brand level.
        binding.layChooseTelescope.setOnClickListener {
            if(!TextUtils.isEmpty(binding.tvTelescope.text)){
                step = 2
                currBrand.value = resDeviceModel!!.attributes.info.telescope.brandId
                currBrand.label = resDeviceModel!!.attributes.info.telescope.brandName
                currSeries.value = resDeviceModel!!.attributes.info.telescope.seriesId
                currSeries.label = resDeviceModel!!.attributes.info.telescope.seriesName
                currModel.value = resDeviceModel!!.attributes.info.telescope.modelId
                currModel.label = resDeviceModel!!.attributes.info.telescope.modelName
            }else{
                step = 0
                currBrand.value = -1
                currBrand.label = ""
                currSeries.value = -1
                currSeries.label = ""
                currModel.value = -1
                currModel.label = ""
            }


            // Type 0 tells the popup to load the telescope category and to write the final pick
            // into the telescope part.
            showBrandSelectWindow(0)



        }

        // Same preload as the telescope row, using the mount part; type 1 selects the mount
        // category.
        binding.layChooseMount.setOnClickListener {
            if(!TextUtils.isEmpty(binding.tvMount.text)){
                step = 2
                currBrand.value = resDeviceModel!!.attributes.info.mount.brandId
                currBrand.label = resDeviceModel!!.attributes.info.mount.brandName
                currSeries.value = resDeviceModel!!.attributes.info.mount.seriesId
                currSeries.label = resDeviceModel!!.attributes.info.mount.seriesName
                currModel.value = resDeviceModel!!.attributes.info.mount.modelId
                currModel.label = resDeviceModel!!.attributes.info.mount.modelName
            }else{
                step = 0
                currBrand.value = -1
                currBrand.label = ""
                currSeries.value = -1
                currSeries.label = ""
                currModel.value = -1
                currModel.label = ""
            }


            showBrandSelectWindow(1)

        }

        // Same preload as the telescope row, using the camera part; type 2 selects the camera
        // category.
        binding.layChooseCamera.setOnClickListener {
            if(!TextUtils.isEmpty(binding.tvCamera.text)){
                step = 2
                currBrand.value = resDeviceModel!!.attributes.info.camera.brandId
                currBrand.label = resDeviceModel!!.attributes.info.camera.brandName
                currSeries.value = resDeviceModel!!.attributes.info.camera.seriesId
                currSeries.label = resDeviceModel!!.attributes.info.camera.seriesName
                currModel.value = resDeviceModel!!.attributes.info.camera.modelId
                currModel.label = resDeviceModel!!.attributes.info.camera.modelName
            }else{
                step = 0
                currBrand.value = -1
                currBrand.label = ""
                currSeries.value = -1
                currSeries.label = ""
                currModel.value = -1
                currModel.label = ""
            }


            showBrandSelectWindow(2)

        }

        // Validation runs in a fixed order: name, telescope, mount, camera. The first empty field
        // shows its toast and stops the submit.
        binding.btnMenu.setOnClickListener {

            if(TextUtils.isEmpty(binding.edtDeviceName.text.toString())){
                ToastUtils.show(getString(R.string.com_edvicenkon))
                return@setOnClickListener
            }else if(TextUtils.isEmpty(binding.tvTelescope.text)){
                ToastUtils.show(getString(R.string.com_wangyjnkon))
                return@setOnClickListener
            }else if(TextUtils.isEmpty(binding.tvMount.text)){
                ToastUtils.show(getString(R.string.com_cidaoyinkon))
                return@setOnClickListener
            }else if(TextUtils.isEmpty(binding.tvCamera.text)){
                ToastUtils.show(getString(R.string.com_chengxiannkon))
                return@setOnClickListener
            }

            // The request wraps a BaseData whose attributes hold the name and exactly three info
            // entries tagged "telescope", "mount" and "camera". Ids and names are copied as they
            // stand from resDeviceModel's parts.
            val baseRequest = BaseRequest<BaseData<ReqDeviceModel>>()
            val baseData = BaseData<ReqDeviceModel>()

            baseData.attributes = ReqDeviceModel().apply {
                info = mutableListOf()
                name = binding.edtDeviceName.text.toString()
                info.add(ReqDeviceModel.InfoDTO().apply {
                    brandName = resDeviceModel!!.attributes.info.telescope.brandName
                    brandId = resDeviceModel!!.attributes.info.telescope.brandId
                    modelId = resDeviceModel!!.attributes.info.telescope.modelId
                    modelName = resDeviceModel!!.attributes.info.telescope.modelName
                    seriesId = resDeviceModel!!.attributes.info.telescope.seriesId

                    seriesName = resDeviceModel!!.attributes.info.telescope.seriesName
                    category = "telescope"
                })
                info.add(ReqDeviceModel.InfoDTO().apply {
                    brandName = resDeviceModel!!.attributes.info.mount.brandName
                    brandId = resDeviceModel!!.attributes.info.mount.brandId
                    modelId = resDeviceModel!!.attributes.info.mount.modelId
                    modelName = resDeviceModel!!.attributes.info.mount.modelName
                    seriesId = resDeviceModel!!.attributes.info.mount.seriesId

                    seriesName = resDeviceModel!!.attributes.info.mount.seriesName
                    category = "mount"
                })
                info.add(ReqDeviceModel.InfoDTO().apply {
                    brandName = resDeviceModel!!.attributes.info.camera.brandName
                    brandId = resDeviceModel!!.attributes.info.camera.brandId
                    modelId = resDeviceModel!!.attributes.info.camera.modelId
                    modelName = resDeviceModel!!.attributes.info.camera.modelName
                    seriesId = resDeviceModel!!.attributes.info.camera.seriesId

                    seriesName = resDeviceModel!!.attributes.info.camera.seriesName
                    category = "camera"
                })
            }

            baseRequest.data = baseData



            // The mode is decided from dataStr rather than backComment, because refreshView
            // changes backComment as the fields fill.
            if(TextUtils.isEmpty(dataStr)){
                // vm.setData takes the request plus a success and an error callback. On an HTTP
                // success it shows a toast, sets RESULT_OK, hides the keyboard, posts event 301
                // and finishes. A non-successful response shows nothing, and errors are printed
                // and shown as a toast.
                vm.setData(ApiClient.getInstance().apiService.createDevice(baseRequest), {
                    if (it.isSuccessful) {
                        ToastUtils.show(getString(R.string.com_addsucces))
                        setResult(RESULT_OK)
                        if(KeybordUtil.isSoftShowingtwo(this@MyDeviceEditActivity)){
                            KeybordUtil.hideKeyboard(this@MyDeviceEditActivity)
                        }
                        EventBus.getDefault().post(MyEventMessage(301,null))
                        finish()

                    }
                }, {
                    it.printStackTrace()
                    ToastUtils.show(it.localizedMessage ?: it.toString())
                })
            }else{
                // The update targets the id parsed from the device JSON, not the separate dataId
                // extra.
                vm.setData(ApiClient.getInstance().apiService.updateDeviceById(resDeviceModel!!.id,baseRequest), {
                    if (it.isSuccessful) {
                        ToastUtils.show(getString(R.string.com_addsucces))
                        setResult(RESULT_OK)
                        if(KeybordUtil.isSoftShowingtwo(this@MyDeviceEditActivity)){
                            KeybordUtil.hideKeyboard(this@MyDeviceEditActivity)
                        }
                        EventBus.getDefault().post(MyEventMessage(301,null))
                        finish()

                    }
                }, {
                    it.printStackTrace()
                    ToastUtils.show(it.localizedMessage ?: it.toString())
                })
            }

        }

    }

    /**
     * Builds each part's row text as "brand/series/model", skipping empty brand or series names.
     * For example, brand "A", series "B", model "C" gives "A/B/C". With a null modelName, the
     * series gets no trailing slash, so "A" and "B" give "A/B" and an empty brand with series "B"
     * gives "B".
     */
    private fun refreshView(){

        val telescope = StringBuilder()
        val mount = StringBuilder()
        val camera = StringBuilder()

        if(resDeviceModel!!.attributes.info.telescope.modelName != null){
            //有型号
            telescope.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.telescope.brandName)) "" else resDeviceModel!!.attributes.info.telescope.brandName + "/")
            telescope.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.telescope.seriesName)) "" else resDeviceModel!!.attributes.info.telescope.seriesName + "/")
            telescope.append(resDeviceModel!!.attributes.info.telescope.modelName ?: "")
        }else{
            //没有型号
            telescope.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.telescope.brandName)) "" else resDeviceModel!!.attributes.info.telescope.brandName + "/")
            telescope.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.telescope.seriesName)) "" else resDeviceModel!!.attributes.info.telescope.seriesName)
        }
        binding.tvTelescope.text = telescope.toString()

        if(resDeviceModel!!.attributes.info.mount.modelName != null){
            //有型号
            mount.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.mount.brandName)) "" else resDeviceModel!!.attributes.info.mount.brandName + "/")
            mount.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.mount.seriesName)) "" else resDeviceModel!!.attributes.info.mount.seriesName + "/")
            mount.append(resDeviceModel!!.attributes.info.mount.modelName ?: "")
        }else{
            //没有型号
            mount.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.mount.brandName)) "" else resDeviceModel!!.attributes.info.mount.brandName + "/")
            mount.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.mount.seriesName)) "" else resDeviceModel!!.attributes.info.mount.seriesName)
        }
        binding.tvMount.text = mount.toString()

        if(resDeviceModel!!.attributes.info.camera.modelName != null){
            //有型号
            camera.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.camera.brandName)) "" else resDeviceModel!!.attributes.info.camera.brandName + "/")
            camera.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.camera.seriesName)) "" else resDeviceModel!!.attributes.info.camera.seriesName + "/")
            camera.append(resDeviceModel!!.attributes.info.camera.modelName ?: "")
        }else{
            //没有型号
            camera.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.camera.brandName)) "" else resDeviceModel!!.attributes.info.camera.brandName + "/")
            camera.append(if(TextUtils.isEmpty(resDeviceModel!!.attributes.info.camera.seriesName)) "" else resDeviceModel!!.attributes.info.camera.seriesName)
        }
        binding.tvCamera.text = camera.toString()

        // Derives the menu colour and backComment from whether all four fields are filled. Once a
        // new device has a name and all three parts, leaving asks for confirmation.
        if(!TextUtils.isEmpty(binding.tvTelescope.text) and !TextUtils.isEmpty(binding.tvMount.text) and !TextUtils.isEmpty(binding.tvCamera.text) and !TextUtils.isEmpty(binding.edtDeviceName.text.toString())){
            binding.btnMenu.setTextColor(resources.getColor(R.color.com_main_red))
            backComment = true
        }else{
            binding.btnMenu.setTextColor(resources.getColor(R.color.com_mainhui_red))
            backComment = false
        }
    }



    /**
     * Deletes the device by id. On success it posts the same 301 event and finishes without
     * setting a result code; errors are only printed.
     */
    private fun detaleData(id:String){
        vm.setData(ApiClient.getInstance().apiService.DetaleDeviceById(id), {
            if (it.isSuccessful) {
                EventBus.getDefault().post(MyEventMessage(301,null))
                finish()
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Closes any open popup and inflates a fresh layout around the shared adapter. It then sets
     * the title and category by type, starts the brand fetch, wires the header tabs and shows a
     * full-screen popup. The item click listener is set again on every call, so it captures this
     * call's type.
     */
    private fun showBrandSelectWindow(type:Int) {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }

        brandBinding = DeviceBrandSelectLayoutBinding.inflate(LayoutInflater.from(this))
        brandBinding.rvList.layoutManager = LinearLayoutManager(this)
        brandBinding.rvList.adapter = deviceBrandAdapter
        brandBinding.firstimg.setImageResource(R.drawable.nicelogo)
        // Interprets the tapped row by step. At brand level it stores the brand and moves to
        // series. At series level it stores the series, then either finishes when the series has
        // no model list or moves to model level. At model level it writes brand, series and model
        // into the part chosen by type and closes the popup.
        deviceBrandAdapter.setOnItemClickListener { adapter, view, position ->



            brandBinding.firstimg.setImageResource(R.drawable.select_brand_0)
            when(step){
                0 -> {
                    // Shows the series tab with a prompt and hides the model tab, because any
                    // model under a previously chosen brand no longer applies.
                    step = 1
                    brandIndex = position
                    currBrand.label = brandList[position].label
                    currBrand.value = brandList[position].value
                    brandBinding.tvBrand.text = brandList[position].label
                    brandBinding.tvSeries.text =getString(R.string.com_changxlie)
                    brandBinding.laySeries.visibility = View.VISIBLE
                    brandBinding.layModel.visibility = View.GONE
                    brandBinding.ivSeries.setImageResource(R.drawable.select_brand_2)
                }

                1 -> {
                    seriesIndex = position
                    currSeries.label = brandList[position].label
                    currSeries.value = brandList[position].value
                    brandBinding.tvSeries.text = brandList[position].label
                    brandBinding.tvModel.text = getString(R.string.com_changemj)
                    brandBinding.layModel.visibility = View.VISIBLE
                    brandBinding.ivSeries.setImageResource(R.drawable.select_brand_1)

                    // A null children list marks a series with no models. The choice is complete
                    // at series level, so only brand and series are written into the part selected
                    // by type, and its model is reset to a blank part's values.
                    if(allBrandList[brandIndex].attributes.children[seriesIndex].children == null){
                        step = 1
                        when(type){
                            0->{
                                resDeviceModel!!.attributes.info.telescope.brandName = allBrandList[brandIndex].attributes.label
                                resDeviceModel!!.attributes.info.telescope.brandId = allBrandList[brandIndex].attributes.value
                                resDeviceModel!!.attributes.info.telescope.seriesName = allBrandList[brandIndex].attributes.children[seriesIndex].label
                                resDeviceModel!!.attributes.info.telescope.seriesId = allBrandList[brandIndex].attributes.children[seriesIndex].value
                                resDeviceModel!!.attributes.info.telescope.modelName = ResDeviceModel.InfoDTO.TelescopeDTO().modelName
                                resDeviceModel!!.attributes.info.telescope.modelId = ResDeviceModel.InfoDTO.TelescopeDTO().modelId
                            }
                            1->{
                                resDeviceModel!!.attributes.info.mount.brandName = allBrandList[brandIndex].attributes.label
                                resDeviceModel!!.attributes.info.mount.brandId = allBrandList[brandIndex].attributes.value
                                resDeviceModel!!.attributes.info.mount.seriesName = allBrandList[brandIndex].attributes.children[seriesIndex].label
                                resDeviceModel!!.attributes.info.mount.seriesId = allBrandList[brandIndex].attributes.children[seriesIndex].value
                                resDeviceModel!!.attributes.info.mount.modelName = ResDeviceModel.InfoDTO.MountDTO().modelName
                                resDeviceModel!!.attributes.info.mount.modelId = ResDeviceModel.InfoDTO.MountDTO().modelId
                            }
                            2->{
                                resDeviceModel!!.attributes.info.camera.brandName = allBrandList[brandIndex].attributes.label
                                resDeviceModel!!.attributes.info.camera.brandId = allBrandList[brandIndex].attributes.value
                                resDeviceModel!!.attributes.info.camera.seriesName = allBrandList[brandIndex].attributes.children[seriesIndex].label
                                resDeviceModel!!.attributes.info.camera.seriesId = allBrandList[brandIndex].attributes.children[seriesIndex].value
                                resDeviceModel!!.attributes.info.camera.modelName = ResDeviceModel.InfoDTO.CameraDTO().modelName
                                resDeviceModel!!.attributes.info.camera.modelId = ResDeviceModel.InfoDTO.CameraDTO().modelId
                            }
                        }
                        // Redraws the summary rows before dismissing, so the screen shows the new
                        // pick.
                        refreshView()
                        popupWindow!!.dismiss()
                    }else{
                        // The series has models, so the next tap picks a model from the list that
                        // refreshList(2) builds below.
                        step = 2
                    }
                }

                2 -> {
                    currModel.label = brandList[position].label
                    currModel.value = brandList[position].value
                    brandBinding.tvModel.text = brandList[position].label
                    when(type){
                        0->{
                            // Brand and series come from allBrandList through the stored indices,
                            // while the model comes from the tapped row in brandList, which
                            // refreshList filled from that same series.
                            resDeviceModel!!.attributes.info.telescope.brandName = allBrandList[brandIndex].attributes.label
                            resDeviceModel!!.attributes.info.telescope.brandId = allBrandList[brandIndex].attributes.value
                            resDeviceModel!!.attributes.info.telescope.seriesName = allBrandList[brandIndex].attributes.children[seriesIndex].label
                            resDeviceModel!!.attributes.info.telescope.seriesId = allBrandList[brandIndex].attributes.children[seriesIndex].value
                            resDeviceModel!!.attributes.info.telescope.modelName = brandList[position].label
                            resDeviceModel!!.attributes.info.telescope.modelId = brandList[position].value
                        }
                        1->{
                            resDeviceModel!!.attributes.info.mount.brandName = allBrandList[brandIndex].attributes.label
                            resDeviceModel!!.attributes.info.mount.brandId = allBrandList[brandIndex].attributes.value
                            resDeviceModel!!.attributes.info.mount.seriesName = allBrandList[brandIndex].attributes.children[seriesIndex].label
                            resDeviceModel!!.attributes.info.mount.seriesId = allBrandList[brandIndex].attributes.children[seriesIndex].value
                            resDeviceModel!!.attributes.info.mount.modelName = brandList[position].label
                            resDeviceModel!!.attributes.info.mount.modelId = brandList[position].value
                        }
                        2->{
                            resDeviceModel!!.attributes.info.camera.brandName = allBrandList[brandIndex].attributes.label
                            resDeviceModel!!.attributes.info.camera.brandId = allBrandList[brandIndex].attributes.value
                            resDeviceModel!!.attributes.info.camera.seriesName = allBrandList[brandIndex].attributes.children[seriesIndex].label
                            resDeviceModel!!.attributes.info.camera.seriesId = allBrandList[brandIndex].attributes.children[seriesIndex].value
                            resDeviceModel!!.attributes.info.camera.modelName = brandList[position].label
                            resDeviceModel!!.attributes.info.camera.modelId = brandList[position].value
                        }
                    }
                    refreshView()
                    popupWindow!!.dismiss()

                }
            }
            // After any tap, the header highlight and the list follow the possibly changed step.
            refreshColor(step)
            refreshList(step)
        }

        // Category path passed to getDeviceBrand. It stays "" if type is outside 0..2.
        var url:String = ""

        when(type){
            0->{
                brandBinding.tvTitle.text = getString(R.string.com_changwyj)
                url = "telescope"
            }
            1->{
                brandBinding.tvTitle.text = getString(R.string.com_changcdy)
                url = "mount"
            }
            2->{
                brandBinding.tvTitle.text = getString(R.string.com_changxji)
                url = "camera"
            }
        }

        // Replaces the tree with the server data. When the row was already filled (step is not 0),
        // it restores the header labels, picks step 1 or 2, and finds brandIndex and seriesIndex
        // by matching the saved ids. If no id matches, the index keeps its previous value, which
        // is 0 after a dismiss.
        vm.setData(ApiClient.getInstance().apiService.getDeviceBrand(url), {
            if (it.isSuccessful) {
                allBrandList.clear()
                allBrandList.addAll(it.body()!!.data)
                if(step != 0){

                    brandBinding.firstimg.setImageResource(R.drawable.select_brand_0)

                    // currModel.label was copied from the part's modelName, so null here means the
                    // saved pick ended at series level.
                    if(currModel.label == null){
                        brandBinding.tvBrand.text = currBrand.label
                        brandBinding.tvSeries.text = currSeries.label
                        brandBinding.laySeries.visibility = View.VISIBLE
                        brandBinding.layModel.visibility = View.GONE
                        step = 1
                    }else{
                        brandBinding.tvBrand.text = currBrand.label
                        brandBinding.tvSeries.text = currSeries.label
                        brandBinding.tvModel.text = currModel.label
                        brandBinding.laySeries.visibility = View.VISIBLE
                        brandBinding.layModel.visibility = View.VISIBLE
                        step = 2
                    }

                    allBrandList.forEachIndexed { index, brand ->
                        if(brand.attributes.value == currBrand.value){
                            brandIndex = index
                        }
                    }

                    allBrandList[brandIndex].attributes.children.forEachIndexed { index, brand ->
                        if(brand.value == currSeries.value){
                            seriesIndex = index
                        }
                    }


                }

                // Runs for every successful load, so the list shows the level just settled on:
                // brands for a new pick, or the series or model list for a filled row.
                refreshColor(step)
                refreshList(step)

            }
        }, {
            it.printStackTrace()
        })


        // The close button only dismisses; the dismiss listener does the state reset.
        brandBinding.btnClose.setOnClickListener {
            popupWindow?.dismiss()
        }

        // The header tabs jump straight to a level and rebuild its list from the current
        // brandIndex and seriesIndex.
        brandBinding.layBrand.setOnClickListener {
            step = 0
            refreshColor(step)
            refreshList(step)
        }

        brandBinding.laySeries.setOnClickListener {
            step = 1
            refreshColor(step)
            refreshList(step)
        }

        brandBinding.layModel.setOnClickListener {
            step = 2
            refreshColor(step)
            refreshList(step)
        }


        // MATCH_PARENT in both directions makes the popup cover the screen. Being focusable lets
        // it take key events, and outside touches dismiss it.
        popupWindow = PopupWindow(brandBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true
        // Clears the popup state so the next open starts clean. The curr* selection is not reset
        // here because each row click sets it before opening.
        popupWindow!!.setOnDismissListener {
            step = 0
            brandList.clear()
            allBrandList.clear()
            brandIndex = 0
            seriesIndex = 0
        }

        // 显示弹出窗口
        popupWindow!!.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)

    }

    /**
     * Highlights the header label for the given level in main red and shows the other two in the
     * level-1 text colour. A step outside 0..2 changes nothing.
     */
    private fun refreshColor(step:Int){
        when(step){
            0->{
                brandBinding.tvBrand.setTextColor(resources.getColor(R.color.com_main_red))
                brandBinding.tvSeries.setTextColor(resources.getColor(R.color.com_text_level_1))
                brandBinding.tvModel.setTextColor(resources.getColor(R.color.com_text_level_1))
            }
            1->{
                brandBinding.tvBrand.setTextColor(resources.getColor(R.color.com_text_level_1))
                brandBinding.tvSeries.setTextColor(resources.getColor(R.color.com_main_red))
                brandBinding.tvModel.setTextColor(resources.getColor(R.color.com_text_level_1))
            }
            2->{
                brandBinding.tvBrand.setTextColor(resources.getColor(R.color.com_text_level_1))
                brandBinding.tvSeries.setTextColor(resources.getColor(R.color.com_text_level_1))
                brandBinding.tvModel.setTextColor(resources.getColor(R.color.com_main_red))
            }
        }

    }

    /**
     * Rebuilds brandList for the given level from allBrandList and marks the row whose value
     * equals the current selection id. For example, with brandIndex 2 and seriesIndex 1, level 2
     * lists allBrandList[2].attributes.children[1].children. A null model list leaves level 2
     * empty.
     */
    private fun refreshList(step:Int){
        brandList.clear()
        when(step){
            0 -> {
                allBrandList.forEach {
                    val deviceBrandBean = DeviceBrandBean()
                    deviceBrandBean.label = it.attributes.label
                    deviceBrandBean.value = it.attributes.value
                    deviceBrandBean.selected = currBrand.value == it.attributes.value
                    brandList.add(deviceBrandBean)
                }
            }
            1 -> {
                allBrandList[brandIndex].attributes.children.forEach {
                    val deviceBrandBean = DeviceBrandBean()
                    deviceBrandBean.label = it.label
                    deviceBrandBean.value = it.value
                    deviceBrandBean.selected = currSeries.value == it.value
                    brandList.add(deviceBrandBean)
                }
            }

            2->{

                if(allBrandList[brandIndex].attributes.children[seriesIndex].children != null){
                    allBrandList[brandIndex].attributes.children[seriesIndex].children!!.forEach {
                        val deviceBrandBean = DeviceBrandBean()
                        deviceBrandBean.label = it.label
                        deviceBrandBean.value = it.value
                        deviceBrandBean.selected = currModel.value == it.value
                        brandList.add(deviceBrandBean)
                    }
                }

            }
        }

        // A full refresh is needed because the list was cleared and refilled in place under the
        // adapter.
        deviceBrandAdapter.notifyDataSetChanged()

    }

}
