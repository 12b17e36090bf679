/*
 * A mention range that also knows how to write itself when the text is sent (its FormatData).
 */
package com.ixvivio.community.view.mention.model;

public class FormatRange extends Range {

    public interface FormatData {
        CharSequence formatCharSequence();
    }

    private final FormatData convert;

    public FormatRange(int from, int to, String tag, FormatData convert) {
        super(from, to, tag);
        this.convert = convert;
    }

    public FormatData getConvert() {
        return convert;
    }
}
