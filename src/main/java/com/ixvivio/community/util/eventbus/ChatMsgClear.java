/*
 * Event payload that tells receivers whether to clear the chat message records.
 */
package com.ixvivio.community.util.eventbus;

/**
 * 清空聊天消息记录
 *
 */
public class ChatMsgClear {
  public Boolean isClear;
  public ChatMsgClear(Boolean isClear) {
    this.isClear = isClear;
  }
}
