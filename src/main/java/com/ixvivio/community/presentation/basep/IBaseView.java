/*
 * Minimum view contract: supplies its Context and sets up its presenter.
 */
package com.ixvivio.community.presentation.basep;

import android.content.Context;

public interface IBaseView {
    Context getAttachedContext();

    void initPresenter();
}
