/*
 * Turns autorun plan, target and sequence beans into the short display strings an Android screen
 * shows: counts, elapsed and remaining times, sizes, and estimated finish and flip times. It also
 * builds the picker lists for plan start and end choices, allocates new ids and parses coordinate
 * lines read from CSV. The central step is calcTargetPlugAndCurve. It walks a plan's targets in
 * order, chains each target's estimated start and end onto the previous enabled one, and stores
 * those dates, curve sample points and flip dates on each target. getPlanCompleteTime,
 * getPlanExpendTime and getAmfTimeHMS read those stored dates, so calcTargetPlugAndCurve must run
 * first. The instance keeps only the Context used for string resources and the prebuilt lists;
 * every other method works on its arguments. CSV lines go through parseCsvEachLine, which picks
 * one of five coordinate parsers from the look of the RA field and then converts the result with
 * StartTools.
 */
package com.ixvivio.asiair.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.entity.CsvFormat;
import com.ixvivio.asiair.entity.DEC;
import com.ixvivio.asiair.entity.RA;
import com.ixvivio.asiair.entity.StarObject;
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean;
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean;
import com.ixvivio.asiair.model.api.entity.SeqBean;
import com.ixvivio.asiair.model.api.jsonbean.PlanProgressBean;
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sourceforge.novaforjava.api.LnEquPosn;

public class AutorunCalcUtils {

    /**
     * Used only to look up string resources for labels and picker entries.
     */
    private Context context;
    /**
     * Four-space prefix put before each label these methods build, so labels can be joined on one
     * line; getPlanCount and getTargetCount return their text without it.
     */
    private static String emptyDivide = "    ";

    //列表数据
    public List<String> startTypeList = new ArrayList<>();
    public List<String> endTypeList = new ArrayList<>();
    /**
     * Hour, minute and second picker entries with a unit suffix and no padding, "0h" to "23h",
     * "0m" to "59m" and "0s" to "59s", filled once by the constructor.
     */
    public List<String> timeHourList = new ArrayList<>();
    public List<String> timeMinuteList = new ArrayList<>();
    public List<String> timeSecList = new ArrayList<>();
    /**
     * Holds a single empty string, added by the constructor.
     */
    public List<String> nullList = new ArrayList<>();
    /**
     * Same ranges without units and zero-padded to two digits, "00" to "23" for hours and "00" to
     * "59" for minutes and seconds.
     */
    public List<String> timeHourEmptyList = new ArrayList<>();
    public List<String> timeMinuteEmptyList = new ArrayList<>();
    public List<String> timeSecEmptyList = new ArrayList<>();

    /**
     * Fills every list once from the given Context. The start list gets the none and custom
     * entries in that order, and the end list gets none, dawn and custom.
     */
    public AutorunCalcUtils(Context context){
        this.context = context;

        //计划模式下拉框
        startTypeList.add(context.getString(R.string.autorun_plan_start_time_none));
        startTypeList.add(context.getString(R.string.autorun_plan_start_time_customize));
        endTypeList.add(context.getString(R.string.autorun_plan_end_time_none));
        endTypeList.add(context.getString(R.string.autorun_plan_end_time_dawn));
        endTypeList.add(context.getString(R.string.autorun_plan_end_time_customize));
        nullList.add("");
        for (int i = 0; i <= 23; i++) {
            timeHourList.add(String.valueOf(i) + "h");
        }
        for (int i = 0; i <= 59; i++) {
            timeMinuteList.add(String.valueOf(i) + "m");
        }
        for (int i = 0; i <= 59; i++) {
            timeSecList.add(String.valueOf(i) + "s");
        }

        //不带单位的，没有给时分秒文字
        for (int i = 0; i <= 23; i++) {
            String item = String.valueOf(i);
            // Pads 0 to 9 to two digits, so 7 becomes "07"; the minute and second loops below do
            // the same.
            if (i <= 9) {
                item = "0" + item;
            };
            timeHourEmptyList.add(item);
        }
        for (int i = 0; i <= 59; i++) {
            String item = String.valueOf(i);
            if (i <= 9) {
                item = "0" + item;
            };
            timeMinuteEmptyList.add(item);
        }
        for (int i = 0; i <= 59; i++) {
            String item = String.valueOf(i);
            if (i <= 9) {
                item = "0" + item;
            };
            timeSecEmptyList.add(item);
        }
    }

    //判断目标下的计划中，是不是存在错误的目标
    public Boolean hasFailTarget(AutorunPlanBean.ResultBean plan){
        // Looks only at enabled targets that carry a non-null code and stops at the first code
        // other than 0 or 253. A null target list, or no such target, gives false.
        Boolean hasFailTarget = false;
        List<AutorunPlanBean.ResultBean.TargetsBean> lists = plan.getTargets();
        if(lists != null){
            for(AutorunPlanBean.ResultBean.TargetsBean bean : lists){
                if(bean.isEnable()){
                    if(bean.getCode() != null){
                        int code = bean.getCode();
                        if(code != 0 && code != 253){
                            hasFailTarget = true;
                            break;
                        }
                    }
                }
            }
        }
        return hasFailTarget;
    }

