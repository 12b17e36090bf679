package com.ixvivio.asiair.entity;

import java.io.Serializable;

/**
 * An autorun log file: its name and path, the name shown in the list (without the
 * "Autorun_Log_" prefix, the "_CHN" mark and the extension) and the time part of the name that the
 * list is sorted by.
 */
public class RunLogBean implements Serializable {
    private String fileName;
    private String filePath;

    public RunLogBean(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTimeTag() {
        String name = fileName == null ? "" : fileName;
        if (name.startsWith("Autorun_Log_")) {
            name = name.substring("Autorun_Log_".length());
        }
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return name.replace("_CHN", "");
    }

    public String getFormatFileName() {
        return getTimeTag().replace('_', ' ');
    }
}
