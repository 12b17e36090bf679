/*
 * Lets a host activity or fragment pick photos or videos through AlbumActivity and get the chosen
 * items back through a callback. Each public select method builds an AlbumSelectParam and hands it
 * to selectPhoto, which stores the param and callback, builds the launch intent and starts
 * whichever launcher exists. Both launchers share albumCallback, which reads the returned list on
 * success or reports a cancel otherwise. The launchers are registered in field initializers, so
 * they exist as soon as the object is constructed.
 */
package com.drabenix.kit.vd

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.AlbumResultData
import com.drabenix.kit.base.BaseCommunityViewDelegate
import com.drabenix.kit.ui.album.AlbumActivity

/**
 * 打开相册vd
 * 需要在Activity或Fragment的onCreate方法中初始化本类
 *
 */
@SuppressLint("StaticFieldLeak")
class AlbumViewDelegate(val activity: FragmentActivity? = null,
                        val fragment: Fragment? = null) : BaseCommunityViewDelegate() {

    /**
     * Each selectPhoto call replaces this, so only the most recent caller receives the result.
     */
    private var callback: AlbumVDCallback? = null
    private var param: AlbumSelectParam = AlbumSelectParam()

    private val albumCallback = ActivityResultCallback<ActivityResult> { result ->
        when(result.resultCode) {
            Activity.RESULT_OK -> {
                // The list comes from the "intent_result_list" serializable extra and is copied
                // into a mutable list before being forwarded.
                val resultList: List<AlbumResultData> = result.data?.getSerializableExtra("intent_result_list") as List<AlbumResultData>
                callback?.onAlbumListResult(resultList.toMutableList())
            }
            else -> {
                // Every result code other than RESULT_OK, such as a back press, is reported as a
                // cancel.
                callback?.onCancel()
            }
        }
    }

    /**
     * Only the launcher for the host that was passed in is non-null, and both launchers route
     * results to albumCallback.
     */
    private val activityAlbumLauncher: ActivityResultLauncher<Intent>? =
        activity?.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), albumCallback)
    private val fragmentAlbumLauncher: ActivityResultLauncher<Intent>? =
        fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), albumCallback)

    /**
     * 选择相册
     *
     * @param albumType 相册类型
     * @param maxSize 最大文件体积
     * @param maxDuration 最大视频时长
     */
    fun selectAlbum(albumType: AlbumType = AlbumType.PHOTO_GIF,
                    maxCount: Int,
                    maxSize: Int,
                    maxDuration: Int,
                    callback: AlbumVDCallback) {

        // The count, size and duration limits go straight into the param, and crop keeps its false
        // default.
        selectPhoto(
            AlbumSelectParam(
                albumType,
                maxSelectCount = maxCount,
                maxSizeLimit = maxSize,
                maxDurationLimit = maxDuration
            ), callback
        )
    }

    /**
     * 选择动态图片
     *
     * @param callback vd回调
     */
    fun selectThought(callback: AlbumVDCallback) {

        // Allows up to 99 photos with the size limit taken from ZConstant, while the duration
        // limit keeps its default of 15.
        selectPhoto(
            AlbumSelectParam(
                AlbumType.PHOTO,
                maxSelectCount = 99,
                maxSizeLimit = ZConstant.uploadMaxPhotoSizeThought
            ), callback
        )
    }

    /**
     * 选择封面图
     *
     * @param callback vd回调
     */
    fun selectCover(callback: AlbumVDCallback) {

        // Every limit keeps its default: one photo, a size limit of 10 and a duration limit of 15.
        selectPhoto(
            AlbumSelectParam(
                AlbumType.PHOTO
            ), callback
        )
    }

    /**
     * 选择头像
     *
     * @param callback vd回调
     */
    fun selectAvatar(callback: AlbumVDCallback) {

        // A single photo with crop set to true, while the size and duration limits keep their
        // defaults.
        selectPhoto(
            AlbumSelectParam(
                AlbumType.PHOTO,
                crop = true
            ), callback
        )
    }

    private fun selectPhoto(param: AlbumSelectParam, callback: AlbumVDCallback) {

        this.param = param
        this.callback = callback

        // Only the VIDEO type sets the video flag, so PHOTO and PHOTO_GIF both launch with false.
        val launchIntent = AlbumActivity.launch(context,
            param.type == AlbumType.VIDEO,
            param.maxSelectCount,
            param.maxSizeLimit,
            param.maxDurationLimit
        )

        // Both calls run, so if an activity and a fragment were both given, AlbumActivity is
        // launched twice.
        activityAlbumLauncher?.launch(launchIntent)
        fragmentAlbumLauncher?.launch(launchIntent)
    }

    /**
     * 相册选择参数
     *
     * @property type 文件类型
     * @property maxSelectCount 最大可选文件数量
     * @property maxSizeLimit 最大文件体积
     * @property maxDurationLimit 视频文件最大可选时长
     */
    data class AlbumSelectParam(
        val type: AlbumType = AlbumType.PHOTO_GIF,
        val crop: Boolean = false,
        val maxSelectCount: Int = 1,
        val maxSizeLimit: Int = 10,
        val maxDurationLimit: Int = 15,
    )

    /**
     * 相册文件类型
     */
    enum class AlbumType {
        PHOTO,//仅图片
        PHOTO_GIF,//图片，gif
        VIDEO//仅视频
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the events it
     * needs.
     */
    interface AlbumVDCallback {
        /**
         * 相册选取结果回调
         *
         * @param resultList 相册选取结果集
         */
        fun onAlbumListResult(resultList: MutableList<AlbumResultData>) {}

        /**
         * 用户取消操作
         *
         */
        fun onCancel() {}
    }
}
