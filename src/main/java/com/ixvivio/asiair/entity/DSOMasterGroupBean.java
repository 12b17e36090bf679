/*
 * Groups master files by stack mode and file type code and maps both codes to folder segments for
 * building paths. getOriginPath joins the base folder from getBasePath with the stack-mode folder.
 * The file list starts empty and is replaced as a whole by setFileList.
 */
package com.ixvivio.asiair.entity;

import com.ixvivio.asiair.model.api.jsonbean.FileBean;

import java.util.ArrayList;

/**
 * 按叠加模式和文件类型分组的主文件列表
 */
public class DSOMasterGroupBean {

    private String stackMode = "";//"bias"以下列表中的一个: bias, dark, flat
    private String typeCode = "";//文件类型code：autosave-自动拍摄, stack-合并, plan-计划

    private ArrayList<FileBean> fileList = new ArrayList<>();

    public DSOMasterGroupBean(String stack_mode, String typeCode) {
        this.stackMode = stack_mode;
        this.typeCode = typeCode;
    }

    /**
     * 获取基本路径
     * @return
     */
    public String getBasePath() {
        // typeCode must not be null, because equals is called on it; any unlisted code gives an
        // empty base path.
        if (this.typeCode.equals("autosave")) {
            return "Autorun";
        } else if (this.typeCode.equals("plan")) {
            return "Plan";
        } else if (this.typeCode.equals("stack")) {
            return "Live";
        } else {
            return "";
        }
    }
    /**
     * 获取该catalog中原始图的分段路径
     * @return
     */
    public String getOriginPath(){
        String segPath = "";

        if (this.stackMode.equals("bias")) {
            segPath = "Bias/";
        }
        if (this.stackMode.equals("dark")) {
            segPath = "Dark/";
        }
        if (this.stackMode.equals("flat")) {
            segPath = "Flat/";
        }

        // e.g. typeCode "plan" with stackMode "dark" gives "Plan/Dark/", an unknown stackMode
        // gives "Plan/", and both unknown give "/".
        String fullPath = getBasePath() + "/" + segPath;
        return fullPath;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public ArrayList<FileBean> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<FileBean> fileList) {
        this.fileList = fileList;
    }
}
