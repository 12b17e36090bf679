/*
 * Theme choices: follow the system setting, or force light or dark.
 */
package com.drabenix.kit.service

enum class Theme {
    FOLLOW_SYSTEM, LIGHT, DARK
}
