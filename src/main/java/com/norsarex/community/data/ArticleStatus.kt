/*
 * Article states that ArticleData maps from status codes 0 to 3.
 */
package com.norsarex.community.data

enum class ArticleStatus {
    DRAFT,
    REVIEW,
    OK,
    REJECT
}
