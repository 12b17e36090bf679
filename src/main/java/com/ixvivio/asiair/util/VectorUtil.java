/*
 * Computes the Euclidean distance between two 2D points given as float coordinates.
 */
package com.ixvivio.asiair.util;

public class VectorUtil {

    public static double length2D(float x1, float y1, float x2, float y2) {

        return Math.hypot(Math.abs(x2 - x1),
                Math.abs(y2 - y1));
    }

}
