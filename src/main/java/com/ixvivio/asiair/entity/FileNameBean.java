package com.ixvivio.asiair.entity;

/**
 * A file asked from the file server: fileName is its path on the device, realFileName the local name it is saved under.
 */
public class FileNameBean {
    private String fileName;
    private String realFileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRealFileName() {
        return realFileName;
    }

    public void setRealFileName(String realFileName) {
        this.realFileName = realFileName;
    }
}
