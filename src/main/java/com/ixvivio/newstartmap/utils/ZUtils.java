/*
 * Static angle remap: null gives 0.0, values up to 180 become 180 minus the value (30 gives 150),
 * and larger values pass unchanged.
 */
package com.ixvivio.newstartmap.utils;

public class ZUtils {

    /**
     * 角度转换
     */
    public static Double transAngle(Double apiAngle) {
        if(apiAngle==null){
            return 0.0;
        }
        if (apiAngle <= 180) {
            return 180 - apiAngle;
        } else {
            return apiAngle;
        }
    }
}
