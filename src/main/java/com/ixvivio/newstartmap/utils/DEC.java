/*
 * Holds a signed angle in decimal degrees together with its sign, degrees, minutes and seconds,
 * and two text forms of it. Each constructor fills all three. From a double, the inner DecSplit
 * derives the parts; from parts, the double is rebuilt as degrees + minutes/60 + seconds/3600 with
 * the sign applied. Both text forms truncate seconds to an integer.
 */
package com.ixvivio.newstartmap.utils;

public class DEC {
    private double decDouble;
    private String decString;
    /**
     * These templates are public and non-final: getCmdString reads format_dec_cmd on each call,
     * while decString is formatted only once, in the constructor. For example -12.5 gives
     * "-12*30:00" here and "-12° 30′ 00″" in the other form.
     */
    public static String format_dec_cmd = "%s%02d*%02d:%02d";
    public static String format_dec_str = "%s%02d° %02d′ %02d″";

    private DecSplit decSplit;

    public DEC(double decDouble) {
        this.decDouble = decDouble;
        decSplit = new DecSplit(decDouble);
        // Zero and positive values get "+"; for example 45.25 becomes "+45° 15′ 00″".
        decString = String.format(format_dec_str,decSplit.neg != 0?"-":"+",decSplit.degrees,decSplit.minutes,(int)decSplit.seconds);
    }

    public DEC(int neg,int degrees, int minutes, double seconds) {
        // Absolute values are used so that the sign comes only from neg; for example (1, 10, 30,
        // 0) gives -10.5.
        double dec = Math.abs((double) degrees)+ Math.abs((double)minutes/60) + Math.abs(seconds/3600);
        this.decDouble = neg != 0?((-1)*dec):dec;
        // Here the parts are stored as given, without carrying, so minutes of 75 stay 75 in the
        // split and in both strings.
        decSplit = new DecSplit(neg,degrees,minutes,seconds);
        decString = String.format(format_dec_str,neg != 0?"-":"+",degrees,minutes,(int)seconds);
    }


    public double getDecDouble() {
        return decDouble;
    }

    public String getDecString() {
        return decString;
    }

    public String getCmdString() {
        return String.format(format_dec_cmd,decSplit.neg != 0?"-":"+",decSplit.degrees,decSplit.minutes,(int)decSplit.seconds);
    }

    public DecSplit getDecSplit() {
        return decSplit;
    }

    @Override
    public String toString() {
        return "DEC{" +
                "decDouble=" + decDouble +
                ", decString='" + decString + '\'' +
                ", decSplit=" + decSplit +
                '}';
    }

    public class DecSplit {
        public int neg;
        public int degrees;
        public int minutes;
        public double seconds;

        public DecSplit(int neg,int degrees,int minutes,double seconds){
            this.neg = neg;
            this.degrees = degrees;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public DecSplit(double decDouble){
            if(decDouble >= 0) {
                neg = 0;
            }else {
                neg = 1;
            }
            double absDouble = Math.abs(decDouble);

            degrees = (int) absDouble;
            // The whole degrees are removed first, and the remaining fraction times 60 gives
            // minutes; the leftover fraction times 60 gives seconds.
            double absM = (absDouble-degrees) * 60;
            minutes = (int) absM;
            seconds = (absM - minutes) * 60;
            // Seconds above 59 are zeroed and carried on, and 60 minutes roll into degrees; for
            // example 10.99999 gives 59 minutes and about 59.96 seconds, which becomes 0 seconds,
            // then 60 minutes, then 11° 00′ 00″.
            if(seconds >59){
                seconds = 0;
                minutes = minutes + 1;
            }
            if(minutes > 59){
                minutes = 0;
                degrees = degrees +1;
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
}
