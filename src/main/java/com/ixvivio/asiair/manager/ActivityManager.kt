/*
 * Tracks activities in one shared stack of weak references so screens can be found and finished
 * from anywhere. Finish methods both call finish and drop entries, while currentActivity only
 * reads the newest entry still alive. Collected entries stay in the stack until a remove, clear or
 * finish call drops them.
 */
package com.ixvivio.asiair.manager

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Stack

/**
 * 堆栈对象
 */
class ActivityManager {
    companion object {
        val instance: ActivityManager by lazy {
            ActivityManager()
        }
    }

    /**
     * Weak references keep the stack from holding activities alive.
     */
    private val activities = Stack<WeakReference<Activity>>()

    /**
     * 获取堆栈中HomeActivity与UploadTopActivity的个数
     */
    fun getSize(): Int {
        var num = 0
        activities.forEach {
            // Matched by simple class name, so a class with either name counts, whatever its
            // package.
            if (it.get()?.javaClass?.simpleName == "HomeActivity" || it.get()?.javaClass?.simpleName == "UploadTopActivity") {
                num++
            }
        }
        return num
    }

    /**
     * 添加加入堆栈
     */
    fun addActivity(activity: WeakReference<Activity>) {
        activities.add(activity)
    }

    /**
     * 移除堆栈
     */
    fun removeActivity(activity: WeakReference<Activity>) {
        // Removal matches the WeakReference object itself, so callers must pass the instance they
        // added, not a new wrapper around the same activity.
        activities.remove(activity)
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): Activity? {
        val list = ArrayList<WeakReference<Activity>>()
        for (element in activities) {
            if (element.get() != null) list.add(element)
        }
        // Cleared references are skipped. Null when no live activity remains.
        return list.lastOrNull()?.get()
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    fun finishCurrentActivity() {
        // Throws if the stack is empty; a cleared top entry is just dropped without finishing
        // anything.
        val activity = activities.lastElement()
        activities.remove(activity)
        activity.get()?.finish()
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(cls: Class<*>) {
        activities.forEach {
            val activity = it.get()
            if (activity != null && activity.javaClass == cls) {
                activities.remove(it)
                activity.finish()
                // Returning right after the removal stops the loop, so only the first matching
                // activity is finished.
                return
            }
        }
    }

    /**
     * 除去指定以外
     */
    fun finishActivityWithout(cls: Class<*>) {
        val saveACitivitys = ArrayList<WeakReference<Activity>>()
        val killACitivitys = ArrayList<WeakReference<Activity>>()
        activities.forEach {
            if (it.get()?.javaClass == cls) {
                saveACitivitys.add(it)
            } else {
                killACitivitys.add(it)
            }
        }
        killACitivitys.forEach {
            it.get()?.finish()
        }
        activities.clear()
        // Only the newest matching entry is kept; cleared references fall into the kill list and
        // are discarded.
        if (saveACitivitys.size > 0) {
            activities.add(saveACitivitys.last())
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        activities.forEach {
            it.get()?.finish()
        }
        activities.clear()
    }

    /**
     * 杀掉应用进程.
     */
    fun AppExit() {
        try {
            finishAllActivity()
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        } catch (e: Exception) {
            e.printStackTrace()
            System.exit(0)
        }
    }
}
