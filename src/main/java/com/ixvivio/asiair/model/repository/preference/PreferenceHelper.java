/*
 * Stores the app's settings and one-time flags as key-value pairs in the default MMKV instance,
 * which persists them across launches. A single static handle, filled by init, is shared by every
 * accessor, so init must run before any getter or setter. Each accessor pair reads and writes one
 * fixed string key. Each getter passes its own fallback, which is returned while the key has never
 * been written. Most keys are fixed here, but getIfFirstToday, setIfFirstToday, getStr and setStr
 * take the key from the caller and write into the same store.
 */
package com.ixvivio.asiair.model.repository.preference;

import com.tencent.mmkv.MMKV;

public class PreferenceHelper {

    /**
     * Shared handle to the default MMKV store; it stays null until init runs, and every accessor
     * dereferences it without a check, so calling one earlier throws NullPointerException.
     */
    private static MMKV sp;

    /**
     * Idempotent: safe to call repeatedly, since only the first call opens the default store and
     * later calls keep the existing handle.
     */
    public static void init() {
        // The null check keeps one instance for the life of the process; repeated calls neither
        // reopen the store nor replace the handle.
        if (sp == null) {
            sp = MMKV.defaultMMKV();
        }
    }

    //记录天文推荐进入默认的从什么时间
    public static int getObjRecDefFromTime() {
        // Unlike the end-time getter, whose fallback is 24, this one falls back to 18 until a
        // value has been saved.
        return sp.decodeInt("object_recommend_filter_from_time", 18);
    }

    public static void setObjRecDefFromTime(int from) {
        sp.encode("object_recommend_filter_from_time", from);
    }

    //记录天文推荐进入默认的到什么时间
    public static int getObjRecDefEndTime() {
        return sp.decodeInt("object_recommend_filter_end_time", 24);
    }

    public static void setObjRecDefEndTime(int end) {
        sp.encode("object_recommend_filter_end_time", end);
    }

    //记录天文推荐进入默认的高度
    public static int getObjRecDefAltitude() {
        // The fallback of 4 is returned only while no altitude has ever been written; a saved 0 is
        // returned as 0, not replaced by 4.
        return sp.decodeInt("object_recommend_filter_altitude", 4);
    }

    public static void setObjRecDefAltitude(int altitude) {
        sp.encode("object_recommend_filter_altitude", altitude);
    }

    //记录天文推荐进入默认的方位角
    public static int getObjRecDefAzimuth() {
        // Falls back to 0xFF rather than 0 while nothing has been saved, so an unset value can be
        // told apart from a stored 0.
        return sp.decodeInt("object_recommend_filter_azimuth", 0xFF);
    }

    public static void setObjRecDefAzimuth(int azimuth) {
        sp.encode("object_recommend_filter_azimuth", azimuth);
    }

    //记录用户同意的协议版本
    public static int getAcceptPolicyCode() {
        // A result of 0 means no agreement has been recorded yet, since 0 is the fallback.
        return sp.decodeInt("accept_policy_code", 0);
    }

    public static void setAcceptPolicyCode(int code) {
        sp.encode("accept_policy_code", code);
    }

    //记录辅参配置-重定标
    public static boolean isNeedRecalibrate() {
        // Both auxiliary-parameter flags default to false, so these features stay off until
        // explicitly enabled.
        return sp.decodeBool("air_recal", false);
    }

    public static void setRecalibrate(boolean isNeed) {
        sp.encode("air_recal", isNeed);
    }

    //记录辅参配置-显示星点图
    public static boolean isNeedShowGraph() {
        return sp.decodeBool("air_graph", false);
    }

    public static void setShowGraph(boolean isNeed) {
        sp.encode("air_graph", isNeed);
    }

    //记录辅参配置-主镜焦距
    public static int getMainFocalLength() {
        // The focal length, dither range and search region all fall back to 0, so a 0 result
        // cannot tell an unset value from a saved zero.
        return sp.decodeInt("air_main_focal", 0);
    }

    public static void setMainFocalLength(int length) {
        sp.encode("air_main_focal", length);
    }

    //记录辅参配置-抖动距离
    public static int getDitherRange() {
        return sp.decodeInt("air_dither", 0);
    }

