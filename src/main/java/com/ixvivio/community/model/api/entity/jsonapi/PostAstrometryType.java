/*
 * Maps one JSON:API resource of a post's astrometry: the file's size and resolution, the size of
 * the calibrated image with its field, centre (RA and Dec) and orientation, the objects annotated
 * on it (kind, names, radius and pixel position) and the star points found, each an x,y pair.
 * Moshi binds the fields directly; the getters and setters only read and write the stored values.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * Registered as type "astrometry". Every nested part is a plain Moshi object, not a resource, so
 * each is read straight from the attributes without looking anything up in the included resources.
 */
@SuppressWarnings("unused")
@JsonApi(type = "astrometry")
public class PostAstrometryType extends Resource {
    @Json(name = "calibration")
    private Calibration calibration;
    @Json(name = "starAnnotation")
    private List<StarAnnotation> starAnnotation;
    /**
     * Each inner list is one point read by index, x at 0 and y at 1; for example
     * [[120,45],[300,210]] holds two points. The outer list is null when the key is missing, and
     * nothing here checks the length of an inner list.
     */
    @Json(name = "startpoint")
    private List<List<Integer>> startpoint;
    /**
     * Has a getter only; Moshi sets the field directly, so the missing setter does not stop it
     * from being read.
     */
    @Json(name = "fileinfo")
    private FileInfo fileinfo;

    public FileInfo getFileinfo() {
        return fileinfo;
    }

    public Calibration getCalibration() {
        return calibration;
    }

    public void setCalibration(Calibration calibration) {
        this.calibration = calibration;
    }

    public List<StarAnnotation> getStarAnnotation() {
        return starAnnotation;
    }

    public void setStarAnnotation(List<StarAnnotation> starAnnotation) {
        this.starAnnotation = starAnnotation;
    }

    public List<List<Integer>> getStartpoint() {
        return startpoint;
    }

    public void setStartpoint(List<List<Integer>> startpoint) {
        this.startpoint = startpoint;
    }

    /**
     * The uploaded file: its size in bytes and its resolution.
     */
    public static class FileInfo {
        /**
         * All three are int, so a missing key reads 0, the same as a real zero.
         */
        @Json(name = "size")
        private int size;
        @Json(name = "resolution_width")
        private int resolution_width;
        @Json(name = "resolution_height")
        private int resolution_height;

        public int getSize() {
            return size;
        }

        public int getResolution_width() {
            return resolution_width;
        }

        public int getResolution_height() {
            return resolution_height;
        }
    }

    public static class Calibration {
        /**
         * Boxed, so the calibrated size is null when its key is missing, unlike the int resolution
         * in FileInfo.
         */
        @Json(name = "img_new_w")
        private Integer img_new_w;
        @Json(name = "img_new_h")
        private Integer img_new_h;
        /**
         * field, raHms and decDms stay lists of strings exactly as sent; nothing here turns them
         * into numbers or checks their lengths.
         */
        @Json(name = "field")
        private List<String> field;
        @Json(name = "raHms")
        private List<String> raHms;
        @Json(name = "decDms")
        private List<String> decDms;
        /**
         * A missing orientation reads 0.0 and cannot be told apart from an orientation of zero.
         */
        @Json(name = "orientation")
        private double orientation;

        public List<String> getField() {
            return field;
        }

        public List<String> getRaHms() {
            return raHms;
        }

        public List<String> getDecDms() {
            return decDms;
        }

        public double getOrientation() {
            return orientation;
        }

        public Integer getImg_new_w() {
            return img_new_w;
        }

        public void setImg_new_w(Integer img_new_w) {
            this.img_new_w = img_new_w;
        }

        public Integer getImg_new_h() {
            return img_new_h;
        }

        public void setImg_new_h(Integer img_new_h) {
            this.img_new_h = img_new_h;
        }
    }

    public static class StarAnnotation {
        /**
         * This "type" key belongs to the annotation object, not to the resource's own type,
         * because StarAnnotation is a plain nested object.
         */
        @Json(name = "type")
        private String type;
        @Json(name = "names")
        private List<String> names;
        @Json(name = "radius")
        private double radius;
        /**
         * The position, like the radius, is a double, so fractional pixel values are kept; absent
         * keys read 0.0.
         */
        @Json(name = "pixelx")
        private double pixelx;
        @Json(name = "pixely")
        private double pixely;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getNames() {
            return names;
        }

        public void setNames(List<String> names) {
            this.names = names;
        }

        public double getRadius() {
            return radius;
        }

        public void setRadius(double radius) {
            this.radius = radius;
        }

        public double getPixelx() {
            return pixelx;
        }

        public void setPixelx(double pixelx) {
            this.pixelx = pixelx;
        }

        public double getPixely() {
            return pixely;
        }

        public void setPixely(double pixely) {
            this.pixely = pixely;
        }
    }
}
