// Stand-in for the camera SDK's CommonCamera (native library, not on the JVM): the camera operations a subclass provides; no local camera here.
package com.norsarex;

public abstract class CommonCamera {
    public CommonCamera() {
    }

    public abstract ASIConstants.ASI_ERROR_CODE initCamera();

    public abstract ASIConstants.ASI_ERROR_CODE openCamera();

    public abstract ASIConstants.ASI_ERROR_CODE closeCamera();

    public abstract ASIReturnType getID();

    public abstract ASIConstants.ASI_ERROR_CODE setID(String id);

    public abstract ASIReturnType getNumOfControls();

    public abstract ASIReturnType getControlCapsByIndex(int index);

    public abstract ASIReturnType getControlCaps(int type);

    public abstract ASIReturnType getControlValue(int type);

    public abstract int setControlValue(int type, long value, int autoValue);

    public abstract ASIConstants.ASI_ERROR_CODE startVideoCapture();

    public abstract ASIConstants.ASI_ERROR_CODE stopVideoCapture();

    public abstract ASIConstants.ASI_ERROR_CODE enableDarkSubtract(String dark_file_path);

    public abstract ASIConstants.ASI_ERROR_CODE disableDarkSubtract();

    public abstract ASIConstants.ASI_ERROR_CODE setRoiFormat(int width, int height, int bins, int img_type);

    public abstract ASIReturnType getROIFormat();

    public abstract ASIConstants.ASI_ERROR_CODE setStartPos(int x, int y);

    public abstract ASIReturnType getStartPos();

    public abstract ASIConstants.ASI_ERROR_CODE pulseGuideOn(ASIConstants.ASI_GUIDE_DIRECTION direction);

    public abstract ASIConstants.ASI_ERROR_CODE pulseGuideOff(ASIConstants.ASI_GUIDE_DIRECTION direction);

    public abstract ASIConstants.ASI_ERROR_CODE startExposure(boolean isDark);

    public abstract ASIConstants.ASI_ERROR_CODE stopExposure();

    public abstract ASIReturnType getExpStatus();

    public abstract ASIConstants.ASI_ERROR_CODE getDataAfterExp(ASIImageBuffer pixels, int buffSize);

    public abstract ASIConstants.ASI_ERROR_CODE getVideoData(ASIImageBuffer pixels, int buffSize, int waitms);

    public abstract ASIReturnType getDroppedFrames();

    public abstract ASIReturnType getGainOffset();
}
