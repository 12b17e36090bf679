// Stand-in for TabLayoutNiubility (not served by any registry): ViewPager2 adapter making one PageContainer per item and binding that item's tab.
package com.cy.tablayoutniubility;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public abstract class ContainerPageAdapterVp2NoScroll<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> list = new ArrayList<>();
    private final List<PageContainer> pages = new ArrayList<>();
    private int shown = -1;

    public ContainerPageAdapterVp2NoScroll(ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (shown >= 0 && shown < pages.size() && pages.get(shown) != null) pages.get(shown).onStop();
                shown = position;
                if (position < pages.size() && pages.get(position) != null) pages.get(position).resume();
            }
        });
    }

    public abstract PageContainer onCreatePageContainer(ViewGroup container, int position, T bean);

    public abstract int getTabLayoutID(int position, T bean);

    public abstract void bindDataToTab(TabNoScrollViewHolder holder, int position, T bean, boolean isSelected);

    public void add(List<T> items) {
        list.addAll(items);
        while (pages.size() < list.size()) pages.add(null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PageContainer page = onCreatePageContainer(frame, position, list.get(position));
        pages.set(position, page);
        frame.addView(page.onCreateView(LayoutInflater.from(parent.getContext()), frame));
        if (position == shown) page.resume();
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getItemViewType();
        if (position < pages.size() && pages.get(position) != null) {
            pages.get(position).onDestroyView();
            pages.set(position, null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
