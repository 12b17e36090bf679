/*
 * An interface field is implicitly static, so dayNightInfo is one instance shared by all code and
 * holds the current night-mode flag in memory.
 */
package com.ixvivio.community.util.yyUtil;

public interface IDayNightHolder {

    class DayNightInfoHolder {

        boolean isNightInfo;

        public boolean isNightInfo() {
            return isNightInfo;
        }

        public void setNightInfo(boolean nightInfo) {
            isNightInfo = nightInfo;
        }
    }

    DayNightInfoHolder dayNightInfo = new DayNightInfoHolder();
}
