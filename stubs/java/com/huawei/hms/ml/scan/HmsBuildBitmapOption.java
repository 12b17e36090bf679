// Stand-in for HMS Scan Kit (not served by any registry): colours and margin of a written code.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    private final int backgroundColor;
    private final int color;
    private final int margin;

    private HmsBuildBitmapOption(int backgroundColor, int color, int margin) {
        this.backgroundColor = backgroundColor;
        this.color = color;
        this.margin = margin;
    }

    public static class Creator {
        private int backgroundColor = 0xFFFFFFFF;
        private int color = 0xFF000000;
        private int margin = 1;

        public Creator setBitmapBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(backgroundColor, color, margin);
        }
    }
}
