/*
 * Assigns 236 layout names a private integer code each and holds one static SparseIntArray sized
 * to match. The codes run from 1 to 236 in declaration order, with no gaps and no repeats. The
 * class extends the androidx DataBinderMapper base. Every member declared here is private static,
 * so the codes and the table exist once per loaded class and are shared by all instances.
 */
package com.ixvivio.community;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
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
import android.util.SparseArray;

/**
 * Nothing in this body depends on an instance. Because every field is private, code outside this
 * class cannot read these codes or the table by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1, not 0. SparseIntArray.get returns 0 when a key is absent, so a 0 from the
   * table can never be mistaken for one of these codes. As compile-time constants, the values can
   * also serve as case labels in a switch inside this class.
   */
  private static final int LAYOUT_XPOPUPCUSTOMPARTSHADOWPOPUP = 1;

  /**
   * Each code equals its position in the list. This is the second constant, so it holds 2, and the
   * 236th holds 236. Keep that pattern when editing: a repeated value would make two names
   * indistinguishable wherever codes are compared.
   */
  private static final int LAYOUT_ACTIVITYACCOUNSAFE = 2;

  private static final int LAYOUT_ACTIVITYADDDEVICE = 3;

  private static final int LAYOUT_ACTIVITYATMELIST = 4;

  private static final int LAYOUT_ACTIVITYBIGIMGEDIT = 5;

  private static final int LAYOUT_ACTIVITYBLOCKLIST = 6;

  private static final int LAYOUT_ACTIVITYCHATMSG = 7;

  private static final int LAYOUT_ACTIVITYCHATREPORT = 8;

  private static final int LAYOUT_ACTIVITYCHATPERSON = 9;

  private static final int LAYOUT_ACTIVITYCOMNORMALWEBVIEW = 10;

  private static final int LAYOUT_ACTIVITYCOMTITLEWEB = 11;

  private static final int LAYOUT_ACTIVITYCOMTITLEWEBAIR = 12;

  private static final int LAYOUT_ACTIVITYCREATEMARKPOINT = 13;

  private static final int LAYOUT_ACTIVITYCREATETAGCOMMENT = 14;

  private static final int LAYOUT_ACTIVITYDARKMODE = 15;

  private static final int LAYOUT_ACTIVITYDELACCOUNT = 16;

  private static final int LAYOUT_ACTIVITYDETAILLIKELIST = 17;

  private static final int LAYOUT_ACTIVITYEMAILLOGIN = 18;

  private static final int LAYOUT_ACTIVITYEXPORTNAV = 19;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 20;

  private static final int LAYOUT_ACTIVITYFOLLOW = 21;

  private static final int LAYOUT_ACTIVITYFOLLOWNEW = 22;

  private static final int LAYOUT_ACTIVITYFORGETSET = 23;

  private static final int LAYOUT_ACTIVITYFORWARD = 24;

  private static final int LAYOUT_ACTIVITYFORWARDLIST = 25;

  private static final int LAYOUT_ACTIVITYGUIDE = 26;

  private static final int LAYOUT_ACTIVITYLOGIN = 27;

  private static final int LAYOUT_ACTIVITYLOGINV3 = 28;

  private static final int LAYOUT_ACTIVITYLOGINSTYLE = 29;

  private static final int LAYOUT_ACTIVITYMAPEARTH = 30;

  private static final int LAYOUT_ACTIVITYMAPMARK = 31;

  private static final int LAYOUT_ACTIVITYMAPPOSTLISTV3 = 32;

  private static final int LAYOUT_ACTIVITYMAPSELECTADDRESS = 33;

  /**
   * The SEARCH-prefixed names from here to 78 take consecutive codes even where their names differ
   * by only one word.
   */
  private static final int LAYOUT_ACTIVITYMAPSTARSPOTMARK = 34;

  private static final int LAYOUT_ACTIVITYMARKAWALYS = 35;

  private static final int LAYOUT_ACTIVITYMARKMAP = 36;

  private static final int LAYOUT_ACTIVITYMARKMAPSELECT = 37;

  private static final int LAYOUT_ACTIVITYMARKPOINTLIST = 38;

  private static final int LAYOUT_ACTIVITYMARKTHREADLIST = 39;

  private static final int LAYOUT_ACTIVITYMASKLIST = 40;

  private static final int LAYOUT_ACTIVITYMESSPOPWIN = 41;

  private static final int LAYOUT_ACTIVITYMESSAGE = 42;

  private static final int LAYOUT_ACTIVITYMESSAGECOMMENT = 43;

  private static final int LAYOUT_ACTIVITYMESSAGECOMMNETNEW = 44;

  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 45;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 46;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORDNEW = 47;

  private static final int LAYOUT_ACTIVITYMYDEVICEEDIT = 48;

  private static final int LAYOUT_ACTIVITYMYDEVICESELECT = 49;

  private static final int LAYOUT_ACTIVITYMYFANS = 50;

  private static final int LAYOUT_ACTIVITYMYSHIELD = 51;

  private static final int LAYOUT_ACTIVITYNEWTAGADD = 52;

  private static final int LAYOUT_ACTIVITYNEWMAIN = 53;

  private static final int LAYOUT_ACTIVITYNIKEANDPWD = 54;

  private static final int LAYOUT_ACTIVITYOTHERSHOMEPAGE = 55;

  private static final int LAYOUT_ACTIVITYPEOPLENEARBY = 56;

  private static final int LAYOUT_ACTIVITYPEOPLEREPORT = 57;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 58;

  private static final int LAYOUT_ACTIVITYPERSONALINFONEW = 59;

  private static final int LAYOUT_ACTIVITYPHONECODEVER = 60;

  private static final int LAYOUT_ACTIVITYPHONECODEVERV3ACTIVITY = 61;

  private static final int LAYOUT_ACTIVITYPHONEFORGETV3 = 62;

  private static final int LAYOUT_ACTIVITYPHONEREGISTERV3 = 63;

  private static final int LAYOUT_ACTIVITYPHONEVERCODE = 64;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 65;

  private static final int LAYOUT_ACTIVITYPUBLISHWORK = 66;

  private static final int LAYOUT_ACTIVITYREGISTER = 67;

  private static final int LAYOUT_ACTIVITYREGISTERSTYLE = 68;

  private static final int LAYOUT_ACTIVITYREPORT = 69;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 70;

  private static final int LAYOUT_ACTIVITYSEARCH = 71;

  private static final int LAYOUT_ACTIVITYSEARCHHISITEM = 72;

  /**
   * HISITEM, HISITEMBINDING and HISITEMBINDINGNEW are three separate codes, 72, 73 and 74. A
   * shared stem in a name does not mean a shared value.
   */
  private static final int LAYOUT_ACTIVITYSEARCHHISITEMBINDING = 73;

  private static final int LAYOUT_ACTIVITYSEARCHHISITEMBINDINGNEW = 74;

  private static final int LAYOUT_ACTIVITYSEARCHMAPCREATEBINDING = 75;

  /**
   * A trailing digit is part of the name, not an index. LAYOUT_ACTIVITYSEARCHMAPCREATEBINDING1 is
   * 76, one above its unsuffixed neighbour at 75.
   */
  private static final int LAYOUT_ACTIVITYSEARCHMAPCREATEBINDING1 = 76;

  private static final int LAYOUT_ACTIVITYSEARCHNEW = 77;

  private static final int LAYOUT_ACTIVITYSEARCHHISTORICAL = 78;

  private static final int LAYOUT_ACTIVITYSEESTARLOCATIONEDIT = 79;

  private static final int LAYOUT_ACTIVITYSEESTARLOCATIONSELECT = 80;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 81;

  private static final int LAYOUT_ACTIVITYSETTING = 82;

  private static final int LAYOUT_ACTIVITYSETTINGABOUT = 83;

  private static final int LAYOUT_ACTIVITYSPLASH1 = 84;

  private static final int LAYOUT_ACTIVITYSTARSPOTMY = 85;

  private static final int LAYOUT_ACTIVITYSYSTEMMSGDETAIL = 86;

  private static final int LAYOUT_ACTIVITYTAGDETAIL = 87;

  private static final int LAYOUT_ACTIVITYTAGTHREADLIST = 88;

  private static final int LAYOUT_ACTIVITYTEMPLATE = 89;

  private static final int LAYOUT_ACTIVITYTESTPAGE = 90;

  private static final int LAYOUT_ACTIVITYTESTPAGECONTEXT = 91;

  private static final int LAYOUT_ACTIVITYTHIRDBIND = 92;

  private static final int LAYOUT_ACTIVITYTHUMBSUP = 93;

  private static final int LAYOUT_ACTIVITYTRANLANTION = 94;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 95;

  private static final int LAYOUT_ACTIVITYVIEWEXPORTSHOW = 96;

  private static final int LAYOUT_ACTIVITYWORKBIGIMAGEPREVIEW = 97;

  private static final int LAYOUT_ACTIVITYWORKDETAILNEW = 98;

  /**
   * The same holds here: LAYOUT_ACTIVITYWORKDETAILNEW1 is 99, directly after
   * LAYOUT_ACTIVITYWORKDETAILNEW at 98.
   */
  private static final int LAYOUT_ACTIVITYWORKDETAILNEW1 = 99;

  private static final int LAYOUT_ACTIVITYWORKDETAILSMAIN = 100;

  private static final int LAYOUT_ACTIVITYXINGYEPHOTOGRAPHY = 101;

  private static final int LAYOUT_ACTIVTYMORELANGE = 102;

  /**
   * LAYOUT_ALLLISTERR and LAYOUT_ALLLISTERR1 take 103 and 104. The ALLLIST names that follow
   * continue without a gap up to 108.
   */
  private static final int LAYOUT_ALLLISTERR = 103;

  private static final int LAYOUT_ALLLISTERR1 = 104;

  private static final int LAYOUT_ALLLISTNOBARERR = 105;

  private static final int LAYOUT_ALLLISTNOBARERRNEW = 106;

  private static final int LAYOUT_ALLLISTNOBARERRNEWHOME = 107;

  private static final int LAYOUT_ALLLISTNOBARWORKEERR = 108;

  private static final int LAYOUT_BANNERHEADER = 109;

  private static final int LAYOUT_BASELISTFRESH = 110;

  private static final int LAYOUT_BASICMAPACTIVITY = 111;

  private static final int LAYOUT_COMMENTBOTTOMSHEETFOOTERLAYOUT = 112;

  private static final int LAYOUT_COMMENTBOTTOMSHEETHEADERLAYOUT = 113;

  private static final int LAYOUT_COMMENTBOTTOMSHEETLAYOUT = 114;

  private static final int LAYOUT_COMMENTEDITLAYOUT = 115;

  private static final int LAYOUT_COMMENTEDITWSSLAYOUT = 116;

  private static final int LAYOUT_DEVICEBRANDSELECTLAYOUT = 117;

  private static final int LAYOUT_DIALOGBOTTOMSELECTOR = 118;

  private static final int LAYOUT_DIALOGBOTTOMSELECTORITEM = 119;

  /**
   * LAYOUT_DIALOGBOTTOMSELECTORITEM1 is 120, one above the unsuffixed item at 119.
   * LAYOUT_DIALOGMAPSEARCH1 below works the same way, at 123 against 122.
   */
  private static final int LAYOUT_DIALOGBOTTOMSELECTORITEM1 = 120;

  private static final int LAYOUT_DIALOGCITYSELECT = 121;

  private static final int LAYOUT_DIALOGMAPSEARCH = 122;

  private static final int LAYOUT_DIALOGMAPSEARCH1 = 123;

  private static final int LAYOUT_DIALOGPRIVATE = 124;

  private static final int LAYOUT_EMPTYCOMMUNT13HEADER = 125;

  private static final int LAYOUT_EMPTYCOMMUNTHEADER = 126;

  private static final int LAYOUT_EMPTYLISTLAYOUT = 127;

  private static final int LAYOUT_ERROTHERBLOCKSTATUS = 128;

  private static final int LAYOUT_EXPORTEMAILINFRAGMENT = 129;

  private static final int LAYOUT_FLAGNEWADAPTER = 130;

  private static final int LAYOUT_FLAGNEWBEFOREADAPTER = 131;

  private static final int LAYOUT_FLAGNEWEDITADAPTER = 132;

  private static final int LAYOUT_FLAGNEWTOPADAPTER = 133;

  private static final int LAYOUT_FOOTERMYDEVICEORMYSEESTARLOCATION = 134;

  /**
   * The FRAGMENT names take the unbroken range 135 to 161. Inserting a constant inside this or any
   * other stretch means renumbering every constant after it by one. That keeps the sequence
   * gapless and keeps the top code equal to the table capacity.
   */
  private static final int LAYOUT_FRAGMENTAIR = 135;

  private static final int LAYOUT_FRAGMENTCHANGENAME = 136;

  private static final int LAYOUT_FRAGMENTCHANGESENDER = 137;

  private static final int LAYOUT_FRAGMENTCHANGESIGNTXT = 138;

  private static final int LAYOUT_FRAGMENTCOUNTYSELECTED = 139;

  private static final int LAYOUT_FRAGMENTCOUNTYSELECTEDLIST = 140;

  private static final int LAYOUT_FRAGMENTDECIVEMANAGER = 141;

  private static final int LAYOUT_FRAGMENTDELACCOUNTINPUT = 142;

  private static final int LAYOUT_FRAGMENTDELACCOUNTSUB = 143;

  private static final int LAYOUT_FRAGMENTEXPORTCOMPLETE = 144;

  private static final int LAYOUT_FRAGMENTEXPORTINFOMAKESURE = 145;

  private static final int LAYOUT_FRAGMENTHOME = 146;

  private static final int LAYOUT_FRAGMENTMAP = 147;

  private static final int LAYOUT_FRAGMENTMESSAGE = 148;

  private static final int LAYOUT_FRAGMENTMYDEVICE = 149;

  private static final int LAYOUT_FRAGMENTMYHOMEPAGE1 = 150;

  private static final int LAYOUT_FRAGMENTMYSEESTARLOCATION = 151;

  private static final int LAYOUT_FRAGMENTMYSTARSPOT = 152;

  private static final int LAYOUT_FRAGMENTMYWORK = 153;

  private static final int LAYOUT_FRAGMENTMYWORKNEW = 154;

  private static final int LAYOUT_FRAGMENTPERSONINFO = 155;

  private static final int LAYOUT_FRAGMENTPERSONLIKE = 156;

  private static final int LAYOUT_FRAGMENTTEMPLATE = 157;

  private static final int LAYOUT_FRAGMENTTODAYHIGHLIGHT = 158;

  private static final int LAYOUT_FRAGMENTTODAYTYPESHIGHT = 159;

  private static final int LAYOUT_FRAGMENTUSERNOTFOUNDWORKNEW = 160;

  private static final int LAYOUT_FRAGMENTXINGYESELECTEDNEW = 161;

  private static final int LAYOUT_HEADERLAYOUTTAGS = 162;

  private static final int LAYOUT_HEADERLAYOUTTAGSNEW = 163;

  private static final int LAYOUT_HEADERMESSAGECENTERLAYOUT = 164;

  /**
   * The ITEM names take 165 to 218. As elsewhere, their order in this list, not anything in the
   * name, fixes each value.
   */
  private static final int LAYOUT_ITEMADDIMG = 165;

  private static final int LAYOUT_ITEMBIGIMGPAGE1 = 166;

  private static final int LAYOUT_ITEMBIGIMGPAGE2 = 167;

  private static final int LAYOUT_ITEMBLOCKLISTLAYOUT = 168;

  private static final int LAYOUT_ITEMBOOKV3 = 169;

  private static final int LAYOUT_ITEMCHATLEFT = 170;

  private static final int LAYOUT_ITEMCHATRIGHT = 171;

  private static final int LAYOUT_ITEMCOMIMG = 172;

  private static final int LAYOUT_ITEMDEVICEMANAGER = 173;

  private static final int LAYOUT_ITEMDEVICESEARCH = 174;

  private static final int LAYOUT_ITEMLISTERR = 175;

  private static final int LAYOUT_ITEMMAPLOCATIONTYPELAYOUT = 176;

  private static final int LAYOUT_ITEMMAPPOISELECTBINDLAYOUT = 177;

  private static final int LAYOUT_ITEMMAPPOISELECTBINDTYPELAYOUT = 178;

  private static final int LAYOUT_ITEMMESSAGEATMELAYOUT = 179;

  private static final int LAYOUT_ITEMMESSAGECOMMENTDETAILBINDLAYOUT = 180;

  private static final int LAYOUT_ITEMMESSAGECOMMENTDETAILLEVEL1LAYOUT = 181;

  private static final int LAYOUT_ITEMMESSAGECOMMENTDETAILLEVEL1NEWLAYOUT = 182;

  private static final int LAYOUT_ITEMMESSAGECOMMENTDETAILLEVEL2LAYOUT = 183;

  private static final int LAYOUT_ITEMMESSAGECOMMENTDETAILLEVEL2NEWLAYOUT = 184;

  private static final int LAYOUT_ITEMMESSAGECOMMENTTYPE1LAYOUT = 185;

  private static final int LAYOUT_ITEMMESSAGEFOLLOWNEWLAYOUT = 186;

  private static final int LAYOUT_ITEMMESSAGEFOLLOWNEWLAYOUTDEMO = 187;

  private static final int LAYOUT_ITEMMESSAGEFOLLOWNEWMULCOUNT = 188;

  private static final int LAYOUT_ITEMMESSAGEFOLLOWNEWMULLAYOUT = 189;

  private static final int LAYOUT_ITEMMESSAGEFOLLOWNEWMULMORE = 190;

  private static final int LAYOUT_ITEMMESSAGEFORWARDBINDLAYOUT = 191;

  private static final int LAYOUT_ITEMMESSAGESETTINGMASKLIST = 192;

  private static final int LAYOUT_ITEMMYWORKLIKELAYOUT = 193;

  private static final int LAYOUT_ITEMMYWORKNEWLAYOUT = 194;

  private static final int LAYOUT_ITEMMYWORKNEWLAYOUTDEMO = 195;

  private static final int LAYOUT_ITEMNORMALCHOOSE = 196;

  private static final int LAYOUT_ITEMPICTYPE = 197;

  private static final int LAYOUT_ITEMSTARSPOTALWAYSLISTTYPE = 198;

  private static final int LAYOUT_ITEMSTARSPOTCROSSLIST = 199;

  private static final int LAYOUT_ITEMSTARSPOTLIST = 200;

  private static final int LAYOUT_ITEMSTARSPOTLISTTYPE = 201;

  /**
   * The digits in TYPE0, TYPE1 and TYPE2 do not match their codes. TYPE0 is 202, TYPE1 is 203 and
   * TYPE2 is 204, each following LAYOUT_ITEMSTARSPOTLISTTYPE at 201.
   */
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

  /**
   * The remaining names run from 219 to the end without skipping a value.
   */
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
   * This is the last code, 236. It equals the number of constants, since the codes run 1 to 236,
   * and it matches the capacity passed to the table on the next line. A constant appended after
   * this one would take 237.
   */
  private static final int LAYOUT_XPOPUPBUBBLEADAPTERTEXT = 236;

  /**
   * Only the reference is final, so entries can still be added to or changed in this one shared
   * array. The argument 236 only reserves room for that many key/value pairs before the array must
   * grow. It adds no entries, so the table is empty until put is called on it. SparseIntArray
   * keeps its keys sorted and finds them by binary search. It returns 0 for a key it does not
   * hold, a value none of the codes above uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(236);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout._xpopup_custom_part_shadow_popup, LAYOUT_XPOPUPCUSTOMPARTSHADOWPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_accoun_safe, LAYOUT_ACTIVITYACCOUNSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_at_me_list, LAYOUT_ACTIVITYATMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_big_img_edit, LAYOUT_ACTIVITYBIGIMGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_block_list, LAYOUT_ACTIVITYBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_chat_msg, LAYOUT_ACTIVITYCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_chat_report, LAYOUT_ACTIVITYCHATREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_chatperson, LAYOUT_ACTIVITYCHATPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_com_normal_web_view, LAYOUT_ACTIVITYCOMNORMALWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_com_title_web, LAYOUT_ACTIVITYCOMTITLEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_com_title_web_air, LAYOUT_ACTIVITYCOMTITLEWEBAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_create_mark_point, LAYOUT_ACTIVITYCREATEMARKPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_create_tag_comment, LAYOUT_ACTIVITYCREATETAGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_darkmode, LAYOUT_ACTIVITYDARKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_del_account, LAYOUT_ACTIVITYDELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_detail_like_list, LAYOUT_ACTIVITYDETAILLIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_emaillogin, LAYOUT_ACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_export_nav, LAYOUT_ACTIVITYEXPORTNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_follow_new, LAYOUT_ACTIVITYFOLLOWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_forget_set, LAYOUT_ACTIVITYFORGETSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_forward, LAYOUT_ACTIVITYFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_forward_list, LAYOUT_ACTIVITYFORWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_login_v3, LAYOUT_ACTIVITYLOGINV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_loginstyle, LAYOUT_ACTIVITYLOGINSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_map_earth, LAYOUT_ACTIVITYMAPEARTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_map_mark, LAYOUT_ACTIVITYMAPMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_map_post_list_v3, LAYOUT_ACTIVITYMAPPOSTLISTV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_map_select_address, LAYOUT_ACTIVITYMAPSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_map_starspot_mark, LAYOUT_ACTIVITYMAPSTARSPOTMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_mark_awalys, LAYOUT_ACTIVITYMARKAWALYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_mark_map, LAYOUT_ACTIVITYMARKMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_mark_map_select, LAYOUT_ACTIVITYMARKMAPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_mark_point_list, LAYOUT_ACTIVITYMARKPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_mark_thread_list, LAYOUT_ACTIVITYMARKTHREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_mask_list, LAYOUT_ACTIVITYMASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_mess_popwin, LAYOUT_ACTIVITYMESSPOPWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_message_comment, LAYOUT_ACTIVITYMESSAGECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_message_commnet_new, LAYOUT_ACTIVITYMESSAGECOMMNETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_message_setting, LAYOUT_ACTIVITYMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_modify_password_new, LAYOUT_ACTIVITYMODIFYPASSWORDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_my_device_edit, LAYOUT_ACTIVITYMYDEVICEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_my_device_select, LAYOUT_ACTIVITYMYDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_myshield, LAYOUT_ACTIVITYMYSHIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_new_tag_add, LAYOUT_ACTIVITYNEWTAGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_newmain, LAYOUT_ACTIVITYNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_nike_and_pwd, LAYOUT_ACTIVITYNIKEANDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_others_home_page, LAYOUT_ACTIVITYOTHERSHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_people_nearby, LAYOUT_ACTIVITYPEOPLENEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_people_report, LAYOUT_ACTIVITYPEOPLEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_personal_info_new, LAYOUT_ACTIVITYPERSONALINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_phone_code_ver, LAYOUT_ACTIVITYPHONECODEVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_phone_code_ver_v3_activity, LAYOUT_ACTIVITYPHONECODEVERV3ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_phone_forget_v3, LAYOUT_ACTIVITYPHONEFORGETV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_phone_register_v3, LAYOUT_ACTIVITYPHONEREGISTERV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_phonevercode, LAYOUT_ACTIVITYPHONEVERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_publish_work, LAYOUT_ACTIVITYPUBLISHWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_registerstyle, LAYOUT_ACTIVITYREGISTERSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_search_hisitem, LAYOUT_ACTIVITYSEARCHHISITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_search_hisitem_binding, LAYOUT_ACTIVITYSEARCHHISITEMBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_search_hisitem_bindingnew, LAYOUT_ACTIVITYSEARCHHISITEMBINDINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_search_map_create_binding, LAYOUT_ACTIVITYSEARCHMAPCREATEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_search_map_create_binding1, LAYOUT_ACTIVITYSEARCHMAPCREATEBINDING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_search_new, LAYOUT_ACTIVITYSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_searchhistorical, LAYOUT_ACTIVITYSEARCHHISTORICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_see_star_location_edit, LAYOUT_ACTIVITYSEESTARLOCATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_see_star_location_select, LAYOUT_ACTIVITYSEESTARLOCATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_setpassword, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_setting_about, LAYOUT_ACTIVITYSETTINGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_splash1, LAYOUT_ACTIVITYSPLASH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_star_spot_my, LAYOUT_ACTIVITYSTARSPOTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_system_msg_detail, LAYOUT_ACTIVITYSYSTEMMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_tag_detail, LAYOUT_ACTIVITYTAGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_tag_thread_list, LAYOUT_ACTIVITYTAGTHREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_template, LAYOUT_ACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_test_page, LAYOUT_ACTIVITYTESTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_test_page_context, LAYOUT_ACTIVITYTESTPAGECONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_third_bind, LAYOUT_ACTIVITYTHIRDBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_thumbs_up, LAYOUT_ACTIVITYTHUMBSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_tranlantion, LAYOUT_ACTIVITYTRANLANTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_view_export_show, LAYOUT_ACTIVITYVIEWEXPORTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_work_big_image_preview, LAYOUT_ACTIVITYWORKBIGIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_work_detail_new, LAYOUT_ACTIVITYWORKDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_work_detail_new1, LAYOUT_ACTIVITYWORKDETAILNEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_work_details_main, LAYOUT_ACTIVITYWORKDETAILSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activity_xingye_photography, LAYOUT_ACTIVITYXINGYEPHOTOGRAPHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.activty_morelange, LAYOUT_ACTIVTYMORELANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.all_list_err, LAYOUT_ALLLISTERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.all_list_err1, LAYOUT_ALLLISTERR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.all_list_nobar_err, LAYOUT_ALLLISTNOBARERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.all_list_nobar_err_new, LAYOUT_ALLLISTNOBARERRNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.all_list_nobar_err_new_home, LAYOUT_ALLLISTNOBARERRNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.all_list_nobar_worke_err, LAYOUT_ALLLISTNOBARWORKEERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.banner_header, LAYOUT_BANNERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.base_list_fresh, LAYOUT_BASELISTFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.basicmap_activity, LAYOUT_BASICMAPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.comment_bottom_sheet_footer_layout, LAYOUT_COMMENTBOTTOMSHEETFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.comment_bottom_sheet_header_layout, LAYOUT_COMMENTBOTTOMSHEETHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.comment_bottom_sheet_layout, LAYOUT_COMMENTBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.comment_edit_layout, LAYOUT_COMMENTEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.comment_edit_wss_layout, LAYOUT_COMMENTEDITWSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.device_brand_select_layout, LAYOUT_DEVICEBRANDSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.dialog_bottom_selector, LAYOUT_DIALOGBOTTOMSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.dialog_bottom_selector_item, LAYOUT_DIALOGBOTTOMSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.dialog_bottom_selector_item1, LAYOUT_DIALOGBOTTOMSELECTORITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.dialog_city_select, LAYOUT_DIALOGCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.dialog_map_search, LAYOUT_DIALOGMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.dialog_map_search1, LAYOUT_DIALOGMAPSEARCH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.dialog_private, LAYOUT_DIALOGPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.empty_communt_13_header, LAYOUT_EMPTYCOMMUNT13HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.empty_communt_header, LAYOUT_EMPTYCOMMUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.err_other_block_status, LAYOUT_ERROTHERBLOCKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.export_email_in_fragment, LAYOUT_EXPORTEMAILINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.flag_new_adapter, LAYOUT_FLAGNEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.flag_new_before_adapter, LAYOUT_FLAGNEWBEFOREADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.flag_new_edit_adapter, LAYOUT_FLAGNEWEDITADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.flag_new_top_adapter, LAYOUT_FLAGNEWTOPADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.footer_my_device_or_my_see_star_location, LAYOUT_FOOTERMYDEVICEORMYSEESTARLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_air, LAYOUT_FRAGMENTAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_change_name, LAYOUT_FRAGMENTCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_change_sender, LAYOUT_FRAGMENTCHANGESENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_change_sign_txt, LAYOUT_FRAGMENTCHANGESIGNTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_county_selected, LAYOUT_FRAGMENTCOUNTYSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_county_selected_list, LAYOUT_FRAGMENTCOUNTYSELECTEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_decive_manager, LAYOUT_FRAGMENTDECIVEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_del_account_input, LAYOUT_FRAGMENTDELACCOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_del_account_sub, LAYOUT_FRAGMENTDELACCOUNTSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_export_complete, LAYOUT_FRAGMENTEXPORTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_export_info_make_sure, LAYOUT_FRAGMENTEXPORTINFOMAKESURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_my_device, LAYOUT_FRAGMENTMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_my_home_page1, LAYOUT_FRAGMENTMYHOMEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_my_see_star_location, LAYOUT_FRAGMENTMYSEESTARLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_my_star_spot, LAYOUT_FRAGMENTMYSTARSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_my_work, LAYOUT_FRAGMENTMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_my_work_new, LAYOUT_FRAGMENTMYWORKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_person_info, LAYOUT_FRAGMENTPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_person_like, LAYOUT_FRAGMENTPERSONLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_template, LAYOUT_FRAGMENTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_today_highlight, LAYOUT_FRAGMENTTODAYHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_today_types_hight, LAYOUT_FRAGMENTTODAYTYPESHIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_user_not_found_work_new, LAYOUT_FRAGMENTUSERNOTFOUNDWORKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.fragment_xingye_selected_new, LAYOUT_FRAGMENTXINGYESELECTEDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.header_layout_tags, LAYOUT_HEADERLAYOUTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.header_layout_tags_new, LAYOUT_HEADERLAYOUTTAGSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.header_message_center_layout, LAYOUT_HEADERMESSAGECENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_add_img, LAYOUT_ITEMADDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_big_img_page_1, LAYOUT_ITEMBIGIMGPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_big_img_page_2, LAYOUT_ITEMBIGIMGPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_block_list_layout, LAYOUT_ITEMBLOCKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_book_v3, LAYOUT_ITEMBOOKV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_chat_left, LAYOUT_ITEMCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_chat_right, LAYOUT_ITEMCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_com_img, LAYOUT_ITEMCOMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_device_manager, LAYOUT_ITEMDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_device_search, LAYOUT_ITEMDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_list_err, LAYOUT_ITEMLISTERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_map_location_type_layout, LAYOUT_ITEMMAPLOCATIONTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_map_poi_select_bind_layout, LAYOUT_ITEMMAPPOISELECTBINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_map_poi_select_bind_type_layout, LAYOUT_ITEMMAPPOISELECTBINDTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_at_me_layout, LAYOUT_ITEMMESSAGEATMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_comment_detail_bind_layout, LAYOUT_ITEMMESSAGECOMMENTDETAILBINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_comment_detail_level1_layout, LAYOUT_ITEMMESSAGECOMMENTDETAILLEVEL1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_comment_detail_level1_new_layout, LAYOUT_ITEMMESSAGECOMMENTDETAILLEVEL1NEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_comment_detail_level2_layout, LAYOUT_ITEMMESSAGECOMMENTDETAILLEVEL2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_comment_detail_level2_new_layout, LAYOUT_ITEMMESSAGECOMMENTDETAILLEVEL2NEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_comment_type1_layout, LAYOUT_ITEMMESSAGECOMMENTTYPE1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_follow_new_layout, LAYOUT_ITEMMESSAGEFOLLOWNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_follow_new_layout_demo, LAYOUT_ITEMMESSAGEFOLLOWNEWLAYOUTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_follow_new_mul_count, LAYOUT_ITEMMESSAGEFOLLOWNEWMULCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_follow_new_mul_layout, LAYOUT_ITEMMESSAGEFOLLOWNEWMULLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_follow_new_mul_more, LAYOUT_ITEMMESSAGEFOLLOWNEWMULMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_forward_bind_layout, LAYOUT_ITEMMESSAGEFORWARDBINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_message_setting_mask_list, LAYOUT_ITEMMESSAGESETTINGMASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_my_work_like_layout, LAYOUT_ITEMMYWORKLIKELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_my_work_new_layout, LAYOUT_ITEMMYWORKNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_my_work_new_layout_demo, LAYOUT_ITEMMYWORKNEWLAYOUTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_normal_choose, LAYOUT_ITEMNORMALCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_pic_type, LAYOUT_ITEMPICTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_starspot_always_list_type, LAYOUT_ITEMSTARSPOTALWAYSLISTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_starspot_cross_list, LAYOUT_ITEMSTARSPOTCROSSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_starspot_list, LAYOUT_ITEMSTARSPOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_starspot_list_type, LAYOUT_ITEMSTARSPOTLISTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_starspot_list_type0, LAYOUT_ITEMSTARSPOTLISTTYPE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_starspot_list_type1, LAYOUT_ITEMSTARSPOTLISTTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_starspot_list_type2, LAYOUT_ITEMSTARSPOTLISTTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_tag_comment_type1, LAYOUT_ITEMTAGCOMMENTTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_tag_comment_type2, LAYOUT_ITEMTAGCOMMENTTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_tag_content_type1, LAYOUT_ITEMTAGCONTENTTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_tag_content_type2, LAYOUT_ITEMTAGCONTENTTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_today_highlight_bind_layout, LAYOUT_ITEMTODAYHIGHLIGHTBINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_today_highlight_bind_layout_all_demo, LAYOUT_ITEMTODAYHIGHLIGHTBINDLAYOUTALLDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_today_highlight_bind_layout_demo, LAYOUT_ITEMTODAYHIGHLIGHTBINDLAYOUTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_today_highlight_mul_bind_layout, LAYOUT_ITEMTODAYHIGHLIGHTMULBINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_user_like_layout, LAYOUT_ITEMUSERLIKELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_user_message_bind_layout, LAYOUT_ITEMUSERMESSAGEBINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_user_search, LAYOUT_ITEMUSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_user_search_input, LAYOUT_ITEMUSERSEARCHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_vp_word_line_bottom, LAYOUT_ITEMVPWORDLINEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.item_xingye_img, LAYOUT_ITEMXINGYEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.message_header, LAYOUT_MESSAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.page_list_err, LAYOUT_PAGELISTERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.page_list_history_adapter_footer, LAYOUT_PAGELISTHISTORYADAPTERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.page_list_history_err, LAYOUT_PAGELISTHISTORYERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.page_list_history_footer, LAYOUT_PAGELISTHISTORYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.page_list_history_footer_search, LAYOUT_PAGELISTHISTORYFOOTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.page_no_more_footer, LAYOUT_PAGENOMOREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.pop_scan_qr, LAYOUT_POPSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.web_bottom_shadow_popup, LAYOUT_WEBBOTTOMSHADOWPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.work_detail_auto_communt_header, LAYOUT_WORKDETAILAUTOCOMMUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.work_detail_auto_new_communt_header, LAYOUT_WORKDETAILAUTONEWCOMMUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.work_detail_new_communt_hd_header, LAYOUT_WORKDETAILNEWCOMMUNTHDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.work_detail_new_communt_header, LAYOUT_WORKDETAILNEWCOMMUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.work_detail_new_communt_search_header, LAYOUT_WORKDETAILNEWCOMMUNTSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.work_detail_new_header, LAYOUT_WORKDETAILNEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.work_detail_new_header_demo, LAYOUT_WORKDETAILNEWHEADERDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.work_details_new1_header, LAYOUT_WORKDETAILSNEW1HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvivio.community.R.layout.xpopup_bubble_adapter_text, LAYOUT_XPOPUPBUBBLEADAPTERTEXT);
  }

/*
 * Turns an integer layout id and the tag carried by a root view into a new generated binding
 * object for that layout. The single private method switches on the id and compares the tag with
 * the one string that layout is expected to carry. It then does one of three things: constructs
 * the matching binding from the supplied component and view, throws IllegalArgumentException when
 * the tag does not match, or returns null for an id it does not know. No state is kept between
 * calls, so every successful lookup yields a fresh binding instance and calls can come in any
 * order.
 */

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

