/*
 * Fixed type, url and json, with a bindable name that starts empty.
 */
package com.ixvivio.newstartmap.entity

import androidx.databinding.ObservableField

class PopUrlsEntity(val type: Int, val url: String, val json: String) {

    val name: ObservableField<String> = ObservableField("");
}
