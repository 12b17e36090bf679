/*
 * Wraps a MultipartBody so that sending it reports upload progress. Content type and length pass
 * straight through, while writeTo sends the bytes through a counting sink that calls the listener
 * after each chunk. Writes into an in-memory Buffer skip the counting.
 */
package com.norsarex.community.api.retrofit.file

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio

/**
 *  包装MultipartBody，在写入时回调上传进度
 */
class ExMultipartBody(private val mRequestBody: MultipartBody,val mProgressListener: UploadProgressListener) : RequestBody() {

    override fun contentType(): MediaType? {
        return mRequestBody.contentType()
    }

    override fun contentLength(): Long {
        return mRequestBody.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        if (sink is Buffer) {
            //写入Buffer时不回调进度
            mRequestBody.writeTo(sink)
            return
        }
        var totalLength: Long = 0
        var currentLength = 0L

        val progressiveSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // The total is read once, on the first chunk, and then kept; an unknown length
                // (-1) is passed to the listener unchanged.
                if (totalLength == 0L) {
                    totalLength = contentLength()
                }
                currentLength += byteCount
                mProgressListener.onProgress(currentLength, totalLength)
            }
        }

        val sinkProxy = Okio.buffer(progressiveSink)

        mRequestBody.writeTo(sinkProxy)
        // Flushing pushes the last buffered bytes through the counting sink, so the final callback
        // reports current equal to the full length.
        sinkProxy.flush()
    }
}
