/*
 * Wraps a news id, which is private, so only the generated members such as toString expose it.
 */
package com.norsarex.community.data

data class NewsShareBody(
        private val newsId: Int
)
