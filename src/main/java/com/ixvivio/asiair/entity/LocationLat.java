/*
 * Stores a latitude as a sign plus degrees, minutes and seconds, built from a decimal degree value
 * or from the parts, and turns it back into a decimal or a string with a hemisphere letter.
 */
package com.ixvivio.asiair.entity;

import com.ixvivio.asiair.constant.Constants;

public class LocationLat {


    private int sign; //南北正负     1=N  -1=S

    private int degree; // 0--90

    private int min;//分  0-60

    private int sec;// 秒 0-60


    public LocationLat(){

    }

    public LocationLat(double value){
        // Rounding to whole arc-seconds first keeps seconds below 60: 31.2525 gives 112509 s,
        // which splits into 31° 15' 9".
        int totalSec = (int) Math.round(Math.abs(value) * 3600);

        int degree = totalSec / 3600;

        int min = (totalSec % 3600) / 60;

        int sec = totalSec % 60;


        // A negative value sets S, while zero and positive values set N.
        this.sign = value < 0 ? -1 : 1;
        this.degree = degree;
        this.min = min;
        this.sec = sec;
    }

    public LocationLat(int sign, int degree, int min, int sec) {
        this.sign = sign;
        // Only the sign argument carries the hemisphere, because the degree is stored without its
        // sign.
        this.degree = Math.abs(degree);
        this.min = min;
        this.sec = sec;
    }

    @Override
    public String toString() {
        return toStringFormat();
    }

    public String toStringFormat(){


        return String.format(Constants.format_lat,sign == -1?"S":"N",degree,min,sec);
    }

    public double toDoubleFormat(){


        return sign * (degree+(min / 60.0)+(sec / 3600.0));
    }



    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }
}
