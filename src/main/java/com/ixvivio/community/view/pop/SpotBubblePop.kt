/*
 * A bubble popup attached to an anchor, offering edit and delete. The choice goes back through
 * call together with the popup itself, using type 1 for edit and 2 for delete, so the caller can
 * dismiss it. When canEdit is false, the edit entry and its separator line are hidden, leaving
 * delete alone.
 */
package com.ixvivio.community.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixvivio.community.R

@SuppressLint("ViewConstructor")
class SpotBubblePop(
    context: Context,
    private val canEdit: Boolean,
    private val call: (Pop: BasePopupView?, type: Int) -> Unit
) : BubbleAttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Converts 5 dp to pixels for the current screen density.
        setBubbleShadowSize(XPopupUtils.dp2px(this.context, 5f))
        setBubbleShadowColor(resources.getColor(R.color.com_color_BDBDBD))
        // Resource 0 clears the implementation view's background, so only the bubble's own drawing
        // shows.
        popupImplView.setBackgroundResource(
            0
        )
        val editView = findViewById<TextView>(R.id.tv_edit)!!
        editView.run {
            setOnClickListener {
                // 1: edit
                call.invoke(
                    this@SpotBubblePop,
                    1
                )
            }
        }

        findViewById<TextView>(R.id.tv_delete)!!.run {
            setOnClickListener {
                // 2: delete
                call.invoke(
                    this@SpotBubblePop,
                    2
                )
            }
        }


        val line = findViewById<View>(R.id.line)!!
        // Only visibility changes; the edit listener stays set on the hidden view.
        if (!canEdit) {
            line.visibility = View.GONE
            editView.visibility = View.GONE
        }
    }




    override fun getImplLayoutId(): Int {
        return R.layout.pop_bubble_spot
    }
}
