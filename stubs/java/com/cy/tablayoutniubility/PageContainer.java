// Stand-in for TabLayoutNiubility (not served by any registry): a page of a ContainerPageAdapterVp2NoScroll: makes its view and is told when it is shown, hidden and dropped.
package com.cy.tablayoutniubility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageContainer {
    private final PageContainer parent;
    private boolean resumedOnce;

    public PageContainer(PageContainer parent) {
        this.parent = parent;
    }

    public abstract View onCreateView(LayoutInflater layoutInflater, ViewGroup container);

    public void onResume(boolean isFirstResume) {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    void resume() {
        onResume(!resumedOnce);
        resumedOnce = true;
    }
}
