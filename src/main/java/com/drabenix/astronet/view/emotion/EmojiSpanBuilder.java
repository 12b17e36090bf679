/*
 * Turns emotion codes in text into inline images and masks Chinese characters and full-width
 * punctuation. buildEmotionSpannable finds codes, looks each one up in Emotions and covers it with
 * a 20dp CenterImageSpan.
 */
package com.drabenix.astronet.view.emotion;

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
     * Matches ":zf", then two or three CJK or word characters, then a closing colon, such as
     * ":zf07:" or ":zf113:".
     */
    public static Pattern sPatternEmotion = Pattern.compile("\\:zf([\u4E00-\u9FA5\\w]){2,3}\\:");

    public static Spannable buildEmotionSpannable(Context context, String text) {
        Matcher matcher = sPatternEmotion.matcher(text);
        SpannableString spannableString = new SpannableString(text);
        while (matcher.find()) {
            String msg = matcher.group();
            int resId = Emotions.getDrawableResByName(msg);
            // A code with no entry stays as plain text.
            if (resId != -1) {
                int start = matcher.start();
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                drawable.setBounds(0, 0, DisplayUtils.dip2px(context, 20), DisplayUtils.dip2px(context, 20));
                CenterImageSpan imageSpan = new CenterImageSpan(drawable);
                spannableString.setSpan(imageSpan, start, start + msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return spannableString;
    }

    /**\u3000-\u303F 中文标点符号范围**/
    public static Pattern sPatternText = Pattern.compile("([\\u4e00-\\u9fa5\\u3000-\\u303F\\uFF00-\\uFFEF])");


    public static String buildTextSpannable(Context context, String text) {
        Matcher matcher = sPatternText.matcher(text);
        while (matcher.find()) {
            // groupCount is 1 here, so only group 0, the single matched character, is used.
            // replace swaps every occurrence of that character, so "你好a" becomes "____a", while
            // the matcher keeps scanning the original string.
            for (int i = 0; i < matcher.groupCount(); i++) {
                text = text.replace(matcher.group(i), "__");
            }

        }
        return  text;
    }


}
