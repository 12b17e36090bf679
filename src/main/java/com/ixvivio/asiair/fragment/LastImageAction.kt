/*
 * Cleans up image files after the last image and keeps preview going. Two seconds after the call,
 * it deletes files in the raw and jpg folders whose modified time is no later than the last
 * image's. In preview mode it also asks the preview child to continue continuous preview right
 * away, without waiting for that deletion.
 */
package com.ixvivio.asiair.fragment

import androidx.lifecycle.Lifecycle

import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.util.ZwoFileUtils

import io.reactivex.Observable

import java.io.File
import java.util.concurrent.TimeUnit

internal class LastImageAction(private val last: AirImage?, private val fragment: PreviewFragment):Function0<Unit> {
    override fun invoke() {
        if (last != null) {
            // After a delay, delete files in the image folders that are not newer than the last image
            Observable.just(last)
                .delay(2, TimeUnit.SECONDS)
                .compose(fragment.rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    val rawFile = File(it.rawPath ?: "")
                    if (rawFile.exists()){
                        (rawFile.parentFile ?: return@subscribe).apply {
                            if (this.exists() && this.isDirectory){
                                val lastModified = rawFile.lastModified()
                                val listFiles = this.listFiles() ?: arrayOf()
                                for (file in listFiles){
                                    // The test is <=, so the last image file itself is deleted
                                    // too. With the raw file at time 1000, files at 900 and 1000
                                    // are removed and a file at 1001 stays.
                                    if (file.lastModified() <= lastModified){
                                        ZwoFileUtils.deleteFile(file.absolutePath)
                                    }
                                }
                            }
                        }
                    }
                    val jpgFile = File(it.jpgPath ?: "")
                    if (jpgFile.exists()){
                        (jpgFile.parentFile ?: return@subscribe).apply {
                            if (this.exists() && this.isDirectory){
                                val lastModified = jpgFile.lastModified()
                                val listFiles = this.listFiles() ?: arrayOf()
                                for (file in listFiles){
                                    // Same rule for the jpg folder, measured against the jpg
                                    // file's own modified time.
                                    if (file.lastModified() <= lastModified){
                                        ZwoFileUtils.deleteFile(file.absolutePath)
                                    }
                                }
                            }
                        }
                    }
                }, {
                    // Errors from the deletion are only printed.
                    it.printStackTrace()
                })
        }
        // This runs on every call, even when last is null.
        if (fragment.pageMode == "preview"){
            (fragment.previewInPreviewFragment as? PreviewInPreviewFragment)?.dealWithContinuousPreview()
        }
    }

}
