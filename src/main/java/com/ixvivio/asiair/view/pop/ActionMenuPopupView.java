/*
 * Shows a dark bubble popup, attached to a view, that lists menu entries vertically with divider
 * lines and reports the tapped entry to a callback. The caller passes the entries to the
 * constructor and sets the callback with setCallback. The list and its adapter are built in
 * onCreate, and the click handler reads the callback field at tap time, so a callback set any time
 * before the tap is used.
 */
package com.ixvivio.asiair.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.view.adapter.ActionMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <bubble弹窗>
 * <适用于附着在目标指定view进行泡泡弹窗>
 */
public class ActionMenuPopupView extends BubbleAttachPopupView {

    Context mContext;
    RecyclerView recyclerView;
    /**
     * Starts empty but is replaced by the constructor argument, which the adapter then uses
     * directly.
     */
    List<ActionMenuBean> menuList = new ArrayList<>();
    ActionMenuAdapter adapter;
    public MenuOptCallback callback;


    public ActionMenuPopupView(Context context, List<ActionMenuBean> menuList) {
        super(context);
        mContext = context;
        this.menuList = menuList;
        setBubbleBgColor(Color.parseColor("#202020"));
        // Moves the bubble arrow by a negative 5dp offset from its default position.
        setArrowOffset(-getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_pop_action_list;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    //设置接口回调
    public void setCallback(MenuOptCallback callback) {
        this.callback = callback;
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new ActionMenuAdapter(menuList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.z_color_divider)));
        recyclerView.addItemDecoration(divider);

        // Without a callback a tap does nothing and the popup stays open. With one, the callback
        // gets the position and the adapter's item at that position, and then the popup is
        // dismissed.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                if (callback != null) {
                    callback.menuClick(i, (ActionMenuBean) adapter.getData().get(i));
                    dismiss();
                }
            }
        });
    }

    public static void checkView(View view) {
    }

    /**
     * Implemented by the caller; index is the adapter position of the tapped entry.
     */
    public interface MenuOptCallback {
        void menuClick(int index,ActionMenuBean bean);
    }
}
