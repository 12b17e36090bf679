/*
 * Turns an integer layout id and the tag carried by a root view into a new generated binding
 * object for that layout. The single private method switches on the id and compares the tag with
 * the one string that layout is expected to carry. It then does one of three things: constructs
 * the matching binding from the supplied component and view, throws IllegalArgumentException when
 * the tag does not match, or returns null for an id it does not know. No state is kept between
 * calls, so every successful lookup yields a fresh binding instance and calls can come in any
 * order.
 */
package com.ixvivio.community;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.databinding.ActivityAccounSafeBindingImpl;
import com.ixvivio.community.databinding.ActivityAddDeviceBindingImpl;
import com.ixvivio.community.databinding.ActivityAtMeListBindingImpl;
import com.ixvivio.community.databinding.ActivityBigImgEditBindingImpl;
import com.ixvivio.community.databinding.ActivityBlockListBindingImpl;
import com.ixvivio.community.databinding.ActivityChatMsgBindingImpl;
import com.ixvivio.community.databinding.ActivityChatReportBindingImpl;
import com.ixvivio.community.databinding.ActivityChatpersonBindingImpl;
import com.ixvivio.community.databinding.ActivityComNormalWebViewBindingImpl;
import com.ixvivio.community.databinding.ActivityComTitleWebAirBindingImpl;
import com.ixvivio.community.databinding.ActivityComTitleWebBindingImpl;
import com.ixvivio.community.databinding.ActivityCreateMarkPointBindingImpl;
import com.ixvivio.community.databinding.ActivityCreateTagCommentBindingImpl;
import com.ixvivio.community.databinding.ActivityDarkmodeBindingImpl;
import com.ixvivio.community.databinding.ActivityDelAccountBindingImpl;
import com.ixvivio.community.databinding.ActivityDetailLikeListBindingImpl;
import com.ixvivio.community.databinding.ActivityEmailloginBindingImpl;
import com.ixvivio.community.databinding.ActivityExportNavBindingImpl;
import com.ixvivio.community.databinding.ActivityFeedbackBindingImpl;
import com.ixvivio.community.databinding.ActivityFollowBindingImpl;
import com.ixvivio.community.databinding.ActivityFollowNewBindingImpl;
import com.ixvivio.community.databinding.ActivityForgetSetBindingImpl;
import com.ixvivio.community.databinding.ActivityForwardBindingImpl;
import com.ixvivio.community.databinding.ActivityForwardListBindingImpl;
import com.ixvivio.community.databinding.ActivityGuideBindingImpl;
import com.ixvivio.community.databinding.ActivityLoginBindingImpl;
import com.ixvivio.community.databinding.ActivityLoginV3BindingImpl;
import com.ixvivio.community.databinding.ActivityLoginstyleBindingImpl;
import com.ixvivio.community.databinding.ActivityMapEarthBindingImpl;
import com.ixvivio.community.databinding.ActivityMapMarkBindingImpl;
import com.ixvivio.community.databinding.ActivityMapPostListV3BindingImpl;
import com.ixvivio.community.databinding.ActivityMapSelectAddressBindingImpl;
import com.ixvivio.community.databinding.ActivityMapStarspotMarkBindingImpl;
import com.ixvivio.community.databinding.ActivityMarkAwalysBindingImpl;
import com.ixvivio.community.databinding.ActivityMarkMapBindingImpl;
import com.ixvivio.community.databinding.ActivityMarkMapSelectBindingImpl;
import com.ixvivio.community.databinding.ActivityMarkPointListBindingImpl;
import com.ixvivio.community.databinding.ActivityMarkThreadListBindingImpl;
import com.ixvivio.community.databinding.ActivityMaskListBindingImpl;
import com.ixvivio.community.databinding.ActivityMessPopwinBindingImpl;
import com.ixvivio.community.databinding.ActivityMessageBindingImpl;
import com.ixvivio.community.databinding.ActivityMessageCommentBindingImpl;
import com.ixvivio.community.databinding.ActivityMessageCommnetNewBindingImpl;
import com.ixvivio.community.databinding.ActivityMessageSettingBindingImpl;
import com.ixvivio.community.databinding.ActivityModifyPasswordBindingImpl;
import com.ixvivio.community.databinding.ActivityModifyPasswordNewBindingImpl;
import com.ixvivio.community.databinding.ActivityMyDeviceEditBindingImpl;
import com.ixvivio.community.databinding.ActivityMyDeviceSelectBindingImpl;
import com.ixvivio.community.databinding.ActivityMyFansBindingImpl;
import com.ixvivio.community.databinding.XpopupCustomPartShadowPopupBindingImpl;

