/*
 * A bottom sheet popup that offers share targets (WeChat, friends, Facebook, copy) and post
 * actions (delete, report, block author, hide post), and reports the chosen one to an
 * OnSelectListener. In onCreate, the constructor flags and the type string decide which rows are
 * shown, and share rows are also hidden when the matching app is not installed. Each row's click
 * passes a fixed index and label to the listener, if one is set, then dismisses the popup. The
 * listener has to be set before the user taps for any choice to reach the caller.
 */
package com.ixvivio.community.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valsanor.basemode.log.PLog;
import com.ixvivio.community.AppApplication;
import com.ixvivio.community.R;
import com.ixvivio.community.util.UiUtils;

import org.greenrobot.eventbus.EventBus;

public class BottomShareBottomPopupView extends BottomPopupView {
    public static final String POST = "post";
    public static final String EDIT = "edit_post";
    public static final String OTHERPEOPLE = "other_people";
    /**
     * These rows are looked up in onCreate and stay null until then.
     */
    View wechat, friends, fb, copy,delete,report,lyBlockAuthor,lyHidePost;

    /**
     * Empty by default, so with the constructors that take no type, none of the type branches in
     * onCreate match.
     */
    String mType="";
    /**
     * haveDelete defaults to true and haveReport to false, and only the constructor taking both
     * changes them, while denyType is set only by the constructor taking a type.
     */
    boolean self = false, haveDelete = true,haveReport=false,denyType=false;
    private OnSelectListener selectListener;
    Context context;
    TextView tvBlockAuthor;

    public BottomShareBottomPopupView(@NonNull Context context, boolean self) {
        super(context);
        this.context = context;
        this.self = self;
    }

    public BottomShareBottomPopupView(@NonNull Context context, boolean self ,String type,boolean denyType) {
        super(context);
        this.context = context;
        this.self = self;
        mType =type;
        this.denyType = denyType;
    }

    public BottomShareBottomPopupView(@NonNull Context context, boolean self, boolean haveDelete, boolean haveReport) {
        super(context);
        this.context = context;
        this.self = self;
        this.haveDelete = haveDelete;
        this.haveReport = haveReport;
    }

    public BottomShareBottomPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout is picked from the application's language, and both variants must hold every
        // id that onCreate looks up, or the visibility and click calls fail.
        return UiUtils.INSTANCE.isChinese(AppApplication.getInstance()) ? R.layout.custom_bottom_popup : R.layout.custom_bottom_popup_en;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        wechat = findViewById(R.id.layout_wechat);
        friends = findViewById(R.id.layout_friend);
        copy = findViewById(R.id.layout_copy);
        fb = findViewById(R.id.layout_fb);
        delete = findViewById(R.id.ly_delete);
        report = findViewById(R.id.ly_report);
        lyHidePost = findViewById(R.id.ly_hint_post);
        lyBlockAuthor = findViewById(R.id.ly_block_author);
        tvBlockAuthor = findViewById(R.id.tv_block_author);

        PLog.INSTANCE.e(""+mType);
        // Visibility is set in layers, with later steps overriding earlier ones: type with self,
        // then the self rule, then app install checks, then haveDelete and haveReport. Example:
        // type other_people with self false shows block author and hides delete, and with denyType
        // the label becomes the unblock string.
        if(mType.equals(EDIT)&&self){
        }else if(mType.equals(EDIT)&&!self) {
            lyHidePost.setVisibility(View.VISIBLE);
        }else if(POST.equals(mType)&&!self){
            lyHidePost.setVisibility(View.VISIBLE);
        }else if(POST.equals(mType)&&self){
        }else if(OTHERPEOPLE.equals(mType)&&!self){
            lyBlockAuthor.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
	        if(denyType)
                tvBlockAuthor.setText(context.getString(R.string.unblock));
        }else if(OTHERPEOPLE.equals(mType)&&self){
            delete.setVisibility(View.GONE);
        }
        // This runs for every type after the branches above: own content loses report, and other
        // people's content loses delete.
        if (self) {
            report.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.GONE);
        }
        UMShareAPI api = UMShareAPI.get(getContext());
        // The context is cast to Activity, so this popup must be built with an Activity context.
        if (!api.isInstall((Activity) context, SHARE_MEDIA.FACEBOOK)) {
            fb.setVisibility(View.GONE);
        }
        if (!api.isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
            wechat.setVisibility(View.GONE);
            friends.setVisibility(View.GONE);
        }
        // These run last, so haveReport true shows report even when self is true and the step
        // above hid it.
        if (!haveDelete) {
            delete.setVisibility(View.GONE);
        }
        if (haveReport) {
            report.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        // Handlers pass indices 0 to 5 for the first six rows and 10 and 11 for block author and
        // hide post. With no listener set, a tap only dismisses the popup.
        wechat.setOnClickListener(view -> {
            if (selectListener != null)
                selectListener.onSelect(0, "wechat");
            dismiss();
        });
        friends.setOnClickListener(view -> {
            if (selectListener != null)
                selectListener.onSelect(1, "friends");
            dismiss();
        });
        fb.setOnClickListener(view -> {
            if (selectListener != null)
                selectListener.onSelect(2, "facebook");
            dismiss();
        });
        copy.setOnClickListener(view -> {
            if (selectListener != null)
                selectListener.onSelect(3, "copy");
            dismiss();
        });
        delete.setOnClickListener(view -> {
            if (selectListener != null)
                selectListener.onSelect(4, "delete");
            dismiss();
        });
        report.setOnClickListener(view -> {
            if (selectListener != null)
                selectListener.onSelect(5, "report");
            dismiss();
        });
	    lyBlockAuthor.setOnClickListener(view -> {
		    if (selectListener != null)
			    selectListener.onSelect(10, "blockAuthor");
		    dismiss();
	    });
	    lyHidePost.setOnClickListener(view -> {
		    if (selectListener != null)
			    selectListener.onSelect(11, "hidePost");
		    dismiss();
	    });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
