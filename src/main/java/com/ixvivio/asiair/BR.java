/*
 * Holds integer ids for data-binding variable names, each a distinct constant from 0 to 9 used
 * instead of the name.
 */
package com.ixvivio.asiair;

public class BR {
  public static final int _all = 0;

  public static final int ac = 1;

  public static final int bean = 2;

  public static final int click = 3;

  public static final int item = 4;

  public static final int pick = 5;

  public static final int pos = 6;

  public static final int presenter = 7;

  public static final int tabEntity = 8;

  public static final int vm = 9;
}
