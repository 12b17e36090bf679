/*
 * Shows a dark bubble popup, attached to a view, that lists an image file's sky coordinates, angle
 * and path. The constructor stores the file info and path, and onCreate fills four text views from
 * them. Any missing value falls back to the shared not-available string.
 */
package com.ixvivio.asiair.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.DEC;
import com.ixvivio.asiair.entity.RA;
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo;
import com.ixvivio.asiair.util.Utils;

import java.util.List;

/**
 * Description: 图片文件信息相关popupView
 */
public class ActionFileInfoPopupView extends BubbleAttachPopupView {
    Context mContext;
    ResImageFileInfo mFileInfo;
    String mFilePath;

    public ActionFileInfoPopupView(Context context, ResImageFileInfo fileInfo, String filePath) {
        super(context);
        mContext = context;
        mFileInfo = fileInfo;
        mFilePath = filePath;
        setBubbleBgColor(Color.parseColor("#202020"));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_pop_action_file_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        // The view bound to the RA text id is held in tvFilePath, and the view bound to the path
        // id is held in tvFileName; each shows what its id names, not what its variable name says.
        TextView tvFilePath = findViewById(R.id.tv_file_coord_ra);
        TextView tvFileCoordDec = findViewById(R.id.tv_file_coord_dec);
        TextView tvAngle = findViewById(R.id.tv_file_angle);
        TextView tvFileName = findViewById(R.id.tv_file_path);
        // A null file info sets all three value fields to not available, but the path line below
        // is still filled.
        if (mFileInfo == null) {
            tvFilePath.setText(mContext.getString(R.string.common_n_a));
            tvFileCoordDec.setText(mContext.getString(R.string.common_n_a));
            tvAngle.setText(mContext.getString(R.string.common_n_a));
        } else {
            List<Double> raDec2000 = mFileInfo.getRaDec2000();
            if (raDec2000 != null) {
                // Index 0 goes to RA and index 1 to DEC, so a non-null list needs at least two
                // entries.
                RA ra = new RA(raDec2000.get(0));
                DEC dec = new DEC(raDec2000.get(1));
                tvFilePath.setText(ra.getRaString());
                tvFileCoordDec.setText(dec.getDecString());
            } else {
                tvFilePath.setText(mContext.getString(R.string.common_n_a));
                tvFileCoordDec.setText(mContext.getString(R.string.common_n_a));
            }
            if (mFileInfo.getAngle() != null) {
                double angle = Utils.transAngle(mFileInfo.getAngle());
                // The converted angle is shown to two decimals with a degree sign, e.g. 12.345
                // becomes 12.35°; String.format uses the default locale, so the decimal mark can
                // vary.
                tvAngle.setText(String.format("%.2f°", angle));
            } else {
                tvAngle.setText(mContext.getString(R.string.common_n_a));
            }
        }

        tvFileName.setText(mFilePath);
    }

}
