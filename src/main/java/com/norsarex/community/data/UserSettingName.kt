/*
 * Maps each setting constant to the string in value; constant names differ from these strings, so
 * name and value are not interchangeable.
 */
package com.norsarex.community.data

enum class UserSettingName(val value:String){
        MENTION("at_me"),
        LIKE("likes"),
        COMMENT("comment_forward"),
        FANS("follow_notice"),
        CHAT("dialog_authority"),
        SEARCH("search_me"),
        LOCATION("my_position"),
        COUNTRY("country_information")
}
