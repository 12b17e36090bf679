package com.ixvivio.newstartmap.starUtils

import net.sourceforge.novaforjava.JulianDay
import net.sourceforge.novaforjava.api.LnDate

class ASICometEModel(
    showName: String,
    val typeName: String,
    val i: Double, // inclination to the plane of the ecliptic
    val ASI_O: Double,  // ascending node
    val ASI_o: Double, // argument of perihelion
    val a: Double,// semi-major axis
    val n: Double, // daily motion
    val e: Double, // eccentricity
    val M: Float, // mean anomaly
    val epoch_date: String, // epoch date, month/day/year with a fractional day
    val equinox_year: Float, // equinox year,eg: 2000
    val H: String, // absolute magnitude
    val k_G: Double,
    size: Float = 0f,
    raNowFloatValue: Double = 0.0,
    decNowFloatValue: Double = 0.0,
    mag: Double = 0.0
) : ASICometModel(showName, size, raNowFloatValue, decNowFloatValue, mag) {
    override fun getEJD(): Double {
        val date = LnDate()
        // epoch_date must be month/day/year; fewer than three parts or a non-numeric part throws.
        val su = epoch_date.split("/")
        date.years = su.last().toInt()
        date.months = su.first().toInt()
        date.days = su[1].toDouble().toInt()
        // The fractional day is split into hours, minutes and seconds: "3/14.75/2023" gives 14
        // March 2023, 18:00:00.
        var time = (su[1].toDouble() - date.days) * 24
        date.hours = time.toInt()
        time = (time - date.hours) * 60
        date.minutes = time.toInt()
        date.seconds = (time - date.minutes) * 60
        return JulianDay.ln_get_julian_day(date)
    }

    /**
     * Every comet reads the same shared StarInfoUtils value, not anything stored on this object.
     */
    override fun getJD(): Double {
        return StarInfoUtils.getJD_UTC()
    }

}
