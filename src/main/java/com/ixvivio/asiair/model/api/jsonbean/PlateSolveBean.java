/*
 * Holds one result as plain fields with getters and setters; ra_dec and fov are lists, the rest
 * are scalars, and nothing is checked or computed.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * @Description: 求解结果
 */
public class PlateSolveBean {
    /**
     * getRa_dec and getFov return the stored list itself, so changes a caller makes to it show in
     * this object. No length is enforced, so code reading by index must check the size first, and
     * the Double elements may be null.
     */
    private List<Double> ra_dec;
    private List<Double> fov;
    private double focal_len;
    private double angle;
    private int image_id;
    private String state;
    private int star_number;
    private int duration_ms;

    public List<Double> getRa_dec() {
        return ra_dec;
    }

    public void setRa_dec(List<Double> ra_dec) {
        this.ra_dec = ra_dec;
    }

    public List<Double> getFov() {
        return fov;
    }

    public void setFov(List<Double> fov) {
        this.fov = fov;
    }

    public double getFocal_len() {
        return focal_len;
    }

    public void setFocal_len(double focal_len) {
        this.focal_len = focal_len;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStar_number() {
        return star_number;
    }

    public void setStar_number(int star_number) {
        this.star_number = star_number;
    }

    public int getDuration_ms() {
        return duration_ms;
    }

    public void setDuration_ms(int duration_ms) {
        this.duration_ms = duration_ms;
    }
}
