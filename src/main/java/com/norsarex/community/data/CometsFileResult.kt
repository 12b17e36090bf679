/*
 * Holds a nullable version and url; only version can be reassigned.
 */
package com.norsarex.community.data

data class CometsFileResult(var version: String? = null, val url: String? = null)
