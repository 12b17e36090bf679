/*
 * Maps a dialog button index to an action: 0 runs the reply callback, 1 the delete callback, any
 * other index does nothing.
 */
package com.drabenix.kit.vd

internal class SelectDialogCallback(
    private val replyCallback: () -> Unit,
    private val deleteCallback: () -> Unit,
) : (Int) -> Unit {
    /**
     * 根据按钮下标回调对应操作
     *
     * @param index 按钮下标（一般为0回复，1删除）
     */
    override fun invoke(index: Int) {
        when (index) {
            0 -> replyCallback()
            1 -> deleteCallback()
            else -> Unit
        }
    }
}
