/*
 * Holds the lowest and latest app version strings for iOS and Android, with a record id and
 * created and updated time strings, as returned for update-log data. It implements Parcelable so
 * it can be passed between Android components: writeToParcel writes the id and then six strings in
 * a fixed order, and the Parcel constructor reads them back in that same order. Plain getters and
 * setters expose each field, and the version and time values are kept as strings without parsing.
 */
package com.ixvivio.community.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取更新日志api 实体类
 */
public class LogUpdateVersionEntity implements Parcelable {
    private int id;
    private String iosLowestVersion;
    private String iosLatestVersion;
    private String androidLowestVersion;
    private String androidLatestVersion;
    private String createdAt;
    private String updatedAt;

    /**
     * The reads must follow the exact order and types used in writeToParcel (one int, then six
     * strings); swapping or adding a field on one side only would shift every later value into the
     * wrong field.
     */
    protected LogUpdateVersionEntity(Parcel in) {
        id = in.readInt();
        iosLowestVersion = in.readString();
        iosLatestVersion = in.readString();
        androidLowestVersion = in.readString();
        androidLatestVersion = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    /**
     * Required by Parcelable; the framework calls createFromParcel to rebuild an instance and
     * newArray to size arrays, and the constructor is protected, so parcels are the only outside
     * path to a new instance.
     */
    public static final Creator<LogUpdateVersionEntity> CREATOR = new Creator<LogUpdateVersionEntity>() {
        @Override
        public LogUpdateVersionEntity createFromParcel(Parcel in) {
            return new LogUpdateVersionEntity(in);
        }

        @Override
        public LogUpdateVersionEntity[] newArray(int size) {
            return new LogUpdateVersionEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIosLowestVersion() {
        return iosLowestVersion;
    }

    public void setIosLowestVersion(String iosLowestVersion) {
        this.iosLowestVersion = iosLowestVersion;
    }

    public String getIosLatestVersion() {
        return iosLatestVersion;
    }

    public void setIosLatestVersion(String iosLatestVersion) {
        this.iosLatestVersion = iosLatestVersion;
    }

    public String getAndroidLowestVersion() {
        return androidLowestVersion;
    }

    public void setAndroidLowestVersion(String androidLowestVersion) {
        this.androidLowestVersion = androidLowestVersion;
    }

    public String getAndroidLatestVersion() {
        return androidLatestVersion;
    }

    public void setAndroidLatestVersion(String androidLatestVersion) {
        this.androidLatestVersion = androidLatestVersion;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the constructor: id first, then iOS lowest, iOS latest,
        // Android lowest, Android latest, created and updated.
        dest.writeInt(id);
        dest.writeString(iosLowestVersion);
        dest.writeString(iosLatestVersion);
        dest.writeString(androidLowestVersion);
        dest.writeString(androidLatestVersion);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }


}
