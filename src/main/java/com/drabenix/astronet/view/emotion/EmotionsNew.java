/*
 * Does the same lookup as Emotions, but over the smaller set ":zf75:" to ":zf113:", 39 entries
 * resolved by reflection against this app's R.mipmap. getDrawableResByName and getEmotions read
 * only this map, in insertion order.
 */
package com.drabenix.astronet.view.emotion;

import android.text.TextUtils;

import com.drabenix.astronet.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EmotionsNew {

    public static Map<String, Integer> EMOTIONS = new LinkedHashMap<>();

    static {
        // The loop runs from 75 inclusive to 114 exclusive.
        for (int i = 75; i < 114; i++) {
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
        // Returns -1 for an empty or unknown name. A code whose field lookup failed maps to 0.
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
        // Parses the value of the static R.mipmap field named imageName. A missing field or a
        // failed read prints the stack trace and yields 0.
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
