/*
 * Marks an id over a text span; end equals fromIndex plus length.
 */
package com.drabenix.kit.view.mention.bean

data class FormatItemResult(
    var id: String,
    var fromIndex: Int = 0,
    var length: Int = 0
) {

    val start: Int
        get() = fromIndex

    val end: Int
        get() = fromIndex + length

}
