/*
 * Precesses an equatorial position from the current epoch back to J2000 using novaforjava, taking
 * the current moment from the device clock converted to UTC.
 */
package com.ixvivio.asiair.util;

import com.ixvivio.asiair.entity.DEC;
import com.ixvivio.asiair.entity.RA;
import com.ixvivio.asiair.entity.RaDecBean;

import java.util.Calendar;

import net.sourceforge.novaforjava.JulianDay;
import net.sourceforge.novaforjava.Precession;
import net.sourceforge.novaforjava.api.LnDate;
import net.sourceforge.novaforjava.api.LnEquPosn;

public class StarUtil {

    public static RaDecBean getJNowToJ2000(RaDecBean raDecBean) {
        double jd_utc = getJD_UTC();
        LnEquPosn lnEquPosn_j0 = new LnEquPosn();
        // RA and Dec are passed as doubles taken straight from the bean, and the precessed values
        // are wrapped into new RA and DEC objects.
        lnEquPosn_j0.ra = raDecBean.getRa().getRaDouble();
        lnEquPosn_j0.dec = raDecBean.getDec().getDecDouble();
        LnEquPosn lnEquPosn_j2000 = new LnEquPosn();
        // 2451545.0 为J2000历元的儒略日
        Precession.ln_get_equ_prec2(lnEquPosn_j0, jd_utc, 2451545.0, lnEquPosn_j2000);
        RA ra = new RA(lnEquPosn_j2000.ra);
        DEC dec = new DEC(lnEquPosn_j2000.dec);
        return new RaDecBean(ra, dec);
    }


    public static double getJD_UTC() {
        Calendar cal = Calendar.getInstance();
        // Subtracting the zone and daylight offsets shifts local time to UTC. Months get +1
        // because Calendar counts from 0, and milliseconds are dropped.
        cal.add(Calendar.MILLISECOND, -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)));
        LnDate lnDate = new LnDate();
        lnDate.years = cal.get(Calendar.YEAR);
        lnDate.months = cal.get(Calendar.MONTH) + 1;
        lnDate.days = cal.get(Calendar.DAY_OF_MONTH);
        lnDate.hours = cal.get(Calendar.HOUR_OF_DAY);
        lnDate.minutes = cal.get(Calendar.MINUTE);
        lnDate.seconds = cal.get(Calendar.SECOND);
        return JulianDay.ln_get_julian_day(lnDate);
    }
}
