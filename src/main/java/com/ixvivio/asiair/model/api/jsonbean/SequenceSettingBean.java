/*
 * Holds the settings for a whole capture sequence, mapped to snake_case JSON keys through
 * @SerializedName, with the per-slot entries in slots as SequenceBean objects. The seven-argument
 * constructor fills the delay, grouping, park and shutdown options and leaves closeCooler false,
 * meridFlip, targetCoord and slots null and leftSize 0.0. The no-arg constructor leaves everything
 * at those defaults. Accessors store and return references without copying.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SequenceSettingBean {
  @SerializedName("close_cooler")
  private boolean closeCooler;

  /**
   * No length is checked here, and the list is null when the key is absent.
   */
  @SerializedName("target_coord")
  private List<Double> targetCoord;

  @SerializedName("delay_first")
  private int delayFirst;
  @SerializedName("delay_between_frame")
  private int delayBetweenFrame;
  @SerializedName("delay_between_sequence")
  private int delayBetweenSequence;
  @SerializedName("group_by_slot")
  private boolean groupBySlot;
  @SerializedName("group_name")
  private String groupName;
  @SerializedName("park_mount")
  private boolean parkMount;
  @SerializedName("shutdown_pi")
  private boolean shutdownPI;
  /**
   * Boxed unlike the other flags, so null for an absent key stays distinct from false; unboxing it
   * directly throws when null.
   */
  @SerializedName("merid_flip")
  private Boolean meridFlip;
  /**
   * The field name drops the _m suffix of its key left_size_m.
   */
  @SerializedName("left_size_m")
  private double leftSize;
  /**
   * Each element is parsed as a SequenceBean by setting its fields directly, so its typeCode is
   * not derived from type during parsing.
   */
  @SerializedName("slots")
  private List<SequenceBean> slots;

  public SequenceSettingBean(int delayFirst, int delayBetweenFrame, int delayBetweenSequence, boolean groupBySlot, String groupName, boolean parkMount, boolean shutdownPI) {
    this.delayFirst = delayFirst;
    this.delayBetweenFrame = delayBetweenFrame;
    this.delayBetweenSequence = delayBetweenSequence;
    this.groupBySlot = groupBySlot;
    this.groupName = groupName;
    this.parkMount = parkMount;
    this.shutdownPI = shutdownPI;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this bean.
   */
  public List<SequenceBean> getSlots() {
    return slots;
  }

  public void setSlots(List<SequenceBean> slots) {
    this.slots = slots;
  }

  public SequenceSettingBean() {

  }

  public boolean isCloseCooler() {
    return closeCooler;
  }

  public void setCloseCooler(boolean closeCooler) {
    this.closeCooler = closeCooler;
  }

  public List<Double> getTargetCoord() {
    return targetCoord;
  }

  public void setTargetCoord(List<Double> targetCoord) {
    this.targetCoord = targetCoord;
  }

  public int getDelayFirst() {
    return delayFirst;
  }

  public void setDelayFirst(int delayFirst) {
    this.delayFirst = delayFirst;
  }

  public int getDelayBetweenFrame() {
    return delayBetweenFrame;
  }

  public void setDelayBetweenFrame(int delayBetweenFrame) {
    this.delayBetweenFrame = delayBetweenFrame;
  }

  public int getDelayBetweenSequence() {
    return delayBetweenSequence;
  }

  public void setDelayBetweenSequence(int delayBetweenSequence) {
    this.delayBetweenSequence = delayBetweenSequence;
  }

  public boolean isGroupBySlot() {
    return groupBySlot;
  }

  public void setGroupBySlot(boolean groupBySlot) {
    this.groupBySlot = groupBySlot;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public boolean isParkMount() {
    return parkMount;
  }

  public void setParkMount(boolean parkMount) {
    this.parkMount = parkMount;
  }

  public boolean isShutdownPI() {
    return shutdownPI;
  }

  public void setShutdownPI(boolean shutdownPI) {
    this.shutdownPI = shutdownPI;
  }

  public Boolean getMeridFlip() {
    return meridFlip;
  }

  public void setMeridFlip(Boolean meridFlip) {
    this.meridFlip = meridFlip;
  }

  public double getLeftSize() {
    return leftSize;
  }

  public void setLeftSize(double leftSize) {
    this.leftSize = leftSize;
  }
}
