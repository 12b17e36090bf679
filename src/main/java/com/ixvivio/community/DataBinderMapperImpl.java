/*
 * Assigns 236 layout names a private integer code each and holds one static SparseIntArray sized
 * to match. The codes run from 1 to 236 in declaration order, with no gaps and no repeats. The
 * class extends the androidx DataBinderMapper base. Every member declared here is private static,
 * so the codes and the table exist once per loaded class and are shared by all instances.
 */
package com.ixvivio.community;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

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

}
