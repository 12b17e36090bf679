/*
 * Turns the flat lines of an autorun log into a tree of RunLogNode1Bean to RunLogNode4Bean nodes,
 * and translates result words and group titles when Constants.isChineseEnv is set. transLog2Node
 * first cuts the lines into groups at each line starting with "Log". It then cuts each group into
 * autorun task blocks, bounded by the Autorun Begin and End markers, and single lines outside
 * them. Each block goes to transComplexLogs, which walks it with a small state machine keyed on
 * the bracketed markers and nests meridian flip, autofocus, auto-center and guide runs under the
 * block's first line. Result codes are always the English words, so success and failure are tested
 * in English while display text may be Chinese.
 */
package com.ixvivio.asiair.util;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.entity.RunLogNode1Bean;
import com.ixvivio.asiair.entity.RunLogNode2Bean;
import com.ixvivio.asiair.entity.RunLogNode3Bean;
import com.ixvivio.asiair.entity.RunLogNode4Bean;

import java.util.ArrayList;
import java.util.List;

public class AutorunLogUtils {
    /**
     * 日志标记字符串; 英文数据, 中文由另一个Key处理
     */
    public static final String ERROR_MARK = "failed";
    /**
     * Section markers are found with contains anywhere in a line, and most are also stripped from
     * the text shown in the tree.
     */
    public static final String SPLIT_GUIDE = "[Guide]";
    public static final String SPLIT_AC_Begin = "[AutoCenter|Begin]";
    public static final String SPLIT_AC_END = "[AutoCenter|End]";

    public static final String SPLIT_AF_Begin = "[AutoFocus|Begin]";
    public static final String SPLIT_AF_END = "[AutoFocus|End]";

    public static final String SPLIT_AMF_Begin = "[Meridian Flip|Begin]";
    public static final String SPLIT_AMF_END = "[Meridian Flip|End]";

    public static final String SPLIT_AR_Begin = "[Autorun|Begin]";
    public static final String SPLIT_AR_END = "[Autorun|End]";

    /**
     * Result words that getTaskResultCode returns as codes; the _CN constants below are the
     * Chinese forms accepted on input or shown when Constants.isChineseEnv is set.
     */
    public static final String RESULT_SUCCEEDED = "succeeded";
    public static final String RESULT_FAILED = "failed";
    public static final String LOG_GROUP_TITLE_AMF = "[Meridian Flip]";
    public static final String LOG_GROUP_TITLE_AF = "[Auto Focus]";
    public static final String LOG_GROUP_TITLE_AR = "[Autorun]";
    public static final String LOG_GROUP_TITLE_GUIDE = "[Guide]";
    public static final String LOG_GROUP_TITLE_AC = "Auto-Center";
    public static final String RESULT_AC_SUCCEEDED = "the target is centered";
    public static final String RESULT_AC_SUCCEEDED_OTHER = "Close to Celestial Poles, unable to Sync";
    public static final String RESULT_FAILED_CN = "失败";
    public static final String RESULT_SUCCEEDED_CN = "成功";
    public static final String RESULT_AC_SUCCEEDED_CN = "目标已居中";
    public static final String RESULT_AC_SUCCEEDED_CN_OTHER = "太靠近天极, 不能同步";
    public static final String LOG_GROUP_TITLE_GUIDE_CN = "[导星]";
    public static final String LOG_GROUP_TITLE_AC_CN = "[自动居中]";
    public static final String LOG_GROUP_TITLE_AF_CN = "[自动对焦]";
    public static final String LOG_GROUP_TITLE_AMF_CN = "[中天翻转]";
    public static final String LOG_GROUP_TITLE_AR_CN = "[拍摄目标]";
    public static final String ERROR_MARK_CN = "失败";
    /**
     * transLog2Node and splitTimeFormLog test the literal "Log", which is the same text as
     * TAG_AR_Log.
     */
    public static final String TAG_AR_Log = "Log";
    public static final String TAG_AR_FILE_Prefix = "Autorun_Log_";
    public static final String TAG_AR_FILE_CN_Suffix = "_CHN";


