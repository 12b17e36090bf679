/*
 * The banner of the list headers: an MZBannerView that the layouts name by this class, so the
 * header code can start, pause and fill it with pages.
 */
package com.ixvivio.community.view.widget

import android.content.Context
import android.util.AttributeSet

import com.zhouwei.mzbanner.MZBannerView

class MyBanner : MZBannerView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
