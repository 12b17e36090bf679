/*
 * Turns a text written with HTML markup into styled text for a MentionTextView: the markup is
 * read with Html.fromHtml, and the part inside a <user> tag (an @mention) is coloured.
 */
package com.ixvivio.community.view.mention.text;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

public class Parser {

    private static final int MENTION_COLOR = Color.parseColor("#4A90E2");

    public CharSequence convert(CharSequence source) {
        if (source == null) return null;
        return Html.fromHtml(source.toString(), Html.FROM_HTML_MODE_LEGACY, null, new MentionTagHandler());
    }

    private static class MentionTagHandler implements Html.TagHandler {

        private int start;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (!"user".equalsIgnoreCase(tag)) return;
            if (opening) {
                start = output.length();
            } else if (output.length() > start) {
                output.setSpan(new ForegroundColorSpan(MENTION_COLOR), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * True for a text that already carries spans, i.e. one converted before.
     */
    static boolean isStyled(CharSequence text) {
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), Object.class).length > 0;
    }
}
