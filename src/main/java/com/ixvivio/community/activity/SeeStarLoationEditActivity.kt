/*
 * Creates a new location record or edits an existing one, depending on whether the launching
 * intent carries a JSON-encoded model. onCreate parses that JSON into seeStarModel and fills the
 * form and the lat/lng fields, and initView then wires the toolbar, the address picker and the
 * save button. The address row opens MapSelectAddressActivity through launcher, whose callback
 * overwrites lat, lng, mLocationName and the shown address. Saving sends either a create or an
 * update request through vm; on success it sets RESULT_OK and closes the screen.
 */
package com.ixvivio.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivitySeeStarLocationEditBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.SeeStarModel
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

class SeeStarLoationEditActivity : BaseActivity() {
    private val TAG = SeeStarLoationEditActivity::class.java.simpleName

    private lateinit var binding: ActivitySeeStarLocationEditBinding
    /**
     * Null means create mode. It is set only in onCreate when the extra is non-empty, and the
     * update path later changes its attributes in place.
     */
    private var seeStarModel: BaseData<SeeStarModel>? = null

    private val rxLife by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val vm by lazy {
        BaseSetVm(rxLife, this)
    }
    /**
     * -1.0 marks "no coordinates yet"; the address click forwards coordinates only when lat
     * differs from it.
     */
    private var lat = -1.0
    private var lng = -1.0
    /**
     * Assigned only in the launcher callback, so in edit mode it stays empty until the user picks
     * a place, even though lat and lng already hold the stored coordinates.
     */
    private var mLocationName = ""


    companion object {
        const val PARAM_SEE_STAR_MODE = "see_star_model"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeeStarLocationEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val obj = intent.getStringExtra(PARAM_SEE_STAR_MODE)
        // TextUtils.isEmpty treats both a missing extra (null) and "" as create mode.
        if (!TextUtils.isEmpty(obj)) {
            // The Gson TypeToken supplies the full generic type BaseData<SeeStarModel>, which
            // fastjson's parseObject uses to build the nested attributes.
            val type = object : TypeToken<BaseData<SeeStarModel>>() {}.type
            seeStarModel = JSON.parseObject(obj, type)

            lat = seeStarModel!!.attributes.latitude.toDouble()
            lng = seeStarModel!!.attributes.longitude.toDouble()

            binding.edtSeeStarName.setText(seeStarModel!!.attributes.name)
            binding.edtSeeStarDesc.setText(seeStarModel!!.attributes.description)
            binding.tvLocation.setText(seeStarModel!!.attributes.address)
            var isPublic = seeStarModel!!.attributes.isPublic
            // Only the value 1 ticks the box; null or any other number leaves it unchecked.
            binding.cbIsPublic.isChecked = isPublic != null && isPublic == 1
        }
        initView()
    }


    private fun initView() {
        binding.toolBar.setNavigationOnClickListener {
            if (KeybordUtil.isSoftShowingtwo(this)) KeybordUtil.hideKeyboard(this)
            finish()
        }

        binding.layAddress.setOnClickListener {
            val intent = Intent(this, MapSelectAddressActivity::class.java)
            if (lat != -1.0) {
                intent.putExtra("param_name", mLocationName)
                intent.putExtra("param_lat", lat)
                intent.putExtra("param_lng", lng)
            }
            launcher.launch(intent)
        }

        binding.cbIsPublic.setOnClickListener {
            binding.cbIsPublic.isChecked = !binding.cbIsPublic.isChecked
        }
        binding.btnMenu.setOnClickListener {
            // Validation runs in order, name first and then address; each failure shows a toast
            // and returns before any request is built.
            if (TextUtils.isEmpty(binding.edtSeeStarName.text.toString())) {
                ToastUtils.show(getString(R.string.com_guanchedian))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvLocation.text)) {
                ToastUtils.show(getString(R.string.com_changwe))
                return@setOnClickListener
            }
            if (seeStarModel == null) {
                // In the create path a fresh model is wrapped as BaseRequest -> BaseData ->
                // attributes, with the coordinates sent as text, so lat 31.5 becomes "31.5".
                var request = BaseRequest<BaseData<SeeStarModel>>()
                var data = BaseData<SeeStarModel>()
                var params = SeeStarModel()
                params.name = binding.edtSeeStarName.text.toString()
                params.description = binding.edtSeeStarDesc.text.toString()
                params.address = binding.tvLocation.text.toString()
                params.latitude = lat.toString()
                params.longitude = lng.toString()
                params.isPublic = if (binding.cbIsPublic.isChecked) 1 else 0
                data.attributes = params
                request.data = data
                // vm.setData takes the API call plus success and error callbacks. A response that
                // is not successful triggers nothing, so the screen stays open with its input
                // intact.
                vm.setData(ApiClient.getInstance().apiService.createSeeStarLocation(request),
                    { res ->
                        if (res.isSuccessful) {
                            ToastUtils.show(getString(R.string.com_addsucces))
                            setResult(Activity.RESULT_OK)
                            if (KeybordUtil.isSoftShowingtwo(this)) KeybordUtil.hideKeyboard(this)
                            finish()
                        }
                    },
                    { e ->
                        e.printStackTrace()
                    })

            } else {
                // In the update path the parsed model is reused as the request body, so its id and
                // the attributes not edited here are sent back as they arrived.
                var request = BaseRequest<BaseData<SeeStarModel>>()
                seeStarModel!!.attributes.name = binding.edtSeeStarName.text.toString()
                seeStarModel!!.attributes.description = binding.edtSeeStarDesc.text.toString()
                seeStarModel!!.attributes.address = binding.tvLocation.text.toString()
                seeStarModel!!.attributes.latitude = lat.toString()
                seeStarModel!!.attributes.longitude = lng.toString()
                seeStarModel!!.attributes.isPublic = if (binding.cbIsPublic.isChecked) 1 else 0
                request.data = seeStarModel
                // The record id is passed as its own argument and also travels inside the request
                // body.
                vm.setData(ApiClient.getInstance().apiService.updateSeeStarLocation(
                    seeStarModel!!.id,
                    request
                ),
                    { res ->
                        if (res.isSuccessful) {
                            ToastUtils.show(getString(R.string.com_addsucces))
                            setResult(Activity.RESULT_OK)
                            if (KeybordUtil.isSoftShowingtwo(this)) KeybordUtil.hideKeyboard(this)
                            finish()
                        }
                    },
                    { e ->
                        e.printStackTrace()
                    })
            }
        }


    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                // The picked place comes back as a Parcelable under "param_poi_item"; a null value
                // leaves everything unchanged.
                val poi: PoiBean? = data!!.getParcelableExtra("param_poi_item")
                if (poi != null) {
                    //关键词
                    if (poi.isTip) {
                        return@registerForActivityResult
                    }
                    lat = poi.lat
                    lng = poi.lng
                    mLocationName = poi.title ?: ""
                    // A non-empty alias replaces the title as the label, for example alias "Home"
                    // over title "Main Street 5".
                    if (!TextUtils.isEmpty(poi.alias)) {
                        mLocationName = poi.alias ?: ""
                    }
                    LogUtil.d(TAG, "lat: $lat, lng:$lng")
                    // Only the label is shown here; lat and lng wait in their fields until the
                    // save button reads them.
                    binding.tvLocation.setText(mLocationName)
                }

            }
        }

}
