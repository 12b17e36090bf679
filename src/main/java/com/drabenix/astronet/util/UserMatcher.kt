package com.drabenix.astronet.util

import android.util.Patterns

/**
 * Text matching for user-facing strings.
 */
object UserMatcher {

    /**
     * True when the whole text, ignoring surrounding blanks, is a web address such as
     * "h5.example/mobile?lang=en", with or without a scheme.
     */
    fun isLink(text: String): Boolean {
        return Patterns.WEB_URL.matcher(text.trim()).matches()
    }
}
