/*
 * Event object that pairs a string event type, normally one of the constants below, with an
 * optional payload that receivers interpret according to that type.
 */
package com.ixvivio.community.util.eventbus;

/**
 * 事件消息
 *
 */
public class EventMsgBus {

  public static final String MAIN_FG_REFRESH = "main_fg_refresh";

  public static final String CURRPAGE = "currPage";
  //删除操作
  public static final String DELETE_THREAD = "delete_thread";
  //屏蔽贴子
  public static final String SHIELDTHREAD = "shieldThread";
  //发送中
  public static final String LOADING = "loading";
  //成功
  public static final String SUCCESS = "succcess";
  public String eventType;
  /**
   * Payload may be null; what it holds depends on eventType.
   */
  public Object obj = null;

  public EventMsgBus(String eventType, Object obj) {
    this.eventType = eventType;
    this.obj = obj;
  }
}
