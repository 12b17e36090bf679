/*
 * Plain holder that ties a command string to its context: a LiveData for status updates, a source
 * tag, a type code, a file-name bean and a single-thumbnail JPEG entity. It holds only getters and
 * setters, with no validation. Every field stays null or zero until it is set.
 */
package com.ixvivio.asiair.socket.image;

import androidx.lifecycle.MutableLiveData;

import com.ixvivio.asiair.entity.FileNameBean;
import com.ixvivio.asiair.entity.SingleThumJpg;

public class AirCmdFrom {
    private String cmd;
    /**
     * The setter stores the caller's LiveData reference itself, so values posted through it reach
     * that caller's observers.
     */
    private MutableLiveData<Integer> statusInt;
    private int tagFrom;
    private int type;
    private FileNameBean pathName;
    private SingleThumJpg singleThumJpg;

    public String getCmd() {
        return cmd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FileNameBean getPathName() {
        return pathName;
    }

    public void setPathName(FileNameBean pathName) {
        this.pathName = pathName;
    }

    public SingleThumJpg getSingleThumJpg() {
        return singleThumJpg;
    }

    public void setSingleThumJpg(SingleThumJpg singleThumJpg) {
        this.singleThumJpg = singleThumJpg;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setStatusInt(MutableLiveData<Integer> statusInt) {
        this.statusInt = statusInt;
    }

    public MutableLiveData<Integer> getStatusInt() {
        return statusInt;
    }

    public int getTagFrom() {
        return tagFrom;
    }

    public void setTagFrom(int tagFrom) {
        this.tagFrom = tagFrom;
    }
}
