/*
 * Provides a CommonCamera whose overridden methods each return a fixed value at once and never
 * reach a device or keep any state, so call order has no effect. initCamera returns an error-code
 * object built with 0, setControlValue returns 0, and every other method returns null. A caller
 * that reads the result of an open, capture, exposure, guiding or ROI call on this class must
 * check for null before using it.
 */
package com.ixvivio.asiair.entity;

import com.norsarex.ASIConstants;
import com.norsarex.ASIImageBuffer;
import com.norsarex.ASIReturnType;
import com.norsarex.CommonCamera;

public class AIRCamera extends CommonCamera {

    public AIRCamera() {
        super();
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE initCamera() {
        // Builds a new error-code object with value 0 on every call; nothing is set up and no
        // field changes.
        return new ASIConstants.ASI_ERROR_CODE(0);
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE openCamera() {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE closeCamera() {
        return null;
    }

    @Override
    public ASIReturnType getID() {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE setID(String id) {
        return null;
    }

    @Override
    public ASIReturnType getNumOfControls() {
        return null;
    }

    @Override
    public ASIReturnType getControlCapsByIndex(int index) {
        return null;
    }

    @Override
    public ASIReturnType getControlCaps(int type) {
        return null;
    }

    @Override
    public ASIReturnType getControlValue(int type) {
        return null;
    }

    @Override
    public int setControlValue(int type, long value, int autoValue) {
        // Ignores type, value and autoValue and stores nothing, so a later getControlValue for the
        // same type still returns null.
        return 0;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE startVideoCapture() {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE stopVideoCapture() {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE enableDarkSubtract(String dark_file_path) {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE disableDarkSubtract() {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE setRoiFormat(int width, int height, int bins, int img_type) {
        return null;
    }

    @Override
    public ASIReturnType getROIFormat() {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE setStartPos(int x, int y) {
        return null;
    }

    @Override
    public ASIReturnType getStartPos() {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE pulseGuideOn(ASIConstants.ASI_GUIDE_DIRECTION direction) {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE pulseGuideOff(ASIConstants.ASI_GUIDE_DIRECTION direction) {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE startExposure(boolean isDark) {
        // Starts no exposure, so getExpStatus and getDataAfterExp afterwards also return null.
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE stopExposure() {
        return null;
    }

    @Override
    public ASIReturnType getExpStatus() {
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE getDataAfterExp(ASIImageBuffer pixels, int buffSize) {
        // Leaves the pixels buffer untouched whatever buffSize is.
        return null;
    }

    @Override
    public ASIConstants.ASI_ERROR_CODE getVideoData(ASIImageBuffer pixels, int buffSize, int waitms) {
        // Returns at once, without waiting waitms and without filling pixels.
        return null;
    }

    @Override
    public ASIReturnType getDroppedFrames() {
        return null;
    }

    @Override
    public ASIReturnType getGainOffset() {
        return null;
    }
}
