/*
 * Holds the metadata of one image file as a plain data object that a JSON library fills in and
 * reads back through its getters and setters. No method does more than read or write one field.
 * Most fields are named in snake_case so the JSON keys match them as written. The two coordinate
 * lists carry both fastjson and Gson annotations, so either library maps the snake_case keys onto
 * their camelCase names. Nothing is checked or copied.
 */
package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResImageFileInfo {


    /**
     * 现有的图片宽高
     */
    private List<Integer> size;
    /**
     * 图片类型 应该叫图片来源类型
     */
    private int img_type;
    private String date;
    /**
     * Primitive int, so it reads 0 when the key is absent instead of null.
     */
    private int size_k;
    private String header_date;
    private String main_cam;
    private String guide_cam;
    private String creator;
    /**
     * These Boolean wrappers stay null when their key is absent, so a caller that unboxes one must
     * test for null first.
     */
    private Boolean has_eaf;
    private Boolean has_efw;
    private Boolean is_am5;
    private String zwo_mount;
    private String obj_type;
    /**
     * Public and also reachable through accessors; both annotations are needed so the key ra_dec
     * maps whichever of the two libraries parses the reply.
     */
    @JSONField(name = "ra_dec")
    @SerializedName("ra_dec")
    public List<Double> raDec;
    @JSONField(name = "ra_dec_j2000")
    @SerializedName("ra_dec_j2000")
    public List<Double> raDec2000;
    /**
     * png的锐化参数
     */
    private List<Integer> sharpen;
    private String bayer_pat;
    /**
     * The only field with a default, so getIs_solved returns false rather than null when nothing
     * sets it; a null passed to the setter is still kept.
     */
    private Boolean is_solved = false;
    /**
     * Wrapper Double, so it stays null when the key is absent.
     */
    private Double angle;


    /**
     * Returns the stored list itself, so a caller's changes to it show in this object.
     */
    public List<Integer> getSize() {
        return size;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    public int getImg_type() {
        return img_type;
    }

    public void setImg_type(int img_type) {
        this.img_type = img_type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSize_k() {
        return size_k;
    }

    public void setSize_k(int size_k) {
        this.size_k = size_k;
    }

    public String getHeader_date() {
        return header_date;
    }

    public void setHeader_date(String header_date) {
        this.header_date = header_date;
    }

    public String getMain_cam() {
        return main_cam;
    }

    public void setMain_cam(String main_cam) {
        this.main_cam = main_cam;
    }

    public String getGuide_cam() {
        return guide_cam;
    }

    public void setGuide_cam(String guide_cam) {
        this.guide_cam = guide_cam;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Boolean getHas_eaf() {
        return has_eaf;
    }

    public void setHas_eaf(Boolean has_eaf) {
        this.has_eaf = has_eaf;
    }

    public Boolean getHas_efw() {
        return has_efw;
    }

    public void setHas_efw(Boolean has_efw) {
        this.has_efw = has_efw;
    }

    public Boolean getIs_am5() {
        return is_am5;
    }

    public void setIs_am5(Boolean is_am5) {
        this.is_am5 = is_am5;
    }

    public String getZwo_mount() {
        return zwo_mount;
    }

    public void setZwo_mount(String zwo_mount) {
        this.zwo_mount = zwo_mount;
    }

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    public List<Double> getRaDec() {
        return raDec;
    }

    public void setRaDec(List<Double> raDec) {
        this.raDec = raDec;
    }

    public List<Double> getRaDec2000() {
        return raDec2000;
    }

    public void setRaDec2000(List<Double> raDec2000) {
        this.raDec2000 = raDec2000;
    }

    public List<Integer> getSharpen() {
        return sharpen;
    }

    public void setSharpen(List<Integer> sharpen) {
        this.sharpen = sharpen;
    }

    public String getBayer_pat() {
        return bayer_pat;
    }

    public void setBayer_pat(String bayer_pat) {
        this.bayer_pat = bayer_pat;
    }

    public Boolean getIs_solved() {
        return is_solved;
    }

    public void setIs_solved(Boolean is_solved) {
        this.is_solved = is_solved;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }
}
