/*
 * Describes one entry of a file listing: name, size in kilobytes, directory flag, date string,
 * child count, video duration and a recording flag. Apart from the name and date strings, only
 * size_k is primitive; the other fields are boxed and read null when the listing omits them.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class AutoRunFile {

    private String name; // file name
    /**
     * Being an int, size_k reads 0 when unset; 2048 here means 2048 KB, or 2 MB.
     */
    private int size_k; //文件大小,单位:KB;
    private Boolean is_dir;
    /**
     * date is kept as a raw string and is never parsed here.
     */
    private String date;
    private Integer file_cnt;//文件夹所含文件数量,等同于子文件的长度
    private Integer avi_duration_sec;// avi 视频时长
    private Boolean is_recording;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize_k() {
        return size_k;
    }

    public void setSize_k(int size_k) {
        this.size_k = size_k;
    }

    public Boolean getIs_dir() {
        return is_dir;
    }

    public void setIs_dir(Boolean is_dir) {
        this.is_dir = is_dir;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getFile_cnt() {
        return file_cnt;
    }

    public void setFile_cnt(Integer file_cnt) {
        this.file_cnt = file_cnt;
    }

    public Integer getAvi_duration_sec() {
        return avi_duration_sec;
    }

    public void setAvi_duration_sec(Integer avi_duration_sec) {
        this.avi_duration_sec = avi_duration_sec;
    }

    public Boolean getIs_recording() {
        return is_recording;
    }

    public void setIs_recording(Boolean is_recording) {
        this.is_recording = is_recording;
    }
}
