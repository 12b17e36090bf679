/*
 * Carries at most one CommentData, since post may be null.
 */
package com.norsarex.community.data

data class CommentInsertResult(
    val post: CommentData?,
)