    /**
     * Builds "done/total" for the plan's target progress. A non-zero lapse is shown one higher,
     * capped at total; a zero lapse is raised the same way only while capture_working is true. So
     * lapse 2 of 5 shows "3/5", lapse 5 of 5 stays "5/5", and lapse 0 with nothing capturing shows
     * "0/5". A null bean gives "0/0"; otherwise its targets part must be non-null.
     */
    public String getPlanCount(PlanProgressBean planProgressBean, Boolean capture_working){
        int lapse = 0;
        int total = 0;
        if (planProgressBean != null) {
            lapse = planProgressBean.getTargets().getLapse();
            total = planProgressBean.getTargets().getTotal();
            if (lapse != 0) {
                //lapse + 1，不超过total
                if (lapse + 1 <= total){
                    lapse ++;
                }
            } else {
                if (capture_working) {
                    //拍照进行中
                    if (lapse + 1 <= total){
                        lapse ++;
                    }
                }
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.valueOf(lapse) + "/" + String.valueOf(total));
        return stringBuffer.toString();
    }
    /**
     * Builds the estimated-finish label from the plan's end-time type and the stored complete date
     * of the last enabled target in the list, so each target's plug must already be set by
     * calcTargetPlugAndCurve. Only the three types handled below add text; any other type returns
     * the prefix alone. When no target is enabled the first entry is used, so the list must not be
     * empty.
     */
    public String getPlanCompleteTime(AutorunPlanBean.ResultBean plan, List<AutorunPlanBean.ResultBean.TargetsBean> allEnabledTragetList){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(emptyDivide);

        // The end-time bean and its type must be non-null, since equals is called on the type.
        String time_type = plan.getEnd_time().getType();//无,定时，日出

        //无
        //拿最后一个生效的目标的，计算完成时间
        if (time_type.equals(AutorunPlanBean.TIME_NONE)) {
            AutorunPlanBean.ResultBean.TargetsBean targetsBean = null;
            // Each enabled target overwrites the previous choice, so the last enabled one in list
            // order wins.
            for (AutorunPlanBean.ResultBean.TargetsBean bean : allEnabledTragetList) {
                if (bean.isEnable()) {
                    targetsBean = bean;
                }
            }
            if (targetsBean == null) {
                targetsBean = allEnabledTragetList.get(0);
            }
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            try {
                // Only the clock part of the date is shown; any exception in building the text is
                // caught and leaves just the prefix.
                stringBuffer.append(context.getString(R.string.plan_estimate_finished_time) + formatter.format(targetsBean.getPlug().getComplete_date()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //日出
        //拿最后一个生效的目标的，计算完成时间
        if(time_type.equals(AutorunPlanBean.END_TIME_DAWN)){
            AutorunPlanBean.ResultBean.TargetsBean targetsBean = null;
            for (AutorunPlanBean.ResultBean.TargetsBean bean : allEnabledTragetList) {
                if (bean.isEnable()) {
                    targetsBean = bean;
                }
            }
            if (targetsBean == null) {
                targetsBean = allEnabledTragetList.get(0);
            }
            //对比完成时间，是不是在日出之前
            Date star_date = targetsBean.getPlug().getComplete_date();
            try {
                // A missing finish date, or one later than the stored sunrise date, shows the
                // stored sunrise text instead; otherwise the target's own finish time shows.
                if (star_date == null || star_date.getTime() > Constants.ristOfSunDate.getTime()) {
                    //显示日出时间
                    stringBuffer.append(context.getString(R.string.plan_estimate_finished_time) + Constants.ristOfSun);
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    stringBuffer.append(context.getString(R.string.plan_estimate_finished_time) + formatter.format(star_date));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //定时
        //拿最后一个生效的目标的，计算完成时间
        if (time_type.equals(AutorunPlanBean.TIME_DATA)) {
            AutorunPlanBean.ResultBean.TargetsBean targetsBean = null;
            for (AutorunPlanBean.ResultBean.TargetsBean bean : allEnabledTragetList) {
                if (bean.isEnable()) {
                    targetsBean = bean;
                }
            }
            if (targetsBean == null) {
                targetsBean = allEnabledTragetList.get(0);
            }
            Date complete_date = targetsBean.getPlug().getComplete_date();

            //计算设定时间的Date
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Joins today's date with the plan's end hour: an end hour of 2.5 becomes today's date
            // followed by "02:30:00".
            String strDate = sdf.format(new Date());
            Double timeDouble = plan.getEnd_time().getHour();
            String timeText = timeDoubleToString(timeDouble);
            strDate = strDate + " " + timeText;
            Calendar calendar = Calendar.getInstance();
            try {
                // If parsing fails, the calendar keeps the current time.
                calendar.setTime(sdf1.parse(strDate));//设定一下，计划结束时间
            } catch (Exception ex) {   }
            // End hours before noon are read as the next morning, so 2.5 moves to 02:30:00
            // tomorrow; setting DATE past the month's last day rolls into the next month because
            // Calendar is lenient by default.
            if (timeDouble < 12){
                //说明跨天了，截至时间定在了早上
                //在calendar的基础上，+1天
                int day = calendar.get(Calendar.DATE);
                calendar.set(Calendar.DATE, day + 1);
            }
            Date date2 = calendar.getTime();

            //比较目标完成时间，和设定时间的先后
            try {
                // Shows the target's finish time when it is on or before the end limit, otherwise
                // the limit text itself: with a limit of 02:30, a finish at 01:10 shows 01:10:00
                // and a finish at 03:00 shows 02:30:00. This branch uses a different label
                // resource from the other two.
                if (complete_date != null && complete_date.getTime() <= date2.getTime()) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    stringBuffer.append(context.getString(R.string.plan_state_complete_time) + formatter.format(complete_date));
                } else {
                    stringBuffer.append(context.getString(R.string.plan_state_complete_time) + timeText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return stringBuffer.toString();
    }
    /**
     * Planned span from the first enabled target's stored start date to the last enabled target's
     * stored complete date, both set by calcTargetPlugAndCurve. If no target is enabled, there is
     * no start date, so an empty string comes back, as it also does for an empty list.
     */
    public String getPlanExpendTime(List<AutorunPlanBean.ResultBean.TargetsBean> allEnabledTragetList){
        //通过targets[StarDate - CompleteDate]取时间跨度
        StringBuffer stringBuffer = new StringBuffer();

        //第一个生效的目标，第一个数据
        Date star_date = null;
        //最后一个生效的目标，最后一个数据
        AutorunPlanBean.ResultBean.TargetsBean targetsBean = null;
        for (AutorunPlanBean.ResultBean.TargetsBean bean : allEnabledTragetList) {
            if (bean.isEnable()) {
                // Only the first enabled target supplies the start; later enabled targets only
                // move which target supplies the end.
                if (star_date == null){ star_date = bean.getPlug().getStar_date(); }
                targetsBean = bean;
            }
        }
        if(targetsBean == null){
            if (allEnabledTragetList.isEmpty()){ return stringBuffer.toString(); }
            targetsBean = allEnabledTragetList.get(0);
        }
        Date complete_date = targetsBean.getPlug().getComplete_date();

        if (star_date != null && complete_date != null){
            Long finishedMillis = complete_date.getTime();
            Long startMillis = star_date.getTime();
            // A span that ends before it starts shows nothing.
            if (finishedMillis >= startMillis){
                //计算时间差的秒数
                long differenceTime = (finishedMillis - startMillis) / 1000;
                // Integer division keeps whole seconds: 3,725,400 ms gives 3725 s, which
                // Utils.getFormatHMS then formats.
                int expendTime = (int) differenceTime;
                String expendText = Utils.getFormatHMS(context, (int) Math.ceil(expendTime));
                stringBuffer.append(emptyDivide);
                stringBuffer.append(context.getString(R.string.plan_state_time_cost) + expendText);
            }
        }
        return stringBuffer.toString();
    }
    /**
     * Actual span taken from the targets' recorded real start and end strings rather than from the
     * plugs. The start is the first non-empty real start among enabled targets in list order, and
     * the end is the latest non-empty real end. A string not in "yyyy-MM-dd HH:mm:ss" form throws
     * ParseException to the caller. An empty string comes back when either date is missing or the
     * end is earlier than the start.
     */
    public String getPlanActualExpendTime(List<AutorunPlanBean.ResultBean.TargetsBean> allEnabledTragetList) throws Exception {
        //通过targets[Real_start_date - Real_end_date]取时间跨度
        StringBuffer stringBuffer = new StringBuffer();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //第一个生效的目标的，第一个数据
        Date star_date = null;
        //生效目标中最晚的实际结束时间
        Date end_date = null;

        //        list内部，取 [ 第一个生效的目标的，第一个时间 ]
        for (AutorunPlanBean.ResultBean.TargetsBean bean : allEnabledTragetList) {
            if (bean.isEnable()) {
                if (star_date == null){
                    String dateString = bean.getReal_start_date();
                    // An enabled target without a real start is passed over here, so a later
                    // enabled target can still supply the start.
                    if (!TextUtils.isEmpty(dateString)){ star_date = formatter.parse(dateString); }
                }

                String dateString = bean.getReal_end_date();
                if (!TextUtils.isEmpty(dateString)){
                    Date tempDate = formatter.parse(dateString);
                    if (end_date == null){
                        end_date = tempDate;
                    } else {
                        //当前时的相比上一个，拿最大的
                        if (tempDate.getTime() > end_date.getTime()){ end_date = tempDate; }
                    }
                }
            }
        }

        if (star_date != null && end_date != null){
            Long finishedMillis = end_date.getTime();
            Long startMillis = star_date.getTime();
            if (finishedMillis >= startMillis){
                //计算时间差的秒数
                long differenceTime = (finishedMillis - startMillis) / 1000;
                int expendTime = (int) differenceTime;
                String expendText = Utils.getFormatHMS(context, (int) Math.ceil(expendTime));
                stringBuffer.append(emptyDivide);
                stringBuffer.append(context.getString(R.string.plan_state_time_cost) + expendText);
            }
        }
        return stringBuffer.toString();
    }

    //MB为单位
    private Double getPlanLeftSizeMB(AutorunPlanBean.ResultBean currentPlan){
        // Sums left_size_m over enabled targets only; a null target list gives 0.
        Double lastSize = 0d;
        List<AutorunPlanBean.ResultBean.TargetsBean> lists = currentPlan.getTargets();
        if (lists != null) {
            for (AutorunPlanBean.ResultBean.TargetsBean bean : lists) {
                if (bean.isEnable()) {
                    lastSize = lastSize + bean.getLeft_size_m();
                }
            }
        }
        return lastSize;
    }
    private Double getPlanTotalSizeMB(AutorunPlanBean.ResultBean currentPlan){
        // Same sum, but over total_size_m.
        Double lastSize = 0d;
        List<AutorunPlanBean.ResultBean.TargetsBean> lists = currentPlan.getTargets();
        if (lists != null) {
            for (AutorunPlanBean.ResultBean.TargetsBean bean : lists) {
                if (bean.isEnable()) {
                    lastSize = lastSize + bean.getTotal_size_m();
                }
            }
        }
        return lastSize;
    }
    /**
     * The estimated and remaining plan sizes both show the enabled targets' summed left size and
     * differ only in the label resource; Utils.formatMBSize2Str receives the value in megabytes.
     */
    public String getPlanEstimateSize(AutorunPlanBean.ResultBean currentPlan){
        Double lastSize = getPlanLeftSizeMB(currentPlan);   //＊这里是单位给的是MB
        String lastText = Utils.formatMBSize2Str(lastSize);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(emptyDivide);
        stringBuffer.append(context.getString(R.string.plan_estimate_size) + lastText);
        return stringBuffer.toString();
    }
    public String getPlanRemainingSize(AutorunPlanBean.ResultBean currentPlan){
        Double lastSize = getPlanLeftSizeMB(currentPlan);
        String lastText = Utils.formatMBSize2Str(lastSize);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(emptyDivide);
        stringBuffer.append(context.getString(R.string.plan_state_left_size) + lastText);
        return stringBuffer.toString();
    }
    /**
     * The completed size uses the enabled targets' total size rather than the left size.
     */
    public String getPlanCompleteSize(AutorunPlanBean.ResultBean currentPlan){
        Double lastSize = getPlanTotalSizeMB(currentPlan);
        String lastText = Utils.formatMBSize2Str(lastSize);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(emptyDivide);
        stringBuffer.append(context.getString(R.string.plan_state_size_cost) + lastText);
        return stringBuffer.toString();
    }

    //判断目标下生效的序列，是否都已拍完
    public Boolean hasTargetComplete(AutorunPlanBean.ResultBean.TargetsBean target){
        // Starts as true, so a null target, a null sequence list or no enabled sequences all count
        // as complete; the first enabled sequence whose repeat and lapsed values differ makes it
        // false.
        Boolean hasTargetComplete = true;
        if (target != null) {
            List<SeqBean> lists = target.getSeqs();
            if (lists != null) {
                for (SeqBean bean : lists) {
                    if (bean.getEnable()) {
                        if (bean.getRepeat() != bean.getLapsed()) {
                            hasTargetComplete = false;
                            break;
                        }
                    }
                }
            }
        }
        return hasTargetComplete;
    }
    /**
     * True when the enabled sequences' lapsed counts add up to 0, and also for a null target or
     * sequence list; disabled sequences are not counted even if they have lapsed.
     */
    public Boolean hasTargetNoProcess(AutorunPlanBean.ResultBean.TargetsBean target){
        int count = 0;
        if(target != null){
            List<SeqBean> lists = target.getSeqs();
            if (lists != null) {
                for(SeqBean seq : lists){
                    if(seq.getEnable()){ count = count + seq.getLapsed(); }
                }
            }
        }
        return count == 0;
    }
    /**
     * Builds "lapsed/repeat" summed over enabled sequences. Sequences with repeat 10 and lapsed 4,
     * and repeat 5 and lapsed 5, give "9/15"; a null target gives "0/0".
     */
    public String getTargetCount(AutorunPlanBean.ResultBean.TargetsBean target){
        int repeatCount = 0;
        int lapsedCount = 0;
        if(target != null){
            List<SeqBean> lists = target.getSeqs();
            if (lists != null) {
                for(SeqBean seq : lists){
                    if(seq.getEnable()){
                        repeatCount = repeatCount + seq.getRepeat();
                        lapsedCount = lapsedCount + seq.getLapsed();
                    }
                }
            }
        }
        String countText = String.valueOf(lapsedCount) + "/" + String.valueOf(repeatCount);
        return countText;
    }
    /**
     * A null target gives 0 seconds; otherwise the left time is converted with intValue.
     */
    private int getTargetLeftTimeSec(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        int lastTime = 0;
        if(currentTarget != null){lastTime = currentTarget.getLeft_time_sec().intValue(); }
        return lastTime;
    }
    /**
     * The estimated and remaining target times show the same left seconds under different labels.
     */
    public String getTargetEstimateTime(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        int lastTime = getTargetLeftTimeSec(currentTarget);
        String lastTimeText = Utils.getFormatHMS(context, (int) Math.ceil(lastTime));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(emptyDivide);
        stringBuffer.append(context.getString(R.string.plan_state_estimate_time) + lastTimeText);
        return stringBuffer.toString();
    }
    public String getTargetRemainingTime(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        int lastTime = getTargetLeftTimeSec(currentTarget);
        String lastTimeText = Utils.getFormatHMS(context, (int) Math.ceil(lastTime));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(emptyDivide);
        stringBuffer.append(context.getString(R.string.plan_state_left_time) + lastTimeText);
        return stringBuffer.toString();
    }
    /**
     * Uses the target's total time rather than its left time, and needs a non-null target, unlike
     * the two time methods above.
     */
    public String getTargetExpendTime(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        StringBuffer stringBuffer = new StringBuffer();
        int dataTime = currentTarget.getTotal_time_sec();
        String dataTimeText = Utils.getFormatHMS(context, (int) Math.ceil(dataTime));
        stringBuffer.append(emptyDivide);
        stringBuffer.append(context.getString(R.string.plan_state_time_cost) + dataTimeText);
        return stringBuffer.toString();
    }
    /**
     * Both size getters read the target directly, so the target must not be null.
     */
    private Double getTargetLeftSizeMB(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        Double lastSize = 0d;
        lastSize = currentTarget.getLeft_size_m();
        return lastSize;
    }
    private Double getTargetTotalSizeMB(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        Double dataSize = 0d;
        dataSize = currentTarget.getTotal_size_m();
        return dataSize;
    }
    /**
     * The estimated and remaining target sizes show the same left megabytes with different labels,
     * as at the plan level.
     */
    public String getTargetEstimateSize(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        Double lastSize = getTargetLeftSizeMB(currentTarget);
        String lastText = Utils.formatMBSize2Str(lastSize);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(emptyDivide);
        stringBuffer.append(context.getString(R.string.plan_estimate_size) + lastText);
        return stringBuffer.toString();
    }
    public String getTargetRemainingSize(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        Double lastSize = getTargetLeftSizeMB(currentTarget);
        String lastText = Utils.formatMBSize2Str(lastSize);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(emptyDivide);
        stringBuffer.append(context.getString(R.string.plan_state_left_size) + lastText);
        return stringBuffer.toString();
    }
    public String getTargetCompleteSize(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        Double dataSize = getTargetTotalSizeMB(currentTarget);
        String dataSizeText = Utils.formatMBSize2Str(dataSize);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(emptyDivide);
        stringBuffer.append(context.getString(R.string.plan_state_size_cost) + dataSizeText);
        return stringBuffer.toString();
    }

    /**
     * Countdown to the nearest stored flip date that lies after now and before the target's stored
     * complete date, both set by calcTargetPlugAndCurve. For example, at 21:00:00 with flips at
     * 20:00, 23:30 and 01:00 and completion at 00:30, only 23:30 qualifies, so 9000 seconds are
     * formatted by Utils.getFormatHMS. With no qualifying date the result is an empty string.
     */
    public String getAmfTimeHMS(AutorunPlanBean.ResultBean.TargetsBean currentTarget){
        Date completeDate = currentTarget.getPlug().getComplete_date();
        List<Date> amfDates = currentTarget.getPlug().getAmf_date();
        Date nowDate = new Date();
        int lastSeconds = 0;
        // The plug's flip list and complete date must both be set, or this loop throws.
        for (Date item : amfDates){
            //只取当前之后、目标完成之前的中天时间
            if (item.getTime() > nowDate.getTime() && item.getTime() < completeDate.getTime()){
                //取最近的一个
                int seconds = (int) ((item.getTime() / 1000 - nowDate.getTime() / 1000));
                // The gap is computed from times already cut to whole seconds, and 0 means "none
                // found yet". A flip less than a second ahead therefore never counts, while any
                // smaller positive gap replaces the one kept.
                if (lastSeconds == 0 || lastSeconds > seconds){
                    lastSeconds = seconds;
                }
            }
        }
        if (lastSeconds == 0){
            return "";
        } else {
            String amfTimeText = Utils.getFormatHMS(context, lastSeconds);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(emptyDivide);
            stringBuffer.append(context.getString(R.string.plan_state_estimate_flip_time) + amfTimeText);
            return stringBuffer.toString();
        }
    }

    /**
     * Returns one more than the largest id, or 1 for a null or empty list: ids 3, 7 and 5 give 8.
     * Ids below 1 never raise the result, so a list holding only id 0 still gives 1.
     */
    public int createPlanId(List<AutorunPlanListBean.ResultBean> plans){
        int newId = 1;
        if (plans == null){
            return newId;
        } else if (plans.isEmpty()){
            return newId;
        } else {
            //找到最大的那个值
            for (AutorunPlanListBean.ResultBean bean : plans){
                if (bean.getId() >= newId){ newId = bean.getId() + 1; }
            }
            return newId;
        }
    }
    /**
     * Same rule over the plan's targets; a null plan or a null or empty target list gives 1.
     */
    public int createTargetId(AutorunPlanBean.ResultBean plan){
        int newId = 1;
        if (plan == null){
            return newId;
        } else {
            if (plan.getTargets() == null){
                return newId;
            } else if (plan.getTargets().isEmpty()){
                return newId;
            } else {
                //找到最大的那个值
                for (AutorunPlanBean.ResultBean.TargetsBean bean : plan.getTargets()) {
                    if (bean.getId() >= newId){ newId = bean.getId() + 1; }
                }
                return newId;
            }
        }
    }
    /**
     * Same rule over the given sequences.
     */
    public int createSeqId(List<SeqBean> seqBeans){
        int newId = 1;
        if (seqBeans == null){
            return newId;
        } else if (seqBeans.size() == 0){
            return newId;
        } else {
            //找到最大的那个值
            for (SeqBean bean : seqBeans){
                if (bean.getId() >= newId){ newId = bean.getId() + 1; }
            }
            return newId;
        }
    }
    /**
     * Returns the largest capture index plus one, or 0 when there are no targets. Indexes 0, 4 and
     * 2 give 5, and a single index 0 gives 1; negative indexes never raise the result.
     */
    public int getMaxCaptureIndex(AutorunPlanBean.ResultBean plan){
        int newId = 0;
        if (plan == null){
            return newId;
        } else {
            if (plan.getTargets() == null){
                return newId;
            } else if (plan.getTargets().isEmpty()){
                return newId;
            } else {
                //找到最大的那个值
                for (AutorunPlanBean.ResultBean.TargetsBean bean : plan.getTargets()) {
                    if (bean.getCapture_index() >= newId){ newId = bean.getCapture_index(); }
                }
                newId = newId + 1;
                return newId;
            }
        }
    }

    /**
     * Converts decimal hours to "HH:mm:ss", rounded to the nearest second: 1.875 gives
     * "01:52:30". Hours of 100 or more give three digits.
     */
    public String timeDoubleToString(Double time){
        Double b = time;
        // Rounding the total seconds first keeps a near-whole hour from showing 60 seconds:
        // 0.99999 hours rounds to 3600 s and prints "01:00:00".
        long totalSeconds = Math.round(b * 3600);
        int hour = (int) (totalSeconds / 3600);			//1
        int minute = (int) (totalSeconds % 3600 / 60);	//52
        int second = (int) (totalSeconds % 60);	//30
        String hour_ = String.valueOf(hour);			//01 12 23----2位
        if (hour_.length() == 1) { hour_ = "0" + hour_; };
        String minute_ = String.valueOf(minute);		//01 59------2位
        if (minute_.length() == 1) { minute_ = "0" + minute_; }
        String second_ = String.valueOf(second);		//01 40------2位
        if (second_.length() == 1) { second_ = "0" + second_; }
        return hour_ + ":" + minute_ + ":" + second_;
    }
    /**
     * Zero-pads each part to two digits without checking ranges: (8, 5, 0) gives "08:05:00", and a
     * minute value of 125 stays "125".
     */
    public String timeIntToString(int hour, int minute, int second){
        String hour_ = String.valueOf(hour);			//01 12 23----2位
        if (hour_.length() == 1) { hour_ = "0" + hour_; };
        String minute_ = String.valueOf(minute);		//01 59------2位
        if (minute_.length() == 1) { minute_ = "0" + minute_; }
        String second_ = String.valueOf(second);		//01 40------2位
        if (second_.length() == 1) { second_ = "0" + second_; }
        return hour_ + ":" + minute_ + ":" + second_;
    }
    /**
     * Reads "HH:mm:ss" into {hour, minute, second}; the string must not be null. A string with no
     * colon, with fewer than three parts such as "08:12", or with a non-number falls back to the
     * current hour, minute and second. Parts after the third are ignored.
     */
    public int[] splitTimeHM(String timeStr){
        if (timeStr.contains(":")){
            try {
                int[] timeInts = new int[3];
                String[]timeSet = timeStr.split(":");   //08:12:23
                timeInts[0] = Integer.parseInt(timeSet[0]);   //hour
                timeInts[1] = Integer.parseInt(timeSet[1]);    //minute
                timeInts[2] = Integer.parseInt(timeSet[2]);    //second
                return timeInts;
            } catch (Exception ex){
                int[] timeInts = new int[3];
                Calendar calendar = Calendar.getInstance();
                timeInts[0] = calendar.get(Calendar.HOUR_OF_DAY);//现在小时
                timeInts[1] = calendar.get(Calendar.MINUTE);//现在分
                timeInts[2] = calendar.get(Calendar.SECOND);//现在秒
                return timeInts;
            }
        } else {
            int[] timeInts = new int[3];
            Calendar calendar = Calendar.getInstance();
            timeInts[0] = calendar.get(Calendar.HOUR_OF_DAY);//现在小时
            timeInts[1] = calendar.get(Calendar.MINUTE);//现在分
            timeInts[2] = calendar.get(Calendar.SECOND);//现在秒
            return timeInts;
        }
    }
    /**
     * Gives hours plus minutes divided by 60 and drops the seconds: "08:12:23" gives 8.2. An
     * unparsable string yields the current time of day in the same form.
     */
    public Double timeStringToDouble(String timeStr){
        int[] timeInts = splitTimeHM(timeStr);
        double timeDouble = ((double)timeInts[1] / 60) + (double)timeInts[0];
        return timeDouble;
    }
    /**
     * Includes the seconds: (8, 12, 36) gives 8 + 0.2 + 0.01 = 8.21.
     */
    public Double timeIntToDouble(int hour, int minute, int second){
        return (double)hour + ((double)minute / 60) + ((double)second / 60 / 60);
    }

    /**
     * Parses the target's real start date as "yyyy-MM-dd HH:mm:ss". A null target, an empty string
     * or a parse failure returns null rather than throwing.
     */
    public Date getStarDateFromTargetBean(AutorunPlanBean.ResultBean.TargetsBean bean){
        if (bean == null){
            return null;
        } else {
            String dateString = bean.getReal_start_date();
            if (TextUtils.isEmpty(dateString)){
                return null;
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = sdf.parse(dateString);
                    return date;
                } catch (Exception e){ return null; }
            }
        }
    }
    /**
     * For a plan whose start type is the timed one, returns today's date at the plan's start hour,
     * so 20.5 gives 20:30:00. Unlike the end time, a morning start hour is not moved to the next
     * day. A null plan, a null start bean, any other start type or a parse failure falls back to
     * getCalendarAfter18.
     */
    public Calendar getStarCalendarFromPlan(boolean jump18, AutorunPlanBean.ResultBean currentPlan) {
        if (currentPlan == null){
            return getCalendarAfter18(jump18);
        } else {
            AutorunPlanBean.ResultBean.StartTimeBean startBean = currentPlan.getStart_time();
            if (startBean == null) {
                return getCalendarAfter18(jump18);
            } else {
                if (startBean.getType().equals(AutorunPlanBean.TIME_DATA)){
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");
                    String dateString = sdf.format(date);
                    String timeString = timeDoubleToString(startBean.getHour());
                    String dateTimeString = dateString + " " + timeString;
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date starDate = sdf1.parse(dateTimeString);
                        Calendar rtCal = Calendar.getInstance();
                        rtCal.setTime(starDate);
                        return rtCal;

                    } catch (Exception e){
                        return getCalendarAfter18(jump18);
                    }
                } else {
                    //无和日出，都选用【18点以后】当下时间作为默认开始时间
                    return getCalendarAfter18(jump18);
                }
            }
        }
    }
    /**
     * Returns the current time, except when jump18 is false and the hour is 9 to 17; then it moves
     * to 18:00:00 today. At 10:30 this gives 18:00:00, while at 07:00 or 20:00 the current time is
     * kept; milliseconds are left unchanged.
     */
    public Calendar getCalendarAfter18(boolean jump18){
        Date date = new Date();
        Calendar rtCal = Calendar.getInstance();
        rtCal.setTime(date);

        if (!jump18){
            if (rtCal.get(Calendar.HOUR_OF_DAY) < 18) {
                if (rtCal.get(Calendar.HOUR_OF_DAY) > 8){
                    //18点之前，直接按18点，开始计划拍摄
                    rtCal.set(Calendar.HOUR_OF_DAY, 18);
                    rtCal.set(Calendar.MINUTE, 0);
                    rtCal.set(Calendar.SECOND, 0);
                }
            }
        }
        return rtCal;
    }

    /**
     * Maps a result code to its message resource. Some codes share a message (505 uses the 238
     * text and 507 uses the 508 text), and 521 uses the 516 resource. Any code not listed gives an
     * empty string.
     */
    public String getErrMessageByCode(int code){
        String codeText = "";
        switch (code){
            case 238:
                codeText = context.getString(R.string.plan_error_238);
                break;
            case 240:
                codeText = context.getString(R.string.plan_error_240);
                break;
            case 245:
                codeText = context.getString(R.string.plan_error_245);
                break;
            case 252:
                codeText = context.getString(R.string.plan_error_252);
                break;
            case 270:
                codeText = context.getString(R.string.plan_error_270);
                break;
            case 272:
                codeText = context.getString(R.string.plan_error_272);
                break;
            case 306:
                codeText = context.getString(R.string.err_306);
                break;
            case 318:
                codeText = context.getString(R.string.pa_dialog_mount_ooc_title);
                break;
            case 504:
                codeText = context.getString(R.string.plan_error_504);
                break;
            case 505:
                codeText = context.getString(R.string.plan_error_238);
                break;
            case 506:
                codeText = context.getString(R.string.plan_error_506);
                break;
            case 507:
            case 508:
                codeText = context.getString(R.string.plan_error_508);
                break;
            case 509:
                codeText = context.getString(R.string.plan_error_509);
                break;
            case 511:
                codeText = context.getString(R.string.plan_error_511);
                break;
            case 512:
                codeText = context.getString(R.string.plan_error_512);
                break;
            case 521:
                codeText = context.getString(R.string.plan_error_516);
                break;
        }
        return codeText;
    }

    //验证计划名重复
    public boolean hasSamePlanName(String planName, List<AutorunPlanListBean.ResultBean> planList) {
        // Exact, case-sensitive comparison with each plan name; the list and every name in it must
        // be non-null.
        boolean hasName = false;
        for (AutorunPlanListBean.ResultBean plan : planList) {
            if (plan.getPlan_name().equals(planName)) {
                hasName = true;
                break;
            }
        }
        return hasName;
    }
    //计算目标列表中，拍摄的Date、曲线点Date、AmfDate
    public List<AutorunPlanBean.ResultBean.TargetsBean> calcTargetPlugAndCurve(boolean jump18, AutorunPlanBean.ResultBean currentPlan, List<AutorunPlanBean.ResultBean.TargetsBean> plugList)
            throws ParseException {
        // Walks the targets in list order and gives each one a new plug holding its start and end
        // dates, eleven curve sample dates and its flip dates. The targets are changed in place
        // and the same list is returned. Enabled targets without an enabled sequence are switched
        // off first. A target with recorded real dates keeps them; otherwise it starts when the
        // previous enabled target ended, or at the plan start, and runs for its total seconds.
        // Real date strings not in "yyyy-MM-dd HH:mm:ss" form throw ParseException.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter123 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat formatter456 = new SimpleDateFormat("HH:mm");
        if (plugList != null) {
            // Carries over between iterations: a disabled target with no real end reuses the
            // previous target's duration, and 0 applies if no duration has been set yet.
            Long seconds = 0l;                    //秒 - 当前目标
            // Plan start, taken from the plan's timed start hour or from getCalendarAfter18.
            Date currDate = getStarCalendarFromPlan(jump18, currentPlan).getTime();    //计划开始时间

            // Only enabled targets update this, so disabled targets never push later targets back.
            Date previousFinshDate = null;  //记录上一个生效目标的完成时间

            for (int i = 0; i < plugList.size(); i++) {
                AutorunPlanBean.ResultBean.TargetsBean targetsBean = plugList.get(i);
                // Every target gets a fresh plug, which replaces any plug it had before.
                AutorunPlanBean.ResultBean.TargetsBean.ChatDataPlug plug = new AutorunPlanBean.ResultBean.TargetsBean.ChatDataPlug();


                if (targetsBean.isEnable()) {
                    // Switching a target off here happens before its start and end are chosen, so
                    // a target disabled this way neither takes its own total seconds nor moves
                    // previousFinshDate.
                    if (targetsBean.getSeqs() == null) {
                        //无例子。这个都没有。
                        targetsBean.setEnable(false);
                    } else if (targetsBean.getSeqs().size() == 0) {
                        //无例子。这个都没有。
                        targetsBean.setEnable(false);
                    } else {
                        int seek_count = 0;
                        for (SeqBean bean_seq : targetsBean.getSeqs()) {
                            if (bean_seq.getEnable()) {
                                seek_count++;
                            }
                        }
                        if (seek_count == 0) {
                            targetsBean.setEnable(false);
                        }
                    }
                }


                Date starDate, endDate;
                //目标的计划开始时间 = null ? 当前 : 上一个目标的结束时间
                if (TextUtils.isEmpty(targetsBean.getReal_start_date())){
                    // The first target, or a later one with no enabled target before it, starts at
                    // the plan start.
                    if (i == 0){
                        starDate = currDate;
                    } else {
                        if (previousFinshDate == null){
                            starDate = currDate;
                        } else {
                            starDate = previousFinshDate;
                        }
                    }
                } else {
                    starDate = formatter1.parse(targetsBean.getReal_start_date());
                }
                plug.setStar_date(starDate);
                // The dates are logged only for targets whose name contains this fixed substring;
                // the target name must be non-null.
                if (targetsBean.getTarget_name().contains("SH2-108_5-4")) {
                    Log.e("XYZ_Curve", "name - " + targetsBean.getTarget_name());
                    Log.e("XYZ_Curve", "star_date - " + formatter123.format(starDate));
                }

                if (TextUtils.isEmpty(targetsBean.getReal_end_date())){
                    //未生效的目标，沿用上一个秒数
                    if (targetsBean.isEnable()){
                        seconds = Long.valueOf(targetsBean.getTotal_time_sec());                  //秒 - 当前目标
                    }
                    // Example: a start of 21:00:00 with 5400 total seconds ends at 22:30:00.
                    endDate = new Date(starDate.getTime() + seconds * 1000);

                } else {

                    endDate = formatter1.parse(targetsBean.getReal_end_date());
                    // With a real end date, the duration is its absolute distance from the start,
                    // so it is never negative.
                    seconds = Math.abs(endDate.getTime() - starDate.getTime()) / 1000;

                }

                plug.setComplete_date(endDate);
                if (targetsBean.getTarget_name().contains("SH2-108_5-4")) {
                    Log.e("XYZ_Curve", "comp_date - " + formatter123.format(endDate));
                    Log.e("XYZ_Curve", "seconds - " + seconds);
                }
                if (targetsBean.isEnable()){
                    previousFinshDate = endDate;
                }

                List<Date> pointDates = new ArrayList<>();//当前（开始时间），或上一个目标的结束时间
                // Over one minute, 11 points are spaced a tenth of the duration apart in whole
                // seconds. 3600 s gives a point every 360 s from the start to the start plus 3600
                // s; 3605 s also steps by 360 s, so the last point falls 5 s short of the end.
                if (seconds > 60){
                    long secondSpace = seconds / 10;
                    for (int index = 0; index <= 10; index++){
                        long secondDelay = secondSpace * index;
                        Date date = new Date(starDate.getTime() + secondDelay * 1000);
                        pointDates.add(date);
                    }
                } else {
                    // One minute or less gives ten copies of the start plus one point 59 s later,
                    // which keeps the count at 11.
                    for (int index = 0; index <= 9; index++){
                        Date date = new Date(starDate.getTime());
                        pointDates.add(date);
                    }
                    Date endDate_ = new Date(starDate.getTime() + 59 * 1000);
                    pointDates.add(endDate_);
                }


                plug.setPoint_date(pointDates);
                if (targetsBean.getTarget_name().contains("SH2-108_5-4")) {
                    Iterator<Date> iterator = pointDates.iterator();
                    while (iterator.hasNext()) {
                        Log.e("XYZ_Curve", "point  ----   " + formatter456.format(iterator.next()));
                    }
                }


                //1.1 解析目标名--->StarDBRecord
                StarDBRecord mStar = new StarDBRecord(Constants.STAR_SS, targetsBean.getTarget_name(), targetsBean.getTarget_coord().get(0) * 15, targetsBean.getTarget_coord().get(1), 0);

                //1.2 构造StarObject
                StarObject obj = new StarObject(mStar);

                //1.3 得到AMF
                List<Date> amfs = obj.getFlipDates();



                // The flip dates stored here come from a star record built from the target's first
                // coordinate multiplied by 15 and its second coordinate unchanged, so the
                // coordinate list needs at least two entries.
                plug.setAmf_date(amfs);
                if (targetsBean.getTarget_name().contains("SH2-108_5-4")) {
                    Iterator<Date> iterator = amfs.iterator();
                    while (iterator.hasNext()) {
                        Log.e("XYZ_Curve", "AMF  ----   " + formatter456.format(iterator.next()));
                    }
                    Log.e("XYZ_Curve", "  ----     ----     ----   ");
                }

                // Stored through the list element, which is the same object as targetsBean.
                plugList.get(i).setPlug(plug);
            }
        }
        return plugList;
    }



    /**
     * hr 时分秒
     */
    public CsvFormat parseCsvHr3(String raStr,String decStr) {
        // Needs "hr", a ' and a " in the RA, and "º", ' and " in the Dec; otherwise it returns
        // null. In an RA such as 5hr 35' 17.3" each unit mark becomes # and spaces are removed,
        // which gives the fields 5, 35 and 17.3.
        if (TextUtils.isEmpty(raStr) || !raStr.contains("hr") || !raStr.contains("'") || !raStr.contains("\"")) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvHr3：ra 单位不符");
            return null;
        }
        if (TextUtils.isEmpty(decStr) || !decStr.contains("º") || !decStr.contains("'") || !decStr.contains("\"")) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvHr3：dec 单位不符");
            return null;
        }
        //ra处理
        String[] raSet = raStr.replaceAll("hr", "#").replaceAll("'", "#").replaceAll("\"", "#").replaceAll(" ", "").split("#");
        // Fewer than three fields returns null; number parse failures are logged and also return
        // null.
        if (raSet.length < 3) {
            LogUtil.d("CsvFormat", "格式错误：raSet.length < 3");
            return null;
        }

        RA ra = null;
        try {
            ra = new RA(Integer.parseInt(raSet[0]), Integer.parseInt(raSet[1]), Double.parseDouble(raSet[2]));
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("CsvFormat", "RA() 转化失败");
            return null;
        }



        //dec处理
        int sign = 0;

        //判断符号
        if (decStr.startsWith("-")) {
            // A leading minus sets the sign flag to 1 and a leading plus leaves it 0; the flag
            // goes to DEC separately from the unsigned degree, minute and second fields. Every
            // minus in the string is removed, not just the first.
            decStr = decStr.replaceAll("-", "");
            sign = 1;
        }
        if (decStr.startsWith("+")) {
            decStr = decStr.replaceAll("\\+", "");
            sign = 0;
        }
        // A Dec such as 5º 23' 28" splits into 5, 23 and 28 in the same way.
        String[] decSet = decStr.replaceAll("º", "#").replaceAll("'", "#").replaceAll("\"", "#").replaceAll(" ", "").split("#");
        if (decSet.length < 3) {
            LogUtil.d("CsvFormat", "格式错误：decSet.length < 3");
            return null;
        }
        DEC dec = null;
        try {
            dec = new DEC(sign, Integer.parseInt(decSet[0]), Integer.parseInt(decSet[1]), Double.parseDouble(decSet[2]));
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("CsvFormat", "DEC() 转化失败");
            return null;
        }
        CsvFormat mCsvFormat = new CsvFormat(ra.getRaDouble(), dec.getDecDouble());
        return mCsvFormat;
    }

    /**
     * hr 度
     */
    public CsvFormat parseCsvHr1(String raStr,String decStr){
        // Decimal form with unit marks. In an RA such as 5.5hr, "hr" is removed and the number
        // multiplied by 15, so 82.5 goes to RA; in a Dec such as -5.39º the mark is removed.
        // Missing marks or unparsable numbers return null.
        if (TextUtils.isEmpty(raStr) || !raStr.contains("hr")) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvHr1：ra 单位不符");
            return null;
        }
        if (TextUtils.isEmpty(decStr) || !decStr.contains("º")) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvHr1：dec 单位不符");
            return null;
        }

        //ra处理
        String replace = raStr.replaceAll("hr", "");
        RA ra = null;
        try {
            ra = new RA(Double.parseDouble(replace) * 15);
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("CsvFormat", "RA() 转化失败");
            return null;
        }


        // Here the sign is a multiplier of +1 or -1 rather than the 0/1 flag used by the
        // field-based parsers, so -5.39º becomes -5.39.
        int sign = 1;
        //dec处理
        decStr = decStr.replaceAll("º", "");
        //判断符号
        if (decStr.startsWith("-")) {
            decStr = decStr.replaceAll("-", "");
            sign = -1;
        }
        if (decStr.startsWith("+")) {
            decStr = decStr.replaceAll("\\+", "");
            sign = 1;
        }

        DEC dec = null;
        try {
            dec = new DEC(sign * Double.parseDouble(decStr));
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("CsvFormat", "DEC() 转化失败");
            return null;
        }
        CsvFormat mCsvFormat = new CsvFormat(ra.getRaDouble(), dec.getDecDouble());
        return mCsvFormat;
    }

    /**
     * Empty 时分秒
     */
    public CsvFormat parseCsvEmpty3(String raStr,String decStr) {
        // Space-separated fields with no unit marks, such as "5 35 17.3" and "-5 23 28"; both
        // strings must contain a space. The split is on single spaces, so a doubled space creates
        // an empty field, which fails to parse and returns null.
        if (TextUtils.isEmpty(raStr) || !raStr.contains(" ")) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvEmpty3：ra 单位不符");
            return null;
        }
        if (TextUtils.isEmpty(decStr) || !decStr.contains(" ")) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvEmpty3：dec 单位不符");
            return null;
        }
        //ra处理
        String[] raSet = raStr.split(" ");
        if (raSet.length < 3) {
            LogUtil.d("CsvFormat", "格式错误：raSet.length < 3");
            return null;
        }
        RA ra = null;
        try {
            ra = new RA(Integer.parseInt(raSet[0]), Integer.parseInt(raSet[1]), Double.parseDouble(raSet[2]));
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("CsvFormat", "RA() 转化失败");
            return null;
        }


        // Sign handling uses the 0/1 flag, as in parseCsvHr3.
        int sign = 0;
        //dec处理
        //判断符号
        if (decStr.startsWith("-")) {
            decStr = decStr.replaceAll("-", "");
            sign = 1;
        }
        if (decStr.startsWith("+")) {
            decStr = decStr.replaceAll("\\+", "");
            sign = 0;
        }

        String[] decSet = decStr.split(" ");
        if (decSet.length < 3) {
            LogUtil.d("CsvFormat", "格式错误：decSet.length < 3");
            return null;
        }
        DEC dec = null;
        try {
            dec = new DEC(sign, Integer.parseInt(decSet[0]), Integer.parseInt(decSet[1]), Double.parseDouble(decSet[2]));
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("CsvFormat", "DEC() 转化失败");
            return null;
        }
        CsvFormat mCsvFormat = new CsvFormat(ra.getRaDouble(), dec.getDecDouble());
        return mCsvFormat;
    }

    /**
     * Empty 度
     */
    public CsvFormat parseCsvEmpty1(String raStr,String decStr) {
        // Bare decimals: the RA is multiplied by 15 as in the hr form, so "5.5" becomes 82.5, and
        // the Dec uses the +1/-1 multiplier. Only emptiness is checked up front; anything
        // unparsable returns null.
        if (TextUtils.isEmpty(raStr)) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvEmpty1：ra isEmpty");
            return null;
        }
        if (TextUtils.isEmpty(decStr)) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvEmpty1：dec isEmpty");
            return null;
        }
        RA ra = null;
        try {
            ra = new RA(Double.parseDouble(raStr) * 15);
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("CsvFormat", "RA() 转化失败");
            return null;
        }


        int sign = 1;
        //dec处理
        //判断符号
        if (decStr.startsWith("-")) {
            decStr = decStr.replaceAll("-", "");
            sign = -1;
        }
        if (decStr.startsWith("+")) {
            decStr = decStr.replaceAll("\\+", "");
            sign = 1;
        }
        DEC dec = null;
        try {
            dec = new DEC(sign * Double.parseDouble(decStr));
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("CsvFormat", "格式错误：decSet.length < 3");
            return null;
        }
        CsvFormat mCsvFormat = new CsvFormat(ra.getRaDouble(), dec.getDecDouble());
        return mCsvFormat;
    }

    /**
     * HMS 时分秒
     */
    public CsvFormat parseCsvHMS(String raStr,String decStr) {
        // RA like 5h35m17.3s and Dec like -5°23′28″ with degree and prime characters. Every unit
        // letter or mark becomes # before splitting, which gives 5, 35, 17.3 and 5, 23, 28.
        if (TextUtils.isEmpty(raStr) || !raStr.contains("h") || !raStr.contains("m") || !raStr.contains("s")) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvHMS：ra 单位不符");
            return null;
        }
        if (TextUtils.isEmpty(decStr) || !decStr.contains("°") || !decStr.contains("′") || !decStr.contains("″")) {
            LogUtil.d("CsvFormat", "格式错误：parseCsvHMS：dec 单位不符");
            return null;
        }
        //ra处理
        String[] raSet = raStr.replaceAll("h", "#").replaceAll("m", "#").replaceAll("s", "#").replaceAll(" ", "").split("#");
        if (raSet.length < 3) {
            LogUtil.d("CsvFormat", "格式错误：raSet.length < 3");
            return null;
        }
        RA ra = null;
        try {
            ra = new RA(Integer.parseInt(raSet[0]), Integer.parseInt(raSet[1]), Double.parseDouble(raSet[2]));
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("CsvFormat", "RA() 转化失败");
            return null;
        }



        int sign = 0;
        //dec处理
        //判断符号
        if (decStr.startsWith("-")) {
            decStr = decStr.replaceAll("-", "");
            sign = 1;
        }
        if (decStr.startsWith("+")) {
            decStr = decStr.replaceAll("\\+", "");
            sign = 0;
        }

        String[] decSet = decStr.replaceAll("°", "#").replaceAll("′", "#").replaceAll("″", "#").replaceAll(" ", "").split("#");
        // A Dec with fewer than three fields returns null, as in the other field-based parsers.
        if (decSet.length >= 3) {

            DEC dec = null;
            try {
                dec = new DEC(sign, Integer.parseInt(decSet[0]), Integer.parseInt(decSet[1]), Double.parseDouble(decSet[2]));
            }catch (Exception e) {
                e.printStackTrace();
                LogUtil.d("CsvFormat", "DEC() 转化失败");
                return null;
            }

            CsvFormat mCsvFormat = new CsvFormat(ra.getRaDouble(), dec.getDecDouble());
            return mCsvFormat;

        } else {
            LogUtil.d("CsvFormat", "格式错误：decSet.length < 3");
            return null;
        }
    }

