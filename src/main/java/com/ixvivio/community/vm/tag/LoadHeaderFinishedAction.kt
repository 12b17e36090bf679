/*
 * Marks the view model's first load as finished by clearing firstLoading.
 */
package com.ixvivio.community.vm.tag

class LoadHeaderFinishedAction(private val vm: TagDetailNewVM) : Function0<Unit> {
    override fun invoke() {
        vm.firstLoading = false
    }

}
