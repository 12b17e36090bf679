/*
 * Wraps a RecyclerView adapter so that header views come before its items and footer views after
 * them. Headers and footers get their own view types; every other position is handed to the
 * wrapped adapter with the header count taken off.
 */
package com.cyletix.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that lists header views, then the wrapped adapter's items, then footer views. With 2
 * headers, 3 inner items and 1 footer, positions 0-1 are headers, 2-4 are inner positions 0-2, and
 * 5 is the footer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Header i gets view type MIN_VALUE + i and footer j gets MIN_VALUE + 1000 + j, so the two
    // ranges stay apart while there are fewer than 1000 headers. The inner adapter's own view
    // types must avoid both ranges.
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1000;

    private RecyclerView.Adapter innerAdapter;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    // Forwards the wrapped adapter's change events to this adapter, shifting each position past
    // the headers so the RecyclerView updates the right rows.
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A moved block is reported one item at a time. Moving 1 item from 0 to 4 with 2
            // headers notifies a move from 2 to 6.
            int headers = getHeaderViewsCount();
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
            }
        }
    };

    public HeaderAndFooterRecyclerViewAdapter() {
    }

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        setAdapter(innerAdapter);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (innerAdapter != null) {
            // The old adapter's rows are removed while its count can still be read. The observer
            // is then dropped so it stops shifting that adapter's events into this list.
            notifyItemRangeRemoved(getHeaderViewsCount(), innerAdapter.getItemCount());
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        if (innerAdapter != null) {
            // Registering before notifying means later changes in the new adapter are forwarded
            // too; a null adapter leaves only headers and footers.
            innerAdapter.registerAdapterDataObserver(observer);
            notifyItemRangeInserted(getHeaderViewsCount(), innerAdapter.getItemCount());
        }
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View header) {
        // Null and an already added view are ignored. Otherwise every later position shifts, so
        // the whole list is refreshed.
        if (header == null || headerViews.contains(header)) return;
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footer == null || footerViews.contains(footer)) return;
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        // Removing a view that is not in the list changes nothing but still refreshes.
        headerViews.remove(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        footerViews.remove(view);
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        // Only the first header is returned, or null when there is none.
        return headerViews.isEmpty() ? null : headerViews.get(0);
    }

    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headerViews.size();
    }

    public boolean isFooter(int position) {
        // Footers fill the last getFooterViewsCount() positions of the whole list.
        return position >= getItemCount() - footerViews.size() && position < getItemCount();
    }

    private int innerCount() {
        return innerAdapter == null ? 0 : innerAdapter.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int headers = getHeaderViewsCount();
        // Any type below MIN_VALUE + header count is a header type, so its index is the offset
        // from MIN_VALUE. Types in neither range go to the wrapped adapter.
        if (viewType < TYPE_HEADER_VIEW + headers) {
            return new ViewHolder(headerViews.get(viewType - TYPE_HEADER_VIEW));
        } else if (viewType >= TYPE_FOOTER_VIEW && viewType < TYPE_FOOTER_VIEW + footerViews.size()) {
            return new ViewHolder(footerViews.get(viewType - TYPE_FOOTER_VIEW));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderViewsCount();
        // Only inner positions are bound, with the header count taken off. Header and footer views
        // carry their own content, so they only get a full-width span in a staggered grid.
        if (position >= headers && position < headers + innerCount()) {
            innerAdapter.onBindViewHolder(holder, position - headers);
        } else {
            setFullSpan(holder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int headers = getHeaderViewsCount();
        if (position >= headers && position < headers + innerCount()) {
            innerAdapter.onBindViewHolder(holder, position - headers, payloads);
        } else {
            setFullSpan(holder);
        }
    }

    // Makes the view cover all columns when the list uses StaggeredGridLayoutManager; other layout
    // params are left unchanged.
    private void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + getFooterViewsCount() + innerCount();
    }

    @Override
    public int getItemViewType(int position) {
        int inner = innerCount();
        int headers = getHeaderViewsCount();
        if (position < headers) {
            return TYPE_HEADER_VIEW + position;
        } else if (position < headers + inner) {
            return innerAdapter.getItemViewType(position - headers);
        }
        // Past the inner items, the footer index is what remains after headers and inner items.
        // For example, position 5 with 2 headers and 3 inner items gives footer 0.
        return TYPE_FOOTER_VIEW + position - headers - inner;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read when the adapter is attached, so a GridLayoutManager set
        // afterwards does not get the wrapped span lookup.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and footers span every column; other rows keep the span the previous
                    // lookup gives for their inner position.
                    if (isHeader(position) || isFooter(position)) return grid.getSpanCount();
                    return inner.getSpanSize(position - getHeaderViewsCount());
                }
            });
        }
    }

    // Plain holder for header and footer views, which need no binding.
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
