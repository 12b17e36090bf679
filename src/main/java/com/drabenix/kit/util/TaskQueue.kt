/*
 * Runs suspend tasks one at a time in lifecycleScope, in the order they were added. A task stays
 * at the head of the queue while it runs. Each method synchronizes on this instance before
 * touching the queue.
 */
package com.drabenix.kit.util

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Queue

class TaskQueue(val lifecycleScope: LifecycleCoroutineScope) {
    private val taskQueue: Queue<ZTask> by lazy { LinkedList() }

    @Synchronized
    fun addTask(task: ZTask) {
        taskQueue.offer(task)
        // A size of 1 means the queue was empty and nothing is running, so a new runner is
        // started. Otherwise the task waits for the running chain.
        if (taskQueue.size == 1) {
            lifecycleScope.launch {
                executeNextTask()
            }
        }
    }

    private suspend fun executeNextTask() {
        if (synchronized(this) { taskQueue.isEmpty() }) {
            return
        }
        val task = synchronized(this) { taskQueue.peek() }
        try {
            task?.doTask()
        } finally {
            synchronized(this) {
                // The task is removed in finally, so a task that throws still frees the head and
                // lets the next task launch.
                taskQueue.poll()
                if (taskQueue.isNotEmpty()) {
                    lifecycleScope.launch {
                        executeNextTask()
                    }
                }
            }
        }
    }

    interface ZTask {
        suspend fun doTask()
    }
}
