/*
 * Builds a user entity from a follow record. It uses toUser when that is present, falls back to
 * fromUser, and uses an empty UserType if neither resolves.
 */
package com.ixvivio.community.model.entity

import com.ixvivio.community.model.api.entity.jsonapi.FllowType
import com.ixvivio.community.model.api.entity.jsonapi.UserType

class FllowTypeEntity : UserTypeEntity {
    val folow :FllowType
    constructor(folow: FllowType) : super((if (folow.toUser == null) folow.fromUser?.get(folow.document) else folow.toUser?.get(folow.document))
    ?: UserType()) {
        this.folow = folow
    }
}
