/*
 * Callback that simply runs the lambda it was constructed with.
 */
package com.ixvivio.community.vm.tag

internal class LoadTopZCommentAction(private val call: () -> Unit) : () -> Unit {
    override fun invoke() {
        call.invoke()
    }
}
