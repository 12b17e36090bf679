/*
 * Models an annotation event as nested beans. The event holds state and code, and its Result holds
 * the image size and a list of StarPoint. Each StarPoint places one object as a circle in that
 * image's pixel coordinates. NameSort is a separate name-and-rank pair that the event itself never
 * references. Everything is mutable and unchecked, so nulls and empty lists pass through as
 * received.
 */
package com.ixvivio.asiair.model.api.event;

import com.ixvivio.asiair.model.api.event.base.BaseEvent;

import java.util.List;

/**
 * 标注事件：result 中为图像尺寸和标注出的天体（位置、半径、类型和名称）
 */
public class AnnotateEvent extends BaseEvent {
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
        /**
         * imageSize is a raw int array; nothing here fixes its length or the order of its values.
         */
        private int[] imageSize;
        private List<StarPoint> annotations;

        public int[] getImageSize() {
            return imageSize;
        }

        public void setImageSize(int[] imageSize) {
            this.imageSize = imageSize;
        }

        public List<StarPoint> getAnnotations() {
            return annotations;
        }

        public void setAnnotations(List<StarPoint> annotations) {
            this.annotations = annotations;
        }
    }

    /**
     * One annotated object: its type (star, galaxy, sh2 …), name and other names, and its circle
     * in image pixels.
     */
    public static class StarPoint {
        private String type;
        private String name;
        private List<String> names;
        /**
         * The position and radius are primitive floats, so a missing key reads as 0.0 and cannot
         * be told apart from an object at the image origin.
         */
        private float pixelx;
        private float pixely;
        private float radius;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getNames() {
            return names;
        }

        public void setNames(List<String> names) {
            this.names = names;
        }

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
    }

    /**
     * A name with the rank of its catalogue, used to pick which names to show.
     */
    public static class NameSort {
        private String name;
        /**
         * sort is a primitive int that defaults to 0 when unset, and nothing here defines whether
         * lower or higher ranks come first.
         */
        private int sort;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
