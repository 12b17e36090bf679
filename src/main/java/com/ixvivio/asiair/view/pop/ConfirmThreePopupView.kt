/*
 * Shows a centered XPopup dialog with a title, a message and up to three buttons, each tied to its
 * own Runnable. A caller stores the texts and actions through setContentTxt, and onCreate later
 * copies them into the data-bound layout and attaches click listeners, so the values must be set
 * before the popup is created. The binding is inflated lazily from the getImplLayoutId layout and
 * handed to the popup through createImplLayoutView. The light and dark theme overrides recolor the
 * same views, and the first button takes the primary color in both.
 */
package com.ixvivio.asiair.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.XpopUU
import com.lxj.xpopup.core.CenterPopupView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.databinding.XpopupCenterImplConfirmThreeBinding

class ConfirmThreePopupView(context: Context) : CenterPopupView(context) {
    var title: String? = null
    var content: String = ""
    /**
     * Button labels by position: index 0, 1 and 2 go to tv1, tv2 and tv3. Later entries are
     * ignored, and a null entry leaves that button's text as inflated.
     */
    var strs: Array<String?>? = null
    /**
     * Actions are matched to the buttons by the same index as strs. The two arrays are read
     * separately, so their lengths need not match.
     */
    var arraysCall: Array<Runnable?>? = null

    /**
     * Built on first access. It is inflated against the center container for layout params but not
     * attached to it (attachToRoot is false), and createImplLayoutView returns its root.
     */
    val mBind: XpopupCenterImplConfirmThreeBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId,
            centerPopupContainer as ViewGroup,
            false
        )
    }

    init {
        // Runs in the constructor, so setContentTxt can only be called afterwards. Its values are
        // read in onCreate, not here.
        addInnerContent()
    }

    fun setContentTxt(
        title: String?,
        content: String,
        strs: Array<String?>,
        arraysCall: Array<Runnable?>
    ) {
        this.title = title
        this.content = content
        this.strs = strs
        this.arraysCall = arraysCall
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_impl_confirm_three
    }

    override fun createImplLayoutView(): View {
        return mBind.root
    }

    //以下为初始化的内容
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        mBind.apply {
            title?.let {
                tvTitle.text = it
            }

            content?.let {
                tvContent.text = it
            }

            strs?.let {
                // Example: ["Save", null, "Quit"] sets tv1 to Save and tv3 to Quit and leaves tv2
                // as inflated.
                it.forEachIndexed { index, s ->

                    when (index) {
                        0 -> {
                            s?.let {
                                tv1.text = it
                            }
                        }
                        1 -> {
                            s?.let {
                                tv2.text = it
                            }
                        }
                        2 -> {
                            s?.let {
                                tv3.text = it
                            }
                        }
                        else -> {}
                    }

                }

            }

            arraysCall?.let {
                it.forEachIndexed { index, r ->
                    when (index) {
                        0 -> {
                            r?.let {
                                // The listener only runs the Runnable. Nothing here dismisses the
                                // popup, so any dismissal is up to the action.
                                tv1.setOnClickListener { _: View? ->
                                    it.run()
                                }
                            }

                        }
                        1 -> {
                            r?.let {
                                tv2.setOnClickListener { _: View? ->
                                    it.run()
                                }
                            }
                        }
                        2 -> {
                            r?.let {
                                tv3.setOnClickListener { _: View? ->
                                    it.run()
                                }
                            }

                        }
                        else -> {}
                    }
                }
            }
            applyTheme()
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun applyLightTheme() {
        super.applyLightTheme()
        mBind.apply {
            tvTitle.setTextColor(resources.getColor(R.color._xpopup_content_color))
            tvContent.setTextColor(resources.getColor(R.color._xpopup_content_color))
            tv2.setTextColor(Color.parseColor("#666666"))
            tv3.setTextColor(Color.parseColor("#666666"))
            tv1.setTextColor(XpopUU.getPrimaryColor())
            xpopupDivider1.setBackgroundColor(resources.getColor(R.color._xpopup_list_divider))
            xpopupDivider2.setBackgroundColor(resources.getColor(R.color._xpopup_list_divider))
            xpopupDivider3.setBackgroundColor(resources.getColor(R.color._xpopup_list_divider))
        }

    }


    @SuppressLint("ResourceAsColor")
    override fun applyDarkTheme() {
        super.applyDarkTheme()
        mBind.apply {
            tvTitle.setTextColor(resources.getColor(R.color._xpopup_white_color))
            tvContent.setTextColor(resources.getColor(R.color._xpopup_white_color))
            // In dark mode tv2 and tv3 turn white using the library's color resource, while tv1
            // keeps the primary color as in light mode.
            tv2.setTextColor(resources.getColor(com.lxj.xpopup.R.color._xpopup_white_color))
            tv3.setTextColor(resources.getColor(com.lxj.xpopup.R.color._xpopup_white_color))
            tv1.setTextColor(XpopUU.getPrimaryColor())
            xpopupDivider1.setBackgroundColor(resources.getColor(R.color._xpopup_list_dark_divider))
            xpopupDivider2.setBackgroundColor(resources.getColor(R.color._xpopup_list_dark_divider))
            xpopupDivider3.setBackgroundColor(resources.getColor(R.color._xpopup_list_dark_divider))
        }

    }

}
