/*
 * Shows the device's photos or videos in a three-column grid for multi-selection and returns the
 * chosen items to the calling activity. newInstance packs the media type and limits into
 * arguments, and initArgs reads them back. initView builds the grid and folder adapters, initEvent
 * wires the observer and buttons, and initData starts loading once image permission is granted.
 * AlbumViewModel owns the selection: taps call toggleSelect, and each albumListLiveData emission
 * refreshes both lists and the commit counter. Commit turns the selected items into
 * AlbumResultData and finishes with RESULT_OK.
 */
package com.drabenix.kit.ui.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.data.AlbumResultData
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentAlbumBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.util.PermissionUtil
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.launch

class AlbumFragment : BaseCommunityFragment<ZFragmentAlbumBinding>(){
    private val albumViewModel by viewModels<AlbumViewModel>()
    /**
     * Holds a copy of the most recently emitted list. Commit reads the selection flags from here
     * rather than from the view model.
     */
    private val itemList = ArrayList<AlbumImageItem>()

    private lateinit var mAdapter: BaseQuickAdapter<AlbumImageItem, BaseViewHolder>
    private lateinit var mFolderAdapter: BaseQuickAdapter<FolderOriginData, BaseViewHolder>

    private var type = AlbumType.SYSTEM_PHOTO
    private var maxLimitNum = 0
    /**
     * maxSize is in megabytes and maxDuration in seconds. For both, 0 turns the check off.
     */
    private var maxSize = 0
    private var maxDuration = 0
    override fun initArgs() {
        super.initArgs()
        type = arguments?.getSerializable(BUNDLE_KEY_TYPE) as AlbumType
        maxLimitNum = arguments?.getInt(BUNDLE_KEY_MAX_NUM) ?: 0
        maxSize = arguments?.getInt(BUNDLE_KEY_MAX_SIZE) ?: 0
        maxDuration = arguments?.getInt(BUNDLE_KEY_MAX_DURATION) ?: 0
    }

