/*
 * Converts an azimuth between a decimal value and degrees, minutes and seconds, and caches the
 * decimal, the split parts and a formatted text. The decimal constructor gets the parts through
 * AzSplit, which carries overflowing seconds and minutes upward. The parts constructor derives the
 * decimal from the parts and stores them as given. The text always uses the seconds rounded to a
 * whole number.
 */
package com.ixvivio.asiair.entity;

import com.ixvivio.asiair.constant.Constants;

/**
 * 方位角
 */
public class AzBean {

    private double azDouble;// 例如 138.83
    private String azString;//例如 "138°49′48″"
    private AzSplit azSplit;

    /**
     * @param azDouble 例如 138.83
     */
    public AzBean(double azDouble) {
        this.azDouble = azDouble;
        // AzSplit works on the absolute value, so a negative input keeps its sign in azDouble but
        // not in the parts or the text.
        this.azSplit = new AzSplit(azDouble);
        this.azString = String.format(Constants.format_az, azSplit.degrees, azSplit.minutes,
                (int)Math.round(azSplit.seconds));
    }

    /**
     * @param degrees 例如 138
     * @param minutes 例如 49
     * @param seconds 例如 14.9
     */
    public AzBean(int degrees, int minutes, double seconds) {
        // Each part is added as an absolute value, so any sign on an argument is dropped; e.g.
        // (138, 49, 48.0) gives 138 + 0.8167 + 0.0133 = 138.83.
        double decimal = Math.abs(degrees);
        decimal = decimal + Math.abs(minutes / 60.0);
        decimal = decimal + Math.abs(seconds / 3600.0);
        this.azDouble = decimal;
        // The parts are stored unchanged, with no carry applied.
        this.azSplit = new AzSplit(degrees, minutes, seconds);
        this.azString = String.format(Constants.format_az, degrees, minutes,(int)Math.round(seconds));
    }

    public double getAzDouble() {
        return azDouble;
    }

    public String getAzString() {
        return azString;
    }

    public AzSplit getAzSplit() {
        return azSplit;
    }

    /**
     * 方位角分割拆分
     */
    public class AzSplit {
        //degrees: 138°, minutes: 48′, seconds: 54″
        public int degrees;
        public int minutes;
        public double seconds;

        public AzSplit(int degrees, int minutes, double seconds) {
            this.degrees = degrees;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public AzSplit(double azDouble) {
            double altitude = Math.abs(azDouble); // 取绝对值进行计算
            // e.g. 138.83: degrees 138, then 0.83 × 60 = 49.8 gives minutes 49, and 0.8 × 60 gives
            // 48 seconds.
            int degrees = (int) altitude;
            double remainingMinutes = 60 * (altitude - degrees);
            int minutes = (int) remainingMinutes;
            double seconds = 60 * (remainingMinutes - minutes);
            this.degrees = degrees;
            this.minutes = minutes;
            this.seconds = seconds;
            // Anything from 59.5 seconds up carries into the next minute. The rounded seconds in the
            // text therefore never show 60.
            if (this.seconds >= 59.5) {
                this.seconds = 0;
                this.minutes = this.minutes + 1;
            }
            // e.g. 10.99999 gives 59 minutes and about 59.96 seconds; the seconds carry makes
            // minutes 60, and this step turns that into 11° 0′ 0″.
            if (this.minutes > 59) {
                this.minutes = 0;
                this.degrees = this.degrees + 1;
            }
        }

        @Override
        public String toString() {
            return "AzSplit{" +
                    ", degrees=" + degrees +
                    ", minutes=" + minutes +
                    ", seconds=" + seconds +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AzBean{" +
                "azDouble=" + azDouble +
                ", azString='" + azString + '\'' +
                ", azSplit=" + azSplit +
                '}';
    }
}
