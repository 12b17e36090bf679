/*
 * Forwards each invocation to the wrapped call, adding no behaviour of its own.
 */
package com.ixvivio.community.vm

private class TopZCommentRelay(
    private val call: () -> Unit
) : () -> Unit {
    override fun invoke() {
        call.invoke()
    }
}