    override fun initView() {
        mBinding.tvSubtitle.text = when(type) {
            AlbumType.SYSTEM_PHOTO -> getString(R.string.square_alert_maximum_select_image,maxLimitNum)
            AlbumType.SYSTEM_VIDEO -> getString(R.string.square_alert_maximum_select_video,maxLimitNum)
        }
        mAdapter = object :
            BaseQuickAdapter<AlbumImageItem, BaseViewHolder>(R.layout.z_fragment_album_item, null) {
            override fun convert(holder: BaseViewHolder, item: AlbumImageItem) {
                Glide.with(requireContext())
                    .load(item.data.absolutePath)
                    .into(holder.getView(R.id.iv))
                holder.getView<View>(R.id.iv_select).isSelected = item.isSelected
                holder.setVisible(R.id.tv_duration,item.data.duration>0)
                holder.setText(R.id.tv_duration,item.data.durationStr)
                holder.getView<ImageView>(R.id.iv).setOnClickListener {
                    // Selection count taken before this tap, so the limit test compares against
                    // the items already chosen.
                    val nowSelectNum = albumViewModel.selectItem.size
                    // Deselecting is always allowed, even when the selection is at the limit.
                    if (item.isSelected) {
                        albumViewModel.toggleSelect(item)
                    } else if (nowSelectNum >= maxLimitNum) {
                        if (type == AlbumType.SYSTEM_PHOTO) {
                            showToast(getString(R.string.z_attachment_limit_count_photo,maxLimitNum))
                        } else {
                            showToast(getString(R.string.z_attachment_limit_count_video,maxLimitNum))
                        }
                    } else {
                        if (type==AlbumType.SYSTEM_PHOTO) {
                            // Megabytes converted to bytes. With maxSize 5 the bound is 5,242,880,
                            // so a 6,000,000-byte photo is rejected with a toast.
                            if (!maxSize.equals(0)&&item.data.size > maxSize * 1024 * 1024) {
                                showToast(getString(R.string.com_file_size_limmit,maxSize))
                            } else {
                                albumViewModel.toggleSelect(item)
                            }
                        } else {
                            // Duration is compared in milliseconds with one second of slack. With
                            // maxDuration 15 a clip is rejected from 16000 ms, so a 15.9 s clip
                            // passes. Duration is checked before size, so a clip over both limits
                            // shows the duration message.
                            if (!maxDuration.equals(0)&&item.data.duration >= (maxDuration + 1)*1000) {
                                showToast(getString(R.string.z_attachment_limit_duration,maxDuration))
                            } else if (!maxSize.equals(0)&&item.data.size > maxSize * 1024 * 1024) {
                                showToast(getString(R.string.z_attachment_limit_size,maxSize))
                            } else {
                                albumViewModel.toggleSelect(item)
                            }
                        }
                    }
                }
            }
        }
        mBinding.recycler.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.recycler.adapter = mAdapter

        mFolderAdapter = object :
            BaseQuickAdapter<FolderOriginData, BaseViewHolder>(R.layout.z_fragment_album_folder_item, null) {
            override fun convert(holder: BaseViewHolder, item: FolderOriginData) {
                holder.setText(R.id.tv_title, item.name)
                Glide.with(requireContext())
                    .load(item.cover)
                    .into(holder.getView(R.id.iv))
                // Picking a folder hands its name to the view model, closes the panel and shows
                // the name as the title. The title's selected state mirrors whether the panel is
                // open.
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    albumViewModel.selectFolder(item.name)
                    mBinding.clFolder.isVisible = false
                    mBinding.tvTitle.isSelected = false
                    mBinding.tvTitle.text = item.name
                }
            }
        }
        mBinding.recyclerFolder.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerFolder.adapter = mFolderAdapter
    }

    override fun initEvent() {
        super.initEvent()
        // Each emission replaces both adapter lists wholesale. The commit label shows the count,
        // for example "<finish> 3" at full opacity, and plain text dimmed to 0.6 when nothing is
        // selected.
        albumViewModel.albumListLiveData.observe(this) {
            mFolderAdapter.setList(albumViewModel.folderList)
            itemList.clear()
            itemList.addAll(it)
            mAdapter.setList(itemList)

            val num = albumViewModel.selectItem.size
            if (num == 0) {
                mBinding.tvCommit.text = getString(R.string.com_finish)
            } else {
                mBinding.tvCommit.text = "${getString(R.string.com_finish)} $num"
            }
            mBinding.tvCommit.alpha = if (num == 0) 0.6f else 1f
        }

        val activity = this.activity
        // Back clears an existing selection first and finishes the activity only when nothing is
        // selected. The callback is tied to this fragment's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (albumViewModel.hasSelect()){
                    albumViewModel.unselectAll()
                }else{
                    this@AlbumFragment.activity?.finish()
                }
            }
        })

        mBinding.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        mBinding.clSelect.setOnClickListener {
            mBinding.clFolder.isVisible = !mBinding.clFolder.isVisible
            mBinding.tvTitle.isSelected = mBinding.clFolder.isVisible
        }
        mBinding.clFolder.setOnClickListener {
            mBinding.clFolder.isVisible = false
            mBinding.tvTitle.isSelected = false
        }
        mBinding.tvCancel.setOnClickListener {
            // Routed through the back dispatcher, so cancel behaves the same way: it clears the
            // selection first and closes on the next press.
            requireActivity().onBackPressed()
        }
        mBinding.tvCommit.setOnClickListener {
            val intent = Intent()
            // Each selected path has its EXIF orientation read here, on the click thread.
            val selectItem = itemList.filter { it.isSelected }.map {
                val isRotate = isRotate(it.data.absolutePath)
                AlbumResultData(it.data.absolutePath,
                    it.data.size,
                    it.data.duration,
                    (type==AlbumType.SYSTEM_PHOTO),
                    if (isRotate){
                        it.data.height
                    } else {
                        it.data.width
                    },if (isRotate){
                        it.data.width
                    } else {
                        it.data.height
                    }
                )
            }
            // With nothing selected the click does nothing and the screen stays open.
            if (selectItem.isEmpty()){
                return@setOnClickListener
            }
            // The caller reads the list of AlbumResultData under this key.
            intent.putExtra("intent_result_list",selectItem as Serializable)
            requireActivity().setResult(Activity.RESULT_OK,intent)
            requireActivity().finish()
        }
    }

    /**
     * Returns true only for EXIF ROTATE_90 or ROTATE_270. Any other value, including flips,
     * transposes or a missing tag, gives false, as does a file that cannot be opened.
     */
    private fun isRotate(imagePath:String): Boolean {
        val exif = try {
            ExifInterface(imagePath)
        } catch (exception:IOException) {
            exception.printStackTrace()
            return false
        }

        val orientation= exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_UNDEFINED)

        return orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Media is loaded only if image permission is already granted. Otherwise both lists
            // stay empty.
            if (PermissionUtil.checkImagePermission(requireContext())){
                albumViewModel.fetchImageList(requireContext(),type)
            }
        }
    }

    companion object {
        private const val BUNDLE_KEY_MAX_NUM = "bundle_max_num"
        private const val BUNDLE_KEY_MAX_SIZE = "bundle_max_size"
        private const val BUNDLE_KEY_MAX_DURATION = "bundle_max_duration"
        private const val BUNDLE_KEY_TYPE = "bundle_type"
        /**
         * Builds the argument bundle that initArgs expects. The keys here must match the ones read
         * there.
         */
        fun newInstance(type: AlbumType, maxLimit:Int, maxSize:Int, maxDuration:Int) : AlbumFragment {
            val fragment = AlbumFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_TYPE,type)
            bundle.putInt(BUNDLE_KEY_MAX_NUM,maxLimit)
            bundle.putInt(BUNDLE_KEY_MAX_SIZE,maxSize)
            bundle.putInt(BUNDLE_KEY_MAX_DURATION,maxDuration)
            fragment.arguments = bundle
            return fragment
        }
    }
}
