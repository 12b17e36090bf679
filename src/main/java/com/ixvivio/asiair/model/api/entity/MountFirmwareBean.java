package com.ixvivio.asiair.model.api.entity;

/**
 * The newest mount firmware bundled with the app for one mount model: its file name and version number ("1.5.10").
 */
public class MountFirmwareBean {
    private String filename;
    private String versionNumber;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
