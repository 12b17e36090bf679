/*
 * Maps Android layout resource ids to their generated data-binding classes. A static table turns
 * each of thirteen R.layout ids into a private index from 1 to 13. getDataBinder switches on that
 * index, checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding. getLayoutId goes the other way, from tag to resource id; convertBrIdToString
 * maps variable ids to names, and collectDependencies returns the mappers of three other packages.
 */
package com.ixvivio.newstartmap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.databinding.ActivityMapBindingImpl;
import com.ixvivio.newstartmap.databinding.ActivitySkySettingBindingImpl;
import com.ixvivio.newstartmap.databinding.ActivitySmJumpBindingImpl;
import com.ixvivio.newstartmap.databinding.ActivityStarInfoPopBindingImpl;
import com.ixvivio.newstartmap.databinding.BannerImageAddBindingImpl;
import com.ixvivio.newstartmap.databinding.BannerImageBindingImpl;
import com.ixvivio.newstartmap.databinding.ImageRoationImgLayoutBindingImpl;
import com.ixvivio.newstartmap.databinding.ItemPlanDelBindingImpl;
import com.ixvivio.newstartmap.databinding.ItemStarInfoPop1BindingImpl;
import com.ixvivio.newstartmap.databinding.ItemStarInfoPop2BindingImpl;
import com.ixvivio.newstartmap.databinding.LayoutMultiChooseAndDelObjectBindingImpl;
import com.ixvivio.newstartmap.databinding.TabImgPlainBindingImpl;
import com.ixvivio.newstartmap.databinding.TabImgSimulationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left to mean "layout not in this mapper's table".
   */
  private static final int LAYOUT_ACTIVITYMAP = 1;

  private static final int LAYOUT_ACTIVITYSKYSETTING = 2;

  private static final int LAYOUT_ACTIVITYSMJUMP = 3;

  private static final int LAYOUT_ACTIVITYSTARINFOPOP = 4;

  private static final int LAYOUT_BANNERIMAGE = 5;

  private static final int LAYOUT_BANNERIMAGEADD = 6;

  private static final int LAYOUT_IMAGEROATIONIMGLAYOUT = 7;

  private static final int LAYOUT_ITEMPLANDEL = 8;

  private static final int LAYOUT_ITEMSTARINFOPOP1 = 9;

  private static final int LAYOUT_ITEMSTARINFOPOP2 = 10;

  private static final int LAYOUT_LAYOUTMULTICHOOSEANDDELOBJECT = 11;

  private static final int LAYOUT_TABIMGPLAIN = 12;

  private static final int LAYOUT_TABIMGSIMULATION = 13;

  /**
   * Maps resource id to private index; the capacity of 13 matches the entries added in the static
   * block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sky_setting, LAYOUT_ACTIVITYSKYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sm_jump, LAYOUT_ACTIVITYSMJUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_star_info_pop, LAYOUT_ACTIVITYSTARINFOPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image, LAYOUT_BANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image_add, LAYOUT_BANNERIMAGEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_roation_img_layout, LAYOUT_IMAGEROATIONIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_del, LAYOUT_ITEMPLANDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_star_info_pop1, LAYOUT_ITEMSTARINFOPOP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_star_info_pop2, LAYOUT_ITEMSTARINFOPOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multi_choose_and_del_object, LAYOUT_LAYOUTMULTICHOOSEANDDELOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_img_plain, LAYOUT_TABIMGPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_img_simulation, LAYOUT_TABIMGSIMULATION);
  }

  /**
   * Single-root case: an unknown layoutId yields null rather than an exception, while a known one
   * requires a non-null tag with exactly the expected string. Example: a view inflated from
   * R.layout.activity_map and tagged "layout/activity_map_0" gives index 1 and a new
   * ActivityMapBindingImpl. The same view with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id was never put into the table, so control falls through to return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so untagged views of
      // other layouts still get null instead of the RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals called on the string literal, and every case either
      // returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAP: {
          if("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKYSETTING: {
          if("layout/activity_sky_setting_0".equals(tag)) {
            return new ActivitySkySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sky_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMJUMP: {
          if("layout/activity_sm_jump_0".equals(tag)) {
            return new ActivitySmJumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sm_jump is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARINFOPOP: {
          if("layout/activity_star_info_pop_0".equals(tag)) {
            return new ActivityStarInfoPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_star_info_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERIMAGE: {
          if("layout/banner_image_0".equals(tag)) {
            return new BannerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_image is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERIMAGEADD: {
          if("layout/banner_image_add_0".equals(tag)) {
            return new BannerImageAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_image_add is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEROATIONIMGLAYOUT: {
          if("layout/image_roation_img_layout_0".equals(tag)) {
            return new ImageRoationImgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_roation_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANDEL: {
          if("layout/item_plan_del_0".equals(tag)) {
            return new ItemPlanDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plan_del is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTARINFOPOP1: {
          if("layout/item_star_info_pop1_0".equals(tag)) {
            return new ItemStarInfoPop1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_star_info_pop1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTARINFOPOP2: {
          if("layout/item_star_info_pop2_0".equals(tag)) {
            return new ItemStarInfoPop2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_star_info_pop2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTICHOOSEANDDELOBJECT: {
          if("layout/layout_multi_choose_and_del_object_0".equals(tag)) {
            return new LayoutMultiChooseAndDelObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_choose_and_del_object is invalid. Received: " + tag);
        }
        case  LAYOUT_TABIMGPLAIN: {
          if("layout/tab_img_plain_0".equals(tag)) {
            return new TabImgPlainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_img_plain is invalid. Received: " + tag);
        }
        case  LAYOUT_TABIMGSIMULATION: {
          if("layout/tab_img_simulation_0".equals(tag)) {
            return new TabImgSimulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_img_simulation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table, since every switch case returns or throws.
    return null;
  }

  /**
   * Multi-root case: a null or empty array gives null. For a known layout the first view must
   * carry a tag, but the switch has no cases, so once that check passes the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not in the table.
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
   * Reverse lookup from a root tag to its R.layout id, with null or unknown tags giving 0.
   * Example: "layout/item_plan_del_0" gives R.layout.item_plan_del, while "layout/other_0" gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This first access loads the InnerLayoutIdLookup holder class and runs its static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup, which holds ids 0 to 5 with its own numbering, so 2 gives "item" and 5
   * gives "vm". Any id without an entry, such as 6, comes back as null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, with fresh instances of the base-adapters library mapper and
   * the mappers of two other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valsanor.basemode.DataBinderMapperImpl());
    result.add(new com.norsarex.community.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-layout map; as a static nested class it is initialised on first use,
   * which happens in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same thirteen tag strings that getDataBinder compares against, so any tag
     * accepted there also resolves here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_map_0", com.ixvivio.newstartmap.R.layout.activity_map);
      sKeys.put("layout/activity_sky_setting_0", com.ixvivio.newstartmap.R.layout.activity_sky_setting);
      sKeys.put("layout/activity_sm_jump_0", com.ixvivio.newstartmap.R.layout.activity_sm_jump);
      sKeys.put("layout/activity_star_info_pop_0", com.ixvivio.newstartmap.R.layout.activity_star_info_pop);
      sKeys.put("layout/banner_image_0", com.ixvivio.newstartmap.R.layout.banner_image);
      sKeys.put("layout/banner_image_add_0", com.ixvivio.newstartmap.R.layout.banner_image_add);
      sKeys.put("layout/image_roation_img_layout_0", com.ixvivio.newstartmap.R.layout.image_roation_img_layout);
      sKeys.put("layout/item_plan_del_0", com.ixvivio.newstartmap.R.layout.item_plan_del);
      sKeys.put("layout/item_star_info_pop1_0", com.ixvivio.newstartmap.R.layout.item_star_info_pop1);
      sKeys.put("layout/item_star_info_pop2_0", com.ixvivio.newstartmap.R.layout.item_star_info_pop2);
      sKeys.put("layout/layout_multi_choose_and_del_object_0", com.ixvivio.newstartmap.R.layout.layout_multi_choose_and_del_object);
      sKeys.put("layout/tab_img_plain_0", com.ixvivio.newstartmap.R.layout.tab_img_plain);
      sKeys.put("layout/tab_img_simulation_0", com.ixvivio.newstartmap.R.layout.tab_img_simulation);
    }
  }

  /**
   * Holder for the variable-id-to-name table read by convertBrIdToString, initialised on first
   * use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Six entries with ids 0 to 5; ids without an entry come back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "item");
      sKeys.put(3, "presenter");
      sKeys.put(4, "tabEntity");
      sKeys.put(5, "vm");
    }
  }
}
