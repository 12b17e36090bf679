/*
 * Astronomy helpers for planning a night: converting J2000 coordinates to the current epoch, and
 * computing horizontal positions for the observer. They also give a flip-time value and hourly
 * time lists, and include helpers that clean object names and map catalog categories to group
 * codes. The observer position lives in the static localPosition: getInstance loads it from
 * Constants and setLocalPosition overwrites it. Every horizontal and flip calculation reads it, so
 * it must be set first. Julian days are built from Calendar fields after local time is shifted to
 * UTC.
 */
package com.ixvivio.asiair.util;

import android.text.TextUtils;

import com.ixvivio.asiair.constant.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sourceforge.novaforjava.JulianDay;
import net.sourceforge.novaforjava.Precession;
import net.sourceforge.novaforjava.SiderealTime;
import net.sourceforge.novaforjava.Transform;
import net.sourceforge.novaforjava.Utility;
import net.sourceforge.novaforjava.api.LnDate;
import net.sourceforge.novaforjava.api.LnDms;
import net.sourceforge.novaforjava.api.LnEquPosn;
import net.sourceforge.novaforjava.api.LnHms;
import net.sourceforge.novaforjava.api.LnHrzPosn;
import net.sourceforge.novaforjava.api.LnLnlatPosn;
import net.sourceforge.novaforjava.api.LnhEquPosn;

public class StartTools {
    private static StartTools instance;
    /**
     * Observer longitude and latitude shared by the altitude and flip calculations. Until
     * getInstance or setLocalPosition runs, it holds whatever a fresh LnLnlatPosn contains.
     */
    private static LnLnlatPosn localPosition = new LnLnlatPosn();


    private static int nightBegin = 18;//夜晚开始时间
    private static int nightEnd = 6;//夜晚结束时间


    private StartTools() {

    }

    public static StartTools getInstance() {
        // Each call creates a new object and reloads the position from Constants, discarding any
        // value set earlier through setLocalPosition.
        instance = new StartTools();
        localPosition = new LnLnlatPosn();

        localPosition.lng = Constants.lng;
        localPosition.lat = Constants.lat;
        return instance;
    }

    public static boolean isNight() {
        Calendar now = Calendar.getInstance();
        int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
        // Both bounds are inclusive on the hour: 06:59 (hour 6) and 18:00 count as night, while
        // 07:00 through 17:59 count as day.
        if (hourOfDay <= nightEnd || hourOfDay >= nightBegin) {//夜晚
            return true;
        } else {//白天
            return false;
        }
    }

    public static void setLocalPosition(double longtitude, double latitude) {
        localPosition = new LnLnlatPosn();
        localPosition.lng = longtitude;
        localPosition.lat = latitude;
    }

    /**
     * Only converts degree values into hours/minutes/seconds and degrees/minutes/seconds form
     * through the library; no precession is applied here.
     */
    public static LnhEquPosn formatJNow(LnEquPosn lnEquPosn) {
        LnhEquPosn equPosnJNow = new LnhEquPosn();
        Utility.ln_equ_to_hequ(lnEquPosn, equPosnJNow);
        return equPosnJNow;
    }


    /**
     * 将J2000坐标（赤经为小时，赤纬为度）换算为JNow坐标
     */
    public static LnEquPosn transJ200ToJNow(double ra, double dec) {

        LnhEquPosn equPosnT2000 = new LnhEquPosn();

        // Splits decimal hours into h/m/s: ra 5.5 gives 5 h, 1800 s left, 30 min and 0 s.
        int hours = (int) ra;
        double left = (ra - hours) * 3600;//小时之后剩下的秒
        int minutes = (int) (left / 60);
        double seconds = left - minutes * 60;
        LnHms ra_t2000 = new LnHms();
        ra_t2000.hours = hours;
        ra_t2000.minutes = minutes;
        ra_t2000.seconds = seconds;

        // The sign is kept apart in neg, and the magnitude is split the same way: dec -12.25 gives
        // 12°, 900 s left, 15′ and 0″ with neg 1. A dec of exactly 0 also sets neg to 1, but the
        // value stays zero.
        double abs_dec = Math.abs(dec);

        int dec_degreees = (int) abs_dec;

        double left2 = (abs_dec - dec_degreees) * 3600;

        int dec_minutes = (int) ((left2) / 60);

        double dec_seconds = (left2) - dec_minutes * 60;


        int neg = 0;
        if (dec > 0) {
            neg = 0;
        } else {
            neg = 1;
        }

        LnDms dec_t2000 = new LnDms();
        dec_t2000.neg = neg;
        dec_t2000.degrees = dec_degreees;
        dec_t2000.minutes = dec_minutes;
        dec_t2000.seconds = dec_seconds;


        equPosnT2000.ra = ra_t2000;
        equPosnT2000.dec = dec_t2000;

        LnEquPosn equPosnT2000_dec = new LnEquPosn();
        // The value is converted back to degrees because the precession call takes an LnEquPosn.
        // getJD supplies the current UTC Julian day as the target epoch.
        net.sourceforge.novaforjava.Utility.ln_hequ_to_equ(equPosnT2000, equPosnT2000_dec);
        //将T2000--->JNOW
        LnEquPosn equPosnJNow = new LnEquPosn();
        Precession.ln_get_equ_prec(equPosnT2000_dec, getJD(), equPosnJNow);

        return equPosnJNow;

    }

