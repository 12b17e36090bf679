/*
 * Lists the four states an attachment can take.
 */
package com.norsarex.community.data

enum class AttachmentStatus {
    OK,
    INSERT,
    UPLOADING,
    FAIL
}
