/*
 * Holds focuser settings and state read from a JSON response, usable by either fastjson or Gson
 * because each renamed field carries both a @JSONField and a @SerializedName with the same
 * snake_case key. Alongside the options keyed with an af_ prefix, it carries values such as
 * position, temperature, max step and backlash. Every field is a boxed type, so a key missing from
 * the response leaves the field null rather than zero or false. The accessors only read and write
 * the fields, with no range or null checks.
 */
package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class ResGetFocuserSetting {

  /**
   * Both annotations on a field must name the same key; if they differ, the two JSON libraries
   * read and write different keys for that field.
   */
  @JSONField(name = "coarse_step")
  @SerializedName("coarse_step")
  private Integer coarseStep;

  @JSONField(name = "af_exp_sec")
  @SerializedName("af_exp_sec")
  private Float afExpSec;

  @JSONField(name = "af_bin")
  @SerializedName("af_bin")
  private Integer afBin;

  @JSONField(name = "af_temp_span")
  @SerializedName("af_temp_span")
  private Integer afTempSpan;

  /**
   * Declared as Number rather than Integer or Float, so the key may hold either a whole or a
   * fractional value, and callers convert with intValue() or doubleValue() as needed.
   */
  @JSONField(name = "af_time_span_hour")
  @SerializedName("af_time_span_hour")
  private Number afTimeSpanHour;

  @JSONField(name = "af_temp_change_on")
  @SerializedName("af_temp_change_on")
  private Boolean afTempChangeOn;

  @JSONField(name = "af_time_change_on")
  @SerializedName("af_time_change_on")
  private Boolean afTimeChangeOn;

  @JSONField(name = "af_wheel_change")
  @SerializedName("af_wheel_change")
  private Boolean afWheelChange;

  @JSONField(name = "af_before_capture")
  @SerializedName("af_before_capture")
  private Boolean afBeforeCapture;

  @JSONField(name = "af_merid_flip")
  @SerializedName("af_merid_flip")
  private Boolean afMeridFlip;

  @JSONField(name = "fine_step")
  @SerializedName("fine_step")
  private Integer fineStep;

  /**
   * No annotation here, so both libraries fall back to the field name and the JSON key is exactly
   * position.
   */
  private Integer position;

  /**
   * Kept as the raw string from the response, with no parsing into parts.
   */
  @JSONField(name = "firmware_version")
  @SerializedName("firmware_version")
  private String firmwareVersion;

  @JSONField(name = "temperature")
  @SerializedName("temperature")
  private Float temperature;

  @JSONField(name = "motor_reverse")
  @SerializedName("motor_reverse")
  private Boolean motorReverse;

  @JSONField(name = "max_step")
  @SerializedName("max_step")
  private Integer maxStep;

  @JSONField(name = "beep")
  @SerializedName("beep")
  private Boolean beep;

  /**
   * Also unannotated, so its JSON key is the field name backlash.
   */
  private Integer backlash;

  @JSONField(name = "af_init_step")
  @SerializedName("af_init_step")
  private Integer afInitStep;

  /**
   * Getters return the boxed value as stored, so assigning one to an int, float or boolean throws
   * NullPointerException when the key was absent.
   */
  public Integer getCoarseStep() {
    return coarseStep;
  }

  public void setCoarseStep(Integer coarseStep) {
    this.coarseStep = coarseStep;
  }

  public Float getAfExpSec() {
    return afExpSec;
  }

  public void setAfExpSec(Float afExpSec) {
    this.afExpSec = afExpSec;
  }

  public Integer getAfBin() {
    return afBin;
  }

  public void setAfBin(Integer afBin) {
    this.afBin = afBin;
  }

  public Integer getAfTempSpan() {
    return afTempSpan;
  }

  public void setAfTempSpan(Integer afTempSpan) {
    this.afTempSpan = afTempSpan;
  }

  /**
   * The Number subtype depends on the parser, so compare through doubleValue() rather than equals,
   * since Integer.valueOf(2).equals(2.0) is false.
   */
  public Number getAfTimeSpanHour() {
    return afTimeSpanHour;
  }

  public void setAfTimeSpanHour(Number afTimeSpanHour) {
    this.afTimeSpanHour = afTimeSpanHour;
  }

  public Boolean getAfTempChangeOn() {
    return afTempChangeOn;
  }

  public void setAfTempChangeOn(Boolean afTempChangeOn) {
    this.afTempChangeOn = afTempChangeOn;
  }

  public Boolean getAfTimeChangeOn() {
    return afTimeChangeOn;
  }

  public void setAfTimeChangeOn(Boolean afTimeChangeOn) {
    this.afTimeChangeOn = afTimeChangeOn;
  }

  public Boolean getAfWheelChange() {
    return afWheelChange;
  }

  public void setAfWheelChange(Boolean afWheelChange) {
    this.afWheelChange = afWheelChange;
  }

  public Boolean getAfBeforeCapture() {
    return afBeforeCapture;
  }

  public void setAfBeforeCapture(Boolean afBeforeCapture) {
    this.afBeforeCapture = afBeforeCapture;
  }

  public Boolean getAfMeridFlip() {
    return afMeridFlip;
  }

  public Integer getFineStep() {
    return fineStep;
  }

  public void setFineStep(Integer fineStep) {
    this.fineStep = fineStep;
  }

  public void setAfMeridFlip(Boolean afMeridFlip) {
    this.afMeridFlip = afMeridFlip;
  }

  public Integer getPosition() {
    return position;
  }

  public void setPosition(Integer position) {
    this.position = position;
  }

  public String getFirmwareVersion() {
    return firmwareVersion;
  }

  public void setFirmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
  }

  public Float getTemperature() {
    return temperature;
  }

  public void setTemperature(Float temperature) {
    this.temperature = temperature;
  }

  public Boolean getMotorReverse() {
    return motorReverse;
  }

  public void setMotorReverse(Boolean motorReverse) {
    this.motorReverse = motorReverse;
  }

  public Integer getMaxStep() {
    return maxStep;
  }

  public void setMaxStep(Integer maxStep) {
    this.maxStep = maxStep;
  }

  public Integer getBacklash() {
    return backlash;
  }

  public void setBacklash(Integer backlash) {
    this.backlash = backlash;
  }

  public Boolean getBeep() {
    return beep;
  }

  public void setBeep(Boolean beep) {
    this.beep = beep;
  }

  public Integer getAfInitStep() {
    return afInitStep;
  }

  public void setAfInitStep(Integer afInitStep) {
    this.afInitStep = afInitStep;
  }
}
