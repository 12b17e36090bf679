/*
 * Converts a signed declination between a decimal value and a sign flag with degrees, minutes and
 * seconds, and caches the decimal, the split parts and a text with a leading + or -. The sign
 * lives in neg (0 for +, any other value for -) and not in degrees, so a value between 0 and -1
 * keeps its sign even though degrees is 0. The decimal constructor splits through DecSplit with
 * carries. The parts constructor builds the decimal from the parts and stores them as given.
 */
package com.ixvivio.asiair.entity;

import com.ixvivio.asiair.constant.Constants;

/**
 * 赤纬(Declination)
 *
 *       dec=[neg, degrees, minutes, seconds]
 *
neg: +/-
    degrees: 格式不定，例如 -0°, 38°, +52°
    minutes: 分钟, 取整数, 例如 20′, 2′
    seconds: 秒, 有的可能有, 例如 4″, 44.9″，若小于1″，即是0″

 dec=[-,0,44 ,4 ] dec格式为：-0°44′4″
 dec=[-,38,20,43] dec格式为：-38°20′43″
 dec=[+,52,2,44.9] dec格式为：+52°2′44.9″

 dec_str= [-0°44′4″]
 dec_str= [-38°20′43″]
 dec_str= [+52°2′44.9″]
 */
public class DEC {


    private double decDouble;// -0.7344 例如 -38.85   +52.04247
    private String decString;//例如 "-0°44′4″" 或者 “+52°2′44.9 ”
    private DecSplit decSplit;

    public DEC(double decDouble){
        this.decDouble = decDouble;
        // e.g. -0.7344: neg 1, degrees 0, 0.7344 × 60 = 44.064 gives 44 minutes, and 0.064 × 60 =
        // 3.84 seconds, which the text shows rounded as 4.
        this.decSplit = new DecSplit(decDouble);
        this.decString = String.format(Constants.format_dec,
                (decSplit.neg != 0)?"-":"+", decSplit.degrees, decSplit.minutes,(int)Math.round(
                        decSplit.seconds));
    }

    public DEC(int neg, int degrees, int minutes, double seconds){
        // Degrees, minutes and seconds are added as absolute values and only neg sets the sign;
        // e.g. (1, 0, 44, 4) gives -(0 + 0.7333 + 0.0011) = -0.7344.
        double decimal = Math.abs(degrees)+ Math.abs(minutes / 60.0);
        decimal = decimal + Math.abs(seconds / 3600.0);
        if(neg != 0){
            decimal = decimal * -1;
        }
        this.decDouble = decimal;
        // The parts are stored unchanged, with no carry applied.
        this.decSplit = new DecSplit( neg, degrees, minutes, seconds);
        this.decString = String.format(Constants.format_dec,
                (neg != 0)?"-":"+",degrees, minutes,(int)Math.round(seconds));
    }

    public double getDecDouble() {
        return decDouble;
    }

    public String getDecString() {
        return decString;
    }

    public DecSplit getDecSplit() {
        return decSplit;
    }

    /**
     * 赤纬分割拆分
     */
    public class DecSplit {
        //neg: 0-正值 +   1-负值 -
        //degrees: 格式不定，例如 -0°, 38°, +52°
        //minutes: 分钟, 取整数, 例如 20′, 2′
        //seconds: 秒, 有的可能有小数, 例如 4″, 44.9″
        public int neg;
        public int degrees;
        public int minutes;
        public double seconds;

        public DecSplit(int neg, int degrees, int minutes, double seconds) {
            this.neg = neg;
            this.degrees = degrees;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public DecSplit(double decDouble) {

            double decimal = Math.abs(decDouble);
            int degrees = (int) decimal;
            int neg;
            // Zero, including -0.0 because it compares as >= 0, gets neg 0 and so a + sign.
            if(decDouble>=0){
                neg = 0;
            }else{
                neg = 1;
            }
            double remainingMinutes = 60 * (decimal - degrees);
            int minutes = (int) remainingMinutes;
            double seconds = 60 * (remainingMinutes - minutes);

            this.neg = neg;
            this.degrees = degrees;
            this.minutes = minutes;
            this.seconds = seconds;
            // Anything from 59.5 seconds up carries into the next minute. This runs before the
            // minutes check so the carry can reach degrees.
            if (this.seconds >= 59.5) {
                this.seconds = 0;
                this.minutes = this.minutes + 1;
            }
            // e.g. 45.99999 gives 59 minutes and about 59.96 seconds; the seconds carry makes 60
            // minutes, which this step turns into 46° 0′ 0″.
            if (this.minutes > 59) {
                this.minutes = 0;
                this.degrees = this.degrees + 1;
            }
        }

        @Override
        public String toString() {
            return "DecSplit{" +
                    "neg=" + neg +
                    ", degrees=" + degrees +
                    ", minutes=" + minutes +
                    ", seconds=" + seconds +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "DEC{" +
                "decDouble=" + decDouble +
                ", decString='" + decString + '\'' +
                ", decSplit=" + decSplit +
                '}';
    }
}
