/*
 * Shows a popup attached to a host view with a scrollable list of drop-down entries. It marks the
 * entry that matches the host's current choice, and it reports a tapped, enabled entry to a
 * callback before closing. The host view's tag carries its current DropDownBean. The list width
 * comes from the host width or from an explicit value. The list is built in onCreate, so the
 * entries and width come from a constructor, and the callback must be set with setCallback before
 * a tap.
 */
package com.ixvivio.asiair.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.AttachPopupView;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.view.adapter.DropDownPickerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <下拉选择弹窗>
 * <适用于附着在目标指定view进行弹窗>
 */
public class DropDownPickerView extends AttachPopupView {

    Context mContext;
    RecyclerView recyclerView;
    View hostView;
    List<DropDownBean> menuList = new ArrayList<>();
    DropDownPickerAdapter adapter;
    public ItemCallback callback;
    float popWith = 0;

    public DropDownPickerView(Context context, List<DropDownBean> menuList, View hostView) {
        super(context);
        mContext = context;
        this.menuList = menuList;
        this.hostView = hostView;
        // Reads the host width at construction, so a host that has not been laid out yet gives 0.
        popWith = hostView.getWidth();
    }

    public DropDownPickerView(Context context, List<DropDownBean> menuList, View hostView,float popWith) {
        super(context);
        mContext = context;
        this.menuList = menuList;
        this.hostView = hostView;
        this.popWith = popWith;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_pop_drop_down_list;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the list height at a fixed dimension.
        return mContext.getResources().getDimensionPixelOffset(R.dimen.b_dp_198);
    }

    //设置接口回调
    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setLayoutWidth(recyclerView, popWith);

        // Stays on the first row when the host has no tag or no title matches.
        int positionCheck = 0;
        // The tag must be a DropDownBean. Each entry whose title equals the tag's title is marked
        // selected, and the last match sets the scroll position. Entries are only set to selected
        // here, never cleared.
        if(hostView.getTag() != null){
            DropDownBean bean = (DropDownBean) hostView.getTag();
            for(int i=0;i<menuList.size();i++){
                if(bean.getTitle().equals(menuList.get(i).getTitle())){
                    menuList.get(i).setSelected(true);
                    positionCheck = i;
                }
            }
        }

        adapter = new DropDownPickerAdapter(menuList);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(positionCheck);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // With no callback, taps do nothing. A disabled entry is ignored and the popup
                // stays open.
                if (callback != null) {
                    DropDownBean dropDownBean = (DropDownBean) adapter.getData().get(i);
                    if (dropDownBean.getDisable()) {
                        return;
                    }
                    callback.itemClick(i, dropDownBean);
                    dismiss();
                }
            }
        });
    }

    /**
     * Only FrameLayout, RelativeLayout and LinearLayout parents are handled; any other parent
     * leaves the width unchanged. The float width is truncated, e.g. 120.7 becomes 120 px.
     */
    public static void setLayoutWidth(View view, float width) {
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = (int) width;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = (int) width;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = (int) width;
            view.setLayoutParams(params);
            view.requestLayout();
        }
    }

    public interface ItemCallback {
        void itemClick(int index, DropDownBean bean);
    }

    public interface DropDownCallback extends ItemCallback {
    }

    public interface Callback extends ItemCallback {
        void onSelected(int pos, DropDownBean drop);

        @Override
        default void itemClick(int index, DropDownBean bean) {
            onSelected(index, bean);
        }
    }
}
