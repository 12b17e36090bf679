/*
 * TextView that shows a text with mentions: once a Parser is set, each text given to it (and the
 * one it already shows) is passed through the parser first.
 */
package com.ixvivio.community.view.mention.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MentionTextView extends AppCompatTextView {

    private Parser parser;

    public MentionTextView(Context context) {
        super(context);
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParserConverter(Parser parser) {
        this.parser = parser;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (parser != null && text != null && !Parser.isStyled(text)) {
            text = parser.convert(text);
        }
        super.setText(text, type);
    }
}
