package com.ixvivio.newstartmap.starUtils

import net.sourceforge.novaforjava.JulianDay
import net.sourceforge.novaforjava.api.LnDate

class ASICometPModel(
    showName: String,
    val typeName: String,
    val epoch_date: String, // Epoch, month/day/year with a fractional day
    val i: Double, //inclination to the plane of the ecliptic
    val ASI_o: Double, // argument of perihelion
    val q: Double, // perihelion distance
    val ASI_O: Double, //Longitude ascending node
    val equinox_year: Double, // equinox year
    val g: Double, // the slope of the absolute
    val k_G: Double,
    size: Float = 0f,
    raNowFloatValue: Double = 0.0,
    decNowFloatValue: Double = 0.0,
    mag: Double = 0.0
) : ASICometModel(showName,size,raNowFloatValue,decNowFloatValue,mag) {

    override fun getEJD(): Double {
        val date = LnDate()
        // Parts are read as month/day/year; a string without three slash-separated numbers throws.
        val su=epoch_date.split("/")
        date.years = su.last().toInt()
        date.months =su.first().toInt()
        date.days =  su[1].toDouble().toInt()
        // A day of 1.25 gives day 1, hours 6, minutes 0, seconds 0.
        var time=(su[1].toDouble()-date.days)*24
        date.hours = time.toInt()
        time=(time-date.hours)*60
        date.minutes = time.toInt()
        date.seconds = (time-date.minutes)*60
        return JulianDay.ln_get_julian_day(date)
    }

    /**
     * Shared observation time from StarInfoUtils, not the epoch.
     */
    override fun getJD(): Double {
        return StarInfoUtils.getJD_UTC()
    }
}
