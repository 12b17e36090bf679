/*
 * A no-argument callback whose empty body makes invoking it have no effect.
 */
package com.ixvivio.community.vm.tag

private object DeleteCommentDone : () -> Unit {
    override fun invoke() {

    }
}
