/*
 * Launches getPageDataLaunchBody in the receiver scope and returns the Job from launch.
 */
package com.ixvivio.community.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.getPageDataLaunch(vm: SearchNewVM, page:Int, text:String, cb:(page:Int) -> Unit) =
    launch { getPageDataLaunchBody(vm, page, text, cb) }
