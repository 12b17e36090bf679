/*
 * A comment dialog with a mention-aware text field, where the user can switch between the system
 * keyboard and an emoji panel, then send the text along with its @-mentions. The constructor binds
 * the layout and wires the send, @ and outside-tap actions. It also turns MentionTextWatcher
 * events into atCall updates, using the shared start and lastPos fields. show() builds a
 * PanelSwitchHelper that keeps the face button's selection in step, builds the emoji grid and
 * closes the dialog when no panel remains. Every close goes through dismiss(), which reports
 * onStatus(false, 0) first.
 */
package com.ixvivio.community.view.pop

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.utils.PanelUtil
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.effective.android.panel.window.PanelDialog
import com.lxj.xpopup.util.XPopupUtils
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.bind.clickDelay
import com.ixvivio.community.databinding.CommentEditWssLayoutBinding
import com.drabenix.astronet.util.DisplayUtils
import com.ixvivio.community.view.emotion.EmotionListView
import com.ixvivio.community.view.emotion.Emotions
import com.ixvivio.community.view.mention.edit.listener.MentionTextWatcher
import com.ixvivio.community.view.mention.model.Range
import com.ixvivio.community.view.mention.model.UserMention

/**
 * 关于键盘弹出收起各种判读
 */
class EditAndSendAtDialog : PanelDialog, DialogInterface.OnKeyListener {

    val activity: Activity
    val status: onDialogStatus

    /**
     * rootView must already hold the inflated getDialogLayout() layout, since it is bound here.
     * The cast requires laySendMsg to have a plain color background, which is rebuilt in the same
     * color with two corners rounded by b_dp_16 and two square.
     */
    constructor(activity: Activity, status: onDialogStatus) : super(activity) {
        this.activity = activity
        this.status = status
        setOnKeyListener(this)
        setCancelable(true)
        binding = DataBindingUtil.bind<CommentEditWssLayoutBinding>(rootView!!)!!
        val radius: Float = activity.resources.getDimension(R.dimen.b_dp_16)
        binding.laySendMsg.background = (XPopupUtils.createDrawable(
            (binding.laySendMsg.background as ColorDrawable).color, radius, radius, 0f, 0f
        ))
        binding.view.setOnClickListener { dismiss() }
        binding.vAt.setOnClickListener {
            // selectionStart is the cursor, or the start of a selection, so '@' is inserted there
            // without replacing selected text.
            binding.edtSendMsg.text?.insert(binding.edtSendMsg.selectionStart, "@")
        }
        // Sending passes the whole text and the mention list but does not close the dialog.
        binding.btnSend.clickDelay (clickAction= {
            callBack?.invoke(getComment() ?: "", getMentionList())
        })
        binding.root.addOnLayoutChangeListener { v: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            // 布局变化后，延迟回调当前位置（减去键盘高度）
            status?.apply {
                // Each layout change posts a report 50 ms later: the root's top minus the keyboard
                // height PanelUtil has stored, e.g. top 1200 with a 700 keyboard reports 500.
                binding.layoutEdit.postDelayed({
                    onStatus(true, v.top - PanelUtil.getKeyBoardHeight(context))
                }, 50)
            }
        }
        binding.edtSendMsg.setOnMentionAtListener(object : MentionTextWatcher.OnMentionInsertedListener {
            // pos is the index of the new '@'. start records it, lastPos = start + 1 marks the
            // empty query after it, and atCall opens the search with key "" over [start, start +
            // 1).
            override fun onMentionInserted(pos: Int): Int {
                Log.e("wss", " onMentionInserted =$pos")
                start = pos
                lastPos = start + 1
                atCall?.invoke(start, start + 1, "", true)
                return pos
            }

            override fun onMentionDismiss(pos: Int) {
                // A repeated report for the same caret position is ignored.
                if (lastPos == pos) {
                    return
                }
                lastPos = pos
                Log.e("wss", " onMentionDismiss =$pos")
                // Moving the caret to or before the '@' ends the mention: atCall hides the search
                // with a null key, and start, lastPos and the field's lastAtpos return to -1.
                if (pos <= start) {
                    atCall?.invoke(start, lastPos, null, false)
                    start = -1
                    binding.edtSendMsg.lastAtpos = -1
                    lastPos = -1
                } else {
                    // Otherwise the query is the text between '@' and the caret, e.g. start 3 and
                    // pos 7 give substring(4, 7), the three characters typed after '@'.
                    atCall?.invoke(
                        start, lastPos, binding.edtSendMsg.text?.toString()
                            ?.substring(start + 1, lastPos), true
                    )
                }
            }

            override fun onMentionRemoved(range: Range) {
                callRemove?.invoke(range)
            }
        })
        // Exposes this dialog to the layout's binding expressions.
        binding.dialog = this
    }

