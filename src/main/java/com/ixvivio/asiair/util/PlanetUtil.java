/*
 * Computes the current sky positions and physical data for the Sun, the Moon and the planets out
 * to Pluto, using the novaforjava solar-system routines. Each public method first gets the present
 * Julian Day in UTC from the device clock through getJD_UTC. It then takes the object's equatorial
 * coordinates, precesses them to the current date, and either packs them into a StarDBRecord with
 * magnitude, semidiameter and fixed descriptive text or returns them directly. The Sun and Moon
 * records read positions cached in static Constants fields, and getSunRise writes its result into
 * Constants, so these methods share that global state.
 */
package com.ixvivio.asiair.util;

import android.content.Context;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.sourceforge.novaforjava.JulianDay;
import net.sourceforge.novaforjava.Precession;
import net.sourceforge.novaforjava.api.LnDate;
import net.sourceforge.novaforjava.api.LnEquPosn;
import net.sourceforge.novaforjava.api.LnLnlatPosn;
import net.sourceforge.novaforjava.api.LnRstTime;
import net.sourceforge.novaforjava.solarsystem.Jupiter;
import net.sourceforge.novaforjava.solarsystem.Lunar;
import net.sourceforge.novaforjava.solarsystem.Mars;
import net.sourceforge.novaforjava.solarsystem.Mercury;
import net.sourceforge.novaforjava.solarsystem.Neptune;
import net.sourceforge.novaforjava.solarsystem.Pluto;
import net.sourceforge.novaforjava.solarsystem.Saturn;
import net.sourceforge.novaforjava.solarsystem.Solar;
import net.sourceforge.novaforjava.solarsystem.Uranus;
import net.sourceforge.novaforjava.solarsystem.Venus;

public class PlanetUtil {
    /**
     * Observer position in degrees, latitude and longitude as passed to the constructor; only
     * getSunRise reads it, for the rise-time calculation.
     */
    LnLnlatPosn lnlatPosn;
    /**
     * Static, so each new instance replaces the Context that every instance uses for string
     * lookups and time formatting.
     */
    private static Context context;

    public PlanetUtil(Context context, double obsLon, double obsLat) {
        this.context = context;
        lnlatPosn = new LnLnlatPosn();
        lnlatPosn.lat = obsLat;// 地点纬度与经度
        lnlatPosn.lng = obsLon;
    }

    /**
     * Builds a Julian Day from the current wall-clock time shifted to UTC, so every caller gets
     * coordinates for the moment of the call.
     */
    public double getJD_UTC() {
        Calendar mCalendar = Calendar.getInstance();
        // Both offsets are in milliseconds; DST_OFFSET is zero outside daylight saving time.
        int zoneOffset = mCalendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = mCalendar.get(Calendar.DST_OFFSET);
        // shift local time back to UTC
        int sumOffset = zoneOffset + dstOffset;
        // Example: in a zone at UTC+8 with no daylight saving, sumOffset is 28800000 ms, so a
        // local 08:30 becomes 00:30 in the fields read below.
        mCalendar.add(Calendar.MILLISECOND, -sumOffset);

        LnDate run = new LnDate();
        run.years = mCalendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, while LnDate expects 1 to 12.
        run.months = mCalendar.get(Calendar.MONTH) + 1;
        run.days = mCalendar.get(Calendar.DAY_OF_MONTH);
        run.hours = mCalendar.get(Calendar.HOUR_OF_DAY);
        run.minutes = mCalendar.get(Calendar.MINUTE);
        // Milliseconds are not copied, so the resulting Julian Day only changes in one-second
        // steps.
        run.seconds = mCalendar.get(Calendar.SECOND);
        double jdUTC = JulianDay.ln_get_julian_day(run);
        return jdUTC;
    }

