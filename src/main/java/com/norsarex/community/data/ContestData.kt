/*
 * Holds one contest record and derives what the UI reads from it. Titles, cover, description and
 * share info switch on ZConstant.isChineseLanguage(). Media limits come from moreInfo, with
 * ZConstant defaults when moreInfo is absent. Every z-prefixed value is recomputed on each read,
 * so it follows later changes to the language, moreInfo or status.
 */
package com.norsarex.community.data

import com.norsarex.community.config.ZConstant
import java.io.Serializable

data class ContestData(
    var id:Int,
    var key:String,
    private val titleZh:String,
    private val titleEn:String,
    val descriptionLink:String,  //描述链接
    val hots:Int,
    var url:String,//链接
    private var shareInfo:HashMap<String,ContestShareData>? = null,
    var moreInfo: ContestMoreInfoData?,
    var topicId: Int,
    private var processStatus:Int,
    val createTime:Long,

    //赛事阶段信息
    val startTime:Long,
    val awardTime:Long,
    val endTime:Long,
    val myAward:Boolean
):Serializable{

    /**
     * An unknown or unmatched processStatus code falls back to INCOMING, so the status is never
     * null.
     */
    val zStatus:ContestStatus
        get() = ContestStatus.values().firstOrNull { it.value == processStatus } ?: ContestStatus.INCOMING

    val isUnderWay get() = (zStatus == ContestStatus.UNDERWAY)

    fun isEnd() = (zStatus == ContestStatus.END)

    val zPhotoMaxCount:Int
        get() = moreInfo?.imageMaxCount ?: ZConstant.uploadMaxPhotosCount

    /**
     * A size of 0 counts as unset and uses the default. The counts above and below keep a 0, so a
     * 0 count from moreInfo stays 0.
     */
    val zPhotoMaxUploadSize:Int
        get() = moreInfo?.imageMaxUploadSize?.takeIf { it != 0 } ?: ZConstant.uploadMaxPhotoSize

    val zVideoMaxCount:Int
        get() = moreInfo?.videoMaxCount ?: ZConstant.uploadMaxVideosCount

    val zVideoMaxUploadSize:Int
        get() = moreInfo?.videoMaxUploadSize?.takeIf { it != 0 } ?: ZConstant.uploadMaxVideoSize

    val zVideoMaxDuration:Int
        get() = moreInfo?.videoMaxDuration?.takeIf { it != 0 } ?: ZConstant.uploadMaxVideoDuration

    /**
     * Media code 1 is photo and defaults to on when moreInfo or supportMedia is missing. Code 2,
     * video, defaults to off.
     */
    val supportPhoto:Boolean
        get() = moreInfo?.supportMedia?.contains(1) ?: true

    val supportVideo:Boolean
        get() = moreInfo?.supportMedia?.contains(2) ?: false

    val zTitle:String
        get() = if(ZConstant.isChineseLanguage())titleZh else titleEn

    /**
     * A missing cover map yields an empty string through getLanguageValue.
     */
    val zCover:String
        get() = (moreInfo?.cover ?: hashMapOf()).getLanguageValue()

    val zDesc:String
        get() = (moreInfo?.introduction ?: hashMapOf()).getLanguageValue()

    /**
     * Unlike getLanguageValue, there is no fallback to the other language, so a missing key gives
     * null.
     */
    val zShareInfo:ContestShareData?
        get() = if (ZConstant.isChineseLanguage()) shareInfo?.get("zh") else shareInfo?.get("en")
}
