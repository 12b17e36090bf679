/*
 * Describes one entry of a file listing, a file or directory, along with UI state such as
 * selection, edit mode, loading and progress, plus values for marked circles, an average HFD,
 * scale and pixel scale. It implements Parcelable so it can travel in an Android Parcel, and
 * MultiItemEntity so a multi-type list adapter can read its item type. Only nine fields cross a
 * Parcel: size_k, fileSize, fileName, isDir, date, fileCount, isChecked, isEditMode and path.
 * Every other field comes back at its Java default after unparceling.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ixvivio.asiair.entity.CircleMarked;

import java.util.List;

public class FileBean implements Parcelable, MultiItemEntity {

    /**
     * These two constants are 0 and 1; itemType starts at 0, equal to MODE_GRID, until setItemType
     * changes it.
     */
    public static final int MODE_GRID = 0;
    public static final int MODE_LIST = 1;
    /**
     * Nullable size; it is written to a Parcel behind a presence byte so that null survives the
     * round trip.
     */
    private Long size_k;
    private String fileSize;
    private String fileName;
    /**
     * Three-state flag of null, true or false, parceled as byte 0, 1 or 2.
     */
    private Boolean isDir;
    private String date;
    private Integer fileCount;
    private Integer avi_duration_sec;
    /**
     * 是否被选中
     */
    private boolean isChecked = false;
    /**
     * 是否处于编辑模式
     */
    private boolean isEditMode = false;
    private String path;
    /**
     * 是否正在加载
     */
    private boolean isLoading;
    /**
     * Both the Gson and fastjson annotations name the key is_recording, so either library maps the
     * same JSON key onto this field.
     */
    @SerializedName("is_recording")
    @JSONField(name = "is_recording")
    private Boolean isRecording;
    private int progress;
    private List<CircleMarked> starMarkedList;
    private List<CircleMarked> starHFDMarkedList;
    private Double averageHfd;
    private Float scale;
    private Double pixelscale_arcsec;
    private int itemType = 0;
    private String header_date;
    private int width;
    private int height;

    public FileBean() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; reading one out of step shifts
     * every later value.
     */
    protected FileBean(Parcel in) {
        // A 0 marker means size_k was null and no long follows; any other marker is followed by
        // the long.
        if (in.readByte() == 0) {
            size_k = null;
        } else {
            size_k = in.readLong();
        }
        fileSize = in.readString();
        fileName = in.readString();
        byte tmpIsDir = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 fails the == 1 test and
        // gives false.
        isDir = tmpIsDir == 0 ? null : tmpIsDir == 1;
        date = in.readString();
        if (in.readByte() == 0) {
            fileCount = null;
        } else {
            fileCount = in.readInt();
        }
        // Any nonzero byte reads as true, matching the 1 or 0 written for these flags.
        isChecked = in.readByte() != 0;
        isEditMode = in.readByte() != 0;
        // Path is the last value read; all later fields keep their defaults, for example itemType
        // 0 and isLoading false.
        path = in.readString();
    }

    public FileBean(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    /**
     * Joins path and fileName with no separator, so path must already end with one: "/images/" and
     * "m31.fit" give "/images/m31.fit". A null part appears as the text null.
     */
    public String getOriginPath(){
        return this.path+this.fileName;
    }

    public FileBean(Long size_k, String fileSize, String fileName) {
        this.size_k = size_k;
        this.fileSize = fileSize;
        this.fileName = fileName;
    }

    /**
     * Widens the int to a long and delegates, so FileBean(512, "512K", name) stores size_k as
     * 512L.
     */
    public FileBean(int size_k, String fileSize, String fileName) {
        this((long) size_k, fileSize, fileName);
    }

    public Long getSize_k() {
        return size_k;
    }

    public void setSize_k(Long size_k) {
        this.size_k = size_k;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Flips only the selection flag, for example false to true; edit mode is not touched.
     */
    public void toggle() {
        isChecked = !isChecked;
    }

    public Boolean getDir() {
        return isDir;
    }

    public void setDir(Boolean dir) {
        isDir = dir;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getFileCount() {
        return fileCount;
    }

    public void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }

    public Integer getAvi_duration_sec() {
        return avi_duration_sec;
    }

    public void setAvi_duration_sec(Integer avi_duration_sec) {
        this.avi_duration_sec = avi_duration_sec;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public List<CircleMarked> getStarMarkedList() {
        return starMarkedList;
    }

    public void setStarMarkedList(List<CircleMarked> starMarkedList) {
        this.starMarkedList = starMarkedList;
    }

    public List<CircleMarked> getStarHFDMarkedList() {
        return starHFDMarkedList;
    }

    public void setStarHFDMarkedList(List<CircleMarked> starHFDMarkedList) {
        this.starHFDMarkedList = starHFDMarkedList;
    }

    public Double getAverageHfd() {
        return averageHfd;
    }

    public void setAverageHfd(Double averageHfd) {
        this.averageHfd = averageHfd;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public Float getScale() {
        return scale;
    }

    public void setScale(Float scale) {
        this.scale = scale;
    }

    public Double getPixelscale_arcsec() {
        return pixelscale_arcsec;
    }

    public void setPixelscale_arcsec(Double pixelscale_arcsec) {
        this.pixelscale_arcsec = pixelscale_arcsec;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field that must be parceled has to be added here and at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (size_k == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(size_k);
        }
        dest.writeString(fileSize);
        dest.writeString(fileName);
        // 0 = null, 1 = true, 2 = false
        if (isDir == null) {
            dest.writeByte((byte) 0);
        } else {
            // True is written as 1 and false as 2, leaving 0 free to mean null.
            dest.writeByte((byte) (isDir ? 1 : 2));
        }
        dest.writeString(date);
        // Same presence-byte scheme as size_k, followed by an int.
        if (fileCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fileCount);
        }
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isEditMode ? 1 : 0));
        dest.writeString(path);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns whatever setItemType stored, 0 by default; a multi-type adapter uses this value to
     * choose the layout for the entry.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public Boolean getRecording() {
        return isRecording;
    }

    public void setRecording(Boolean recording) {
        isRecording = recording;
    }

    @Override
    public String toString() {
        return "FileBean{" +
                "size_k=" + size_k +
                ", fileSize='" + fileSize + '\'' +
                ", fileName='" + fileName + '\'' +
                ", isDir=" + isDir +
                ", date='" + date + '\'' +
                ", fileCount=" + fileCount +
                ", avi_duration_sec=" + avi_duration_sec +
                ", isChecked=" + isChecked +
                ", isEditMode=" + isEditMode +
                ", path='" + path + '\'' +
                ", isLoading=" + isLoading +
                ", isRecording=" + isRecording +
                ", progress=" + progress +
                ", starMarkedList=" + starMarkedList +
                ", starHFDMarkedList=" + starHFDMarkedList +
                ", averageHfd=" + averageHfd +
                ", scale=" + scale +
                ", pixelscale_arcsec=" + pixelscale_arcsec +
                ", itemType=" + itemType +
                '}';
    }

    /**
     * Android looks up this public static CREATOR to rebuild FileBean objects from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcel needs for typed arrays.
            return new FileBean[size];
        }
    };

    public String getHeader_date() {
        return header_date;
    }

    public void setHeader_date(String header_date) {
        this.header_date = header_date;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
