/*
 * Serializable attachment state; any field may be null when not set.
 */
package com.drabenix.kit.vm

import java.io.Serializable

data class AttachmentSyncData(
    var attachmentId: Int? = null,
    var attachmentPlay: Boolean? = null,
    var attachmentTime: Int? = null,
) : Serializable