    /**
     * Maps exactly "succeeded" or "failed" to its Chinese word, and only in the Chinese
     * environment; any other text, including mixed case such as "Succeeded", is returned
     * unchanged.
     */
    public static String getTaskResultStr(String s) {
        // log组装策略: 判断成败用英文, 翻译用中文
        if (Constants.isChineseEnv) {
            if (s.equals(AutorunLogUtils.RESULT_SUCCEEDED)) {
                s = AutorunLogUtils.RESULT_SUCCEEDED_CN;
            }
            if (s.equals(AutorunLogUtils.RESULT_FAILED)) {
                s = AutorunLogUtils.RESULT_FAILED_CN;
            }
        }
        return s;
    }

    /**
     * Derives a result code from a free-text line: English words are matched case-insensitively,
     * Chinese ones as they are. The failure check runs last, so a line holding both words, e.g.
     * "retry failed, then succeeded", yields "failed"; a line with neither yields an empty string.
     */
    public static String getTaskResultCode(String s) {
        String re = "";
        if (s.toLowerCase().contains(RESULT_SUCCEEDED) || s.contains(AutorunLogUtils.RESULT_SUCCEEDED_CN)) {
            re = RESULT_SUCCEEDED;
        }
        if (s.toLowerCase().contains(RESULT_FAILED) || s.contains(AutorunLogUtils.RESULT_FAILED_CN)) {
            re = RESULT_FAILED;
        }
        return re;
    }

    /**
     * True when the line holds "failed" in any case or the Chinese failure word; the same test as
     * the failure branch of getTaskResultCode.
     */
    public static Boolean hasFailTag(String s) {
        return s.toLowerCase().contains(RESULT_FAILED) || s.contains(RESULT_FAILED_CN);
    }

    /**
     * Translates a title only on an exact match with one of the five English titles and only in
     * the Chinese environment; otherwise the input is returned as it is.
     */
    public static String getGroupTitle(String s) {
        if (Constants.isChineseEnv) {
            if (s.equals(LOG_GROUP_TITLE_AR)) {
                s = LOG_GROUP_TITLE_AR_CN;
            }
            if (s.equals(LOG_GROUP_TITLE_AMF)) {
                s = LOG_GROUP_TITLE_AMF_CN;
            }
            if (s.equals(LOG_GROUP_TITLE_AF)) {
                s = LOG_GROUP_TITLE_AF_CN;
            }
            if (s.equals(LOG_GROUP_TITLE_AC)) {
                s = LOG_GROUP_TITLE_AC_CN;
            }
            if (s.equals(LOG_GROUP_TITLE_GUIDE)) {
                s = LOG_GROUP_TITLE_GUIDE_CN;
            }
        }
        return s;
    }

