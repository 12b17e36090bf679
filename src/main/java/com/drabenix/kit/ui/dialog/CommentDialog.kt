/*
 * Hosts the comment list of one item inside a bottom popup, handing the recycler and the item
 * identifiers to a CommentViewDelegate. The delegate is created and bound in onCreate and unbound
 * and cleared in onDestroy, so its lifetime follows the popup's; the comment control forwards taps
 * to its clickEdit.
 */
package com.drabenix.kit.ui.dialog

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.data.ItemType
import com.drabenix.astronet.databinding.ZDialogCommentBinding
import com.drabenix.kit.vd.CommentViewDelegate

class CommentDialog(
    val activity: FragmentActivity,
    val itemType: ItemType,
    val itemId: Int,
    val itemUserId: String
) : BottomPopupView(activity) {
    /**
     * Nullable so onDestroy can release it; after that, the safe call in the click listener does
     * nothing.
     */
    private var commentVD: CommentViewDelegate? = null
    private lateinit var mBinding: ZDialogCommentBinding

    override fun createImplLayoutView(): View {
        return ZDialogCommentBinding.inflate(
            LayoutInflater.from(context), bottomPopupContainer, false
        ).also { mBinding = it }.root
    }

    override fun onCreate() {
        super.onCreate()
        commentVD =
            CommentViewDelegate(activity, mBinding.recycler, itemType, itemId, itemUserId).also {
                it.bind(activity)
            }
        mBinding.tvComment.setOnClickListener {
            commentVD?.clickEdit()
        }
        mBinding.tvDismiss.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        commentVD?.unbind()
        commentVD = null
    }
}
