/*
 * A completion callback that clears the view model's firstLoading flag whenever it is invoked.
 */
package com.ixvivio.community.vm.tag

private class LoadHeaderListDone(val vm: TagDetailVM) : () -> Unit {
    override fun invoke() {
        vm.firstLoading = false

    }
}
