package com.lanbetec.core.entity;

import android.net.Uri;

import java.io.Serializable;

/**
 * One picked media item: its content uri and its file path.
 */
public class ScanEntity implements Serializable {

    private final String uri;
    private final String path;

    public ScanEntity(Uri uri, String path) {
        this.uri = uri.toString();
        this.path = path;
    }

    public Uri getUri() {
        return Uri.parse(uri);
    }

    public String getPath() {
        return path;
    }
}
