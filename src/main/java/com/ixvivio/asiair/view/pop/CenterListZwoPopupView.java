/*
 * Shows a bottom popup with an optional title, a list of strings that can each carry an icon and a
 * check mark, and a cancel button. Callers configure it with the chainable setStringData,
 * setOnSelectListener and setCheckedPosition before it is created. onCreate then reads those
 * fields to build the adapter, so setStringData must first be given non-null data. A zero layout
 * id selects the built-in popup and item layouts, and only then is the dark or light theme
 * applied. A row tap reports the position and text, moves the check mark in check mode, and
 * dismisses when auto-dismiss is on.
 */
package com.ixvivio.asiair.view.pop;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.XpopUU;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.widget.CheckView;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.ixvivio.asiair.R;

import java.util.Arrays;

//原CenterListPopupView 按源码适配当前主题并适配 字符串+图标 的排列样式
public class CenterListZwoPopupView extends BottomPopupView {
    RecyclerView recyclerView;
    protected int bindLayoutId;
    protected int bindItemLayoutId;
    TextView tv_title;
    CharSequence title;
    String[] data;
    int[] iconIds;
    protected View contentView;
    private OnSelectListener selectListener;
    /**
     * -1 means no check mode: no check mark is shown and the row text is centered. Any other value
     * marks that row.
     */
    int checkedPosition = -1;

    public CenterListZwoPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
        // Called only after both layout ids are stored, because getImplLayoutId reads
        // bindLayoutId.
        addInnerContent();
    }

    @Override
    protected int getImplLayoutId() {
        // 0 selects the built-in list layout; any other id is used as given.
        return bindLayoutId == 0 ? R.layout._xpopup_center_zwo_impl_list : bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // A layout manager is set here only for a caller-supplied layout.
        if (bindLayoutId != 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        tv_title = findViewById(R.id.tv_title);
        if(tv_title != null){
            // An empty or null title hides both the title and, when present, the divider under it.
            if(TextUtils.isEmpty(title)){
                tv_title.setVisibility(GONE);
                if(findViewById(R.id.xpopup_divider) != null){
                    findViewById(R.id.xpopup_divider).setVisibility(GONE);
                }
            }else tv_title.setText(title);
        }

        // Arrays.asList needs data to be non-null, so setStringData must have run before the popup
        // is created.
        EasyAdapter adapter = new EasyAdapter<String>(Arrays.asList(this.data), bindItemLayoutId == 0 ? R.layout._xpopup_adapter_text_match_zwo : bindItemLayoutId) {
            @Override
            protected void bind(ViewHolder holder, String s, final int position) {
                holder.setText(R.id.tv_text, s);
                ImageView imageView = (ImageView) holder.getViewOrNull(R.id.iv_image);
                // An icon shows only when iconIds has an entry for this row; with 3 strings and 2
                // icons, the third row hides its image.
                if(iconIds != null && iconIds.length > position){
                    if(imageView != null){
                        imageView.setVisibility(VISIBLE);
                        imageView.setBackgroundResource(iconIds[position]);
                    }
                }else{
                    if(imageView != null){
                        imageView.setVisibility(GONE);
                    }
                }
                if(checkedPosition != -1){
                    if (holder.getViewOrNull(R.id.check_view) != null) {
                        holder.getView(R.id.check_view).setVisibility(position == checkedPosition ? VISIBLE : GONE);
                        ((CheckView) holder.getView(R.id.check_view)).setColor(XpopUU.getPrimaryColor());
                    }
                    ((TextView) holder.getView(R.id.tv_text)).setTextColor(position == checkedPosition ? XpopUU.getPrimaryColor() :
                            getResources().getColor(R.color._xpopup_title_color));
                }else{
                    if (holder.getViewOrNull(R.id.check_view) != null) {
                        holder.getView(R.id.check_view).setVisibility(GONE);
                    }
                    TextView tv = ((TextView) holder.getView(R.id.tv_text));
                    tv.setGravity(Gravity.CENTER);
                }
                // Runs after the check-mode coloring, so with the built-in item layout every row
                // ends up with the theme text color.
                if(bindItemLayoutId == 0){
                    if (popupInfo.isDarkTheme) {
                        ((TextView) holder.getView(R.id.tv_text)).setTextColor(getResources().getColor(R.color._xpopup_white_color));
                    } else {
                        ((TextView) holder.getView(R.id.tv_text)).setTextColor(getResources().getColor(R.color._xpopup_dark_color));
                    }
                }

                holder.getView(R.id.ll_layout).setOnClickListener(v -> {
                    Log.e("wss_ss","  holder.getConvertView().setOnClickListener");
                    if (selectListener != null) {
                        // The bounds check keeps the listener from getting a position outside the
                        // current data.
                        if (position >= 0 && position < getData().size()){
                            selectListener.onSelect(position, getData().get(position));
                        }
                    }
                    // In check mode the mark moves to the tapped row and the whole list is
                    // redrawn. Otherwise checkedPosition stays -1.
                    if(checkedPosition != -1){
                        checkedPosition = position;
                        notifyDataSetChanged();
                    }
                    if (popupInfo.autoDismiss) dismiss();
                });
            }
        };
        recyclerView.setAdapter(adapter);
        findViewById(R.id.opt_cancel).setOnClickListener(v -> {
            dismiss();
        });
        applyTheme();
    }

    /**
     * Theme colors are applied only for the built-in layout, because the overrides below look up
     * its title, divider and list views.
     */
    protected void applyTheme() {
        //如果是非自定义的itemview
        if(bindLayoutId == 0){
            if (popupInfo.isDarkTheme) {
                applyDarkTheme();
            } else {
                applyLightTheme();
            }
        }
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        ((VerticalRecyclerView) recyclerView).setupDivider(true);
        findViewById(R.id.xpopup_divider).setBackgroundColor(getResources().getColor(R.color._xpopup_list_dark_divider));
    }

    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();
        ((VerticalRecyclerView) recyclerView).setupDivider(false);
        tv_title.setTextColor(getResources().getColor(R.color._xpopup_dark_color));
        findViewById(R.id.xpopup_divider).setBackgroundColor(getResources().getColor(R.color._xpopup_list_divider));
    }

    public CenterListZwoPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    /**
     * 设置选择回调
     */
    public CenterListZwoPopupView setOnSelectListener(OnSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
        return this;
    }
    public CenterListZwoPopupView setCheckedPosition(int selected){
        this.checkedPosition = selected;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        // Without a set max width the popup takes 80% of the default; e.g. 1000 px becomes 800 px.
        return popupInfo.maxWidth == 0 ? (int) (super.getMaxWidth() * .8f)
                : popupInfo.maxWidth;
    }
}
