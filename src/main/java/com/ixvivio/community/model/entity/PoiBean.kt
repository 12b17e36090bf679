/*
 * One place of the map pickers: a title, an address and its coordinates, with the user's alias,
 * the tip flag of search-tip rows, the kind of place (1 a stargazing spot, 2 a picked location),
 * the spot id and its JSON, and the map search's key of the place. Parcelable, so the pickers return it through intent extras.
 */
package com.ixvivio.community.model.entity

import android.os.Parcel
import android.os.Parcelable

class PoiBean(
    var title: String? = null,
    var address: String? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0
) : Parcelable {

    var alias: String? = null

    var isTip: Boolean = false

    var type: Int = 0

    var sid: String? = null

    var json: String? = null

    var keyId: String = ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(address)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(alias)
        dest.writeInt(if (isTip) 1 else 0)
        dest.writeInt(type)
        dest.writeString(sid)
        dest.writeString(json)
        dest.writeString(keyId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PoiBean> {
        override fun createFromParcel(source: Parcel): PoiBean =
            PoiBean(source.readString(), source.readString(), source.readDouble(), source.readDouble()).apply {
                alias = source.readString()
                isTip = source.readInt() == 1
                type = source.readInt()
                sid = source.readString()
                json = source.readString()
                keyId = source.readString() ?: ""
            }

        override fun newArray(size: Int): Array<PoiBean?> = arrayOfNulls(size)
    }
}
