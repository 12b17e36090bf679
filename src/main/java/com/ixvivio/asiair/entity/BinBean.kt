/*
 * An Int with a display label; value 2 defaults to label Bin2, which toString returns.
 */
package com.ixvivio.asiair.entity

class BinBean(var value: Int, var nickName: String = "Bin$value") {
    override fun toString(): String {
        return nickName
    }
}
