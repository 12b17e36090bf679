/*
 * Turns a numeric layout id, plus the tag found on a view, into the data-binding object for that
 * layout, covering ids 101 through 150 here. Control enters internalGetViewDataBinding2, which
 * switches on the id and compares the tag with the one string expected for that id. On a match it
 * builds the binding from the given component and view. On a tag mismatch it throws
 * IllegalArgumentException, and for an id with no case it returns null. The class holds no fields,
 * so each call depends only on its arguments and calls need no set order.
 */
package com.ixvivio.community;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvivio.community.databinding.ActivityXingyePhotographyBindingImpl;
import com.ixvivio.community.databinding.ActivtyMorelangeBindingImpl;
import com.ixvivio.community.databinding.AllListErr1BindingImpl;
import com.ixvivio.community.databinding.AllListErrBindingImpl;
import com.ixvivio.community.databinding.AllListNobarErrBindingImpl;
import com.ixvivio.community.databinding.AllListNobarErrNewBindingImpl;
import com.ixvivio.community.databinding.AllListNobarErrNewHomeBindingImpl;
import com.ixvivio.community.databinding.AllListNobarWorkeErrBindingImpl;
import com.ixvivio.community.databinding.BannerHeaderBindingImpl;
import com.ixvivio.community.databinding.BaseListFreshBindingImpl;
import com.ixvivio.community.databinding.BasicmapActivityBindingImpl;
import com.ixvivio.community.databinding.CommentBottomSheetFooterLayoutBindingImpl;
import com.ixvivio.community.databinding.CommentBottomSheetHeaderLayoutBindingImpl;
import com.ixvivio.community.databinding.CommentBottomSheetLayoutBindingImpl;
import com.ixvivio.community.databinding.CommentEditLayoutBindingImpl;
import com.ixvivio.community.databinding.CommentEditWssLayoutBindingImpl;
import com.ixvivio.community.databinding.DeviceBrandSelectLayoutBindingImpl;
import com.ixvivio.community.databinding.DialogBottomSelectorBindingImpl;
import com.ixvivio.community.databinding.DialogBottomSelectorItem1BindingImpl;
import com.ixvivio.community.databinding.DialogBottomSelectorItemBindingImpl;
import com.ixvivio.community.databinding.DialogCitySelectBindingImpl;
import com.ixvivio.community.databinding.DialogMapSearch1BindingImpl;
import com.ixvivio.community.databinding.DialogMapSearchBindingImpl;
import com.ixvivio.community.databinding.DialogPrivateBindingImpl;
import com.ixvivio.community.databinding.EmptyCommunt13HeaderBindingImpl;
import com.ixvivio.community.databinding.EmptyCommuntHeaderBindingImpl;
import com.ixvivio.community.databinding.EmptyListLayoutBindingImpl;
import com.ixvivio.community.databinding.ErrOtherBlockStatusBindingImpl;
import com.ixvivio.community.databinding.ExportEmailInFragmentBindingImpl;
import com.ixvivio.community.databinding.FlagNewAdapterBindingImpl;
import com.ixvivio.community.databinding.FlagNewBeforeAdapterBindingImpl;
import com.ixvivio.community.databinding.FlagNewEditAdapterBindingImpl;
import com.ixvivio.community.databinding.FlagNewTopAdapterBindingImpl;
import com.ixvivio.community.databinding.FooterMyDeviceOrMySeeStarLocationBindingImpl;
import com.ixvivio.community.databinding.FragmentAirBindingImpl;
import com.ixvivio.community.databinding.FragmentChangeNameBindingImpl;
import com.ixvivio.community.databinding.FragmentChangeSenderBindingImpl;
import com.ixvivio.community.databinding.FragmentChangeSignTxtBindingImpl;
import com.ixvivio.community.databinding.FragmentCountySelectedBindingImpl;
import com.ixvivio.community.databinding.FragmentCountySelectedListBindingImpl;
import com.ixvivio.community.databinding.FragmentDeciveManagerBindingImpl;
import com.ixvivio.community.databinding.FragmentDelAccountInputBindingImpl;
import com.ixvivio.community.databinding.FragmentDelAccountSubBindingImpl;
import com.ixvivio.community.databinding.FragmentExportCompleteBindingImpl;
import com.ixvivio.community.databinding.FragmentExportInfoMakeSureBindingImpl;
import com.ixvivio.community.databinding.FragmentHomeBindingImpl;
import com.ixvivio.community.databinding.FragmentMapBindingImpl;
import com.ixvivio.community.databinding.FragmentMessageBindingImpl;
import com.ixvivio.community.databinding.FragmentMyDeviceBindingImpl;
import com.ixvivio.community.databinding.FragmentMyHomePage1BindingImpl;

