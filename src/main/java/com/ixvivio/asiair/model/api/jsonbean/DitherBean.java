/*
 * Holds dithering settings as a plain bean whose snake_case field names are themselves the JSON
 * keys, since no field carries a name annotation.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class DitherBean {
  /**
   * All fields are primitives, so a key missing from parsed JSON leaves false, 0 or 0.0 instead of
   * null, and callers cannot tell an absent value from an explicit zero.
   */
  private boolean enable;
  private boolean ra_only;
  private int amount;
  private int settle_timeout_sec;
  /**
   * The only fractional setting; the other numeric values are whole numbers.
   */
  private double settle_arcsec;
  private int settle_time_sec;
  private int interval;
  private boolean timeout_stop;

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public boolean isRa_only() {
    return ra_only;
  }

  public void setRa_only(boolean ra_only) {
    this.ra_only = ra_only;
  }

  public int getAmount() {
    return amount;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

  public int getSettle_timeout_sec() {
    return settle_timeout_sec;
  }

  public void setSettle_timeout_sec(int settle_timeout_sec) {
    this.settle_timeout_sec = settle_timeout_sec;
  }

  public double getSettle_arcsec() {
    return settle_arcsec;
  }

  public void setSettle_arcsec(double settle_arcsec) {
    this.settle_arcsec = settle_arcsec;
  }

  public int getSettle_time_sec() {
    return settle_time_sec;
  }

  public void setSettle_time_sec(int settle_time_sec) {
    this.settle_time_sec = settle_time_sec;
  }

  public int getInterval() {
    return interval;
  }

  public void setInterval(int interval) {
    this.interval = interval;
  }

  public boolean isTimeout_stop() {
    return timeout_stop;
  }

  public void setTimeout_stop(boolean timeout_stop) {
    this.timeout_stop = timeout_stop;
  }
}
