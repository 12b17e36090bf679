/*
 * Binds each autorun plan target to a card row showing an enable tick and cover, the name, an
 * optional angle, RA/Dec, a combined exposure progress bar and a thumbnail. When altitude data is
 * attached, the row also shows an altitude curve. The curve and its vertical markers both come
 * from one StarObject built from the target coordinates, and every x value is measured in seconds
 * from the first sampled date. checkedPosition and fromDate are shared by all rows, and changing
 * either through its setter redraws every row.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.entity.ChatLimitLineBean;
import com.ixvivio.asiair.entity.StarObject;
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean;
import com.ixvivio.asiair.model.api.entity.SeqBean;
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord;
import com.ixvivio.asiair.util.AutorunCalcUtils;
import com.ixvivio.asiair.util.Utils;
import com.ixvivio.asiair.view.widget.chart.DynamicPlanChartManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sourceforge.novaforjava.api.LnHrzPosn;

public class AutorunObjectListAdapter extends BaseQuickAdapter<AutorunPlanBean.ResultBean.TargetsBean, BaseViewHolder> {
    private Context mContext = null;
    private AutorunCalcUtils calcUtils = null;
    /**
     * When false, the angle row of every card is hidden.
     */
    private Boolean supportAngle = false;

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Marks one row with the highlight border, and -1 (the initial value) highlights none. Every
     * row is redrawn so that the previous border is cleared as well.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    private int checkedPosition = -1;
    private Date fromDate = new Date();

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
        notifyDataSetChanged();
    }

    public AutorunObjectListAdapter(Context context, List<AutorunPlanBean.ResultBean.TargetsBean> data, Boolean isCaaConnected) {
        super(R.layout.layout_autorun_object_item, data);
        this.mContext = context;
        this.calcUtils = new AutorunCalcUtils(mContext);
        this.supportAngle = isCaaConnected;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutorunPlanBean.ResultBean.TargetsBean bean) {

        // Compares against the holder's current position, so the border follows whichever row sits
        // at checkedPosition when bound.
        if (this.checkedPosition == helper.getPosition()) {
            helper.setVisible(R.id.item_checked_border, true);
        } else {
            helper.setVisible(R.id.item_checked_border, false);
        }

        if (bean.isEnable()) {
            helper.setImageResource(R.id.iv_object_check, R.drawable.icon_card_selected);
            helper.setVisible(R.id.item_cover, false);

        } else {
            helper.setImageResource(R.id.iv_object_check, R.drawable.icon_card_unchecked);
            helper.setVisible(R.id.item_cover, true);
        }

        helper.setText(R.id.tv_object_name, bean.getTarget_name());

        helper.setGone(R.id.angle_ll_in_item, !supportAngle);

        // Progress totals only the enabled sequences. Two enabled ones with repeat 10 and 5 and
        // lapsed 3 and 5 give max 15 and progress 8. With no sequences, or none enabled, max is 0.
        int repeat = 0;
        int lapse = 0;
        List<SeqBean> seqs = bean.getSeqs();
        if (seqs != null) {
            for (SeqBean seq : seqs) {
                if (seq.getEnable()) {
                    repeat += seq.getRepeat();
                    lapse += seq.getLapsed();
                }
            }
        }
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        progressBar.setMax(repeat);
        progressBar.setProgress(lapse);

        // Codes 0 and 253 draw the bar green, and any other code draws it red.
        if (bean.getCode() == 0 || bean.getCode() == 253) {
            progressBar.setProgressDrawable(mContext.getDrawable(R.drawable.progress_bar_bg_green_for_autorun));
        } else {
            progressBar.setProgressDrawable(mContext.getDrawable(R.drawable.progress_bar_bg_red_for_autorun));
        }

        // The first coordinate is multiplied by 15, converting hours of right ascension to
        // degrees, so 5.5 h becomes 82.5°. The second coordinate is passed unchanged.
        StarDBRecord starDBRecord = new StarDBRecord(Constants.STAR_SS,bean.getTarget_name(), bean.getTarget_coord().get(0) * 15, bean.getTarget_coord().get(1), 0);

        StarObject starObject = new StarObject(starDBRecord);

        helper.setText(R.id.tv_object_ra, starObject.getRaJnowStr());
        helper.setText(R.id.tv_object_dec, starObject.getDecJnowStr());

        // A null angle shows the shared default string. Otherwise the angle gets one decimal and a
        // degree sign, so 12.34 becomes "12.3°".
        String angleStr = getContext().getString(R.string.common_default);
        if (bean.getTarget_angle() != null) {
            angleStr = String.format("%.1f°", bean.getTarget_angle());
        }
        helper.setText(R.id.tv_object_angle, angleStr);

        // Marker labels use 24-hour hours and minutes in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        AutorunPlanBean.ResultBean.TargetsBean.ChatDataPlug plug = bean.getPlug();
        // The chart is built only when plug data exists.
        if (plug != null) {
            Date startTime = plug.getStar_date();
            Date endTime = plug.getComplete_date();

            List<Date> xList = plug.getPoint_date();
            // The point date list must hold at least one date, because its first date is the time
            // origin for every x value on this chart.
            Date firstPointDate = xList.get(0);


            if (bean.getTarget_name().contains("SH2-108_5-4")) {
                Log.e("DHY_Curve", sdf.format(firstPointDate) + "  ----   First Point");
            }


            List<Date> limitLineXList = plug.getAmf_date();

            LineChart chart = helper.getView(R.id.chart);

            // A new chart manager is made on every bind, anchored to the same first date that the
            // x values are measured from.
            DynamicPlanChartManager chartManager = new DynamicPlanChartManager(chart, firstPointDate);


            chartManager.setYAxis(90, 0, 5);


            List<Entry> yList = new ArrayList<>();
            for (Date obj : xList) {
                Calendar c = Calendar.getInstance();
                c.setTime(obj);
                LnHrzPosn hrzPosn = starObject.getAltitudeByCalendar(c);
                // x is the number of seconds since the first point, and y is the target's altitude
                // at that moment. A sample 30 minutes after the first gives x = 1800.0.
                Entry value = new Entry((obj.getTime() - firstPointDate.getTime()) / 1000.0F, (float) hrzPosn.alt);
                yList.add(value);

                if (bean.getTarget_name().contains("SH2-108_5-4")) {
                    Log.e("DHY_Curve", sdf.format(obj) + "  ----   X:" + value.getX() + "  ----   Y:" + value.getY());
                }
            }
            chartManager.addEntrySet(yList);

            List<ChatLimitLineBean> limitLineBeans = new ArrayList<>();
            // A marker is kept only when its date falls from startTime to endTime (both ends
            // included) and the target is above the horizon (altitude greater than 0) at that
            // date. Each marker is labelled with its HH:mm time.
            for (Date obj : limitLineXList) {
                if (obj.getTime() >= startTime.getTime() && obj.getTime() <= endTime.getTime()) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(obj);
                    LnHrzPosn hrzPosn = starObject.getAltitudeByCalendar(c);
                    if (hrzPosn.alt > 0) {
                        float x = (obj.getTime() - firstPointDate.getTime()) / 1000.0F;
                        limitLineBeans.add(new ChatLimitLineBean(x, sdf.format(obj)));

                        if (bean.getTarget_name().contains("SH2-108_5-4")) {
                            Log.e("DHY_Curve", sdf.format(obj) + "  ----   AMF:" + x);
                        }
                    }
                }
            }
            chartManager.addLimitSet(limitLineBeans);
        }

        // Thumbnail loading is handed to Utils.loadObjectImage with the target's original image
        // reference.
        ImageView iconImageView = helper.getView(R.id.iv_icon);
        Utils.loadObjectImage(mContext, iconImageView, bean.getTarget_original_img());

    }

}
