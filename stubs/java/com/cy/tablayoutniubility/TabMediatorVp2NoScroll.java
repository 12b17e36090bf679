// Stand-in for TabLayoutNiubility (not served by any registry): joins a TabLayoutNoScroll and a ViewPager2 through a ContainerPageAdapterVp2NoScroll.
package com.cy.tablayoutniubility;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class TabMediatorVp2NoScroll<T> {
    private final TabLayoutNoScroll tabLayout;
    private final ViewPager2 viewPager2;

    public TabMediatorVp2NoScroll(TabLayoutNoScroll tabLayout, ViewPager2 viewPager2) {
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    public TabAdapter<T> setAdapter(ContainerPageAdapterVp2NoScroll<T> adapter) {
        viewPager2.setAdapter(adapter);
        TabAdapter<T> tabAdapter = new TabAdapter<>(tabLayout, true, new TabAdapter.Binder<T>() {
            @Override
            public int getTabLayoutID(int position, T bean) {
                return adapter.getTabLayoutID(position, bean);
            }

            @Override
            public void bindDataToTab(View tab, int position, T bean, boolean isSelected) {
                adapter.bindDataToTab(new TabNoScrollViewHolder(tab), position, bean, isSelected);
            }
        }, new TabAdapter.Pager() {
            @Override
            public int getCurrentItem() {
                return viewPager2.getCurrentItem();
            }

            @Override
            public void setCurrentItem(int item) {
                viewPager2.setCurrentItem(item);
            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.refresh();
            }
        });
        return tabAdapter;
    }
}
