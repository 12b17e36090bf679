/*
 * Input filters: wnrCharFilter keeps a text on one line by dropping the line breaks typed or
 * pasted into it.
 */
package com.ixvivio.community.view;

import android.text.InputFilter;

public class CharFilter {

    public static InputFilter wnrCharFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c == '\n' || c == '\r') {
                    changed = true;
                } else {
                    kept.append(c);
                }
            }
            return changed ? kept.toString() : null;
        };
    }
}
