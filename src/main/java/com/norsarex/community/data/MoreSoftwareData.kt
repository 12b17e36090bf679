/*
 * Holds system-provided and self-supplied software entries, either list possibly null.
 */
package com.norsarex.community.data

import java.io.Serializable

data class MoreSoftwareData(
    val onsystem: MutableList<MoreSoftwareItemData>?,
    val onself: MutableList<MoreSoftwareItemData>?
): Serializable {

    /**
     * Builds a new list on every read: onsystem names first, then onself names; a null list adds
     * nothing.
     */
    val combineList: MutableList<String>
        get() {
            val list = mutableListOf<String>()
            onsystem?.let { sys ->
                sys.forEach{
                    list.add(it.name)
                }
            }
            onself?.let { own ->
                own.forEach {
                    list.add(it.name)
                }
            }
            return list
        }
}
