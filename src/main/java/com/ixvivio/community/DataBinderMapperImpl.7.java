/*
 * Builds a lookup table from layout key strings to the layout resource ids used by data binding.
 * The nested holder class fills one HashMap inside its static initializer, with one entry for each
 * bindable layout. Each key is the layout's resource name written as "layout/<name>_0", and each
 * value is the R.layout int constant of that same name, boxed to Integer. No setup call is needed
 * before reading the table, because the JVM runs the whole static block during class
 * initialization, before any reader can reach sKeys. Only code inside DataBinderMapperImpl can
 * reach the map, because the holder class is private.
 */
package com.ixvivio.community;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Data binding mapper. Its nested lookup class holds a static table that maps layout tag keys
 * to layout resource ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Java initializes a nested class only on its first active use, such as the first read of sKeys.
   * So the 236 puts below run at that moment, not when DataBinderMapperImpl itself is loaded. The
   * JVM also serializes class initialization, so every thread that reads sKeys sees all entries
   * even though HashMap has no locking of its own. That guarantee covers the shown code because it
   * never writes to the map outside the static block.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The size hint of 236 equals the number of put calls below. HashMap rounds the hint up to a
     * 256-bucket table, and with the default 0.75 load factor the resize threshold is 192. The
     * 193rd insertion therefore doubles the table to 512 buckets, whose threshold of 384 leaves
     * room for all 236 keys. If layouts are added or removed and the hint no longer matches the
     * count, lookups still return the same results, because capacity only affects memory use and
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(236);

    static {
      // Every key is "layout/" (7 characters), then the resource name, then "_0" (2 characters).
      // The value is the R.layout field with the same name. For example,
      // "_xpopup_custom_part_shadow_popup" has 32 characters, so its key has 7 + 32 + 2 = 41. The
      // leading underscore comes right after the slash and belongs to the name. Entries are listed
      // in ascending order of resource name, and '_' sorts before 'a', which is why this entry
      // comes first. HashMap ignores insertion order, so the order only helps a reader find an
      // entry.
      sKeys.put("layout/_xpopup_custom_part_shadow_popup_0", com.ixvivio.community.R.layout._xpopup_custom_part_shadow_popup);
      // A key must spell the resource name exactly as it stands, here "activity_accoun_safe".
      // HashMap compares whole strings with equals. A key spelled any other way finds nothing, and
      // get returns null for it.
      sKeys.put("layout/activity_accoun_safe_0", com.ixvivio.community.R.layout.activity_accoun_safe);
      sKeys.put("layout/activity_add_device_0", com.ixvivio.community.R.layout.activity_add_device);
      sKeys.put("layout/activity_at_me_list_0", com.ixvivio.community.R.layout.activity_at_me_list);
      sKeys.put("layout/activity_big_img_edit_0", com.ixvivio.community.R.layout.activity_big_img_edit);
      sKeys.put("layout/activity_block_list_0", com.ixvivio.community.R.layout.activity_block_list);
      sKeys.put("layout/activity_chat_msg_0", com.ixvivio.community.R.layout.activity_chat_msg);
      sKeys.put("layout/activity_chat_report_0", com.ixvivio.community.R.layout.activity_chat_report);
      sKeys.put("layout/activity_chatperson_0", com.ixvivio.community.R.layout.activity_chatperson);
      sKeys.put("layout/activity_com_normal_web_view_0", com.ixvivio.community.R.layout.activity_com_normal_web_view);
      sKeys.put("layout/activity_com_title_web_0", com.ixvivio.community.R.layout.activity_com_title_web);
      sKeys.put("layout/activity_com_title_web_air_0", com.ixvivio.community.R.layout.activity_com_title_web_air);
      sKeys.put("layout/activity_create_mark_point_0", com.ixvivio.community.R.layout.activity_create_mark_point);
      sKeys.put("layout/activity_create_tag_comment_0", com.ixvivio.community.R.layout.activity_create_tag_comment);
      sKeys.put("layout/activity_darkmode_0", com.ixvivio.community.R.layout.activity_darkmode);
      sKeys.put("layout/activity_del_account_0", com.ixvivio.community.R.layout.activity_del_account);
      sKeys.put("layout/activity_detail_like_list_0", com.ixvivio.community.R.layout.activity_detail_like_list);
      sKeys.put("layout/activity_emaillogin_0", com.ixvivio.community.R.layout.activity_emaillogin);
      sKeys.put("layout/activity_export_nav_0", com.ixvivio.community.R.layout.activity_export_nav);
      sKeys.put("layout/activity_feedback_0", com.ixvivio.community.R.layout.activity_feedback);
      sKeys.put("layout/activity_follow_0", com.ixvivio.community.R.layout.activity_follow);
      sKeys.put("layout/activity_follow_new_0", com.ixvivio.community.R.layout.activity_follow_new);
      sKeys.put("layout/activity_forget_set_0", com.ixvivio.community.R.layout.activity_forget_set);
      sKeys.put("layout/activity_forward_0", com.ixvivio.community.R.layout.activity_forward);
      sKeys.put("layout/activity_forward_list_0", com.ixvivio.community.R.layout.activity_forward_list);
      sKeys.put("layout/activity_guide_0", com.ixvivio.community.R.layout.activity_guide);
      // Names that share a prefix still get separate entries. "layout/activity_login_0" and
      // "layout/activity_login_v3_0" match for their first 22 characters and differ at the 23rd
      // ('0' against 'v'). Because the match is on the whole string, a lookup for either key can
      // never return the other's id.
      sKeys.put("layout/activity_login_0", com.ixvivio.community.R.layout.activity_login);
      sKeys.put("layout/activity_login_v3_0", com.ixvivio.community.R.layout.activity_login_v3);
      sKeys.put("layout/activity_loginstyle_0", com.ixvivio.community.R.layout.activity_loginstyle);
      sKeys.put("layout/activity_map_earth_0", com.ixvivio.community.R.layout.activity_map_earth);
      sKeys.put("layout/activity_map_mark_0", com.ixvivio.community.R.layout.activity_map_mark);
      sKeys.put("layout/activity_map_post_list_v3_0", com.ixvivio.community.R.layout.activity_map_post_list_v3);
      sKeys.put("layout/activity_map_select_address_0", com.ixvivio.community.R.layout.activity_map_select_address);
      sKeys.put("layout/activity_map_starspot_mark_0", com.ixvivio.community.R.layout.activity_map_starspot_mark);
      sKeys.put("layout/activity_mark_awalys_0", com.ixvivio.community.R.layout.activity_mark_awalys);
      sKeys.put("layout/activity_mark_map_0", com.ixvivio.community.R.layout.activity_mark_map);
      sKeys.put("layout/activity_mark_map_select_0", com.ixvivio.community.R.layout.activity_mark_map_select);
      sKeys.put("layout/activity_mark_point_list_0", com.ixvivio.community.R.layout.activity_mark_point_list);
      sKeys.put("layout/activity_mark_thread_list_0", com.ixvivio.community.R.layout.activity_mark_thread_list);
      sKeys.put("layout/activity_mask_list_0", com.ixvivio.community.R.layout.activity_mask_list);
      // "activity_mess_popwin" is listed before "activity_message" because the names first differ
      // at '_' against 'a', and '_' (0x5F) is below 'a' (0x61). The table's listing follows this
      // plain character order throughout.
      sKeys.put("layout/activity_mess_popwin_0", com.ixvivio.community.R.layout.activity_mess_popwin);
      sKeys.put("layout/activity_message_0", com.ixvivio.community.R.layout.activity_message);
      sKeys.put("layout/activity_message_comment_0", com.ixvivio.community.R.layout.activity_message_comment);
      sKeys.put("layout/activity_message_commnet_new_0", com.ixvivio.community.R.layout.activity_message_commnet_new);
      sKeys.put("layout/activity_message_setting_0", com.ixvivio.community.R.layout.activity_message_setting);
      sKeys.put("layout/activity_modify_password_0", com.ixvivio.community.R.layout.activity_modify_password);
      sKeys.put("layout/activity_modify_password_new_0", com.ixvivio.community.R.layout.activity_modify_password_new);
      sKeys.put("layout/activity_my_device_edit_0", com.ixvivio.community.R.layout.activity_my_device_edit);
      sKeys.put("layout/activity_my_device_select_0", com.ixvivio.community.R.layout.activity_my_device_select);
      sKeys.put("layout/activity_my_fans_0", com.ixvivio.community.R.layout.activity_my_fans);
      sKeys.put("layout/activity_myshield_0", com.ixvivio.community.R.layout.activity_myshield);
      sKeys.put("layout/activity_new_tag_add_0", com.ixvivio.community.R.layout.activity_new_tag_add);
      sKeys.put("layout/activity_newmain_0", com.ixvivio.community.R.layout.activity_newmain);
      sKeys.put("layout/activity_nike_and_pwd_0", com.ixvivio.community.R.layout.activity_nike_and_pwd);
      sKeys.put("layout/activity_others_home_page_0", com.ixvivio.community.R.layout.activity_others_home_page);
      sKeys.put("layout/activity_people_nearby_0", com.ixvivio.community.R.layout.activity_people_nearby);
      sKeys.put("layout/activity_people_report_0", com.ixvivio.community.R.layout.activity_people_report);
      sKeys.put("layout/activity_personal_info_0", com.ixvivio.community.R.layout.activity_personal_info);
      sKeys.put("layout/activity_personal_info_new_0", com.ixvivio.community.R.layout.activity_personal_info_new);
      sKeys.put("layout/activity_phone_code_ver_0", com.ixvivio.community.R.layout.activity_phone_code_ver);
      sKeys.put("layout/activity_phone_code_ver_v3_activity_0", com.ixvivio.community.R.layout.activity_phone_code_ver_v3_activity);
      sKeys.put("layout/activity_phone_forget_v3_0", com.ixvivio.community.R.layout.activity_phone_forget_v3);
      sKeys.put("layout/activity_phone_register_v3_0", com.ixvivio.community.R.layout.activity_phone_register_v3);
      sKeys.put("layout/activity_phonevercode_0", com.ixvivio.community.R.layout.activity_phonevercode);
      sKeys.put("layout/activity_privacy_setting_0", com.ixvivio.community.R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_publish_work_0", com.ixvivio.community.R.layout.activity_publish_work);
      sKeys.put("layout/activity_register_0", com.ixvivio.community.R.layout.activity_register);
      sKeys.put("layout/activity_registerstyle_0", com.ixvivio.community.R.layout.activity_registerstyle);
      sKeys.put("layout/activity_report_0", com.ixvivio.community.R.layout.activity_report);
      sKeys.put("layout/activity_reset_password_0", com.ixvivio.community.R.layout.activity_reset_password);
      sKeys.put("layout/activity_search_0", com.ixvivio.community.R.layout.activity_search);
      // Three entries share the "activity_search_hisitem" stem and end in nothing, "_binding" and
      // "_bindingnew". Each maps to its own R.layout constant. Recovering the name from a key
      // means removing exactly the 7-character prefix and the 2-character "_0" suffix, never
      // cutting at an earlier underscore. Cutting earlier would turn all three into the same name.
      sKeys.put("layout/activity_search_hisitem_0", com.ixvivio.community.R.layout.activity_search_hisitem);
      sKeys.put("layout/activity_search_hisitem_binding_0", com.ixvivio.community.R.layout.activity_search_hisitem_binding);
      sKeys.put("layout/activity_search_hisitem_bindingnew_0", com.ixvivio.community.R.layout.activity_search_hisitem_bindingnew);
      // "activity_search_map_create_binding1" ends in a digit that belongs to the name. Its key is
      // "layout/activity_search_map_create_binding1_0", so only the final "_0" is the suffix
      // shared by every entry.
      sKeys.put("layout/activity_search_map_create_binding_0", com.ixvivio.community.R.layout.activity_search_map_create_binding);
      sKeys.put("layout/activity_search_map_create_binding1_0", com.ixvivio.community.R.layout.activity_search_map_create_binding1);
      sKeys.put("layout/activity_search_new_0", com.ixvivio.community.R.layout.activity_search_new);
      sKeys.put("layout/activity_searchhistorical_0", com.ixvivio.community.R.layout.activity_searchhistorical);
      sKeys.put("layout/activity_see_star_location_edit_0", com.ixvivio.community.R.layout.activity_see_star_location_edit);
      sKeys.put("layout/activity_see_star_location_select_0", com.ixvivio.community.R.layout.activity_see_star_location_select);
      sKeys.put("layout/activity_setpassword_0", com.ixvivio.community.R.layout.activity_setpassword);
      sKeys.put("layout/activity_setting_0", com.ixvivio.community.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_about_0", com.ixvivio.community.R.layout.activity_setting_about);
      // If the same key were put twice, HashMap would keep the later value and the size would not
      // grow. A repeated line would therefore silently replace the earlier id. All keys here are
      // distinct, so the finished map holds exactly 236 entries, one for each put call.
      sKeys.put("layout/activity_splash1_0", com.ixvivio.community.R.layout.activity_splash1);
      sKeys.put("layout/activity_star_spot_my_0", com.ixvivio.community.R.layout.activity_star_spot_my);
      sKeys.put("layout/activity_system_msg_detail_0", com.ixvivio.community.R.layout.activity_system_msg_detail);
      sKeys.put("layout/activity_tag_detail_0", com.ixvivio.community.R.layout.activity_tag_detail);
      sKeys.put("layout/activity_tag_thread_list_0", com.ixvivio.community.R.layout.activity_tag_thread_list);
      sKeys.put("layout/activity_template_0", com.ixvivio.community.R.layout.activity_template);
      sKeys.put("layout/activity_test_page_0", com.ixvivio.community.R.layout.activity_test_page);
      sKeys.put("layout/activity_test_page_context_0", com.ixvivio.community.R.layout.activity_test_page_context);
      sKeys.put("layout/activity_third_bind_0", com.ixvivio.community.R.layout.activity_third_bind);
      sKeys.put("layout/activity_thumbs_up_0", com.ixvivio.community.R.layout.activity_thumbs_up);
      sKeys.put("layout/activity_tranlantion_0", com.ixvivio.community.R.layout.activity_tranlantion);
      sKeys.put("layout/activity_verification_0", com.ixvivio.community.R.layout.activity_verification);
      sKeys.put("layout/activity_view_export_show_0", com.ixvivio.community.R.layout.activity_view_export_show);
      sKeys.put("layout/activity_work_big_image_preview_0", com.ixvivio.community.R.layout.activity_work_big_image_preview);
      // Stripping the prefix and the final two characters from
      // "layout/activity_work_detail_new1_0" gives "activity_work_detail_new1". The 1 is part of
      // the name and not a second suffix, which keeps this key apart from
      // "layout/activity_work_detail_new_0" on the line above.
      sKeys.put("layout/activity_work_detail_new_0", com.ixvivio.community.R.layout.activity_work_detail_new);
      sKeys.put("layout/activity_work_detail_new1_0", com.ixvivio.community.R.layout.activity_work_detail_new1);
      sKeys.put("layout/activity_work_details_main_0", com.ixvivio.community.R.layout.activity_work_details_main);
      sKeys.put("layout/activity_xingye_photography_0", com.ixvivio.community.R.layout.activity_xingye_photography);
      sKeys.put("layout/activty_morelange_0", com.ixvivio.community.R.layout.activty_morelange);
      // "all_list_err" and "all_list_err1" are separate layouts with separate ids, even though
      // they differ only by one trailing digit before the shared "_0" suffix.
      sKeys.put("layout/all_list_err_0", com.ixvivio.community.R.layout.all_list_err);
      sKeys.put("layout/all_list_err1_0", com.ixvivio.community.R.layout.all_list_err1);
      sKeys.put("layout/all_list_nobar_err_0", com.ixvivio.community.R.layout.all_list_nobar_err);
      sKeys.put("layout/all_list_nobar_err_new_0", com.ixvivio.community.R.layout.all_list_nobar_err_new);
      sKeys.put("layout/all_list_nobar_err_new_home_0", com.ixvivio.community.R.layout.all_list_nobar_err_new_home);
      sKeys.put("layout/all_list_nobar_worke_err_0", com.ixvivio.community.R.layout.all_list_nobar_worke_err);
      // Header, footer, dialog and list-row layouts share this one map with the screen layouts and
      // use the same "layout/<name>_0" scheme. A lookup therefore needs only the resource name to
      // build its key, whatever kind of layout it is.
      sKeys.put("layout/banner_header_0", com.ixvivio.community.R.layout.banner_header);
      sKeys.put("layout/base_list_fresh_0", com.ixvivio.community.R.layout.base_list_fresh);
      sKeys.put("layout/basicmap_activity_0", com.ixvivio.community.R.layout.basicmap_activity);
      sKeys.put("layout/comment_bottom_sheet_footer_layout_0", com.ixvivio.community.R.layout.comment_bottom_sheet_footer_layout);
      sKeys.put("layout/comment_bottom_sheet_header_layout_0", com.ixvivio.community.R.layout.comment_bottom_sheet_header_layout);
      sKeys.put("layout/comment_bottom_sheet_layout_0", com.ixvivio.community.R.layout.comment_bottom_sheet_layout);
      sKeys.put("layout/comment_edit_layout_0", com.ixvivio.community.R.layout.comment_edit_layout);
      sKeys.put("layout/comment_edit_wss_layout_0", com.ixvivio.community.R.layout.comment_edit_wss_layout);
      sKeys.put("layout/device_brand_select_layout_0", com.ixvivio.community.R.layout.device_brand_select_layout);
      // "dialog_bottom_selector", "dialog_bottom_selector_item" and "dialog_bottom_selector_item1"
      // are listed in that order because a shorter name that is a prefix of a longer one sorts
      // first. Each is still a separate key and id.
      sKeys.put("layout/dialog_bottom_selector_0", com.ixvivio.community.R.layout.dialog_bottom_selector);
      sKeys.put("layout/dialog_bottom_selector_item_0", com.ixvivio.community.R.layout.dialog_bottom_selector_item);
      sKeys.put("layout/dialog_bottom_selector_item1_0", com.ixvivio.community.R.layout.dialog_bottom_selector_item1);
      sKeys.put("layout/dialog_city_select_0", com.ixvivio.community.R.layout.dialog_city_select);
      sKeys.put("layout/dialog_map_search_0", com.ixvivio.community.R.layout.dialog_map_search);
      sKeys.put("layout/dialog_map_search1_0", com.ixvivio.community.R.layout.dialog_map_search1);
      sKeys.put("layout/dialog_private_0", com.ixvivio.community.R.layout.dialog_private);
      sKeys.put("layout/empty_communt_13_header_0", com.ixvivio.community.R.layout.empty_communt_13_header);
      sKeys.put("layout/empty_communt_header_0", com.ixvivio.community.R.layout.empty_communt_header);
      sKeys.put("layout/empty_list_layout_0", com.ixvivio.community.R.layout.empty_list_layout);
      sKeys.put("layout/err_other_block_status_0", com.ixvivio.community.R.layout.err_other_block_status);
      sKeys.put("layout/export_email_in_fragment_0", com.ixvivio.community.R.layout.export_email_in_fragment);
      sKeys.put("layout/flag_new_adapter_0", com.ixvivio.community.R.layout.flag_new_adapter);
      sKeys.put("layout/flag_new_before_adapter_0", com.ixvivio.community.R.layout.flag_new_before_adapter);
      sKeys.put("layout/flag_new_edit_adapter_0", com.ixvivio.community.R.layout.flag_new_edit_adapter);
      sKeys.put("layout/flag_new_top_adapter_0", com.ixvivio.community.R.layout.flag_new_top_adapter);
      sKeys.put("layout/footer_my_device_or_my_see_star_location_0", com.ixvivio.community.R.layout.footer_my_device_or_my_see_star_location);
      // Adding a layout takes one put here, with the key and the R.layout field built from the
      // same name. A mistyped R field fails to compile. A mistyped key string compiles fine and
      // only shows up later, as a lookup that returns null.
      sKeys.put("layout/fragment_air_0", com.ixvivio.community.R.layout.fragment_air);
      sKeys.put("layout/fragment_change_name_0", com.ixvivio.community.R.layout.fragment_change_name);
      sKeys.put("layout/fragment_change_sender_0", com.ixvivio.community.R.layout.fragment_change_sender);
      sKeys.put("layout/fragment_change_sign_txt_0", com.ixvivio.community.R.layout.fragment_change_sign_txt);
      sKeys.put("layout/fragment_county_selected_0", com.ixvivio.community.R.layout.fragment_county_selected);
      sKeys.put("layout/fragment_county_selected_list_0", com.ixvivio.community.R.layout.fragment_county_selected_list);
      sKeys.put("layout/fragment_decive_manager_0", com.ixvivio.community.R.layout.fragment_decive_manager);
      sKeys.put("layout/fragment_del_account_input_0", com.ixvivio.community.R.layout.fragment_del_account_input);
      sKeys.put("layout/fragment_del_account_sub_0", com.ixvivio.community.R.layout.fragment_del_account_sub);
      sKeys.put("layout/fragment_export_complete_0", com.ixvivio.community.R.layout.fragment_export_complete);
      sKeys.put("layout/fragment_export_info_make_sure_0", com.ixvivio.community.R.layout.fragment_export_info_make_sure);
      sKeys.put("layout/fragment_home_0", com.ixvivio.community.R.layout.fragment_home);
      sKeys.put("layout/fragment_map_0", com.ixvivio.community.R.layout.fragment_map);
      sKeys.put("layout/fragment_message_0", com.ixvivio.community.R.layout.fragment_message);
      sKeys.put("layout/fragment_my_device_0", com.ixvivio.community.R.layout.fragment_my_device);
      sKeys.put("layout/fragment_my_home_page1_0", com.ixvivio.community.R.layout.fragment_my_home_page1);
      sKeys.put("layout/fragment_my_see_star_location_0", com.ixvivio.community.R.layout.fragment_my_see_star_location);
      sKeys.put("layout/fragment_my_star_spot_0", com.ixvivio.community.R.layout.fragment_my_star_spot);
      sKeys.put("layout/fragment_my_work_0", com.ixvivio.community.R.layout.fragment_my_work);
      sKeys.put("layout/fragment_my_work_new_0", com.ixvivio.community.R.layout.fragment_my_work_new);
      sKeys.put("layout/fragment_person_info_0", com.ixvivio.community.R.layout.fragment_person_info);
      sKeys.put("layout/fragment_person_like_0", com.ixvivio.community.R.layout.fragment_person_like);
      sKeys.put("layout/fragment_template_0", com.ixvivio.community.R.layout.fragment_template);
      sKeys.put("layout/fragment_today_highlight_0", com.ixvivio.community.R.layout.fragment_today_highlight);
      sKeys.put("layout/fragment_today_types_hight_0", com.ixvivio.community.R.layout.fragment_today_types_hight);
      sKeys.put("layout/fragment_user_not_found_work_new_0", com.ixvivio.community.R.layout.fragment_user_not_found_work_new);
      sKeys.put("layout/fragment_xingye_selected_new_0", com.ixvivio.community.R.layout.fragment_xingye_selected_new);
      sKeys.put("layout/header_layout_tags_0", com.ixvivio.community.R.layout.header_layout_tags);
      sKeys.put("layout/header_layout_tags_new_0", com.ixvivio.community.R.layout.header_layout_tags_new);
      sKeys.put("layout/header_message_center_layout_0", com.ixvivio.community.R.layout.header_message_center_layout);
      // Each int constant is autoboxed through Integer.valueOf when it is passed to put, so the
      // map holds Integer objects. Code that unboxes the result of get for a key missing from this
      // table would get a NullPointerException, not a default id.
      sKeys.put("layout/item_add_img_0", com.ixvivio.community.R.layout.item_add_img);
      sKeys.put("layout/item_big_img_page_1_0", com.ixvivio.community.R.layout.item_big_img_page_1);
      sKeys.put("layout/item_big_img_page_2_0", com.ixvivio.community.R.layout.item_big_img_page_2);
      sKeys.put("layout/item_block_list_layout_0", com.ixvivio.community.R.layout.item_block_list_layout);
      sKeys.put("layout/item_book_v3_0", com.ixvivio.community.R.layout.item_book_v3);
      sKeys.put("layout/item_chat_left_0", com.ixvivio.community.R.layout.item_chat_left);
      sKeys.put("layout/item_chat_right_0", com.ixvivio.community.R.layout.item_chat_right);
      sKeys.put("layout/item_com_img_0", com.ixvivio.community.R.layout.item_com_img);
      sKeys.put("layout/item_device_manager_0", com.ixvivio.community.R.layout.item_device_manager);
      sKeys.put("layout/item_device_search_0", com.ixvivio.community.R.layout.item_device_search);
      sKeys.put("layout/item_list_err_0", com.ixvivio.community.R.layout.item_list_err);
      sKeys.put("layout/item_map_location_type_layout_0", com.ixvivio.community.R.layout.item_map_location_type_layout);
      sKeys.put("layout/item_map_poi_select_bind_layout_0", com.ixvivio.community.R.layout.item_map_poi_select_bind_layout);
      sKeys.put("layout/item_map_poi_select_bind_type_layout_0", com.ixvivio.community.R.layout.item_map_poi_select_bind_type_layout);
      sKeys.put("layout/item_message_at_me_layout_0", com.ixvivio.community.R.layout.item_message_at_me_layout);
      sKeys.put("layout/item_message_comment_detail_bind_layout_0", com.ixvivio.community.R.layout.item_message_comment_detail_bind_layout);
      sKeys.put("layout/item_message_comment_detail_level1_layout_0", com.ixvivio.community.R.layout.item_message_comment_detail_level1_layout);
      sKeys.put("layout/item_message_comment_detail_level1_new_layout_0", com.ixvivio.community.R.layout.item_message_comment_detail_level1_new_layout);
      sKeys.put("layout/item_message_comment_detail_level2_layout_0", com.ixvivio.community.R.layout.item_message_comment_detail_level2_layout);
      sKeys.put("layout/item_message_comment_detail_level2_new_layout_0", com.ixvivio.community.R.layout.item_message_comment_detail_level2_new_layout);
      sKeys.put("layout/item_message_comment_type1_layout_0", com.ixvivio.community.R.layout.item_message_comment_type1_layout);
      sKeys.put("layout/item_message_follow_new_layout_0", com.ixvivio.community.R.layout.item_message_follow_new_layout);
      // The "_demo" names are ordinary entries under the same rule.
      // "item_message_follow_new_layout_demo" gets the key
      // "layout/item_message_follow_new_layout_demo_0" and its own constant, apart from the name
      // without "_demo" on the line above.
      sKeys.put("layout/item_message_follow_new_layout_demo_0", com.ixvivio.community.R.layout.item_message_follow_new_layout_demo);
      sKeys.put("layout/item_message_follow_new_mul_count_0", com.ixvivio.community.R.layout.item_message_follow_new_mul_count);
      sKeys.put("layout/item_message_follow_new_mul_layout_0", com.ixvivio.community.R.layout.item_message_follow_new_mul_layout);
      sKeys.put("layout/item_message_follow_new_mul_more_0", com.ixvivio.community.R.layout.item_message_follow_new_mul_more);
      sKeys.put("layout/item_message_forward_bind_layout_0", com.ixvivio.community.R.layout.item_message_forward_bind_layout);
      sKeys.put("layout/item_message_setting_mask_list_0", com.ixvivio.community.R.layout.item_message_setting_mask_list);
      sKeys.put("layout/item_my_work_like_layout_0", com.ixvivio.community.R.layout.item_my_work_like_layout);
      sKeys.put("layout/item_my_work_new_layout_0", com.ixvivio.community.R.layout.item_my_work_new_layout);
      sKeys.put("layout/item_my_work_new_layout_demo_0", com.ixvivio.community.R.layout.item_my_work_new_layout_demo);
      sKeys.put("layout/item_normal_choose_0", com.ixvivio.community.R.layout.item_normal_choose);
      sKeys.put("layout/item_pic_type_0", com.ixvivio.community.R.layout.item_pic_type);
      sKeys.put("layout/item_starspot_always_list_type_0", com.ixvivio.community.R.layout.item_starspot_always_list_type);
      sKeys.put("layout/item_starspot_cross_list_0", com.ixvivio.community.R.layout.item_starspot_cross_list);
      // The listing follows names, not full keys. The name "item_starspot_list_type" is a prefix
      // of "item_starspot_list_type0", so it is listed first. Compared as whole keys the order
      // would flip: "...type_0" against "...type0_0" first differ at '_' (0x5F) against '0'
      // (0x30), so the type0 key is the smaller string.
      sKeys.put("layout/item_starspot_list_0", com.ixvivio.community.R.layout.item_starspot_list);
      sKeys.put("layout/item_starspot_list_type_0", com.ixvivio.community.R.layout.item_starspot_list_type);
      // The digits in type0, type1 and type2 are part of the resource names. Only the trailing
      // "_0" after them is the common suffix, so these three and plain "item_starspot_list_type"
      // give four distinct keys.
      sKeys.put("layout/item_starspot_list_type0_0", com.ixvivio.community.R.layout.item_starspot_list_type0);
      sKeys.put("layout/item_starspot_list_type1_0", com.ixvivio.community.R.layout.item_starspot_list_type1);
      sKeys.put("layout/item_starspot_list_type2_0", com.ixvivio.community.R.layout.item_starspot_list_type2);
      sKeys.put("layout/item_tag_comment_type1_0", com.ixvivio.community.R.layout.item_tag_comment_type1);
      sKeys.put("layout/item_tag_comment_type2_0", com.ixvivio.community.R.layout.item_tag_comment_type2);
      sKeys.put("layout/item_tag_content_type1_0", com.ixvivio.community.R.layout.item_tag_content_type1);
      sKeys.put("layout/item_tag_content_type2_0", com.ixvivio.community.R.layout.item_tag_content_type2);
      sKeys.put("layout/item_today_highlight_bind_layout_0", com.ixvivio.community.R.layout.item_today_highlight_bind_layout);
      // "item_today_highlight_bind_layout_all_demo" and "item_today_highlight_bind_layout_demo"
      // share a stem but are separate keys. Both sort after the plain
      // "item_today_highlight_bind_layout" on the line above, because a name that is a prefix of
      // another is listed first.
      sKeys.put("layout/item_today_highlight_bind_layout_all_demo_0", com.ixvivio.community.R.layout.item_today_highlight_bind_layout_all_demo);
      sKeys.put("layout/item_today_highlight_bind_layout_demo_0", com.ixvivio.community.R.layout.item_today_highlight_bind_layout_demo);
      sKeys.put("layout/item_today_highlight_mul_bind_layout_0", com.ixvivio.community.R.layout.item_today_highlight_mul_bind_layout);
      sKeys.put("layout/item_user_like_layout_0", com.ixvivio.community.R.layout.item_user_like_layout);
      sKeys.put("layout/item_user_message_bind_layout_0", com.ixvivio.community.R.layout.item_user_message_bind_layout);
      sKeys.put("layout/item_user_search_0", com.ixvivio.community.R.layout.item_user_search);
      sKeys.put("layout/item_user_search_input_0", com.ixvivio.community.R.layout.item_user_search_input);
      sKeys.put("layout/item_vp_word_line_bottom_0", com.ixvivio.community.R.layout.item_vp_word_line_bottom);
      sKeys.put("layout/item_xingye_img_0", com.ixvivio.community.R.layout.item_xingye_img);
      sKeys.put("layout/message_header_0", com.ixvivio.community.R.layout.message_header);
      // The page_ entries follow the same rule: each footer or error variant of the
      // "page_list_history" family has its own key and id. Removing a line here drops only that
      // key. The R.layout constant still exists, but looking up the removed key returns null.
      sKeys.put("layout/page_list_err_0", com.ixvivio.community.R.layout.page_list_err);
      sKeys.put("layout/page_list_history_adapter_footer_0", com.ixvivio.community.R.layout.page_list_history_adapter_footer);
      sKeys.put("layout/page_list_history_err_0", com.ixvivio.community.R.layout.page_list_history_err);
      sKeys.put("layout/page_list_history_footer_0", com.ixvivio.community.R.layout.page_list_history_footer);
      sKeys.put("layout/page_list_history_footer_search_0", com.ixvivio.community.R.layout.page_list_history_footer_search);
      sKeys.put("layout/page_no_more_footer_0", com.ixvivio.community.R.layout.page_no_more_footer);
      sKeys.put("layout/pop_scan_qr_0", com.ixvivio.community.R.layout.pop_scan_qr);
      sKeys.put("layout/web_bottom_shadow_popup_0", com.ixvivio.community.R.layout.web_bottom_shadow_popup);
      // The work_detail header names differ only in middle words such as "auto", "new", "hd" and
      // "search". Since every key is matched as a whole string, none of them can be found by a
      // lookup for a neighbour that shares most of its characters.
      sKeys.put("layout/work_detail_auto_communt_header_0", com.ixvivio.community.R.layout.work_detail_auto_communt_header);
      sKeys.put("layout/work_detail_auto_new_communt_header_0", com.ixvivio.community.R.layout.work_detail_auto_new_communt_header);
      sKeys.put("layout/work_detail_new_communt_hd_header_0", com.ixvivio.community.R.layout.work_detail_new_communt_hd_header);
      sKeys.put("layout/work_detail_new_communt_header_0", com.ixvivio.community.R.layout.work_detail_new_communt_header);
      sKeys.put("layout/work_detail_new_communt_search_header_0", com.ixvivio.community.R.layout.work_detail_new_communt_search_header);
      sKeys.put("layout/work_detail_new_header_0", com.ixvivio.community.R.layout.work_detail_new_header);
      sKeys.put("layout/work_detail_new_header_demo_0", com.ixvivio.community.R.layout.work_detail_new_header_demo);
      sKeys.put("layout/work_details_new1_header_0", com.ixvivio.community.R.layout.work_details_new1_header);
      // This is the last put. When this line finishes, the static block ends and the holder class
      // counts as initialized, so every later reader sees all 236 entries. Nothing in the shown
      // code writes to sKeys again.
      sKeys.put("layout/xpopup_bubble_adapter_text_0", com.ixvivio.community.R.layout.xpopup_bubble_adapter_text);
    }
  }
}
