package com.norsarex.community.data

import java.io.Serializable
import java.util.HashMap

/**
 * 比赛详情的更多信息数据
 */
data class ContestMoreInfoData(
    //1.图片  2.视频  默认 3.视频和图片
    var supportMedia: List<Int>? = null,
    //图片最大数量
    val imageMaxCount: Int? = null,
    //图片大小最大值,单位为KB
    val imageMaxUploadSize: Int? = null,
    //视频最大持续时长,单位为秒
    val videoMaxDuration: Int? = null,
    //视频最大数量
    val videoMaxCount: Int? = null,
    //视频大小最大值,单位为KB
    val videoMaxUploadSize: Int? = null,
    //板块封面--key为语言类型
    val cover : HashMap<String,String>,
    //板块简介--key为语言类型
    val introduction: HashMap<String,String>,
    //活动奖品id，没有则没奖品
    val awardIdeaId : Int

) : Serializable
