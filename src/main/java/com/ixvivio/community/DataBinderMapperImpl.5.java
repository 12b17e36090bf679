/*
 * Turns a numeric layout id and the tag on a layout's root view into the matching data binding
 * object, for ids 151 through 200. The one method switches on the id and checks that the tag is
 * exactly "layout/<name>_0" for that id. Only then does it construct the binding class from the
 * given component and view. A known id with any other tag, including null, throws
 * IllegalArgumentException, while an id outside the range falls out of the switch and returns
 * null. No state is kept between calls, so each successful call yields a fresh binding and calls
 * may come in any order.
 */
package com.ixvivio.community;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvivio.community.databinding.FragmentMySeeStarLocationBindingImpl;
import com.ixvivio.community.databinding.FragmentMyStarSpotBindingImpl;
import com.ixvivio.community.databinding.FragmentMyWorkBindingImpl;
import com.ixvivio.community.databinding.FragmentMyWorkNewBindingImpl;
import com.ixvivio.community.databinding.FragmentPersonInfoBindingImpl;
import com.ixvivio.community.databinding.FragmentPersonLikeBindingImpl;
import com.ixvivio.community.databinding.FragmentTemplateBindingImpl;
import com.ixvivio.community.databinding.FragmentTodayHighlightBindingImpl;
import com.ixvivio.community.databinding.FragmentTodayTypesHightBindingImpl;
import com.ixvivio.community.databinding.FragmentUserNotFoundWorkNewBindingImpl;
import com.ixvivio.community.databinding.FragmentXingyeSelectedNewBindingImpl;
import com.ixvivio.community.databinding.HeaderLayoutTagsBindingImpl;
import com.ixvivio.community.databinding.HeaderLayoutTagsNewBindingImpl;
import com.ixvivio.community.databinding.HeaderMessageCenterLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemAddImgBindingImpl;
import com.ixvivio.community.databinding.ItemBigImgPage1BindingImpl;
import com.ixvivio.community.databinding.ItemBigImgPage2BindingImpl;
import com.ixvivio.community.databinding.ItemBlockListLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemBookV3BindingImpl;
import com.ixvivio.community.databinding.ItemChatLeftBindingImpl;
import com.ixvivio.community.databinding.ItemChatRightBindingImpl;
import com.ixvivio.community.databinding.ItemComImgBindingImpl;
import com.ixvivio.community.databinding.ItemDeviceManagerBindingImpl;
import com.ixvivio.community.databinding.ItemDeviceSearchBindingImpl;
import com.ixvivio.community.databinding.ItemListErrBindingImpl;
import com.ixvivio.community.databinding.ItemMapLocationTypeLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMapPoiSelectBindLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMapPoiSelectBindTypeLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageAtMeLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageCommentDetailBindLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageCommentDetailLevel1LayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageCommentDetailLevel1NewLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageCommentDetailLevel2LayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageCommentDetailLevel2NewLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageCommentType1LayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageFollowNewLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageFollowNewLayoutDemoBindingImpl;
import com.ixvivio.community.databinding.ItemMessageFollowNewMulCountBindingImpl;
import com.ixvivio.community.databinding.ItemMessageFollowNewMulLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageFollowNewMulMoreBindingImpl;
import com.ixvivio.community.databinding.ItemMessageForwardBindLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMessageSettingMaskListBindingImpl;
import com.ixvivio.community.databinding.ItemMyWorkLikeLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMyWorkNewLayoutBindingImpl;
import com.ixvivio.community.databinding.ItemMyWorkNewLayoutDemoBindingImpl;
import com.ixvivio.community.databinding.ItemNormalChooseBindingImpl;
import com.ixvivio.community.databinding.ItemPicTypeBindingImpl;
import com.ixvivio.community.databinding.ItemStarspotAlwaysListTypeBindingImpl;
import com.ixvivio.community.databinding.ItemStarspotCrossListBindingImpl;
import com.ixvivio.community.databinding.ItemStarspotListBindingImpl;

