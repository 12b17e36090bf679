/*
 * Keeps the current settings of one camera in memory: the region of interest, the bin, the
 * exposure and the camera's info record, each read and replaced through a plain getter and setter.
 */
package com.ixvivio.asiair.entity;

import com.ixvivio.asiair.model.api.jsonbean.CameraInfo;
import com.ixvivio.asiair.model.api.jsonbean.ROIBean;

public class MyCamera {


    private ROIBean currentROI;//当前的ROI

    /**
     * Bin starts at 1 and exposure at 0 until a setter changes them.
     */
    private int currentBin = 1;

    private int currentExpInUs = 0; //当前曝光设置

    private CameraInfo cameraInfo;


    public ROIBean getCurrentROI() {
        return currentROI;
    }

    public void setCurrentROI(ROIBean currentROI) {
        this.currentROI = currentROI;
    }

    public int getCurrentBin() {
        return currentBin;
    }

    public void setCurrentBin(int currentBin) {
        this.currentBin = currentBin;
    }

    public int getCurrentExpInUs() {
        return currentExpInUs;
    }

    public void setCurrentExpInUs(int currentExpInSec) {
        this.currentExpInUs = currentExpInSec;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }
}
