/*
 * Wraps a stored catalog record and fixes its equatorial position once, in the constructor.
 * Records of the STAR_SS or STAR_COMET category keep their stored RA/Dec. All others are converted
 * to JNow by StartTools.transJ200ToJNow, and the result is also split into formatted parts. Later
 * queries (strings, altitude list, altitude at a time, flip timing) all read that same jNow value
 * through the StartTools singleton, while name, remark and type lookups delegate to the record.
 */
package com.ixvivio.asiair.entity;

import android.content.Context;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord;
import com.ixvivio.asiair.util.StartTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sourceforge.novaforjava.api.LnEquPosn;
import net.sourceforge.novaforjava.api.LnHrzPosn;
import net.sourceforge.novaforjava.api.LnhEquPosn;

public class StarObject implements Serializable {

    private StarDBRecord starDBRecord;

    // position converted to JNow (solar system objects and comets are used as stored)
    private LnEquPosn jNow = new LnEquPosn();

    /**
     * Hours/minutes/seconds and degrees/minutes/seconds form of jNow, read only by the string
     * getters; a null record leaves it default-constructed.
     */
    private LnhEquPosn jNowFormat = new LnhEquPosn();

    /**
     * Cache filled lazily by getAltitudeList; null until first requested, and printed as such by
     * toString.
     */
    private List<LnHrzPosn> altitudeList;

    public StarObject(StarDBRecord bean) {
        // A null record returns early and leaves starDBRecord null; getStarTypeStr then yields an
        // empty string, but getters that read the record need it set.
        if (bean == null) {
            return;
        }
        starDBRecord = bean;
        if (bean.getCategory().equals(Constants.STAR_SS)||bean.getCategory().equals(Constants.STAR_COMET)) {
            jNow = new LnEquPosn();
            jNow.ra = bean.getRa();
            jNow.dec = bean.getDec();
        } else {
            jNow = StartTools.getInstance().transJ200ToJNow(bean.getRa(), bean.getDec());
        }
        jNowFormat = StartTools.getInstance().formatJNow(jNow);
    }

    public StarDBRecord getStarDBRecord() {
        return starDBRecord;
    }

    @Override
    public String toString() {
        return "StarObject{" +
                "starDBRecord=" + starDBRecord +
                ", jNow_Ra=" + getRaJnow() +
                ", jNow_Dec=" + getDecJnow() +
                ", altitudeList=" + altitudeList +
                '}';
    }

    public double getRaJnow() {
        return jNow.ra;
    }

    public double getDecJnow() {
        return jNow.dec;
    }

    public String getRaJnowStr(){

        // Seconds are rounded to a whole number by Math.round before formatting, e.g. 41.5 s
        // becomes 42; hours and minutes pass through as stored.
        return String.format(Constants.format_ra,
                jNowFormat.ra.hours,
                jNowFormat.ra.minutes,
                (int) Math.round(jNowFormat.ra.seconds));
    }
    public String getDecJnowStr(){

        // The sign comes from the neg flag, not from the degree value: 0 gives "+" and any other
        // value gives "-".
        String s = jNowFormat.dec.neg == 0 ? "+" : "-";
        return String.format(Constants.format_dec,
                s,
                jNowFormat.dec.degrees,
                jNowFormat.dec.minutes,
                (int) Math.round(jNowFormat.dec.seconds));
    }
    public List<LnHrzPosn> getAltitudeList() {
        // Recomputes only when the cache is missing or empty; otherwise the same list object is
        // returned, so callers that modify it change the cache.
        if (altitudeList == null || altitudeList.isEmpty()) {
            altitudeList = new ArrayList<>();
            altitudeList.addAll(StartTools.getInstance().calAltitudeList(jNow));
        }

        return altitudeList;
    }

    public LnHrzPosn getAltitudeByCalendar(Calendar calendar) {
        return StartTools.getInstance().calAltitudeByCalendar(jNow, calendar);
    }

    public LnHrzPosn getCurrentAltitude() {
        return StartTools.getInstance().calCurrentAltitude(jNow);
    }