    public static void setDitherRange(int pixels) {
        sp.encode("air_dither", pixels);
    }

    //记录辅参配置-搜索区域
    public static int getSearchRegion() {
        return sp.decodeInt("air_search", 0);
    }

    public static void setSearchRegion(int length) {
        sp.encode("air_search", length);
    }

    //服务器IP
    public static String getServerIP() {
        // Returns the empty string, not null, when no address has been stored, so callers can test
        // isEmpty() without a null check.
        return sp.decodeString("air_server_ip", "");
    }

    public static void setServerIP(String ip) {
        sp.encode("air_server_ip", ip);
    }

    //最后一次 解锁的AIR的SN
    public static String getLastUnlockAirSn() {
        // Empty until a device serial number has been saved.
        return sp.decodeString("last_unlock_air_sn", "");
    }

    public static void setLastUnlockAirSn(String sn) {
        sp.encode("last_unlock_air_sn", sn);
    }

    //记录上次获取到的帮助信息版本号
    public static void setGuideVerCode(int verCode) {
        sp.encode("air_guide_svr_ver_code", verCode);
    }

    public static int getGuideVerCode() {
        // Starts at 0, so any positive version code received later compares as newer.
        return sp.decodeInt("air_guide_svr_ver_code", 0);
    }

    //记录上次获取到的帮助信息版本号名称
    public static String getGuideVerName() {
        return sp.decodeString("air_guide_svr_ver_name", "");
    }

    public static void setGuideVerName(String name) {
        sp.encode("air_guide_svr_ver_name", name);
    }

    //记录 是否开启 我的拍摄-直方图统计-自动平衡暗场
    public static void setAutoBalance(boolean auto) {
        sp.encode("air_auto_balance", auto);
    }

    public static boolean getAutoBalance() {
        // Defaults to true: until the user turns it off, automatic dark balancing is treated as
        // enabled.
        return sp.decodeBool("air_auto_balance", true);
    }

    //记录 是否开启 我的拍摄-直方图统计-启用对数坐标
    public static void setHistUseLog(boolean useLog) {
        sp.encode("air_hist_use_log", useLog);
    }

    public static boolean getHistUseLog() {
        return sp.decodeBool("air_hist_use_log", true);
    }

    //记录 是否开启 主页-实时画面-单幅预览
    public static void setCameraSinglePreview(boolean single) {
        sp.encode("camera_single_preview", single);
    }

    public static boolean getCameraSinglePreview() {
        // Unlike the histogram switches around it, this preview option defaults to false.
        return sp.decodeBool("camera_single_preview", false);
    }

    //记录 是否开启 我的拍摄-直方图统计-启动非线形增光
    public static void setHistUseNonlinear(boolean nonlinear) {
        sp.encode("air_hist_use_nonlinear", nonlinear);
    }

    public static boolean getHistUseNonlinear() {
        return sp.decodeBool("air_hist_use_nonlinear", true);
    }

    //记录 是否开启 我的拍摄-直方图统计-启用曝光直方图
    public static void saveHistSwitchStatus(boolean isChecked) {
        sp.encode("air_hist_switch", isChecked);
    }

    public static boolean getHistSwitchStatus() {
        return sp.decodeBool("air_hist_switch", true);
    }

    //记录 是否开启 我的拍摄-直方图统计-Debayer
    public static void saveDebayerSwitchStatus(boolean isChecked) {
        sp.encode("air_debayer_switch", isChecked);
    }

    public static boolean getDebayerSwitchStatus() {
        return sp.decodeBool("air_debayer_switch", false);
    }

    //记录 是否开启 我的拍摄-直方图统计-自动拉伸
    public static void saveAutoStretchSwitchStatus(boolean isChecked) {
        sp.encode("air_auto_stretch_switch", isChecked);
    }

    public static boolean getAutoStretchSwitchStatus() {
        return sp.decodeBool("air_auto_stretch_switch", true);
    }

    //记录 是否首次使用 Synscan赤道仪(是=true,否=false)
    public static void setFirstTimeHintForSynscanMount(boolean isFirstTime) {
        sp.encode("air_is_first_time_synscan", isFirstTime);
    }

