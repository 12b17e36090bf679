/*
 * Keeps weak references to activities in a stack, with the topmost last, so the manager does not
 * keep finished activities alive. Entries are matched by reference, so removeActivity needs the
 * same WeakReference instance that was given to addActivity. The finish methods end activities and
 * drop their entries, and the shared instance is created lazily on first use.
 */
package com.valsanor.basemode.manager

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * description :  堆栈管理类，记录当前活动的Activity
 */
class ActivityManager {
    private val activities = Stack<WeakReference<Activity>>()

    fun getSize(): Int {
        var count = 0
        // Counts only live HomeActivity and UploadTopActivity entries, matched by simple class
        // name; cleared references are skipped.
        activities.forEach { item ->
            if (item.get() == null)
                return@forEach
            if (item.get()!!.javaClass.simpleName == "HomeActivity" || item.get()!!.javaClass.simpleName == "UploadTopActivity") {
                count++
            }
        }
        return count
    }

    //添加Activity管理
    fun addActivity(activity: WeakReference<Activity>) {
        activities.add(activity)
    }

    //移除Activity
    fun removeActivity(activity: WeakReference<Activity>) {
        activities.remove(activity)
    }

    //获取栈顶activity
    fun currentActivity(): Activity? =
        activities.filter { it.get() != null }.lastOrNull()?.get()

    //finish当前栈顶的activity
    fun finishCurrentActivity() {
        // lastElement throws on an empty stack; the top entry is removed even if its activity was
        // already collected.
        val activity = activities.lastElement()
        activities.remove(activity)
        activity.get()?.finish()
    }

    //finish所有activity
    fun finishAllActivity() {
        activities.forEach { item ->
            item?.get()?.finish()
        }
        activities.clear()
    }

    //退出当前程序
    fun AppExit() {
        try {
            finishAllActivity()
            //退出当前程序
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 只finish第一个匹配该类的activity
    fun finishActivity(cls: Class<*>) {
        for (item in activities) {
            val activity = item.get()
            if (activity != null && activity.javaClass == cls) {
                activities.remove(item)
                activity.finish()
                // Breaking right after the removal keeps the loop from iterating the modified
                // stack.
                break
            }
        }
    }

    fun recreateAllActivity() {
        activities.forEach { item ->
            item?.get()?.recreate()
        }
    }

    /**
     * Matches the exact class, not subclasses, and ignores instances that are already destroyed.
     */
    fun containsAc(cls: Class<*>) =
        activities.map {
            it.get()
        }.mapNotNull {
            it
        }.filter { it.javaClass == cls }.any { !it.isDestroyed }

    /**
     * 倒序finish掉指定页面以外的所有页面
     * 最后清空栈，只把最后一个指定页面添加回去
     */
    fun finishActivityWithout(vararg cls: Class<*>) {
        val (contained, other) =
            activities.partition { cls.contains<Class<*>?>(it.get()?.javaClass) }

        other
            .asReversed()
            .forEach { item ->
                item?.get()?.finish()
            }

        activities.clear()

        if (contained.isNotEmpty()) {
            activities.add(contained.last())
        }
    }

    companion object {
        val instance by lazy { ActivityManager() }
    }
}
