/*
 * Maps an integer layout ID, together with the tag read from a root view, to a new data-binding
 * object for that layout, covering IDs 51 through 100. The single private method switches on the
 * ID, then checks the tag against one exact string of the form "layout/<name>_0" before building
 * the matching binding class from the given component and view. A known ID with any other tag,
 * null included, ends in an IllegalArgumentException, while an ID outside the switch yields null.
 * No state is kept between calls, so each call builds a fresh binding and calls may come in any
 * order.
 */
package com.ixvivio.community;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvivio.community.databinding.ActivityMyshieldBindingImpl;
import com.ixvivio.community.databinding.ActivityNewTagAddBindingImpl;
import com.ixvivio.community.databinding.ActivityNewmainBindingImpl;
import com.ixvivio.community.databinding.ActivityNikeAndPwdBindingImpl;
import com.ixvivio.community.databinding.ActivityOthersHomePageBindingImpl;
import com.ixvivio.community.databinding.ActivityPeopleNearbyBindingImpl;
import com.ixvivio.community.databinding.ActivityPeopleReportBindingImpl;
import com.ixvivio.community.databinding.ActivityPersonalInfoBindingImpl;
import com.ixvivio.community.databinding.ActivityPersonalInfoNewBindingImpl;
import com.ixvivio.community.databinding.ActivityPhoneCodeVerBindingImpl;
import com.ixvivio.community.databinding.ActivityPhoneCodeVerV3ActivityBindingImpl;
import com.ixvivio.community.databinding.ActivityPhoneForgetV3BindingImpl;
import com.ixvivio.community.databinding.ActivityPhoneRegisterV3BindingImpl;
import com.ixvivio.community.databinding.ActivityPhonevercodeBindingImpl;
import com.ixvivio.community.databinding.ActivityPrivacySettingBindingImpl;
import com.ixvivio.community.databinding.ActivityPublishWorkBindingImpl;
import com.ixvivio.community.databinding.ActivityRegisterBindingImpl;
import com.ixvivio.community.databinding.ActivityRegisterstyleBindingImpl;
import com.ixvivio.community.databinding.ActivityReportBindingImpl;
import com.ixvivio.community.databinding.ActivityResetPasswordBindingImpl;
import com.ixvivio.community.databinding.ActivitySearchBindingImpl;
import com.ixvivio.community.databinding.ActivitySearchHisitemBindingBindingImpl;
import com.ixvivio.community.databinding.ActivitySearchHisitemBindingImpl;
import com.ixvivio.community.databinding.ActivitySearchHisitemBindingnewBindingImpl;
import com.ixvivio.community.databinding.ActivitySearchMapCreateBinding1BindingImpl;
import com.ixvivio.community.databinding.ActivitySearchMapCreateBindingBindingImpl;
import com.ixvivio.community.databinding.ActivitySearchNewBindingImpl;
import com.ixvivio.community.databinding.ActivitySearchhistoricalBindingImpl;
import com.ixvivio.community.databinding.ActivitySeeStarLocationEditBindingImpl;
import com.ixvivio.community.databinding.ActivitySeeStarLocationSelectBindingImpl;
import com.ixvivio.community.databinding.ActivitySetpasswordBindingImpl;
import com.ixvivio.community.databinding.ActivitySettingAboutBindingImpl;
import com.ixvivio.community.databinding.ActivitySettingBindingImpl;
import com.ixvivio.community.databinding.ActivitySplash1BindingImpl;
import com.ixvivio.community.databinding.ActivityStarSpotMyBindingImpl;
import com.ixvivio.community.databinding.ActivitySystemMsgDetailBindingImpl;
import com.ixvivio.community.databinding.ActivityTagDetailBindingImpl;
import com.ixvivio.community.databinding.ActivityTagThreadListBindingImpl;
import com.ixvivio.community.databinding.ActivityTemplateBindingImpl;
import com.ixvivio.community.databinding.ActivityTestPageBindingImpl;
import com.ixvivio.community.databinding.ActivityTestPageContextBindingImpl;
import com.ixvivio.community.databinding.ActivityThirdBindBindingImpl;
import com.ixvivio.community.databinding.ActivityThumbsUpBindingImpl;
import com.ixvivio.community.databinding.ActivityTranlantionBindingImpl;
import com.ixvivio.community.databinding.ActivityVerificationBindingImpl;
import com.ixvivio.community.databinding.ActivityViewExportShowBindingImpl;
import com.ixvivio.community.databinding.ActivityWorkBigImagePreviewBindingImpl;
import com.ixvivio.community.databinding.ActivityWorkDetailNew1BindingImpl;
import com.ixvivio.community.databinding.ActivityWorkDetailNewBindingImpl;
import com.ixvivio.community.databinding.ActivityWorkDetailsMainBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper whose shown body holds only the ID-to-binding lookup.
 * That lookup reads no fields and touches nothing but its own arguments, so sharing one instance
 * across callers adds no coupling between them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns a newly built binding for internalId when tag equals the exact string for that ID, and
   * otherwise throws or returns null. The ID picks the case and the tag only confirms it; the tag
   * never selects a layout on its own. For example, internalId 71 with tag
   * "layout/activity_search_0" gives an ActivitySearchBindingImpl, but internalId 71 with
   * "layout/activity_search_new_0" throws, even though that tag is the one case 77 accepts.
   * component and view are passed unchanged to whichever constructor is chosen.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case is its own block that either returns or throws, so control never falls through
    // into the next case. A new case must keep that shape, or a mismatched tag would drop into the
    // following case's check and report the wrong layout.
    switch(internalId) {
      // Cases run from 51 up to 100 with no gaps, one layout per ID, and within that run the
      // layout names appear in sorted order. Inside this method the number in each label is the
      // only link between an ID and its layout, so moving or renumbering a label silently pairs
      // IDs with the wrong binding.
      case 51: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here; it fails the match and reaches the throw below. A tag that is not a String also
        // fails, because String.equals only accepts another String with the same characters.
        if ("layout/activity_myshield_0".equals(tag)) {
          return new ActivityMyshieldBindingImpl(component, view);
        }
        // The message names the layout this ID expects and appends the received tag by string
        // concatenation, which prints "Received: null" for a null tag.
        throw new IllegalArgumentException("The tag for activity_myshield is invalid. Received: " + tag);
      }
      // activity_new_tag_add and activity_newmain in case 53 share the prefix "activity_new", and
      // the match is on the whole string, so neither case accepts the other's tag.
      case 52: {
        if ("layout/activity_new_tag_add_0".equals(tag)) {
          return new ActivityNewTagAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_tag_add is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_newmain_0".equals(tag)) {
          return new ActivityNewmainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_newmain is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_nike_and_pwd_0".equals(tag)) {
          return new ActivityNikeAndPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nike_and_pwd is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_others_home_page_0".equals(tag)) {
          return new ActivityOthersHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_others_home_page is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_people_nearby_0".equals(tag)) {
          return new ActivityPeopleNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_people_nearby is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/activity_people_report_0".equals(tag)) {
          return new ActivityPeopleReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_people_report is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      // activity_personal_info_new extends the name handled in case 58; only its own full tag
      // passes, and its class name adds New to the one built in case 58.
      case 59: {
        if ("layout/activity_personal_info_new_0".equals(tag)) {
          return new ActivityPersonalInfoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_new is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_phone_code_ver_0".equals(tag)) {
          return new ActivityPhoneCodeVerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_code_ver is invalid. Received: " + tag);
      }
      // The tag here is activity_phone_code_ver_v3_activity, not case 60's
      // activity_phone_code_ver. The class name follows the layout name word by word, giving
      // ActivityPhoneCodeVerV3ActivityBindingImpl.
      case 61: {
        if ("layout/activity_phone_code_ver_v3_activity_0".equals(tag)) {
          return new ActivityPhoneCodeVerV3ActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_code_ver_v3_activity is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_phone_forget_v3_0".equals(tag)) {
          return new ActivityPhoneForgetV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_forget_v3 is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_phone_register_v3_0".equals(tag)) {
          return new ActivityPhoneRegisterV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_register_v3 is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_phonevercode_0".equals(tag)) {
          return new ActivityPhonevercodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phonevercode is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_privacy_setting_0".equals(tag)) {
          return new ActivityPrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_publish_work_0".equals(tag)) {
          return new ActivityPublishWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_work is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      // activity_registerstyle begins with the activity_register name of case 67, yet the exact
      // comparison keeps the two tags apart.
      case 68: {
        if ("layout/activity_registerstyle_0".equals(tag)) {
          return new ActivityRegisterstyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registerstyle is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Cases 72 to 74 handle three layouts whose names start with activity_search_hisitem. The
      // class name is the camel-cased layout name plus BindingImpl, so a layout ending in _binding
      // yields a doubled word, as in ActivitySearchHisitemBindingBindingImpl in case 73. Pairing a
      // case with the wrong one of these similar classes would still compile and would only show
      // up as the wrong binding at run time.
      case 72: {
        if ("layout/activity_search_hisitem_0".equals(tag)) {
          return new ActivitySearchHisitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_hisitem is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/activity_search_hisitem_binding_0".equals(tag)) {
          return new ActivitySearchHisitemBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_hisitem_binding is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/activity_search_hisitem_bindingnew_0".equals(tag)) {
          return new ActivitySearchHisitemBindingnewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_hisitem_bindingnew is invalid. Received: " + tag);
      }
      // activity_search_map_create_binding and case 76's activity_search_map_create_binding1
      // differ only by the trailing digit, which sits just before the "_0" suffix, as in
      // "layout/activity_search_map_create_binding1_0".
      case 75: {
        if ("layout/activity_search_map_create_binding_0".equals(tag)) {
          return new ActivitySearchMapCreateBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_map_create_binding is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/activity_search_map_create_binding1_0".equals(tag)) {
          return new ActivitySearchMapCreateBinding1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_map_create_binding1 is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/activity_search_new_0".equals(tag)) {
          return new ActivitySearchNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_new is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/activity_searchhistorical_0".equals(tag)) {
          return new ActivitySearchhistoricalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_searchhistorical is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/activity_see_star_location_edit_0".equals(tag)) {
          return new ActivitySeeStarLocationEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_see_star_location_edit is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/activity_see_star_location_select_0".equals(tag)) {
          return new ActivitySeeStarLocationSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_see_star_location_select is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/activity_setpassword_0".equals(tag)) {
          return new ActivitySetpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setpassword is invalid. Received: " + tag);
      }
      // activity_setting and case 83's activity_setting_about share a prefix; each tag is accepted
      // only by its own case.
      case 82: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/activity_setting_about_0".equals(tag)) {
          return new ActivitySettingAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_about is invalid. Received: " + tag);
      }
      // The 1 in activity_splash1 is part of the layout name, so the tag reads
      // "layout/activity_splash1_0", with the name's 1 followed by the _0 suffix.
      case 84: {
        if ("layout/activity_splash1_0".equals(tag)) {
          return new ActivitySplash1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash1 is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/activity_star_spot_my_0".equals(tag)) {
          return new ActivityStarSpotMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_star_spot_my is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/activity_system_msg_detail_0".equals(tag)) {
          return new ActivitySystemMsgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_msg_detail is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/activity_tag_detail_0".equals(tag)) {
          return new ActivityTagDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tag_detail is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/activity_tag_thread_list_0".equals(tag)) {
          return new ActivityTagThreadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tag_thread_list is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/activity_template_0".equals(tag)) {
          return new ActivityTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_template is invalid. Received: " + tag);
      }
      // activity_test_page and case 91's activity_test_page_context map to separate classes; a tag
      // naming one under the other's ID throws.
      case 90: {
        if ("layout/activity_test_page_0".equals(tag)) {
          return new ActivityTestPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_page is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/activity_test_page_context_0".equals(tag)) {
          return new ActivityTestPageContextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_page_context is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/activity_third_bind_0".equals(tag)) {
          return new ActivityThirdBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_bind is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_thumbs_up_0".equals(tag)) {
          return new ActivityThumbsUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thumbs_up is invalid. Received: " + tag);
      }
      // The layout name is spelled activity_tranlantion, and the tag must match that spelling
      // exactly. Changing only the string would make this case always throw, and changing only the
      // class name would stop it compiling.
      case 94: {
        if ("layout/activity_tranlantion_0".equals(tag)) {
          return new ActivityTranlantionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tranlantion is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/activity_verification_0".equals(tag)) {
          return new ActivityVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/activity_view_export_show_0".equals(tag)) {
          return new ActivityViewExportShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_export_show is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/activity_work_big_image_preview_0".equals(tag)) {
          return new ActivityWorkBigImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_big_image_preview is invalid. Received: " + tag);
      }
      // Cases 98 and 99 differ only by a trailing 1 on the layout name. The sorted order puts
      // activity_work_detail_new before activity_work_detail_new1, while the imports list the New1
      // class first, so the import order is no guide to the IDs.
      case 98: {
        if ("layout/activity_work_detail_new_0".equals(tag)) {
          return new ActivityWorkDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_detail_new is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/activity_work_detail_new1_0".equals(tag)) {
          return new ActivityWorkDetailNew1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_detail_new1 is invalid. Received: " + tag);
      }
      // ID 100 is the highest handled here; any larger ID, like any below 51, skips every case.
      case 100: {
        if ("layout/activity_work_details_main_0".equals(tag)) {
          return new ActivityWorkDetailsMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_details_main is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. Returning null instead of throwing lets the
    // caller tell an unknown ID apart from a known ID with a bad tag, which always throws above.
    return null;
  }

}
