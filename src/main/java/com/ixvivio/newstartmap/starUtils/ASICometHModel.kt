package com.ixvivio.newstartmap.starUtils

import net.sourceforge.novaforjava.JulianDay
import net.sourceforge.novaforjava.api.LnDate

class ASICometHModel(
    showName: String,
    val typeName: String,
    val epoch_date: String, // epoch date, month/day/year with a fractional day
    val i: Double, // inclination
    val ASI_O: Double,//longitude of ascending node,ascending node of the comet
    val ASI_o: Double, // argument of perihelion
    val e: Double, // eccentricity
    val q: Double, // perihelion distance
    val equinox_year: Double,// equinox year,eg: 2000
    val g: Double, // the slope of the absolute
    val k_G: Double, // Formula parameter
    size: Float = 0f,
    raNowFloatValue: Double = 0.0,
    decNowFloatValue: Double = 0.0,
    mag: Double = 0.0
) : ASICometModel(showName, size, raNowFloatValue, decNowFloatValue, mag) {
    override fun getEJD(): Double {
        val date = LnDate()
        // Expects month/day/year; a missing part or non-numeric text throws.
        val su = epoch_date.split("/")
        date.years = su.last().toInt()
        date.months = su.first().toInt()
        date.days = su[1].toDouble().toInt()
        // Day fraction becomes time of day, and seconds keep any leftover fraction: 0.5 of a day
        // is 12 h, 0 min, 0 s.
        var time = (su[1].toDouble() - date.days) * 24
        date.hours = time.toInt()
        time = (time - date.hours) * 60
        date.minutes = time.toInt()
        date.seconds = (time - date.minutes) * 60
        return JulianDay.ln_get_julian_day(date)
    }

    /**
     * Observation time comes from StarInfoUtils and is the same for all comets.
     */
    override fun getJD(): Double {
        return StarInfoUtils.getJD_UTC()
    }

}
