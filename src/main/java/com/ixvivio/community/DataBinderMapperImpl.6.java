/*
 * Turns layout ids and view tags into data-binding objects for this module's layouts.
 * getDataBinder translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a compact internal
 * id and checks that the view carries a tag. It then picks one of five internalGetViewDataBinding
 * methods by which block of 50 the internal id falls in, and that method checks the exact tag
 * string and builds the matching binding class. getLayoutId goes the other way, from a tag string
 * to a layout id through InnerLayoutIdLookup, and collectDependencies returns the mappers of four
 * other modules.
 */
package com.ixvivio.community;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvivio.community.databinding.ItemStarspotListType0BindingImpl;
import com.ixvivio.community.databinding.ItemStarspotListType1BindingImpl;
import com.ixvivio.community.databinding.ItemStarspotListType2BindingImpl;
import com.ixvivio.community.databinding.ItemStarspotListTypeBindingImpl;
import com.ixvivio.community.databinding.ItemTagCommentType1BindingImpl;
import com.ixvivio.community.databinding.ItemTagCommentType2BindingImpl;
import com.ixvivio.community.databinding.ItemTagContentType1BindingImpl;
import com.ixvivio.community.databinding.ItemTagContentType2BindingImpl;
import com.ixvivio.community.databinding.ItemTodayHighlightBindLayoutAllDemoBindingImpl;
import com.ixvivio.community.databinding.ItemTodayHighlightBindLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemTodayHighlightBindLayoutDemoBindingImpl;
import com.ixvivio.community.databinding.ItemTodayHighlightMulBindLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemUserLikeLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemUserMessageBindLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemUserSearchBindingImpl;
import com.ixvivio.community.databinding.ItemUserSearchInputBindingImpl;
import com.ixvivio.community.databinding.ItemVpWordLineBottomBindingImpl;
import com.ixvivio.community.databinding.ItemXingyeImgBindingImpl;
import com.ixvivio.community.databinding.MessageHeaderBindingImpl;
import com.ixvivio.community.databinding.PageListErrBindingImpl;
import com.ixvivio.community.databinding.PageListHistoryAdapterFooterBindingImpl;
import com.ixvivio.community.databinding.PageListHistoryErrBindingImpl;
import com.ixvivio.community.databinding.PageListHistoryFooterBindingImpl;
import com.ixvivio.community.databinding.PageListHistoryFooterSearchBindingImpl;
import com.ixvivio.community.databinding.PageNoMoreFooterBindingImpl;
import com.ixvivio.community.databinding.PopScanQrBindingImpl;
import com.ixvivio.community.databinding.WebBottomShadowPopupBindingImpl;
import com.ixvivio.community.databinding.WorkDetailAutoCommuntHeaderBindingImpl;
import com.ixvivio.community.databinding.WorkDetailAutoNewCommuntHeaderBindingImpl;
import com.ixvivio.community.databinding.WorkDetailNewCommuntHdHeaderBindingImpl;
import com.ixvivio.community.databinding.WorkDetailNewCommuntHeaderBindingImpl;
import com.ixvivio.community.databinding.WorkDetailNewCommuntSearchHeaderBindingImpl;
import com.ixvivio.community.databinding.WorkDetailNewHeaderBindingImpl;
import com.ixvivio.community.databinding.WorkDetailNewHeaderDemoBindingImpl;
import com.ixvivio.community.databinding.WorkDetailsNew1HeaderBindingImpl;
import com.ixvivio.community.databinding.XpopupBubbleAdapterTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables and methods that read no instance state, so any number of
 * instances behave the same and can serve any caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run contiguously from 201 to 236, one per layout, and all sit in the fifth block
   * of 50 (201 to 250), which is why every one of them is handled by internalGetViewDataBinding4.
   * A new layout here needs a matching case in that method and an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ITEMSTARSPOTLISTTYPE = 201;

  private static final int LAYOUT_ITEMSTARSPOTLISTTYPE0 = 202;

  private static final int LAYOUT_ITEMSTARSPOTLISTTYPE1 = 203;

  private static final int LAYOUT_ITEMSTARSPOTLISTTYPE2 = 204;

  private static final int LAYOUT_ITEMTAGCOMMENTTYPE1 = 205;

  private static final int LAYOUT_ITEMTAGCOMMENTTYPE2 = 206;

  private static final int LAYOUT_ITEMTAGCONTENTTYPE1 = 207;

  private static final int LAYOUT_ITEMTAGCONTENTTYPE2 = 208;

  private static final int LAYOUT_ITEMTODAYHIGHLIGHTBINDLAYOUT = 209;

  private static final int LAYOUT_ITEMTODAYHIGHLIGHTBINDLAYOUTALLDEMO = 210;

  private static final int LAYOUT_ITEMTODAYHIGHLIGHTBINDLAYOUTDEMO = 211;

  private static final int LAYOUT_ITEMTODAYHIGHLIGHTMULBINDLAYOUT = 212;

  private static final int LAYOUT_ITEMUSERLIKELAYOUT = 213;

  private static final int LAYOUT_ITEMUSERMESSAGEBINDLAYOUT = 214;

  private static final int LAYOUT_ITEMUSERSEARCH = 215;

  private static final int LAYOUT_ITEMUSERSEARCHINPUT = 216;

  private static final int LAYOUT_ITEMVPWORDLINEBOTTOM = 217;

  private static final int LAYOUT_ITEMXINGYEIMG = 218;

  private static final int LAYOUT_MESSAGEHEADER = 219;

  private static final int LAYOUT_PAGELISTERR = 220;

  private static final int LAYOUT_PAGELISTHISTORYADAPTERFOOTER = 221;

  private static final int LAYOUT_PAGELISTHISTORYERR = 222;

  private static final int LAYOUT_PAGELISTHISTORYFOOTER = 223;

  private static final int LAYOUT_PAGELISTHISTORYFOOTERSEARCH = 224;

  private static final int LAYOUT_PAGENOMOREFOOTER = 225;

  private static final int LAYOUT_POPSCANQR = 226;

  private static final int LAYOUT_WEBBOTTOMSHADOWPOPUP = 227;

  private static final int LAYOUT_WORKDETAILAUTOCOMMUNTHEADER = 228;

  private static final int LAYOUT_WORKDETAILAUTONEWCOMMUNTHEADER = 229;

  private static final int LAYOUT_WORKDETAILNEWCOMMUNTHDHEADER = 230;

  private static final int LAYOUT_WORKDETAILNEWCOMMUNTHEADER = 231;

  private static final int LAYOUT_WORKDETAILNEWCOMMUNTSEARCHHEADER = 232;

  private static final int LAYOUT_WORKDETAILNEWHEADER = 233;

  private static final int LAYOUT_WORKDETAILNEWHEADERDEMO = 234;

  private static final int LAYOUT_WORKDETAILSNEW1HEADER = 235;

  /**
   * 236 is the highest internal id and matches the initial capacity given to both lookup tables.
   */
  private static final int LAYOUT_XPOPUPBUBBLEADAPTERTEXT = 236;

  /**
   * Maps a public layout resource id to one of the internal ids. SparseIntArray.get returns 0 for
   * a key it does not hold, and getDataBinder treats anything not above 0 as a layout this mapper
   * does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(236);

  /**
   * Builds the binding for internal ids 201 to 236. Each case accepts exactly one tag, "layout/"
   * plus the layout name plus "_0", and throws IllegalArgumentException for anything else, so a
   * view inflated from another layout is never bound to the wrong class. Calling equals on the
   * literal rather than on tag means a null tag fails the test instead of throwing
   * NullPointerException. An id in this block that has no case, 237 to 250, falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Every case creates a new binding instance on each call; nothing is cached between calls.
      case  LAYOUT_ITEMSTARSPOTLISTTYPE: {
        // This tag reads item_starspot_list_type_0 and the next case checks
        // item_starspot_list_type0_0; the two differ only by one underscore, so each layout still
        // gets its own binding class.
        if ("layout/item_starspot_list_type_0".equals(tag)) {
          return new ItemStarspotListTypeBindingImpl(component, view);
        }
        // The message gives the layout name without the _0 suffix and appends the tag that
        // actually arrived, which shows which view was passed when the two do not match.
        throw new IllegalArgumentException("The tag for item_starspot_list_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSPOTLISTTYPE0: {
        if ("layout/item_starspot_list_type0_0".equals(tag)) {
          return new ItemStarspotListType0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_starspot_list_type0 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSPOTLISTTYPE1: {
        if ("layout/item_starspot_list_type1_0".equals(tag)) {
          return new ItemStarspotListType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_starspot_list_type1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSPOTLISTTYPE2: {
        if ("layout/item_starspot_list_type2_0".equals(tag)) {
          return new ItemStarspotListType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_starspot_list_type2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGCOMMENTTYPE1: {
        if ("layout/item_tag_comment_type1_0".equals(tag)) {
          return new ItemTagCommentType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_comment_type1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGCOMMENTTYPE2: {
        if ("layout/item_tag_comment_type2_0".equals(tag)) {
          return new ItemTagCommentType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_comment_type2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGCONTENTTYPE1: {
        if ("layout/item_tag_content_type1_0".equals(tag)) {
          return new ItemTagContentType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_content_type1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGCONTENTTYPE2: {
        if ("layout/item_tag_content_type2_0".equals(tag)) {
          return new ItemTagContentType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_content_type2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTODAYHIGHLIGHTBINDLAYOUT: {
        if ("layout/item_today_highlight_bind_layout_0".equals(tag)) {
          return new ItemTodayHighlightBindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_today_highlight_bind_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTODAYHIGHLIGHTBINDLAYOUTALLDEMO: {
        if ("layout/item_today_highlight_bind_layout_all_demo_0".equals(tag)) {
          return new ItemTodayHighlightBindLayoutAllDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_today_highlight_bind_layout_all_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTODAYHIGHLIGHTBINDLAYOUTDEMO: {
        if ("layout/item_today_highlight_bind_layout_demo_0".equals(tag)) {
          return new ItemTodayHighlightBindLayoutDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_today_highlight_bind_layout_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTODAYHIGHLIGHTMULBINDLAYOUT: {
        if ("layout/item_today_highlight_mul_bind_layout_0".equals(tag)) {
          return new ItemTodayHighlightMulBindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_today_highlight_mul_bind_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERLIKELAYOUT: {
        if ("layout/item_user_like_layout_0".equals(tag)) {
          return new ItemUserLikeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_like_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERMESSAGEBINDLAYOUT: {
        if ("layout/item_user_message_bind_layout_0".equals(tag)) {
          return new ItemUserMessageBindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_message_bind_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERSEARCH: {
        if ("layout/item_user_search_0".equals(tag)) {
          return new ItemUserSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERSEARCHINPUT: {
        if ("layout/item_user_search_input_0".equals(tag)) {
          return new ItemUserSearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_search_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVPWORDLINEBOTTOM: {
        if ("layout/item_vp_word_line_bottom_0".equals(tag)) {
          return new ItemVpWordLineBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vp_word_line_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMXINGYEIMG: {
        if ("layout/item_xingye_img_0".equals(tag)) {
          return new ItemXingyeImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xingye_img is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEHEADER: {
        if ("layout/message_header_0".equals(tag)) {
          return new MessageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELISTERR: {
        if ("layout/page_list_err_0".equals(tag)) {
          return new PageListErrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_list_err is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELISTHISTORYADAPTERFOOTER: {
        if ("layout/page_list_history_adapter_footer_0".equals(tag)) {
          return new PageListHistoryAdapterFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_list_history_adapter_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELISTHISTORYERR: {
        if ("layout/page_list_history_err_0".equals(tag)) {
          return new PageListHistoryErrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_list_history_err is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELISTHISTORYFOOTER: {
        if ("layout/page_list_history_footer_0".equals(tag)) {
          return new PageListHistoryFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_list_history_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELISTHISTORYFOOTERSEARCH: {
        if ("layout/page_list_history_footer_search_0".equals(tag)) {
          return new PageListHistoryFooterSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_list_history_footer_search is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGENOMOREFOOTER: {
        if ("layout/page_no_more_footer_0".equals(tag)) {
          return new PageNoMoreFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_no_more_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSCANQR: {
        if ("layout/pop_scan_qr_0".equals(tag)) {
          return new PopScanQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_scan_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBBOTTOMSHADOWPOPUP: {
        if ("layout/web_bottom_shadow_popup_0".equals(tag)) {
          return new WebBottomShadowPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_bottom_shadow_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKDETAILAUTOCOMMUNTHEADER: {
        if ("layout/work_detail_auto_communt_header_0".equals(tag)) {
          return new WorkDetailAutoCommuntHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_detail_auto_communt_header is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKDETAILAUTONEWCOMMUNTHEADER: {
        if ("layout/work_detail_auto_new_communt_header_0".equals(tag)) {
          return new WorkDetailAutoNewCommuntHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_detail_auto_new_communt_header is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKDETAILNEWCOMMUNTHDHEADER: {
        if ("layout/work_detail_new_communt_hd_header_0".equals(tag)) {
          return new WorkDetailNewCommuntHdHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_detail_new_communt_hd_header is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKDETAILNEWCOMMUNTHEADER: {
        if ("layout/work_detail_new_communt_header_0".equals(tag)) {
          return new WorkDetailNewCommuntHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_detail_new_communt_header is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKDETAILNEWCOMMUNTSEARCHHEADER: {
        if ("layout/work_detail_new_communt_search_header_0".equals(tag)) {
          return new WorkDetailNewCommuntSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_detail_new_communt_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKDETAILNEWHEADER: {
        if ("layout/work_detail_new_header_0".equals(tag)) {
          return new WorkDetailNewHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_detail_new_header is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKDETAILNEWHEADERDEMO: {
        if ("layout/work_detail_new_header_demo_0".equals(tag)) {
          return new WorkDetailNewHeaderDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_detail_new_header_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKDETAILSNEW1HEADER: {
        if ("layout/work_details_new1_header_0".equals(tag)) {
          return new WorkDetailsNew1HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_details_new1_header is invalid. Received: " + tag);
      }
      // Internal id 236, the last constant; no case follows it in this block.
      case  LAYOUT_XPOPUPBUBBLEADAPTERTEXT: {
        if ("layout/xpopup_bubble_adapter_text_0".equals(tag)) {
          return new XpopupBubbleAdapterTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xpopup_bubble_adapter_text is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId that matches no case; getDataBinder returns this null to its
    // caller unchanged.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the chosen method compares that same object
      // against its expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException before dispatch, unlike the
        // IllegalArgumentException the per-layout checks throw for a tag that is present but
        // wrong.
        throw new RuntimeException("view must have a tag");
      }
      // each internalGetViewDataBinding method covers a block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 before dividing keeps each block at ids 50n+1 to 50n+50: id 50 gives 49 /
        // 50 = 0 and stays here, while id 51 gives 50 / 50 = 1 and moves to the next case.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 236 all land here: (201 - 1) / 50 = 4 and (236 - 1) / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for an internal id above 250, whose quotient of 5 or
    // more matches no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, because reading views[0] would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // HashMap accepts a null key, so this check makes sure a null tag always returns 0 and never
    // whatever might be stored under null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing entry is turned into
    // 0 before the return.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the entry stored for the binding variable id unchanged; no default is put in place
    // of an id that has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valsanor.basemode.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the tag-to-layout-id table in a nested class means it is set up only when getLayoutId
   * first uses it, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are layout ids; getLayoutId only reads from it. Its
     * capacity of 236 matches INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(236);

  }
}
