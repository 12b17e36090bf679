/*
 * The stretch [from, to) of an edited text that one mention takes, with the tag of what it names
 * (a user id). after is set once the text change that made the range is complete.
 */
package com.ixvivio.community.view.mention.model;

public class Range {

    protected int from;

    protected int to;

    private final String tag;

    private boolean after;

    public Range(int from, int to, String tag) {
        this.from = from;
        this.to = to;
        this.tag = tag;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public String getTag() {
        return tag;
    }

    public boolean isAfter() {
        return after;
    }

    public void setAfter(boolean after) {
        this.after = after;
    }

    /**
     * Moves the range by offset characters, e.g. after text was typed before it.
     */
    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }

    /**
     * True when the stretch [start, end) covers the whole range.
     */
    public boolean isWrapped(int start, int end) {
        return from >= start && to <= end;
    }

    /**
     * True when the stretch [start, end) lies inside the range.
     */
    public boolean contains(int start, int end) {
        return from <= start && to >= end;
    }
}
