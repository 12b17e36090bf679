/*
 * Zero-argument function that calls the wrapped callback with a null PostType.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType

class SendDataCallLambda(private val call :(vip : PostType?) -> Unit):Function0<Unit> {
    override fun invoke() {
        call.invoke(null)
    }
}
