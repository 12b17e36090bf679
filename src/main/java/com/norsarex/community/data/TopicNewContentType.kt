/*
 * Three kinds of new topic content: work, idea and question.
 */
package com.norsarex.community.data

enum class TopicNewContentType() {
    WORK, IDEA, QUESTION
}
