/*
 * Shows a partial-shadow XPopup holding a vertical list of SelectorBean rows. The caller supplies
 * the rows through setData, an optional title through setTitleStr, and listeners. Tapping a row
 * reports its position and bean, then dismisses the popup. onShow and onDismiss log the change and
 * pass true or false to the OnDissmissListener. Selected rows are highlighted, and other rows are
 * coloured for dark or light mode.
 */
package com.drabenix.astronet.util.yyUtil;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.norsarex.community.utils.ZLog;
import com.drabenix.astronet.R;
import com.drabenix.astronet.util.UiUtils;

import java.util.ArrayList;

public class CustomPartShadowPopupView extends PartShadowPopupView {
    private final int showDataType = -1;
    RecyclerView recyclerView;
    /**
     * Kept as the same list handed to the adapter, so a click position from the adapter indexes
     * the matching bean here.
     */
    private ArrayList<SelectorBean> data = new ArrayList<>();
    /**
     * Created with the popup, so setData can fill it before onCreate attaches it to the
     * RecyclerView.
     */
    private final SelectorAdapter adapter = new SelectorAdapter();
    /**
     * Read only in onCreate, so setTitleStr takes effect only if it is called before the popup
     * view is first built.
     */
    private String titleStr = null;
    private final String cancelStr = null;
    
    private final Context mContext;
    
    OnDissmissListener onDissmissListener;
    
    public CustomPartShadowPopupView(Context context) {
        super(context);
        this.mContext = context;
    }
    
    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_custom_part_shadow_popup;
    }
    
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The pick listener is called before dismiss, so it still runs while the popup is showing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mySelectorPickListener != null) {
                mySelectorPickListener.onItemPick(position, data.get(position));
            }
            dismiss();
        });
        
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        
        if (cancelStr != null)  {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(cancelStr);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
        
        // Only null hides the title; an empty string leaves a visible, blank title view.
        if (titleStr == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(titleStr);
        }
        
        
    }
    
    /**
     * Empties the adapter's current list, loads the new one, and asks for a full redraw. Any
     * position reported by a later click then refers to this list.
     */
    public void setData(final ArrayList<SelectorBean> data) {
        this.data=data;
        if (adapter != null) {
            adapter.getData().clear();
            adapter.setList(data);
            adapter.notifyDataSetChanged();
        }
    }
    
    public void setTitleStr( final String titleStr) {
        this.titleStr=titleStr;
    }
    
    @Override
    protected void onShow() {
        super.onShow();
        ZLog.INSTANCE.log("弹窗显示");
        // Reports true here and false in onDismiss, giving a listener a single visibility flag.
        if (onDissmissListener != null) onDissmissListener.onDissmiss(true);
    }
    
    @Override
    protected void onDismiss() {
        super.onDismiss();
        ZLog.INSTANCE.log("弹窗消失");
        if (onDissmissListener != null) onDissmissListener.onDissmiss(false);
    }
    
    public void setOnDissmissListener(OnDissmissListener onDissmissListener) {
        this.onDissmissListener = onDissmissListener;
    }
    
    public interface OnMySelectorPickListener {
        void onItemPick(int position, SelectorBean bean);
    }
    public interface OnDissmissListener {
        void onDissmiss(boolean show);
    }
    
    /**
     * One list row. value is the displayed text, key is optional, and isSelected (false by
     * default) drives the highlight in SelectorAdapter.convert.
     */
    public static class SelectorBean {
        private String key;
        private String value;
        private boolean isSelected;

        /**
         * key stays null with this constructor.
         */
        public SelectorBean(String value) {
            this.value = value;
        }

        public SelectorBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public class SelectorAdapter extends BaseQuickAdapter<SelectorBean, BaseViewHolder> {

        public SelectorAdapter() {
            super(R.layout.dialog_bottom_selector_item1);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectorBean item) {
            TextView tv_title = helper.getView(R.id.tv_selector_value);
            // Selection takes priority over dark mode. Every branch sets the background, the check
            // icon and the text colour, because rows are recycled and a reused row would otherwise
            // keep the previous row's highlight.
            if (item.isSelected()) {
                helper.getView(R.id.root).setBackgroundResource(R.color.com_color_F2F3F7_202020);
                helper.getView(R.id.img_selected).setVisibility(View.VISIBLE);
                // Colours come from the outer popup's context, while the dark-mode check uses the
                // adapter's getContext().
                tv_title.setTextColor(CustomPartShadowPopupView.this.mContext.getResources().getColor(R.color.com_gradient_red_start));
            } else if (UiUtils.INSTANCE.isDarkMode(getContext())) {
                helper.getView(R.id.root).setBackgroundResource(R.color.com_main_white_night);
                helper.getView(R.id.img_selected).setVisibility(View.GONE);
                tv_title.setTextColor(CustomPartShadowPopupView.this.mContext.getResources().getColor(R.color.com_text_level_1_night));
            } else {
                helper.getView(R.id.root).setBackgroundResource(R.color.com_main_white);
                helper.getView(R.id.img_selected).setVisibility(View.GONE);
                tv_title.setTextColor(CustomPartShadowPopupView.this.mContext.getResources().getColor(R.color.com_text_level_1));
            }

            tv_title.setText(item.getValue());
        }
    }
    
    /**
     * Read when a row is clicked, so it can be assigned at any time before the tap.
     */
    public OnMySelectorPickListener mySelectorPickListener;
    public void setMySelectorPickListener(OnMySelectorPickListener mySelectorPickListener) {
        this.mySelectorPickListener = mySelectorPickListener;
    }
}