    /**
     * 获取某个特定时间的时间列表
     * 默认从18点至第二天6点
     */
    public static List<Date> getChatDateList() {
        //默认从18点至第二天6点
        return getChatDateList(18, 19 - 6);

    }


    /**
     * Returns hour Dates one hour apart, starting today at start:00. For example, start 18 and
     * hour 13 give 18:00 today through 06:00 tomorrow. Only minutes and seconds are zeroed, so
     * each Date keeps the current millisecond.
     */
    public static List<Date> getChatDateList(int start, int hour) {

        List<Date> list = new ArrayList<Date>();

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        //将时间置为起始整点
        calendar.set(Calendar.HOUR_OF_DAY, start);

        Date startDate = calendar.getTime();
        for (int i = 0; i < hour; i++) {
            int hourTime = 3600 * 1000;
            Date date = new Date(startDate.getTime() + hourTime * i);
            list.add(date);
        }
        return list;

    }


    /**
     * 满足从晚上18点到第二天6点，一晚的时间范围
     * 根据LnEquPosn计算每个时刻的LnHrzPosn，即计算一晚上的高度
     *
     * @param lnEquPosn(JNow)
     */
    public static List<LnHrzPosn> calAltitudeList(LnEquPosn lnEquPosn) {

        List<LnHrzPosn> list = new ArrayList<>();
        // Thirteen samples span the night. i 0–6 map to hours 18–24, and i 7–12 wrap to hours 1–6,
        // so no entry is made for hour 0. Hours below 18 get one day added to the Julian day so
        // they fall on the next morning. Hour 24 is set directly, and the lenient Calendar rolls
        // it to midnight of the next day.
        for (int i = 0; i < 13; i++) {
            int hour = i + 18;
            if (hour > 24)
                hour = i - 6;
            LnHrzPosn lnHrzPosn = new LnHrzPosn();
            Transform.ln_get_hrz_from_equ(lnEquPosn, localPosition, getJDByHour(hour) + (hour < 18 ? 1 : 0), lnHrzPosn);
            list.add(lnHrzPosn);
        }

        return list;

    }

    public static LnHrzPosn calAltitudeByCalendar(LnEquPosn lnEquPosn, Calendar calendar) {
        LnHrzPosn lnHrzPosn = new LnHrzPosn();
        // getJDByCalendar shifts the given Calendar to UTC in place, so this call alters the
        // caller's object.
        Transform.ln_get_hrz_from_equ(lnEquPosn, localPosition, getJDByCalendar(calendar), lnHrzPosn);
        return lnHrzPosn;

    }

    public static LnHrzPosn calCurrentAltitude(LnEquPosn lnEquPosn) {
        LnHrzPosn lnHrzPosn = new LnHrzPosn();
        Transform.ln_get_hrz_from_equ(lnEquPosn, localPosition, getJD(), lnHrzPosn);
        return lnHrzPosn;
    }

    /**
     * 获取翻转时间
     */
    public static Double getFlipHour(LnEquPosn lnEquPosn) {
        double flipTime;
        double ln_apparent_sidereal_time = SiderealTime.ln_get_apparent_sidereal_time(getJD());
        // Takes RA/15 minus longitude/15 minus apparent sidereal time, treating all three as
        // hours. The result is wrapped toward 0–24: east -3 becomes (-3 % 24 + 24) % 24 = 21, and
        // 27 becomes 3.
        double east = lnEquPosn.ra/15 - localPosition.lng/15 - ln_apparent_sidereal_time;

        if(east < 0.0){
            flipTime = (east % 24.0 + 24.0) % 24.0;
        }else if(east > 24.0){
            flipTime = east - 24.0;
        }else{
            flipTime = east;
        }
        return flipTime;
    }


