package com.norsarex.community.data

/**
 * Thought list type
 *
 */
enum class ThoughtListType {

    //Create Idea | Create question
    CREATE_IDEA,
    CREATE_QUESTION,

    //Answered
    ANSWERED,

    //Praised idea | question
    PRAISED_IDEA,
    PRAISED_QUESTION,

    //Collect idea | question
    COLLECT_IDEA,
    COLLECT_QUESTION,

    //Draft
    DRAFT,

    //Search
    SEARCH_IDEA,
    SEARCH_QUESTION,

    //Hot
    HOT,

    //Newest
    NEWEST;
}
