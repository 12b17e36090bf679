/*
 * Shows each picked object by its plain name (getObjectNameString, not the name with remark that
 * ObjectAdapter uses), one row per list entry in list order, with no click handling in the
 * adapter.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.StarObject;

import java.util.List;

/**
 * The strip of objects picked so far, one name each.
 */
public class ObjectSelectedAdapter extends BaseQuickAdapter<StarObject, BaseViewHolder> {

    public ObjectSelectedAdapter(List<StarObject> data) {
        super(R.layout.item_choose_object_selected, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarObject item) {
        helper.setText(R.id.tv_object_name, item.getObjectNameString());
    }
}
