package com.norsarex.community.data

/**
 * One sky object: position as right ascension and declination, magnitude, and size on two axes.
 */
data class StarInfoData(
    val title: String,
    val description: String,
    val ra:Double,  //赤经
    val dec:Double,  //赤纬
    val vmag:Double,  //星等
    val sizeX:Double,  //尺寸x
    val sizeY:Double   //尺寸y
)
