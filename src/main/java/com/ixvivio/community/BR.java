/*
 * Holds an int id for each binding variable name used by the module's layouts, such as vm and
 * vmdata, which the activities set. The names are in ASCII order, with capitals before lower case
 * (vmPhone before vmdata), and numbered from 0 up to 28.
 */
package com.ixvivio.community;

public class BR {
  /**
   * Sorts first, so it takes 0. Notifying with this id stands for every variable at once.
   */
  public static final int _all = 0;

  public static final int ac = 1;

  public static final int action = 2;

  public static final int click = 3;

  public static final int clickLis = 4;

  public static final int context = 5;

  public static final int data = 6;

  public static final int dialog = 7;

  public static final int edit = 8;

  public static final int fg = 9;

  public static final int item = 10;

  public static final int logic = 11;

  public static final int onclick = 12;

  public static final int pop = 13;

  public static final int pos = 14;

  public static final int presenter = 15;

  public static final int select = 16;

  public static final int status = 17;

  public static final int user = 18;

  public static final int userSelf = 19;

  public static final int view = 20;

  public static final int vm = 21;

  public static final int vm1 = 22;

  public static final int vm2 = 23;

  public static final int vmBase = 24;

  public static final int vmChat = 25;

  public static final int vmPhone = 26;

  public static final int vmdata = 27;

  public static final int vmdata2 = 28;
}
