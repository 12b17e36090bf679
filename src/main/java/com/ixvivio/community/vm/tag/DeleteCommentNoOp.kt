/*
 * Parameterless callback whose invocation has no effect at all.
 */
package com.ixvivio.community.vm.tag

object DeleteCommentNoOp : Function0<Unit> {
    override fun invoke() {
    }

}
