/*
 * Text view of titles and place names that end in an ellipsis: it defaults to ellipsize END, so
 * text that passes its maxLines is cut with "…" on the last line.
 */
package com.ixvivio.community.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class EllipsizingTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (ellipsize == null) ellipsize = TextUtils.TruncateAt.END
    }
}
