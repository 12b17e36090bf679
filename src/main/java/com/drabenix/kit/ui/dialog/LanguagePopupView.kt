/*
 * Drop-down popup with a partial shadow that lists translation options and reports a tapped option
 * to a callback without closing itself. onCreate finds the RecyclerView in the layout named by
 * getImplLayoutId and binds a copy of the list. Each row is coloured by its own isSelect flag and
 * by the isDark flag given at construction.
 */
package com.drabenix.kit.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.norsarex.community.data.TranslateData
import com.drabenix.astronet.R

class LanguagePopupView
@JvmOverloads
constructor(
    private val mContext: Context,
    private val isDark: Boolean,
    private val list: List<TranslateData>,
    private val callback: OnSelectorPickListener,
) :
    PartShadowPopupView(mContext){
    private lateinit var recyclerView: RecyclerView

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_custom_part_language_shadow_popup
    }

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the layout has no view with this id.
        recyclerView = findViewById(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = object : BaseQuickAdapter<TranslateData, BaseViewHolder>(R.layout.z_layout_item_select_translate, list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: TranslateData) {
                val tvValue = holder.getView<TextView>(R.id.tv_value)
                tvValue.text = item.value

                // Selected rows use the gradient start red and the others the first-level text
                // colour, and each branch picks the night resource when isDark is true.
                if(item.isSelect){
                    if(isDark){
                        tvValue.setTextColor(mContext.getColor(R.color.com_gradient_red_start_night))
                    }else{
                        tvValue.setTextColor(mContext.getColor(R.color.com_gradient_red_start))
                    }
                }else{
                    if(isDark){
                        tvValue.setTextColor(mContext.getColor(R.color.com_text_level_1_night))
                    }else{
                        tvValue.setTextColor(mContext.getColor(R.color.com_text_level_1))
                    }
                }
                val clItem = holder.getView<ConstraintLayout>(R.id.cl_item)
                // The whole row is the tap target, and the popup stays open, so the callback has
                // to dismiss it if needed.
                clItem.setOnClickListener {
                    callback.onItemPick(item)
                }
            }
        }
    }

    interface OnSelectorPickListener {
        fun onItemPick(data: TranslateData)
    }
}
