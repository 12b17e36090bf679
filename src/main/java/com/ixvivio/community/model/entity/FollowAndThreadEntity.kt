/*
 * Pairs an optional user entity or thread entity with an int type and a bindable count string.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableField

class FollowAndThreadEntity(val follow: UserTypeEntity? = null, val threadTypeEntity: ThreadTypeEntity? = null, val type: Int) {
    val strCount = ObservableField<String>("")
}
