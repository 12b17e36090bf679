package com.ixvivio.newstartmap.starUtils

/**
 * The position and magnitude fields are vars, so they can be overwritten after construction.
 */
abstract class ASICometModel(
    val showName: String,// comet Name
    val size: Float,
    var raNowFloatValue: Double = 0.0,
    var decNowFloatValue: Double = 0.0,
    var mag: Double = 0.0
) {

    abstract fun getEJD(): Double // epoch date(Julian date)

    abstract fun getJD(): Double // location date(Julian date)
}
