/*
 * Holds a status snapshot as plain fields plus two inner objects, Pa_error and Detail, which
 * getPa_error and getDetail return and which stay null until set. Each boolean has both an
 * is-getter and a get-getter reading the same field, so either form gives the same answer. Nothing
 * is computed; each setter stores its argument as given.
 */
package com.ixvivio.asiair.model.api.jsonbean;

/**
 * @Description: 极轴校准的引导状态
 */
public class Pa3pState {

    private int code;

    private String state;

    private int state_code;

    private String error;

    private boolean auto_move;

    private boolean auto_update;

    /**
     * lapse_ms is a primitive int, but its accessors use Integer. setLapse_ms unboxes its argument
     * and throws NullPointerException on null. getLapse_ms boxes the stored value, so it never
     * returns null and gives 0 when unset.
     */
    private int lapse_ms;

    private int retry_cnt;

    private Pa_error pa_error;

    private boolean paused;
    private Detail detail;

    /**
     * Reads the same field as getAuto_move, so renaming or retyping auto_move means updating both
     * getters.
     */
    public boolean isAuto_move() {
        return auto_move;
    }

    public boolean isAuto_update() {
        return auto_update;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setState_code(int state_code) {
        this.state_code = state_code;
    }

    public int getState_code() {
        return state_code;
    }

    public void setAuto_move(boolean auto_move) {
        this.auto_move = auto_move;
    }

    public boolean getAuto_move() {
        return auto_move;
    }

    public void setAuto_update(boolean auto_update) {
        this.auto_update = auto_update;
    }

    public boolean getAuto_update() {
        return auto_update;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean getPaused() {
        return paused;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public Detail getDetail() {
        return this.detail;
    }

    public void setPa_error(Pa_error pa_error) {
        this.pa_error = pa_error;
    }

    public Pa_error getPa_error() {
        return this.pa_error;
    }

    public void setLapse_ms(Integer lapse_ms) {
        this.lapse_ms = lapse_ms;
    }

    public Integer getLapse_ms() {
        return this.lapse_ms;
    }

    public void setRetry_cnt(int retry_cnt) {
        this.retry_cnt = retry_cnt;
    }

    public int getRetry_cnt() {
        return this.retry_cnt;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing Pa3pState and
     * must be created as outer.new Pa_error().
     */
    public class Pa_error {
        /**
         * The plain values and the _arcsec values for total, x and y are independent fields, and
         * no method converts one into the other.
         */
        private double total;
        private double x;
        private double y;
        private double total_arcsec;
        private double x_arcsec;
        private double y_arcsec;

        public void setTotal(double total) {
            this.total = total;
        }

        public double getTotal() {
            return this.total;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getX() {
            return this.x;
        }

        public void setY(double y) {
            this.y = y;
        }

        public double getY() {
            return this.y;
        }

        public void setTotal_arcsec(double total_arcsec) {
            this.total_arcsec = total_arcsec;
        }

        public double getTotal_arcsec() {
            return this.total_arcsec;
        }

        public void setX_arcsec(double x_arcsec) {
            this.x_arcsec = x_arcsec;
        }

        public double getX_arcsec() {
            return this.x_arcsec;
        }

        public void setY_arcsec(double y_arcsec) {
            this.y_arcsec = y_arcsec;
        }

        public double getY_arcsec() {
            return this.y_arcsec;
        }
    }

    /**
     * Also a non-static inner class tied to an enclosing Pa3pState; its own lapse_ms is separate
     * from the outer field of the same name.
     */
    public class Detail {
        private Integer star_number;
        private Integer total_ms;
        private Integer lapse_ms;
        private double mount_moving;

        /**
         * Returns long from an Integer field: the value is unboxed and then widened, so a null
         * lapse_ms throws NullPointerException here. getTotal_ms behaves the same way, while
         * getStar_number returns the Integer itself and may give null.
         */
        public long getLapse_ms() {
            return lapse_ms;
        }

        public void setLapse_ms(Integer lapse_ms) {
            this.lapse_ms = lapse_ms;
        }

        public long getTotal_ms() {
            return total_ms;
        }

        public void setTotal_ms(Integer total_ms) {
            this.total_ms = total_ms;
        }

        public double getMount_moving() {
            return mount_moving;
        }

        public void setMount_moving(double mount_moving) {
            this.mount_moving = mount_moving;
        }

        public Integer getStar_number() {
            return star_number;
        }

        public void setStar_number(Integer star_number) {
            this.star_number = star_number;
        }
    }
}
