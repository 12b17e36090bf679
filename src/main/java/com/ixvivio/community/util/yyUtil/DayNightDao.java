/*
 * Reads and writes the night-mode flag in preferences and copies it into the shared in-memory
 * IDayNightHolder.dayNightInfo so the two stay equal.
 */
package com.ixvivio.community.util.yyUtil;

import com.ixvivio.community.model.repository.preference.PreferenceHelper;

public class DayNightDao {

  public static boolean isNight() {
    boolean isNight = PreferenceHelper.getDAYNIGHT();
    IDayNightHolder.dayNightInfo.setNightInfo(isNight);
    return isNight;
  }

  public static void setNight(boolean isNight) {
    IDayNightHolder.dayNightInfo.setNightInfo(isNight);
    PreferenceHelper.setDAYNIGHT(isNight);
  }

  /**
   * Called only for its side effect of syncing the in-memory holder from preferences.
   */
  public static void loadTheme() {
    isNight();
  }
}
