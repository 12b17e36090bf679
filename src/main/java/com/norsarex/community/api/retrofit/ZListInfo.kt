/*
 * Holds a list with first/end flags and a total, and turns it into a concretely typed copy by
 * round-tripping through Gson. Every deepCopy method serializes this object to JSON, then parses
 * that JSON with a TypeToken naming one element type. The result is built from new objects rather
 * than shared references.
 */
package com.norsarex.community.api.retrofit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsarex.community.data.AnswerData
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.NewsData
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.TopicData
import com.norsarex.community.data.WorkData

data class ZListInfo<T>(
    var list: MutableList<T>,
    var isFirst: Boolean = false,
    var isEnd: Boolean = false,
    var total: Int = 0
) {
    /**
     * The element type comes from the TypeToken, not from the list's contents, so calling this on
     * another T yields WorkData built only from the JSON keys WorkData declares.
     */
    fun deepCopyWork(): ZListInfo<WorkData> {
        // The anonymous subclass keeps WorkData at runtime; with an erased T, Gson would parse the
        // elements as maps.
        val type = object : TypeToken<ZListInfo<WorkData>>() {}.type
        return Gson().fromJson<ZListInfo<WorkData>>(Gson().toJson(this), type)
    }
    fun deepCopyThought(): ZListInfo<ThoughtData> {
        val type = object : TypeToken<ZListInfo<ThoughtData>>() {}.type
        return Gson().fromJson<ZListInfo<ThoughtData>>(Gson().toJson(this), type)
    }
    fun deepCopyAnswer(): ZListInfo<AnswerData> {
        val type = object : TypeToken<ZListInfo<AnswerData>>() {}.type
        return Gson().fromJson<ZListInfo<AnswerData>>(Gson().toJson(this), type)
    }
    fun deepCopySeekSpot(): ZListInfo<SeekSpotData> {
        val type = object : TypeToken<ZListInfo<SeekSpotData>>() {}.type
        return Gson().fromJson<ZListInfo<SeekSpotData>>(Gson().toJson(this), type)
    }
    fun deepCopyUser(): ZListInfo<GeneralUserData> {
        val type = object : TypeToken<ZListInfo<GeneralUserData>>() {}.type
        return Gson().fromJson<ZListInfo<GeneralUserData>>(Gson().toJson(this), type)
    }
    fun deepCopyNews(): ZListInfo<NewsData> {
        val type = object : TypeToken<ZListInfo<NewsData>>() {}.type
        return Gson().fromJson<ZListInfo<NewsData>>(Gson().toJson(this), type)
    }
    fun deepCopyContest(): ZListInfo<ContestData> {
        val type = object : TypeToken<ZListInfo<ContestData>>() {}.type
        return Gson().fromJson<ZListInfo<ContestData>>(Gson().toJson(this), type)
    }
    /**
     * This is the same round trip as the methods above, each creating two Gson instances per call.
     */
    fun deepCopyTopic(): ZListInfo<TopicData> {
        val type = object : TypeToken<ZListInfo<TopicData>>() {}.type
        return Gson().fromJson<ZListInfo<TopicData>>(Gson().toJson(this), type)
    }
}
