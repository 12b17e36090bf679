/*
 * Pairs a mutable name with a radius and implements java.io.Serializable.
 */
package com.norsarex.community.data

import java.io.Serializable

data class StarTagData(
    var name:String,
    var radius:Double
):Serializable