    public static double getJD() {
        Calendar cal = Calendar.getInstance();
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

    private static double getJDByHour(int hour) {

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        //将时间置为指定整点
        calendar.set(Calendar.HOUR_OF_DAY, hour);

        // The UTC shift comes after the local hour is set, so hour is local time and the Julian
        // day is for that hour today.
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)));

        LnDate lnDate = new LnDate();
        lnDate.years = calendar.get(Calendar.YEAR);
        lnDate.months = calendar.get(Calendar.MONTH) + 1;
        lnDate.days = calendar.get(Calendar.DAY_OF_MONTH);
        lnDate.hours = calendar.get(Calendar.HOUR_OF_DAY);
        lnDate.minutes = calendar.get(Calendar.MINUTE);
        lnDate.seconds = calendar.get(Calendar.SECOND);
        return JulianDay.ln_get_julian_day(lnDate);
    }


    private static double getJDByCalendar(Calendar calendar) {
        // Mutates the caller's Calendar, which then holds UTC fields; calling this twice on the
        // same object shifts it twice.
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)));
        LnDate lnDate = new LnDate();
        lnDate.years = calendar.get(Calendar.YEAR);
        lnDate.months = calendar.get(Calendar.MONTH) + 1;
        lnDate.days = calendar.get(Calendar.DAY_OF_MONTH);
        lnDate.hours = calendar.get(Calendar.HOUR_OF_DAY);
        lnDate.minutes = calendar.get(Calendar.MINUTE);
        lnDate.seconds = calendar.get(Calendar.SECOND);
        return JulianDay.ln_get_julian_day(lnDate);
    }

    /********************************* 其他工具***********************************/

    public static String formatCometRemark(String remark) {
        String name = "";
        // A remark beginning with a digit keeps only the text before its first '/', so 1P/Halley
        // gives 1P. Otherwise the part before '(' is kept, which turns 'C/2020 R3 (ATLAS)' into
        // 'C/2020 R3 '.
        if (remark.startsWith("0") || remark.startsWith("1") || remark.startsWith("2") || remark.startsWith("3") || remark.startsWith("4") || remark.startsWith("5")
                || remark.startsWith("7") || remark.startsWith("6") || remark.startsWith("8") || remark.startsWith("9")) {//替换这一部分
            name = remark.split("/")[0];
        } else if (remark.contains("(")) {//C/2020 R3 (ATLAS)，只取(ATLAS)之前的部分
            name = remark.substring(0, remark.indexOf("("));
        } else {
            name = remark;
        }
        // Quotes and slashes become '-' and backticks become spaces before the final filter, so
        // 'C/2020 R3 ' ends as 'C-2020 R3'. remark must be non-null.
        name = name.replaceAll("'", "-").replaceAll("/", "-").replaceAll("//", " ").replaceAll("`", " ");
        return formatObjectName(name).trim();
    }

    public static String formatObjectName(String objectName) {
        if (TextUtils.isEmpty(objectName)) {
            return "";
        }
        objectName = objectName.trim();

        // Keeps only ASCII letters, digits, space, '-' and '_', and stops once 50 characters are
        // kept. For example, 'M 31 (Andromeda)' becomes 'M 31 Andromeda'.
        char[] c = objectName.toCharArray();
        String result = "";
        for (int i = 0; i < c.length; i++) {
            String temp = String.valueOf(c[i]);
            if ("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ -_".contains(temp)) {
                result = result + temp;
                if (result.length() >= 50)
                    break;
            }
        }
        return result.trim();
    }

    public static int getGroupCodeByStarCategory(String starCategory) {
        int groupCode = 0;
        // Unknown categories give 0, and starCategory must be non-null. LDN and NN both map to 11,
        // and code 11 converts back to LDN.
        if (starCategory.equals(Constants.STAR_CUSTOM)) {
            groupCode = 1;
        } else if (starCategory.equals(Constants.STAR_M)) {
            groupCode = 2;
        } else if (starCategory.equals(Constants.STAR_NGC)) {
            groupCode = 3;
        } else if (starCategory.equals(Constants.STAR_IC)) {
            groupCode = 4;
        } else if (starCategory.equals(Constants.STAR_NS)) {
            groupCode = 5;
        } else if (starCategory.equals(Constants.STAR_SH2)) {
            groupCode = 6;
        } else if (starCategory.equals(Constants.STAR_DS)) {
            groupCode = 7;
        } else if (starCategory.equals(Constants.STAR_C)) {
            groupCode = 8;
        } else if (starCategory.equals(Constants.STAR_SS)) {
            groupCode = 9;
        } else if (starCategory.equals(Constants.STAR_COMET)) {
            groupCode = 10;
        } else if (starCategory.equals(Constants.STAR_LDN) || starCategory.equals(Constants.STAR_NN)) {
            groupCode = 11;
        }
        return groupCode;
    }


    public static String getStarCategoryByGroupCode(int groupCode) {
        String starCategory = "";
        // Codes outside 1–12, including 0, return the empty string. 12 maps to NN, although
        // getGroupCodeByStarCategory never produces 12.
        switch (groupCode) {
            case 1: {
                starCategory = Constants.STAR_CUSTOM;
                break;
            }
            case 2: {
                starCategory = Constants.STAR_M;
                break;
            }
            case 3: {
                starCategory = Constants.STAR_NGC;
                break;
            }
            case 4: {
                starCategory = Constants.STAR_IC;
                break;
            }
            case 5: {
                starCategory = Constants.STAR_NS;
                break;
            }
            case 6: {
                starCategory = Constants.STAR_SH2;
                break;
            }
            case 7: {
                starCategory = Constants.STAR_DS;
                break;
            }
            case 8: {
                starCategory = Constants.STAR_C;
                break;
            }
            case 9: {
                starCategory = Constants.STAR_SS;
                break;
            }
            case 10: {
                starCategory = Constants.STAR_COMET;
                break;
            }
            case 11: {
                starCategory = Constants.STAR_LDN;
                break;
            }
            case 12: {
                starCategory = Constants.STAR_NN;
                break;
            }
        }
        return starCategory;
    }


}
