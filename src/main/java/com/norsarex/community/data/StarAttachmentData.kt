/*
 * Wraps a post attachment; layout fields sit outside equality, so diffing ignores them.
 */
package com.norsarex.community.data

data class StarAttachmentData(
    val postId:Int,
    val attachmentId:Int,
    val isFeatured:Boolean,
    val postImage:AttachmentData
){
    var lineItemsIndex:Int = 0
    var displayWidth:Double = 0.0
    var displayHeight:Double = 0.0
    val imageUrl:String get() = postImage.thumbUrl
    /**
     * Width becomes Double first, so 1200 by 800 gives 1.5.
     */
    val aspectRatio:Double get() = postImage.width.toDouble()/postImage.height
}
