/*
 * Models one community work whose JSON keys are remapped for Gson through SerializedName, and
 * derives display values from its raw fields on each read. Attachments and extra.moreImages are
 * merged into one resource list, which feeds the cover, the media flags and counts, and the size
 * maxima. Every access to any of these rebuilds that list. Counters, flags and the ranking and
 * layout fields in the body are mutable and are set by callers after loading.
 */
package com.norsarex.community.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.norsarex.community.span.SpanClickListener
import com.norsarex.community.span.SpanHelper

data class WorkData(
    val id: Int,
    val title: String,

    val longitude: Double,
    val latitude: Double,
    private val location: String,
    val viewCount: Long,
    var commentCount: Long,
    @SerializedName("starCount")
    var praiseCount: Long,
    @SerializedName("favoriteCount")
    var collectCount: Long,
    var recommendCount: Long,
    @SerializedName("myStar")
    var isPraised: Boolean,
    @SerializedName("myFavorite")
    var isCollect: Boolean,
    @SerializedName("myRecommend")
    var isRecommend: Boolean,
    val createTime: Long,
    val updateTime: Long = 0,
    val userUpdateTime: Long = 0,
    val author: GeneralUserData,
    private val attachments: List<AttachmentData>?,
    val extra: ExtraData?,
    val moreInfo: String,

    val moreInfoPhotos: List<AttachmentData>?,

    val isFeatured: Boolean,
    val category: CategoryData?,
    val topic: List<TopicData>?,
    val userDevices: List<GeneralDeviceData>?,
    @SerializedName("staredUsers")
    var praisedUserList: MutableList<GeneralUserData>?,
    //宝探作品属性
    val seekSpotId: Int? = null,
    val seekSpot: SeekSpotData? = null,
    val likeType: LikeType? = null,
    private val approveStatus :Int,
    val approveComment :String,
    val showDeviceTags: List<String>?,
    @SerializedName("activity")
    val contest: ContestData?,
    val filmingTask:BadgeTaskData?
) {
    //排行榜属性
    //评分
    var contestScore :Int = 0
    //奖项
    var contestAward :ContestAwardData?  = null
    //显示用宽度
    var displayWidth :Double = 0.0
    /**
     * Like the other body properties, this sits outside the constructor, so equals, hashCode and
     * toString ignore it, and copy resets it to its default.
     */
    var displayHeight :Double = 0.0
    //该作品位于瀑布流列表中的下标
    var lineItemsIndex: Int = 0
    //事件
    val zEvents: List<TopicData>
        get() {
            // Keeps only CONTEST or TASK topics, and a null topic list yields an empty list.
            return topic?.filter {
                it.zType == TopicType.CONTEST || it.zType == TopicType.TASK
            } ?: emptyList()
        }

    val resources: List<AttachmentData>
        get() {
            // Attachments come first and moreImages after, so index 0 is the first attachment when
            // there is one. A null source adds nothing.
            val allResources = mutableListOf<AttachmentData>()
            allResources.addAll(attachments ?: emptyList())
            val moreResources = extra?.moreImages ?: emptyList()
            allResources.addAll(moreResources)
            return allResources
        }

    val cover: AttachmentData?
        get() {
            // Null only when both sources are null or empty.
            return resources.firstOrNull()
        }

    val reviewStatus: ReviewStatus
        get() = ReviewStatus.values().firstOrNull {
            it.value == approveStatus
        } ?: ReviewStatus.APPROVED

    val isReviewing: Boolean
        get() = reviewStatus == ReviewStatus.REVIEW

    val isApprove: Boolean
        get() = reviewStatus == ReviewStatus.APPROVED

    val isVideo: Boolean
        get() = cover?.isVideo == true

    /**
     * Needs two or more resources, so a lone cover does not count.
     */
    val hasImages: Boolean
        get() = resources.size > 1

    val imagesCount: Int
        get() = resources.size

    fun  getTitle(context: Context, clickListener: SpanClickListener? = null) = SpanHelper.getTextCharSequence(
        context,
        this.title,
        extra?.userMention,
        extra?.topics, clickListener
    )

    val zAddress: String
        get() {
            // The seek spot's name wins over the private location string.
            return seekSpot?.name ?: location
        }

    val moreInfoData: MoreInfoData?
        get() {
            // An empty string skips Gson, and a parse failure is printed and also returns null, so
            // callers see null in both cases.
            if (moreInfo.isEmpty()){
                return null
            }
            var morInfoData :MoreInfoData? = null
            try {
             morInfoData =  Gson().fromJson(moreInfo, MoreInfoData::class.java)
            }catch (e :Exception){
                e.printStackTrace()
            }
            return morInfoData
        }

    val aspectRatio: Double
        get() {
            val attachment = attachments?.getOrNull(0)
            // Reads only the first attachment, so moreImages never affect it. For example, 1080 by
            // 1920 gives 0.5625. A zero height gives Infinity or NaN, because the division is done
            // in Double.
            return attachment?.let { it.width.toDouble() / it.height } ?: 1.0
        }

    /**
     * zAddress is passed for both of the last two arguments.
     */
    val zLocation: ZLocation get() = ZLocation(this.latitude, this.longitude, zAddress, zAddress)

    val hasPhoto: Boolean
        get() {
            return resources.any { it.isPhoto }
        }

    val hasVideo: Boolean
        get() {
            return resources.any { it.isVideo }
        }

    val photoCount: Int
        get() {
            return resources.count { it.isPhoto }
        }

    val videoCount: Int
        get() {
            return resources.count { it.isVideo }
        }

    val maxPhotoSize: Long
        get() {
            // With no photos this returns 0 instead of failing on an empty max.
            return resources.filter { it.isPhoto }.maxOfOrNull { it.size } ?: 0
        }

    val maxVideoSize: Long
        get() {
            return resources.filter { it.isVideo }.maxOfOrNull { it.size } ?: 0
        }
}