/**
 * Extends the androidx DataBinderMapper base. The lookup shown reads nothing from the instance, so
 * one shared mapper serves any number of calls without setup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Picks the binding implementation for layout ids 101 to 150, checks the layout tag,
   * and returns the matching binding, or null when the id is not in this range.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case body either returns a new binding or throws, so no case falls through into the
    // next and none needs a break. Only an id with no case at all leaves the switch and reaches
    // the final return.
    switch (layoutId) {
      // In this range each id maps to exactly one tag string and one binding class. When a case is
      // added or edited, its id, its tag literal and the class it constructs must agree. If they
      // disagree, every view of that layout hits the exception below instead of getting a binding.
      case  101: {
        // The literal is the receiver of equals, so a null tag yields false rather than a
        // NullPointerException. A tag that is not a String also yields false. Both cases end in
        // the throw below. For example, id 101 with tag "layout/activity_xingye_photography_0"
        // builds the binding, while id 101 with a null tag throws with the message ending
        // "Received: null".
        if ("layout/activity_xingye_photography_0".equals(tag)) {
          // A new binding object is constructed on every matching call. Nothing is cached, so two
          // calls with the same view and id return two distinct instances.
          return new ActivityXingyePhotographyBindingImpl(component, view);
        }
        // A known id with the wrong tag is treated as an error, never as "not found". That keeps
        // it apart from the null returned for unknown ids. The message names the expected layout
        // and appends the received tag through string concatenation, so the offending value is
        // visible.
        throw new IllegalArgumentException("The tag for activity_xingye_photography is invalid. Received: " + tag);
      }
      case  102: {
        // The tag must match "layout/activty_morelange_0" character for character, spelling
        // included. String.equals is case-sensitive, so "layout/Activty_morelange_0" or the same
        // text with stray spaces is rejected and throws.
        if ("layout/activty_morelange_0".equals(tag)) {
          return new ActivtyMorelangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activty_morelange is invalid. Received: " + tag);
      }
      case  103: {
        // Case 103 expects all_list_err and case 104 expects all_list_err1, and the two tags
        // differ only by the trailing 1. Exact equality keeps them apart. A view carrying the 104
        // tag but passed with id 103 throws rather than silently getting AllListErrBindingImpl.
        if ("layout/all_list_err_0".equals(tag)) {
          return new AllListErrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_list_err is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/all_list_err1_0".equals(tag)) {
          return new AllListErr1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_list_err1 is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/all_list_nobar_err_0".equals(tag)) {
          return new AllListNobarErrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_list_nobar_err is invalid. Received: " + tag);
      }
      case  106: {
        // Cases 105, 106 and 107 have tags that share the leading text all_list_nobar_err. No
        // prefix or pattern matching is used, so each id accepts only its own full tag string.
        if ("layout/all_list_nobar_err_new_0".equals(tag)) {
          return new AllListNobarErrNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_list_nobar_err_new is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/all_list_nobar_err_new_home_0".equals(tag)) {
          return new AllListNobarErrNewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_list_nobar_err_new_home is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/all_list_nobar_worke_err_0".equals(tag)) {
          return new AllListNobarWorkeErrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_list_nobar_worke_err is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/banner_header_0".equals(tag)) {
          return new BannerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_header is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/base_list_fresh_0".equals(tag)) {
          return new BaseListFreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_list_fresh is invalid. Received: " + tag);
      }
      case  111: {
        // The id alone selects which single tag is acceptable. The tag is never used to search for
        // a layout, so a correct tag passed with the wrong id, such as the basicmap_activity tag
        // with id 112, still throws.
        if ("layout/basicmap_activity_0".equals(tag)) {
          return new BasicmapActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basicmap_activity is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/comment_bottom_sheet_footer_layout_0".equals(tag)) {
          return new CommentBottomSheetFooterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_bottom_sheet_footer_layout is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/comment_bottom_sheet_header_layout_0".equals(tag)) {
          return new CommentBottomSheetHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_bottom_sheet_header_layout is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/comment_bottom_sheet_layout_0".equals(tag)) {
          return new CommentBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/comment_edit_layout_0".equals(tag)) {
          return new CommentEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_edit_layout is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/comment_edit_wss_layout_0".equals(tag)) {
          return new CommentEditWssLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_edit_wss_layout is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/device_brand_select_layout_0".equals(tag)) {
          return new DeviceBrandSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_brand_select_layout is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/dialog_bottom_selector_0".equals(tag)) {
          return new DialogBottomSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_selector is invalid. Received: " + tag);
      }
      case  119: {
        // Cases 118, 119 and 120 cover dialog_bottom_selector, its _item and its _item1 tags. The
        // ids follow the layout names in ascending text order, which is why the item variant gets
        // 119 and the item1 variant gets 120.
        if ("layout/dialog_bottom_selector_item_0".equals(tag)) {
          return new DialogBottomSelectorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_selector_item is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/dialog_bottom_selector_item1_0".equals(tag)) {
          return new DialogBottomSelectorItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_selector_item1 is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/dialog_city_select_0".equals(tag)) {
          return new DialogCitySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_city_select is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/dialog_map_search_0".equals(tag)) {
          return new DialogMapSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_map_search is invalid. Received: " + tag);
      }
      case  123: {
        // Case 123 differs from case 122 only by the 1 in dialog_map_search1. As with the other
        // numbered pairs, each id constructs only its own class.
        if ("layout/dialog_map_search1_0".equals(tag)) {
          return new DialogMapSearch1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_map_search1 is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/dialog_private_0".equals(tag)) {
          return new DialogPrivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_private is invalid. Received: " + tag);
      }
      case  125: {
        // empty_communt_13_header takes id 125, ahead of empty_communt_header at 126. Across 101
        // to 150 the ids rise with the layout names in text order, and '1' sorts before 'h'. An id
        // can therefore be checked against its neighbours by name order.
        if ("layout/empty_communt_13_header_0".equals(tag)) {
          return new EmptyCommunt13HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_communt_13_header is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/empty_communt_header_0".equals(tag)) {
          return new EmptyCommuntHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_communt_header is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/empty_list_layout_0".equals(tag)) {
          return new EmptyListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/err_other_block_status_0".equals(tag)) {
          return new ErrOtherBlockStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for err_other_block_status is invalid. Received: " + tag);
      }
      case  129: {
        // Every tag here has the form "layout/" + layout name + "_0", and the error text repeats
        // the layout name without those parts. Keeping the literal and the message in step means a
        // thrown message points at the layout whose check failed.
        if ("layout/export_email_in_fragment_0".equals(tag)) {
          return new ExportEmailInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for export_email_in_fragment is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/flag_new_adapter_0".equals(tag)) {
          return new FlagNewAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flag_new_adapter is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/flag_new_before_adapter_0".equals(tag)) {
          return new FlagNewBeforeAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flag_new_before_adapter is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/flag_new_edit_adapter_0".equals(tag)) {
          return new FlagNewEditAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flag_new_edit_adapter is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/flag_new_top_adapter_0".equals(tag)) {
          return new FlagNewTopAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flag_new_top_adapter is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/footer_my_device_or_my_see_star_location_0".equals(tag)) {
          return new FooterMyDeviceOrMySeeStarLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_my_device_or_my_see_star_location is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_air_0".equals(tag)) {
          return new FragmentAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_air is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_change_name_0".equals(tag)) {
          return new FragmentChangeNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_name is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_change_sender_0".equals(tag)) {
          return new FragmentChangeSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_sender is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_change_sign_txt_0".equals(tag)) {
          return new FragmentChangeSignTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_sign_txt is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_county_selected_0".equals(tag)) {
          return new FragmentCountySelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_county_selected is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_county_selected_list_0".equals(tag)) {
          return new FragmentCountySelectedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_county_selected_list is invalid. Received: " + tag);
      }
      case  141: {
        // The tag is matched with the name fragment_decive_manager exactly as written. Changing
        // the literal's spelling without changing the tag it is compared against would make case
        // 141 throw for every view.
        if ("layout/fragment_decive_manager_0".equals(tag)) {
          return new FragmentDeciveManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_decive_manager is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_del_account_input_0".equals(tag)) {
          return new FragmentDelAccountInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_del_account_input is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_del_account_sub_0".equals(tag)) {
          return new FragmentDelAccountSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_del_account_sub is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_export_complete_0".equals(tag)) {
          return new FragmentExportCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_export_complete is invalid. Received: " + tag);
      }
      case  145: {
        // As in every case, the component argument is handed to the binding constructor unchanged
        // and is not checked here. Only the tag decides whether construction happens at all.
        if ("layout/fragment_export_info_make_sure_0".equals(tag)) {
          return new FragmentExportInfoMakeSureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_export_info_make_sure is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_my_device_0".equals(tag)) {
          return new FragmentMyDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_device is invalid. Received: " + tag);
      }
      case  150: {
        // Case 150 is the highest id handled here. An id of 151 or more finds no case and reaches
        // the null return below, whatever the tag says.
        if ("layout/fragment_my_home_page1_0".equals(tag)) {
          return new FragmentMyHomePage1BindingImpl(component, view);
        }
        // This throw, like the others, ends the method before the null return. In-range ids can
        // therefore never produce null, only a binding or an exception.
        throw new IllegalArgumentException("The tag for fragment_my_home_page1 is invalid. Received: " + tag);
      }
    }
    // Reached only for ids without a case, for example 0, a negative id, 100 or 151, and the tag
    // is never examined for them. A null result thus means only that the id lies outside 101 to
    // 150.
    return null;
  }

}
