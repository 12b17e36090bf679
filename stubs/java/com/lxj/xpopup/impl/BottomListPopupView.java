// Stand-in for XPopup's bottom list popup (not served by any registry): a title and a list of rows to pick from, from the given layouts or built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.XpopUU;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.Arrays;

public class BottomListPopupView extends BottomPopupView {
    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;
    private TextView tv_title;
    private RecyclerView recyclerView;

    public BottomListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplLayoutView() {
        // With bindLayoutId 0, this stub builds the title and list in code. XPopup's
        // BottomListPopupView instead inflates a list layout bundled with the library.
        if (bindLayoutId != 0) return super.createImplLayoutView();
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, pad / 2, 0, pad / 2);
        tv_title = new TextView(context);
        tv_title.setTextSize(16);
        tv_title.setPadding(pad, pad / 2, pad, pad / 2);
        root.addView(tv_title);
        recyclerView = new VerticalRecyclerView(context);
        root.addView(recyclerView);
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            tv_title = (TextView) XPopupUtils.findViewByName(this, "tv_title");
            recyclerView = (RecyclerView) XPopupUtils.findViewByName(this, "recyclerView");
            if (recyclerView.getLayoutManager() == null) recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (tv_title != null) {
            if (TextUtils.isEmpty(title)) tv_title.setVisibility(GONE);
            else tv_title.setText(title);
        }
        // With bindItemLayoutId 0, each row here is a plain TextView made in code. XPopup instead
        // inflates a row layout bundled with the library.
        recyclerView.setAdapter(bindItemLayoutId != 0 ? new EasyAdapter<String>(Arrays.asList(data), bindItemLayoutId) {
            @Override
            protected void bind(ViewHolder holder, String text, int position) {
                TextView tv = (TextView) XPopupUtils.findViewByName(holder.getConvertView(), "tv_text");
                if (tv != null) {
                    tv.setText(text);
                    if (checkedPosition != -1) tv.setTextColor(position == checkedPosition ? XpopUU.getPrimaryColor() : Color.GRAY);
                }
                View icon = XPopupUtils.findViewByName(holder.getConvertView(), "iv_image");
                if (icon instanceof ImageView) {
                    if (iconIds != null && position < iconIds.length) ((ImageView) icon).setImageResource(iconIds[position]);
                    else icon.setVisibility(GONE);
                }
                holder.getConvertView().setOnClickListener(v -> select(position));
            }
        } : new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                int pad = XPopupUtils.dp2px(parent.getContext(), 14);
                tv.setPadding(pad, pad, pad, pad);
                tv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tv = (TextView) holder.itemView;
                tv.setText(data[position]);
                tv.setTextColor(position == checkedPosition ? XpopUU.getPrimaryColor()
                        : popupInfo.isDarkTheme ? Color.WHITE : Color.rgb(51, 51, 51));
                tv.setOnClickListener(v -> select(position));
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
        if (bindLayoutId == 0) applyTheme();
    }

    private void select(int position) {
        if (selectListener != null) selectListener.onSelect(position, data[position]);
        if (checkedPosition != -1) {
            checkedPosition = position;
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (popupInfo.autoDismiss) dismiss();
    }

    @Override
    protected void applyDarkTheme() {
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.rgb(40, 40, 40), popupInfo.borderRadius,
                popupInfo.borderRadius, 0, 0));
        tv_title.setTextColor(Color.WHITE);
    }

    @Override
    protected void applyLightTheme() {
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.WHITE, popupInfo.borderRadius,
                popupInfo.borderRadius, 0, 0));
        tv_title.setTextColor(Color.rgb(51, 51, 51));
    }
}
