// Stand-in for the Play APK-expansion downloader (not served by any registry): the progress of a download, in bytes.
package com.google.android.vending.expansion.downloader;

public class DownloadProgressInfo {
    public long mOverallTotal;
    public long mOverallProgress;
}
