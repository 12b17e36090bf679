/*
 * The mention ranges of one MentionEditText, and the one the user last selected for deletion.
 */
package com.ixvivio.community.view.mention.edit.util;

import com.ixvivio.community.view.mention.model.Range;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RangeManager {

    private final List<Range> ranges = new ArrayList<>();

    private Range lastSelectedRange;

    public void add(Range range) {
        ranges.add(range);
    }

    public List<Range> get() {
        return ranges;
    }

    public Iterator<? extends Range> iterator() {
        return ranges.iterator();
    }

    public boolean isEmpty() {
        return ranges.isEmpty();
    }

    public void clear() {
        ranges.clear();
        lastSelectedRange = null;
    }

    public void setLastSelectedRange(Range range) {
        lastSelectedRange = range;
    }


    /**
     * The range that holds the stretch [selStart, selEnd], or null.
     */
    public Range getRangeOfClosestMentionString(int selStart, int selEnd) {
        for (Range range : ranges) {
            if (range.contains(selStart, selEnd)) {
                return range;
            }
        }
        return null;
    }
}