    /**
     * Builds the top-level nodes in three passes; lines keep their order throughout, and each
     * resulting block becomes one RunLogNode1Bean.
     */
    public static List<BaseNode> transLog2Node(List<String> logContent) {
        // step1: 根据日志前缀拆分
        List<List<String>> tmp0 = new ArrayList<>();
        List<String> itemTmp = new ArrayList<>();
        for (int i = 0; i < logContent.size(); i++) {
            String line = logContent.get(i);
            // A line starting with "Log" closes the current group and is itself dropped;
            // consecutive such lines produce no empty groups.
            if (line.startsWith("Log")) {
                if (itemTmp.size() > 0) {
                    tmp0.add(itemTmp);
                    itemTmp = new ArrayList<>();
                }
            } else {
                itemTmp.add(line);
            }
            // The trailing group is flushed only when it has two or more lines, so a single line
            // after the last "Log" separator is not carried into tmp0.
            if (i == logContent.size() - 1) { // last line
                if (itemTmp.size() > 1) {
                    tmp0.add(itemTmp);
                    itemTmp = new ArrayList<>();
                }
            }
        }

        // step2: 根据Autorun Begin And End 拆分
        List<List<String>> tmp = new ArrayList<>();
        // tmpList lives outside the loop, so a task block still open at the end of one group with
        // only one line continues into the next group.
        List<String> tmpList = new ArrayList<>();
        for (List<String> logLine0 : tmp0) {
            // 是否含 Autorun Key
            boolean isContainsAutorunKey = false;
            int indexAutorunKey = 0;
            while (indexAutorunKey < logLine0.size()) {
                String line = logLine0.get(indexAutorunKey);
                if (line.contains(SPLIT_AR_Begin)) { // 在此层含有Begin Autorun
                    isContainsAutorunKey = true;
                }
                // End is tested after Begin, so the End line clears the flag yet is still added to
                // the block before the else branch closes it.
                if (line.contains(SPLIT_AR_END)) { // 在此层含有End Autorun
                    isContainsAutorunKey = false;
                }
                if (isContainsAutorunKey) { // part of task group
                    tmpList.add(line);
                } else { // it is a up layer log
                    tmpList.add(line);
                    tmp.add(tmpList);
                    tmpList = new ArrayList<>();
                }
                // A block left open at the group's end is flushed only if it holds more than one
                // line.
                if (indexAutorunKey == logLine0.size() - 1) { // last line
                    if (tmpList.size() > 1) {
                        tmp.add(tmpList);
                        tmpList = new ArrayList<>();
                    }
                }
                indexAutorunKey += 1;
            }
        }

        // step3: 更低一层拆分
        List<BaseNode> r = new ArrayList<>();
        // transComplexLogs turns one-line blocks into childless nodes and returns null only for
        // empty input, which is skipped here.
        for (List<String> l : tmp) {
            RunLogNode1Bean o = transComplexLogs(l);
            if (o != null) {
                r.add(o);
            }
        }

        return r;
    }

