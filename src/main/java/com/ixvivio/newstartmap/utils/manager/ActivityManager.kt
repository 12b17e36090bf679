/*
 * Tracks open activities in a process-wide stack of weak references and finishes them on request.
 * Callers push and pop references through addActivity and removeActivity. The finish methods then
 * close the top entry, one class, everything but one class, or all entries. AppExit finishes every
 * entry and then ends the process. References whose activity has been collected stay in the stack
 * and are skipped wherever an activity is finished.
 */
package com.ixvivio.newstartmap.utils.manager

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

class ActivityManager {
    companion object {
        /**
         * Single shared instance, created on first access; Kotlin's default lazy mode synchronizes
         * that first creation.
         */
        val instance: ActivityManager by lazy { ActivityManager() }
    }

    //利用栈结构存储活动Activity
    private val activities = Stack<WeakReference<Activity>>()

    /**
     * 统计栈中存活的HomeActivity和UploadTopActivity数量
     */
    fun getSize(): Int {
        var size = 0
        // Collected references are skipped, and matching is by simple class name only.
        activities.forEach {
            if (it.get() != null && (it.get()!!.javaClass.simpleName == "HomeActivity" || it.get()!!.javaClass.simpleName == "UploadTopActivity")) {
                size++
            }
        }
        return size
    }

    /**
     * 压一个Activity入栈
     */
    fun addActivity(activity: WeakReference<Activity>) {
        activities.add(activity)
    }

    /**
     * 弹出活动(销毁)Activity
     */
    fun removeActivity(activity: WeakReference<Activity>) {
        // WeakReference does not override equals, so only the same reference object that was added
        // is removed.
        activities.remove(activity)
    }


    /**
     * 获取当前(栈顶)Activity
     */
    fun currentActivity(): Activity? {
        // Null on an empty stack or once the top activity is collected.
        return activities.lastOrNull()?.get()
    }

    /**
     * kill活动Activity
     */
    fun finishCurrentActivity() {
        // Requires a non-empty stack: lastElement throws NoSuchElementException otherwise.
        val reference = activities.lastElement()
        activities.remove(reference)
        reference.get()?.finish()
    }

    /**
     * kill指定Activity
     */
    fun finishActivity(cls: Class<*>) {
        // Only the first live entry of class cls is removed and finished; the return stops the
        // scan.
        activities.forEach {
            it.get()?.run {
                if (this.javaClass == cls) {
                    activities.remove(it)
                    finish()
                    return
                }
            }
        }
    }

    /**
     * kill除指定Activity
     */
    fun finishActivityWithout(cls: Class<*>) {
        val activityClear = mutableListOf<WeakReference<Activity>>()
        // The filter returns the entries of class cls; every other entry, collected ones included,
        // goes into activityClear.
        activities.filter { activity ->
            if (activity.get()?.javaClass == cls) {
                return@filter true
            }
            activityClear.add(activity)
            false
        }.run {
            activityClear.forEach {
                it.get()?.finish()
            }
            // After clearing, only the last matching entry is pushed back, so earlier entries of
            // cls leave the stack without being finished.
            activities.clear()
            if (this.size > 0) {
                activities.add(this.last())
            }
        }
    }


    /**
     * kill所有Activity
     */
    fun finishAllActivity() {
        activities.forEach {
            it.get()?.finish()
        }
        activities.clear()
    }

    /**
     * 退出应用程序
     */
    fun AppExit() {
        try {
            finishAllActivity()
            // The process is killed first; the exit call and the empty catch only matter if
            // execution continues past it.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        } catch (ignore: Exception) {
        }
    }
}
