/*
 * Carries a single integer id as the whole body of an images request.
 */
package com.norsarex.community.data

data class MoreImagesRequest(val id: Int)
