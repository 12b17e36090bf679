/*
 * A parameterless callback with an empty body, so calling it changes nothing.
 */
package com.ixvivio.community.vm.tag

private object DeleteCommentSecondDone : () -> Unit {
    override fun invoke() {

    }
}
