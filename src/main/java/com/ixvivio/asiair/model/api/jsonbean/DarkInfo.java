/*
 * Plain data holder for one dark-frame entry: a camera name, gain, bin, file name and a list of
 * integers named size. It has no logic beyond getters, setters and a text form.
 * JsonRpcGuiderDarkInfo carries a list of these as its result. Field names such as file_name keep
 * their snake_case spelling, so renaming one changes the key a name-based JSON mapper would read
 * or write.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

public class DarkInfo {
    private String camera;
    private Integer gain;
    private Integer bin;
    private String file_name;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * caller and bean share one list.
     */
    private List<Integer> size;

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public Integer getGain() {
        return gain;
    }

    public void setGain(Integer gain) {
        this.gain = gain;
    }

    public Integer getBin() {
        return bin;
    }

    public void setBin(Integer bin) {
        this.bin = bin;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public List<Integer> getSize() {
        return size;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "DarkInfo{" +
                "camera='" + camera + '\'' +
                ", bin=" + bin +
                ", file_name='" + file_name + '\'' +
                ", size=" + size +
                '}';
    }
}
