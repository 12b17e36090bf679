/*
 * Wraps a parameterless function and forwards each invocation to it unchanged.
 */
package com.ixvivio.community.vm.tag

private class TopZCommentCallback(
    private val call: () -> Unit
) : () -> Unit {
    override fun invoke() {
        call.invoke()
    }
}
