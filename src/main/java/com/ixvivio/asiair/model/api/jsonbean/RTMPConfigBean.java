/*
 * Holds a set of output settings as plain fields, with the resolution choice kept in the inner
 * Resolution object, which is null until setResolution runs.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

public class RTMPConfigBean {
    private  int  bin;
    private Resolution resolution;
    private String rec_format;
    private boolean enable_bgm;
    private boolean mirror_horiz;
    private boolean mirror_vert;

    public int getBin() {
        return bin;
    }

    public void setBin(int bin) {
        this.bin = bin;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public String getRec_format() {
        return rec_format;
    }

    public void setRec_format(String rec_format) {
        this.rec_format = rec_format;
    }

    public boolean isEnable_bgm() {
        return enable_bgm;
    }

    public void setEnable_bgm(boolean enable_bgm) {
        this.enable_bgm = enable_bgm;
    }

    public boolean isMirror_horiz() {
        return mirror_horiz;
    }

    public void setMirror_horiz(boolean mirror_horiz) {
        this.mirror_horiz = mirror_horiz;
    }

    public boolean isMirror_vert() {
        return mirror_vert;
    }

    public void setMirror_vert(boolean mirror_vert) {
        this.mirror_vert = mirror_vert;
    }


    /**
     * A non-static inner class, so each Resolution holds a reference to an enclosing
     * RTMPConfigBean and is created as outer.new Resolution().
     */
    public class Resolution {
        /**
         * cur is a plain int and sets is a list, with no check that cur appears in sets or that
         * sets is non-null; getSets returns the stored list itself.
         */
        private int cur;
        private List<Integer> sets;

        public void setCur(int cur) {
            this.cur = cur;
        }

        public int getCur() {
            return this.cur;
        }

        public void setSets(List<Integer> sets) {
            this.sets = sets;
        }

        public List<Integer> getSets() {
            return this.sets;
        }
    }
}