    public static boolean isFirstTimeHintForSynscanMount() {
        // The "first time" flags default to true and are presumably cleared by the matching setter
        // after the hint is shown; nothing here clears them automatically.
        return sp.decodeBool("air_is_first_time_synscan", true);
    }


    //记录 是否首次使用 dream(是=true,否=false)
    public static void setFirstTimeDream(boolean isFirstTime) {
        sp.encode("air_is_first_time_dream", isFirstTime);
    }

    public static boolean isFirstTimeDream() {
        return sp.decodeBool("air_is_first_time_dream", true);
    }


    //记录 是否首次使用 星特朗(是=true,否=false)
    public static void setFirstTimeHintForCelestron(boolean isFirstTime) {
        sp.encode("air_is_first_time_celestron", isFirstTime);
    }

    public static boolean isFirstTimeHintForCelestron() {
        return sp.decodeBool("air_is_first_time_celestron", true);
    }

    //记录 是否首次使用 星特朗AVX(是=true,否=false)
    public static void setFirstTimeHintForCelestronAvx(boolean isFirstTime) {
        sp.encode("air_is_first_time_celestron_avx", isFirstTime);
    }

    public static boolean isFirstTimeHintForCelestronAvx() {
        return sp.decodeBool("air_is_first_time_celestron_avx", true);
    }

    //记录 是否展示 启用赤纬轴补偿提示(是=true,否=false)
    public static void setGuideDecEnableTip(boolean enable) {
        sp.encode("air_guide_dec_tip_enable", enable);
    }

    public static boolean isGuideDecEnableTip() {
        return sp.decodeBool("air_guide_dec_tip_enable", true);
    }

    //记录 是否展示 导星校准提示(是=true,否=false)
    public static void setGuiderCalRotatorTip(boolean enable) {
        sp.encode("air_guide_cal_rotator_enable", enable);
    }

    public static boolean isGuiderCalRotatorTip() {
        return sp.decodeBool("air_guide_cal_rotator_enable", true);
    }

    //记录 是否提示过序列拷贝
    public static void setPlanCopyHasTip(boolean enable) {
        sp.encode("air_plan_copy_has_tip", enable);
    }

    public static boolean isPlanCopyHasTip() {
        // Inverse sense to the first-time flags: false means the copy hint has not been shown yet.
        return sp.decodeBool("air_plan_copy_has_tip", false);
    }

    //记录 序列-默认-小类型索引
    public static void setSeqDefTypeIndex(int index) {
        sp.encode("air_seq_def_type_index", index);
    }

    public static int getSeqDefTypeIndex() {
        // The sequence defaults are list indexes rather than values; their fallbacks are 0 for the
        // type, 16 for exposure, 0 for bin and 2 for repeat count.
        return sp.decodeInt("air_seq_def_type_index", 0);
    }

    //记录 序列-默认-曝光长度索引
    public static void setSeqDefExpIndex(int index) {
        sp.encode("air_seq_def_exp_index", index);
    }

    public static int getSeqDefExpIndex() {
        // Falls back to index 16, unlike the other sequence indexes here, which fall back to 0 or
        // 2.
        return sp.decodeInt("air_seq_def_exp_index", 16);
    }

    //记录 序列-默认-bin索引
    public static void setSeqDefBinIndex(int index) {
        sp.encode("air_seq_def_bin_index", index);
    }

    public static int getSeqDefBinIndex() {
        return sp.decodeInt("air_seq_def_bin_index", 0);//默认：索引为0
    }

    //记录 序列-默认-重复次数索引
    public static void setSeqDefRepeatIndex(int index) {
        sp.encode("air_seq_def_repeat_index", index);
    }

    public static int getSeqDefRepeatIndex() {
        // Falls back to index 2 when no repeat choice has been saved.
        return sp.decodeInt("air_seq_def_repeat_index", 2);
    }

    //记录 导星时 是否首次使用 Synscan赤道仪(是=true,否=false)
    public static void setFirstTimeHintForSynscanMountWhenGuiding(boolean isFirstTime) {
        sp.encode("air_is_first_time_when_guiding", isFirstTime);
    }

