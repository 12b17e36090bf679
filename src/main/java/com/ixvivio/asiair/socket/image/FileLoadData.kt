/*
 * Process-wide singleton holding a mutable, replaceable stack of AirCmdFrom entries.
 */
package com.ixvivio.asiair.socket.image

import java.util.Stack
import java.util.concurrent.locks.ReentrantLock

object FileLoadData {
    var stack: Stack<AirCmdFrom> = Stack()
    private val takeLock: ReentrantLock = ReentrantLock()


}
