/*
 * Binds saved ObjectSearchRecord entries to item_search_history rows, each showing only the
 * record's search name. SearchTipAdapter uses the same row layout.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.repository.database.ObjectSearchRecord;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<ObjectSearchRecord, BaseViewHolder> {

    public SearchHistoryAdapter(List<ObjectSearchRecord> datas) {
        super(R.layout.item_search_history, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper,ObjectSearchRecord item) {
        helper.setText(R.id.text_view, item.getSearchName());
    }
}
