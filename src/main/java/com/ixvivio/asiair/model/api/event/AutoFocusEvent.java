/*
 * Models an autofocus event. Top-level fields give progress, error and, for a triggered run, the
 * before/after values and elapsed hours, while Result holds the focus curve. The curve's
 * snake_case JSON keys x_scale, y_scale, status_flag and last_point are mapped to camelCase fields
 * for both Gson and fastjson, so either parser can fill the same object.
 */
package com.ixvivio.asiair.model.api.event;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.ixvivio.asiair.model.api.event.base.BaseEvent;

import java.util.List;

/**
 * 自动对焦事件：state 为进度；result 为对焦曲线（坐标轴范围、已测点、拟合曲线 a·x²+b·x+c 的系数、当前阶段）；
 * before/after/hours 为触发原因（温度或时间的变化）
 */
public class AutoFocusEvent extends BaseEvent {
    private String state;
    private Integer code;
    private String error;
    private String before;
    private String after;
    private Float hours;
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

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public Float getHours() {
        return hours;
    }

    public void setHours(Float hours) {
        this.hours = hours;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Gson reads the field annotations. For x_scale and y_scale the setters carry the same
         * name as well, so renaming a key means changing the field annotation and, for these two,
         * the setter's annotation too.
         */
        @SerializedName("x_scale")
        @JSONField(name = "x_scale")
        private List<Integer> xAxis;
        @SerializedName("y_scale")
        @JSONField(name = "y_scale")
        private List<Float> yAxis;
        /**
         * curve holds the fitted parabola's coefficients a, b and c. Its vertex lies at x =
         * -b/(2a) and is the lowest point when a > 0; for example, a = 0.001 and b = -2 put the
         * vertex at x = 1000.
         */
        private List<Double> curve;
        /**
         * Each measured point arrives as a list of Number whose concrete class depends on the
         * parser, so read the values with intValue or doubleValue rather than casting them to
         * Integer or Double.
         */
        private List<List<Number>> points;
        @SerializedName("status_flag")
        @JSONField(name = "status_flag")
        private Integer statusFlag;
        @SerializedName("last_point")
        @JSONField(name = "last_point")
        private List<Number> lastPoint;

        public List<Integer> getXAxis() {
            return xAxis;
        }

        @JSONField(name = "x_scale")
        public void setXAxis(List<Integer> xAxis) {
            this.xAxis = xAxis;
        }

        public List<Float> getYAxis() {
            return yAxis;
        }

        @JSONField(name = "y_scale")
        public void setYAxis(List<Float> yAxis) {
            this.yAxis = yAxis;
        }

        public List<Double> getCurve() {
            return curve;
        }

        public void setCurve(List<Double> curve) {
            this.curve = curve;
        }

        public List<List<Number>> getPoints() {
            return points;
        }

        public void setPoints(List<List<Number>> points) {
            this.points = points;
        }

        public Integer getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(Integer statusFlag) {
            this.statusFlag = statusFlag;
        }

        public List<Number> getLastPoint() {
            return lastPoint;
        }

        public void setLastPoint(List<Number> lastPoint) {
            this.lastPoint = lastPoint;
        }
    }
}
