// Stand-in for TxtFileFormatStrategy, an addition to com.orhanobut:logger (not in the served library): one plain text line per log, "date time level/tag: message".
package com.orhanobut.logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TxtFileFormatStrategy implements FormatStrategy {
    private static final String LEVELS = "??VDIWEA";

    private final LogStrategy logStrategy;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private TxtFileFormatStrategy(Builder builder) {
        logStrategy = builder.logStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String tag, String message) {
        char level = priority >= 0 && priority < LEVELS.length() ? LEVELS.charAt(priority) : '?';
        String line;
        synchronized (dateFormat) {
            line = dateFormat.format(new Date()) + " " + level + "/" + tag + ": " + message + "\n";
        }
        logStrategy.log(priority, tag, line);
    }

    public static final class Builder {
        private LogStrategy logStrategy;

        private Builder() {
        }

        public Builder logStrategy(LogStrategy logStrategy) {
            this.logStrategy = logStrategy;
            return this;
        }

        public TxtFileFormatStrategy build() {
            return new TxtFileFormatStrategy(this);
        }
    }
}
