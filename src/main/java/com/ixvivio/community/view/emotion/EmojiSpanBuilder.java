/*
 * Turns text containing emotion codes into a Spannable in which each known code is shown as a
 * centred image.
 */
package com.ixvivio.community.view.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import com.drabenix.astronet.util.DisplayUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiSpanBuilder {


    /**
     * Matches a colon, "zf", exactly two CJK ideographs or word characters, and a colon; ":zf07:"
     * matches but ":zf7:" does not.
     */
    public static Pattern sPatternEmotion = Pattern.compile("\\:zf([\u4e00-\u9fa5\\w]){2}\\:");

    public static Spannable buildEmotionSpannable(Context context, String source) {

        Matcher matcher = sPatternEmotion.matcher(source);

        SpannableString spannableString = new SpannableString(source);
        while (matcher.find()) {
            String key = matcher.group();
            int ResId = Emotions.getDrawableResByName(key);
            // Codes that match the pattern but are absent from Emotions return -1 and stay as
            // plain text.
            if (ResId != -1) {
                int start = matcher.start();
                Drawable drawable = ContextCompat.getDrawable(context, ResId);
                // 设置表情图片的高宽
                drawable.setBounds(0, 0, DisplayUtils.dip2px(context, 20), DisplayUtils.dip2px(context, 20));
                CenterImageSpan centerImageSpan = new CenterImageSpan(drawable);
                // The span covers the whole code, for example start to start+6 for ":zf07:";
                // exclusive edges keep text typed next to it out of the span.
                spannableString.setSpan(centerImageSpan, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }



}
