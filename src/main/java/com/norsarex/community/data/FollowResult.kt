/*
 * Holds a single Boolean, isMutual, describing a follow outcome.
 */
package com.norsarex.community.data

data class FollowResult(val isMutual:Boolean)
