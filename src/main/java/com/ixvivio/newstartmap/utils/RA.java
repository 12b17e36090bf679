/*
 * Holds an angle in decimal degrees together with its hours, minutes and seconds split, at 15
 * degrees per hour, and text forms of that split. From a double, RASplit divides by 15 and peels
 * off minutes and seconds. From parts, degrees are rebuilt as hours*15 + minutes*0.25 +
 * seconds/240. Both text forms truncate seconds to an integer.
 */
package com.ixvivio.newstartmap.utils;

public class RA {
    private double raDouble;
    private String raString;

    /**
     * getCmdString reads this public, non-final template on each call, while raString is formatted
     * once, in the constructor.
     */
    public static String format_ra_cmd = "%02d:%02d:%02d";
    public static String format_ra_str = "%02dh %02dm %02ds";

    private RASplit raSplit;

    public RA(double raDouble) {
        this.raDouble = raDouble;
        raSplit = new RASplit(raDouble);
        raString = String.format(format_ra_str,raSplit.hours,raSplit.minutes,(int)raSplit.seconds);
    }

    public RA(int hours, int minutes, double seconds) {
        // For example (2, 30, 0) gives 30 + 7.5 = 37.5 degrees.
        double ra = ((double)hours/24)*360 + ((double)minutes/60)*15 + (seconds/60)*0.25;
        this.raDouble = ra;

        raSplit = new RASplit(hours,minutes,seconds);
        raString = String.format(format_ra_str,hours,minutes,(int)seconds);
    }

    public double getRaDouble() {
        return raDouble;
    }

    public String getRaString() {
        return raString;
    }

    public String getCmdString() {
        return String.format(format_ra_cmd,raSplit.hours,raSplit.minutes,(int)raSplit.seconds);
    }
    public RASplit getRaSplit() {
        return raSplit;
    }

    @Override
    public String toString() {
        return "RA{" +
                "raDouble=" + raDouble +
                ", raString='" + raString + '\'' +
                ", raSplit=" + raSplit +
                '}';
    }

    public class RASplit{
        public int hours;
        public int minutes;
        public double seconds;

        public RASplit(int hours,int minutes, double seconds){
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public RASplit(double raDouble){
            // For example 37.5 / 15 = 2.5, which gives 2 hours, 30 minutes and 0 seconds.
            double baseH = raDouble/15;

            hours = (int) baseH;
            double baseM = (baseH-hours) * 60;
            minutes = (int) baseM;
            seconds = (baseM - minutes) * 60;

            // The carry works as in DEC; 359.99999 degrees gives 23h 59m and about 59.998s, which
            // carries into 24h 00m 00s, since hours are not wrapped at 24.
            if(seconds >59){
                seconds = 0;
                minutes = minutes + 1;
            }
            if(minutes > 59){
                minutes = 0;
                hours = hours +1;
            }

        }

        @Override
        public String toString() {
            return "RASplit{" +
                    "hours=" + hours +
                    ", minutes=" + minutes +
                    ", seconds=" + seconds +
                    '}';
        }
    }
}
