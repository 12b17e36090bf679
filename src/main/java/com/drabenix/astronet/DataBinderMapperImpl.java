/*
 * Maps layout resources of this module to their generated binding classes for the data binding
 * framework. getDataBinder first turns a layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching BindingImpl from the component and view.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id into its name through InnerBrLookup. collectDependencies
 * returns the mappers of the other modules whose layouts this one does not cover. All lookup
 * tables are static and are filled once, in static initializers.
 */
package com.drabenix.astronet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.astronet.databinding.ActivityAirSplashBindingImpl;
import com.drabenix.astronet.databinding.DialogBottomSelectorItem1BindingImpl;
import com.drabenix.astronet.databinding.EmptyListLayoutBindingImpl;
import com.drabenix.astronet.databinding.PopScanQrBindingImpl;
import com.drabenix.astronet.databinding.XpopupCustomPartLanguageShadowPopupBindingImpl;
import com.drabenix.astronet.databinding.XpopupCustomPartShadowPopupBindingImpl;
import com.drabenix.astronet.databinding.ZLayoutItemWorkDemoBindingImpl;
import com.drabenix.astronet.databinding.ZLayoutItemWorkPickDemoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper{
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout not owned by this mapper.
   */
  private static final int LAYOUT_XPOPUPCUSTOMPARTLANGUAGESHADOWPOPUP = 1;
  private static final int LAYOUT_XPOPUPCUSTOMPARTSHADOWPOPUP = 2;
  private static final int LAYOUT_ACTIVITYAIRSPLASH = 3;
  private static final int LAYOUT_DIALOGBOTTOMSELECTORITEM1 = 4;
  private static final int LAYOUT_EMPTYLISTLAYOUT = 5;
  private static final int LAYOUT_POPSCANQR = 6;
  private static final int LAYOUT_ZLAYOUTITEMWORKDEMO = 7;
  private static final int LAYOUT_ZLAYOUTITEMWORKPICKDEMO = 8;
  /**
   * Capacity 8 matches the eight layouts put into the table below; its keys must be the same
   * resources that InnerLayoutIdLookup lists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenix.astronet.R.layout._xpopup_custom_part_language_shadow_popup, LAYOUT_XPOPUPCUSTOMPARTLANGUAGESHADOWPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenix.astronet.R.layout._xpopup_custom_part_shadow_popup, LAYOUT_XPOPUPCUSTOMPARTSHADOWPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenix.astronet.R.layout.activity_air_splash, LAYOUT_ACTIVITYAIRSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenix.astronet.R.layout.dialog_bottom_selector_item1, LAYOUT_DIALOGBOTTOMSELECTORITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenix.astronet.R.layout.empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenix.astronet.R.layout.pop_scan_qr, LAYOUT_POPSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenix.astronet.R.layout.z_layout_item_work_demo, LAYOUT_ZLAYOUTITEMWORKDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenix.astronet.R.layout.z_layout_item_work_pick_demo, LAYOUT_ZLAYOUTITEMWORKPICKDEMO);
  }
  /**
   * Returns null for a layout not in the table; for a known layout, a null tag throws
   * RuntimeException and any other wrong tag throws IllegalArgumentException, so a known layout
   * never yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.pop_scan_qr maps to 6 and selects the PopScanQrBindingImpl case, while
    // an id from another module maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XPOPUPCUSTOMPARTLANGUAGESHADOWPOPUP: {
          // Each case accepts only the single tag ending in _0, compared with String.equals; any
          // other tag throws, even one naming the same layout.
          if ("layout/_xpopup_custom_part_language_shadow_popup_0".equals(tag)) {
            return new XpopupCustomPartLanguageShadowPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _xpopup_custom_part_language_shadow_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_XPOPUPCUSTOMPARTSHADOWPOPUP: {
          if ("layout/_xpopup_custom_part_shadow_popup_0".equals(tag)) {
            return new XpopupCustomPartShadowPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _xpopup_custom_part_shadow_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRSPLASH: {
          if ("layout/activity_air_splash_0".equals(tag)) {
            return new ActivityAirSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_air_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSELECTORITEM1: {
          if ("layout/dialog_bottom_selector_item1_0".equals(tag)) {
            return new DialogBottomSelectorItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_selector_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTLAYOUT: {
          if ("layout/empty_list_layout_0".equals(tag)) {
            return new EmptyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSCANQR: {
          if ("layout/pop_scan_qr_0".equals(tag)) {
            return new PopScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ZLAYOUTITEMWORKDEMO: {
          if ("layout/z_layout_item_work_demo_0".equals(tag)) {
            return new ZLayoutItemWorkDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for z_layout_item_work_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ZLAYOUTITEMWORKPICKDEMO: {
          if ("layout/z_layout_item_work_pick_demo_0".equals(tag)) {
            return new ZLayoutItemWorkPickDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for z_layout_item_work_pick_demo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table, because every case in the switch
    // either returns or throws.
    return null;
  }

  /**
   * With null or empty views this returns null at once; for a known layout it requires views[0] to
   * carry a tag, and it still returns null because the switch lists no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A null or unknown tag gives 0; for example "layout/empty_list_layout_0" gives
   * R.layout.empty_list_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0, "_all", is in the table; any other BR id, such as 9, gets null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new mapper instances on every call, always in this order; the capacity of 4 matches the
   * four entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valsanor.basemode.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    result.add(new com.norsarex.community.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder class keeps the table apart from the outer class, so it is filled when the class is
   * first used, which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag; its strings must match the tags that
   * getDataBinder tests, or getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/_xpopup_custom_part_language_shadow_popup_0", com.drabenix.astronet.R.layout._xpopup_custom_part_language_shadow_popup);
      sKeys.put("layout/_xpopup_custom_part_shadow_popup_0", com.drabenix.astronet.R.layout._xpopup_custom_part_shadow_popup);
      sKeys.put("layout/activity_air_splash_0", com.drabenix.astronet.R.layout.activity_air_splash);
      sKeys.put("layout/dialog_bottom_selector_item1_0", com.drabenix.astronet.R.layout.dialog_bottom_selector_item1);
      sKeys.put("layout/empty_list_layout_0", com.drabenix.astronet.R.layout.empty_list_layout);
      sKeys.put("layout/pop_scan_qr_0", com.drabenix.astronet.R.layout.pop_scan_qr);
      sKeys.put("layout/z_layout_item_work_demo_0", com.drabenix.astronet.R.layout.z_layout_item_work_demo);
      sKeys.put("layout/z_layout_item_work_pick_demo_0", com.drabenix.astronet.R.layout.z_layout_item_work_pick_demo);
    }
  }
}
