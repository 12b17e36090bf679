/*
 * Shows a bottom popup with two grids of icon-and-label items: a fixed set of share targets and a
 * list of actions supplied by the caller. A tap on any item reports its type to the ClickListener
 * and then closes the popup. createImplLayoutView inflates the binding, and initView later reads
 * it through onCreate. Both adapters reuse one item layout, so the same view ids hold the icon and
 * the label. Each action carries a Boolean that sets its icon's selected state.
 */
package com.drabenix.kit.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogMoreBinding

/**
 * actionList pairs each action with the selected flag for its icon. enableShare shows or hides the
 * share title and grid. forceDarkSkin applies night colors no matter what the system theme is.
 */
class MoreShareDialog(
    context: Context,
    val actionList: List<Pair<MorePopActionType, Boolean>>,
    val listener: ClickListener,
    val enableShare: Boolean = true,
    /**
     * 强制黑暗模式
     */
    val forceDarkSkin: Boolean = false
) : BottomPopupView(context) {

    /**
     * lateinit, so reading it before createImplLayoutView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ZDialogMoreBinding

    override fun createImplLayoutView(): View {
        // Inflated with bottomPopupContainer as the parent but with attachToParent set to false.
        // Layout params are resolved against the container, and the returned root is handed back
        // to the popup base class.
        mBinding =
            ZDialogMoreBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        // initView reads mBinding, so it relies on createImplLayoutView having inflated the
        // binding before this point.
        initView()
    }

    /**
     * 初始化整体View内容
     */
    private fun initView() {
        // Both adapters are attached even when their grid ends up hidden below. Visibility only
        // hides a grid and does not skip building it.
        initShareRecycler()
        initActionRecycler()

        // 根据是否显示分享
        mBinding.tvTitle.isVisible = enableShare
        mBinding.recyclerShare.isVisible = enableShare
        // An empty action list hides the action grid. The line shows only when both sections are
        // visible. For example, enableShare=false with two actions gives the action grid alone,
        // with no line.
        mBinding.recyclerAction.isVisible = actionList.isNotEmpty()
        mBinding.tvLine.isVisible =
            enableShare && actionList.isNotEmpty()

        // Cancel closes the popup without calling the listener.
        mBinding.tvCancel.setOnClickListener { dismiss() }

        // The night colors are only applied when forced. When the flag is false, the layout's own
        // colors stay as they are.
        if (forceDarkSkin) {
            // Rebuilds the container's background with the night solid color.
            mBinding.llItem.shapeDrawableBuilder
                .setSolidColor(
                    ContextCompat.getColor(
                        context,
                        R.color.com_main_white_night
                    )
                )
                .intoBackground()
            mBinding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.com_text_level_1_night
                )
            )
            mBinding.tvCancel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.com_text_level_1_night
                )
            )
            mBinding.tvDivider.setBackgroundResource(R.color.com_F2F3F7_202020_night)
        }
    }

    /**
     * 初始化所有分享内容
     */
    private fun initShareRecycler() {
        // The share targets are fixed here in this order. The grid shows these three no matter
        // what the caller passes in.
        val shareList = arrayListOf<MorePopShareType>().apply {
            add(MorePopShareType.WECHAT)
            add(MorePopShareType.WECHAT_GROUP)
            add(MorePopShareType.LINK)
        }
        // FlexboxLayoutManager wraps items onto a new line when the row width runs out.
        mBinding.recyclerShare.layoutManager = FlexboxLayoutManager(context)
        mBinding.recyclerShare.adapter =
            object : BaseQuickAdapter<MorePopShareType, BaseViewHolder>(
                R.layout.z_dialog_more_item,
                shareList
            ) {
                override fun convert(holder: BaseViewHolder, item: MorePopShareType) {
                    // Each branch sets the icon as the background of tv_img and sets the label
                    // text.
                    when (item) {
                        MorePopShareType.WECHAT -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.z_common_share_wechat)
                            holder.setText(R.id.tv_content, context.getString(R.string.common_share_wechat_btn))
                        }
                        MorePopShareType.WECHAT_GROUP -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.z_common_share_moment)
                            holder.setText(R.id.tv_content, context.getString(R.string.common_share_moments_btn))
                        }

                        MorePopShareType.FACEBOOK -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.ic_facebook)
                            holder.setText(R.id.tv_content, context.getString(R.string.com_facebook_share))
                        }

                        MorePopShareType.LINK -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.ic_com_copy)
                            holder.setText(R.id.tv_content, context.getString(R.string.common_share_url_btn))
                        }
                        else -> {

                        }
                    }
                    // Reports the tapped target first and then dismisses, so the listener runs
                    // while the popup is still showing.
                    holder.getView<View>(R.id.cl_item).setOnClickListener {
                        listener.onShareClicked(item)
                        dismiss()
                    }
                    // Holders are reused within this adapter, and forceDarkSkin never changes for
                    // it, so the text color never needs resetting.
                    if (forceDarkSkin) {
                        holder.getView<TextView>(R.id.tv_content)
                            .setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.com_text_level_1_night
                                )
                            )
                    }
                }
            }
    }

    /**
     * 初始化所有按钮内容
     */
    private fun initActionRecycler() {
        mBinding.recyclerAction.layoutManager = FlexboxLayoutManager(context)
        mBinding.recyclerAction.adapter =
            object : BaseQuickAdapter<Pair<MorePopActionType, Boolean>, BaseViewHolder>(
                R.layout.z_dialog_more_item,
                actionList.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: Pair<MorePopActionType, Boolean>) {
                    val type = item.first

                    when (type) {
                        MorePopActionType.REPORT -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.com_ic_report)
                            holder.setText(R.id.tv_content, context.getString(R.string.com_publish_report_lin))
                        }
                        MorePopActionType.DELETE -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.com_ic_delete)
                            holder.setText(R.id.tv_content, context.getString(R.string.com_delete))
                        }

                        MorePopActionType.RECOMMEND -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.shape_selecter_recomend)
                            holder.setText(R.id.tv_content, context.getString(R.string.com_sift_favorite))
                        }

                        MorePopActionType.EDIT -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.com_svg_edit)
                            holder.setText(R.id.tv_content, context.getString(R.string.com_app_edit))
                        }
                        MorePopActionType.HIDE -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.com_svg_hide_post)
                            holder.setText(R.id.tv_content, context.getString(R.string.com_app_hide_post))
                        }

                        MorePopActionType.DENY -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.com_svg_block_author)
                            holder.setText(R.id.tv_content, context.getString(R.string.com_app_block_author))
                        }
                        MorePopActionType.DENY_CANCEL -> {
                            holder.setBackgroundResource(R.id.tv_img, R.drawable.com_svg_block_author)
                            holder.setText(R.id.tv_content, context.getString(R.string.unblock))
                        }
                        else -> {
                        }
                    }
                    // Set on every bind, so a reused view never keeps the previous item's selected
                    // state. A selector drawable, such as the RECOMMEND icon, can then switch
                    // between its on and off looks.
                    holder.getView<View>(R.id.tv_img).isSelected = item.second
                    holder.getView<View>(R.id.cl_item).setOnClickListener {
                        // Only the type goes back to the listener. The Boolean flag is not passed
                        // along.
                        listener.onActionClicked(type)
                        dismiss()
                    }
                    if (forceDarkSkin) {
                        holder.getView<TextView>(R.id.tv_content)
                            .setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.com_text_level_1_night
                                )
                            )
                    }
                }
            }
    }

    /**
     * Share targets that the share adapter maps to an icon and a label.
     */
    enum class MorePopShareType {
        WECHAT,
        WECHAT_GROUP,
        FACEBOOK,
        LINK
    }

    /**
     * Actions a caller can list. The action adapter maps each one to an icon and a label. DENY and
     * DENY_CANCEL use the same icon but show different labels.
     */
    enum class MorePopActionType {
        REPORT,
        DELETE,
        RECOMMEND,
        EDIT,
        HIDE,
        DENY,
        DENY_CANCEL
    }

    /**
     * Callbacks for taps on items. Each call is followed by dismiss.
     */
    interface ClickListener {
        fun onShareClicked(type: MorePopShareType)
        fun onActionClicked(type: MorePopActionType)
    }
}
