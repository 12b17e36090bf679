/*
 * Callback that receives the bytes written so far and the body's total length.
 */
package com.norsarex.community.api.retrofit.file

interface UploadProgressListener{
    fun onProgress(current:Long,total:Long)
}
