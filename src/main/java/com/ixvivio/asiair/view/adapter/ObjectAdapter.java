/*
 * Lists sky objects with their name, type and picture, and keeps one selected object in the
 * adapter itself. Each bind marks a row only when its object is the very same instance as the
 * selected one, so an equal copy does not count. A tap on another row moves the selection and
 * redraws every row, while a tap on the selected row only confirms it. All four events go to the
 * one listener, and each is skipped while that listener is null.
 */
package com.ixvivio.asiair.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.StarObject;
import com.ixvivio.asiair.util.Utils;

import java.util.List;

/**
 * Rows of sky objects: a tap selects a row (one at a time), a tap on the selected row confirms it,
 * a long press asks for the row's menu, and a tap on the picture is reported on its own.
 */
public class ObjectAdapter extends BaseQuickAdapter<StarObject, BaseViewHolder> {

    private OnItemSelectListener listener;
    private StarObject selected;

    public interface OnItemSelectListener {
        void onItemLongPressListener(View item, StarObject target);

        void onItemSelectListener(StarObject target);

        void onItemConfirmListener(StarObject target);

        void onImageViewClick(View imageView, StarObject target);
    }

    public ObjectAdapter(List<StarObject> data) {
        super(R.layout.item_choose_object, data);
    }

    /**
     * This is the setter for the listener despite its name; a later call replaces the earlier
     * listener.
     */
    public void OnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarObject item) {
        helper.setText(R.id.tv_object_name, item.getObjectNameWithRemarkString());
        helper.setText(R.id.tv_object_type, item.getStarTypeStr(getContext()));
        ImageView imageView = helper.getView(R.id.iv_object_img);
        Utils.loadObjectImage(getContext(), imageView, item);
        helper.itemView.setSelected(item == selected);

        helper.itemView.setOnClickListener(v -> {
            if (item == selected) {
                if (listener != null) listener.onItemConfirmListener(item);
                return;
            }
            // Rebinding every row clears the mark on the previously selected row, whose position
            // is not kept anywhere.
            selected = item;
            notifyDataSetChanged();
            if (listener != null) listener.onItemSelectListener(item);
        });
        helper.itemView.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongPressListener(v, item);
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            return true;
        });
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onImageViewClick(v, item);
        });
    }
}