/**
 * Subclass of the data binding library's DataBinderMapper; the code shown has no fields, so an
 * instance carries nothing but this lookup logic.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Gets its result from two checks in sequence: internalId picks the case, then tag must equal
   * that case's literal. For example, internalId 170 with tag "layout/item_chat_left_0" returns a
   * new ItemChatLeftBindingImpl, but 170 with "layout/item_chat_right_0" throws, because that
   * string belongs to id 171 alone. component and view are passed to the constructor unchanged;
   * nothing here inspects them.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids run without gaps from 151 to 200, and the cases follow the alphabetical order of layout
    // name (fragment_, then header_, then item_). Each id and its tag literal must therefore be
    // edited together; changing one without the other makes every inflation of that layout throw.
    switch(internalId) {
      // Each case is a braced block that either returns or throws, so control never falls through
      // into the next case.
      case  151: {
        // Calling equals on the literal rather than on tag means a null tag simply compares false
        // and reaches the throw, instead of causing a NullPointerException.
        if ("layout/fragment_my_see_star_location_0".equals(tag)) {
          return new FragmentMySeeStarLocationBindingImpl(component, view);
        }
        // String concatenation renders a null tag as "null", so the message always shows what was
        // received, even when no tag was set.
        throw new IllegalArgumentException("The tag for fragment_my_see_star_location is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_my_star_spot_0".equals(tag)) {
          return new FragmentMyStarSpotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_star_spot is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_my_work_0".equals(tag)) {
          return new FragmentMyWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_work is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_my_work_new_0".equals(tag)) {
          return new FragmentMyWorkNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_work_new is invalid. Received: " + tag);
      }
      // The fragment_person_ layouts share a prefix, but equals compares the whole string, so
      // neither tag is accepted under the other's id.
      case  155: {
        if ("layout/fragment_person_info_0".equals(tag)) {
          return new FragmentPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_info is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_person_like_0".equals(tag)) {
          return new FragmentPersonLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_like is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_template_0".equals(tag)) {
          return new FragmentTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_today_highlight_0".equals(tag)) {
          return new FragmentTodayHighlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_highlight is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_today_types_hight_0".equals(tag)) {
          return new FragmentTodayTypesHightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_types_hight is invalid. Received: " + tag);
      }
      // The comparison is exact, so a view tagged "layout/fragment_user_not_found_work_new_1", or
      // one with stray whitespace, is rejected here rather than matched loosely.
      case  160: {
        if ("layout/fragment_user_not_found_work_new_0".equals(tag)) {
          return new FragmentUserNotFoundWorkNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_not_found_work_new is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_xingye_selected_new_0".equals(tag)) {
          return new FragmentXingyeSelectedNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_xingye_selected_new is invalid. Received: " + tag);
      }
      // The header_ layouts take ids 162 to 164 because they sort between the fragment_ and item_
      // names.
      case  162: {
        if ("layout/header_layout_tags_0".equals(tag)) {
          return new HeaderLayoutTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_tags is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/header_layout_tags_new_0".equals(tag)) {
          return new HeaderLayoutTagsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_tags_new is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/header_message_center_layout_0".equals(tag)) {
          return new HeaderMessageCenterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_message_center_layout is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_add_img_0".equals(tag)) {
          return new ItemAddImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_img is invalid. Received: " + tag);
      }
      // Digits in a layout name stay in the tag before the trailing "_0". Id 166 expects
      // "layout/item_big_img_page_1_0" and id 167 expects "layout/item_big_img_page_2_0", so
      // swapping the two tags between these views would make both lookups throw.
      case  166: {
        if ("layout/item_big_img_page_1_0".equals(tag)) {
          return new ItemBigImgPage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_img_page_1 is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_big_img_page_2_0".equals(tag)) {
          return new ItemBigImgPage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_img_page_2 is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_block_list_layout_0".equals(tag)) {
          return new ItemBlockListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_list_layout is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_book_v3_0".equals(tag)) {
          return new ItemBookV3BindingImpl(component, view);
        }
        // The three map_ layouts sit at 176 to 178. The poi_select_bind tag matches the
        // poi_select_bind_type tag except for "_type", yet the full-string comparison keeps 177
        // and 178 apart.
        throw new IllegalArgumentException("The tag for item_book_v3 is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/item_chat_left_0".equals(tag)) {
          return new ItemChatLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_left is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/item_chat_right_0".equals(tag)) {
          return new ItemChatRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_right is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/item_com_img_0".equals(tag)) {
          return new ItemComImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_com_img is invalid. Received: " + tag);
      }
      // Constructing the binding is the only work done on success; any exception the constructor
      // raises passes straight out of this method to its caller.
      case  173: {
        if ("layout/item_device_manager_0".equals(tag)) {
          return new ItemDeviceManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_manager is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_device_search_0".equals(tag)) {
          return new ItemDeviceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_search is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/item_list_err_0".equals(tag)) {
          return new ItemListErrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_err is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_map_location_type_layout_0".equals(tag)) {
          return new ItemMapLocationTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_location_type_layout is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/item_map_poi_select_bind_layout_0".equals(tag)) {
          return new ItemMapPoiSelectBindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_poi_select_bind_layout is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_map_poi_select_bind_type_layout_0".equals(tag)) {
          return new ItemMapPoiSelectBindTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_poi_select_bind_type_layout is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/item_message_at_me_layout_0".equals(tag)) {
          return new ItemMessageAtMeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_at_me_layout is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_message_comment_detail_bind_layout_0".equals(tag)) {
          return new ItemMessageCommentDetailBindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_comment_detail_bind_layout is invalid. Received: " + tag);
      }
      // Ids 181 to 184 form two pairs whose tags differ only by "_new". Passing id 181 with the
      // level1_new tag, which belongs to 182, throws rather than building the other binding.
      case  181: {
        if ("layout/item_message_comment_detail_level1_layout_0".equals(tag)) {
          return new ItemMessageCommentDetailLevel1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_comment_detail_level1_layout is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/item_message_comment_detail_level1_new_layout_0".equals(tag)) {
          return new ItemMessageCommentDetailLevel1NewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_comment_detail_level1_new_layout is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/item_message_comment_detail_level2_layout_0".equals(tag)) {
          return new ItemMessageCommentDetailLevel2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_comment_detail_level2_layout is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/item_message_comment_detail_level2_new_layout_0".equals(tag)) {
          return new ItemMessageCommentDetailLevel2NewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_comment_detail_level2_new_layout is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/item_message_comment_type1_layout_0".equals(tag)) {
          return new ItemMessageCommentType1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_comment_type1_layout is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/item_message_follow_new_layout_0".equals(tag)) {
          return new ItemMessageFollowNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_follow_new_layout is invalid. Received: " + tag);
      }
      // The demo layout has its own id: 186 accepts only the tag without "_demo" and 187 only the
      // tag with it, so neither binding can stand in for the other.
      case  187: {
        if ("layout/item_message_follow_new_layout_demo_0".equals(tag)) {
          return new ItemMessageFollowNewLayoutDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_follow_new_layout_demo is invalid. Received: " + tag);
      }
      // Ids 188 to 190 are the three mul_ variants of the follow layout, numbered in the
      // alphabetical order count, layout, more.
      case  188: {
        if ("layout/item_message_follow_new_mul_count_0".equals(tag)) {
          return new ItemMessageFollowNewMulCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_follow_new_mul_count is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/item_message_follow_new_mul_layout_0".equals(tag)) {
          return new ItemMessageFollowNewMulLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_follow_new_mul_layout is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/item_message_follow_new_mul_more_0".equals(tag)) {
          return new ItemMessageFollowNewMulMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_follow_new_mul_more is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_message_forward_bind_layout_0".equals(tag)) {
          return new ItemMessageForwardBindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_forward_bind_layout is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/item_message_setting_mask_list_0".equals(tag)) {
          return new ItemMessageSettingMaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_setting_mask_list is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/item_my_work_like_layout_0".equals(tag)) {
          return new ItemMyWorkLikeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_work_like_layout is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_my_work_new_layout_0".equals(tag)) {
          return new ItemMyWorkNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_work_new_layout is invalid. Received: " + tag);
      }
      // As with the follow layouts, the my_work demo variant at 195 is checked separately from
      // 194, so a demo tag under 194 throws.
      case  195: {
        if ("layout/item_my_work_new_layout_demo_0".equals(tag)) {
          return new ItemMyWorkNewLayoutDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_work_new_layout_demo is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/item_normal_choose_0".equals(tag)) {
          return new ItemNormalChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_choose is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/item_pic_type_0".equals(tag)) {
          return new ItemPicTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_type is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_starspot_always_list_type_0".equals(tag)) {
          return new ItemStarspotAlwaysListTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_starspot_always_list_type is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/item_starspot_cross_list_0".equals(tag)) {
          return new ItemStarspotCrossListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_starspot_cross_list is invalid. Received: " + tag);
      }
      // Id 200 is the highest this method handles; a larger id skips every case and ends at the
      // return below.
      case  200: {
        if ("layout/item_starspot_list_0".equals(tag)) {
          return new ItemStarspotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_starspot_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, that is below 151 or above 200. Returning null
    // instead of throwing keeps an unhandled id distinct from a known id with a wrong tag, which
    // always throws.
    return null;
  }
}
