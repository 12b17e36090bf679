/*
 * Models a star-detection event. The event carries state and code, and its Result holds the
 * detected stars plus the image scale in arcseconds per pixel. Each Star gives a pixel position, a
 * radius and an HFD.
 */
package com.ixvivio.asiair.model.api.event;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixvivio.asiair.model.api.event.base.BaseEvent;

import java.util.List;

/**
 * 找星事件：result 中为找到的星点（像素位置、半径和 HFD）
 */
public class FindStarEvent extends BaseEvent {
    private String state;
    private Integer code;
    private Result result;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<Star> stars;
        /**
         * Only fastjson is given the key pixelscale_arcsec. Gson, which matches on the field name
         * by default, would look for pixelScaleArcSec instead and leave this field null.
         */
        @JSONField(name = "pixelscale_arcsec")
        private Double pixelScaleArcSec;

        public List<Star> getStars() {
            return stars;
        }

        public void setStars(List<Star> stars) {
            this.stars = stars;
        }

        public Double getPixelScaleArcSec() {
            return pixelScaleArcSec;
        }

        public void setPixelScaleArcSec(Double pixelScaleArcSec) {
            this.pixelScaleArcSec = pixelScaleArcSec;
        }
    }

    public static class Star {
        /**
         * The star values are primitive floats, so an absent key reads as 0. Multiplying a length
         * in pixels by pixelScaleArcSec gives arcseconds; for example, 3.2 px at 1.5 arcsec/px is
         * 4.8 arcsec.
         */
        private float pixelx;
        private float pixely;
        private float radius;
        private float hfd;

        public float getPixelx() {
            return pixelx;
        }

        public void setPixelx(float pixelx) {
            this.pixelx = pixelx;
        }

        public float getPixely() {
            return pixely;
        }

        public void setPixely(float pixely) {
            this.pixely = pixely;
        }

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public float getHfd() {
            return hfd;
        }

        public void setHfd(float hfd) {
            this.hfd = hfd;
        }
    }
}
