/*
 * Holds one process-wide weak reference to a popup view.
 */
package com.ixvivio.community.vm.base

import com.lxj.xpopup.core.BasePopupView
import java.lang.ref.WeakReference

object ApiObject {
    var weakReference: WeakReference<BasePopupView>? = null
}
