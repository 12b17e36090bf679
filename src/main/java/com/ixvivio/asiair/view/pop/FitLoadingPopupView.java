/*
 * Shows a bottom sheet that requests a file over the default EventBus, tracks its download
 * progress and shares the finished file through Utils.shareZipFileBySysApi. onCreate registers the
 * popup as a subscriber, fills in the preview image, name and size, and posts the first download
 * request at once. After that, SocketEventMessage events arrive on the main thread and drive
 * updateDownloadState, which switches between a percentage label and an error panel. The retry
 * button posts the same request again, and onDismiss unregisters the popup.
 */
package com.ixvivio.asiair.view.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.activity.BaseActivity;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.entity.FileNameBean;
import com.ixvivio.asiair.model.api.jsonbean.FileBean;
import com.ixvivio.asiair.util.Utils;
import com.ixvivio.asiair.util.eventbus.SocketEventMessage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FitLoadingPopupView extends BottomPopupView {

    /**
     * State codes for updateDownloadState. PROCESS hides the error panel and shows a percentage.
     * FAIL shows the error panel and leaves the label as it was.
     */
    public static final int PROCESS = 0;
    public static final int FAIL = 1;

    Context mContext;
    TextView tvLoadingProcess;
    RelativeLayout errLayout;

    String filePath;
    FileBean fileBean;
    FileNameBean fitBean;

    public FitLoadingPopupView(Context context, String filePath, FileBean fileBean, FileNameBean fitBean) {
        super(context);
        mContext = context;

        this.filePath = filePath;
        this.fileBean = fileBean;
        this.fitBean = fitBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_pop_fit_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // EventBus throws if the same subscriber registers twice, so the isRegistered check guards
        // against a repeat registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    public void updateDownloadState(int state, int progress) {
        // Events that arrive before initView has looked up the views are dropped here. errLayout
        // is assigned in the same pass, so it is non-null whenever the label is.
        if (tvLoadingProcess == null) return;
        if (state == PROCESS) {
            errLayout.setVisibility(View.GONE);
            // The percentage is appended to the localized prefix, so progress 42 shows the prefix
            // followed by "42%".
            tvLoadingProcess.setText(mContext.getString(R.string.share_fit_download_loading) + progress + "%");
        } else if (FAIL == state) {
            errLayout.setVisibility(View.VISIBLE);
        }
    }

    public void startDownLoad() {
        // Without both beans, no loading state is shown and no request is posted.
        if (fileBean == null) {
            return;
        }
        if (fitBean == null) {
            return;
        }

        // Resetting to 0% also hides an error panel left by a failed attempt, so a retry starts
        // from a clean display.
        updateDownloadState(PROCESS, 0);

        // event 21 requests the download of the fit file
        SocketEventMessage message = new SocketEventMessage("", 21, fitBean);

        Context context = getContext();
        // Only a BaseActivity host tags the message with its lifecycle status and hashCode. Other
        // contexts leave those fields at their defaults.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            message.status = activity.getLifeStatus();
            message.tag = activity.hashCode();
        }

        EventBus.getDefault().post(message);
    }


    /**
     * While the popup is registered, every SocketEventMessage on the default bus reaches this
     * handler. Only eventType is checked, not tag or status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketEventMessage event) {

        // 22: download finished
        if (event.eventType == 22) {
            // The finished file is looked for at Constants.BASE_PATH/share_fit/ plus the
            // FileBean's name. If it is missing, the popup stays open and only logs.
            String outPutPath = Constants.BASE_PATH + "/share_fit/" + fileBean.getFileName();
            File outPutFile = new File(outPutPath);
            if (outPutFile.exists()) {
                Utils.shareZipFileBySysApi(mContext, outPutPath);
                dismiss();
            } else {
                Log.e("DHY__FIT", "文件不存在  - " + outPutPath);
            }
        }
        // 23: download progress
        if (event.eventType == 23) {
            // event.obj must hold an Integer percentage, since the cast unboxes it and would throw
            // otherwise.
            updateDownloadState(PROCESS, (int) event.obj);
        }
        // Event types 0 and 1 both show the error panel, and the percentage text keeps its last
        // value.
        if (event.eventType == 0) {
            updateDownloadState(FAIL, 0);

        }

        if (event.eventType == 1) {
            updateDownloadState(FAIL, 0);
        }

    }


    private void initView() {
        ImageView iv_image = findViewById(R.id.iv_image);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_file_size = findViewById(R.id.tv_file_size);
        tvLoadingProcess = findViewById(R.id.tv_loading_process);
        errLayout = findViewById(R.id.err_layout);
        Button btnReDownLoad = findViewById(R.id.btn_re_download);

        // filePath is used only as the Glide source for the preview image.
        Glide.with(mContext).load(filePath).into(iv_image);
        tv_title.setText(fileBean.getFileName());
        tv_file_size.setText(fileBean.getFileSize());

        findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnReDownLoad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownLoad();
            }
        });

        // The download starts as soon as the views exist, so showing the popup is enough to
        // trigger it.
        startDownLoad();
    }
}
