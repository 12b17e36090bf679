/*
 * Event object that pairs an integer event code, normally one of the constants below, with an
 * optional payload; receivers branch on eventType.
 */
package com.ixvivio.community.util.eventbus;

public class MyEventMessage {
  public static final int APP_ENTER_BACKGROUND = 200;
  public static final int APP_ENTER_FOREGROUND = 201;
  public static final int USER_CHANAGED = 202;
  public static final int USER_rigst = 203;
  public static final int APP_ENTER_FOREGROU = 301;
  public static final int APP_ENTER_Search = 3000;
  public static final int USER_PERINFO = 205;
  public int eventType = -1;
  /**
   * Payload may be null; what it holds depends on eventType.
   */
  public Object obj = null;

  public MyEventMessage(int type, Object obj) {
    this.eventType = type;
    this.obj = obj;
  }
}
