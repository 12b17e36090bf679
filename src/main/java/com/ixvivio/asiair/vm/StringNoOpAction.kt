/*
 * Accepts a string and does nothing with it.
 */
package com.ixvivio.asiair.vm

object StringNoOpAction : (String) -> Unit{
    override   operator fun invoke(p1:String): Unit {
    }
}
