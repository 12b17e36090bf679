/*
 * Parameterless callback that does nothing when invoked by its caller.
 */
package com.ixvivio.community.vm.tag

object DeleteCommentNoOp2 : Function0<Unit> {
    override fun invoke() {
    }

}
