/*
 * Pairs an emotion code such as ":zf07:" with its image resource id.
 */
package com.drabenix.astronet.view.emotion;

public class Emotion {
    public String text;
    public int drawableRes;

    public Emotion(String text, int drawableRes) {
        this.text = text;
        this.drawableRes = drawableRes;
    }
}
