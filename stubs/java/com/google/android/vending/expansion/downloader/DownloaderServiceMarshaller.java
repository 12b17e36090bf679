// Stand-in for the Play APK-expansion downloader (not served by any registry): makes the client's proxy of the download service.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public class DownloaderServiceMarshaller {
    public static IDownloaderService CreateProxy(Messenger serviceMessenger) {
        return clientMessenger -> {
        };
    }
}