/*
 * Maps an integer layout ID, together with the tag read from a root view, to a new data-binding
 * object for that layout, covering IDs 51 through 100. The single private method switches on the
 * ID, then checks the tag against one exact string of the form "layout/<name>_0" before building
 * the matching binding class from the given component and view. A known ID with any other tag,
 * null included, ends in an IllegalArgumentException, while an ID outside the switch yields null.
 * No state is kept between calls, so each call builds a fresh binding and calls may come in any
 * order.
 */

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

/*
 * Turns a numeric layout id, plus the tag found on a view, into the data-binding object for that
 * layout, covering ids 101 through 150 here. Control enters internalGetViewDataBinding2, which
 * switches on the id and compares the tag with the one string expected for that id. On a match it
 * builds the binding from the given component and view. On a tag mismatch it throws
 * IllegalArgumentException, and for an id with no case it returns null. The class holds no fields,
 * so each call depends only on its arguments and calls need no set order.
 */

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

/*
 * Turns a numeric layout id and the tag on a layout's root view into the matching data binding
 * object, for ids 151 through 200. The one method switches on the id and checks that the tag is
 * exactly "layout/<name>_0" for that id. Only then does it construct the binding class from the
 * given component and view. A known id with any other tag, including null, throws
 * IllegalArgumentException, while an id outside the range falls out of the switch and returns
 * null. No state is kept between calls, so each successful call yields a fresh binding and calls
 * may come in any order.
 */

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

/*
 * Turns layout ids and view tags into data-binding objects for this module's layouts.
 * getDataBinder translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a compact internal
 * id and checks that the view carries a tag. It then picks one of five internalGetViewDataBinding
 * methods by which block of 50 the internal id falls in, and that method checks the exact tag
 * string and builds the matching binding class. getLayoutId goes the other way, from a tag string
 * to a layout id through InnerLayoutIdLookup, and collectDependencies returns the mappers of four
 * other modules.
 */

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

/*
 * Builds a lookup table from layout key strings to the layout resource ids used by data binding.
 * The nested holder class fills one HashMap inside its static initializer, with one entry for each
 * bindable layout. Each key is the layout's resource name written as "layout/<name>_0", and each
 * value is the R.layout int constant of that same name, boxed to Integer. No setup call is needed
 * before reading the table, because the JVM runs the whole static block during class
 * initialization, before any reader can reach sKeys. Only code inside DataBinderMapperImpl can
 * reach the map, because the holder class is private.
 */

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

/*
 * Extends the data binding mapper with a nested lookup table that turns integer binding variable
 * ids into their names, filled once by a static initializer when the nested class first loads.
 */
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
