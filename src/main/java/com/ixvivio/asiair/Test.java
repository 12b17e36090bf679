/*
 * Runs command-line experiments. main takes a fixed sexagesimal RA/Dec through novaforjava,
 * precesses it from J2000 to the Julian Day of the current clock, and prints every stage. getJD
 * derives that Julian Day from the system time shifted to UTC. The remaining static methods stand
 * alone: a threaded TCP probe over a /24 subnet, a swap-based permutation printer, and an integer
 * Julian Day formula that computeRiseAndSet uses for a printed value.
 */
package com.ixvivio.asiair;

import com.ixvivio.asiair.entity.RA;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import net.sourceforge.novaforjava.JulianDay;
import net.sourceforge.novaforjava.Precession;
import net.sourceforge.novaforjava.Utility;
import net.sourceforge.novaforjava.api.LnDate;
import net.sourceforge.novaforjava.api.LnDms;
import net.sourceforge.novaforjava.api.LnEquPosn;
import net.sourceforge.novaforjava.api.LnHms;
import net.sourceforge.novaforjava.api.LnLnlatPosn;
import net.sourceforge.novaforjava.api.LnhEquPosn;

public class Test {

  public static double U = 0.002737894263618697;

  public static void main(String[] args) {
    //采用Libnova计算
    testLibnova();
  }

  private static void testLibnova() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    System.out.println("系统时间: " + sdf.format(new Date()));
    double JD = getJD();
    System.out.println("JD: " + JD);

    //观测点
    LnLnlatPosn observer = new LnLnlatPosn();
    observer.lat = 31.266271;
    observer.lng = 120.737354;

    //目标 M57
    LnhEquPosn raDec = new LnhEquPosn();
    LnHms ra = new LnHms();
    ra.hours = 18;
    ra.minutes = 53;
    ra.seconds = 35.1;

    LnDms dec = new LnDms();
    dec.neg = 0;
    dec.degrees = 33;
    dec.minutes = 1;
    dec.seconds = 47;

    raDec.ra = ra;
    raDec.dec = dec;
    System.out.println("input: " + "=============(M57) RA:" + raDec.ra.hours + "." + raDec.ra.minutes + "." + raDec.ra.seconds
        + "     DEC:" + raDec.dec.degrees + "." + raDec.dec.minutes + "." + raDec.dec.seconds);
    System.out.println("");


    LnEquPosn output = new LnEquPosn();
    // Converts to decimal degrees. 18h 53m 35.1s is 18.893083 h, which times 15 gives RA
    // 283.39625°, and 33° 1′ 47″ with neg = 0 gives Dec +33.029722°.
    Utility.ln_hequ_to_equ(raDec, output);
    System.out.println("J2000 - RA DEC: "
        + "-----------" + " RA:" + output.ra + "     DEC:" + output.dec);
    System.out.println("");


    LnEquPosn precOut = new LnEquPosn();
    // The target epoch is the JD from getJD, so the output changes with the system clock.
    Precession.ln_get_equ_prec(output, JD, precOut);

    System.out.println("偏差 - RA DEC: "
        + "-----------" + " RA:" + precOut.ra + "     DEC:" + precOut.dec);


    LnhEquPosn raDecOut = new LnhEquPosn();
    Utility.ln_equ_to_hequ(precOut, raDecOut);

    ra = raDecOut.ra;
    dec = raDecOut.dec;
    System.out.println("output: " + "=============" + " RA:" + ra.hours + "." + ra.minutes + "." + ra.seconds
        + "     DEC:" + dec.degrees + "." + dec.minutes + "." + dec.seconds);

