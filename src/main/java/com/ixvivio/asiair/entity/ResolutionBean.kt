/*
 * Holds one display resolution option whose toString shows the nickname, e.g. value 1080 gives
 * "1080P".
 */
package com.ixvivio.asiair.entity

/**
 * 显示分辨率
 */
class ResolutionBean(
    /**
     * width或者height的值
     */
    var value: Int = 0,
    /**
     * 需要设置的标记
     */
    var resolution: String,
    /**
     * 分辨率昵称
     */
    var nickName: String = "${value}P",
) {
    override fun toString(): String {
        return nickName
    }
}
