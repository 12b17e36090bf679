/*
 * Holds a camera's static properties as read through Gson, whose @SerializedName annotations map
 * snake_case keys such as pixel_size_um onto camelCase fields. copyTo pushes these values into
 * another instance through its setters, and toString prints every field including bayerMode.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraInfo {
    @SerializedName("pixel_size_um")
    private double pixelSize;
    @SerializedName("unity_gain")
    private int unityGain;
    @SerializedName("chip_size")
    private List<Integer> chipSize;
    @SerializedName("bins")
    private List<Integer> supportBins;
    /**
     * isColor and isUsb3Host keep the is prefix in the field name, so their accessors are
     * isColor/setColor and isUsb3Host/setUsb3Host while Gson still maps by the annotated key.
     */
    @SerializedName("is_color")
    private boolean isColor;
    @SerializedName("has_cooler")
    private boolean hasCooler;
    @SerializedName("debayer_pattern")
    private String debayerPattern;

    @SerializedName("is_usb3_host")
    private boolean isUsb3Host;

    private int bayerMode = 0;

    public int getBayerMode() {
        return bayerMode;
    }

    public void setBayerMode(int bayerMode) {
        this.bayerMode = bayerMode;
    }

    public double getPixelSize() {
        return pixelSize;
    }

    public void setPixelSize(double pixelSize) {
        this.pixelSize = pixelSize;
    }

    public int getUnityGain() {
        return unityGain;
    }

    public void setUnityGain(int unityGain) {
        this.unityGain = unityGain;
    }

    public List<Integer> getChipSize() {
        return chipSize;
    }

    public void setChipSize(List<Integer> chipSize) {
        this.chipSize = chipSize;
    }

    public List<Integer> getSupportBins() {
        return supportBins;
    }

    public void setSupportBins(List<Integer> supportBins) {
        this.supportBins = supportBins;
    }

    public boolean isColor() {
        return isColor;
    }

    public void setColor(boolean color) {
        isColor = color;
    }

    public boolean isHasCooler() {
        return hasCooler;
    }

    public void setHasCooler(boolean hasCooler) {
        this.hasCooler = hasCooler;
    }

    public String getDebayerPattern() {
        return debayerPattern;
    }

    public void setDebayerPattern(String debayerPattern) {
        this.debayerPattern = debayerPattern;
    }

    public boolean isUsb3Host() {
        return isUsb3Host;
    }

    public void setUsb3Host(boolean usb3Host) {
        isUsb3Host = usb3Host;
    }

    /**
     * Copies the eight annotated fields into toCameraInfo; a null target makes it return without
     * doing anything.
     */
    public void copyTo(CameraInfo toCameraInfo) {
        if (toCameraInfo == null) {
            return;
        }
        // chipSize and supportBins are passed as the same list objects, so after the copy both
        // instances share them and a change to one list shows in the other.
        toCameraInfo.setChipSize(chipSize);
        toCameraInfo.setColor(isColor);
        toCameraInfo.setDebayerPattern(debayerPattern);
        toCameraInfo.setHasCooler(hasCooler);

        toCameraInfo.setPixelSize(pixelSize);
        toCameraInfo.setSupportBins(supportBins);
        toCameraInfo.setUnityGain(unityGain);
        toCameraInfo.setUsb3Host(isUsb3Host);
    }

    @Override
    public String toString() {
        return "CameraInfo{" +
                "pixelSize=" + pixelSize +
                ", unityGain=" + unityGain +
                ", chipSize=" + chipSize +
                ", supportBins=" + supportBins +
                ", isColor=" + isColor +
                ", hasCooler=" + hasCooler +
                ", debayerPattern='" + debayerPattern + '\'' +
                ", isUsb3Host=" + isUsb3Host +
                ", bayerMode=" + bayerMode +
                '}';
    }
}