    /**
     * Gets the mention's character range, the query after '@' ("" right after insertion, null when
     * the mention ends) and whether the search list should show.
     */
    var atCall: ((start:Int,end:Int,key: String?,show:Boolean) -> Unit)? = null
    var callBack: ((String, List<UserMention>) -> Unit)? = null
    var callRemove: ((Range) -> Unit)? = null

    /**
     * Built on the first show and kept for the dialog's later shows.
     */
    private var helper: PanelSwitchHelper? = null


    val searchStatus = ObservableInt(0)
    val user = ObservableField("")
    /**
     * start is the '@' index of the mention being typed, -1 when none; lastPos is the last caret
     * end reported, used to skip duplicate dismiss events.
     */
    var start = -1
    var lastPos = -1
    val sendLoading = ObservableBoolean(false)
    var text = ObservableField("")
    var binding: CommentEditWssLayoutBinding

    public override fun show() {
        // 这一步做过缓存，初始化一次即可
        if (helper == null) helper = PanelSwitchHelper.Builder(activity.window, rootView)
            .addKeyboardStateListener(object : OnKeyboardStateListener {
                override fun onKeyboardChange(visible: Boolean, height: Int) {
                    Log.e("wss", "系统键盘是否可见 : $visible 高度为：$height")
                    // 键盘收起时，背景置为透明
                    if (height == 0 && !visible) {
                        binding.viewBg.setBackgroundResource(R.color.transparent)
                    }
                }
            })
            .addPanelChangeListener(object : OnPanelChangeListener {
                override fun onKeyboard() {
                    Log.e("wss", "唤起系统输入法")
                    rootView.findViewById<View>(R.id.v_face).isSelected = false
                }

                // Closing every panel, keyboard included, closes the dialog, which also reports
                // the hidden status through dismiss.
                override fun onNone() {
                    Log.e("wss", "隐藏所有面板")
                    rootView.findViewById<View>(R.id.v_face).isSelected = false
                    dismiss()
                }

                override fun onPanel(view: IPanelView) {
                    Log.e("wss", "唤起面板 : $view")
                    // The face button is selected only while the emotion panel is the open one.
                    if (view is PanelView) {
                        rootView.findViewById<View>(R.id.v_face).isSelected = view.id == R.id.panel_emotion
                    }
                }

                override fun onPanelSizeChange(
                    panelView: IPanelView,
                    portrait: Boolean,
                    oldWidth: Int,
                    oldHeight: Int,
                    width: Int,
                    height: Int
                ) {
                    // The emoji grid is rebuilt at every new size of the emotion panel, with 30 dp
                    // (converted to pixels) taken off its height.
                    if (panelView is PanelView && panelView.id == R.id.panel_emotion) {
                        (rootView.findViewById<View>(R.id.view_pager) as EmotionListView).buildEmotionViews(
                            (binding.edtSendMsg),
                            Emotions.getEmotions(),
                            width,
                            height - DisplayUtils.dip2px(context, 30f)
                        )
                        rootView.findViewById<ImageView>(R.id.iv_del).setOnClickListener {
                            // A full down/up DEL pair makes the delete icon act like one backspace
                            // press in the edit field.
                            val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                            val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                            binding.edtSendMsg.sendKeyEvent(down)
                            binding.edtSendMsg.sendKeyEvent(up)
                        }
                    }
                }
            })
            .logTrack(true)
            .build(true)
        super.show()
    }

    override fun dismiss() {
        status?.onStatus(false, 0)
        super.dismiss()
    }

    /**
     * Enter sends the current text but does not consume the event. Back closes the dialog only on
     * key release and returns true so the event stops here; other keys return false.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        PLog.e("按键的监听$keyCode")
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            callBack?.invoke(getComment() ?: "", getMentionList())
        }
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            true
        } else false
        //当返回true的时候，就说明消费了此按键事件，这个事件就不会再传到你上面输入框中
    }

    override fun getDialogLayout(): Int = R.layout.comment_edit_wss_layout

    fun getComment(): String = binding.edtSendMsg.text.toString()
    fun getMentionList(): MutableList<UserMention> {
        val edit = getComment() ?: ""
        val mutableListOf = mutableListOf<UserMention>()
        binding.edtSendMsg.rangeManager.get().forEach {
            val range = UserMention().apply {
                id = it.tag.toInt()
                start = it.from
                end = it.to
                end =
                    it.from + edit.subSequence(start, end).trim().length
            }
            mutableListOf.add(range)
        }
        return mutableListOf
    }

    /**
     * Receives whether the dialog is visible and the top offset from the layout listener, or 0
     * when it closes.
     */
    interface onDialogStatus {
        fun onStatus(visible: Boolean, currentTop: Int)
    }

    fun getString(key: String?): String {
        // A null or empty key picks com_seach_no_user; any other key is formatted into
        // com_seach_no_res.
        return if (key.isNullOrEmpty()) {
            context.resources.getString(R.string.com_seach_no_user)
        } else {
            context.resources.getString(R.string.com_seach_no_res, key)
        }
    }

}
