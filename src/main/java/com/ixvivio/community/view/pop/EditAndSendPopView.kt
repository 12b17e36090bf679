/*
 * A bottom popup with a comment field and a send button that hands the typed text to callBack.
 * createImplLayoutView inflates the layout through data binding. onCreate wires the button,
 * applies the optional hint and recolours the background. Only after the popup is shown does
 * doAttach build a PanelSwitchHelper over the activity window. Its listeners select v_face while
 * the keyboard is up, and dismiss the popup once every panel is hidden, so hint and callBack must
 * be set before show.
 */
package com.ixvivio.community.view.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.view.panel.IPanelView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixvivio.community.R
import com.ixvivio.community.bind.clickDelay
import com.ixvivio.community.databinding.CommentEditWssLayoutBinding

@SuppressLint("ViewConstructor")
class EditAndSendPopView(val ac: Activity) : BottomPopupView(ac) {
    /**
     * Called with the field's current text on each send tap; while null, taps do nothing.
     */
    var callBack: ((comment: String) -> Unit)? = null
    /**
     * Read only once in onCreate, so changing it after the popup is created does not reach the
     * field.
     */
    var hint: String? = null
    /**
     * Set in createImplLayoutView; onCreate and doAttach unwrap it with !!, so they rely on
     * inflation having run first.
     */
    var binding: CommentEditWssLayoutBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.comment_edit_wss_layout
    }

    /**
     * Not attached to bottomPopupContainer here; the returned root is handed back to the popup
     * base.
     */
    override fun createImplLayoutView(): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId,
            bottomPopupContainer,
            false
        )
        return binding!!.root
    }

    override fun onCreate() {
        super.onCreate()
        // The field is read fresh on every tap, so an empty field sends an empty string.
        findViewById<View>(R.id.btn_send).clickDelay { callBack?.invoke(getComment()) }
        hint?.let {
            findViewById<EditText>(R.id.edt_send_msg).hint = it
        }

        // Rebuilds the background from the root's own colour, giving the first two corner radii
        // popupInfo.borderRadius and the last two 0. The root background must be a ColorDrawable,
        // or the cast throws.
        popupImplView.background = XPopupUtils.createDrawable(
            (binding!!.root.background as ColorDrawable).color,
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            0.0f,
            0.0f
        )
    }

    /**
     * Stays null until the first doAttach; the null check there keeps a second show from building
     * another helper.
     */
    protected var helper: PanelSwitchHelper? = null
    /**
     * Needs ac.window and a non-null binding, so it must run after inflation.
     */
    private fun doAttach() {
        if (helper == null) {
            helper = PanelSwitchHelper.Builder(
                ac.window,
                binding!!.root
            ).addKeyboardStateListener(object : OnKeyboardStateListener {
                override fun onKeyboardChange(visible: Boolean, height: Int) {
                    Log.e("wss", "系统键盘是否可见 : $visible 高度为：$height")
                }
            }).addPanelChangeListener(object : OnPanelChangeListener {
                override fun onNone() {
                    Log.e("wss", "隐藏所有面板")
                    // Hiding both keyboard and panels therefore closes the whole popup, not just
                    // the keyboard.
                    rootView.findViewById<View>(R.id.v_face).isSelected = false
                    dismiss()
                }

                override fun onPanel(view: IPanelView?) {
                    Log.e("wss", "唤起面板 : $view")
                }

                override fun onPanelSizeChange(
                    panelView: IPanelView?,
                    portrait: Boolean,
                    oldWidth: Int,
                    oldHeight: Int,
                    width: Int,
                    height: Int
                ) {
                }

                override fun onKeyboard() {
                    Log.e("wss", "唤起系统输入法")
                    rootView.findViewById<View>(R.id.v_face).isSelected = true
                }

            }).logTrack(true) //输出log
                .build(true) //绑定
        }

    }


    /**
     * Attaching here rather than in onCreate builds the helper only once the popup is on screen.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        doAttach()
    }

    override fun show(): BasePopupView {
        return super.show()
    }

    /**
     * Never null; an empty field gives "".
     */
    fun getComment(): String {
        return findViewById<EditText>(R.id.edt_send_msg).text.toString()
    }


}
