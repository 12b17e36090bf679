/*
 * Parses JSON object text into a map from each top-level key to its integer value. Nested objects
 * are not descended into.
 */
package com.ixvivio.community.util;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MapUtils {

    public static HashMap<String, Integer> getMap(String jsonString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);

            @SuppressWarnings("unchecked")
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            HashMap<String, Integer> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                // getInt coerces numeric values and numeric strings. A single non-numeric value
                // throws, so the whole call returns null rather than a partial map.
                value = jsonObject.getInt(key);
                valueMap.put(key, (Integer) value);
            }
            return valueMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is null on malformed JSON or any non-integer value, and an empty map for
        // "{}".
        return null;
    }
}
