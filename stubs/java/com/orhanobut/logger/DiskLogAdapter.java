// Stand-in for com.orhanobut.logger.DiskLogAdapter (served logger 2.2.0 has no configLogLevel): writes through its format strategy every message whose priority is at most the configured level (the app passes 8, above ASSERT, so all of them).
package com.orhanobut.logger;

public class DiskLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;
    private int logLevel = Logger.ASSERT;

    public DiskLogAdapter() {
        formatStrategy = CsvFormatStrategy.newBuilder().build();
    }

    public DiskLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    public void configLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return priority <= logLevel;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
