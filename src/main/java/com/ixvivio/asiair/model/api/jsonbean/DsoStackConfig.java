/*
 * Groups the inputs of a stack: one light set plus bias, dark and flat calibration sets, each
 * calibration set carrying a single image name. It is the result type of JsonRpcStackConfig. No
 * constructor fills the four references, so each stays null until its setter runs.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class DsoStackConfig {
    private DsoLightSet light;
    private DsoCalibSet bias;
    private DsoCalibSet dark;
    private DsoCalibSet flat;

    public DsoLightSet getLight() {
        return light;
    }

    public void setLight(DsoLightSet light) {
        this.light = light;
    }

    public DsoCalibSet getBias() {
        return bias;
    }

    public void setBias(DsoCalibSet bias) {
        this.bias = bias;
    }

    public DsoCalibSet getDark() {
        return dark;
    }

    public void setDark(DsoCalibSet dark) {
        this.dark = dark;
    }

    public DsoCalibSet getFlat() {
        return flat;
    }

    public void setFlat(DsoCalibSet flat) {
        this.flat = flat;
    }
}
