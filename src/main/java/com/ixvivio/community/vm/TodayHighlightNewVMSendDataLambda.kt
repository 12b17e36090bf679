/*
 * Wraps a PostType callback as a no-argument function that always invokes it with null.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType

internal class TodayHighlightNewVMSendDataLambda(private val call: (PostType?) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        call.invoke(null)
    }
}