    /**
     * Returns the local clock time of the next solar rise across a horizon 18 degrees below the
     * true one, as HH:mm:ss, and stores the full Date in Constants.ristOfSunDate.
     */
    public String getSunRise() {
        SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm:ss");

        String result = "";
        result += "observer(" + lnlatPosn.lat + "," + lnlatPosn.lng + ")\n";
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();
        result += "JD=" + jdUTC + "\n";
        // JNow
        LnEquPosn rd = new LnEquPosn();
        LnEquPosn sunEqu = new LnEquPosn();
        Solar.ln_get_solar_equ_coords(jdUTC, rd);
        Precession.ln_get_equ_prec(rd, jdUTC, sunEqu);
        // Right ascension comes back in degrees and is divided by 15 to give hours, since 360
        // degrees make 24 hours; for example 180 degrees prints as 12.0.
        result += "solar jNow(" + sunEqu.ra / 15d + "," + sunEqu.dec + ")\n";
        // 获取日出日落时间
        LnRstTime mRstTime = new LnRstTime();
        // The -18 is the horizon altitude in degrees, so rise and set are the moments the Sun's
        // centre crosses 18 degrees below the horizon rather than the visible horizon.
        Solar.ln_get_solar_rst_horizon(jdUTC, lnlatPosn, -18, mRstTime);
        // seconds between now and the rise time
        int seconds = (int) ((mRstTime.rise - jdUTC) * 3600 * 24);
        result += "差 " + seconds + " 合" + Utils.getFormatHMS(context, seconds) + "\n";
        // Example: if rise is 0.25 days after jdUTC, seconds is 21600 and the clock moves 6 hours
        // ahead; a rise earlier than now gives a negative count and moves it back. The cast
        // truncates the fraction of a second.
        Calendar mCalendar = Calendar.getInstance();
        // Adding to SECOND carries over into minutes, hours and days as needed.
        mCalendar.add(Calendar.SECOND, seconds);
        // Shared global value that other code can read after this call; it holds both the date and
        // the time.
        Constants.ristOfSunDate = mCalendar.getTime();

        // SimpleDateFormat uses the default time zone, so the string shows local time, and the
        // date part is dropped.
        return dataFormat.format(mCalendar.getTime());
    }

    /**
     * Returns a record for the Sun at the current moment, preferring the cached Constants position
     * to a fresh computation.
     */
    public StarDBRecord getPlanet_Sun() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();

