/*
 * Lets the user create a new seek spot or edit an existing one. The companion launchers pass an
 * optional id. initArgs reads it, and initData then either requests the spot's detail, which the
 * LiveData observer uses to fill the form, or starts a blank form with the COMMON type. Type comes
 * from a selection dialog, location from a map activity result, and images from the attachment
 * delegate. commit checks the fields in order and publishes through the view model in a coroutine,
 * finishing the screen on success. Both the back arrow and the system back press ask for
 * confirmation before leaving.
 */
package com.drabenix.kit.ui.seek

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.SeekSpotType
import com.norsarex.community.data.ZLocation
import com.norsarex.community.vm.SeekSpotViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivitySeekSpotCreateBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.util.ZInputLimitLengthFilter
import com.drabenix.kit.vd.AlbumViewDelegate
import com.drabenix.kit.vd.AttachmentViewDelegate
import kotlinx.coroutines.launch

class SeekSpotCreateActivity : BaseCommunityActivity<ZActivitySeekSpotCreateBinding>() {

    companion object {
        /**
         * When this extra is absent or -1, the screen runs in create mode.
         */
        private const val INTENT_KEY_SEEK_SPOT_ID = "intent_key_seek_spot_id"

        fun launch(context: Context) {
            val intent = Intent(context, SeekSpotCreateActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Passing an id puts the screen in edit mode, where initData loads the existing spot.
         */
        fun launchEdit(context: Context, seekSpotId: Int) {
            val intent = Intent(context, SeekSpotCreateActivity::class.java)
            intent.putExtra(INTENT_KEY_SEEK_SPOT_ID, seekSpotId)
            context.startActivity(intent)
        }
    }

    private val seekSpotViewModel by viewModels<SeekSpotViewModel>()
    private var albumViewDelegate: AlbumViewDelegate? = null
    private var uploadViewDelegate: AttachmentViewDelegate? = null
    /**
     * Stays null in create mode and is handed unchanged to publishSeekSpot.
     */
    private var seekSpotId: Int? = null

    /**
     * Controls whether the contact fields are shown and whether commit requires a contact.
     */
    private var type: SeekSpotType = SeekSpotType.COMMON
    private var location: ZLocation? = null
    /**
     * Index i holds the label for type value i + 1; selectType and the type dialog both rely on
     * this offset. The strings are resolved on first use, not at construction.
     */
    private val typeList by lazy {
        mutableListOf(
            R.string.com_spot_type1,
            R.string.com_spot_type2,
            R.string.com_spot_type3,
            R.string.com_spot_type4,
            R.string.com_spot_type5,
            R.string.com_spot_type6,
        ).map { mContext.getString(it) }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val mapSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled result, or one without the extra, leaves the previous location and
            // address unchanged.
            if (it.resultCode == RESULT_OK) {
                it.data?.getSerializableExtra("intent_result_location")?.let { data ->
                    location = data as (ZLocation)
                    // The address view's text is checked by commit together with location, so both
                    // are updated here.
                    mBinding.tvAddress.text = location?.title
                }
            }
        }

    override fun initArgs() {
        super.initArgs()
        // -1 is the sentinel for no id, so a stored id of -1 is read as create mode.
        val id = intent.getIntExtra(INTENT_KEY_SEEK_SPOT_ID, -1)
        if (id != -1) {
            seekSpotId = id
        }
    }

    override fun initVD() {
        super.initVD()
        // The album delegate must exist first, because the attachment delegate is built on it and
        // the !! depends on this order.
        albumViewDelegate = AlbumViewDelegate(this).also { it.bind(this) }
        uploadViewDelegate = AttachmentViewDelegate(
            albumViewDelegate!!,
            ItemType.WORK, mBinding.recycler,
            AttachmentViewDelegate.Config(3)
        ).also { it.bind(this) }
    }

    override fun initView() {
        super.initView()

        // Maximum lengths come from integer resources rather than constants.
        mBinding.edtName.filters = arrayOf(
            ZInputLimitLengthFilter(
                resources.getInteger(R.integer.z_spot_title_max)
            )
        )
        mBinding.edtDesc.filters = arrayOf(
            ZInputLimitLengthFilter(
                resources.getInteger(R.integer.z_spot_content_max)
            )
        )

    }

    override fun initEvent() {
        super.initEvent()

        // Runs after getSeekSpotDetail in edit mode and fills every field, including type,
        // location and images, from the loaded spot.
        observeKt(seekSpotViewModel.seekSpotDetailLiveData) {

            selectType(it.typeEnum)
            location = ZLocation(it.latitude, it.longitude, it.location)
            mBinding.tvAddress.text = it.location

            mBinding.edtName.setText(it.name)
            mBinding.edtDesc.setText(it.description)
            mBinding.edtContact.setText(it.contact)

            // Loaded images have only a URL, so that URL fills all three string fields and the id
            // is 0.
            val imageList =
                it.imageList.map { url -> AttachmentData(0, url, url, url) }
            uploadViewDelegate?.setSelectedList(imageList)
        }

        mBinding.tvBack.setOnClickListener {
            showConfirmLeaveDialog()
        }

        mBinding.clType.setOnClickListener {
            showSelectTypeDialog()
        }

        mBinding.clAddress.setOnClickListener {
            val intent = Intent(this, SeekSpotMapSelectActivity::class.java)
            mapSelectLauncher.launch(intent)
        }

        mBinding.tvCommitTip.setOnClickListener {
            showCommitTip()
        }

        mBinding.tvCommit.setOnClickListener {
            commit()
        }

    }

    override fun initData() {
        super.initData()
        // The ?: 0 fallback is never reached because seekSpotId was just checked for null.
        if (seekSpotId != null) {
            seekSpotViewModel.getSeekSpotDetail(seekSpotId ?: 0)
        } else {
            // In create mode this sets the default label and hides the contact fields. In edit
            // mode the observer calls selectType instead.
            selectType(SeekSpotType.COMMON)
        }
    }

    private fun selectType(type: SeekSpotType) {
        this.type = type

        // For example, type value 3 shows typeList[2]. A value outside 1..6 gives null, which
        // leaves the label empty.
        mBinding.tvType.text = typeList.getOrNull(type.value - 1)

        // The contact row and its tip appear only for non-COMMON types, matching the contact check
        // in commit.
        mBinding.clContact.isVisible = type != SeekSpotType.COMMON
        mBinding.tvContactTip.isVisible = type != SeekSpotType.COMMON
    }

    private fun showSelectTypeDialog() {
        XPopuptwo.Builder(this.mContext)
            .isViewMode(true)
            .isDarkTheme(isDarkSkin())
            .asCustom(
                SeekSpotCreateTypeDialog(this.mContext, typeList, object : (Int) -> Unit {
                    override fun invoke(it: Int) {
                        // The dialog reports a zero-based index, and adding 1 maps it back to a
                        // type value. first throws if no type has that value.
                        selectType(SeekSpotType.values().first { obj -> obj.value == it + 1 })
                    }
                })
            )
            .show()
    }

    private fun showCommitTip() {
        XPopuptwo.Builder(this.mContext)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(SeekSpotCreateExplainDialog(this.mContext))
            .show()
    }

    /**
     * The first callback finishes the activity and the second only dismisses the dialog.
     */
    private fun showConfirmLeaveDialog() {
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(null,
                getString(R.string.com_publich_clear),
                getString(R.string.com_cancel),
                getString(R.string.com_exit),
                { finish() },
                {},
                false, R.layout.z_dialog_common_two_btn)
            .show()
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The request is sent only
     * when all checks pass.
     */
    private fun commit() {
        val address = mBinding.tvAddress.text.toString()
        if (address.isBlank() || location == null) {
            return showToast(R.string.com_plz_choose_location)
        }

        val name = mBinding.edtName.text.toString()
        if (name.isBlank()) {
            return showToast(R.string.com_plz_named_star_spot)
        }

        val desc = mBinding.edtDesc.text.toString()
        if (desc.isBlank()) {
            return showToast(R.string.com_plz_more_description_star_spot)
        }

        // At least one attachment is required, and only their URLs are sent.
        val attachmentList = uploadViewDelegate?.availableList
        if (attachmentList.isNullOrEmpty()) {
            return showToast(R.string.com_plz_more_description_star_spot)
        }

        val contact = mBinding.edtContact.text.toString()
        // A contact is required only for non-COMMON types, matching the visibility rule in
        // selectType.
        if (type != SeekSpotType.COMMON && contact.isBlank()) {
            return showToast(R.string.com_plz_input_contact)
        }

        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            showLoading()
            val result = seekSpotViewModel.publishSeekSpot(
                seekSpotId,
                name,
                type.value,
                location?.lng ?: 0.0,
                location?.lat ?: 0.0,
                address,
                desc,
                contact,
                attachmentList.map { it.url })
            hideLoading()
            // Any result other than Success or ApiError hides the loader and shows nothing, and
            // the screen stays open so the user can try again.
            if (result is HttpResult.Success) {
                showToast(R.string.com_had_sub_wait)
                finish()
            } else if (result is HttpResult.ApiError) {
                showToast(result.message)
            }
        }

    }

    /**
     * super is not called, so back always goes through the same confirmation as the back arrow.
     */
    override fun onBackPressed() {
        showConfirmLeaveDialog()
    }
}