    /**
     * 解析csv文件内部的每一行
     */
    public CsvFormat parseCsvEachLine(String paramStr) {
        //此方法 = 解析每一行，有很多校验限制



        if (TextUtils.isEmpty(paramStr)) {
            LogUtil.d("CsvFormat", "空字符无法处理");
            return null;
        } else {
            // Fields are split on commas with no quoting. At least name, RA and Dec are needed, a
            // fourth field is read as an angle, and any further fields are ignored.
            String[] paramSet = paramStr.split(",");
            if (paramSet.length < 3) {
                LogUtil.d("CsvFormat", "格式错误：paramSet.length < 3");
                return null;
            } else {
                //------ 先处理Name、Letter、Identify
                String nameStr = paramSet[0].trim();
                if (TextUtils.isEmpty(nameStr)) {
                    LogUtil.d("CsvFormat", "格式错误：TextUtils.isEmpty(nameStr)");
                    return null;
                } else {
                    // The name field is nick|real|image, and missing parts become empty strings. A
                    // name made only of bars splits to an empty array, which gives an empty
                    // nickname.
                    String[] realSet = nameStr.split("\\|");
                    String nickName = realSet.length > 0 ? realSet[0] : "";
                    String realName = realSet.length > 1 ? realSet[1] : "";
                    String imageName = realSet.length > 2 ? realSet[2] : "";


                    //nickName中，只能包含字母、数字、空格、-、_
                    String temp = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ -_";
                    // For example "M 42_b" passes while "M42+" is rejected with null; an empty
                    // nickname passes because there is nothing to check.
                    for (int index = 0; index < nickName.length(); index++){
                        String part = String.valueOf(nickName.charAt(index));
                        if (temp.contains(part)){
                            //正常
                        } else {
                            LogUtil.d("CsvFormat", "格式错误：nickName包含非法字符 -->" + nickName + " --> " + part);
                            return null;
                        }
                    }



                    //---------- 构造得有拍摄目标的dec、ra信息
                    String raStr = paramSet[1].trim();
                    String decStr = paramSet[2].trim();


                    if (TextUtils.isEmpty(raStr) || TextUtils.isEmpty(decStr)) {
                        LogUtil.d("CsvFormat", "格式错误：RA/DEC 为空");
                        return null;
                    } else {



                        // The parser is chosen from the RA text alone. "hr" with a space goes to
                        // parseCsvHr3 and "hr" without one to parseCsvHr1. Otherwise an "m" goes
                        // to parseCsvHMS, a space picks parseCsvEmpty3, and no space picks
                        // parseCsvEmpty1. For example "5h35m17.3s" goes to parseCsvHMS and "5.5"
                        // to parseCsvEmpty1.
                        CsvFormat mCsvFormat = null;
                        //hr
                        if (raStr.contains("hr")) {
                            //ra
                            //hr 时分秒
                            if (raStr.contains(" ")) { mCsvFormat = parseCsvHr3(raStr, decStr); }
                            //hr 度
                            else { mCsvFormat = parseCsvHr1(raStr, decStr); }
                        }
                        //HMS
                        else if (raStr.contains("m")) {mCsvFormat = parseCsvHMS(raStr, decStr);}
                        else {
                            //Empty
                            //Empty 时分秒
                            if (raStr.contains(" ")) { mCsvFormat = parseCsvEmpty3(raStr, decStr); }
                            //Empty 度
                            else { mCsvFormat = parseCsvEmpty1(raStr, decStr); }
                        }


                        //---------- 构造得有角度信息
                        double angle = 0;
                        // A missing or unparsable angle counts as 0. Only one wrap is applied: 370
                        // becomes 10 and -30 becomes 330, but 800 only becomes 440.
                        if (paramSet.length >= 4) {
                            try {
                                angle = Double.parseDouble(paramSet[3].trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                //解析失败不影响，按0处理
                                angle = 0;
                            }

                            //大于360°的，变成360°以内
                            if (angle > 360) {
                                angle = angle - 360;
                            }
                            //小于0°的，变成360°以内
                            if (angle < 0) {
                                angle = 360 + angle;
                            }
                        }


                        if (mCsvFormat == null) {
                            return null;
                        } else {

                            mCsvFormat.setNickName(nickName);
                            mCsvFormat.setRealName(realName);
                            mCsvFormat.setImageName(imageName);

                            //此处将J200 的Ra、Dec转化成JNOW的
                            StartTools mStartTools = StartTools.getInstance();
                            // Converts through StartTools and overwrites the stored RA and Dec
                            // with the result; the RA is divided by 15 on the way in, and the
                            // returned RA is divided by 15 again before it is stored.
                            LnEquPosn mLnEquPosn = mStartTools.transJ200ToJNow(mCsvFormat.getRa2000()/15.0d, mCsvFormat.getDec2000());
                            mCsvFormat.setRa2000(mLnEquPosn.ra/15.0d);
                            mCsvFormat.setDec2000(mLnEquPosn.dec);

                            // An angle of exactly 0, including a missing or unparsable one, leaves
                            // the format's own angle unchanged.
                            if(angle!= 0) {
                                mCsvFormat.setAngle(angle);
                            }

                            LogUtil.d("CsvFormat", "targetCSV = " + realName + " - " + nickName + " - " + imageName + " - " + mCsvFormat.getRa2000() + " - " + mCsvFormat.getDec2000() + " - " + mCsvFormat.getAngle());

                            return mCsvFormat;
                        }


                    }
                }


            }
        }
    }

}
