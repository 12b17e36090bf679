/*
 * Pairs an emotion's text code, such as ":zf07:", with its drawable resource.
 */
package com.ixvivio.community.view.emotion;

public class Emotion {
    public int drawableRes;
    public String text;

    public Emotion(String text, int drawableRes) {
        this.text = text;
        this.drawableRes = drawableRes;
    }
}