    public static boolean isFirstTimeHintForSynscanMountWhenGuiding() {
        return sp.decodeBool("air_is_first_time_when_guiding", true);
    }

    //目标 天文坐标
    public static void setTargetRa(double ra) {
        // Narrowed to float before storing, so the coordinate keeps only float precision:
        // 12.3456789 is written as roughly 12.345679.
        sp.encode("air_target_ra", (float) ra);
    }

    public static double getTargetRa() {
        // decodeFloat returns a float that is widened to double; the widening adds no precision
        // lost when the value was stored.
        return sp.decodeFloat("air_target_ra", 0f);
    }

    public static void setTargetDec(double dec) {
        // Same float narrowing as the right ascension setter, so precision is reduced in the same
        // way.
        sp.encode("air_target_dec", (float) dec);
    }

    public static double getTargetDec() {
        return sp.decodeFloat("air_target_dec", 0f);
    }

    public static void setTargetObj(String obj) {
        sp.encode("air_target_name", obj);
    }

    public static String getTargetObj() {
        // Empty string when no target name has been saved.
        return sp.decodeString("air_target_name", "");
    }

    //单反 设置 提示信息的 日期
    public static void setDslrTipDate(String data) {
        sp.encode("air_dslr_tip_date", data);
    }

    public static String getDslrTipDate() {
        // Stored as an opaque string; this class does not parse or compare it.
        return sp.decodeString("air_dslr_tip_date", "");
    }

    //主页-左侧具体设备 导星镜焦距tip开关
    public static void setGuiderFocalTipEnable(Boolean enable) {
        // The boxed Boolean is unboxed to pick the boolean encode overload.
        sp.encode("air_guider_focal_tip", enable);
    }

    public static Boolean getGuiderFocalTipEnable() {
        // decodeBool returns a primitive that is boxed here, so this getter never returns null
        // even though its type is Boolean.
        return sp.decodeBool("air_guider_focal_tip", true);
    }

    //主页-实时画面-连续预览-是否开启
    public static void setContinuousPreviewOn(boolean on) {
        sp.encode("air_cpo", on);
    }

    public static boolean isContinuousPreviewOn() {
        return sp.decodeBool("air_cpo", false);
    }

    //MP4添加水印是否开启
    public static void setMp4WatermarkEnable(boolean enable) {
        sp.encode("mp4_watermark_enable", enable);
    }

    public static boolean isMp4WatermarkEnable() {
        // Watermarking is on by default until the user disables it.
        return sp.decodeBool("mp4_watermark_enable", true);
    }

    //记录是否首次进入app
    public static void setIsFirstTime(boolean val) {
        sp.encode("air_first_flag", val);
    }

    public static boolean getIsFirstTime() {
        // True until setIsFirstTime(false) is called, so a fresh install reports a first launch.
        return sp.decodeBool("air_first_flag", true);
    }

    //首次进入 预览界面
    public static void setFirstTimeForPreview(boolean val) {
        sp.encode("air_first_preview", val);
    }

    public static boolean isFirstTimeForPreview() {
        return sp.decodeBool("air_first_preview", true);
    }

    //首次进入 调焦界面
    public static void setFirstTimeForFocus(boolean val) {
        sp.encode("air_first_focus", val);
    }

    public static boolean isFirstTimeForFocus() {
        return sp.decodeBool("air_first_focus", true);
    }

    //是否展开 天文推荐
    public static void setGuideBoxOpen(boolean val) {
        sp.encode("air_guide_box_opened", val);
    }

    public static boolean isGuideBoxOpen() {
        // The recommendation panel starts expanded when nothing has been stored.
        return sp.decodeBool("air_guide_box_opened", true);
    }

    //天文推荐有没有点击过任意一个目标
    public static void setGuideBoxHasClick(Boolean hasClicked) {
        sp.encode("air_guide_box_has_clicked", hasClicked);
    }

    public static Boolean getGuideBoxHasClick() {
        // Same boxing as the focal-tip getter: the result is never null and defaults to false.
        return sp.decodeBool("air_guide_box_has_clicked", false);
    }

    //首次进入 自动导星界面
    public static void setFirstTimeForGuiding(boolean val) {
        sp.encode("air_first_guide", val);
    }