    public List<Date> getFlipDates() {
        List<Date> flipDatesList = new ArrayList<>();
        // The flip hour is turned into seconds and truncated by the int cast, e.g. 1.5 h gives
        // 5400 s and 0.9999 h gives 3599 s.
        int flipTimeSecond = (int) (StartTools.getInstance().getFlipHour(jNow) * 60 * 60);

        // The anchor is now plus that offset; the list holds five dates 12 hours apart, from 24
        // hours before the anchor to 24 hours after it.
        Date nowDate = new Date(System.currentTimeMillis() + flipTimeSecond * 1000);

        flipDatesList.add(new Date(nowDate.getTime() - 1000 * 60 * 60 * 24));
        flipDatesList.add(new Date(nowDate.getTime() - 1000 * 60 * 60 * 12));
        flipDatesList.add(new Date(nowDate.getTime()));
        flipDatesList.add(new Date(nowDate.getTime() + 1000 * 60 * 60 * 12));
        flipDatesList.add(new Date(nowDate.getTime() + 1000 * 60 * 60 * 24));
        return flipDatesList;
    }

    public Integer getNextFlipInSeconds() {
        // Same seconds value as in getFlipDates, e.g. 2.25 h gives 8100, recomputed on every call.
        return (int) (StartTools.getInstance().getFlipHour(jNow) * 60 * 60);
    }

    public String getObjectNameString() {
        return starDBRecord.getObjectNameString();
    }

    public Boolean isSun() {
        // Only STAR_SS records are checked, and the spaced API name must equal "Sun" exactly;
        // every other category answers false.
        if (starDBRecord.getCategory().equals(Constants.STAR_SS)) {
            return starDBRecord.getNameForApi(true).equals("Sun");
        }
        return false;
    }

    public String getObjectNameForApi() {
        return starDBRecord.getNameForApi(true);
    }

    public String getObjectNameForApiNoSpace() {
        return starDBRecord.getNameForApi(false);
    }

    public String getRemarkString() {
        return starDBRecord.getRemarkString();
    }

    public String getObjectNameWithRemarkString() {
        return starDBRecord.getObjectNameWithRemarkString();
    }

    /**
     * Maps the record's numeric type code to a localized label; codes 1 and 9 share the galaxy
     * label, and any unlisted code yields an empty string.
     */
    public String getStarTypeStr(Context context) {
        String s = "";
        if (starDBRecord == null) {
            return s;
        }
        switch (starDBRecord.getTypeCode()) {
            case 1:
                s = context.getString(R.string.star_type_galaxy);
                break;
            case 2:
                s = context.getString(R.string.star_type_galactic_nebula);
                break;
            case 3:
                s = context.getString(R.string.star_type_planetary_nebula);
                break;
            case 4:
                s = context.getString(R.string.star_type_open_cluster);
                break;
            case 5:
                s = context.getString(R.string.star_type_globular_cluster);
                break;
            case 7:
                s = context.getString(R.string.star_type_ngc_duplicate);
                break;
            case 6:
                s = context.getString(R.string.star_type_part_of_nebula);
                break;
            case 8:
                s = context.getString(R.string.star_type_stars);
                break;
            case 9:
                s = context.getString(R.string.star_type_galaxy);
                break;
            case 0:
                s = context.getString(R.string.star_type_custom);
                break;
            case -9:
                s = context.getString(R.string.star_type_cald_well);
                break;

            case -1:
                s = context.getString(R.string.solar_classify_planets);
                break;
            case -2:
                s = context.getString(R.string.solar_classify_satellite);
                break;
            case -3:
                s = context.getString(R.string.solar_classify_star);
                break;
            case -4:
                s = context.getString(R.string.solar_classify_object);
                break;
            case -6:
                s = context.getString(R.string.star_type_sh2);
                break;
            case -5:
                s = context.getString(R.string.star_type_comet);
                break;
            case -7:
                s = context.getString(R.string.star_type_double_stars);
                break;
            case -8:
                s = context.getString(R.string.star_type_align_star);
                break;
            case -10:
                s = context.getString(R.string.star_type_dn);
                break;
            case 10:
                s = context.getString(R.string.star_type_not_found);
                break;
        }
        return s;
    }
}
