/*
 * Factory function that builds a new WorkViewModel with its no-argument constructor on each call.
 */
package com.ixvivio.newstartmap

import com.norsarex.community.vm.WorkViewModel

internal object SkMapActivityWorkViewModelFactory : Function0<WorkViewModel> {
    override fun invoke(): WorkViewModel {
        return WorkViewModel()
    }
}
