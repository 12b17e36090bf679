/*
 * Extends the data binding mapper with a nested lookup table that turns integer binding variable
 * ids into their names, filled once by a static initializer when the nested class first loads.
 */
package com.ixvivio.community;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps integer binding variable ids to their variable names.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 29 matches the 29 entries below, so filling it never has to grow the
     * array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Ids run contiguously from 0 to 28, so id n gives the n-th name; an id outside that range
      // has no entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "action");
      sKeys.put(3, "click");
      sKeys.put(4, "clickLis");
      sKeys.put(5, "context");
      sKeys.put(6, "data");
      sKeys.put(7, "dialog");
      sKeys.put(8, "edit");
      sKeys.put(9, "fg");
      sKeys.put(10, "item");
      sKeys.put(11, "logic");
      sKeys.put(12, "onclick");
      sKeys.put(13, "pop");
      sKeys.put(14, "pos");
      sKeys.put(15, "presenter");
      sKeys.put(16, "select");
      sKeys.put(17, "status");
      sKeys.put(18, "user");
      sKeys.put(19, "userSelf");
      sKeys.put(20, "view");
      sKeys.put(21, "vm");
      sKeys.put(22, "vm1");
      sKeys.put(23, "vm2");
      sKeys.put(24, "vmBase");
      sKeys.put(25, "vmChat");
      sKeys.put(26, "vmPhone");
      sKeys.put(27, "vmdata");
      sKeys.put(28, "vmdata2");
    }
  }
}
