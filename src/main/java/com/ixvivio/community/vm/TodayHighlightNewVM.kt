/*
 * The fragment-hosted twin of TodayHighlightNewDetailsVM: the same thread page, with the reply
 * dialog, the @ list and the header's device chips of the pager's TodayHighlightNewFragment.
 */
package com.ixvivio.community.vm

import android.app.Activity
import android.graphics.Rect
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.google.android.flexbox.FlexboxLayout
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.nextpage.TodayHighlightNewFragment
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import kotlinx.coroutines.flow.MutableSharedFlow

class TodayHighlightNewVM(mContext: Activity, val fragment: TodayHighlightNewFragment, rxLife: LifecycleProvider<Lifecycle.Event>) :
    TodayHighlightNewDetailsVM(mContext, rxLife) {

    /** Messages of a failed page load and of a failed footer load, which the fragment shows. */
    val errorHappens = MutableSharedFlow<String>()
    val errorHappensFooter = MutableSharedFlow<String>()

    override val selectedItemRect: Rect get() = fragment.selectedItemRect
    override val dialogStatus: EditAndSendAtDialog.onDialogStatus get() = fragment
    override var textBottomPopup: EditAndSendAtDialog?
        get() = fragment.textBottomPopup
        set(value) { fragment.textBottomPopup = value }
    override val atAdapter: SingleTypePageAdaper<UserType> get() = fragment.adapter
    override val headerBinding: ViewDataBinding? get() = fragment.headerView.binding
    override val headerDevices: FlexboxLayout? get() = fragment.headerView.binding?.recDevices
}