    public static boolean isFirstTimeForGuiding() {
        return sp.decodeBool("air_first_guide", true);
    }

    //Ra激进参数是否显示
    public static void setGuiderRaAggrVisible(Boolean val) {
        sp.encode("air_guide_ra_aggr_visible", val);
    }

    public static Boolean getGuiderRaAggrVisible() {
        // Defaults to false, so the RA aggressiveness parameter stays hidden until made visible.
        return sp.decodeBool("air_guide_ra_aggr_visible", false);
    }

    //天体分组标签
    public static void setObjGroupTag(String tag) {
        sp.encode("air_obj_group_tag", tag);
    }

    public static String getObjGroupTag() {
        // Both group-tag strings fall back to empty when unset.
        return sp.decodeString("air_obj_group_tag", "");
    }

    //天体分组标签扩展
    public static void setObjGroupTagExt(String ext) {
        sp.encode("air_obj_group_tag_ext", ext);
    }

    public static String getObjGroupTagExt() {
        return sp.decodeString("air_obj_group_tag_ext", "");
    }

    //记录 发生crash时，拍摄时间
    public static void setExpTimeForCrash(int timestamp) {
        sp.encode("air_exp_time_for_crash", timestamp);
    }

    public static int getExpTimeForCrash() {
        // Falls back to -1 rather than 0, so a missing crash record cannot be confused with a real
        // timestamp of 0.
        return sp.decodeInt("air_exp_time_for_crash", -1);
    }

    //记录 发生crash时，拍摄时长
    public static void setExpLengthForCrash(int length) {
        sp.encode("air_exp_length_for_crash", length);
    }

    public static int getExpLengthForCrash() {
        // Also -1 when nothing has been recorded, so a real length of 0 stays distinguishable.
        return sp.decodeInt("air_exp_length_for_crash", -1);
    }

    //记录 我的拍摄”-“图片文件管理”显示方式
    public static void setImageManagerDisplayMode(int length) {
        sp.encode("air_image_file_manager_display_mode", length);
    }

    public static int getImageManagerDisplayMode() {
        // Mode 0 is used until another display mode is saved; the setter's parameter name does not
        // reflect what it stores.
        return sp.decodeInt("air_image_file_manager_display_mode", 0);
    }

    //用户邮箱地址
    public static void setUserEmail(String email) {
        sp.encode("air_user_email", email);
    }

    public static String getUserEmail() {
        return sp.decodeString("air_user_email", "");
    }

    //按key记录当天首次的日期
    public static void setIfFirstToday(String key, String date) {
        // The key comes from the caller and shares the store with the fixed keys above, so a
        // caller key equal to one of them would overwrite that setting.
        sp.encode(key, date);
    }

    public static String getIfFirstToday(String key) {
        // An empty result means nothing has yet been recorded under that key.
        return sp.decodeString(key, "");
    }

    //记录 手动调焦速度档位
    public static void setManualFocusSpeedLevel(int level) {
        sp.encode("air_mf_speed_level", level);
    }

    public static int getManualFocusSpeedLevel() {
        // The focus speed level and the video exposure unit both fall back to 0.
        return sp.decodeInt("air_mf_speed_level", 0);
    }

    //动态视频曝光单位
    public static void setVideoExpUnit(int level) {
        sp.encode("air_video_exp_unit", level);
    }

    public static int getVideoExpUnit() {
        return sp.decodeInt("air_video_exp_unit", 0);
    }

    //实验室功能是否开启
    public static void setInnerLabEnable(boolean enable) {
        sp.encode("air_lab_enable", enable);
    }

    public static boolean getInnerLabEnable() {
        // Lab features stay off unless explicitly enabled.
        return sp.decodeBool("air_lab_enable", false);
    }

    public static String getStr(String key) {
        // Reads through the SharedPreferences getString interface that MMKV implements, with empty
        // string as the fallback, instead of calling decodeString directly.
        return sp.getString(key, "");
    }

    public static boolean setStr(String key, String value) {
        // Returns the boolean that encode reports for the write, passing the write outcome on to
        // the caller; the other setters discard this value.
        return sp.encode(key, value);
    }

}
