/*
 * Holds the fixed table that maps emotion codes ":zf01:" to ":zf70:" to mipmap resources, answers
 * lookups by code, and builds the list that feeds the picker grid.
 */
package com.ixvivio.community.view.emotion;

import android.text.TextUtils;

import com.ixvivio.community.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Emotions {
    /**
     * Insertion order is kept, so getEmotions lists codes from zf01 to zf70 in order.
     */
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
        // Codes 10 to 70 are looked up by field name. Below 10, "zf"+i would give "zf1" rather
        // than "zf01", hence the explicit entries above.
        for (int i =10;i<71;i++){
            EMOTIONS.put(":zf"+i+":",getresourceId("zf"+i));
        }
    }

    private static  String emotionCode2String(int code) {
        char[] chars = Character.toChars(code);
        return new String(chars);
    }


    /**
     * Returns -1 for null, empty or unknown codes.
     */
    public static int getDrawableResByName(String name) {
        if(!TextUtils.isEmpty(name) && EMOTIONS.containsKey(name)){
            return EMOTIONS.get(name);
        }
        return -1;
    }
    public static List<Emotion> getEmotions() {
        // Builds a new list on each call, one Emotion per table entry.
        List<Emotion> emotions = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : EMOTIONS.entrySet()) {
            emotions.add(new Emotion(entry.getKey(),entry.getValue()));
        }
        return emotions;
    }
    /**
     * Reads the public static R.mipmap field of that name by reflection; a missing field is
     * printed and 0 is returned.
     */
    public static int getresourceId(String name) {
        int res = 0;

        try {
            Field field = R.mipmap.class.getField(name);
            res = Integer.parseInt(field.get(null).toString());
        } catch (NoSuchFieldException | IllegalArgumentException
                | IllegalAccessException e) {
            e.printStackTrace();
        }
        return res;
    }
}
