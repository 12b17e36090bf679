/*
 * Holds an action's title and whether it is highlighted or hidden; both flags default to false.
 */
package com.drabenix.kit.ui.dialog

data class CommentActionData(
    val title: String, val highLight: Boolean = false, val hidden: Boolean = false
)