    /***
     * 复杂逻辑处理, 支持三层嵌套; (其中第四层导星日志做在内部)
     * 输入时需要按 一级Node拆分, 即为 Log x 到 Log x 拆分
     */
    public static RunLogNode1Bean transComplexLogs(List<String> logContent) {
        if (logContent == null || logContent.size() == 0) {
            return null;
        }
        // A single line, such as one outside any autorun span, becomes a leaf node with that line
        // as its text.
        if (logContent.size() == 1) {
            return new RunLogNode1Bean(logContent.get(0), "", "", null);
        }

        // children gathers the block's second-level nodes, children2 the nodes of the open task
        // group, children4 the lines of a guide run or nested auto-center, and tmp3 the lines of
        // consecutive failed auto-centers.
        List<BaseNode> children = new ArrayList<>();
        List<BaseNode> children2 = new ArrayList<>();
        List<BaseNode> children4 = new ArrayList<>();
        List<BaseNode> tmp3 = new ArrayList<>();
        int state = 0; // 0:root 1:crossmeridian 2:autofocus 3:autocenter 4:guide
        // 0 outside, 3 inside an auto-center nested in a meridian flip; only state 1 uses it.
        int state_ac = 0;
        int i = 0;
        for (String logLineItem : logContent) {
            // A new group starts only from state 0, and the marker line then falls through to that
            // group's branch below; the checks run in this order, so a line with several markers
            // takes the first match.
            if (state == 0 && logLineItem.contains(SPLIT_AMF_Begin)) {
                state = 1;
            } else if (state == 0 && logLineItem.contains(SPLIT_AF_Begin)) {
                state = 2;
            } else if (state == 0 && logLineItem.contains(SPLIT_GUIDE)) {
                state = 4;
            } else if (state == 0 && logLineItem.contains(SPLIT_AC_Begin)) {
                state = 3;
            }


            /**
             * 第一级 中天翻转日志业务处理
             * a. 中天翻中有导星分组, 需要处理Guide标识, 或+ 此标志的结束逻辑
             * b. 中天翻中有自动居中分组, 嵌套三级Tag, 成功的好 失败的将内容全部提取到 内层
             */
            if (state == 1) {
                if (logLineItem.contains(SPLIT_GUIDE)) {
                    children4.add(new RunLogNode4Bean(logLineItem.replace(SPLIT_GUIDE, ""), "", ""));
                    // A run of consecutive guide lines closes at its last line, either the block's
                    // final line or one followed by a non-guide line, and is wrapped in one guide
                    // node titled by that line's prefix from splitTimeFormLog.
                    if (i == logContent.size() - 1 /* last line */ || !logContent.get(i + 1).contains(SPLIT_GUIDE)) {
                        children2.add(new RunLogNode3Bean(splitTimeFormLog(logLineItem), LOG_GROUP_TITLE_GUIDE, "", children4));
                        children4 = new ArrayList<>();
                    }
                } else {
                    // Opening a nested auto-center starts a fresh line list; its Begin and End
                    // lines are stored with the markers removed.
                    if (state_ac == 0 && logLineItem.contains(SPLIT_AC_Begin)) {
                        children4 = new ArrayList<>();
                        state_ac = 3;
                    }
                    if (state_ac == 3) { // under AC Scope
                        String lin = logLineItem.replace(SPLIT_AC_Begin, "").replace(SPLIT_AC_END, "");
                        children4.add(new RunLogNode4Bean(lin, "", ""));
                    } else {
                        String lin = logLineItem.replace(SPLIT_AMF_Begin, "").replace(SPLIT_AMF_END, "");
                        children2.add(new RunLogNode3Bean(lin, "", "", null));
                    }

                    if (state_ac == 3 && logLineItem.contains(SPLIT_AC_END)) {
                        // Success is recognised by the centered message or the celestial-pole
                        // message, in English or Chinese; the English centered text is tested on
                        // the lowercased line.
                        if (logLineItem.toLowerCase().contains(RESULT_AC_SUCCEEDED) || logLineItem.contains(AutorunLogUtils.RESULT_AC_SUCCEEDED_CN) || logLineItem.contains(RESULT_AC_SUCCEEDED_OTHER) || logLineItem.contains(AutorunLogUtils.RESULT_AC_SUCCEEDED_CN_OTHER)) { // 成功, 不需要展示内部状态
                            children2.add(new RunLogNode3Bean(splitTimeFormLog(logLineItem), LOG_GROUP_TITLE_AC, RESULT_SUCCEEDED, children4));
                            children4 = new ArrayList<>();
                            tmp3 = new ArrayList<>();
                        } else { // 自动居中失败
                            // 失败要把前面的内容钉回去, 方便查日志
                            tmp3.addAll(children4);
                            children4 = new ArrayList<>();
                            if (children2.size() > 0
                                    && ((RunLogNode3Bean) children2.get(children2.size() - 1)).getTag() == LOG_GROUP_TITLE_AC) { // 因为失败要删除的自动居中的childNode(没有后续请跳过删除)
                                children2.remove(children2.size() - 1);
                            }
                            children2.add(new RunLogNode3Bean(splitTimeFormLog(logLineItem), LOG_GROUP_TITLE_AC, RESULT_FAILED, tmp3));
                        }

                        state_ac = 0;
                    }

                    // The flip's End line closes the whole flip as a RunLogNode2Bean whose result
                    // code comes from that line, and returns to state 0.
                    if (logLineItem.contains(SPLIT_AMF_END)) {
                        children.add(new RunLogNode2Bean(splitTimeFormLog(logLineItem), LOG_GROUP_TITLE_AMF, getTaskResultCode(logLineItem), children2));
                        children2 = new ArrayList<>();
                        tmp3 = new ArrayList<>();
                        state = 0;
                    }
                }
            } else if (state == 2) { // 自动对焦
                if (logLineItem.contains(SPLIT_GUIDE)) {
                    children4.add(new RunLogNode4Bean(logLineItem.replace(SPLIT_GUIDE, ""), "", ""));
                    if (i == logContent.size() - 1 /* last line */ || !logContent.get(i + 1).contains(SPLIT_GUIDE)) {
                        children2.add(new RunLogNode3Bean(splitTimeFormLog(logLineItem), LOG_GROUP_TITLE_GUIDE, "", children4));
                        children4 = new ArrayList<>();
                    }
                } else {
                    // Autofocus lines stay in order as leaf nodes with the AF markers stripped;
                    // the End line is both a leaf and the source of the group's title prefix and
                    // result code.
                    String lin = logLineItem.replace(SPLIT_AF_Begin, "").replace(SPLIT_AF_END, "");
                    children2.add(new RunLogNode3Bean(lin, "", "", null));
                    if (logLineItem.contains(SPLIT_AF_END)) {
                        children.add(new RunLogNode2Bean(splitTimeFormLog(logLineItem), LOG_GROUP_TITLE_AF, getTaskResultCode(logLineItem), children2));
                        children2 = new ArrayList<>();
                        state = 0;
                    }
                }
            } else if (state == 4) { /* 第一级 导星 认为是一个整体, 不需要上面的拆分行为 */
                children2.add(new RunLogNode3Bean(logLineItem.replace(SPLIT_GUIDE, ""), "", "", null));
                if (i == logContent.size() - 1 /* last line */ || !logContent.get(i + 1).contains(SPLIT_GUIDE)) {
                    children.add(new RunLogNode2Bean(splitTimeFormLog(logLineItem), LOG_GROUP_TITLE_GUIDE, "", children2));
                    children2 = new ArrayList<>();
                    state = 0;
                }
            } else if (state == 3) { // 自动居中(一级)
                if (logLineItem.contains(SPLIT_GUIDE)) {
                    children4.add(new RunLogNode4Bean(logLineItem.replace(SPLIT_GUIDE, ""), "", ""));
                    if (i == logContent.size() - 1 /* last line */ || !logContent.get(i + 1).contains(SPLIT_GUIDE)) {
                        children2.add(new RunLogNode3Bean(splitTimeFormLog(logLineItem), LOG_GROUP_TITLE_GUIDE, "", children4));
                        children4 = new ArrayList<>();
                    }
                } else {
                    // Same shape as autofocus: leaf lines with the AC markers stripped until the
                    // End line closes the group.
                    String lin = logLineItem.replace(SPLIT_AC_Begin, "").replace(SPLIT_AC_END, "");
                    children2.add(new RunLogNode3Bean(lin, "", "", null));
                    if (logLineItem.contains(SPLIT_AC_END)) {
                        children.add(new RunLogNode2Bean(splitTimeFormLog(logLineItem), LOG_GROUP_TITLE_AC, getTaskResultCode(logLineItem), children2));
                        children2 = new ArrayList<>();
                        state = 0;
                    }
                }
            } else if (state == 0) { /* 一层 目标任务的日志 */
                // Lines outside any group become plain second-level nodes, including the block's
                // first line, which is also the root's title.
                children.add(new RunLogNode2Bean(logLineItem.replace(SPLIT_AR_Begin, "").replace(SPLIT_AR_END, ""), "", "", null));
            }
            i += 1;
        }
        // Only the Autorun Begin marker is removed from the title. Example: lines "T
        // [Autorun|Begin]", "[AutoFocus|Begin] a", "[AutoFocus|End] b succeeded" give a root
        // titled "T " holding a plain node "T " and an autofocus node with leaves " a" and " b
        // succeeded" and result "succeeded".
        return new RunLogNode1Bean(logContent.get(0).replace(SPLIT_AR_Begin, ""), "", "", children);
    }

    /**
     * Cuts a fixed-width slice to prefix a group title: lines over 20 characters starting with
     * "Log" give the 19 characters ending one before the last, others their first 19; e.g. a
     * 30-character plain line yields characters 0 to 18 followed by ": ". Lines of 20 characters
     * or fewer give just ": ".
     */
    public static String splitTimeFormLog(String logLineItem) {
        String timePrefix = "";

        int substringRange = 20;
        if (logLineItem.length() > substringRange) {
            if (logLineItem.startsWith("Log")) {
                timePrefix = logLineItem.substring(logLineItem.length() - substringRange, logLineItem.length() - 1);
            } else {
                timePrefix = logLineItem.substring(0, substringRange - 1);
            }
        }

        return timePrefix + ": ";
    }
}