    RA r = new RA(ra.hours, ra.minutes, ra.seconds);
    System.out.println("output: =============" + " new RA():" + r.toString());
  }


  private static double getJD() {
    Calendar c = Calendar.getInstance();

    int timeZoneOffset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
    // Both offsets are in milliseconds. For UTC+8 without DST, 20:00 local becomes 12:00.
    c.add(Calendar.MILLISECOND, -timeZoneOffset); //本地时间转为UTC

    LnDate ld = new LnDate();
    ld.years = c.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based.
    ld.months = c.get(Calendar.MONTH) + 1;
    ld.days = c.get(Calendar.DATE);

    ld.hours = c.get(Calendar.HOUR_OF_DAY);
    ld.minutes = c.get(Calendar.MINUTE);
    // Only whole seconds are kept, so milliseconds are dropped from the JD.
    ld.seconds = c.get(Calendar.SECOND);

    System.out.println("世界时UTC: " + ld.years + "-" + ld.months + "-" + ld.days + " " + ld.hours + ":" + ld.minutes + ":" + ld.seconds);
    double JD = JulianDay.ln_get_julian_day(ld);
    return JD;
  }

  private static void findAsiAir() {
    // One thread per address lets all 254 attempts, each with a 1000 ms timeout, run at once.
    final ExecutorService threadPool = Executors.newFixedThreadPool(254);
    final String[] ipArray = new String[254];
    // i runs from 1 to 254 and is stored at i-1, so ipArray[0] is .1 and ipArray[253] is .254,
    // which skips .0 and .255.
    for (int i = 1; i < 255; i++) {
      ipArray[i - 1] = "192.168.31." + i;
    }

    final AtomicInteger count = new AtomicInteger(0);
    for (int i = 0; i < 254; i++) {
      final int finalI1 = i;
      threadPool.execute(new Runnable() {
        @Override
        public void run() {
          Socket client = null;
          try {
            String ip = ipArray[finalI1];
            InetSocketAddress socketAddress = new InetSocketAddress(ip, 4700);
            client = new Socket();
            // A refused or timed-out connection throws and is ignored, so only hosts accepting TCP
            // on port 4700 are printed.
            client.connect(socketAddress, 1000);
            System.out.println("FindAsiAir找到：" + ip);
          } catch (Exception e) {
            // 忽略错误
          } finally {
            // Counting in finally means success and failure both count. The 254th task to finish
            // calls shutdown, which refuses new tasks but lets running ones finish.
            if (count.incrementAndGet() >= 254) {
              threadPool.shutdown();
            }
            try {
              client.close();
            } catch (Exception e1) {
            }
          }
        }
      });
    }
  }


  public static void swap(int[] arr, int x, int y) {
    int temp = arr[x];
    arr[x] = arr[y];
    arr[y] = temp;
  }

  /**
   * Permutes str[sbegin..send] in place by swapping. {0,1,2} with 0..2 prints 102, 120, 210, 201,
   * skipping those that start with 0. Repeated digits produce repeated lines.
   */
  public static void permutation1(int[] str, int sbegin, int send) {
    if (sbegin == send) {
      // 首位为0的排列不输出
      if (str[0] == 0) {
        return;
      }
      for(int i = 0; i <= send; i++) {
        System.out.print(str[i]);
      }
      System.out.println();
    } else {
      for (int i = sbegin; i <= send; i++) {
        swap(str, i, sbegin);
        permutation1(str, sbegin + 1, send);
        // Restoring the swap returns the array to its order before this iteration, so the next i
        // swaps from the same arrangement.
        swap(str, i, sbegin); //递归中的单元操作，将交换后的数组还原
      }
    }
  }

  //由年J、月M、日K计算儒略日（整数算法）
  public static double calculateJD(int  J,  int  M,  int  K) {
    // Integer division truncates toward zero, so (M-14)/12 is -1 for January and February and 0
    // otherwise. For 2018, 9, 13 the terms give 13 - 32075 + 2490274 + 214 - 51 = 2458375.
    return  K - 32075 + 1461 * (J + 4800 + (M - 14) / 12) / 4 +
        367 * (M - 2 - (M -14) / 12 * 12) / 12 -
        3 * ((J + 4900 + (M - 14) / 12) / 100) / 4;
  }

  //计算星体升降
  public static void computeRiseAndSet(float sa, float sd) {// 赤经,赤纬
    int J = 2018, M = 9, K = 13;//时间
    System.out.println("calculateJD is :" + Test.calculateJD(J, M, K));

    // Subtracting 2400000.5 gives the Modified Julian Day, here 58374.5. Scaled and offset, it
    // prints about 58542.83.
    double t0 = (calculateJD(J, M, K) - 2400000.5) * 1.0027379094 + 0.671262 + 7.838324999999999;
    System.out.println("theta is :" + t0);
  }

  public void toast(int a) {}

  public void toast(String a) {}
}