/**
 * Extends the androidx DataBinderMapper base type. The lookup below reads nothing but its
 * arguments, and the class declares no fields, so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an internal layout id to the matching generated view binding, validating the
   * tag for each layout id and returning null when the id is unknown.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids run without gaps from 1 to 50, one per layout, in the alphabetical order of the
    // layout names. That order is why the underscore-prefixed popup layout sits at 1, ahead of
    // every activity layout. Every case either returns or throws, so no case falls through into
    // the next. An id outside 1 to 50, including 0 or a negative value, matches no case and
    // reaches the null return at the end.
    switch(internalId) {
      // Id 1 is the only layout here whose name starts with an underscore. Its binding class name
      // drops that underscore, so the tag and the class name differ from the first character.
      case 1: {
        // The literal is the receiver of equals, so a null tag just compares false and ends in the
        // exception below rather than a NullPointerException. Every expected tag has the form
        // "layout/" + layout name + "_0", so for id 2 it is "layout/" + "activity_accoun_safe" +
        // "_0".
        if ("layout/_xpopup_custom_part_shadow_popup_0".equals(tag)) {
          // The binding is built only after the tag has matched, and it receives the component and
          // the view exactly as passed in. A view whose tag names another layout therefore never
          // gets this binding class.
          return new XpopupCustomPartShadowPopupBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix and the "_0" suffix, then
        // appends the received tag. A null tag shows as "Received: null", and a wrong tag shows
        // the exact string that arrived with this id.
        throw new IllegalArgumentException("The tag for _xpopup_custom_part_shadow_popup is invalid. Received: " + tag);
      }
      case 2: {
        // The comparison is exact and case-sensitive. Any change in spelling to this literal makes
        // every call for id 2 throw unless the tag passed in changes with it in exactly the same
        // way.
        if ("layout/activity_accoun_safe_0".equals(tag)) {
          return new ActivityAccounSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_accoun_safe is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_add_device_0".equals(tag)) {
          return new ActivityAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_at_me_list_0".equals(tag)) {
          return new ActivityAtMeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_at_me_list is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_big_img_edit_0".equals(tag)) {
          return new ActivityBigImgEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_img_edit is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_block_list_0".equals(tag)) {
          return new ActivityBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_block_list is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_chat_msg_0".equals(tag)) {
          return new ActivityChatMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_msg is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_chat_report_0".equals(tag)) {
          return new ActivityChatReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_report is invalid. Received: " + tag);
      }
      case 9: {
        // activity_chatperson comes after activity_chat_report at id 8 because, after the shared
        // "activity_chat", the underscore sorts before the letter "p".
        if ("layout/activity_chatperson_0".equals(tag)) {
          return new ActivityChatpersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chatperson is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_com_normal_web_view_0".equals(tag)) {
          return new ActivityComNormalWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_com_normal_web_view is invalid. Received: " + tag);
      }
      case 11: {
        // activity_com_title_web and activity_com_title_web_air share a prefix but are compared
        // with equals, not startsWith. So the tag "layout/activity_com_title_web_air_0" passed
        // with id 11 throws instead of being accepted for the shorter name.
        if ("layout/activity_com_title_web_0".equals(tag)) {
          return new ActivityComTitleWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_com_title_web is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_com_title_web_air_0".equals(tag)) {
          return new ActivityComTitleWebAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_com_title_web_air is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_create_mark_point_0".equals(tag)) {
          return new ActivityCreateMarkPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_mark_point is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_create_tag_comment_0".equals(tag)) {
          return new ActivityCreateTagCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_tag_comment is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_darkmode_0".equals(tag)) {
          return new ActivityDarkmodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_darkmode is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_del_account_0".equals(tag)) {
          return new ActivityDelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_del_account is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_detail_like_list_0".equals(tag)) {
          return new ActivityDetailLikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_like_list is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_emaillogin_0".equals(tag)) {
          return new ActivityEmailloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emaillogin is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_export_nav_0".equals(tag)) {
          return new ActivityExportNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_nav is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_follow_0".equals(tag)) {
          return new ActivityFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
      }
      case 22: {
        // Each id accepts only its own tag, even when a sibling name is a prefix of it:
        // "layout/activity_follow_0" passed with id 22 fails this check and throws, although id 21
        // would accept it.
        if ("layout/activity_follow_new_0".equals(tag)) {
          return new ActivityFollowNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_new is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_forget_set_0".equals(tag)) {
          return new ActivityForgetSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_set is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_forward_0".equals(tag)) {
          return new ActivityForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forward is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_forward_list_0".equals(tag)) {
          return new ActivityForwardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forward_list is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 28: {
        // Ids 27 and 28 map to separate binding classes. A tag "layout/activity_login_0" arriving
        // with id 28 fails here and throws; it is never redirected to id 27.
        if ("layout/activity_login_v3_0".equals(tag)) {
          return new ActivityLoginV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_v3 is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_loginstyle_0".equals(tag)) {
          return new ActivityLoginstyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loginstyle is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_map_earth_0".equals(tag)) {
          return new ActivityMapEarthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_earth is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_map_mark_0".equals(tag)) {
          return new ActivityMapMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_mark is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_map_post_list_v3_0".equals(tag)) {
          return new ActivityMapPostListV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_post_list_v3 is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_map_select_address_0".equals(tag)) {
          return new ActivityMapSelectAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_select_address is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_map_starspot_mark_0".equals(tag)) {
          return new ActivityMapStarspotMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_starspot_mark is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_mark_awalys_0".equals(tag)) {
          return new ActivityMarkAwalysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark_awalys is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_mark_map_0".equals(tag)) {
          return new ActivityMarkMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark_map is invalid. Received: " + tag);
      }
      case 37: {
        // activity_mark_map at 36 sorts before activity_mark_map_select at 37 because a name that
        // is a prefix of another comes first alphabetically. The same rule puts 24 before 25 and
        // 46 before 47.
        if ("layout/activity_mark_map_select_0".equals(tag)) {
          return new ActivityMarkMapSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark_map_select is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_mark_point_list_0".equals(tag)) {
          return new ActivityMarkPointListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark_point_list is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_mark_thread_list_0".equals(tag)) {
          return new ActivityMarkThreadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark_thread_list is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_mask_list_0".equals(tag)) {
          return new ActivityMaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mask_list is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_mess_popwin_0".equals(tag)) {
          return new ActivityMessPopwinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mess_popwin is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_message_comment_0".equals(tag)) {
          return new ActivityMessageCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_comment is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_message_commnet_new_0".equals(tag)) {
          return new ActivityMessageCommnetNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_commnet_new is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_message_setting_0".equals(tag)) {
          return new ActivityMessageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_modify_password_0".equals(tag)) {
          return new ActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
      }
      case 47: {
        // Same pattern as 46: the "_new" suffix is part of the expected tag, so
        // "layout/activity_modify_password_0" arriving with id 47 throws rather than building
        // ActivityModifyPasswordNewBindingImpl.
        if ("layout/activity_modify_password_new_0".equals(tag)) {
          return new ActivityModifyPasswordNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password_new is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_my_device_edit_0".equals(tag)) {
          return new ActivityMyDeviceEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_device_edit is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_my_device_select_0".equals(tag)) {
          return new ActivityMyDeviceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_device_select is invalid. Received: " + tag);
      }
      case 50: {
        // Id 50 is the highest case handled. Any id above it has no case here and falls to the
        // null return, so a further layout would need its own case and an import of its binding
        // class before lookups for it return anything.
        if ("layout/activity_my_fans_0".equals(tag)) {
          return new ActivityMyFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case, never after a tag mismatch, because mismatches throw
    // above. A null result therefore means "unknown id", while the exception means "known id,
    // wrong tag", and callers that need to tell these apart must handle both outcomes.
    return null;
  }

}
