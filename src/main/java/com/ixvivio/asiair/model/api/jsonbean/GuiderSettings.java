/*
 * Holds guider configuration as one flat record: integer values named focallength, cali_dur,
 * max_dec_dur and max_ra_dur, a float min_star_hfd, and nine boolean switches, each with a plain
 * getter and setter. It is the result type of JsonRpcGuiderSettings and has no logic or checks, so
 * any int or float value is accepted as set. Every field is primitive, so a fresh instance holds
 * 0, 0.0f and false, and a value that was never set cannot be told apart from a real zero or
 * false.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class GuiderSettings {
    /**
     * Field names keep their spelling as they stand, including focallength and cali_dur; renaming
     * one changes the key a name-based JSON mapper reads.
     */
    private int focallength;
    private int cali_dur;
    private int max_dec_dur;
    private int max_ra_dur;
    /**
     * Boolean getters follow the isName pattern, such as isSubframe and isLock_pos_sticky, so
     * bean-style tools see them as boolean properties.
     */
    private boolean subframe;
    private boolean lock_pos_sticky;
    private boolean auto_load_calibration;
    private boolean auto_rotate_calibration;
    private boolean rotator_is_reversed;
    private boolean requires_dec_flip;
    /**
     * The only float field; its value is held at float precision rather than double.
     */
    private float min_star_hfd;
    private boolean multi_star_mode;
    private boolean use_dark;
    private boolean snap_mode;

    public int getFocallength() {
        return focallength;
    }

    public void setFocallength(int focallength) {
        this.focallength = focallength;
    }

    public int getCali_dur() {
        return cali_dur;
    }

    public void setCali_dur(int cali_dur) {
        this.cali_dur = cali_dur;
    }

    public int getMax_dec_dur() {
        return max_dec_dur;
    }

    public void setMax_dec_dur(int max_dec_dur) {
        this.max_dec_dur = max_dec_dur;
    }

    public int getMax_ra_dur() {
        return max_ra_dur;
    }

    public void setMax_ra_dur(int max_ra_dur) {
        this.max_ra_dur = max_ra_dur;
    }

    public boolean isSubframe() {
        return subframe;
    }

    public void setSubframe(boolean subframe) {
        this.subframe = subframe;
    }

    public boolean isLock_pos_sticky() {
        return lock_pos_sticky;
    }

    public void setLock_pos_sticky(boolean lock_pos_sticky) {
        this.lock_pos_sticky = lock_pos_sticky;
    }

    public boolean isAuto_load_calibration() {
        return auto_load_calibration;
    }

    public void setAuto_load_calibration(boolean auto_load_calibration) {
        this.auto_load_calibration = auto_load_calibration;
    }

    public boolean isAuto_rotate_calibration() {
        return auto_rotate_calibration;
    }

    public void setAuto_rotate_calibration(boolean auto_rotate_calibration) {
        this.auto_rotate_calibration = auto_rotate_calibration;
    }

    public boolean isRotator_is_reversed() {
        return rotator_is_reversed;
    }

    public void setRotator_is_reversed(boolean rotator_is_reversed) {
        this.rotator_is_reversed = rotator_is_reversed;
    }

    public boolean isRequires_dec_flip() {
        return requires_dec_flip;
    }

    public void setRequires_dec_flip(boolean requires_dec_flip) {
        this.requires_dec_flip = requires_dec_flip;
    }

    public float getMin_star_hfd() {
        return min_star_hfd;
    }

    public void setMin_star_hfd(float min_star_hfd) {
        this.min_star_hfd = min_star_hfd;
    }

    public boolean isMulti_star_mode() {
        return multi_star_mode;
    }

    public void setMulti_star_mode(boolean multi_star_mode) {
        this.multi_star_mode = multi_star_mode;
    }

    public boolean isUse_dark() {
        return use_dark;
    }

    public void setUse_dark(boolean use_dark) {
        this.use_dark = use_dark;
    }

    public boolean isSnap_mode() {
        return snap_mode;
    }

    public void setSnap_mode(boolean snap_mode) {
        this.snap_mode = snap_mode;
    }
}
