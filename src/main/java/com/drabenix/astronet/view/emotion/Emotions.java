/*
 * Holds the table from emotion codes to image resource ids and answers lookups against it. The
 * static block fills an insertion-ordered map: ":zf01:" to ":zf09:" are written out and ":zf10:"
 * to ":zf113:" are resolved by reflection, 113 entries in all. getEmotions copies the entries in
 * that order into the list that fills the picker grid.
 */
package com.drabenix.astronet.view.emotion;

import android.text.TextUtils;

import com.norsarex.community.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Emotions {

    public static Map<String, Integer> EMOTIONS = new LinkedHashMap<>();

    static {

        EMOTIONS.put(":zf01:", R.mipmap.zf01);
        EMOTIONS.put(":zf02:", R.mipmap.zf02);
        EMOTIONS.put(":zf03:", R.mipmap.zf03);
        EMOTIONS.put(":zf04:", R.mipmap.zf04);
        EMOTIONS.put(":zf05:", R.mipmap.zf05);
        EMOTIONS.put(":zf06:", R.mipmap.zf06);
        EMOTIONS.put(":zf07:", R.mipmap.zf07);
        EMOTIONS.put(":zf08:", R.mipmap.zf08);
        EMOTIONS.put(":zf09:", R.mipmap.zf09);
        // From 10 on, numbers need no zero padding, so names are built as "zf" + i.
        for (int i = 10; i < 114; i++) {

            EMOTIONS.put(":zf" + i + ":", getresourceId("zf" + i));
        }


    }

    /**
     * Converts one Unicode code point into a String of one or two chars.
     */
    private static String emotionCode2String(int start) {
        int[] code = new int[]{start};
        return new String(Character.toChars(code[0]));

    }

    /**
     * get emotion drawable by name
     *
     * @param name emotion name
     * @return the drawable resource id, or -1 if unknown
     */
    public static int getDrawableResByName(String name) {
        // Returns the id stored for the exact code, including a 0 stored for a missing image, and
        // -1 only for an empty or unknown name.
        if (!TextUtils.isEmpty(name) && EMOTIONS.containsKey(name)) {
            return EMOTIONS.get(name);
        }
        return -1;
    }

    public static List<Emotion> getEmotions() {
        List<Emotion> list = new ArrayList<>();
        for (Map.Entry<String, Integer> emotion : EMOTIONS.entrySet())
            list.add(new Emotion(emotion.getKey(), emotion.getValue()));
        return list;
    }


    // Looks up a mipmap resource id by its field name; 0 if not found
    public static int getresourceId(String imageName) {

        // Reads the static int field of R.mipmap named imageName, such as "zf10". On any caught
        // failure it prints the stack trace and returns 0.
        int res = 0;
        try {
            Field field = null;
            Class drawable = R.mipmap.class;
            field = drawable.getField(imageName);
            res = Integer.parseInt(field.get(null).toString());

            return res;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return res;


    }

}
