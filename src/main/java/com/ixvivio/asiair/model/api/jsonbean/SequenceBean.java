/*
 * Describes one capture slot of a sequence and keeps a numeric typeCode next to the type text.
 * setType, also used by the full constructor, looks the text up case-insensitively in typeArray,
 * giving 0 for Light, 1 Bias, 2 Flat, 3 Dark and -1 otherwise. typeCode and typeArray lack
 * @Expose, so Gson skips them when built to honour that annotation. copyTo moves a slot's values
 * onto another instance.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import com.google.gson.annotations.Expose;

public class SequenceBean {
  @Expose
  private boolean enable;
  @Expose
  private int id;
  @Expose
  private String type;
  /**
   * Starts at -1, so a bean made by the no-arg constructor or filled by reflection reports an
   * unknown type until setType runs.
   */
  private int typeCode = -1;
  /**
   * Array order defines the codes; reordering or inserting entries changes the code of every later
   * type.
   */
  private String[] typeArray = new String[]{"Light", "Bias", "Flat", "Dark"};
  @Expose
  private int filter;
  @Expose
  private String suffix;
  @Expose
  private double exp;
  @Expose
  private int bin;
  @Expose
  private int repeat;
  @Expose
  private int lapsed;
  @Expose
  private boolean autoexp;
  @Expose
  private int capture_index;

  public SequenceBean() {

  }

  /**
   * enable is not a parameter and stays false; type goes through setType so typeCode is computed,
   * e.g. "dark" gives 3.
   */
  public SequenceBean(int id, String type, int filter, String suffix, double exp, int bin, int repeat, int lapsed, boolean autoexp, int capture_index) {
    this.id = id;
    this.setType(type);
    this.filter = filter;
    this.suffix = suffix;
    this.exp = exp;
    this.bin = bin;
    this.repeat = repeat;
    this.lapsed = lapsed;
    this.autoexp = autoexp;
    this.capture_index = capture_index;
  }

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public boolean isAutoexp() {
    return autoexp;
  }

  public void setAutoexp(boolean autoexp) {
    this.autoexp = autoexp;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getType() {
    return type;
  }

  // typeCode is the index of the frame type in typeArray, or -1 if unknown
  public void setType(String type) {
    // Reset first so a previous match does not survive when the new type is unknown or null;
    // equalsIgnoreCase(null) is false, so null yields -1.
    typeCode = -1;
    for (int i = 0; i < typeArray.length; i++) {
      if (typeArray[i].equalsIgnoreCase(type)) {
        typeCode = i;
        break;
      }
    }
    this.type = type;
  }

  public int getFilter() {
    return filter;
  }

  public void setFilter(int filter) {
    this.filter = filter;
  }

  public String getSuffix() {
    return suffix;
  }

  public void setSuffix(String suffix) {
    this.suffix = suffix;
  }

  public double getExp() {
    return exp;
  }

  public void setExp(double exp) {
    this.exp = exp;
  }

  public int getBin() {
    return bin;
  }

  public void setBin(int bin) {
    this.bin = bin;
  }

  public int getRepeat() {
    return repeat;
  }

  public void setRepeat(int repeat) {
    this.repeat = repeat;
  }

  public int getLapsed() {
    return lapsed;
  }

  public void setLapsed(int lapsed) {
    this.lapsed = lapsed;
  }

  public int getTypeCode() {
    return typeCode;
  }

  /**
   * Sets the code directly, without checking it against type or typeArray.
   */
  public void setTypeCode(int typeCode) {
    this.typeCode = typeCode;
  }

  public int getCapture_index() {
    return capture_index;
  }

  public void setCapture_index(int capture_index) {
    this.capture_index = capture_index;
  }

  /**
   * Copies every value field including enable, but not typeArray; typeCode is copied as stored,
   * not recomputed from type.
   */
  public void copyTo(SequenceBean target) {
    target.suffix = this.suffix;
    target.type = this.type;
    target.bin = this.bin;
    target.enable = this.enable;
    target.exp = this.exp;
    target.filter = this.filter;
    target.id = this.id;
    target.lapsed = this.lapsed;
    target.repeat = this.repeat;
    target.typeCode = this.typeCode;
    target.autoexp = this.autoexp;
    target.capture_index = this.capture_index;
  }
}
