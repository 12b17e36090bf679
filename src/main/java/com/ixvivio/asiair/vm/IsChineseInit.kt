/*
 * Reports whether the application's current environment is Chinese, via Utils.
 */
package com.ixvivio.asiair.vm

import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.util.Utils

object IsChineseInit : () -> Boolean{
    override   operator fun invoke()=  Utils.isChineseEnv(AirApplication.getInstance())
}
