// Stand-in for TabLayoutNiubility (not served by any registry): joins a TabLayoutScroll and a ViewPager through a FragPageAdapterVp.
package com.cy.tablayoutniubility;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TabMediatorVp<T> {
    private final TabLayoutScroll tabLayout;
    private final ViewPager viewPager;

    public TabMediatorVp(TabLayoutScroll tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public TabAdapter<T> setAdapter(FragPageAdapterVp<T> adapter) {
        viewPager.setAdapter(adapter);
        TabAdapter<T> tabAdapter = new TabAdapter<>(tabLayout.tabContainer, false, new TabAdapter.Binder<T>() {
            @Override
            public int getTabLayoutID(int position, T bean) {
                return adapter.getTabLayoutID(position, bean);
            }

            @Override
            public void bindDataToTab(View tab, int position, T bean, boolean isSelected) {
                adapter.bindDataToTab(new TabViewHolder(tab), position, bean, isSelected);
            }
        }, new TabAdapter.Pager() {
            @Override
            public int getCurrentItem() {
                return viewPager.getCurrentItem();
            }

            @Override
            public void setCurrentItem(int item) {
                viewPager.setCurrentItem(item);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.refresh();
                View tab = tabLayout.tabContainer.getChildAt(position);
                if (tab != null) tabLayout.smoothScrollTo(tab.getLeft() - (tabLayout.getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        return tabAdapter;
    }
}
