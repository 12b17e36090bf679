/*
 * Runs a native image-stack session on one worker thread. initImage clears the native cache
 * directory, initialises the stack from fitPath and posts the first frame. updateValue then
 * re-renders at a new value, merging rapid changes so only the latest is drawn. destory releases
 * the native stack and stops the thread. Calls go in that order: initImage, then updateValue, then
 * destory.
 */
package com.ixvivio.asiair.logic

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.imgtool.ImageTool
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class StackSharp(val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>) {


    /**
     * Update status: 1 while a render is queued or running, 2 when idle, -1 once destory has
     * begun, which makes pending renders exit.
     */
    @Volatile
    var state = 0

    /**
     * Session status: 0 before init, 1 after a finished init, 2 after destory. Moves to 1 or 2
     * happen under synchronized(this).
     */
    var statess = 0

    val cpp_cache: String = Constants.PATH_CPP_DIR


    /**保存当前数值**/
    var value = 1

    /**
     * Value of the last frame drawn, or the init default. It is compared with value to skip
     * renders that would change nothing.
     */
    @Volatile
    var lastValue: Int = 1

    /**
     * Single worker with room for one waiting task. A newer task evicts the waiting one, so a
     * burst of submissions leaves only the latest pending.
     */
    val updateImgThread: ThreadPoolExecutor = ThreadPoolExecutor(
            1, 1,
            0,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(1),
            ThreadPoolExecutor.DiscardOldestPolicy()
    )

    @SuppressLint("CheckResult")
    public fun initImage(
            fitPath: String,
            width: Int,
            height: Int,
            imgType: Int,
            defatValue0: Int,
            bitmap: AirLiveData<StackSharpImageEntity>,
            call: () -> Unit
    ) {
        // Once init has finished or destory has run, further calls do nothing.
        if (statess != 0) return
        val file = File(cpp_cache)
        if (file.exists() && file.isDirectory) {
            LogUtil.e("wss_ss", cpp_cache)
            // Only plain files are deleted; subdirectories are kept.
            file.listFiles().forEach {
                if (it.isFile) {
                    it.delete()
                }
            }
        }

        // imgType 1 maps to native type 2 and 5 maps to 3. Any other type returns after the cache
        // clear, with nothing queued.
        val type = when (imgType) {
            1 -> 2
            5 -> 3
            else -> -1
        }
        if (type < 0) return
        updateImgThread.execute {
            // Four bytes per pixel, so a 100 x 50 image needs 20000 bytes.
            val byteBuffer = ByteBuffer.allocateDirect(width * height * 4)
            byteBuffer.order(ByteOrder.nativeOrder())

            ImageTool.stackImgeInit(
                    fitPath,
                    Constants.PATH_CPP_FILE,
                    cpp_cache,
                    width,
                    height,
                    type,
                    defatValue0.toFloat(),
                    byteBuffer.array()
            )

            bitmap.postValue(
                    StackSharpImageEntity(
                            byteBuffer.array(),
                            width,
                            height,
                    )
            )
            lastValue = defatValue0
            // If destory ran during the native init, it saw statess 0 and queued no release. So
            // the release happens here, and call is skipped.
            synchronized(this) {
                if (statess == 2) {
                    ImageTool.stackRelease()
                    return@execute
                }
                statess = 1
            }

            // call runs on the worker thread, not on the caller's thread.
            call()
        }
    }

    fun updateValue(
            desValue: Int,
            cameraImg: AirLiveData<StackSharpImageEntity>,
            width: Int,
            height: Int
    ) {
        value = desValue
        doloop(cameraImg, width, height)
    }

    @SuppressLint("CheckResult")
    private fun doloop(
            cameraImg: AirLiveData<StackSharpImageEntity>,
            width: Int,
            height: Int,
            forceExcute: Boolean = false
    ) {
        if (statess != 1) return
        // A task is queued only when no render is pending, or when a finishing render forces a
        // follow-up. Otherwise storing value is enough. Example: 3, 4 and 5 arrive quickly. 3
        // queues a task, while 4 and 5 only update value. The task draws 3, sees 5 and forces one
        // more render.
        if (state != 1 || forceExcute) {
            var doValue = value
            state = 1
            updateImgThread.execute {
                if (statess != 1) return@execute
                if (state == -1) return@execute
                state = 1
                // Reads value again at run time so the newest request wins.
                doValue = value
                if (doValue == lastValue) {
                    state = 2
                    if (doValue != value) doloop(cameraImg, width, height, true)
                    return@execute
                }
                lastValue = doValue
                LogUtil.e("wss_ss", "brefore$state _+_ ${statess != 1} + $lastValue")
                val byte = ByteBuffer.allocateDirect(width * height * 4)
                byte.order(ByteOrder.nativeOrder())
                val result = ImageTool.stackImgeUpdate1(0, doValue.toFloat(), byte.array())
                LogUtil.e("wss_ss", "$state _+_ ${statess != 1} + $lastValue")
                // Drops the result if destory ran during the native call.
                if (statess != 1) return@execute

                val bs = byte.array()
                val element = StackSharpImageEntity(bs, width, height)
                if (result > 0 && statess == 1) {
                    cameraImg.postValue(element)
                }

                if (doValue != value) {
                    return@execute doloop(cameraImg, width, height, true)
                }
                state = 2
                // Checked again after going idle. This catches a value set between the earlier
                // check and this state change by a caller that saw state 1 and so queued nothing.
                if (doValue != value) {
                    doloop(cameraImg, width, height, true)
                }

            }
        }
    }


    public fun destory() {
        synchronized(this) {
            if (statess == 1) {
                state = -1
                // Release is queued on the worker so it runs after any native call already in
                // progress; state -1 makes pending renders exit first.
                updateImgThread.execute {
                    ImageTool.stackRelease()
                }
            }
            statess = 2
        }
        // Tasks already queued still run after shutdown, but later submissions are not executed.
        updateImgThread.shutdown()
    }
}
