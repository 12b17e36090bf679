/*
 * Clickable span that keeps the default link styling until it is marked answered. After that it
 * draws in a fixed colour with no underline. Subclasses supply the click handling and may override
 * that colour.
 */
package com.ixvivio.community.view.mention;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class QuestionClickSpan extends ClickableSpan {
    public static int color = 0xff405ce6;
    private boolean m_bIsAnswered;

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (m_bIsAnswered) {
            ds.setColor(getAnsweredColor(ds));
            ds.setUnderlineText(false);
        }
    }

    public void setAnswered(boolean bIsAnswered) {
        m_bIsAnswered = bIsAnswered;
    }

    protected int getAnsweredColor(TextPaint ds) {
        return color;
    }
}
