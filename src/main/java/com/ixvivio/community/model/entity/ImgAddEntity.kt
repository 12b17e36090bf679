/*
 * Tracks one image slot: url, status and progress as observables, an optional callback and id, and
 * the Disposable handles for the upload and timer work. type defaults to 1.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.disposables.Disposable

class ImgAddEntity(val type: Int = 1) {
    var call: (() -> Unit)? = null
    val url = ObservableField<String>("")
    val status = ObservableInt(0)
    val process = ObservableInt(0)
    var id:String?=null
    var uploadDispose:Disposable?=null
    var timeDispose:Disposable?=null

}
