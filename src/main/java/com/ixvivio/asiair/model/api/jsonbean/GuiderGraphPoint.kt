/*
 * Holds one guider graph sample of ra/dec values, their durations and flags, and every field
 * defaults to zero or false.
 */
package com.ixvivio.asiair.model.api.jsonbean

data class GuiderGraphPoint(

    var ra:Float = 0.0f,
    var dec:Float = 0.0f,
    var raDuration:Float = 0.0f,
    var decDuration:Float = 0.0f,
    var dither:Boolean = false,
    var isSettle:Int=0,
    var isDither:Int=0
){

}
