// Stand-in for TabLayoutNiubility (not served by any registry): the tabs of a mediator: inflates one tab per item, marks the current page's tab selected, and moves the pager on a tap.
package com.cy.tablayoutniubility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter<T> {
    interface Binder<T> {
        int getTabLayoutID(int position, T bean);

        void bindDataToTab(View tab, int position, T bean, boolean isSelected);
    }

    interface Pager {
        int getCurrentItem();

        void setCurrentItem(int item);
    }

    private final LinearLayout container;
    private final boolean equalWidth;
    private final Binder<T> binder;
    private final Pager pager;
    private final List<T> list = new ArrayList<>();

    TabAdapter(LinearLayout container, boolean equalWidth, Binder<T> binder, Pager pager) {
        this.container = container;
        this.equalWidth = equalWidth;
        this.binder = binder;
        this.pager = pager;
    }


    public void add(List<T> items) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (T bean : items) {
            int position = list.size();
            list.add(bean);
            View tab = inflater.inflate(binder.getTabLayoutID(position, bean), container, false);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            LinearLayout.LayoutParams lp = equalWidth
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(tab, lp);
        }
        refresh();
    }

    void refresh() {
        int current = pager.getCurrentItem();
        for (int i = 0; i < list.size() && i < container.getChildCount(); i++) {
            binder.bindDataToTab(container.getChildAt(i), i, list.get(i), i == current);
        }
    }
}