        // JNow sun
        LnEquPosn sunEqu = new LnEquPosn();
        // A pair of zeros counts as "nothing cached", and only then is the position computed and
        // precessed; any other pair is used as is, without precession.
        if (Constants.sunRa == 0 && Constants.sunDec == 0) {
            LnEquPosn rd = new LnEquPosn();
            Solar.ln_get_solar_equ_coords(jdUTC, rd);
            // precess to JNow
            Precession.ln_get_equ_prec(rd, jdUTC, sunEqu);
        } else {
            sunEqu.ra = Constants.sunRa;
            sunEqu.dec = Constants.sunDec;
        }
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Sun");
        record.setNameCN("太阳");
        record.setRa(sunEqu.ra);
        record.setDec(sunEqu.dec);
        // Magnitude is a fixed value here, unlike the planets, whose magnitude is computed for the
        // date.
        record.setVmag(-26.7);
        record.setImg_AIR("solar.jpg");
        record.setImgC_AIR("Chuck Ayoub (ASI183MM)");
        // Each kind of solar-system object gets its own code: -3 Sun, -2 Moon, -1 the planets
        // Mercury to Neptune, -4 Pluto.
        record.setTypeCode(-3);
        // The library's apparent semidiameter for this date is what gets stored as the record's
        // radius.
        double SunDiam = Solar.ln_get_solar_sdiam(jdUTC);
        record.setRadius(SunDiam);
        record.setDiameter("1391000 km");
        // The mass text is a multiple of Earth's mass, with the localized word for Earth appended.
        record.setMass("333100 x " + context.getString(R.string.planet_earth));
        return record;
    }


    /**
     * Same steps as getPlanet_Sun, with the Moon's own cache fields and lunar routines.
     */
    public StarDBRecord getPlanet_Moon() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();
        // moon
        LnEquPosn moonEqu = new LnEquPosn();

        if (Constants.moonRa == 0 && Constants.moonDec == 0) {
            LnEquPosn rd2 = new LnEquPosn();
            Lunar.ln_get_lunar_equ_coords(jdUTC, rd2);
            // precess to JNow
            Precession.ln_get_equ_prec(rd2, jdUTC, moonEqu);
        } else {
            moonEqu.ra = Constants.moonRa;
            moonEqu.dec = Constants.moonDec;
        }
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Moon");
        record.setNameCN("月球");
        record.setRa(moonEqu.ra);
        record.setDec(moonEqu.dec);

        record.setVmag(-11.3);
        record.setImg_AIR("moon.jpg");
        record.setImgC_AIR("Damon Alcorn (ASI120MC-S)");
        record.setTypeCode(-2);
        double moonDiam = Lunar.ln_get_lunar_sdiam(jdUTC);
        record.setRadius(moonDiam);
        record.setDiameter("3475 km");
        record.setMass("0.01230 x " + context.getString(R.string.planet_earth));
        return record;
    }


    /**
     * The planet methods never read the Constants cache: position, magnitude and semidiameter are
     * always computed from the current Julian Day.
     */
    public StarDBRecord getPlanet_Mercury() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();
        LnEquPosn rd3 = new LnEquPosn();
        Mercury.ln_get_mercury_equ_coords(jdUTC, rd3);
        // precess to JNow
        LnEquPosn mpEqu = new LnEquPosn();
        Precession.ln_get_equ_prec(rd3, jdUTC, mpEqu);
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Mercury");
        record.setNameCN("水星");
        record.setRa(mpEqu.ra);

        record.setDec(mpEqu.dec);
        double mVmag = Mercury.ln_get_mercury_magnitude(jdUTC);
        record.setVmag(mVmag);

        record.setImg_AIR("mercury.jpg");
        record.setImgC_AIR("Damon Alcorn (ASI120MC-S)");
        record.setTypeCode(-1);
        double mDiam = Mercury.ln_get_mercury_sdiam(jdUTC);
        record.setRadius(mDiam);
        record.setDiameter("4879 km");
        record.setMass("0.05527 x " + context.getString(R.string.planet_earth));
        return record;
    }

    public StarDBRecord getPlanet_Venus() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();

        LnEquPosn rd4 = new LnEquPosn();
        Venus.ln_get_venus_equ_coords(jdUTC, rd4);
        // precess to JNow
        LnEquPosn vpEqu = new LnEquPosn();
        Precession.ln_get_equ_prec(rd4, jdUTC, vpEqu);
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Venus");
        record.setNameCN("金星");
        record.setRa(vpEqu.ra);
        record.setDec(vpEqu.dec);
        double vVmag = Venus.ln_get_venus_magnitude(jdUTC);
        record.setVmag(vVmag);
        record.setImg_AIR("venus.jpg");
        record.setImgC_AIR("the Pioneer Venus Orbiter (Pioneer 12) spacecraft");
        record.setTypeCode(-1);
        double vDiam = Venus.ln_get_venus_sdiam(jdUTC);
        record.setRadius(vDiam);
        record.setDiameter("12104 km");
        record.setMass("0.815 x " + context.getString(R.string.planet_earth));
        return record;
    }

    public StarDBRecord getPlanet_Mars() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();


        LnEquPosn rd5 = new LnEquPosn();
        Mars.ln_get_mars_equ_coords(jdUTC, rd5);
        // precess to JNow
        LnEquPosn mapEqu = new LnEquPosn();
        Precession.ln_get_equ_prec(rd5, jdUTC, mapEqu);
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Mars");
        record.setNameCN("火星");
        record.setRa(mapEqu.ra);
        record.setDec(mapEqu.dec);
        double mamVmag = Mars.ln_get_mars_magnitude(jdUTC);
        record.setVmag(mamVmag);
        record.setImg_AIR("mars.jpg");
        record.setImgC_AIR("NASA");
        record.setTypeCode(-1);
        double mamDiam = Mars.ln_get_mars_sdiam(jdUTC);
        record.setRadius(mamDiam);
        record.setDiameter("6792 km");
        record.setMass("0.1074 x " + context.getString(R.string.planet_earth));
        return record;
    }

    public StarDBRecord getPlanet_Jupiter() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();

        LnEquPosn rd6 = new LnEquPosn();
        Jupiter.ln_get_jupiter_equ_coords(jdUTC, rd6);
        // precess to JNow
        LnEquPosn jpEqu = new LnEquPosn();
        Precession.ln_get_equ_prec(rd6, jdUTC, jpEqu);
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Jupiter");
        record.setNameCN("木星");
        record.setRa(jpEqu.ra);
        record.setDec(jpEqu.dec);
        double jVmag = Jupiter.ln_get_jupiter_magnitude(jdUTC);
        record.setVmag(jVmag);
        record.setImg_AIR("jupiter.jpg");
        record.setImgC_AIR("NASA");
        record.setTypeCode(-1);
        // Jupiter uses the library's equatorial semidiameter routine, because the planet is
        // flattened and its equatorial size differs from its polar size.
        double jDiam = Jupiter.ln_get_jupiter_equ_sdiam(jdUTC);
        record.setRadius(jDiam);
        record.setDiameter("142984 km");
        record.setMass("317.8 x " + context.getString(R.string.planet_earth));
        return record;
    }

    public StarDBRecord getPlanet_Saturn() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();

        LnEquPosn rd7 = new LnEquPosn();
        Saturn.ln_get_saturn_equ_coords(jdUTC, rd7);
        // precess to JNow
        LnEquPosn jpEqu = new LnEquPosn();
        Precession.ln_get_equ_prec(rd7, jdUTC, jpEqu);
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Saturn");
        record.setNameCN("土星");
        record.setRa(jpEqu.ra);
        record.setDec(jpEqu.dec);
        double jVmag = Saturn.ln_get_saturn_magnitude(jdUTC);
        record.setVmag(jVmag);
        record.setImg_AIR("saturn.jpg");
        record.setImgC_AIR("NASA");
        record.setTypeCode(-1);
        // Like Jupiter, Saturn's radius is the equatorial semidiameter.
        double jDiam = Saturn.ln_get_saturn_equ_sdiam(jdUTC);
        record.setRadius(jDiam);
        record.setDiameter("120536 km");
        record.setMass("95.16 x " + context.getString(R.string.planet_earth));
        return record;
    }

    public StarDBRecord getPlanet_Uranus() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();


        LnEquPosn rd8 = new LnEquPosn();
        Uranus.ln_get_uranus_equ_coords(jdUTC, rd8);
        // precess to JNow
        LnEquPosn jpEqu = new LnEquPosn();
        Precession.ln_get_equ_prec(rd8, jdUTC, jpEqu);
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Uranus");
        record.setNameCN("天王星");
        record.setRa(jpEqu.ra);
        record.setDec(jpEqu.dec);
        double jVmag = Uranus.ln_get_uranus_magnitude(jdUTC);
        record.setVmag(jVmag);
        record.setImg_AIR("uranus.jpg");
        record.setImgC_AIR("Photographed as a featureless disc by Voyager 2");
        record.setTypeCode(-1);
        double mDiam = Uranus.ln_get_uranus_sdiam(jdUTC);
        record.setRadius(mDiam);
        record.setDiameter("51118 km");
        record.setMass("14.54 x " + context.getString(R.string.planet_earth));
        return record;
    }

    public StarDBRecord getPlanet_Neptune() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();


        LnEquPosn rd9 = new LnEquPosn();
        Neptune.ln_get_neptune_equ_coords(jdUTC, rd9);
        // precess to JNow
        LnEquPosn jpEqu = new LnEquPosn();
        Precession.ln_get_equ_prec(rd9, jdUTC, jpEqu);
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Neptune");
        record.setNameCN("海王星");
        record.setRa(jpEqu.ra);
        record.setDec(jpEqu.dec);
        double jVmag = Neptune.ln_get_neptune_magnitude(jdUTC);
        record.setVmag(jVmag);
        record.setImg_AIR("neptune.jpg");
        record.setImgC_AIR("NASA/JPL");
        record.setTypeCode(-1);
        double mDiam = Neptune.ln_get_neptune_sdiam(jdUTC);
        record.setRadius(mDiam);
        record.setDiameter("49528 km");
        record.setMass("17.15 x " + context.getString(R.string.planet_earth));
        return record;
    }

    public StarDBRecord getPlanet_Pluto() {
        StarDBRecord record = new StarDBRecord();
        // 获取当前时间的JD_UTC时间
        double jdUTC = getJD_UTC();


        LnEquPosn rd0 = new LnEquPosn();
        Pluto.ln_get_pluto_equ_coords(jdUTC, rd0);
        // precess to JNow
        LnEquPosn jpEqu = new LnEquPosn();
        Precession.ln_get_equ_prec(rd0, jdUTC, jpEqu);
        record.setCategory(Constants.STAR_SS);
        record.setNameEN("Pluto");
        record.setNameCN("冥王星");
        record.setRa(jpEqu.ra);
        record.setDec(jpEqu.dec);
        double jVmag = Pluto.ln_get_pluto_magnitude(jdUTC);
        record.setVmag(jVmag);
        record.setImg_AIR("pluto.jpg");
        record.setImgC_AIR("NASA/Johns");
        // Pluto gets its own type code, -4, apart from the -1 shared by the planets.
        record.setTypeCode(-4);
        double mDiam = Pluto.ln_get_pluto_sdiam(jdUTC);
        record.setRadius(mDiam);
        record.setDiameter("2302 km");
        record.setMass("0.002192 x " + context.getString(R.string.planet_earth));
        return record;
    }

    /**
     * Returns the precessed equatorial position of a body chosen by its English name, always
     * computed fresh, without the Constants cache that the Sun and Moon records use.
     */
    public LnEquPosn getSolarObjectLnEquPosn(String objectName) {
        double jdUTC = getJD_UTC();

        // 日月等星体处理
        LnEquPosn rd = new LnEquPosn();
        // Names are matched exactly and case-sensitively, and the names are distinct, so at most
        // one branch runs; a null name throws NullPointerException here.
        if (objectName.equals("Sun")) {
            Solar.ln_get_solar_equ_coords(jdUTC, rd);
        }
        if (objectName.equals("Moon")) {
            Lunar.ln_get_lunar_equ_coords(jdUTC, rd);
        }
        if (objectName.equals("Mercury")) {
            Mercury.ln_get_mercury_equ_coords(jdUTC, rd);
        }
        if (objectName.equals("Venus")) {
            Venus.ln_get_venus_equ_coords(jdUTC, rd);
        }
        if (objectName.equals("Mars")) {
            Mars.ln_get_mars_equ_coords(jdUTC, rd);
        }
        if (objectName.equals("Jupiter")) {
            Jupiter.ln_get_jupiter_equ_coords(jdUTC, rd);
        }
        if (objectName.equals("Saturn")) {
            Saturn.ln_get_saturn_equ_coords(jdUTC, rd);
        }
        if (objectName.equals("Uranus")) {
            Uranus.ln_get_uranus_equ_coords(jdUTC, rd);
        }
        if (objectName.equals("Neptune")) {
            Neptune.ln_get_neptune_equ_coords(jdUTC, rd);
        }
        if (objectName.equals("Pluto")) {
            Pluto.ln_get_pluto_equ_coords(jdUTC, rd);
        }

        // precess to JNow
        LnEquPosn jpEqu = new LnEquPosn();
        // With no match, rd stays as newly constructed and that value is what gets precessed and
        // returned.
        Precession.ln_get_equ_prec(rd, jdUTC, jpEqu);
        return jpEqu;
    }

}
