/*
 * Holds the name of one calibration image; DsoStackConfig keeps a separate instance for each of
 * bias, dark and flat.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class DsoCalibSet {
    private String calib_image;

    public DsoCalibSet(String calib_image) {
        this.calib_image = calib_image;
    }

    public String getCalib_image() {
        return calib_image;
    }

    public void setCalib_image(String calib_image) {
        this.calib_image = calib_image;
    }
}
