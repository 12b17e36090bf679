/*
 * Keeps one right ascension in three forms: decimal degrees, an hours/minutes/seconds split and a
 * formatted string. Either constructor computes all three together, and there are no setters to
 * change them afterwards.
 */
package com.ixvivio.asiair.entity;

import com.ixvivio.asiair.constant.Constants;

public class RA {

    private double raDouble; //赤经

    private String raString;

    private RASplit raSplit;

    //调用者必须保证传进来的参数都是按照格式来的
    public RA(int hours,int minutes,double seconds){



        // Each hour is 15°, each minute 0.25° and each second 1/240°, so 5h 35m 17.3s gives 75 +
        // 8.75 + 0.0721 = 83.8221°.
        raDouble = hours/24.0 * 360 + minutes/60.0 * 15 + seconds/60.0 * 0.25;

        raSplit = new RASplit(hours,minutes,seconds);

        // The string shows the seconds rounded to a whole number, while raSplit keeps the
        // fraction.
        raString = String.format(Constants.format_ra,hours,minutes,(int)Math.round(seconds));

    }

    public RA(double raDouble){

        this.raDouble = raDouble;

        raSplit = new RASplit(raDouble);

        raString = String.format(Constants.format_ra,raSplit.hours,raSplit.minutes,(int)Math.round(raSplit.seconds));

    }



    public double getRaDouble() {
        return raDouble;
    }

    public String getRaString() {
        return raString;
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

        public RASplit(int hours, int minutes, double seconds) {
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public RASplit(double raDouble) {



            // Degrees divided by 15 give hours, and each truncated remainder times 60 gives the
            // next part, so 83.8221° yields 5h 35m and about 17.3s.
            double raHours = raDouble/15;

            hours = (int)raHours;

            double raMinutes = (raHours - hours) * 60;

            minutes = (int) raMinutes;

            seconds = (raMinutes - minutes) * 60;


            // Any seconds value above 59 is carried into the minutes, and any minutes above 59
            // into the hours.
            if(seconds > 59){
                seconds = 0;
                minutes++;
            }

            if(minutes > 59){
                minutes = 0;
                hours++ ;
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
