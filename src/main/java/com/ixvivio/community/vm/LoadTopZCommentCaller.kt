/*
 * Wraps a no-argument action and runs it on each invocation.
 */
package com.ixvivio.community.vm

private class LoadTopZCommentCaller(
    private val call: () -> Unit
) : () -> Unit {
    override fun invoke() {
        call.invoke()
    }
}
