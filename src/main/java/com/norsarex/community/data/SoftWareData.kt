/*
 * Holds an id and name pair; isSelected sits outside equals, hashCode and copy.
 */
package com.norsarex.community.data

data class SoftWareData(val id:Int=0, var name:String=""){
    var isSelected:Boolean = false
}
