/*
 * Event payload that asks the work-details pager to move: action 0 goes back one page.
 */
package com.ixvivio.community.util.eventbus;

public class NextPageBus {
  public int action;
  public NextPageBus(int action) {
    this.action = action;
  }
}
