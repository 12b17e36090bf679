package com.drabenix.kit.view.mention

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText
import com.drabenix.kit.view.mention.bean.FormatRange
import com.drabenix.kit.view.mention.bean.FormatResult
import com.drabenix.kit.view.mention.bean.MentionTopic
import com.drabenix.kit.view.mention.bean.MentionUser
import com.drabenix.kit.view.mention.bean.Range
import com.drabenix.kit.view.mention.listener.EditDataListener
import com.drabenix.kit.view.mention.listener.InsertData
import com.drabenix.kit.view.mention.util.FormatRangeManager

/**
 * An edit text holding "@user" and "#topic#" items. Each item is coloured and edited as one
 * piece: the cursor cannot stop inside it, and a backspace at its end removes it whole. Typing
 * "@" or "#" is reported to the EditDataListener, and so is the keyword typed after an "@".
 */
open class MentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val rangeManager = FormatRangeManager()
    private var editDataListener: EditDataListener? = null

    /**
     * Index of the "@" whose keyword is being typed, or -1.
     */
    private var atStart = -1

    /**
     * The plain text with the id and position of every item, ordered by position.
     */
    val formatResult: FormatResult
        get() = rangeManager.getFormatResult(text.toString())

    /**
     * How many topics the text holds.
     */
    val topicLength: Int
        get() = rangeManager.get().count { it.insertData is MentionTopic }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateRanges(start, before, count)
                if (s != null && before == 0 && count == 1) {
                    when (s[start]) {
                        '@' -> atStart = start
                        '#' -> editDataListener?.onEditAddHashtag(start)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                checkAtKeyword()
            }
        })
    }

    fun setEditDataListener(listener: EditDataListener?) {
        editDataListener = listener
    }

    /**
     * Ranges after the change move with it; a range whose text is changed stops being an item.
     */
    private fun updateRanges(start: Int, before: Int, count: Int) {
        val delta = count - before
        rangeManager.get().toList().forEach { range ->
            val touched = if (before > 0) start < range.to && start + before > range.from
            else start > range.from && start < range.to
            if (touched) {
                rangeManager.remove(range)
                text?.let { editable ->
                    val from = minOf(range.from, start)
                    val to = maxOf(start + count, (range.to + delta).coerceAtMost(editable.length))
                    editable.getSpans(from, to, ForegroundColorSpan::class.java).forEach { editable.removeSpan(it) }
                }
            } else if (start <= range.from) {
                range.setOffset(delta)
            }
        }
    }

    private fun checkAtKeyword() {
        if (atStart < 0) return
        val content = text?.toString() ?: ""
        val cursor = selectionStart
        if (atStart >= content.length || content[atStart] != '@' || cursor <= atStart) {
            closeAtKeyword()
            return
        }
        val keyword = content.substring(atStart + 1, cursor)
        if (keyword.any { it.isWhitespace() }) {
            closeAtKeyword()
            return
        }
        editDataListener?.onEditAddAt(keyword, atStart, keyword.length + 1)
    }

    private fun closeAtKeyword() {
        atStart = -1
        editDataListener?.onCloseEdit()
    }

    /**
     * Inserts plain text at the cursor, replacing any selection.
     */
    fun insertText(str: String) {
        val editable = text ?: return
        val start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(0)
        editable.replace(minOf(start, end), maxOf(start, end), str)
    }

    /**
     * Inserts an item at the cursor. It replaces the "@keyword" being typed, or the "@" or "#"
     * just before the cursor that opened the picker for it.
     */
    fun insert(data: InsertData) {
        val editable = text ?: return
        var start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(start)
        val trigger = if (data is MentionTopic) '#' else '@'
        val keywordStart = atStart
        if (data is MentionUser && keywordStart in 0 until end) {
            start = keywordStart
        } else if (start > 0 && editable[start - 1] == trigger) {
            start -= 1
        }
        atStart = -1
        val insert = data.charSequence()
        editable.replace(start, end, insert)
        addRange(data, start, start + insert.toString().trimEnd().length)
        setSelection((start + insert.length).coerceAtMost(editable.length))
        if (keywordStart >= 0) editDataListener?.onCloseEdit()
    }

    /**
     * Marks text already in place, from start for length characters, as an item.
     */
    fun insertConvert(data: InsertData, start: Int, length: Int) {
        val size = text?.length ?: 0
        if (start < 0 || length <= 0 || start + length > size) return
        addRange(data, start, start + length)
    }

    private fun addRange(data: InsertData, from: Int, to: Int) {
        val formatData = data.formatData() ?: return
        val editable = text ?: return
        val range = FormatRange(from, to, formatData, editable.subSequence(from, to))
        range.insertData = data
        rangeManager.add(range)
        editable.setSpan(ForegroundColorSpan(data.color()), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Removes every item and the text.
     */
    fun clear() {
        rangeManager.clear()
        atStart = -1
        setText("")
    }

    /**
     * Handles a key as if typed; a backspace right after an item removes the whole item.
     */
    fun sendKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
            selectRangeBeforeCursor()
        }
        return dispatchKeyEvent(event)
    }

    /**
     * With the cursor at the end of an item, selects the item so a delete takes all of it.
     */
    private fun selectRangeBeforeCursor(): Boolean {
        val start = selectionStart
        if (start != selectionEnd) return false
        val range: Range = rangeManager.get().firstOrNull { it.to == start } ?: return false
        setSelection(range.from, range.to)
        return true
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The superclass calls this from its constructor, before the manager exists.
        @Suppress("SENSELESS_COMPARISON")
        if (rangeManager == null) return
        val range = rangeManager.getRangeOfClosestMentionString(selStart, selEnd) ?: return
        if (selStart == selEnd) {
            setSelection(range.getAnchorPosition(selStart))
        } else {
            val from = if (selStart > range.from && selStart < range.to) range.from else selStart
            val to = if (selEnd > range.from && selEnd < range.to) range.to else selEnd
            if (from != selStart || to != selEnd) setSelection(from, to)
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val target = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(target, true) {
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                    selectRangeBeforeCursor()
                }
                return super.sendKeyEvent(event)
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                if (beforeLength == 1 && afterLength == 0 && selectRangeBeforeCursor()) {
                    return super.commitText("", 1)
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }
}
