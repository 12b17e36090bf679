/*
 * Stores a longitude as an east/west sign with degrees, minutes and seconds, converting from and
 * back to decimal degrees and formatting it with an E or W letter.
 */
package com.ixvivio.asiair.entity;

import com.ixvivio.asiair.constant.Constants;

public class LocationLong {


    private int sign; //东西正负     1=E  -1=W

    private int degree;

    private int min;//分  0-60

    private int sec;// 秒 0-60


    public LocationLong(){

    }

    //入参为 degree
    public LocationLong(double value){
        // Works in whole arc-seconds so no part reaches 60: -121.5 gives 437400 s, that is 121°
        // 30' 0" with sign -1, printed as W.
        int totalSec = (int) Math.round(Math.abs(value) * 3600);

        int degree = totalSec / 3600;

        int min = (totalSec % 3600) / 60;

        int sec = totalSec % 60;


        this.sign = value < 0 ? -1 : 1;
        this.degree = degree;
        this.min = min;
        this.sec = sec;
    }

    public LocationLong(int sign, int degree, int min, int sec) {
        this.sign = sign;
        this.degree = Math.abs(degree);
        this.min = min;
        this.sec = sec;
    }

    @Override
    public String toString() {
        return toStringFormat();
    }

    public String toStringFormat(){

        // Any sign other than -1 prints as E.
        return String.format(Constants.format_long,sign == -1?"W":"E",degree,min,sec);
    }

    public double toDoubleFormat(){
        // Reverses the split: 121° 30' 0" with sign -1 gives -121.5.
        return sign *(degree+(min / 60.0)+(sec / 3600.0));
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
