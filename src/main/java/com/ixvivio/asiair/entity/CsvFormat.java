/*
 * Carries one imported CSV target as a plain mutable holder. The constructor fills only the two
 * J2000 coordinates, while the three names stay null and angle stays 0.0 until their setters are
 * called.
 */
package com.ixvivio.asiair.entity;

/**
 * One target read from an imported CSV line: names, J2000 position (RA in degrees as given) and the camera angle.
 */
public class CsvFormat {
    private String realName;
    private String nickName;
    private String imageName;
    private double ra2000;
    private double dec2000;
    private double angle;

    /**
     * Both coordinates are required up front, so a position is set on every instance, while the
     * names remain optional.
     */
    public CsvFormat(double ra2000, double dec2000) {
        this.ra2000 = ra2000;
        this.dec2000 = dec2000;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public double getRa2000() {
        return ra2000;
    }

    public void setRa2000(double ra2000) {
        this.ra2000 = ra2000;
    }

    public double getDec2000() {
        return dec2000;
    }

    public void setDec2000(double dec2000) {
        this.dec2000 = dec2000;
    }

    /**
     * The primitive field is boxed, so the result is never null, and an angle that was never set
     * reads as 0.0.
     */
    public Double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }
}
