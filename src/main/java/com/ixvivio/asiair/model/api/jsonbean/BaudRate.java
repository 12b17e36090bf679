/*
 * Carries one baud rate, which Gson writes and reads under the key baud_rate.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import com.google.gson.annotations.SerializedName;

public class BaudRate {

  @SerializedName("baud_rate")
  private int baudRate;

  public BaudRate(int baudRate) {
    this.baudRate = baudRate;
  }

  /**
   * Gives Gson a constructor to call; baudRate stays 0 if the key is absent.
   */
  public BaudRate() {
  }

  public int getBaudRate() {
    return baudRate;
  }

  public void setBaudRate(int baudRate) {
    this.baudRate = baudRate;
  }
}
