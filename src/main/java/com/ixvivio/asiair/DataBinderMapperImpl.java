/*
 * Builds data-binding objects for this module's layouts. A static SparseIntArray turns each
 * R.layout id into a local index from 1 to 17. getDataBinder switches on that index, checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding class. getLayoutId works the other way, from such a tag string back to the R.layout id,
 * through a HashMap in a nested holder class. convertBrIdToString reads a second nested table of
 * bindable variable names. The lookup table and the switch must list the same layouts, because a
 * layout missing from either one yields null instead of a binding.
 */
package com.ixvivio.asiair;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.databinding.ActivityStackImageBindingImpl;
import com.ixvivio.asiair.databinding.ActivityStackVideoInfo1BindingImpl;
import com.ixvivio.asiair.databinding.ActivityVideoFeaturePickBindingImpl;
import com.ixvivio.asiair.databinding.DsoStackLayoutBindingImpl;
import com.ixvivio.asiair.databinding.ImageOptimizeTab3RotationLayoutBindingImpl;
import com.ixvivio.asiair.databinding.ImageOptimizeTabBinLayoutBindingImpl;
import com.ixvivio.asiair.databinding.ImageOptimizeTabThreeLayoutBindingImpl;
import com.ixvivio.asiair.databinding.ItemAmfGuideBindingImpl;
import com.ixvivio.asiair.databinding.ItemDcAvPreviewBindingImpl;
import com.ixvivio.asiair.databinding.ItemDc12vOuputNewBindBindingImpl;
import com.ixvivio.asiair.databinding.ItemOptimizeType1BindingImpl;
import com.ixvivio.asiair.databinding.ItemTelesopeVp2InfoBindingImpl;
import com.ixvivio.asiair.databinding.ItemTelesopeVp2P1BindingImpl;
import com.ixvivio.asiair.databinding.LayoutDcOutputDeviceItemBindingImpl;
import com.ixvivio.asiair.databinding.XpopupCenterImplConfirmThreeBindingImpl;
import com.ixvivio.asiair.databinding.XpopupCenterImplStackZwoConfirmBindingImpl;
import com.ixvivio.asiair.databinding.XpopupZwoProgressLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
   * mean "not a layout of this module". Each value must be unique and must have its own case in
   * getDataBinder.
   */
  private static final int LAYOUT__XPOPUPCENTERIMPLCONFIRMTHREE = 1;

  private static final int LAYOUT__XPOPUPCENTERIMPLSTACKZWOCONFIRM = 2;

  private static final int LAYOUT__XPOPUPZWOPROGRESSLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYSTACKIMAGE = 4;

  private static final int LAYOUT_ACTIVITYVIDEOFEATUREPICK = 5;

  private static final int LAYOUT_DSOSTACKLAYOUT = 6;

  private static final int LAYOUT_IMAGEOPTIMIZETAB3ROTATIONLAYOUT = 7;

  private static final int LAYOUT_IMAGEOPTIMIZETABBINLAYOUT = 8;

  private static final int LAYOUT_IMAGEOPTIMIZETABTHREELAYOUT = 9;

  private static final int LAYOUT_ITEMAMFGUIDE = 10;

  private static final int LAYOUT_ITEMDC12VOUPUTNEWBIND = 11;

  private static final int LAYOUT_ITEMOPTIMIZETYPE1 = 12;

  private static final int LAYOUT_ITEMTELESOPEVP2INFO = 13;

  private static final int LAYOUT_ITEMTELESOPEVP2P1 = 14;

  private static final int LAYOUT_LAYOUTDCOUTPUTDEVICEITEM = 15;

  private static final int LAYOUT_ACTIVITYSTACKVIDEOINFO1 = 16;

  private static final int LAYOUT_ITEMDCAVPREVIEW = 17;

  /**
   * The initial capacity only sizes the backing arrays. SparseIntArray grows on put, so all 17
   * entries below are still stored.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are the app's R.layout resource ids and values are the local indices above. A lookup
    // with any other id yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._xpopup_center_impl_confirm_three, LAYOUT__XPOPUPCENTERIMPLCONFIRMTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._xpopup_center_impl_stack_zwo_confirm, LAYOUT__XPOPUPCENTERIMPLSTACKZWOCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._xpopup_zwo_progress_layout, LAYOUT__XPOPUPZWOPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stack_image, LAYOUT_ACTIVITYSTACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_feature_pick, LAYOUT_ACTIVITYVIDEOFEATUREPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_stack_layout, LAYOUT_DSOSTACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_optimize_tab3_rotation_layout, LAYOUT_IMAGEOPTIMIZETAB3ROTATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_optimize_tab_bin_layout, LAYOUT_IMAGEOPTIMIZETABBINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_optimize_tab_three_layout, LAYOUT_IMAGEOPTIMIZETABTHREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amf_guide, LAYOUT_ITEMAMFGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dc_12v_ouput_new_bind, LAYOUT_ITEMDC12VOUPUTNEWBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_optimize_type1, LAYOUT_ITEMOPTIMIZETYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_telesope_vp2_info, LAYOUT_ITEMTELESOPEVP2INFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_telesope_vp2_p1, LAYOUT_ITEMTELESOPEVP2P1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dc_output_device_item, LAYOUT_LAYOUTDCOUTPUTDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stack_video_info1, LAYOUT_ACTIVITYSTACKVIDEOINFO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dc_av_preview, LAYOUT_ITEMDCAVPREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A view inflated from R.layout.dso_stack_layout yields 6 here and reaches the
    // LAYOUT_DSOSTACKLAYOUT case. An id not registered above yields 0, and the method skips the
    // switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The expected tag carries the layout name plus a "_0" suffix. An untagged root view is
      // treated as a hard error rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT__XPOPUPCENTERIMPLCONFIRMTHREE: {
          // The tag must match exactly, including the "layout/" prefix and "_0" suffix. Any other
          // value, such as the tag of a different layout, throws IllegalArgumentException that
          // quotes the received tag. Every case below repeats this check-then-construct pattern
          // for its own layout.
          if ("layout/_xpopup_center_impl_confirm_three_0".equals(tag)) {
            return new XpopupCenterImplConfirmThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _xpopup_center_impl_confirm_three is invalid. Received: " + tag);
        }
        case  LAYOUT__XPOPUPCENTERIMPLSTACKZWOCONFIRM: {
          if ("layout/_xpopup_center_impl_stack_zwo_confirm_0".equals(tag)) {
            return new XpopupCenterImplStackZwoConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _xpopup_center_impl_stack_zwo_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT__XPOPUPZWOPROGRESSLAYOUT: {
          if ("layout/_xpopup_zwo_progress_layout_0".equals(tag)) {
            return new XpopupZwoProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _xpopup_zwo_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTACKIMAGE: {
          if ("layout/activity_stack_image_0".equals(tag)) {
            return new ActivityStackImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stack_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFEATUREPICK: {
          if ("layout/activity_video_feature_pick_0".equals(tag)) {
            return new ActivityVideoFeaturePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_feature_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_DSOSTACKLAYOUT: {
          if ("layout/dso_stack_layout_0".equals(tag)) {
            return new DsoStackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dso_stack_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEOPTIMIZETAB3ROTATIONLAYOUT: {
          if ("layout/image_optimize_tab3_rotation_layout_0".equals(tag)) {
            return new ImageOptimizeTab3RotationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_optimize_tab3_rotation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEOPTIMIZETABBINLAYOUT: {
          if ("layout/image_optimize_tab_bin_layout_0".equals(tag)) {
            return new ImageOptimizeTabBinLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_optimize_tab_bin_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEOPTIMIZETABTHREELAYOUT: {
          if ("layout/image_optimize_tab_three_layout_0".equals(tag)) {
            return new ImageOptimizeTabThreeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_optimize_tab_three_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAMFGUIDE: {
          if ("layout/item_amf_guide_0".equals(tag)) {
            return new ItemAmfGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amf_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDC12VOUPUTNEWBIND: {
          if ("layout/item_dc_12v_ouput_new_bind_0".equals(tag)) {
            return new ItemDc12vOuputNewBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dc_12v_ouput_new_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIMIZETYPE1: {
          if ("layout/item_optimize_type1_0".equals(tag)) {
            return new ItemOptimizeType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_optimize_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTELESOPEVP2INFO: {
          if ("layout/item_telesope_vp2_info_0".equals(tag)) {
            return new ItemTelesopeVp2InfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_telesope_vp2_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTELESOPEVP2P1: {
          if ("layout/item_telesope_vp2_p1_0".equals(tag)) {
            return new ItemTelesopeVp2P1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_telesope_vp2_p1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDCOUTPUTDEVICEITEM: {
          if ("layout/layout_dc_output_device_item_0".equals(tag)) {
            return new LayoutDcOutputDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dc_output_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTACKVIDEOINFO1: {
          if ("layout/activity_stack_video_info1_0".equals(tag)) {
            return new ActivityStackVideoInfo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stack_video_info1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDCAVPREVIEW: {
          if ("layout/item_dc_av_preview_0".equals(tag)) {
            return new ItemDcAvPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dc_av_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from the lookup table, and for an index that no case handles.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check runs only for layouts known to this module, and only the first view is
    // inspected. When the check passes, the method still falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check in getDataBinder. "layout/item_amf_guide_0" returns
    // R.layout.item_amf_guide, while a tag lacking the "layout/" prefix or the "_0" suffix misses
    // the map and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0–9, so unknown variable ids give null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper comes first, followed by three other app modules. Every call
    // creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valsanor.basemode.DataBinderMapperImpl());
    result.add(new com.norsarex.community.DataBinderMapperImpl());
    result.add(new com.ixvivio.newstartmap.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable ids run from 0, which is "_all", through 9. Names 1–9 are in alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "bean");
      sKeys.put(3, "click");
      sKeys.put(4, "item");
      sKeys.put(5, "pick");
      sKeys.put(6, "pos");
      sKeys.put(7, "presenter");
      sKeys.put(8, "tabEntity");
      sKeys.put(9, "vm");
    }
  }

  /**
   * Kept in a nested holder so the HashMap is built by class initialisation on the first
   * getLayoutId call, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/_xpopup_center_impl_confirm_three_0", R.layout._xpopup_center_impl_confirm_three);
      sKeys.put("layout/_xpopup_center_impl_stack_zwo_confirm_0", R.layout._xpopup_center_impl_stack_zwo_confirm);
      sKeys.put("layout/_xpopup_zwo_progress_layout_0", R.layout._xpopup_zwo_progress_layout);
      sKeys.put("layout/activity_stack_image_0", R.layout.activity_stack_image);
      sKeys.put("layout/activity_video_feature_pick_0", R.layout.activity_video_feature_pick);
      sKeys.put("layout/dso_stack_layout_0", R.layout.dso_stack_layout);
      sKeys.put("layout/image_optimize_tab3_rotation_layout_0", R.layout.image_optimize_tab3_rotation_layout);
      sKeys.put("layout/image_optimize_tab_bin_layout_0", R.layout.image_optimize_tab_bin_layout);
      sKeys.put("layout/image_optimize_tab_three_layout_0", R.layout.image_optimize_tab_three_layout);
      sKeys.put("layout/item_amf_guide_0", R.layout.item_amf_guide);
      sKeys.put("layout/item_dc_12v_ouput_new_bind_0", R.layout.item_dc_12v_ouput_new_bind);
      sKeys.put("layout/item_optimize_type1_0", R.layout.item_optimize_type1);
      sKeys.put("layout/item_telesope_vp2_info_0", R.layout.item_telesope_vp2_info);
      sKeys.put("layout/item_telesope_vp2_p1_0", R.layout.item_telesope_vp2_p1);
      sKeys.put("layout/layout_dc_output_device_item_0", R.layout.layout_dc_output_device_item);
      sKeys.put("layout/activity_stack_video_info1_0", R.layout.activity_stack_video_info1);
      sKeys.put("layout/item_dc_av_preview_0", R.layout.item_dc_av_preview);
    }
  }
}
